/*
 * Integer codes for the type byte of a room notice, as returned by RoomNotifyEntity.getType().
 * EventSendUtil acts itself only on MSG_ROOM_COMMENT_SWITCH (36) and MSG_CLEAR_ROOM_COMMENT (35),
 * filtering them by user level and registration market. Every other code is forwarded as a
 * RoomNotifyEvent for its subscribers to interpret. Codes from several games share this one set of
 * values.
 */
package caltetra.com.coinparty.modular.mpush.coreoption;

/**
 * A holder of int constants rather than an enum, so nothing keeps values unique: 4, 7, 8 and 44
 * each have two names here. Anyone adding a code has to check the existing values first.
 */
public class RoomNotifyResultEnum {

    /**
     * 1.游戏结束,即时结束
     */
    public static final int GAME_OVER = 1;

    /**
     * 2.游戏开始,N人伴随语
     */
    public static final int GAME_START = 2;

    /**
     * 3.弹幕伴随语
     */
    public static final int BARRAGE = 3;

    /**
     * 4.抓中伴随语，弹幕伴随语
     */
    public static final int CATCH_SUCCESS_BARRAGE = 4;

    /**
     * 5.进入房间，全员伴随语
     */
    public static final int ROOM_LOGIN =5;

    /**
     * 6.出房间，全员伴随语
     */
    public static final int ROOM_LOGOUT = 6;

    /**
     * 8.有人抓中，伴随语
     */
    public static final int ROOM_CATCHED = 8;

    /**
     * 8.恶魔城获胜奖励
     */
    public static final int NOTIFY_DEVIL_WIN_REWARD = 8;

    /**
     * 9.恶魔城击杀积分
     */
    public static final int NOTIFY_DEVIL_KILL_SCORE = 9;

    /**
     * 7.魔力彩球积分通知
     */
    public static final int NOTIFY_MAGIC_BALL_SCORE = 7;

    /**
     * 12.用户呼叫各触发后，全员伴随语
     */
    public static final int CALL_BARRAGE = 12;
    /**
     * 13.房间呼叫成功
     */
    public static final int ROOM_CALL_SUCCESS = 13;
    /**
     * 14.房间呼叫失败
     */
    public static final int ROOM_CALL_FAILED = 14;

    /**
     * 15.房间爆机失败
     */
    public static final int CATCH_FAILED_BARRAGE = 15;


    /**
     * 99.推币成功广播
     * */
    public static final int PUSH_COIN_SUCCESS = 99;
    /**
     * 100.房间刷新boss（老板）列表广播
     * */
    public static final int REFRESH_ROOM_BOSS_LIST = 100;
    /**
     * 101.机器修复完成
     */
    public static final int PUSH_COIN_FIX_COMPLETE=101;


    /**
     * 102.修理员即将到来
     */
    public static final int PUSH_COIN_FIXER_COMING=102;

    /**
     * 103.自动投入时机器正在修复中的通知
     */
    public static final int PUSH_COIN_MACHINE_AUTO_IN_FIX=103;

    /**
     * 104.房间奖池结束通知
     */
    public static final int PUSH_COIN_POOL_REWARD_END = 104;

    /**
     * 105.比倍结束展示通知
     */
    public static final int PUSH_COIN_LINK_REWARD_END = 105;

    /**
     * 120.推币禁止围观
     */
    public static final int PUSH_COIN_BAN_ONLOOKERS = 120;

    /**
     * 122.网娃展示在线奖池
     */
    public static final int WW_PUSH_ONLINE_POOL = 122;


    /**
     * 26.收到新的房间id
     */
    public static final int ONRECIVE_NEW_ROOMID = 26;
    /**
     * 27.刷新房间列表
     */
    public static final int REFRESH_ROOM_LIST = 27;
    /**
     * 17.操作扭蛋机:拨动
     */
    public static final int OPERATE_MACHINE = 17;
    /**
     * 4.操作扭蛋机反馈:继续操作
     */
    public static final int OPERATE_EGG_MACHINE_CONTINUE = 4;
    /**
     * 30.操作扭蛋机反馈：下机
     */
    public static final int OPERATE_EGG_MACHINE_DEPLAN = 30;
    /**
     * 28.操作扭蛋机反馈：没有更多的玩耍
     */
    public static final int OPERATE_EGG_MACHINE_NOMORE = 28;
    /**
     * 29.操作扭蛋机反馈：该机器正在被占用
     */
    public static final int OPERATE_EGG_MACHINE_PLAYING = 29;
    /**
     * 31.操作扭蛋机反馈：脱落的扭蛋需要摇一摇
     */
    public static final int OPERATE_EGG_MACHINE_SHAKE_BLACK = 31;
    /**
     * 22.用户弹出扭蛋成功的伴随语
     */
    public static final int CATCHED_DOLL_BARRAGE = 22;
    /**
     * 20.等级满足一定条件后的,弹幕自带伴随语
     */
    public static final int BARRAGE_LEVEL = 20;
    /**
     * 19.等级满足一定条件后的,进入房间,弹幕自带伴随语
     */
    public static final int ROOM_LOGIN_LEVEL = 19;
    /**
     * 18.等级满足一定条件后的,上机操作时,弹幕自带伴随语
     */
    public static final int ONLINE_LEVEL = 18;
    /**
     * 16.成为助力粉丝
     */
    public static final int BECOME_HELP_FANS = 16;


