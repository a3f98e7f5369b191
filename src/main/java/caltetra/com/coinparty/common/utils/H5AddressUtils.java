package caltetra.com.coinparty.common.utils;

import android.content.Context;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * Addresses of the H5 pages the app opens in WebActivity.
 */
public class H5AddressUtils {

    public static String getPrivacyPolicyUrl(Context context) {
        return stored(UserUtils.getSpPrivacyAddressUrl(context), Constans.HTML_USER_PRIVACY_POLICY);
    }

    public static String getUserMinorUrl(Context context) {
        return stored(UserUtils.getProtocolUserMinorUrl(context), Constans.PROTOCOL_CHILD_ADDRESS_URL);
    }

    public static String getProtocolAddressUrl(Context context) {
        return stored(UserUtils.getProtocolAddressUrl(context), Constans.PROTOCOL_ADDRESS_URL);
    }

    /** The address that the system info stored, the built-in one when none is stored. */
    private static String stored(String url, String builtIn) {
        return StringUtil.isEmpty(url) ? builtIn : url;
    }

    /**
     * Opens the rank page whose address the system info stored; nothing when none is stored.
     */
    public static void goRank(Context context) {
        String url = SPUtil.getString(context, UserUtils.SP_GOD_RANK_URL);
        if (!StringUtil.isEmpty(url)) {
            WebActivity.start(context, context.getString(R.string.web_ranking_reward), url);
        }
    }
}
