/*
 * Keeps the signed-in user's profile, session, role flags, server-supplied URLs and many one-off
 * UI flags in the key-value store behind SPUtil, and exposes them as static get/set pairs that
 * each bind one key. On a fresh install each read falls back to its accessor's default, and these
 * differ: false for most booleans, -1 for the treaty value, 0 for identity status, 11 for the
 * bonus rate, and SPUtil's own default where none is passed. A few methods combine stored values:
 * getPlayAmount folds bonus points into the coin balance, while getVipOnlineTipKey,
 * getKeyAppendUserID and isSameDay build keys scoped to the current user and day. getInviteUrl and
 * getRegMarket fall back to constants or the app channel when nothing is stored. saveUserInfo
 * writes the identity fields after login, and logout removes a fixed list of keys, so anything not
 * on that list outlives a sign-out.
 */
package caltetra.com.coinparty.modular.user.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.bean.LoginEntity;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.JRTTUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.user.ui.ForbidemActivity;

/**
 * Holds only static members and no instance state; every getter reads the store on each call, so
 * no value is cached here between calls.
 */
public class UserUtils {

    /**
     * Role name fragments. When one is passed as the role argument of isSpecialRole, matching is
     * by substring, so any role string that merely contains the fragment also passes.
     */
    public static final String USER_ROLE_ADMIN = "admin";
    public static final String USER_ROLE_DEPOT = "depot";
    public static final String USER_ROLE_OFFICIAL = "official";

    /**
     * Public keys can be read or written through SPUtil directly by any class, bypassing the
     * accessors here; private keys are reachable only through this class's methods.
     */
    public static final String SP_DEVICES_INFO_OAID = "SP_DEVICES_INFO_OAID";
    public static final String SP_DEVICES_INFO_IMEI = "SP_DEVICES_INFO_IMEI";
    /**
     * Stored data lives under each constant's string value, so changing that value on an installed
     * device makes reads look up a new, empty key and leaves the old value unreachable.
     */
    private static final String SP_WX_REDIRECT_URL = "wx_redirect_url";
    private static final String SP_COMMON_PROBLEM_URL = "common_problem_url";
    private static final String SP_USER_UID = "user_uid";
    private static final String SP_PROTOCOL_ADDRESS_URL = "protocol_address_url";
    private static final String SP_PRIVACY_ADDRESS_URL = "privacy_address_url";
    private static final String SP_Certification = "Certification";
    private static final String SP_Certification_RECHARGE = "SP_Certification_RECHARGE";
    private static final String SP_Certification_active = "SP_Certification_active";
    public static final String SP_Certification_PHONE = "SP_Certification_PHONE";
    private static final String SP_OSS_ENDPOINT = "oss_endpoint";
    private static final String SP_TENCENT_SIG = "tencent_sig";
    private static final String SP_TENCENT_UID = "tencent_uid";
    private static final String SP_USER_PUSH_GUIDE_RUL = "SP_USER_PUSH_GUIDE_RUL";
    private static final String SP_INVITATION_URL = "invitation_url";
    private static final String SP_PUSH_COIN_RULE_URL = "push_coin_rule_url";
    private static final String SP_IS_FIRST_LOGIN = "is_first_login";
    private static final String SP_OFFICIAL = "is_official";
    private static final String SP_FIRST_LOGIN_AMOUNT = "first_login_amount";
    private static final String SP_SYSTEM_UUID = "sp_system_uuid";
    private static final String SP_HASLOGIN = "sp_has_login";
    private static final String SP_USER_AMOUNT = "user_amount";
    private static final String SP_USER_RECHARGE_AMOUNT = "user_recharge_amount";
    public static final String SP_USER_ID = "user_id";
    private static final String SP_USER_LEVEL = "user_level";
    private static final String SP_USER_TREATY = "user_treaty";
    private static final String SP_USER_REGISTER_VERSION_NAME = "user_register_version_name";
    private static final String SP_IDENTITY_STATUS = "indentity_status";
    private static final String SP_SERVER_PROTOCOL = "server_protcol";
    private static final String SP_MSG_NOTICE = "msg_notice";
    private static final String SP_PUSH_COIN_GUIDE = "push_coin_guide";
    private static final String SP_SIGN_ENABLE = "sign_enable";
    public static final String SP_USER_NAME = "user_name";
    private static final String SP_USER_REG_MARKET = "user_reg_market";
    private static final String SP_USER_GENDER = "user_gender";
    private static final String SP_USER_PORTRAIT = "user_portrait";
    private static final String SP_USER_PHONE = "user_phone";
    private static final String SP_USER_MOBILE = "user_mobile";
    private static final String SP_MARQUEE_CONTENT = "marquee_content";
    private static final String SP_MARQUEE_MUST_SHOW = "marquee_must_show";
    private static final String SP_HOME_MARQUEE = "home_marquee";
    private static final String SP_RECHARGE_MARQUEE = "recharge_marquee";
    private static final String SP_DOLL_MARQUEE = "my_doll_marquee";
    private static final String SP_ROOM_MARQUEE = "room_marquee";
    private static final String SP_ADMIN = "is_admin";
    private static final String SP_DEPOT = "is_depot";
    private static final String SP_SHOW_VOICE = "sp_show_voice";
    private static final String SP_SHOW_FRIEND_ONLINE = "sp_show_friend_online";
    private static final String SP_REGISTER_NET_EASY_IM = "sp_register_net_easy_im";
    private static final String SP_FORBIDEM_MSG = "forbidem_msg";
    private static final String SP_SHOW_CHAT_MODULE = "show_chat_module";


    public static final String SP_SENSTIVE_MSG = "senstive_msg";
    public static final String SP_SENSTIVE_URL = "senstive_url";
    public static final String SP_SENSTIVE_NICKNAME_MSG = "senstive_nickname_msg";
    public static final String SP_SENSTIVE_NICKNAME_URL = "senstive_nickname_url";
    public static final String SP_SENSTIVE_AD_MSG = "senstive_ad_msg";
    public static final String SP_SENSTIVE_AD_URL = "senstive_ad_url";

    public static final String SP_SENSTIVE_SAFE_MSG = "SP_SENSTIVE_SAFE_MSG";
    public static final String SP_SENSTIVE_SAFE_URL = "SP_SENSTIVE_SAFE_URL";
    public static final String SP_SENSTIVE_POLITICAL_MSG = "SP_SENSTIVE_POLITICAL_MSG";
    public static final String SP_SENSTIVE_POLITICAL_URL = "SP_SENSTIVE_POLITICAL_URL";


    private static final String SP_QQ_GROUP_KEY = "qq_group_key";


    private static final String SP_ECONNOISSEUR = "econnoisseur";
    private static final String SP_DISMISS = "dismiss";
    private static final String SP_DISMISS_PUSH = "dismiss_push";


