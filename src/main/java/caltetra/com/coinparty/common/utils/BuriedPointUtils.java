/*
 * Every public method builds an event id and an optional map of string attributes. It reports them
 * through one of the two private onEvent overloads, the only path to UMStatisticsHelper. Int
 * arguments become decimal strings, and boolean arguments pick between two event ids rather than
 * becoming attributes. No state is kept between calls.
 */
package caltetra.com.coinparty.common.utils;

import java.util.HashMap;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;

/**
 * Tracking points ("buried points"): each is reported as an analytics event through
 * UMStatisticsHelper. A named method reports the event of its own name; the ones with arguments
 * add them as the event's attributes.
 */
public class BuriedPointUtils {

    /**
     * Reports through the application instance, so a caller needs no activity context.
     */
    private static void onEvent(String eventId) {
        UMStatisticsHelper.onEvent(ApplicationEntrance.getInstance(), eventId);
    }

    /**
     * keyValues alternates key and value; ("source","3","step","-1") gives {source=3, step=-1}. An
     * odd trailing key is dropped because the loop needs i+1 in range, and a repeated key keeps
     * its last value.
     */
    private static void onEvent(String eventId, String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        UMStatisticsHelper.onEvent(ApplicationEntrance.getInstance(), eventId, map);
    }

    /**
     * The caller supplies the event id, which is reported with no attributes.
     */
    public static void addBuriedPointCount(String eventId) {
        onEvent(eventId);
    }

    /**
     * The app was opened.
     */
    public static void addUserStart() {
        onEvent("user_start");
    }

    /**
     * A login went through; channel names the way (e.g. "LogonChanne_X" for WeChat).
     */
    public static void addUserLogin(String channel) {
        // A null channel goes into the map as a null value, since HashMap accepts null.
        onEvent("user_login", "channel", channel);
    }

    /**
     * The push guide was shown (type 1 for the new layout, 0 the old).
     */
    public static void index_dozerguideMap(int type) {
        // Both overloads use the attribute key "type". This one reports the showing, and the
        // two-argument one chooses between the go and close ids.
        onEvent("index_dozerguide", "type", String.valueOf(type));
    }

    /**
     * The push guide was closed (go false) or followed (go true).
     */
    public static void index_dozerguideMap(int type, boolean go) {
        // Example: type 1 with go false reports index_dozerguide_close with {type=1}.
        onEvent(go ? "index_dozerguide_go" : "index_dozerguide_close", "type", String.valueOf(type));
    }

    /**
     * The collection-coin dialog: step -1 opened, 0 an upgrade taken, 1 a collect taken.
     */
    public static void polycoinbeastMap(int userSource, int step) {
        // Example: userSource 2 with step -1 reports polycoinbeast with {source=2, step=-1}.
        onEvent("polycoinbeast", "source", String.valueOf(userSource), "step", String.valueOf(step));
    }

    public static void exchangePageMap(String page) {
        onEvent("exchange_page", "page", page);
    }

    public static void exchangeResultPageMap(String page, boolean success) {
        // The outcome splits into two event ids, and both carry the same page attribute.
        onEvent(success ? "exchange_page_succeed" : "exchange_page_failed", "page", page);
    }

    /**
     * The caller chooses the event id; only the attribute key sourcePage is fixed here.
     */
    public static void recharge_sourcePage(String eventId, String sourcePage) {
        onEvent(eventId, "sourcePage", sourcePage);
    }

    public static void recheck_sourcePage(String eventId, String sourcePage, String amount) {
        // Example: sourcePage "index" with amount "6" yields {sourcePage=index, amount=6}, and
        // amount is passed on as the string given.
        onEvent(eventId, "sourcePage", sourcePage, "amount", amount);
    }

    public static void everyday_recharge_sourcePage(String eventId, String from) {
        // These two overloads use the key "from" rather than sourcePage.
        onEvent(eventId, "from", from);
    }

