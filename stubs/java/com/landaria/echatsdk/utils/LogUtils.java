/*
 * Stub: the EChat customer-chat SDK's log helper (no registry serves the SDK). Joins the given
 * contents with spaces, a Throwable as its stack trace, and writes them to logcat.
 */
package com.landaria.echatsdk.utils;

import android.util.Log;

public final class LogUtils {

    private static final String DEFAULT_TAG = "EChat";

    private LogUtils() {
    }

    public static void i(Object... contents) {
        log(Log.INFO, DEFAULT_TAG, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, DEFAULT_TAG, contents);
    }

    public static void dTag(String tag, Object... contents) {
        log(Log.DEBUG, tag, contents);
    }

    public static void iTag(String tag, Object... contents) {
        log(Log.INFO, tag, contents);
    }

    public static void wTag(String tag, Object... contents) {
        log(Log.WARN, tag, contents);
    }

    public static void eTag(String tag, Object... contents) {
        log(Log.ERROR, tag, contents);
    }

    private static void log(int priority, String tag, Object[] contents) {
        StringBuilder sb = new StringBuilder();
        if (contents != null) {
            for (Object content : contents) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
            }
        }
        Log.println(priority, tag == null || tag.isEmpty() ? DEFAULT_TAG : tag, sb.toString());
    }
}
