/*
 * Each call looks up the file by SP_NAME through the application context in private mode, and each
 * write commits one value with apply. getLong and getFloat have no overload that takes a default.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings in one SharedPreferences file. A missing key reads as the default: "" for
 * text, false, 0 or the value passed in.
 */
public class SPUtil {

    /**
     * Public so other code can open the same file by name.
     */
    public static final String SP_NAME = "coinparty_sp";

    /**
     * Android keeps one SharedPreferences object per file name in a process, so calling this on
     * every access does not reread the file.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the value. A null value removes the key, which then reads as the
        // default.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        // A key stored with another type, e.g. one set by setLong, makes these typed getters throw
        // ClassCastException.
        return getSp(context).getInt(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getSp(context).getLong(key, 0L);
    }

    public static void setFloat(Context context, String key, float value) {
        getSp(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        return getSp(context).getFloat(key, 0f);
    }

    public static void remove(Context context, String... keys) {
        // One editor and one apply cover all the keys; keys that are absent, or no keys at all,
        // change nothing.
        SharedPreferences.Editor editor = getSp(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
