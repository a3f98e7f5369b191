/*
 * Builds the parameter maps sent with server requests and signs them. Each builder fills common
 * fields (timestamp, device type, user id and token, channel, version, device ids, package name,
 * language), then merges caller entries, and the signing step adds auth last. The signature is the
 * MD5 of all non-empty values joined in key-sorted order with the sign key appended, so any
 * parameter added after auth is not covered by it. getRequestData then turns a finished map into a
 * URL-encoded key=value body.
 */
package caltetra.com.coinparty.common.config;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.user.utils.UserAgentUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class ApiConfig {

    public static final String PARAM_USERID = "userId";
    public static final String PARAM_TOKEN = "token";
    public static final String PARAM_KEY = "key";
    /**
     * Appended after the joined values, before hashing, by both getAuth overloads.
     */
    public static final String PARAM_KEY_VALUE = "YOUR_API_SIGN_KEY";
    public static final String PARAM_TIME = "t";
    public static final String PARAM_AUTH = "auth";
    public static final String PARAM_DEVICE = "device";
    public static final String PARAM_MARKET = "market";
    public static final String PARAM_VERSION = "version";
    public static final String PARAM_APP_TYPE = "appType";
    public static final String PARAM_OAID = "oaid";
    public static final String PARAM_IMEI = "imei";
    public static final String PARAM_DEVICE_INFORMATION = "deviceInformation";
    public static int APP_MACHINE_TYPE;// 机器类型
    public static final int ANDROID_DEVICE_TYPE = 1;
    public static final String PARAM_DEVICEID = "deviceId";
    public static final String PARAM_GLOBAL_TYPE = "globalType";
    private static final String GLOBAL_TYPE_VALUE = "0";
    public static final String PARAM_SOURCEID = "sourceId";
    public static final String PARAM_LANGUAGE = "language";
    public static final String PARAM_LANGUAGE_CONTENT = "zh-CN";
    public static final String PARAM_PACKAGE_NAME = "packageName";
    public static final String PARAM_DEVICE_IDFA = "idfa";
    private static final String TAG = "ApiConfig";
    public static final int STATE_YES = 1;

    // 按key排序拼接非空参数值，加签名key后取md5
    public static String getAuth(Context context, Map<String, String> params) {
        // Copying into a TreeMap sorts by key, so the caller's insertion order never changes the
        // signature.
        Map<String, String> paramsTmp = new TreeMap<>();
        paramsTmp.putAll(params);
        StringBuilder builder = new StringBuilder();

        Iterator<String> keyIt = paramsTmp.keySet().iterator();
        while (keyIt.hasNext()) {
            String key = keyIt.next();
            String value = paramsTmp.get(key);
            // Only values are hashed, never keys, and empty values are skipped, so an empty
            // parameter signs like an absent one. Example: {t:"100", device:"1", token:""} sorts
            // to device, t, token and hashes "1100" plus the sign key.
            if (!StringUtil.isEmpty(value)) {
                builder.append(value);
            }
        }
        return StringUtil.md5(builder.toString() + PARAM_KEY_VALUE);
    }

    public static Map<String, String> getParamMap(Context context, Map<String, String> paramter) {
        // Insertion order is kept here and becomes the field order in getRequestData's body.
        Map<String, String> params = new LinkedHashMap<>();

        params.put(PARAM_TIME, System.currentTimeMillis() + "");
        params.put(PARAM_DEVICE, ANDROID_DEVICE_TYPE + "");
        params.put(ApiConfig.PARAM_USERID, UserUtils.getUserId(context));
        params.put(ApiConfig.PARAM_TOKEN, UserUtils.getUserToken(context));
        params.put(PARAM_MARKET, ApplicationEntrance.getInstance().getChannel());
        params.put(PARAM_VERSION, getUserParamVersion());
        params.put(PARAM_DEVICE_INFORMATION, UserAgentUtils.getDeviceInfo(context));
        params.put(PARAM_OAID, SPUtil.getString(context, "SP_DEVICES_INFO_OAID"));
        params.put(PARAM_IMEI, SPUtil.getString(context, "SP_DEVICES_INFO_IMEI"));
        params.put(PARAM_APP_TYPE, String.valueOf(Constans.APP_TYPE));
        params.put(PARAM_DEVICE_IDFA, UserAgentUtils.getUniqueId(context));
        params.put(PARAM_PACKAGE_NAME, "com.caltetra.ddzww");
        params.put(PARAM_GLOBAL_TYPE, GLOBAL_TYPE_VALUE);
        params.put(PARAM_SOURCEID, "0");
        params.put(PARAM_LANGUAGE, PARAM_LANGUAGE_CONTENT);

        // Merged after the defaults, so a caller key such as "t" or "token" replaces the common
        // value.
        if (paramter != null && paramter.size() > 0) {
            params.putAll(paramter);
        }

        // Must come after every other put, because auth covers only values present at this moment.
        params.put(ApiConfig.PARAM_AUTH, getAuth(context, params));
        return params;
    }

    /**
     * Unsigned variant; a TreeMap is already in signing order. deviceInfo controls whether the
     * device information entry is included.
     */
    public static TreeMap<String, String> getCommParamMap(Context context, boolean deviceInfo) {
        TreeMap<String, String> params = new TreeMap<>();

        params.put(PARAM_TIME, System.currentTimeMillis() + "");
        params.put(ApiConfig.PARAM_TOKEN, UserUtils.getUserToken(context));
        params.put(ApiConfig.PARAM_USERID, UserUtils.getUserId(context));
        params.put(PARAM_DEVICE, ANDROID_DEVICE_TYPE + "");
        params.put(PARAM_MARKET, ApplicationEntrance.getInstance().getChannel());
        if (deviceInfo) {
            params.put(PARAM_DEVICE_INFORMATION, UserAgentUtils.getDeviceInfo(context));
        }
        params.put(PARAM_VERSION, getUserParamVersion());
        params.put(PARAM_APP_TYPE, String.valueOf(Constans.APP_TYPE));
        params.put(PARAM_OAID, SPUtil.getString(context, "SP_DEVICES_INFO_OAID"));
        params.put(PARAM_IMEI, SPUtil.getString(context, "SP_DEVICES_INFO_IMEI"));
        params.put(PARAM_DEVICE_IDFA, UserAgentUtils.getUniqueId(context));
        params.put(PARAM_PACKAGE_NAME, "com.caltetra.ddzww");
        params.put(PARAM_GLOBAL_TYPE, GLOBAL_TYPE_VALUE);
        params.put(PARAM_SOURCEID, "0");
        params.put(PARAM_LANGUAGE, PARAM_LANGUAGE_CONTENT);

        return params;
    }

    private static String getUserParamVersion() {
        return "2.9.6";
    }

    /**
     * Delegates with deviceInfo false.
     */
    public static TreeMap<String, String> getCommParamMap(Context context, String... params) {
        return getCommParamMap(context, false, params);
    }

    public static TreeMap<String, String> getCommParamMap(Context context, boolean deviceInfo, String... params) {
        TreeMap<String, String> map = getCommParamMap(context, deviceInfo);
        // Extras are read as key, value pairs; an odd count drops all of them. Example:
        // ("roomId","5","x") has length 3, so nothing is added.
        if (params != null && params.length > 0 && params.length % 2 == 0) {
            for (int i = 0; i < params.length; i = i + 2) {
                map.put(params[i], params[i + 1]);
            }
        }
        return map;
    }

    public static TreeMap<String, String> getCommParamAuthMap(Context context, String... params) {
        return setCommParamAuth(getCommParamMap(context, params));
    }

    public static TreeMap<String, String> getCommParamAuthMap(Context context, boolean deviceInfo, String... params) {
        return setCommParamAuth(getCommParamMap(context, deviceInfo, params));
    }

    /**
     * A null map is returned as null with no auth.
     */
    public static TreeMap<String, String> setCommParamAuth(TreeMap<String, String> params) {
        if (params != null) {
            params.put(PARAM_AUTH, getAuth(params));
        }
        return params;
    }

    /**
     * Same algorithm as the Context overload, but a null or empty map yields "". If the map
     * already holds auth, that old value is hashed too, because auth sorts among the other keys.
     */
    public static String getAuth(TreeMap<String, String> params) {
        if (params != null && params.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (!StringUtil.isEmpty(value)) {
                    builder.append(value);
                }
            }
            return StringUtil.md5(builder.toString() + PARAM_KEY_VALUE);
        }
        return "";
    }

    /**
     * Minimal signed map holding only the timestamp, the given token and the caller's entries.
     */
    public static Map<String, String> getTokenParamMap(Context context, Map<String, String> paramter, String token) {
        Map<String, String> params = new LinkedHashMap<String, String>();

        params.put(PARAM_TIME, System.currentTimeMillis() + "");
        params.put(ApiConfig.PARAM_TOKEN, token);

        if (paramter != null && paramter.size() > 0) {
            params.putAll(paramter);
        }

        params.put(ApiConfig.PARAM_AUTH, getAuth(context, params));
        return params;
    }

    /**
     * Keys are appended unencoded, and null values become empty strings. A null or empty map ends
     * in the catch, since deleteCharAt(-1) throws on an empty builder, so the result is empty.
     */
    public static StringBuilder getRequestData(Map<String, String> params) {
        StringBuilder request = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();
                if (value == null) {
                    value = "";
                }
                request.append(entry.getKey())
                        .append("=")
                        .append(URLEncoder.encode(value, "utf-8"))
                        .append("&");
            }
            // Removes the trailing "&" left by the last entry.
            request.deleteCharAt(request.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "param length=" + request.length());
        return request;
    }

}
