/*
 * Holds SharedPreferences key names and builds keys tied to the current user.
 */
package caltetra.com.coinparty.common.utils;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class SPKeyUtils {

    public static final String KEY_SPECIAL_EFFECT="KEY_SPECIAL_EFFECT";

    public static final String KEY_SYSTEM_LAUNCH_INFO="KEY_SYSTEM_LAUNCH_INFO";
    public static final String SP_B_WX_SERVICES_TIME_DIALOG="SP_B_WX_SERVICES_TIME_DIALOG";
    public static final String SP_S_SYSTEM_INFO="SP_S_SYSTEM_INFO";



    //key 后拼接当前用户id 区分用户存储
    public static String getKeyBindUser(String key) {
        // For example, KEY_SPECIAL_EFFECT becomes the key, then the separator constant, then the
        // current user id. So each user reads and writes their own entry under the same base key.
        return key + Constans.BARRAGE_SPLITE_REGEX + UserUtils.getUserId(ApplicationEntrance.getInstance());
    }

}