    public static void everyday_recharge_sourcePage(String eventId, String from, int payType) {
        // payType becomes its decimal string, so 2 is reported as "2".
        onEvent(eventId, "from", from, "payType", String.valueOf(payType));
    }

    /**
     * From here on, each method reports an event id equal to its own name with no attributes.
     * Changing a string reports under a new id while the method name stays the same.
     */
    public static void DozerGuide_Pop() {
        onEvent("DozerGuide_Pop");
    }

    /**
     * Ids are case-sensitive strings, so DozerGuide_Pop_Close and index_dozerguide_close above are
     * separate events.
     */
    public static void DozerGuide_Pop_Close() {
        onEvent("DozerGuide_Pop_Close");
    }

    public static void DozerGuide_Pop_Go() {
        onEvent("DozerGuide_Pop_Go");
    }

    public static void bgmswitch_setting() {
        onEvent("bgmswitch_setting");
    }

    public static void cancel_share_invitation() {
        onEvent("cancel_share_invitation");
    }

    /**
     * Each claw_ call counts one occurrence of its id with no attributes.
     */
    public static void claw() {
        onEvent("claw");
    }

    public static void claw_banner() {
        onEvent("claw_banner");
    }

    public static void claw_catch() {
        onEvent("claw_catch");
    }

    public static void claw_details() {
        onEvent("claw_details");
    }

    public static void claw_fa_again() {
        onEvent("claw_fa_again");
    }

    public static void claw_holdpop() {
        onEvent("claw_holdpop");
    }

    public static void claw_holdpop_recharge() {
        onEvent("claw_holdpop_recharge");
    }

    public static void claw_holdpop_su_again() {
        onEvent("claw_holdpop_su_again");
    }

    public static void claw_holdpop_su_later() {
        onEvent("claw_holdpop_su_later");
    }

    public static void claw_record() {
        onEvent("claw_record");
    }

    public static void claw_room() {
        onEvent("claw_room");
    }

    public static void claw_start() {
        onEvent("claw_start");
    }

    public static void claw_start_recharge() {
        onEvent("claw_start_recharge");
    }

    public static void claw_su_again() {
        onEvent("claw_su_again");
    }

    /**
     * The dozer ids, like every event without arguments, go through the single-argument onEvent,
     * which builds no map.
     */
    public static void dozer() {
        onEvent("dozer");
    }

    public static void dozer_again() {
        onEvent("dozer_again");
    }

    public static void dozer_allbook() {
        onEvent("dozer_allbook");
    }

    public static void dozer_allbook_close() {
        onEvent("dozer_allbook_close");
    }

    public static void dozer_allbook_go() {
        onEvent("dozer_allbook_go");
    }

    public static void dozer_banner() {
        onEvent("dozer_banner");
    }

    public static void dozer_beginner_task() {
        onEvent("dozer_beginner_task");
    }

    public static void dozer_beginner_task_get() {
        onEvent("dozer_beginner_task_get");
    }

    public static void dozer_everyday_task() {
        onEvent("dozer_everyday_task");
    }

    public static void dozer_everyday_task_get() {
        onEvent("dozer_everyday_task_get");
    }

    public static void dozer_guide() {
        onEvent("dozer_guide");
    }

    public static void dozer_guide_skip() {
        onEvent("dozer_guide_skip");
    }

    public static void dozer_guide_su() {
        onEvent("dozer_guide_su");
    }

    public static void dozer_guide_video_gamestart() {
        onEvent("dozer_guide_video_gamestart");
    }

    public static void dozer_ing_recharge() {
        onEvent("dozer_ing_recharge");
    }

    public static void dozer_mathod() {
        onEvent("dozer_mathod");
    }

    public static void dozer_mathod_video_gamestart() {
        onEvent("dozer_mathod_video_gamestart");
    }

    public static void dozer_one() {
        onEvent("dozer_one");
    }

    public static void dozer_quit() {
        onEvent("dozer_quit");
    }

    public static void dozer_record() {
        onEvent("dozer_record");
    }

    public static void dozer_room() {
        onEvent("dozer_room");
    }

