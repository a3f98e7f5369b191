/*
 * Stub: the EChat customer-chat SDK's check of a picked picture or video before it is sent (no
 * registry serves the SDK): it must be readable, not empty, and no larger than the SDK's upload
 * size limit (5 MiB where none is set, as the gallery's picker uses).
 */
package com.landaria.echatsdk.utils.privacy;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.landaria.echatsdk.EChatSdk;
import com.landaria.echatsdk.utils.ConvertUtils;
import com.landaria.echatsdk.utils.Utils;

import java.io.File;
import java.io.IOException;

public final class MediaFileChecker {

    private static final long DEFAULT_MAX_SIZE = 5 * 1024 * 1024;

    private MediaFileChecker() {
    }

    public static int checkUri(Context context, Uri uri) {
        if (uri == null) {
            return ResultCode.NOT_FOUND;
        }
        ParcelFileDescriptor fd = null;
        try {
            fd = context.getContentResolver().openFileDescriptor(uri, "r");
            if (fd == null) {
                return ResultCode.NOT_FOUND;
            }
            // -1 means the provider doesn't know the size; the size limit is then not checked.
            return checkSize(fd.getStatSize());
        } catch (Exception e) {
            return ResultCode.NOT_FOUND;
        } finally {
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    public static int checkPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return ResultCode.NOT_FOUND;
        }
        File file = new File(path);
        if (!file.isFile() || !file.canRead()) {
            return ResultCode.NOT_FOUND;
        }
        return checkSize(file.length());
    }

    private static int checkSize(long size) {
        if (size == 0) {
            return ResultCode.EMPTY;
        }
        if (size > maxSize()) {
            return ResultCode.TOO_LARGE;
        }
        return ResultCode.PASSED;
    }

    private static long maxSize() {
        long max = EChatSdk.getConfig().uploadFileSize;
        return max > 0 ? max : DEFAULT_MAX_SIZE;
    }

    public static final class ResultCode {
        public static final int PASSED = 0;
        public static final int NOT_FOUND = 1;
        public static final int EMPTY = 2;
        public static final int TOO_LARGE = 3;

        private ResultCode() {
        }

        public static boolean isPassed(int code) {
            return code == PASSED;
        }

        /**
         * The message shown for a code that did not pass; "" for PASSED.
         */
        public static String getTip(int code) {
            I18nUtils texts = I18nUtils.getInstance(Utils.getApp());
            switch (code) {
                case NOT_FOUND:
                    return texts.getString("fileNotExist");
                case EMPTY:
                    return texts.getString("fileEmpty");
                case TOO_LARGE:
                    return String.format(texts.getString("ExceedSizeLimit"), (int) ConvertUtils.byte2MemorySize(maxSize(), 1048576));
                default:
                    return "";
            }
        }
    }
}
