package caltetra.com.coinparty.common.utils;

import java.util.HashMap;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class ParamsUtils {

    /**
     * A new mutable map holding only the logged-in user's id, for callers to add to and sign.
     */
    public static Map<String, String> getUserIDParams() {
        Map<String, String> params = new HashMap<>();
        params.put(ApiConfig.PARAM_USERID, UserUtils.getUserId(ApplicationEntrance.getInstance()));
        return params;
    }

    /**
     * The user id with the common request fields, signed, ready to post.
     */
    public static Map<String, String> getMapUserIdParams() {
        return ApiConfig.getParamMap(ApplicationEntrance.getInstance(), getUserIDParams());
    }
}