    private static final String SP_PAY_TYPE_METHOD = "pay_type_method";
    private static final String SP_IN_APPLY = "sp_in_apply";


    private static final String SP_ONLINE_TIP = "SP_ONLINE_TIP";

    public static final String SP_KEY_PUSH_TASK_SHOWED = "SP_KEY_PUSH_TASK_SHOWED";
    public static final String SP_KEY_INVITE_SWITCH = "SP_KEY_INVITE_SWITCH";

    public static final String SP_KEY_PUSH_POOL_TIP = "SP_KEY_PUSH_POOL_TIP";
    public static final String SP_KEY_PUSH_SHOW_ADVANCE_DIALOG = "SP_KEY_PUSH_SHOW_ADVANCE_DIALOG";


    public static final String SP_KEY_CRANE_MACHINE_SHOW_ADVANCE_DIALOG = "SP_KEY_CRANE_MACHINE_SHOW_ADVANCE_DIALOG";




    private static final String SP_IS_NEW_REWARD_DIALOG = "SP_IS_NEW_REWARD_DIALOG";

    public static final String SP_KEY_ACTIVITY_DIALOG_LIMIT_READ_STATUS = "SP_KEY_ACTIVITY_DIALOG_LIMIT_READ_STATUS";
    /**
     * The stored key is the string value, which is not the same text as the constant's name; use
     * the constant rather than retyping its name as a string.
     */
    public static final String SP_KEY_ACTIVITY_DIALOG_NO_DISPLAYED_TODAY = "SP_KEY_S_ACTIVITY_DIALOG_NO_DISPLAYED_TODAY";



    public static final String SP_KEY_MAIN_BANNER_CHARGE_FIRST = "SP_KEY_MAIN_BANNER_CHARGE_FIRST";

    public static final String SP_KEY_BIND_PHONE_GIFT_COIN = "SP_KEY_BIND_PHONE_GIFT_COIN";


    /**
     * Of these guide and play keys, logout removes the room-list switch, grab-room switch, played
     * and played-count keys; the show flags, duration and level-room keys stay after sign-out.
     */
    public static final String SP_KEY_PUSH_GUIDE_ROOM_LIST_SWITCH_SHOW = "SP_KEY_PUSH_GUIDE_ROOM_LIST_SWITCH_SHOW";
    public static final String SP_KEY_PUSH_GUIDE_ROOM_LIST_SWITCH = "SP_KEY_PUSH_GUIDE_ROOM_LIST_SWITCH";
    public static final String SP_KEY_PUSH_GUIDE_GRAB_ROOM_SWITCH = "SP_KEY_PUSH_GUIDE_GRAB_ROOM_SWITCH";
    public static final String SP_KEY_PUSH_GUIDE_GRAB_ROOM_SWITCH_SHOW = "SP_KEY_PUSH_GUIDE_GRAB_ROOM_SWITCH_SHOW";
    public static final String SP_KEY_PUSH_GUIDE_PLAYED = "SP_KEY_PUSH_GUIDE_PLAYED";
    public static final String SP_KEY_PUSH_PLAYED = "SP_KEY_PUSH_PLAYED";
    public static final String SP_KEY_PUSH_PLAYED_COUNT = "SP_KEY_PUSH_PLAYED_COUNT";
    public static final String SP_KEY_PUSH_PLAYED_DURATION_S = "SP_KEY_PUSH_PLAYED_DURATION_S";

    public static final String SP_KEY_PUSH_LEVEL_ROOM_MID_UNLOCK = "SP_KEY_PUSH_LEVEL_ROOM_MID_UNLOCK";
    public static final String SP_KEY_PUSH_LEVEL_ROOM_MID_FIRST = "SP_KEY_PUSH_LEVEL_ROOM_MID_FIRST";
    public static final String SP_KEY_PUSH_MID_FLAG = "SP_KEY_PUSH_MID_FLAG";

    public static final String SP_BOOLEAN_NEW_USER_PUSH_START_GUIDE = "SP_BOOLEAN_NEW_USER_PUSH_START_GUIDE";//新用户推币机启动时引导
    public static final String SP_BOOLEAN_LOW_VALUE_USER = "SP_BOOLEAN_LOW_VALUE_USER";//低价值用户
    public static final String SP_INT_REWARD_USER_PUSH_GUIDE = "SP_INT_REWARD_USER_PUSH_GUIDE";


    public static final String SP_IS_NEW_REWARD_USER_PUSH_GUIDE = "SP_IS_NEW_REWARD_USER_PUSH_GUIDE";//新的开启推币机引导流程

    public static final String SP_HAS_AGREE_PRIVATE_RULE = "SP_HAS_AGREE_PRIVATE_RULE";

    public static final String SP_B_BAN_ONLOOKERS_USER = "SP_B_BAN_ONLOOKERS_USER";//是否禁止展示吃瓜弹窗
    public static final String SP_B_BAN_ONLOOKERS = "SP_B_BAN_ONLOOKERS";
    public static final String SP_B_BAN_LOGOUT_FAILED = "SP_B_BAN_LOGOUT_FAILED";

    public static final String SP_DEVIL_GAME_URL_BASE_STREAM = "SP_DEVIL_GAME_URL_BASE_STREAM";//魔域流地址

    public static final String SP_DEVIL_GAME_FIRST_PLAY = "SP_DEVIL_GAME_FIRST_PLAY";//游戏首次游玩标识
    public static final String SP_DEVIL_GAME_FIRST_IN = "SP_DEVIL_GAME_FIRST_IN";//游戏首次进入标识
    public static final String SP_DEVIL_GAME_RULE = "SP_DEVIL_GAME_RULE";//游戏规则

    public static final String SP_GOD_RANK_URL = "SP_GOD_RANK_URL";


    private static final String SP_RECHARGE_BUBBLE_1 = "recharge_bubble_1";
    private static final String SP_RECHARGE_BUBBLE_2 = "recharge_bubble_2";
    private static final String SP_USER_CENTER_QQ = "user_center_qq";
    public static final String SP_INVITATION_URL_NEW = "invitation_url_new";


    /**
     * Stores the time text exactly as given; nothing here parses or checks its format, so writer
     * and reader must agree on it. The two recharge-bubble times below work the same way.
     */
    public static void setUserCenterQQTime(Context context, String time) {
        SPUtil.setString(context, SP_USER_CENTER_QQ, time);
    }

    public static String getUserCenterQQTime(Context context){
        return SPUtil.getString(context , SP_USER_CENTER_QQ);
    }


    public static void setRechargeBubbleTime1(Context context, String time) {
        SPUtil.setString(context, SP_RECHARGE_BUBBLE_1, time);
    }

    public static String getRechargeBubbleTime1(Context context){
        return SPUtil.getString(context , SP_RECHARGE_BUBBLE_1);
    }




