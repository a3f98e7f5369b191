/*
 * Plain stand-in for the UC webview kernel internals (com.uc.webview.export.internal, a native
 * browser kernel; not served here), for the local setup/KernelSetupTask.java: whether a UC environment is already set up; never here.
 */
package com.uc.webview.export.internal.setup;

public class SetupEnv {
    public static boolean isReady() {
        return false;
    }
}
