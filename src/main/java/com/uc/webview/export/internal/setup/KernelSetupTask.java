/*
 * Builds the kernel setup step, whose VERIFY_POLICY option is a bit mask choosing which checks
 * VerifyStep schedules through SetupScheduler. Each check is started with a callback object
 * wrapping the step, plus the step's one shared callback. run either reuses an existing UCM when
 * SetupEnv is ready, or finds core info from the CONTEXT option and the options map and hands it
 * to proxyToAI.
 */
package com.uc.webview.export.internal.setup;

import android.content.Context;
import android.webkit.ValueCallback;

import com.uc.webview.export.internal.uc.startup.StartupTrace;
import com.uc.webview.export.internal.utility.Utils;

public class KernelSetupTask extends BaseSetupTask {
    @Override
    public final SetupStep createStep(StepParams stepParams) {
        return new VerifyStep(this, stepParams);
    }

    static final class VerifyStep extends SetupStep {
        /**
         * Defaults to 0, so with no VERIFY_POLICY option no bit-gated check starts; e.g. 5 (bits 1
         * and 4) enables SDK shell and core jar verification but not the SO (8) or pak (32)
         * checks.
         */
        public int verifyPolicy = 0;
        /**
         * A single callback shared by every step this object starts, passed both into each
         * StepTask and to startStep.
         */
        public final ValueCallback<Object> callback = new CallbackForStep(VerifyStep.this);
        public boolean sdkSetupDisabled;

        public VerifyStep(UCSubSetupTask task, StepParams stepParams) {
            super(task, stepParams);

            // A missing option leaves the policy at 0; a value that is not an Integer throws
            // ClassCastException here.
            Integer policyOption = (Integer) this.task.getOption("VERIFY_POLICY");
            if (policyOption != null)
                verifyPolicy = policyOption.intValue();
            // The same Utils.isTrue test on sdk_setup decides whether checkVersion starts its
            // step.
            sdkSetupDisabled = !Utils.isTrue((Boolean) this.task.getOption("sdk_setup"));
        }

        @Override
        public final boolean shouldVerifyCore() {
            StartupTrace.record(298);
            this.task.getOption("CONTEXT");
            this.task.getOption("VERIFY_POLICY");

            // The return value reports whether VERIFY_CORE_JAR was started; trace 299 is recorded
            // on both paths.
            if ((verifyPolicy & 4) != 0) {// 是否校验CORE
                startStep(SetupScheduler.RunMode.DEFAULT, SetupScheduler.StepType.VERIFY_CORE_JAR,
                        SetupScheduler.getInstance().new StepTask(new CoreJarVerifyCallback(this), callback), callback);

                StartupTrace.record(299);
                return true;
            }

            StartupTrace.record(299);
            return false;
        }

        @Override
        public final void runSetupSteps() {
            StartupTrace.record(300);

            {
                StartupTrace.record(302);
                // The old kernel check is requested first on every run; with bit 1 clear the SDK
                // shell load is requested without a prior shell verification step.
                startStep(SetupScheduler.RunMode.DEFAULT, SetupScheduler.StepType.CHECK_OLD_KERNEL,
                        SetupScheduler.getInstance().new StepTask(new OldKernelCheckCallback(this), callback), callback);
                StartupTrace.record(303);

                if ((verifyPolicy & 1) != 0)// 是否校验SDK_SHELL
                    startStep(SetupScheduler.RunMode.DEFAULT, SetupScheduler.StepType.VERIFY_SDK_SHELL,
                            SetupScheduler.getInstance().new StepTask(new SdkShellVerifyCallback(this), callback), callback);
                StartupTrace.record(304);
                startStep(SetupScheduler.RunMode.DEFAULT, SetupScheduler.StepType.LOAD_SDK_SHELL,
                        SetupScheduler.getInstance().new StepTask(new SdkShellLoadCallback(this), callback), callback);
            }

            StartupTrace.record(301);
        }

        public static void checkSo(VerifyStep verifyStep) {
            // Check so with verify policy
            if ((verifyStep.verifyPolicy & 8) != 0)// 是否校验SO
            {
                verifyStep.startStep(SetupScheduler.RunMode.DEFAULT, SetupScheduler.StepType.CHECK_SO,
                        SetupScheduler.getInstance().new StepTask(new SoCheckCallback(verifyStep), verifyStep.callback), verifyStep.callback);
            }
        }

        public static void checkVersion(VerifyStep verifyStep) {
            // Skip version check by sdk_setup
            if (!Utils.isTrue((Boolean) verifyStep.task.getOption("sdk_setup"))) {
                verifyStep.startStep(SetupScheduler.RunMode.DEFAULT, SetupScheduler.StepType.CHECK_VERSION,
                        SetupScheduler.getInstance().new StepTask(new VersionCheckCallback(verifyStep), verifyStep.callback), verifyStep.callback);
            }
        }

        public static void checkPak(VerifyStep verifyStep) {
            if ((verifyStep.verifyPolicy & 32) != 0)
                verifyStep.startStep(SetupScheduler.RunMode.DEFAULT, SetupScheduler.StepType.CHECK_PAK,
                        SetupScheduler.getInstance().new StepTask(new PakCheckCallback(verifyStep), verifyStep.callback), verifyStep.callback);
        }
    }

    @Override
    public void run() {
        StartupTrace.record(281);
        // Both conditions must hold to reuse the UCM; if SetupEnv is not ready, core info is
        // looked up afresh even when a UCM exists.
        if (SetupEnv.isReady() && null != getUCM()) {
            useExistingUCM(getUCM());
        } else {
            proxyToAI(Utils.findCoreInfo((Context) mOptions.get("CONTEXT"), mOptions));
        }
        StartupTrace.record(282);
    }
}
