/*
 * Gives one fixed short vibration through the system Vibrator service after checking the
 * application instance and the user's vibration setting.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.content.Context;
import android.os.Vibrator;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.modular.system.utils.SettingUtils;

public class VibratorUtils {

    /**
     * Length of each vibration in milliseconds.
     */
    private static final long VIBRATE_MS = 300;

    /**
     * A short vibration, unless the user turned vibration off in the settings.
     */
    public static void startAppVibrator() {
        Context context = ApplicationEntrance.getInstance();
        // Returns without vibrating when the application instance is null.
        if (context == null || !SettingUtils.getVibratorActionSwitch(context)) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A missing service or a device without a vibrator gets no call.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VIBRATE_MS);
        }
    }
}