    public static final String manyDailyPkgSwitch = "manyDailyPkgSwitch";



    public static void setRechargeBubbleTime2(Context context, String time) {
        SPUtil.setString(context, SP_RECHARGE_BUBBLE_2, time);
    }

    public static String getRechargeBubbleTime2(Context context){
        return SPUtil.getString(context , SP_RECHARGE_BUBBLE_2);
    }



    private static final String SP_HAS_SCREEN_RECORD = "has_screen_record";

    /**
     * The value written here is the divisor getPlayAmount applies to bonus points, persisted under
     * the SP_HAS_SCREEN_RECORD key; any other code using that key shares this value.
     */
    public static void setSP_bonusRate(Context context, int time) {
        SPUtil.setInt(context, SP_HAS_SCREEN_RECORD, time);
    }

    /**
     * Defaults to 11 when unset, so getPlayAmount converts bonus points at 11 per coin until a
     * rate is saved.
     */
    public static int getSP_bonusRate(Context context){
        return SPUtil.getInt(context ,SP_HAS_SCREEN_RECORD , 11);
    }


    public static void setOssEndPoint(Context context, String url) {
        SPUtil.setString(context, SP_OSS_ENDPOINT, url);
    }

    public static String getOssEndPoint(Context context) {
        return SPUtil.getString(context, SP_OSS_ENDPOINT);
    }


    public static void setTencentSig(Context context, String sig) {
        SPUtil.setString(context, SP_TENCENT_SIG, sig);
    }

    public static String getTencentUid(Context context) {
        return SPUtil.getString(context, SP_TENCENT_UID);
    }

    // 保存通用常见问题链接地址
    public static void setCommonProblemUrl(Context context, String url) {
        SPUtil.setString(context, SP_COMMON_PROBLEM_URL, url);
    }

    public static String getCommonProblemUrl(Context context) {
        return SPUtil.getString(context, SP_COMMON_PROBLEM_URL);
    }

    // 保存协议地址链接
    public static void setProtocolAddressUrl(Context context, String url) {
        SPUtil.setString(context, SP_PROTOCOL_ADDRESS_URL, url);
    }

    public static String getProtocolAddressUrl(Context context) {
        return SPUtil.getString(context, SP_PROTOCOL_ADDRESS_URL);
    }

    // 保存隐私地址链接地址
    public static void setSpPrivacyAddressUrl(Context context, String url) {
        SPUtil.setString(context, SP_PRIVACY_ADDRESS_URL, url);
    }

    public static String getSpPrivacyAddressUrl(Context context) {
        return SPUtil.getString(context, SP_PRIVACY_ADDRESS_URL);
    }


    /**
     * Each certification setter stores a string under its own key, so the general, recharge and
     * active values are independent, and none of them is in logout's list.
     */
    public static void setSP_Certification(Context context, String url) {
        SPUtil.setString(context, SP_Certification, url);
    }
    public static String getSP_Certification(Context context) {
        return SPUtil.getString(context, SP_Certification);
    }

    public static void setSP_Certification_RECHARGE(Context context, String url) {
        SPUtil.setString(context, SP_Certification_RECHARGE, url);
    }

    public static String getSP_Certification_RECHARGE(Context context) {
        return SPUtil.getString(context, SP_Certification_RECHARGE);
    }

    public static void setSP_CertificationActive(Context context, String url) {
        SPUtil.setString(context, SP_Certification_active, url);
    }

    public static String getSP_CertificationActive(Context context) {
        return SPUtil.getString(context, SP_Certification_active);
    }

    public static void setWxRedirectUrl(Context context, String url) {
        SPUtil.setString(context, SP_WX_REDIRECT_URL, url);
    }

    public static String getWxRedirectUrl(Context context) {
        return SPUtil.getString(context, SP_WX_REDIRECT_URL);
    }

    private static final String SP_GUIDE_CREATE_MACHINE_URL = "guide_create_machine_url";

    public static void setGuideCreateMachineUrl(Context context, String url) {
        SPUtil.setString(context, SP_GUIDE_CREATE_MACHINE_URL, url);
    }

    /**
     * getInviteUrl uses this value only while SP_KEY_INVITE_URL_SWITCH is false; when the switch
     * is true it reads the separate SP_INVITATION_URL_NEW key.
     */
    public static void setInvitationUrl(Context context, String url) {
        SPUtil.setString(context, SP_INVITATION_URL, url);
    }

    public static String getInvitationUrl(Context context) {
        return SPUtil.getString(context, SP_INVITATION_URL);
    }




    public static void setPushCoinRuleUrl(Context context, String url) {
        SPUtil.setString(context, SP_PUSH_COIN_RULE_URL, url);
    }

    public static String getPushCoinRuleUrl(Context context) {
        return SPUtil.getString(context, SP_PUSH_COIN_RULE_URL);
    }

    private static final String SP_PROTOCOL_USER_MINOR_URL = "protocol_user_minor_url";

    public static void setProtocolUserMinorUrl(Context context, String url) {
        SPUtil.setString(context, SP_PROTOCOL_USER_MINOR_URL, url);
    }

    public static String getProtocolUserMinorUrl(Context context) {
        return SPUtil.getString(context, SP_PROTOCOL_USER_MINOR_URL);
    }

    // 语音
    public static void setShowVoice(Context context, String show) {
        SPUtil.setString(context, SP_SHOW_VOICE, show);
    }

    public static void setShowFriendOnline(Context context, String show) {
        SPUtil.setString(context, SP_SHOW_FRIEND_ONLINE, show);
    }

    /**
     * 是否是第一次登陆
     *
     * @param context
     * @param isFirst
     */
    public static void setFirstLogin(Context context, boolean isFirst) {
        // SP_IS_FIRST_LOGIN is not in logout's list, so this flag survives a sign-out and a later
        // login still sees the old value.
        SPUtil.setBoolean(context, SP_IS_FIRST_LOGIN, isFirst);
    }



    /**
     * Defaults to true, so the dialog counts as new until setNewRewardDlg(context, false) is
     * called; logout does not reset it.
     */
    public static boolean isNewRewardDlg(Context context){
        return SPUtil.getBoolean(context , SP_IS_NEW_REWARD_DIALOG , true);
    }

    public static void setNewRewardDlg(Context context, boolean isFirst) {
        SPUtil.setBoolean(context, SP_IS_NEW_REWARD_DIALOG, isFirst);
    }

    /**
     * 首次登陆获得数量
     *
     * @param context
     * @param amount
     */
    public static void setFirstLoginAmount(Context context, int amount) {
        SPUtil.setInt(context, SP_FIRST_LOGIN_AMOUNT, amount);
    }

