/*
 * Stub: the EChat customer-chat SDK's file helper (no registry serves the SDK): free space of a
 * file system, deleting a file, making sure a folder exists.
 */
package com.landaria.echatsdk.utils;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Bytes free for the app on the file system that holds the path; 0 for an empty or missing
     * path.
     */
    public static long getFsAvailableSize(String anyPathInFs) {
        if (TextUtils.isEmpty(anyPathInFs) || !new File(anyPathInFs).exists()) {
            return 0;
        }
        try {
            return new StatFs(anyPathInFs).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * True when the file is gone afterwards; a folder is not deleted.
     */
    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }

    /**
     * True when the path is a folder afterwards.
     */
    public static boolean createOrExistsDir(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }
}
