/*
 * Builds pipe-separated "KEY=value" strings from the Android Build fields and the app's channel
 * meta-data, and cleans each value through NVL so that missing fields come out as empty text.
 * getDeviceInfo joins the channel and the hardware fields into one string. isEmulator reads that
 * string for the running application and matches it against a fixed device-info string.
 */
package caltetra.com.coinparty.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.modular.user.utils.UserAgentUtils;

public class DeviceUtils {

    private static final String KEY_SYSTEM_UUID = "KEY_SYSTEM_UUID";

    /**
     * Compared by substring in isEmulator, so its keys, their order and the separators must match
     * getDeviceInfo's output exactly from BRAND onward.
     */
    private static final String YESHEN_DEVICE_INFO = "BRAND=samsung|MODEL=SM-N950N|RELEASE=7.1.2|SDK_INT=25|CPU_ABI_=armeabi-v7a|CPU_ABI2=armeabi|PRODUCT=dream2ltexx|DISPLAY=dream2ltexx-user 7.1.2 NRD90M 700210421 release-keys";

    private static final String TAG = "DeviceUtils";

    /**
     * The context is not read. Only brand and model are given, e.g. "BRAND=x|MODEL=y".
     */
    public static String getDeviceInfoWeb(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("BRAND=" + NVL(Build.BRAND, ""));
            sb.append("|MODEL=" + NVL(Build.MODEL, ""));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * The "market=" entry comes first and every later entry starts with "|". If an append throws,
     * the catch returns whatever was built up to that point.
     */
    public static String getDeviceInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("market=" + getMarketId(context));
            sb.append("|BRAND=" + NVL(Build.BRAND, ""));
            sb.append("|MODEL=" + NVL(Build.MODEL, ""));
            sb.append("|RELEASE=" + NVL(Build.VERSION.RELEASE, ""));
            sb.append("|SDK_INT=" + NVL(Build.VERSION.SDK_INT, ""));
            sb.append("|CPU_ABI_=" + NVL(Build.CPU_ABI, ""));
            sb.append("|CPU_ABI2=" + NVL(Build.CPU_ABI2, ""));
            sb.append("|PRODUCT=" + NVL(Build.PRODUCT, ""));
            sb.append("|DISPLAY=" + NVL(Build.DISPLAY, ""));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * A missing channel key gives "null", because String.valueOf is called on a null reference. If
     * the meta-data bundle is absent or the lookup fails, the exception is caught and "" is
     * returned.
     */
    public static String getMarketId(Context context) {
        String msg = "";
        try {
            String appName = context.getPackageName();
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(appName, PackageManager.GET_META_DATA);
            Object id = appInfo.metaData.get("UMENG_CHANNEL");
            msg = String.valueOf(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Treats null, blank text and the text "null" (any case, surrounding spaces ignored) as
     * missing, e.g. NVL(" Null ", "") gives "". Any other value is returned untrimmed, and numbers
     * become text, e.g. SDK_INT 25 gives "25".
     */
    public static String NVL(Object str, String value) {
        if (str == null) {
            return value;
        }
        try {
            if (String.valueOf(str).trim().equals("")) {
                return value;
            }
            if (String.valueOf(str).trim().equalsIgnoreCase("null")) {
                return value;
            }
            return String.valueOf(str);
        } catch (Exception e) {
            return value;
        }
    }

    public static String getUniqueId(Context context) {

        return UserAgentUtils.getUniqueId(context);
    }

    public static boolean isEmulator() {
        // Logged at error level, and the info string is built a second time for the check below.
        Log.e("getDeviceInfo  ", "getDeviceInfo   " + getDeviceInfo(GameAppUtils.getInstance()));
        // A substring match, so the leading "market=" entry is not part of the comparison.
        if (getDeviceInfo(GameAppUtils.getInstance()).contains(YESHEN_DEVICE_INFO)) {
            return true;
        } else {
            return false;
        }
    }
}
