/*
 * Stub: part of the EChat customer-chat SDK's utilities (no registry serves the SDK). Holds the
 * application context that the SDK's init hands in, and the activity in front, for the other
 * utilities (paths, toasts, permission requests).
 */
package com.landaria.echatsdk.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class Utils {

    private static Application sApp;
    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);

    private Utils() {
    }

    /**
     * Keeps the application of the given context and follows which activity is in front. A second
     * call with the same application changes nothing.
     */
    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == sApp) {
            return;
        }
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sTopActivity.get() == activity) {
                    sTopActivity.clear();
                }
            }
        });
    }

    public static Application getApp() {
        return sApp;
    }

    /**
     * The last activity created or resumed that is still alive, or null.
     */
    public static Activity getTopActivity() {
        return sTopActivity.get();
    }
}
