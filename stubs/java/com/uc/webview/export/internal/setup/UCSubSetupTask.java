/*
 * Plain stand-in for the UC webview kernel internals (com.uc.webview.export.internal, a native
 * browser kernel; not served here), for the local setup/KernelSetupTask.java: a setup task with its options.
 */
package com.uc.webview.export.internal.setup;

import java.util.HashMap;
import java.util.Map;

public abstract class UCSubSetupTask implements Runnable {
    protected final Map<String, Object> mOptions = new HashMap<>();

    public Object getOption(String key) {
        return mOptions.get(key);
    }
}
