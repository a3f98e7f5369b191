/*
 * Defines integer codes for the screen or entry point where a recharge started, and keeps the
 * current code in the static field rechargeSource, which starts as RECHARGE_SOURCE_UNKNOWN.
 */
package caltetra.com.coinparty.modular.recharge.bean;

public class PayParamsBean {

    /**
     * A single value shared across the whole process, not one per purchase, so the screen that
     * sets it last decides what is read next. Nothing in this class resets it.
     */
    public static int rechargeSource = PayParamsBean.RECHARGE_SOURCE_UNKNOWN;


    /**
     * 大厅 wallet_click
     */
    public static final int RECHARGE_SOURCE_HOME = 1;

    /**
     * 大厅弹窗 及 带itemId
     */
    public static final int RECHARGE_SOURCE_FIRST_POP_HOME = 2;

    /**
     * 娃娃机 及 带itemId
     */
    public static final int RECHARGE_SOURCE_FIRST_POP_WAWA = 3;

    /**
     * push 及 带itemId
     */
    public static final int RECHARGE_SOURCE_FIRST_POP_PUSH = 4;

    /**
     * 个人中心 wallet_click
     */
    public static final int RECHARGE_SOURCE_CENTER = 5;

    /**
     * 每日必冲 大厅
     */
    public static final int RECHARGE_SOURCE_DAY_CHARGE_HOME = 6;

    /**
     * 每日必冲 娃娃机
     */
    public static final int RECHARGE_SOURCE_DAY_CHARGE_WAWA = 7;

    /**
     * 每日必冲 push
     */
    public static final int RECHARGE_SOURCE_DAY_CHARGE_PUSH = 8;

    /**
     * 娃娃机弹窗
     */
    public static final int RECHARGE_SOURCE_WAWA_ROOM = 9;

    /**
     * 活动H5界面
     */
    public static final int RECHARGE_SOURCE_ACTIVITY_H5 = 9;

    /**
     * push_room 房间
     */
    public static final int RECHARGE_SOURCE_PUSH_ROOM = 10;

    /**
     * 妖姬房间
     */
    public static final int RECHARGE_SOURCE_DEVIL_ROOM = 11;

    /**
     * 娃娃机预约排队弹窗
     */
    public static final int RECHARGE_SOURCE_POSH_TASK_ADVANCE = 12;

    /**
     * 周卡 (活动入口充值)
     */
    public static final int RECHARGE_SOURCE_HOME_POP_WEEK = 13;

    /**
     * 首页:charge/ (首页精品推荐-充值) 包含连续充值
     */
    public static final int RECHARGE_SOURCE_HOME_POP_RECHARGE = 14;

    /**
     *  任务礼包 成就任务中的充值
     */
    public static final int RECHARGE_SOURCE_TASK_RECHARGE = 15;

    /**
     * 低于周卡的活动入口
     */
    public static final int RECHARGE_SOURCE_ACTIVITY = 16;

    /**
     * Also the initial value of rechargeSource, which remains in place until some screen assigns a
     * source.
     */
    public static final int RECHARGE_SOURCE_UNKNOWN = 17;

}
