/*
 * Stub: the EChat customer-chat SDK's process roles (no registry serves the SDK). The main
 * process is the one named after the package. This stand-in SDK declares no chat or web-view
 * process of its own, so no process has those roles.
 */
package com.landaria.echatsdk.utils;

import android.content.Context;

public final class ProcessManager {

    private static final ProcessManager INSTANCE = new ProcessManager();

    private ProcessManager() {
    }

    public static ProcessManager getInstance() {
        return INSTANCE;
    }

    public boolean isMainProcess() {
        Context app = Utils.getApp();
        return app.getPackageName().equals(EChatUtils.getProcessName(app));
    }

    public boolean isChatProcess() {
        return false;
    }

    public boolean isWebviewProcess() {
        return false;
    }
}
