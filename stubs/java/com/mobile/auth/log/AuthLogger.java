/*
 * Plain stand-in for Alibaba number auth (com.mobile.auth, a sign-in service SDK; not served
 * here), for the local com/mobile/auth/network/HttpRequester.java: writes the auth log lines to the Android log.
 */
package com.mobile.auth.log;

import android.util.Log;

public class AuthLogger {
    private static final String TAG = "AuthLogger";

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
