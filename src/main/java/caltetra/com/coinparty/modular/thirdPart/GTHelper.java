package caltetra.com.coinparty.modular.thirdPart;

import android.content.Context;

import standin.systempush.SystemPushService;

/**
 * Starts the system push service, which hands notification payloads to
 * ApplicationEntrance.sendMessage. Here the service is the stand-in under stubs/.
 */
public class GTHelper {

    public static void init(Context context) {
        SystemPushService.initialize(context);
    }
}
