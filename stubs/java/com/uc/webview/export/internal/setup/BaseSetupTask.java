/*
 * Plain stand-in for the UC webview kernel internals (com.uc.webview.export.internal, a native
 * browser kernel; not served here), for the local setup/KernelSetupTask.java: a setup task that either reuses a loaded UC manager or runs the steps that its subclass
 * creates for a found core.
 */
package com.uc.webview.export.internal.setup;

public abstract class BaseSetupTask extends UCSubSetupTask {
    private Object mUCM;

    public abstract SetupStep createStep(StepParams stepParams);

    /** The UC manager already loaded; none here. */
    protected Object getUCM() {
        return mUCM;
    }

    protected void useExistingUCM(Object ucm) {
        mUCM = ucm;
    }

    /** Runs this task's steps for the core found, if one was. */
    protected void proxyToAI(Object coreInfo) {
        if (coreInfo == null) {
            return;
        }
        SetupStep step = createStep(new StepParams());
        step.shouldVerifyCore();
        step.runSetupSteps();
    }
}
