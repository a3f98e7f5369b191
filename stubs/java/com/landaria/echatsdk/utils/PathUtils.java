/*
 * Stub: the EChat customer-chat SDK's storage path helper (no registry serves the SDK). Gives the
 * absolute paths of the data partition, the app's internal folders and, while external storage is
 * mounted, the external ones; "" where a path is not to be had.
 */
package com.landaria.echatsdk.utils;

import android.os.Environment;

import java.io.File;

public final class PathUtils {

    private PathUtils() {
    }

    public static String getDataPath() {
        return path(Environment.getDataDirectory());
    }

    public static String getInternalAppDataPath() {
        return Utils.getApp().getApplicationInfo().dataDir;
    }

    public static String getInternalAppCachePath() {
        return path(Utils.getApp().getCacheDir());
    }

    public static String getInternalAppFilesPath() {
        return path(Utils.getApp().getFilesDir());
    }

    public static String getExternalStoragePath() {
        return isExternalMounted() ? path(Environment.getExternalStorageDirectory()) : "";
    }

    public static String getExternalPicturesPath() {
        return isExternalMounted() ? path(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)) : "";
    }

    /**
     * Android/data/&lt;package&gt; on external storage.
     */
    public static String getExternalAppDataPath() {
        if (!isExternalMounted()) {
            return "";
        }
        File cache = Utils.getApp().getExternalCacheDir();
        return cache == null ? "" : path(cache.getParentFile());
    }

    public static String getExternalAppFilesPath() {
        return isExternalMounted() ? path(Utils.getApp().getExternalFilesDir(null)) : "";
    }

    public static String getExternalAppPicturesPath() {
        return isExternalMounted() ? path(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)) : "";
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static String path(File file) {
        return file == null ? "" : file.getAbsolutePath();
    }
}