    /**
     * 首次登陆获得数量
     *
     * @param context
     * @return
     */
    public static int getFirstLoginAmount(Context context) {
        // Uses the two-argument SPUtil.getInt, so an unset amount yields SPUtil's own default
        // rather than one chosen here.
        return SPUtil.getInt(context, SP_FIRST_LOGIN_AMOUNT);
    }

    /**
     * 系统唯一标识
     *
     * @param context
     * @param uuid
     */
    public static void setSystemUUID(Context context, String uuid) {
        // The UUID is not in logout's list, so it stays the same across sign-outs on this install.
        SPUtil.setString(context, SP_SYSTEM_UUID, uuid);
    }

    /**
     * 系统唯一标识
     *
     * @param context
     * @return
     */
    public static String getSystemUUID(Context context) {
        return SPUtil.getString(context, SP_SYSTEM_UUID);
    }

    /**
     * 是否已经登陆了
     *
     * @param context
     * @return
     */
    public static boolean hasLogin(Context context) {
        // Defaults to false. Because logout removes SP_HASLOGIN, this turns false again after a
        // sign-out. saveUserInfo does not write this flag, so setLogin has to be called
        // separately.
        return SPUtil.getBoolean(context, SP_HASLOGIN, false);
    }

    /**
     * 设置是否登陆了
     *
     * @param isLogin
     */
    public static void setLogin(Context context, boolean isLogin) {
        SPUtil.setBoolean(context, SP_HASLOGIN, isLogin);
    }

    /**
     * Coin balance without bonus points; getPlayAmount adds those on top.
     */
    public static int getUserAmount(Context context) {
        return SPUtil.getInt(context, SP_USER_AMOUNT);
    }

    public static void setUserAmount(Context context, int amount) {
        SPUtil.setInt(context, SP_USER_AMOUNT, amount);
    }

    /**
     * Playable balance is the stored coins plus bonus points divided by the bonus rate, using
     * integer division so leftover points are dropped. Example: amount 100, bonus "25" and rate 11
     * give 100 + 25/11 = 100 + 2 = 102.
     */
    public static int getPlayAmount(Context context){
        int  userAmount = getUserAmount(context);
        // Bonus points are stored as a string, and NumberUtils.getIntValue turns them into an int
        // before the division.
        int sp_bonus_coin = NumberUtils.getIntValue(getUserBounsPoint(context));
        int rate = getSP_bonusRate(context);
        // The guard skips the division when a zero or negative rate was saved, so a zero rate
        // causes no ArithmeticException; the balance is then returned without any bonus.
        if(rate > 0){
            userAmount += sp_bonus_coin / rate;
        }
        return userAmount;
    }

    private static final String SP_USER_LEVEL_RECHARGE_REWARD = "SP_USER_LEVEL_RECHARGE_REWARD";


    public static String getUserLevelRechargeReward(Context context) {
        return SPUtil.getString(context, SP_USER_LEVEL_RECHARGE_REWARD);
    }

    /**
     * 保存用户等级升级充值奖励
     *
     * @param context
     * @param reward
     */
    public static void setUserLevelRechargeReward(Context context, String reward) {
        SPUtil.setString(context, SP_USER_LEVEL_RECHARGE_REWARD, reward);
    }

    private static final String SP_USER_LEVEL_UPPER_LIMIT = "SP_USER_LEVEL_UPPER_LIMIT";
    private static final String SP_USER_LEVEL_UPPER_AMOUNT = "SP_USER_LEVEL_UPPER_AMOUNT";


    /**
     * Reads SP_USER_LEVEL_UPPER_LIMIT, the same key setUserLevelUpperAmount writes, so this
     * get/set pair stays consistent whatever the key's name suggests.
     */
    public static float getUserLevelUpperAmount(Context context) {
        return SPUtil.getFloat(context, SP_USER_LEVEL_UPPER_LIMIT);
    }

    /**
     * 保存当前等级升级所需总额
     *
     * @param context
     * @param amount
     */
    public static void setUserLevelUpperAmount(Context context, float amount) {
        SPUtil.setFloat(context, SP_USER_LEVEL_UPPER_LIMIT, amount);
    }

    /**
     * Reads SP_USER_LEVEL_UPPER_AMOUNT, the key setUserLevelUpTotalAmount writes. When editing,
     * pair these methods by the key they use rather than by the key's name.
     */
    public static float getUserLevelUpTotalAmount(Context context) {
        return SPUtil.getFloat(context, SP_USER_LEVEL_UPPER_AMOUNT);
    }

    /**
     * 保存当前等级升级已充总额
     *
     * @param context
     * @param amount
     */
    public static void setUserLevelUpTotalAmount(Context context, float amount) {
        SPUtil.setFloat(context, SP_USER_LEVEL_UPPER_AMOUNT, amount);
    }


    private static final String SP_USER_BONUS_POINT = "user_bonusPoint";

    /**
     * Stored as text; see getPlayAmount for how it becomes a coin count.
     */
    public static String getUserBounsPoint(Context context) {
        return SPUtil.getString(context, SP_USER_BONUS_POINT);
    }

    public static void setUserBounsPoint(Context context, String point) {
        SPUtil.setString(context, SP_USER_BONUS_POINT, point);
    }


    /**
     * Together with getUserLevel, this feeds noRecharge, which treats a user as never having paid
     * only when both values are zero.
     */
    public static int getUserRechargeAmount(Context context) {
        return SPUtil.getInt(context, SP_USER_RECHARGE_AMOUNT);
    }

    public static void setUserRechargeAmount(Context context, int amount) {
        SPUtil.setInt(context, SP_USER_RECHARGE_AMOUNT, amount);
    }

    /**
     * Stored as a string. saveUserInfo writes the same key from the login id by appending an empty
     * string.
     */
    public static void setUserId(Context context, String userId) {
        SPUtil.setString(context, SP_USER_ID, userId);
    }

    public static void setUserLevel(Context context, int level) {
        SPUtil.setInt(context, SP_USER_LEVEL, level);
    }

    public static int getUserLevel(Context context) {
        return SPUtil.getInt(context, SP_USER_LEVEL);
    }


    /**
     * Uses a literal key with no constant, so it is not in logout's list and the currency survives
     * a sign-out.
     */
    public static void setUserCurrency(Context context, String currency) {
        SPUtil.setString(context, "user_currency", currency);
    }

    public static String getUserCurrency(Context context) {
        return SPUtil.getString(context, "user_currency");
    }

    public static void setUserTreaty(Context context, int treaty) {
        SPUtil.setInt(context, SP_USER_TREATY, treaty);
    }

    public static int getUserTreaty(Context context) {
        // Defaults to -1 rather than 0, so a never-saved treaty state can be told apart from a
        // saved 0. logout removes the key, which restores -1.
        return SPUtil.getInt(context, SP_USER_TREATY, -1);
    }

