/*
 * Stand-in for the EChat customer-chat SDK's core (a chat service that no registry serves and
 * that can't be reached from here). init keeps the application for the SDK's utilities; opening
 * the chat answers that the service is not reachable, with a toast, and opens no chat screen.
 */
package com.landaria.echatsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.landaria.echatsdk.model.ChatParamConfig;
import com.landaria.echatsdk.utils.Utils;

import java.util.List;
import java.util.Map;

public class EChatSDK {

    private static final String TAG = "EChatSDK";
    public static final String MSG_UNREACHABLE = "在线客服暂时无法连接，请稍后再试";

    private static final EChatSDK INSTANCE = new EChatSDK();

    private boolean defaultNotificationDisabled;

    public static EChatSDK getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appId, String secretKey) {
        Utils.init(context);
        Log.i(TAG, "init " + appId);
    }

    public static void setDebug(boolean debug) {
        SdkConfig.setDebug(debug);
    }

    /**
     * Nothing to load ahead: the chat service is not reachable.
     */
    public static void preload(Context context) {
        Log.i(TAG, "preload: chat service not reachable");
    }

    /**
     * The chat service is not reachable: says so to the user and opens nothing.
     */
    public static void openEChatActivity(final Context context, ChatParamConfig config) {
        Log.w(TAG, "openEChatActivity: chat service not reachable");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), MSG_UNREACHABLE, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void disableDefaultNotification(boolean disable) {
        defaultNotificationDisabled = disable;
    }

    /**
     * The app's own media picker for the chat; none is set, so the SDK's picker is used.
     */
    public MediaLoader getMeidaLoader() {
        return null;
    }

    public interface MediaLoader {
        /**
         * True when the picker was opened for the request code.
         */
        boolean openGallery(Activity activity, int requestCode);

        /**
         * The picked items, each with a "picture" or a "video" path or Uri.
         */
        List<Map<String, String>> handleMediaResult(Activity activity, int requestCode, int resultCode, Intent data);
    }
}
