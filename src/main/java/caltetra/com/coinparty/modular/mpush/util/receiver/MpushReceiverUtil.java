/*
 * Keeps one process-wide helper that registers an MPushReceiver on the Context it was first
 * created with. The receiver listens for connectivity changes and two push actions, and the helper
 * unregisters it on request.
 */
package caltetra.com.coinparty.modular.mpush.util.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import caltetra.com.coinparty.modular.mpush.android.MPushReceiver;

public class MpushReceiverUtil {

    @SuppressLint("StaticFieldLeak")
    private static MpushReceiverUtil mpushReceiverUtil = null;
    private Context context = null;
    private MPushReceiver mPushReceiver;


    private MpushReceiverUtil(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is stored; later calls return the same instance and ignore
     * their argument.
     */
    public static MpushReceiverUtil instance(Context context) {
        if (mpushReceiverUtil == null) {
            mpushReceiverUtil = new MpushReceiverUtil(context);
        }
        return mpushReceiverUtil;
    }

    public void reg(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("com.mpush.HEALTH_CHECK");
        filter.addAction("com.mpush.NOTIFY_CANCEL");
        // Priority 1000 places this receiver ahead of lower-priority receivers when a broadcast is
        // delivered in order.
        filter.setPriority(1000);
        mPushReceiver = new MPushReceiver();
        context.registerReceiver(mPushReceiver, filter);
    }
    public void unregister() {
        try {
            if (mPushReceiver != null) {
                context.unregisterReceiver(mPushReceiver);
                // Clearing the field makes a second unregister call do nothing.
                mPushReceiver = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
