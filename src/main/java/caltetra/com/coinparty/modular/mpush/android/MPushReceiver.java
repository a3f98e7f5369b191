package caltetra.com.coinparty.modular.mpush.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered by MpushReceiverUtil: a network change lets the push client reconnect at once, and
 * "com.mpush.HEALTH_CHECK" runs a heartbeat check. delay is the health check period (ms) that
 * EventSendUtil sets from the handshake.
 */
public final class MPushReceiver extends BroadcastReceiver {

    public static final String ACTION_HEALTH_CHECK = "com.mpush.HEALTH_CHECK";

    public static long delay = 29000;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            MPush.I.onNetStateChange(hasNetwork(context));
        } else if (ACTION_HEALTH_CHECK.equals(action)) {
            if (MPush.I.hasRunning()) MPush.I.client.healthCheck();
        }
    }

    public static boolean hasNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