    /**
     * Codes 48 and 47 have no description. Like every code except 35 and 36, they reach
     * subscribers through EventSendUtil as a plain RoomNotifyEvent.
     */
    public static final int CATCH_FAILED_BARRAGE_US = 48;
    public static final int OPERATE_MACHINE_US = 47;

    /**
     * 21 has no description, and no other name in this class shares the value.
     */
    public static final int HOLD_BEGIN = 21;
    /**
     * 23.兑换娃娃消息
     */
    public static final int EXCHANGE_DOLL_MSG = 23;
    /**
     * 24.一元抽奖消息
     */
    public static final int YIYUAN_LOTTERY_MSG = 24;

    /**
     * 25.送娃娃消息广播
     */
    public static final int SEND_DOLL_MSG = 25;

    /**
     * 跑马灯开奖广播
     */
    public static final int RUN_MEETING_ROOM_NOTIFY_SETTLEMENT = 7;

    /**
     * 跑马灯开始广播
     */
    public static final int RUN_MEETING_ROOM_NOTIFY_BETS_START = 32;

    /**
     * 跑马灯结束广播
     */
    public static final int RUN_MEETING_ROOM_NOTIFY_BETS_END = 33;

    /**
     * 跑马灯下注广播
     */
    public static final int RUN_MEETING_ROOM_NOTIFY_BETS = 34;


    /**
     * 魔力彩球开始和退出标记
     */
    public static final int NOTIFY_MAGIC_BALL_PLAYER_START = 50;
    /**
     * Closing marker that pairs with NOTIFY_MAGIC_BALL_PLAYER_START (50).
     */
    public static final int NOTIFY_MAGIC_BALL_PLAYER_DEPLANE = 51;



    /**
     * 清除房间评论
     */
    public static final int MSG_CLEAR_ROOM_COMMENT = 35;

    /**
     * 52 has no description and is not read by EventSendUtil, so any meaning it carries lies with
     * the RoomNotifyEvent subscribers.
     */
    public static final int DATE_NEXT_DAY = 52;
    /**
     * 弹出更新dialog
     */
    public static final int SHOW_UPDATE_DIALOG = 37;

    //系统广播
    public static final int SYSTEM_NOTIFY = 38;
    //推币奖励开始和结束标记
    public static final int PUSH_COIN_REWARD_START = 39;
    /**
     * Pairs with PUSH_COIN_REWARD_START (39) as the end marker.
     */
    public static final int PUSH_COIN_REWARD_END = 40;

    /**
     * 系统提示踢出
     */
    public static final int SYSTEM_NOTIFY_KICK_OUT = 44;

    /**
     * 恶魔城开始和结束标记
     */
    public static final int NOTIFY_DEVIL_PLAYER_START = 42;//开始
    /**
     * Together with 42, brackets a devil game; the next value marks the game's end.
     */
    public static final int NOTIFY_DEVIL_PLAYER_DEPLANE = 43;//退出
    /**
     * 44 is also SYSTEM_NOTIFY_KICK_OUT, so a notice of type 44 equals both names when compared,
     * and the order of checks decides which one is handled.
     */
    public static final int NOTIFY_DEVIL_PLAYER_GAME_OVER = 44;//游戏结束

    //房间评论开关
    public static final int MSG_ROOM_COMMENT_SWITCH = 36;

    //宝石游戏开奖消息广播
    public static final int NOTIFY_GEM_PLAYER_START = 53;//开始
    /**
     * Quit marker that pairs with NOTIFY_GEM_PLAYER_START (53).
     */
    public static final int NOTIFY_GEM_PLAYER_DEPLANE = 54;//退出

    //钢镚牛牛开奖消息广播
    public static final int NOTIFY_COIN_COW_PLAYER_START = 55;//开始
    /**
     * Quit marker that pairs with NOTIFY_COIN_COW_PLAYER_START (55); 53 to 56 form two start and
     * quit pairs.
     */
    public static final int NOTIFY_COIN_COW_PLAYER_DEPLANE = 56;//退出
}