    public static void setUserRegisterVersionName(Context context, String versionName) {
        SPUtil.setString(context, SP_USER_REGISTER_VERSION_NAME, versionName);
    }

    public static String getUserRegisterVersionName(Context context) {
        return SPUtil.getString(context, SP_USER_REGISTER_VERSION_NAME);
    }

    /**
     * 设置实名认证状态
     *
     * @param context context
     * @param result  结果
     */
    public static void setIdentityStatus(Context context, int result) {
        SPUtil.setInt(context, SP_IDENTITY_STATUS, result);
    }

    public static int getIdentityStatus(Context context) {
        // Defaults to 0 when unset; logout removes SP_IDENTITY_STATUS, so the status returns to 0
        // after sign-out.
        return SPUtil.getInt(context, SP_IDENTITY_STATUS, 0);
    }


    /**
     * 获取用户uid
     *
     * @param context
     * @return
     */
    public static String getUserUid(Context context) {
        // Written by saveUserInfo in this class; logout does not remove this key.
        return SPUtil.getString(context, SP_USER_UID);
    }

    public static String getServerProtocol(Context context) {
        return SPUtil.getString(context, SP_SERVER_PROTOCOL);
    }

    public static void setServerProtocol(Context context, String value) {
        SPUtil.setString(context, SP_SERVER_PROTOCOL, value);
    }

    public static void setMsgCenterNotice(Context context, boolean info) {
        SPUtil.setBoolean(context, SP_MSG_NOTICE, info);
    }

    /**
     * 此值判断用户是否为官方账号
     *
     * @param context Context
     */
    public static boolean isOfficial(Context context) {
        // Defaults to false; SP_OFFICIAL is not in logout's list.
        return SPUtil.getBoolean(context, SP_OFFICIAL, false);
    }

    public static void setOfficial(Context context, boolean isOfficial) {
        SPUtil.setBoolean(context, SP_OFFICIAL, isOfficial);
    }


    /**
     * 设置推币机引导是否显示
     * @param context
     */
    public static void setPushCoinGuideShow(Context context ,boolean isShow) {
        SPUtil.setBoolean(context,SP_PUSH_COIN_GUIDE , isShow);
    }

    public static void setSignEnable(Context context, int value) {
        SPUtil.setInt(context, SP_SIGN_ENABLE, value);
    }

    /**
     * Two-argument getInt, so an unset value yields SPUtil's default.
     */
    public static int getSignEnable(Context context) {
        return SPUtil.getInt(context, SP_SIGN_ENABLE);
    }

    /**
     * Returns the id as text. getKeyAppendUserID and getVipOnlineTipKey embed it in derived keys,
     * so those keys change when the user changes.
     */
    public static String getUserId(Context context) {
        return SPUtil.getString(context, SP_USER_ID);
    }

    /**
     * Written by saveUserInfo and the first key removed by logout.
     */
    public static String getUserToken(Context context) {
        return SPUtil.getString(context, SP_USER_TOKEN);
    }

    public static String getNickName(Context context) {
        return SPUtil.getString(context, SP_USER_NAME);
    }

    public static void setNickName(Context context, String name) {
        SPUtil.setString(context, SP_USER_NAME, name);
    }

    public static String getRegMarket(Context context) {
        // When no registration market was saved, the app channel from ApplicationEntrance is
        // passed to ConvertUtil.NVL as the alternative value.
        return ConvertUtil.NVL(SPUtil.getString(context, SP_USER_REG_MARKET), ApplicationEntrance.getInstance().getChannel());
    }

    public static void setRegMarket(Context context, String mark) {
        // Empty input is ignored, so a saved market is never overwritten by a blank. No method
        // here clears the key, and logout leaves it.
        if (!StringUtil.isEmpty(mark))
            SPUtil.setString(context, SP_USER_REG_MARKET, mark);
    }

    public static void setUserGender(Context context, String gender) {
        SPUtil.setString(context, SP_USER_GENDER, gender);
    }

    public static String getPortrait(Context context) {
        return SPUtil.getString(context, SP_USER_PORTRAIT);
    }

    public static void setUserPortrait(Context context, String portrait) {
        SPUtil.setString(context, SP_USER_PORTRAIT, portrait);
    }

    public static String getPhone(Context context) {
        return SPUtil.getString(context, SP_USER_PHONE);
    }

    /**
     * Writes SP_USER_PHONE. logout removes SP_USER_MOBILE, a different key, and leaves this one.
     */
    public static void setUserPhone(Context context, String phoneNum) {
        SPUtil.setString(context, SP_USER_PHONE, phoneNum);
    }

    public static String getMarqueeContent(Context context) {
        return SPUtil.getString(context, SP_MARQUEE_CONTENT);
    }

    public static void setMarqueeContent(Context context, String content) {
        SPUtil.setString(context, SP_MARQUEE_CONTENT, content);
    }

    /**
     * All marquee flags default to false. logout removes the home and recharge flags, but not the
     * must-show or room flags.
     */
    public static boolean getSpMarqueeMustShow(Context context) {
        return SPUtil.getBoolean(context, SP_MARQUEE_MUST_SHOW, false);
    }

    public static void setSpMarqueeMustShow(Context context, boolean mustShow) {
        SPUtil.setBoolean(context, SP_MARQUEE_MUST_SHOW, mustShow);
    }

    public static boolean getHomeMarquee(Context context) {
        return SPUtil.getBoolean(context, SP_HOME_MARQUEE, false);
    }

    public static void setHomeMarquee(Context context, boolean value) {
        SPUtil.setBoolean(context, SP_HOME_MARQUEE, value);
    }

    public static boolean getRechargeMarquee(Context context) {
        return SPUtil.getBoolean(context, SP_RECHARGE_MARQUEE, false);
    }

    public static void setRechargeMarquee(Context context, boolean value) {
        SPUtil.setBoolean(context, SP_RECHARGE_MARQUEE, value);
    }

    public static boolean getRoomMarquee(Context context) {
        return SPUtil.getBoolean(context, SP_ROOM_MARQUEE, false);
    }

    public static void setRoomMarquee(Context context, boolean value) {
        SPUtil.setBoolean(context, SP_ROOM_MARQUEE, value);
    }

    // 管理后台添加的管理员
    public static boolean isAdmin(Context context) {
        // Defaults to false and is cleared by logout. Together with isDepot, it decides whether
        // setUserHeadClick installs the long-press handler.
        return SPUtil.getBoolean(context, SP_ADMIN, false);
    }

    public static void setAdmin(Context context, boolean show) {
        SPUtil.setBoolean(context, SP_ADMIN, show);
    }

    /**
     * Unlike SP_ADMIN, SP_DEPOT is not in logout's list, so this flag stays set after sign-out.
     */
    public static boolean isDepot(Context context) {
        return SPUtil.getBoolean(context, SP_DEPOT, false);
    }

