/*
 * Plain stand-in for MobTech one-tap login (cn.fly.verify, a sign-in service from a vendor
 * repository; not served here): no operator one-tap service is reachable here, so preVerify and verify answer, on the
 * main thread, with a failure saying one-tap login is unavailable; the login screen then leaves
 * the user to the SMS login.
 */
package cn.fly.verify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.UiSettings;

public class FlyVerify {
    private static final int CODE_UNAVAILABLE = -1;
    private static final String MESSAGE_UNAVAILABLE = "本机号码一键登录不可用";

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static boolean sPolicyGranted;
    private static UiSettings sUiSettings;

    public static void init(Context context, String appKey, String appSecret) {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        sPolicyGranted = granted;
    }

    public static void setUiSettings(UiSettings uiSettings) {
        sUiSettings = uiSettings;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void preVerify(final PreVerifyCallback callback) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new VerifyException(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE));
            }
        });
    }

    public static void verify(final VerifyCallback callback) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new VerifyException(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE));
            }
        });
    }
}
