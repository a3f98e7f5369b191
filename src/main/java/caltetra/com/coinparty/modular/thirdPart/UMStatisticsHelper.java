package caltetra.com.coinparty.modular.thirdPart;

import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import caltetra.com.coinparty.BuildConfig;
import caltetra.com.coinparty.modular.system.ChannelUtils;
import caltetra.com.coinparty.utils.DeviceUtils;

/**
 * Usage statistics through the Umeng common SDK. Where the SDK cannot load or run (e.g. its
 * native part on a desktop JVM), each call does nothing.
 */
public class UMStatisticsHelper {

    /**
     * Allowed before the user accepted the privacy rules: collects nothing yet.
     */
    public static void preInit(Context context) {
        try {
            UMConfigure.preInit(context, BuildConfig.UM_APP_KEY, getChannel(context));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void init(Context context) {
        try {
            UMConfigure.init(context, BuildConfig.UM_APP_KEY, getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onEvent(Context context, String eventId) {
        try {
            MobclickAgent.onEvent(context, eventId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        try {
            MobclickAgent.onEvent(context, eventId, attributes);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A recharge was started from source by a user of the level.
     */
    public static void onEventChargeStart(Context context, String eventId, String source, int userLevel) {
        Map<String, String> map = new HashMap<>();
        map.put("source", source);
        map.put("level", String.valueOf(userLevel));
        onEvent(context, eventId, map);
    }

    /**
     * Screens are counted by onResume and onPause; nothing is reported at create.
     */
    public static void onCreate(Context context) {
    }

    public static void onResume(Context context) {
        try {
            MobclickAgent.onResume(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onPause(Context context) {
        try {
            MobclickAgent.onPause(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Share results would come back here; the share service is a stand-in that opens no app, so
     * none does.
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
    }

    /**
     * The channel written in the manifest's UMENG_CHANNEL meta-data, or "".
     */
    public static String getChannel(Context context) {
        return DeviceUtils.NVL(DeviceUtils.getMarketId(context), "");
    }

    public static boolean isHuaWeiChannel(Context context) {
        String channel = ChannelUtils.getChannel(context);
        return channel != null && channel.toLowerCase().contains("huawei");
    }
}