    public static void setDepot(Context context, boolean show) {
        SPUtil.setBoolean(context, SP_DEPOT, show);
    }

    /**
     * Defaults to false and is removed by logout.
     */
    public static boolean isForbidemMsg(Context context) {
        return SPUtil.getBoolean(context, SP_FORBIDEM_MSG, false);
    }

    public static void setForbidemMsg(Context context, boolean forbidemMsg) {
        SPUtil.setBoolean(context, SP_FORBIDEM_MSG, forbidemMsg);
    }

    /**
     * Defaults to false. isHideGameType reads it through the application instance rather than a
     * passed context.
     */
    public static boolean isInApply(Context context) {
        return SPUtil.getBoolean(context, SP_IN_APPLY, false);
    }

    public static void setInApply(Context context, boolean inApply) {
        SPUtil.setBoolean(context, SP_IN_APPLY, inApply);
    }


    /**
     * 游戏是否隐藏
     *
     * @param gameType
     * @param isCheckInApply
     * @return
     */
    public static boolean isHideGameType(int gameType, boolean isCheckInApply) {


        // Starts false, so when isCheckInApply is false the in-apply flag is never read and only
        // the game-type list decides.
        boolean isInApply = false;
        if (isCheckInApply) {
            // 审核中时隐藏
            isInApply = isInApply(ApplicationEntrance.getInstance());
        }
        // The game is hidden when the in-apply check was requested and the flag is set. Otherwise
        // it is hidden unless CommUtils.showGameTypeStr contains the id wrapped in commas. For
        // gameType 3 it looks for ",3,", which keeps "13" from matching, so that string needs a
        // comma before and after every id, including the first and last.
        return isInApply ?
                true :
                !CommUtils.showGameTypeStr.contains("," + gameType + ",");
    }

    public static String getSenstiveMsg(Context context) {
        return SPUtil.getString(context, SP_SENSTIVE_MSG);
    }

    public static String getQQGroupKey(Context context) {
        return SPUtil.getString(context, SP_QQ_GROUP_KEY);
    }

    public static void setQQGroupKey(Context context, String qqGroupKey) {
        SPUtil.setString(context, SP_QQ_GROUP_KEY, qqGroupKey);
    }

    public static String getSpUrlPushGuide(Context context) {
        return SPUtil.getString(context, SP_USER_PUSH_GUIDE_RUL);
    }


    /**
     * 鉴赏官升级
     *
     * @param context Context
     * @return 是否已经升级
     */
    public static boolean isEconnoisseur(Context context) {
        return SPUtil.getBoolean(context, SP_ECONNOISSEUR, false);
    }

    public static void setEconnoisseur(Context context, boolean value) {
        SPUtil.setBoolean(context, SP_ECONNOISSEUR, value);
    }


    /**
     * 用户被开除时的状态
     *
     * @param context Context
     * @return 是否被开除
     */
    public static boolean isDismiss(Context context) {
        return SPUtil.getBoolean(context, SP_DISMISS, false);
    }


    public static void setDismiss(Context context, boolean value) {
        SPUtil.setBoolean(context, SP_DISMISS, value);
    }

    /**
     * 是否显示开除会员发推送弹窗
     *
     * @param context Context
     * @return 是否显示
     */
    public static boolean isDismissPush(Context context) {
        return SPUtil.getBoolean(context, SP_DISMISS_PUSH, false);
    }

    public static void setDismissPush(Context context, boolean value) {
        SPUtil.setBoolean(context, SP_DISMISS_PUSH, value);
    }

    //存储支付方式
    public static void setSpPayTypeMethod(Context context, String data) {
        // The payment method is kept as one opaque string; this class does not parse it.
        SPUtil.setString(context, SP_PAY_TYPE_METHOD, data);
    }

    //获取支付方式
    public static String getSpPayTypeMethod(Context context) {
        return SPUtil.getString(context, SP_PAY_TYPE_METHOD);
    }


    /**
     * 是否显示vip 提示
     *
     * @param context Context
     * @return 是否显示
     */
    public static boolean hasShowVipOnlineTip(Context context) {
        // Uses a key built from the user id and today's date, so the flag reads false again on a
        // new day or for another user. Keys from earlier days are never removed here.
        return SPUtil.getBoolean(context, getVipOnlineTipKey(context), false);
    }

    public static void setHasShowVipOnlineTip(Context context, boolean value) {
        SPUtil.setBoolean(context, getVipOnlineTipKey(context), value);
    }

