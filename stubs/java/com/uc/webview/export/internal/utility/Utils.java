/*
 * Plain stand-in for the UC webview kernel internals (com.uc.webview.export.internal, a native
 * browser kernel; not served here), for the local setup/KernelSetupTask.java: option helpers; no UC kernel is installed with this app, so findCoreInfo finds none.
 */
package com.uc.webview.export.internal.utility;

import android.content.Context;

import java.util.Map;

public class Utils {
    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /** The installed UC core's description, or null where there is none. */
    public static Object findCoreInfo(Context context, Map<String, Object> options) {
        return null;
    }
}