    public static void dozer_start() {
        onEvent("dozer_start");
    }

    public static void dozer_start_recharge() {
        onEvent("dozer_start_recharge");
    }

    public static void dozer_task_pre_get() {
        onEvent("dozer_task_pre_get");
    }

    public static void dozer_ten() {
        onEvent("dozer_ten");
    }

    public static void dozer_wipe() {
        onEvent("dozer_wipe");
    }

    /**
     * index reports the bare id "index"; the index_ events below are separate ids, not attributes
     * of it.
     */
    public static void index() {
        onEvent("index");
    }

    public static void index_barrage() {
        onEvent("index_barrage");
    }

    public static void index_doll() {
        onEvent("index_doll");
    }

    public static void index_everyday_recharge() {
        onEvent("index_everyday_recharge");
    }

    public static void index_more() {
        onEvent("index_more");
    }

    public static void index_notice_close() {
        onEvent("index_notice_close");
    }

    public static void index_polycoinbeast() {
        onEvent("index_polycoinbeast");
    }

    public static void index_pushcoin() {
        onEvent("index_pushcoin");
    }

    public static void index_recharge() {
        onEvent("index_recharge");
    }

    public static void index_tab_help() {
        onEvent("index_tab_help");
    }

    public static void index_tab_recharge() {
        onEvent("index_tab_recharge");
    }

    public static void index_tab_task() {
        onEvent("index_tab_task");
    }

    public static void index_top_task() {
        onEvent("index_top_task");
    }

    public static void index_user() {
        onEvent("index_user");
    }

    public static void lipstick_quit() {
        onEvent("lipstick_quit");
    }

    public static void logoff_setting() {
        onEvent("logoff_setting");
    }

    public static void soundswitch_setting() {
        onEvent("soundswitch_setting");
    }

    public static void user_about() {
        onEvent("user_about");
    }

    /**
     * The user_*_open and user_*_close pairs are separate events, whereas index_dozerguideMap
     * picks between two ids from a boolean.
     */
    public static void user_activity_notice_close() {
        onEvent("user_activity_notice_close");
    }

    public static void user_activity_notice_open() {
        onEvent("user_activity_notice_open");
    }

    public static void user_certification() {
        onEvent("user_certification");
    }

    public static void user_coupon() {
        onEvent("user_coupon");
    }

    public static void user_coupon_allbook_detail() {
        onEvent("user_coupon_allbook_detail");
    }

    public static void user_coupon_allbook_go() {
        onEvent("user_coupon_allbook_go");
    }

    public static void user_invite() {
        onEvent("user_invite");
    }

    public static void user_recharge() {
        onEvent("user_recharge");
    }

    public static void user_record() {
        onEvent("user_record");
    }

    public static void user_record_claw() {
        onEvent("user_record_claw");
    }

    public static void user_record_claw_break() {
        onEvent("user_record_claw_break");
    }

    public static void user_record_claw_fa() {
        onEvent("user_record_claw_fa");
    }

    public static void user_record_dozer() {
        onEvent("user_record_dozer");
    }

    public static void user_score() {
        onEvent("user_score");
    }

    public static void user_service() {
        onEvent("user_service");
    }

    public static void user_set() {
        onEvent("user_set");
    }

    public static void user_sys_notice_close() {
        onEvent("user_sys_notice_close");
    }

    public static void user_sys_notice_open() {
        onEvent("user_sys_notice_open");
    }

    public static void user_vip() {
        onEvent("user_vip");
    }

    public static void user_vip_check() {
        onEvent("user_vip_check");
    }

    public static void user_vip_recharge() {
        onEvent("user_vip_recharge");
    }

    /**
     * The two share events differ only in id, and cancel_share_invitation above records the
     * cancelled case.
     */
    public static void wechat_share_invitation() {
        onEvent("wechat_share_invitation");
    }

    public static void wechatcircle_share_invitation() {
        onEvent("wechatcircle_share_invitation");
    }
}
