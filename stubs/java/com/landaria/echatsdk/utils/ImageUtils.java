/*
 * Stub: the EChat customer-chat SDK's image helper (no registry serves the SDK): writes a bitmap
 * to a file at full quality, making its folder first.
 */
package com.landaria.echatsdk.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {

    private ImageUtils() {
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        return save(src, filePath, format, false);
    }

    /**
     * False for a missing or recycled bitmap or when the file can't be written; with recycle the
     * bitmap is recycled after writing.
     */
    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format, boolean recycle) {
        if (src == null || src.isRecycled() || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !FileUtils.createOrExistsDir(dir.getAbsolutePath())) {
            return false;
        }
        boolean saved = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            saved = src.compress(format, 100, os);
        } catch (IOException e) {
            LogUtils.eTag("EChat_ImageUtils", e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignore) {
                }
            }
        }
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return saved;
    }
}
