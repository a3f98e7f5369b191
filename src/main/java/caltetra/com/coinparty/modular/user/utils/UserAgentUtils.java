/*
 * Builds the identity strings this module reports: a pipe-separated device description, the app
 * version name, the channel id from manifest metadata, and a device identifier. getLoginUUID picks
 * the identifier by preference: a stored OAID first, then a stored IMEI, then getUniqueId.
 * getUniqueId reuses the UUID kept by UserUtils, or derives an MD5 of the UTDevice id once the
 * privacy-rule flag in SPUtil is set. Chosen values are written back through
 * UserUtils.setSystemUUID, so later calls find them first. Failures are logged and turned into
 * default values rather than thrown.
 */
package caltetra.com.coinparty.modular.user.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ut.device.UTDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;

public class UserAgentUtils {

    private static final String TAG = "UserAgentUtils";

    /**
     * 采集平台设备信息
     */
    public static String getDeviceInfo(Context ctx) {
        // Each field is appended as key=value with '|' between fields. NVL maps null, blank or the
        // text "null" to an empty value, so the keys and separators still appear when a field is
        // missing.
        StringBuilder sb = new StringBuilder();
        // If any step throws, the part built so far is still logged and returned.
        try {
            sb.append("market=" + getMarketId(ctx));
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
        Log.v(TAG, sb.toString());
        return sb.toString();
    }

    @SuppressLint({"NewApi", "HardwareIds"})
    public static String getIMEI(Context context, String defaultValue) {
        //需要敏感权限
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The permission is checked before the TelephonyManager is used; without READ_PHONE_STATE
        // the caller's default comes back unchanged.
        boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            return defaultValue;
        }
        String deviceId = defaultValue;
        if (tm != null) {
            try {
                // Reads slot 0. NoSuchMethodError is caught too, so a missing overload is logged
                // instead of crashing. After a throw the result stays defaultValue.
                deviceId = tm.getDeviceId(0);
                // A null or empty id from the device is replaced with the default, so callers only
                // ever see a real id or their own fallback.
                deviceId = !TextUtils.isEmpty(deviceId) ? deviceId : defaultValue;
            } catch (Exception | NoSuchMethodError e) {
                Log.e(TAG, "getDeviceId 报错");
            }
        }
        return deviceId;
    }

