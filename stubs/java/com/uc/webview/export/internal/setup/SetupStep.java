/*
 * Plain stand-in for the UC webview kernel internals (com.uc.webview.export.internal, a native
 * browser kernel; not served here), for the local setup/KernelSetupTask.java: one step of a setup task, which starts its checks through the SetupScheduler.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

public abstract class SetupStep {
    protected final UCSubSetupTask task;
    protected final StepParams params;

    public SetupStep(UCSubSetupTask task, StepParams params) {
        this.task = task;
        this.params = params;
    }

    public abstract boolean shouldVerifyCore();

    public abstract void runSetupSteps();

    public void startStep(SetupScheduler.RunMode mode, SetupScheduler.StepType type,
                          SetupScheduler.StepTask stepTask, ValueCallback<Object> callback) {
        SetupScheduler.getInstance().schedule(mode, type, stepTask);
    }
}
