package caltetra.com.coinparty.common.utils;

import org.json.JSONObject;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * The marquee notice that the push server sends (room notify type 38), and which notice types
 * (0 home, 1 recharge, 2 room) the user closed in this run.
 */
public class SystemNoticeUtils {

    public static Boolean[] sCloseFlag;

    public static void checkInit() {
        if (sCloseFlag == null) {
            resetCloseSystemNoticeFlag();
        }
    }

    public static void resetCloseSystemNoticeFlag() {
        sCloseFlag = new Boolean[]{false, false, false};
    }

    /**
     * Stores the notice for the notice views to read: the JSON body's systemNotice text, its
     * force flag, and whether it shows on the home, recharge and room screens (homeMarquee,
     * rechargeMarquee, roomMarquee). Absent fields read as empty or false; a body that is not
     * JSON is ignored.
     */
    public static void fillSystemNotice(String messageBody) {
        try {
            JSONObject json = new JSONObject(messageBody);
            ApplicationEntrance context = ApplicationEntrance.getInstance();
            UserUtils.setMarqueeContent(context, json.optString("systemNotice", ""));
            UserUtils.setSpMarqueeMustShow(context, json.optBoolean("force", false));
            UserUtils.setHomeMarquee(context, json.optBoolean("homeMarquee", false));
            UserUtils.setRechargeMarquee(context, json.optBoolean("rechargeMarquee", false));
            UserUtils.setRoomMarquee(context, json.optBoolean("roomMarquee", false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
