/*
 * Plain stand-in for the UC webview kernel internals (com.uc.webview.export.internal, a native
 * browser kernel; not served here), for the local setup/KernelSetupTask.java: runs started checks in order on the calling thread and hands each result to its callback.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

import java.util.concurrent.Callable;

public class SetupScheduler {
    private static final SetupScheduler sInstance = new SetupScheduler();

    public enum RunMode {
        DEFAULT
    }

    public enum StepType {
        CHECK_OLD_KERNEL, VERIFY_SDK_SHELL, LOAD_SDK_SHELL, VERIFY_CORE_JAR, CHECK_SO, CHECK_VERSION, CHECK_PAK
    }

    public static SetupScheduler getInstance() {
        return sInstance;
    }

    void schedule(RunMode mode, StepType type, StepTask task) {
        task.run();
    }

    public class StepTask implements Runnable {
        private final Callable<?> work;
        private final ValueCallback<Object> callback;

        public StepTask(Callable<?> work, ValueCallback<Object> callback) {
            this.work = work;
            this.callback = callback;
        }

        @Override
        public void run() {
            Object result;
            try {
                result = work.call();
            } catch (Exception e) {
                result = e;
            }
            if (callback != null) {
                callback.onReceiveValue(result);
            }
        }
    }
}
