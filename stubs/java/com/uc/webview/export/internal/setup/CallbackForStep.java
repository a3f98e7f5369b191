/*
 * Plain stand-in for the UC webview kernel internals (com.uc.webview.export.internal, a native
 * browser kernel; not served here), for the local setup/KernelSetupTask.java: receives the results of a step's checks and keeps the last.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

public class CallbackForStep implements ValueCallback<Object> {
    private final SetupStep step;
    private Object lastResult;

    public CallbackForStep(SetupStep step) {
        this.step = step;
    }

    @Override
    public void onReceiveValue(Object value) {
        lastResult = value;
    }
}