    /**
     * Resolution order is the stored system UUID, then the MD5 of the UTDevice id (only after
     * privacy consent), then the current time in milliseconds as text. The last step means the
     * result is never empty.
     */
    public static String getUniqueId(Context context) {
        String oldDeviceId = "";

        oldDeviceId = UserUtils.getSystemUUID(context);
        if (!StringUtil.isEmpty(oldDeviceId)) {
            return oldDeviceId;
        }

        // Without the consent flag the UTDevice SDK is not called at all.
        boolean isAgreePrivate = SPUtil.getBoolean(context, "SP_HAS_AGREE_PRIVATE_RULE", false);
        if (isAgreePrivate) {
            try {
                String newDeviceId = UTDevice.getUtdid(context);
                oldDeviceId = StringUtil.md5(newDeviceId);
                Log.v(TAG, "getUniqueId=====" + oldDeviceId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The derived id is stored only for a logged-in user; before login it is recomputed on
            // each call.
            if (!StringUtil.isEmpty(oldDeviceId) && UserUtils.hasLogin(context)) {
                UserUtils.setSystemUUID(context, oldDeviceId);
            }
        }

        if (StringUtil.isEmpty(oldDeviceId)) {
            // This time-based fallback is not stored, so two calls can return different values.
            oldDeviceId = "" + System.currentTimeMillis();
        }
        return oldDeviceId;
    }

    /**
     * 将IMEI或者OAID存放到SystemUUID里
     *
     * @param context
     */
    public static void setUniqueId(Context context) {
        //先用IMEI
        String imeiStr = SPUtil.getString(context, "SP_DEVICES_INFO_IMEI");
        // Here the IMEI takes precedence, the reverse of getLoginUUID. If neither value is stored,
        // the system UUID is left as it was.
        if (!StringUtil.isEmpty(imeiStr)) {
            UserUtils.setSystemUUID(context, imeiStr);
            return;
        }

        String oaStr = SPUtil.getString(context, "SP_DEVICES_INFO_OAID");
        if (!StringUtil.isEmpty(oaStr)) {
            UserUtils.setSystemUUID(context, oaStr);
        }
    }


    public static String getAppVersionName(Context context) {
        // "0.0.0" remains only when the package lookup throws; a null or empty versionName returns
        // "" instead.
        String versionName = "0.0.0";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * AndroidMainfest中设置的UMENG_CHANNEL
     */
    public static String getMarketId(Context context) {
        //DEBUG版本先检查是否有自定义渠道，有则用自定义渠道
        if (Constans.isDebug) {
            // Debug builds can override the channel through the DEBUG_MARKET preference; an empty
            // value falls through to the manifest.
            String stringData = SPUtil.getString(context, "DEBUG_MARKET");
            if (!TextUtils.isEmpty(stringData)) {
                return stringData;
            }
        }

        String marketId = "";
        try {
            PackageManager pm = context.getPackageManager();
            // A missing metadata bundle makes the lookup throw, and "" is returned. A bundle
            // without UMENG_CHANNEL yields null, which String.valueOf turns into the text "null".
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // 从配置文件中获取渠道id
            marketId = String.valueOf(appInfo.metaData.get("UMENG_CHANNEL"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return marketId;
    }

    /**
     * Returns strDefault for null, for values whose text trims to empty, and for "null" in any
     * letter case. Otherwise it returns the untrimmed text: NVL(" a ", "") gives " a ", and
     * NVL("NULL", "x") gives "x".
     */
    public static String NVL(Object obj, String strDefault) {
        String result = strDefault;
        if (obj == null) {
            return result;
        }
        try {
            if (String.valueOf(obj).trim().equals("")) {
                return strDefault;
            }
            if (String.valueOf(obj).trim().equalsIgnoreCase("null")) {
                return strDefault;
            }
            result = String.valueOf(obj);
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    /**
     * Shared by the INSTALLATION-file helpers below: getRandomDeviceIdFromFile fills it, and
     * checkDeviceIdValid checks it and pads it in place.
     */
    private static String sDeviceId;


    /**
     * Rejects null, empty, "null"/"NULL", any numeric zero and one hard-coded value. Otherwise it
     * left-pads with zeros to 10 characters and mutates sDeviceId: "12345" becomes "0000012345",
     * while longer ids stay as they are.
     */
    private static boolean checkDeviceIdValid() {
        if (sDeviceId == null || "".equals(sDeviceId) || "null".equals(sDeviceId)
                || "NULL".equals(sDeviceId) || checkDeviceIdZero()
                || "9774d56d682e549c".equals(sDeviceId)) {
            return false;
        }
        int len = sDeviceId.length();
        int complement = 10 - len;
        for (int i = 0; i < complement; i++) {
            sDeviceId = "0" + sDeviceId;
        }
        return true;
    }

    private static boolean checkDeviceIdZero() {
        boolean flag = false;
        try {
            // parseInt throws for non-numeric or out-of-range text, which counts as not zero;
            // "000" parses to 0 and is rejected.
            if (Integer.parseInt(sDeviceId) == 0) {
                flag = true;
            }
        } catch (Exception e) {

        }
        return flag;
    }

    /**
     * Synchronized so two threads cannot both create the file. The first call writes a random UUID
     * and later calls read the same text back; any I/O failure leaves sDeviceId as "".
     */
    private synchronized static void getRandomDeviceIdFromFile(Context context) {
        File installation = new File(context.getFilesDir(), "INSTALLATION");
        try {
            if (!installation.exists()) {
                writeInstallationFile(installation);
            }
            sDeviceId = readInstallationFile(installation);
        } catch (Exception e) {
            sDeviceId = "";
        }
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // The file holds the 36-character UUID text written below, so the whole content is read
        // into one buffer sized from the file length.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }


    /**
     * 每次登陆都需要得到用户的标识
     *
     * @param context
     * @return
     */
    public static String getLoginUUID(Context context) {
        // A stored OAID wins unless it is empty or equals the fixed string in the check; a stored
        // IMEI comes next. Either one is also saved as the system UUID before it is returned.
        String newUniqueId;

        //优先用OAID
        String oaStr = SPUtil.getString(context, "SP_DEVICES_INFO_OAID");
        if (!TextUtils.isEmpty(oaStr) && !oaStr.equals("00000000-0000-0000-0000-000000000000")) {
            Log.v(TAG, "oaStr=====" + oaStr);
            UserUtils.setSystemUUID(context, oaStr);
            return oaStr;
        }

        //OAID没有，再用IMEI
        String imeiStr = SPUtil.getString(context, "SP_DEVICES_INFO_IMEI");
        if (!TextUtils.isEmpty(imeiStr)) {
            Log.v(TAG, "imeiStr=====" + imeiStr);
            UserUtils.setSystemUUID(context, imeiStr);
            return imeiStr;
        }

        // getUniqueId's result is returned without a write here; that method persists only under
        // its own login and consent conditions.
        String oldUniqueId = getUniqueId(context);
        Log.v(TAG, "oldUniqueId=====" + oldUniqueId);
        newUniqueId = oldUniqueId;

        return newUniqueId;
    }

}
