package caltetra.com.coinparty.common.baseBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * The server envelope {success, errorCode, errorInfo, data} with data of type T.
 */
public class CommonResponse<T> extends CommonResponseBase {

    public T data;

    public T getData() {
        return data;
    }

    /**
     * @return the parsed envelope, or null for empty or malformed JSON
     */
    public static <T> CommonResponse<T> fromJson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, TypeToken.getParameterized(CommonResponse.class, clazz).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
