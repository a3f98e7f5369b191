/*
 * Plain stand-in for the UC webview kernel internals (com.uc.webview.export.internal, a native
 * browser kernel; not served here), for the local setup/KernelSetupTask.java: the check that checks the kernel version; with no UC kernel here it finds nothing and answers false.
 */
package com.uc.webview.export.internal.setup;

import java.util.concurrent.Callable;

public class VersionCheckCallback implements Callable<Object> {
    private final SetupStep step;

    public VersionCheckCallback(SetupStep step) {
        this.step = step;
    }

    @Override
    public Object call() {
        return Boolean.FALSE;
    }
}
