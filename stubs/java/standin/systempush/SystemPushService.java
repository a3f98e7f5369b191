/*
 * Plain stand-in for the system push service (a vendor push cloud and its on-device service,
 * not to be had here). GTHelper starts it with initialize; deliver then hands a notification
 * payload (the push JSON) to the app the way the service's receiver does: as a Message whose
 * obj is the payload's JSONObject, through ApplicationEntrance.sendMessage, which has
 * PushUtil.openPush post the notification.
 */
package standin.systempush;

import android.content.Context;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import caltetra.com.coinparty.ApplicationEntrance;

public final class SystemPushService {
    private static Context sContext;

    private SystemPushService() {
    }

    /** Starts the service for the app; payloads are handed on only once it has started. */
    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static synchronized boolean isStarted() {
        return sContext != null;
    }

    /**
     * Hands one payload to the app. Returns false, handing nothing on, when the service has not
     * been started or the payload is not a JSON object.
     */
    public static boolean deliver(String payload) {
        if (!isStarted() || payload == null) {
            return false;
        }
        JSONObject json;
        try {
            json = new JSONObject(payload);
        } catch (JSONException e) {
            return false;
        }
        Message message = Message.obtain();
        message.obj = json;
        ApplicationEntrance.sendMessage(message);
        return true;
    }
}
