package caltetra.com.coinparty.common.utils;

import org.json.JSONObject;

public class JSONUtils {

    /**
     * The key's value as text, or "" when the object is null or the key is absent or null.
     */
    public static String getString(JSONObject object, String key) {
        if (object == null || key == null || object.isNull(key)) {
            return "";
        }
        return object.optString(key, "");
    }

    /**
     * The key's value as an int (numeric text included), or defaultValue when absent or not a
     * number.
     */
    public static int getInt(JSONObject object, String key, int defaultValue) {
        if (object == null || key == null || object.isNull(key)) {
            return defaultValue;
        }
        return object.optInt(key, defaultValue);
    }
}
