/*
 * Keeps process-wide state for the current recharge flow in one shared instance: where the flow
 * was opened from, the chosen card, config and pay method, and state used to offer coupons after a
 * user backs out. onStateStart resets the per-order fields and logs the start through
 * UserServerAPI. onStartRecharge records a point source string, and onLogRecharge later uses it to
 * decide whether to request scene coupons, then clears it. Coupons are fetched by
 * onRequestNewCoupon and shown as a dialog over the top activity; that dialog's tag 1 button posts
 * a RoomRechargeEvent. checkInRoom repeats that request once, when lackCoinType holds "1".
 */
package caltetra.com.coinparty.modular.user.bean;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.base.ComParamDlgBack;
import caltetra.com.coinparty.bean.CouponSceneBean;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.JRTTUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.MMCommUtils;
import caltetra.com.coinparty.modular.grabdoll.event.RoomRechargeEvent;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.utils.CouponUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值来源
 */

public class RechargeSourceBean {


    public static final int HOME_TOP_BALANCE = 0;//首页根据 0, 1,2G
    public static final int HOME_TOP_RE_BANNER = 1;//首页余额Banner
    public static final int HOME_TOP_DAILY_REBANNER = 2;//每日任务banner
    public static final int HOME_BOTTOM_ICON = 3;//底部充值icon
    public static final int FIRST_HOME_POP = 4;//首页首次弹窗
    public static final int DAILY_POP = 5;//每日首次进入弹窗
    public static final int GIFT_POP = 6;//礼物未解锁弹窗
    public static final int ACT_POP = 7;//活动弹窗
    public static final int FIRST_BALANCE_POP = 8;//首页banner下方自动弹窗
    public static final int POP = 9;//有返回弹窗

    public static final int DOZER_BANNER = 10;//推币币不足	room	banner
    public static final int DEVIL_BANNER = 11;//魔法师币不足	room	banner
    public static final int CLAW_BANNER = 12;//抓取币不足	room	banner
    public static final int RETASK_GO = 13;//每日收徒-去邀请
    public static final int RETASK_GET = 14;//每日收徒-去领取
    public static final int TASK_ADVANCE_GO = 15;//进阶任务-去邀请
    public static final int TASK_ADVANCE_GET = 16;//进阶任务-去领取
    public static final int POLYCOINBEAST = 17;//综合商城
    public static final int USER_VIP = 18;//我的贵宾
    public static final int USER_BALANCE = 19;//我的余额
    public static final int USER_CARD = 20;//我的卡券
    public static final int DOZER_ROOM = 21;//推币币不足	room
    public static final int DOZER_ROOM_ADVANCE = 22;//推币币不足	room	more
    public static final int DEVIL_ROOM = 23;//魔法师币不足	room
    public static final int CLAW_ROOM = 24;//抓取币不足	room
    public static final int DOZER_ROOM_OVER = 25;//回到推币机加币挽留弹窗
    public static final int SOURCE_FIRE_ROOM = 26;//炎魔房间充值（炎魔不足）
    public static final int SOURCE_STONE_ROOM = 27;//石灵房间充值（石灵不足）
    public static final int ARCADE_BANNER = 28;//海盗航海王页面轮播充值
    public static final int DOZER_ROOM_DAILY= 29;//新推币房间	推币房币不足导致停止游戏后弹窗内充值
    public static final int HOME_BANNER = 30;//首页轮播充值
    public static final int HOME_EMAIL = 31;//首页邮箱邮件	弹窗或icon
    public static final int DOZER_ROOM_ALLPLAY = 32;//推币房币不足	房间	all play状态触发
    public static final int DOZER_ROOM_ALLPLAY_NEXT = 33;//推币房币不足	房间	all play状态触发	下一次all play

    /**
     * Created eagerly, so every screen that starts a recharge reads and writes the same fields.
     */
    private static RechargeSourceBean sourceBean = new RechargeSourceBean();
    /**
     * Set by onStartRecharge and reset to an empty string by onLogRecharge. A leading "5" or "6"
     * selects the coupon path in checkCouponOpt.
     */
    public String pointSource = null; //点位

    public static final int STATE_START = 0; //开始
    public static final int STATE_CREATE_ORDER = 1; //订单
    public static final int STATE_PAY_SUC = 2; //成功
    /**
     * Set once checkInRoom fires its request and never cleared here, so that request happens at
     * most once per instance.
     */
    private boolean hasCheckInRoom;

    public long cardId;
    public int cyclicalFlag = -1;
    public long rechargeConfigId;

    public int payMethod;

    /**
     * Stays POP (9) until onStateStart sets a real source.
     */
    public int rechargeSource = POP;

    public int clickNoRechargeStatus;
    /**
     * Accumulates comma-prefixed codes: for example, "" becomes ",2", then ",2,3". It is cleared
     * only after a non-empty coupon response.
     */
    public String lackCoinType = "";

    private RechargeSourceBean() {

    }

