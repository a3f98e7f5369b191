/*
 * Integer result codes for a per-user extended result; EventSendUtil compares entity.result
 * against FORBIDEM_UPDATE to decide between refreshing the current user's profile and posting a
 * PersonExtendEvent.
 */
package caltetra.com.coinparty.modular.mpush.coreoption;

/**
 * Plain int constants, not a Java enum, so values can repeat: 4 and 6 each have two names, and the
 * name that applies depends on where the code is handled.
 */
public class PersonExtendResultEnum {

    //1，系统错误
    public static final int SYSTEM_ERROR = 1;
    //2,禁止抓娃娃 更新用户信息
    public static final int FORBIDEM_UPDATE = 2;
    //3,卡已过期
    public static final int CARD_EXPIRED = 3;
    //4,推币送礼
    public static final int OPTION_PUSH_COIN_GIVE_MACHINE = 4;
    //4,NIM音频消息检测通过
    public static final int NIM_AUDIO_MSG_CHECK_SUS = 4;
    //5,NIM音频消息检测失败
    public static final int NIM_AUDIO_MSG_CHECK_FAIL = 5;
    //6,恶魔城游戏结果
    public static final int OPTION_DEVIL_GAME = 6;

    //10, 不更新用户数据的提示消息
    public static final int RESULT_COMMON_PERSON_TIP = 10;


    ///////////////推币广播所用标记///////////////////
    //6, 推币赠机邀请
    public static final int RESULT_PUSH_GIVE_MACHINE_INVITE = 6;
    //7,推币赠机拒绝
    public static final int RESULT_PUSH_GIVE_MACHINE_REFUSE = 7;
    //8,推币赠机接受
    public static final int RESULT_PUSH_GIVE_MACHINE_ACCEPT = 8;
    //9,刷新金币
    public static final int RESULT_REFRESH_GET_COIN = 9;

    //17.在线奖励通知
    public static final int RESULT_PUSH_ONLINE_REWARD = 17;
    /////////////////////////////////////////////////////////////////////////////////////

    //12,趣玩充值成功
    public static final int RESULT_FUN_PLAYING_RECHARGE_SUC = 12;

}
