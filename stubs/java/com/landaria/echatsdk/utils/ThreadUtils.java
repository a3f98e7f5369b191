/*
 * Stub: the EChat customer-chat SDK's background task helper (no registry serves the SDK). Runs
 * a task on a pool sized for CPU work and hands its result or failure to the main thread.
 */
package com.landaria.echatsdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ExecutorService sCpuPool;

    private ThreadUtils() {
    }

    public static synchronized <T> void executeByCpu(final ThreadTask<T> task) {
        if (sCpuPool == null) {
            sCpuPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);
        }
        sCpuPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.doInBackground();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onSuccess(result);
                        }
                    });
                } catch (final Throwable t) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onFail(t);
                        }
                    });
                }
            }
        });
    }

    public abstract static class ThreadTask<T> {

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);
    }
}
