/*
 * App-wide settings: build flags, ad channel names, server addresses set in a static initializer,
 * H5 page URLs built from them, storage directories, file paths and formats. Java runs static
 * initializers in textual order, so the upload directories read isDebug while it is false, and the
 * static block fills BASE_H5_URL and BASE_URL before the later URL fields concatenate them. Moving
 * those URL fields above the block would build them from null. Class loading also reads stored
 * preferences through ApplicationEntrance.getInstance().
 */
package caltetra.com.coinparty.common.config;

import com.umeng.commonsdk.UMConfigure;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class Constans {

    public static final String BUILD_TYPE_UAT = "debug_uat";
    public static final String BUNDLE_ALL = "bundle_all";
    public static final String BUNDLE_FROM_WHERE = "fromWhere";
    public static final int BOUNDS_RATE = 11;// 磁铁规则下，抓取报文大于1，服务器返回抓取时长乘以倍率，确定前端抓取动画时长

    //     true为开发模式，false为生产环境
    public static boolean isDebug = false;
    public static final boolean HK_VERSION = false;
    public static final boolean DEBUG_AD = false;
    public static final String PARAMETER_USER_ID = "userId";
    public static final String PARAMETER_ROOM_ID = "roomId";
    public static final String ECHAT_KEY = "YOUR_ECHAT_KEY";
    public static final String ECHAT_SECRET = "YOUR_ECHAT_SECRET";

    //巨量引擎
    public static boolean JRTT_SDK = false;
    public static String JRTT_CHANNEL = "dwsjjrtt";
    //ks信息流
    public static boolean KS_SDK = false;
    public static String KS_CHANNEL = "dwsjcljx";
    //gdt广点通
    public static boolean GDT_SDK = false;
    public static String GDT_CHANNEL = "dwsjgdt";

    /**
     * Both branches return 1, so the result does not depend on isDebug.
     */
    public static int supportMobileQuickLogin() {
        if(Constans.isDebug){
            return 1;
        }else {
            return 1;
        }
    }

    //    false 为生产环境
    public static String UPLOAD_DIR = isDebug ? "debug_uat/android/" : "online/android/";
    public static String REPAIR_DIR = isDebug ? "debug_uat/repair/" : "online/repair/";
    public static String UPLOAD_LOG_DIR = isDebug ? "debug_uat/connlog/android/" : "online/connlog/android/";
    public static String UPLOAD_MOMENTS_VIDEO_DIR = isDebug ? "debug_uat/group/" : "online/group/";
    public static String UPLOAD_PIC_CHECK_DIR = isDebug ? "debug_uat/check/android/" : "online/check/android/";

    public static String DEFAULT_CHANNEL = "offical";

    public static String BASE_URL;
    public static String TCP_URL;
    public static String WECHAT_PUBLIC_ID;
    public static String MPUSH_PUBLIC_KEY;
    public static String BASE_LOCAL_URL;
    public static String BASE_H5_URL;
    public static String LIPSTICK_URL;
    public static String SERVER_SHUT_DOWN_CHECK_URL;

    static {
        // 读取调试开关，结果不使用，始终为生产环境
        SPUtil.getBoolean(ApplicationEntrance.getInstance(), "DEBUG_SWITCH_BASE_URL", true);
        isDebug = false;

        BASE_URL = "https://m.gameserver.example/";
        TCP_URL = "https://alloc.gameserver.example/";
        WECHAT_PUBLIC_ID = "YOUR_WECHAT_APP_ID";
        MPUSH_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCl0J6xAFwaSS5EHgxTpceWdcmBXUSWJd50BqSTY7htPs1Ae75FcHSVB4jb0zxWmask68cHaG8yUf0AFgJbKpKTbp9hzTfrpeJ7die5E/SRT6H/m+0wGqVMRuEYlNk2S5KhvmUlfkuanM4LUu28ghj3Hyc4FOuQWUXW7O1AgeHiwwIDAQAB";

        BASE_LOCAL_URL = "https://wechat.gameserver.example";
        BASE_H5_URL = "https://wechat.gameserver.example";
        LIPSTICK_URL = "https://static.gameserver.example/product/lipstick/";

        SERVER_SHUT_DOWN_CHECK_URL = "http://c.gameserver.example/system/stop";
        // Assigns APP_TYPE above its declaration. The later declaration has no initializer, so the
        // value 0 stays.
        APP_TYPE = 0;
    }

    public static final int APPLY_TYPE = 1;


    /**
     * App logging is switched off unconditionally, while Umeng logging follows isDebug.
     */
    public static void initDebug() {
        Log.isLog = false;
        UMConfigure.setLogEnabled(isDebug);
    }

    public static String COMMON_PROBLEM_URL = BASE_H5_URL + "/GoldCarnival/links/FAQ/";
    public static String INVITATION_URL = BASE_H5_URL + "/GoldCarnival/links/invitationBase/";
    public static String HTML_USER_PRIVACY_POLICY = BASE_H5_URL + "/GoldCarnival/links/aboutUs/privacyPolicy.html";
    public static String HTML_PUSH_POOL_RULE = BASE_H5_URL + "/GoldCarnival/links/jackpot_rules";
    public static String PROTOCOL_CHILD_ADDRESS_URL = BASE_H5_URL + "/GoldCarnival/links/aboutUs/child_agreement.html";
    public static String PROTOCOL_ADDRESS_URL = BASE_H5_URL + "/GoldCarnival/links/aboutUs/agreement.html";

    public static String Certification_ADDRESS_URL = BASE_H5_URL + "/GoldCarnival/links/Certification";
    public static String Certification_ADDRESS_URL_PHONE = BASE_H5_URL + "/GoldCarnival/links/Certification_phone";
    public static String Certification_ADDRESS_URL_RECHARGE = BASE_H5_URL + "/GoldCarnival/links/Certification_set";
    public static String Certification_Active_ADDRESS_URL = BASE_H5_URL + "/GoldCarnival/links/Certification_again";

    public static String URL_DEVIL_RULES = BASE_H5_URL + "/GoldCarnival/links/devil_rules/";
    public static String URL_INVITE_NEW_URL = BASE_H5_URL + "/GoldCarnival/links/invitationActivity";
    public static String URL_ONLINE_SERVICE = BASE_H5_URL + "/GoldCarnival/links/service";
    public static String URL_FUN_PLAYING_RULE = BASE_H5_URL + "/GoldCarnival/links/super_play_rules/";
    public static String URL_PUSH_CHALLENGE = BASE_H5_URL + "/GoldCarnival/links/push_challenge/";

    public static String WECHAT_REDIRECT_URI = BASE_LOCAL_URL;

    public static String BUCKET_NAME = "wawaccvideo";
    /**
     * BASE_URL ends with "/", so these paths have no leading slash.
     */
    public static String OSS_CALLBACK = BASE_URL + "api/grap/replay/upload/callback/jsonp";
    public static String OSS_CALLBACK_DEVIL_PIC = BASE_URL + "app/sports/arcade/img/settle/upload/callback/jsonp";
    /**
     * Uses the stored endpoint when it is non-empty, otherwise the Shanghai default; the stored
     * value is read twice.
     */
    public static String OSS_ENDPOINT = (!UserUtils.getOssEndPoint(ApplicationEntrance.getInstance()).isEmpty())
            ? UserUtils.getOssEndPoint(ApplicationEntrance.getInstance())
            : "http://oss-cn-shanghai.aliyuncs.com";


    public static String SCHEMA_QQ_START = "mqqwpa://im/chat?chat_type=wpa&uin={qq}&version=1";
    /**
     * The brace tokens are literal text here; nothing in this class substitutes them.
     */
    public static String SHARE_WECHAT_PUBLIC_URL = "https://open.weixin.qq.com/connect/oauth2/authorize?appid={wechatShareId}&redirect_uri={redirectUri}/api/user/weblogin/wechat/merchant/jsonp&response_type=code&scope=snsapi_userinfo&state={market}#wechat_redirect";


    public static String TEMP_RECORDID = "temp_id";

    public static int APP_TYPE;

    public static String IMAGE_FILE_PATH = "/wawa";

    public static String IMAGE_FILE_PATH_COMPRESS = "/compress";

    public static String LOG_FILE_PATH = "/catchdoll/log/";

    public static String CROP_IAMGE_FILE_PATH = "/catchdoll/cropimage/";

    public static String BARRAGE_SPLITE_REGEX = "@#";

    public static String TIME_REGEX_ALL = "yyyy-MM-dd HH:mm:ss";

    public static String BAIDU_IP = "www.baidu.com";
    public static String SERVER_PROTOCOL_URL_PRODUCT = "203.0.113.10:30000";
    public static String SERVER_PROTOCOL_URL;

    public static int HTTP_CONNECT_TIMEOUT = 10 * 1000;

    public static String HTML_PHONE_PERMISSION_RULE = "https://wechat.gameserver.example/GoldCarnival/links/phone/";
    public static String HTML_CAMERA_PERMISSION_RULE = "https://wechat.gameserver.example/GoldCarnival/links/photo/";


}
