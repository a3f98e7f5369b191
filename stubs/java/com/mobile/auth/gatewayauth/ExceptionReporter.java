/*
 * Plain stand-in for Alibaba number auth (com.mobile.auth, a sign-in service SDK; not served
 * here), for the local com/mobile/auth/network/HttpRequester.java: reports an exception by logging it; there is no crash service to send it to.
 */
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class ExceptionReporter {
    private static final String TAG = "ExceptionReporter";

    public static void report(Throwable t) {
        Log.w(TAG, "reported", t);
    }
}
