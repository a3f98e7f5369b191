/*
 * Plain stand-in for the UC webview kernel internals (com.uc.webview.export.internal, a native
 * browser kernel; not served here), for the local setup/KernelSetupTask.java: records startup trace points in the Android log.
 */
package com.uc.webview.export.internal.uc.startup;

import android.util.Log;

public class StartupTrace {
    public static void record(int id) {
        Log.v("StartupTrace", String.valueOf(id));
    }
}
