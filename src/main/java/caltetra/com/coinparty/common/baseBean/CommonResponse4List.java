package caltetra.com.coinparty.common.baseBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The server envelope {success, errorCode, errorInfo, data} with data a list of T.
 */
public class CommonResponse4List<T> extends CommonResponseBase {

    public List<T> data;

    public List<T> getData() {
        return data;
    }

    /**
     * @return the parsed envelope, or null for empty or malformed JSON
     */
    public static <T> CommonResponse4List<T> fromJson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, TypeToken.getParameterized(CommonResponse4List.class, clazz).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
