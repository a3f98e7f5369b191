/*
 * Turns a push payload into a system notification. openPush parses the JSON into a PushObj with
 * Gson and passes it to initNotifyManager, which builds a notification that opens MainActivity
 * with the title and url as extras. From Android O it registers a channel and uses
 * Notification.Builder; older versions use NotificationCompat with a vibration pattern. All
 * notifications share one id, so a new push replaces the one before it. Exceptions from parsing or
 * building are caught and printed in openPush.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.bean.PushObj;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.modular.grabdoll.event.CommonEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PushUtil {
    private static final String TAG = "PushUtil";

    /**
     * A single fixed id, so each notify replaces the current notification instead of adding
     * another.
     */
    private static final int COMMON_NOTIFY_ID = 0;
    private static final String CHANNEL_ID = "1";
    private static final String CHANNEL_NAME = "channel_name";

    public static void openPush(Context context, JSONObject obj) {
        int sendType;
        try {
            Gson gson = new Gson();
            // PushObj is not generic, so this TypeToken yields the same type as PushObj.class.
            PushObj push = gson.fromJson(obj.toString(), new TypeToken<PushObj>() {
            }.getType());
            // sendType is only logged.
            sendType = push.getSendType();
            sendDefaultNotice(context, push);
            Log.v(TAG, "openPush object: " + obj.toString());
            Log.v(TAG, "openPush sendType: " + sendType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts CommonEvent(1) on the default EventBus; nothing in this class calls it.
     */
    private static void sendBroadCast() {
        EventBus.getDefault().post(new CommonEvent(1));
    }

    private static void sendDefaultNotice(Context context, PushObj push) {
        initNotifyManager(context, push);
    }

    private static void initNotifyManager(Context context, PushObj push) {
        // A notification is built only when the title is not empty by StringUtil's test.
        if (push == null || !StringUtil.isEmpty(push.getTitle())) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("push_title", push.getTitle());
            intent.putExtra("push_url", push.getUrl());

            // Request code 0 with FLAG_UPDATE_CURRENT means every push reuses the same
            // PendingIntent, with its extras replaced by the latest title and url.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0
                    , intent
                    , PendingIntent.FLAG_UPDATE_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not change the importance,
                // lights or badge settings it was first given.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setBypassDnd(true); //可否绕过，请勿打扰模式
                channel.setShowBadge(true);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                // VISIBILITY_SECRET keeps these notifications off the lock screen.
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID);
                builder.setContentTitle(ConvertUtil.NVL(push.getTitle(), context.getString(R.string.app_name)));
                builder.setContentText(ConvertUtil.NVL(push.getBody(), ""));
                builder.setSmallIcon(R.drawable.iv_logo_small);
                builder.setWhen(System.currentTimeMillis());
                builder.setAutoCancel(true);
                builder.setContentIntent(pendingIntent);
                if (manager != null) {
                    manager.notify(COMMON_NOTIFY_ID, builder.build());
                }
            } else {
                // Before O the channel id has no effect. Priority and vibration are set on the
                // builder instead: wait 100ms, vibrate 200ms, wait 100ms.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
                builder.setContentTitle(ConvertUtil.NVL(push.getTitle(), context.getString(R.string.app_name)));
                builder.setContentText(ConvertUtil.NVL(push.getBody(), ""));
                builder.setSmallIcon(R.drawable.iv_logo_small);
                builder.setWhen(System.currentTimeMillis());
                builder.setPriority(Notification.PRIORITY_DEFAULT);
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
                builder.setVibrate(new long[]{100, 200, 100});
                builder.setAutoCancel(true);
                builder.setContentIntent(pendingIntent);
                if (manager != null) {
                    manager.notify(COMMON_NOTIFY_ID, builder.build());
                }
            }
        }
    }
}