    private static String getVipOnlineTipKey(Context context) {
        // Key layout is SP_ONLINE_TIP, the Constans.BARRAGE_SPLITE_REGEX separator, the user id,
        // the separator again, then DateUtils.getCurrentYYMMDD(). The same user therefore gets a
        // distinct key each day.
        return SP_ONLINE_TIP + Constans.BARRAGE_SPLITE_REGEX
                + getUserId(context) + Constans.BARRAGE_SPLITE_REGEX
                + DateUtils.getCurrentYYMMDD();
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(Context context, LoginEntity loginEntity) {
        // Each field is copied from loginEntity.data, so a null data object throws
        // NullPointerException before any key is written. The login flag, level and amounts are
        // not set here.
        SPUtil.setString(context, SP_USER_NAME, loginEntity.data.nickname);
        SPUtil.setString(context, SP_USER_PORTRAIT, loginEntity.data.avatarPic);
        // Appending "" turns the numeric id into a String, matching the string read in getUserId.
        SPUtil.setString(context, SP_USER_ID, loginEntity.data.userId + "");
        SPUtil.setString(context, SP_USER_UID, loginEntity.data.uid);
        SPUtil.setString(context, SP_USER_TOKEN, loginEntity.data.token);
    }

    public static boolean isUseWeChatSmallApp(Context context) {
        // Ignores the context and returns the application-level flag from
        // ApplicationEntrance.isSmallApp.
        return ApplicationEntrance.isSmallApp();
    }

    public static String getUserLoginPlatform(Context context) {
        return SPUtil.getString(context, SP_USER_LOGIN_PLATFORM);
    }

    public static void setUserLoginPlatform(Context context, String value) {
        SPUtil.setString(context, SP_USER_LOGIN_PLATFORM, value);
    }

    /**
     * 退出清理
     */
    public static void logout(Context context) {
        // Removes only the keys listed here. Device identifiers, the system UUID, the registration
        // market, stored URLs, certification values and most guide flags are not listed and
        // survive sign-out. A new per-user key is cleared on logout only if it is added to this
        // list.
        SPUtil.remove(context,
                SP_USER_TOKEN,
                SP_USER_ID,
                SP_USER_NAME,
                SP_USER_MOBILE,
                SP_USER_PORTRAIT,
                SP_USER_AMOUNT,
                SP_HASLOGIN,
                SP_MARQUEE_CONTENT,
                SP_HOME_MARQUEE,
                SP_RECHARGE_MARQUEE,
                SP_DOLL_MARQUEE,
                SP_ADMIN,
                SP_FORBIDEM_MSG,
                SP_USER_TREATY,
                SP_IDENTITY_STATUS,
                SP_SHOW_COMPLETE_INFO_DIALOG,
                SP_SHOW_VOICE,
                SP_REGISTER_NET_EASY_IM,
                SP_SHOW_CHAT_MODULE,
                SP_MUST_TREATY,
                SP_MUST_TREATY_ACTIVE,
                SP_SHOULD_SHOW_TREATY_REWARD_DIALOG,
                SP_USER_LOGIN_PLATFORM,
                SP_USER_TEST_SHOW_NEW_USER_CONTRACT,
                SP_USER_ALREADY_SHOW_ALL_TAB,
                SP_USER_LEVEL,
                SP_USER_RECHARGE_AMOUNT,
                SP_USER_REGISTER_VERSION_NAME,
                SP_USER_CATCHED_COUNT,
                SP_USER_SYSTEM_NOTICE_COUNT,

                SP_KEY_PUSH_GUIDE_ROOM_LIST_SWITCH,
                SP_KEY_PUSH_GUIDE_GRAB_ROOM_SWITCH,
                SP_KEY_PUSH_PLAYED,
                SP_KEY_PUSH_PLAYED_COUNT

        );
        JRTTUtils.clearSchemeWeChatPayFailedOrder();
    }

    public static boolean isSpecialRole(String roleName, String role) {
        // Tests by substring, not equality: roleName "admin,depot" with role "depot" returns true,
        // and so would "superadmin" with "admin". A null or empty roleName returns false before
        // contains is called.
        return !TextUtils.isEmpty(roleName) && roleName.contains(role);
    }


    /**
     * 获取用户等级
     *
     * @return
     */
    public static String getUserLevelStr() {
        // Reads the level through the application instance, so no context argument is needed.
        Context context = ApplicationEntrance.getInstance();
        int level = UserUtils.getUserLevel(context);
        if (level > 0) {
            // Level 3 gives "V3"; level 0 or a negative level gives an empty string.
            return "V" + level;
        }
        return "";
    }

    /**
     * 普通等级用户图片显示的Id
     *
     * @param level
     * @return
     */
    public static int getUserLogo(int level) {
        // Levels 1 through 10 each map to their own badge; 0, negatives and anything above 10 fall
        // through to R.drawable.trans.
        if (level > 0) {
            if (level == 1) {
                return R.drawable.user_level_v1;
            }
            if (level == 2) {
                return R.drawable.user_level_v2;
            }
            if (level == 3) {
                return R.drawable.user_level_v3;
            }
            if (level == 4) {
                return R.drawable.user_level_v4;
            }
            if (level == 5) {
                return R.drawable.user_level_v5;
            }
            if (level == 6) {
                return R.drawable.user_level_v6;
            }
            if (level == 7) {
                return R.drawable.user_level_v7;
            }
            if (level == 8) {
                return R.drawable.user_level_v8;
            }
            if (level == 9) {
                return R.drawable.user_level_v9;
            }
            if (level == 10) {
                return R.drawable.user_level_v10;
            }
        }
        return R.drawable.trans;
    }

    public static final int USER_OPEN_HIGH_ANIM = 0;

    /**
     * These level numbers 1 to 10 match the cases the drawable helpers handle. USER_LEVEL_HIGH is
     * 0, which every helper maps to its fallback.
     */
    public static final int USER_LEVEL_HIGH = 0;
    public static final int USER_LEVEL_HIGH_LV1 = 1;
    public static final int USER_LEVEL_HIGH_LV2 = 2;
    public static final int USER_LEVEL_HIGH_LV3 = 3;
    public static final int USER_LEVEL_HIGH_LV4 = 4;
    public static final int USER_LEVEL_HIGH_LV5 = 5;
    public static final int USER_LEVEL_HIGH_LV6 = 6;
    public static final int USER_LEVEL_HIGH_LV7 = 7;
    public static final int USER_LEVEL_HIGH_LV8 = 8;
    public static final int USER_LEVEL_HIGH_LV9 = 9;
    public static final int USER_LEVEL_HIGH_LV10 = 10;

    /**
     * 高级等级圆圈背景
     *
     * @param level 等级
     * @return 图片Id
     */
    public static int getUserHighLevelDrawable(int level) {
        // Same 1-to-10 mapping as getUserLogo, but any other level falls back to
        // R.drawable.user_level_v_bg instead of trans.
        if (level > 0) {
            if (level == 1) {
                return R.drawable.user_level_v1_bg;
            }
            if (level == 2) {
                return R.drawable.user_level_v2_bg;
            }
            if (level == 3) {
                return R.drawable.user_level_v3_bg;
            }
            if (level == 4) {
                return R.drawable.user_level_v4_bg;
            }
            if (level == 5) {
                return R.drawable.user_level_v5_bg;
            }
            if (level == 6) {
                return R.drawable.user_level_v6_bg;
            }
            if (level == 7) {
                return R.drawable.user_level_v7_bg;
            }
            if (level == 8) {
                return R.drawable.user_level_v8_bg;
            }
            if (level == 9) {
                return R.drawable.user_level_v9_bg;
            }
            if (level == 10) {
                return R.drawable.user_level_v10_bg;
            }
        }
        return R.drawable.user_level_v_bg;
    }

    /**
     * 用户header背景
     *
     * @param level
     * @return
     */
    public static int getUserHeaderBg(int level) {
        // Starts at level 2, so level 1, 0, negatives and levels above 10 all get
        // R.drawable.trans, and a level-1 user shows no header background.
        if (level > 1) {
            if (level == 2) {
                return R.drawable.user_header_lv2_bg;
            }
            if (level == 3) {
                return R.drawable.user_header_lv3_bg;
            }
            if (level == 4) {
                return R.drawable.user_header_lv4_bg;
            }
            if (level == 5) {
                return R.drawable.user_header_lv5_bg;
            }
            if (level == 6) {
                return R.drawable.user_header_lv6_bg;
            }
            if (level == 7) {
                return R.drawable.user_header_lv7_bg;
            }
            if (level == 8) {
                return R.drawable.user_header_lv8_bg;
            }
            if (level == 9) {
                return R.drawable.user_header_lv9_bg;
            }
            if (level == 10) {
                return R.drawable.user_header_lv10_bg;
            }
        }
        return R.drawable.trans;
    }

    /**
     * 用户名称太长，截取，加省略号
     *
     * @param name
     * @return
     */
    public static String getShowUserName(String name) {
        // Uses 8 as the default limit and delegates to the two-argument form.
        return getShowUserName(name, 8);
    }

    public static String getShowUserName(String name, int maxLength) {
        // Truncation is done by NumberUtils.getStartStr with "…" as the suffix; maxLength is
        // passed through unchanged.
        return NumberUtils.getStartStr(name, maxLength, "…");
    }

    public static void setUserHeadClick(View view, String userId) {
        // Returns without changes for a null view or an empty userId, so any listener already on
        // the view stays.
        if (view == null || StringUtil.isEmpty(userId)) {
            return;
        }
        // Only admin or depot users get the handler; for everyone else the view is left as it is.
        if (UserUtils.isAdmin(view.getContext()) || UserUtils.isDepot(view.getContext())) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Opens ForbidemActivity with the target id under the extra "userId"; the
                    // receiving screen must read that exact key.
                    Intent intent = new Intent(view.getContext(), ForbidemActivity.class);
                    intent.putExtra("userId", userId);
                    view.getContext().startActivity(intent);
                    // Returning false leaves the long press unconsumed, so the view's own touch
                    // handling is not stopped by this listener.
                    return false;
                }
            });
        }
    }

    /**
     * Picks the new invite link when SP_KEY_INVITE_URL_SWITCH is true, else the older stored link.
     * When nothing is stored, each branch supplies its own Constans fallback through
     * ConvertUtil.NVL.
     */
    public static String getInviteUrl(Context context) {
        //采用新邀请链接
        if(SPUtil.getBoolean(context , SP_KEY_INVITE_URL_SWITCH,false)){
            return  ConvertUtil.NVL(SPUtil.getString(context , SP_INVITATION_URL_NEW), Constans.URL_INVITE_NEW_URL);
        }
        else{
            return  ConvertUtil.NVL(getInvitationUrl(context), Constans.INVITATION_URL);
        }
    }

    /**
     * getInviteUrl reads this flag with a default of false, so the older link applies until the
     * flag is saved as true.
     */
    public static final String SP_KEY_INVITE_URL_SWITCH = "SP_KEY_INVITE_URL_SWITCH";

    public static String getKeyAppendUserID(String key) {
        // Scopes a key to the current user as key, separator, user id, so two users on one device
        // keep separate values under the same base key.
        return key + Constans.BARRAGE_SPLITE_REGEX + UserUtils.getUserId(ApplicationEntrance.getInstance());
    }

    public static boolean noRecharge(Context context) {
        // True only if both the recharge total and the level are 0; a user with level 1 and no
        // recharge total counts as having recharged.
        return getUserRechargeAmount(context) == 0 && getUserLevel(context) == 0;
    }

    public static boolean isSameDay(Context context, String key, boolean isSave) {
        // Works as a once-per-day gate per user, returning true when the user-scoped key already
        // holds today's date. With isSave true, the first call of a day stores the date and
        // returns false, and later calls that day return true. With isSave false, nothing is
        // written and the method keeps returning false.
        String todayStr = DateUtils.getCurrentYYMMDD();
        // TextUtils.equals accepts a null stored value, so a first-ever call compares null with
        // today and simply misses.
        if (TextUtils.equals(SPUtil.getString(context, getKeyAppendUserID(key)), todayStr)) {
            return true;
        }
        if (isSave) {
            // Written only on a miss, so the stored date always holds the most recent day a save
            // was requested.
            SPUtil.setString(context, getKeyAppendUserID(key), todayStr);
        }
        return false;
    }

    // 固定返回 2
    public static int getScreenRecord(Context context) {
        return 2;
    }





    /**
     * Public keys with no accessors in this class. SP_USER_TEST_SHOW_NEW_USER_CONTRACT and
     * SP_USER_ALREADY_SHOW_ALL_TAB are removed by logout, while the teen-mode and cant-play keys
     * are not.
     */
    public static final String SP_USER_OPEN_TEEN_MODE = "SP_OPEN_TEEN_MODE";

    public static final String SP_USER_CANT_PLAY = "SP_USER_CANT_PLAY";

    public static final String SP_USER_TEST_SHOW_NEW_USER_CONTRACT = "SP_USER_TEST_SHOW_NEW_USER_CONTRACT";
    public static final String SP_USER_ALREADY_SHOW_ALL_TAB = "SP_USER_ALREADY_SHOW_ALL_TAB";

    /**
     * These four private keys have no accessors here and are used only by logout, which removes
     * them.
     */
    private static final String SP_SHOW_COMPLETE_INFO_DIALOG = "sp_key_message_show_complete_info_dialog";
    private static final String SP_MUST_TREATY = "must_treaty";
    private static final String SP_MUST_TREATY_ACTIVE = "must_treaty_active";
    private static final String SP_SHOULD_SHOW_TREATY_REWARD_DIALOG = "should_show_treaty_reward";


    /**
     * Private, so only logout refers to it here; it is removed on sign-out along with
     * SP_USER_SYSTEM_NOTICE_COUNT.
     */
    private static final String SP_USER_CATCHED_COUNT = "user_catched_count";
    public static final String SP_USER_SYSTEM_NOTICE_COUNT = "SP_USER_system_notice_count";

    public static final String SP_VIDEO_PANO_APPID = "SP_VIDEO_PANO_APPID";
    public static final String SP_VIDEO_ZG_APPID = "SP_VIDEO_ZG_APPID";

    /**
     * Public, so other classes can read the token straight from SPUtil with this key. saveUserInfo
     * and getUserToken use it above this declaration, which Java allows for static fields
     * referenced inside methods.
     */
    public static final String SP_USER_TOKEN = "sp_user_token";

    /**
     * Set and read through the login-platform accessors and removed by logout.
     */
    private static final String SP_USER_LOGIN_PLATFORM = "sp_user_login_platform";

    public static final String SP_USER_PUSH_GET = "SP_USER_PUSH_GET";
    public static final String SP_USER_RECOMMEND_ZFB = "SP_USER_RECOMMEND_ZFB";
    public static final String SP_USER_PUSH_ACTIVITY = "SP_USER_PUSH_ACTIVITY";
    public static final String SP_USER_PUSH_MESSAGE = "SP_USER_PUSH_MESSAGE";

    public static final String SP_USER_CHARGE_WEB_URL = "SP_USER_CHARGE_WEB_URL";
    public static final String SP_USER_ROOM_SENSITIVE_URL = "SP_USER_ROOM_SENSITIVE_URL";
    public static final String SP_USER_URL_ADDRESS = "SP_USER_URL_ADDRESS";

    /**
     * Not in logout's list, so it keeps recording a past login after sign-out.
     */
    public static final String SP_USER_HAS_LOGIN_BEFORE = "SP_USER_HAS_LOGIN_BEFORE";//是否在该设备上登录过

    public static final String SP_I_PUSH_LIMIT_TIME = "SP_I_PUSH_LIMIT_TIME";
}
