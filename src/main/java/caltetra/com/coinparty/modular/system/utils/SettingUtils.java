/*
 * Stores three on/off switches in SPUtil under fixed keys. Each getter reads its own key with a
 * default of true, and each setter writes the value that the matching getter reads back.
 */
package caltetra.com.coinparty.modular.system.utils;

import android.content.Context;

import caltetra.com.coinparty.common.utils.SPUtil;

/**
 * The user's sound and vibration switches from the settings screen; all on until turned off.
 */
public class SettingUtils {

    /**
     * These strings are the stored key names; renaming one drops the saved choice, and the switch
     * reads as on again.
     */
    private static final String SP_MUSIC_BGM_SWITCH = "SP_MUSIC_BGM_SWITCH";
    private static final String SP_MUSIC_ACTION_SWITCH = "SP_MUSIC_ACTION_SWITCH";
    private static final String SP_VIBRATOR_ACTION_SWITCH = "SP_VIBRATOR_ACTION_SWITCH";

    public static boolean getMusicBgmSwitch(Context context) {
        return SPUtil.getBoolean(context, SP_MUSIC_BGM_SWITCH, true);
    }

    public static void setMusicBgmSwitch(Context context, boolean on) {
        // Stores the value as given, so a later getMusicBgmSwitch returns it instead of the true
        // default.
        SPUtil.setBoolean(context, SP_MUSIC_BGM_SWITCH, on);
    }

    public static boolean getMusicActionSwitch(Context context) {
        return SPUtil.getBoolean(context, SP_MUSIC_ACTION_SWITCH, true);
    }

    public static void setMusicActionSwitch(Context context, boolean on) {
        SPUtil.setBoolean(context, SP_MUSIC_ACTION_SWITCH, on);
    }

    public static boolean getVibratorActionSwitch(Context context) {
        return SPUtil.getBoolean(context, SP_VIBRATOR_ACTION_SWITCH, true);
    }

    public static void setVibratorActionSwitch(Context context, boolean on) {
        SPUtil.setBoolean(context, SP_VIBRATOR_ACTION_SWITCH, on);
    }
}