    public static RechargeSourceBean getInstance() {
        return sourceBean;
    }

    /**
     * 再创建订单之前

     * @param source
     */
    public void onStateStart(int source) {
        // Fields from the previous order are cleared before the instance is passed to the
        // STATE_START log call.
        rechargeSource = source;
        cardId = 0;
        cyclicalFlag = -1;
        rechargeConfigId = 0;
        payMethod = 0;
        UserServerAPI.logRechargePoint(ApplicationEntrance.getInstance(), sourceBean, STATE_START);
    }

    /**
     * 支付成功
     */
    public void onRechargeSuc(boolean sendToFirebase, int bkActId, double rechargeMoney, final long ticketId) {
        // Only logs and reports the order through JRTTUtils, passing ticketId and the amount as
        // strings; sendToFirebase and bkActId are not read.
        Log.e("Pay check", "onRechargeSuc");
        JRTTUtils.checkJRTTReport("orders", String.valueOf(ticketId), String.valueOf(rechargeMoney),true);
    }

    public void onStartRecharge(String pSource) {
        pointSource = pSource;
    }

    /**
     * The coupon check runs first because it reads pointSource. Clearing it afterwards keeps a
     * later call from repeating the check for the same source.
     */
    public void onLogRecharge(boolean sendToFirebase, int bkActId) {
        checkCouponOpt(sendToFirebase, bkActId);
        pointSource = "";
    }

    //第一步,点击了"否",有新的优惠券
    //第二步,进房间请求结果有"1"
    //则弹出优惠券弹窗
    private void checkCouponOpt(boolean sendToFirebase, int bkActId) {
        // Runs only when a source was recorded, sendToFirebase is false and bkActId is 0. For
        // example, pointSource "51" with lackCoinType "" turns it into ",2" and requests coupons,
        // while "61" appends ",3". Any other prefix sets clickNoRechargeStatus to 1 but requests
        // nothing.
        if (!TextUtils.isEmpty(pointSource) && !sendToFirebase && bkActId == 0) {
            boolean isStage5 = pointSource.startsWith("5") || pointSource.startsWith("6");
            boolean hasCard = isStage5;
            clickNoRechargeStatus = 1;
            Log.v("checkCouponOpt", "checkCouponOpt====" + pointSource + "====" + bkActId + "===" + lackCoinType);
            if (hasCard) {
                // The contains checks keep a code from being appended twice, but the request below
                // still runs every time this branch is reached.
                if (pointSource.startsWith("5") && !lackCoinType.contains("2")) {
                    lackCoinType = lackCoinType + ",2";
                } else if (pointSource.startsWith("6") && !lackCoinType.contains("3")) {
                    lackCoinType = lackCoinType + ",3";
                }
                onRequestNewCoupon();
            }
        }
    }

    private void onRequestNewCoupon() {
        // The top activity is captured before the async call. The response is dropped if that
        // activity can no longer be used, the response is null, or its card list is empty.
        final Activity topAct = AppManager.getTopActivity();
        UserServerAPI.cardCheckList("1", "3", new BaseSubscribe<CouponSceneBean>() {
            @Override
            public void onSucceeded(CouponSceneBean resp) {
                if (resp == null || !ActivityUtils.checkCanUse(topAct) || ListUtils.isEmpty(resp.cardList)) {
                    return;
                }
                // State is cleared only on a usable response, so an empty or failed one leaves
                // lackCoinType for later checks such as checkInRoom.
                lackCoinType = "";
                clickNoRechargeStatus = 0;
                CouponUtils.setSceneCardTime(resp.cardList, resp.receiveEndTime);
                String showTxt = ConvertUtil.NVL(resp.tooltip, "null");
                // The packed params use "@#" to separate receiveType, text and giveSceneId. Any
                // "@#" inside the tooltip is turned into a newline first, so it can't be read as a
                // separator.
                showTxt = showTxt.replaceAll("@#", "\n");
                String showParams = resp.receiveType + "@#" + showTxt + "@#" + resp.giveSceneId;
                ComParamDlgBack backObj = new ComParamDlgBack(showParams) {
                    @Override
                    public void onBtnMMBack(Dialog dialog, View view, int tag) {
                        // Only tag 1 posts a RoomRechargeEvent on the default EventBus; other tags
                        // do nothing.
                        if (tag == 1) {
                            EventBus.getDefault().post(new RoomRechargeEvent());
                        }
                    }
                };
                boolean isLandCase = MMCommUtils.isLandAct(topAct);
                CouponUtils.showGotCouponDialog(topAct, resp.cardList, null, 0, 1, isLandCase, backObj);
            }

            // A failed request leaves every field unchanged.
            @Override
            public void onFailed(HttpParamsResultBean<CouponSceneBean> baseHttpResponse) {
            }
        });
    }

    public void checkInRoom() {
        if (!hasCheckInRoom && lackCoinType.contains("1")) {
            hasCheckInRoom = true;
            onRequestNewCoupon();
        }
    }

}
