package caltetra.com.coinparty.modular.user.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.ActivityDialogResultBean;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.CustomerUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.WebUtils;
import caltetra.com.coinparty.common.utils.WxUtils;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.main.game.halloween.HalloweenRoomListActivity;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomListAct;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.main.home.dialog.ActivityDialogParamsBean;
import caltetra.com.coinparty.main.home.dialog.HomeShowDialogUtils;
import caltetra.com.coinparty.main.task.center.TaskCenterActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.puzzle.PuzzleActivity;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.dealdetails.DealDetailsActivity;
import caltetra.com.coinparty.modular.user.exchange.UserExchangeIntegralAct;
import caltetra.com.coinparty.modular.user.guide.NewUserVideoPlayerAct;

/**
 * 路由跳转，具体规则形如：
 * Forward://RechargeConfig：充值页面
 */
public class IntentUtil {
    public static final String SCHEME_WECHAT = "weixin://";
    public static final String SCHEME = "Forward://";

    /**
     * Prefix of every route constant below; skipAction matches with String.contains, which is
     * case-sensitive, so a link must use this lowercase form to hit a route.
     */
    public static final String SCHEME_SUB = "forward://";

    /**
     * 充值地址
     */
    public static final String FORWARD_RECHARGE = SCHEME_SUB + "RechargeConfig";//充值

    /**
     * 签到
     */
    public static final String FORWARD_SIGN_IN = SCHEME_SUB + "HomePageSignIn";//签到

    /**
     * 任务
     */
    public static final String FORWARD_TASK_LIST = SCHEME_SUB + "TaskList";//任务

    /**
     * 推币机
     */
    public static final String FORWARD_PUSH_LIST = SCHEME_SUB + "PushList";//推币机

    /**
     * 挑战推
     */
    public static final String FORWARD_PUSH_CHALLENGE_START = SCHEME_SUB + "pushChallengeStart";//推币机挑战推

    /**
     * 抓娃娃
     */
    public static final String FORWARD_GRAB_LIST = SCHEME_SUB + "GrabList";

    /**
     * 金币明细
     */
    public static final String FORWARD_GOAL_DETAIL = SCHEME_SUB + "GoldDetail";

    /**
     * 积分明细
     */
    public static final String FORWARD_INTEGRAL_DETAIL = SCHEME_SUB + "BonusPointDetail";

    /**
     * 积分兑换
     */
    public static final String FORWARD_POINT_EXCHANGE = SCHEME_SUB + "BonusPointExchange";

    /**
     * 推币教程视频
     */
    public static final String FORWARD_PUSH_COIN_GUIDE = SCHEME_SUB + "PushCoinGuideVideo";

    /**
     * 常见问题
     */
    public static final String FORWARD_COMMON_PROBLEM = SCHEME_SUB + "CommonProblem";//常见问题

    /**
     * 活动列表
     */
    public static final String FORWARD_ACTIVITY_LIST = SCHEME_SUB + "ActivityList";

    /**
     * 系统消息
     */
    public static final String FORWARD_SYSTEM_MESSAGE = SCHEME_SUB + "SystemMessageCenter";//系统消息

    /**
     * 企业微信
     */
    public static final String FORWARD_QY_VIP = SCHEME_SUB + "VipWxQy";//企业微信

    /**
     * 恶魔房间列表
     */
    public static final String FORWARD_DEVIL_LIST = SCHEME_SUB + "DevilList";

    /**
     * 邀请好友
     */
    public static final String FORWARD_INVITE_FRIENDS = SCHEME_SUB + "InviteFriends";

    /**
     * 每日特惠
     */
    public static final String FORWARD_DAILY_GIFT_PAK_LIST = SCHEME_SUB + "DailyGiftPkgList";
    /**
     * 客服消息
     */
    public static final String FORWARD_ECHAT = SCHEME_SUB + "EchatPushMessage";
    /**
     * 幸运拼图，参数为拼图房间类型（RouterBean.puzzleRoomType）
     */
    public static final String FORWARD_LUCKY_PUZZLE = SCHEME_SUB + "LuckyPuzzle";

    /**
     * Dispatches one banner link. bannerBean must be non-null. The sign-in, devil list, daily
     * gift, activity list and challenge branches cast context to FragmentActivity or BaseActivity,
     * so a plain Context there throws ClassCastException. Pass isOtherAct true when context is not
     * an Activity, so the Intent carries NEW_TASK.
     */
    @SuppressLint("WrongConstant")
    public static void skipAction(Context context, BannerBean bannerBean, boolean isOtherAct) {
        // The Intent is built before the empty check; an empty link just returns with nothing
        // started.
        Intent intent = getAction(isOtherAct);
        if (TextUtils.isEmpty(bannerBean.bannerLinkUrl)) {
            return;
        }

        // The source-page extras are added only when rechargeSourcePage was set, for example by
        // fillRechargeSourcePageBean. recharge_page is then always "recharge_page_currency".
        if (bannerBean.bannerLinkUrl.contains(FORWARD_RECHARGE)) {
            intent.setClass(context, RechargeActivity.class);
            if (!TextUtils.isEmpty(bannerBean.rechargeSourcePage)) {
                intent.putExtra("recharge_page", "recharge_page_currency");
                intent.putExtra("recharge_sourcePage", bannerBean.rechargeSourcePage);
            }
        } else if (bannerBean.bannerLinkUrl.contains("forward://FeedbackProblem")) {
            // 意见反馈不做跳转
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_TASK_LIST)) {
            intent.setClass(context, TaskCenterActivity.class);
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_SIGN_IN)) {
            // The forced sign-in dialog needs all of these: sign flag equal to 1, cached home info
            // holding a sign model, and signStatus false. If any is missing, a tracking event is
            // sent and the task center opens. Neither path sets the Intent class, so the final
            // startActivity is skipped.
            int signEnable = UserUtils.getSignEnable(context);
            MainPageInfoEntity.DataBean mainInfoEntity = HomeDialogUtils.mMainInfoEntity;
            if (signEnable == 1 && mainInfoEntity != null && mainInfoEntity.userSignModel != null && !mainInfoEntity.userSignModel.signStatus) {
                //强制弹签到
                ActivityDialogParamsBean activityParams = new ActivityDialogParamsBean();
                activityParams.canShowSignDialog = true;
                activityParams.contentBean = new ActivityDialogResultBean();
                activityParams.contentBean.userSignModel = mainInfoEntity.userSignModel;
                HomeShowDialogUtils.showActivityDialog((FragmentActivity) context, activityParams);
            } else {
                BuriedPointUtils.index_top_task();
                TaskCenterActivity.start(context);
            }
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_PUSH_LIST)) {
            // Nothing opens when UserUtils reports game type 5 as hidden.
            if (UserUtils.isHideGameType(5, true)) {
                return;
            }
            // With no recorded push levels the graded room list opens directly; the method returns
            // because that start call launches its own screen.
            if (StringUtil.isEmpty(CommUtils.pushPlayLevel)) {
                LevelRoomListAct.start(context, false, 1);
                return;
            }

            // Example: pushPlayLevel "0,1", SP_KEY_PUSH_PLAYED false → room list at level 0. Flag
            // true and comPushJumpLevel 3 → room list at level 3. Flag true and comPushJumpLevel 0
            // → graded level list.
            boolean isFirstPushed = SPUtil.getBoolean(context, "SP_KEY_PUSH_PLAYED", false);
            if (!isFirstPushed && CommUtils.pushPlayLevel.contains(String.valueOf(0))) {//用户没有在新手厅内推过币
                intent.setClass(context, RoomListActivity.class);
                intent.putExtra("roomLevel", 0);
                intent.putExtra("bundle_all", 5);
            } else {
                int lastPlayLevel = CommUtils.comPushJumpLevel;
                if (lastPlayLevel > 0) {//去上次玩过的房间
                    intent.setClass(context, RoomListActivity.class);
                    intent.putExtra("roomLevel", CommUtils.comPushJumpLevel);
                    intent.putExtra("bundle_all", 5);
                } else {//跳分级房间列表
                    LevelRoomListAct.start(context, false, 1);
                    return;
                }
            }

        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_GRAB_LIST)) {
            // Game type 3 uses false as the second argument, unlike the push branches.
            if (UserUtils.isHideGameType(3, false)) {
                return;
            }
            intent.setClass(context, RoomListActivity.class);
            intent.putExtra("bundle_all", 3);
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_GOAL_DETAIL)) {
            // Gold and bonus-point details open the same screen and differ only by bundle_all, 0
            // or 1.
            intent.setClass(context, DealDetailsActivity.class);
            intent.putExtra("bundle_all", 0);
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_INTEGRAL_DETAIL)) {
            intent.setClass(context, DealDetailsActivity.class);
            intent.putExtra("bundle_all", 1);
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_POINT_EXCHANGE)) {
            intent.setClass(context, UserExchangeIntegralAct.class);
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_COMMON_PROBLEM)) {
            intent.putExtra("title", context.getString(R.string.about_us_question));
            String url = UserUtils.getCommonProblemUrl(context);
            // Falls back to Constans.COMMON_PROBLEM_URL when no problem URL is configured.
            intent.putExtra("url", StringUtil.isEmpty(url) ? Constans.COMMON_PROBLEM_URL : url);
            intent.setClass(context, WebActivity.class);
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_PUSH_COIN_GUIDE)) {
            if (UserUtils.isHideGameType(5, true)) {
                return;
            }
            // Video type 2 is passed together with the last push jump level, so the player can
            // follow on to that room.
            intent.setClass(context, NewUserVideoPlayerAct.class);
            intent.putExtra("videoType", 2);
            intent.putExtra("jumpRoomLevel", CommUtils.comPushJumpLevel);
            intent.putExtra("fromWhere", 1);
        } else if (bannerBean.bannerLinkUrl.contains("forward://QqGroup")) {
            // A non-empty params value both joins the group and is stored as the new key. Later
            // links without params, such as those from starActByRule, reuse the stored key.
            if (!TextUtils.isEmpty(bannerBean.params)) {
                SystemUtil.joinQQGroup(context, bannerBean.params);
                UserUtils.setQQGroupKey(context, bannerBean.params);
            } else {
                SystemUtil.joinQQGroup(context, UserUtils.getQQGroupKey(context));
            }
            return;
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_ECHAT)) {
            CustomerUtils.goCustomer(context, null, "");
            return;//客服
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_DEVIL_LIST)) {
            if (UserUtils.isHideGameType(6, false)) {
                return;
            }
            // Starts its own screen and returns, so the shared Intent is never used.
            HalloweenRoomListActivity.start((BaseActivity) context, 6);
            return;
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_SYSTEM_MESSAGE)) {
            // No class is set here, so only the dialog shows and the final start is skipped.
            HomeShowDialogUtils.showSystemMessageDialog(context);
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_DAILY_GIFT_PAK_LIST)) {
            // Sends two tracking events, shows the daily pack dialog and sets RechargeSourceBean
            // to state 2, then returns without an Intent.
            BuriedPointUtils.everyday_recharge_sourcePage("Everyday_recharge", "index");
            BuriedPointUtils.index_everyday_recharge();
            HomeShowDialogUtils.showUserDailyRechargeGiftPack((BaseActivity) context);
            RechargeSourceBean.getInstance().onStateStart(2);
            return;
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_INVITE_FRIENDS)) {
            // The title comes from the application instance rather than from context; the URL is
            // whatever UserUtils holds.
            intent.putExtra("title", ApplicationEntrance.getInstance().getString(R.string.invite_user));
            intent.putExtra("url", UserUtils.getInviteUrl(context));
            BaseActivity.fillFlagIntent(intent, 5);
            intent.setClass(context, WebActivity.class);
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_ACTIVITY_LIST)) {
            HomeDialogUtils.getInstance(context).showActivityDialog((FragmentActivity) context, -1, false);
            return;
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_QY_VIP)) {
            // Does nothing when the home info has not been cached yet.
            MainPageInfoEntity.DataBean mainInfoEntity = HomeDialogUtils.mMainInfoEntity;
            if (mainInfoEntity != null) {
                WxUtils.jumpWeChatSmallApp(context, mainInfoEntity);
            }
            return;
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_PUSH_CHALLENGE_START)) {
            if (UserUtils.isHideGameType(5, true)) {
                return;
            }
            // Defaults to the last push jump level; a params value overrides it once parsed, e.g.
            // params "2" → level 2.
            int jumpRoomLevel = CommUtils.comPushJumpLevel;
            if (!TextUtils.isEmpty(bannerBean.params)) {
                jumpRoomLevel = NumberUtils.getIntValue(bannerBean.params);
            }
            WebUtils.checkPushChallenge((BaseActivity) context, jumpRoomLevel);
            return;
        } else if (bannerBean.bannerLinkUrl.contains(FORWARD_LUCKY_PUZZLE)) {
            intent.setClass(context, PuzzleActivity.class);
            // The room type extra is added only when params is given; otherwise PuzzleActivity
            // gets no type.
            if (!TextUtils.isEmpty(bannerBean.params)) {
                intent.putExtra(PuzzleActivity.KEY_ROOM_TYPE, NumberUtils.getIntValue(bannerBean.params));
            }
        } else if (bannerBean.bannerLinkUrl.contains("http://") || bannerBean.bannerLinkUrl.contains("https://")) {
            intent.putExtra("title", bannerBean.bannerTitle);
            intent.putExtra("url", bannerBean.bannerLinkUrl);
            intent.setClass(context, WebActivity.class);
        } else {
            // Any unmatched link, including an unknown forward route, lands on MainActivity.
            intent.setClass(context, MainActivity.class);
        }
        // A null component means the branch acted without the Intent (feedback, system message,
        // sign-in), so nothing starts.
        if (intent.getComponent() != null) {
            if (TextUtils.equals(intent.getComponent().getClassName(), MainActivity.class.getName())) {//打开MainActivity
                // CLEAR_TOP removes activities stacked above an existing MainActivity instead of
                // pushing a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清空其他activity
            }
            // Exceptions from startActivity are swallowed, so a failed launch is silent.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Null or empty rules are ignored. The new bean has no title, params or source page, so a web
     * link gets a null title and a QQ link uses the stored key. isOtherAct is false, so context
     * should be an Activity.
     */
    public static void starActByRule(Context context, String rule) {
        if (!StringUtil.isEmpty(rule)) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.bannerLinkUrl = rule;
            skipAction(context, bannerBean, false);
        }
    }

    /**
     * NEW_TASK is needed when an activity is started from a non-Activity context; otherwise the
     * Intent carries no flags.
     */
    public static Intent getAction(boolean isOtherAct) {
        Intent intent = new Intent();
        if (isOtherAct) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Mutates and returns the same bean, and sets the field only for recharge links. bannerLinkUrl
     * must be non-null here, since contains is called on it directly.
     */
    public static BannerBean fillRechargeSourcePageBean(BannerBean bannerBean, String sourcePage) {
        if (bannerBean.bannerLinkUrl.contains(FORWARD_RECHARGE)) {
            bannerBean.rechargeSourcePage = sourcePage;
        }
        return bannerBean;
    }

    /**
     * Same as fillRechargeSourcePageBean, but it matches the daily gift pack route.
     */
    public static BannerBean fillRechargeSourcePageBeanDaily(BannerBean bannerBean,
                                                             String sourcePage) {
        if (bannerBean.bannerLinkUrl.contains(FORWARD_DAILY_GIFT_PAK_LIST)) {
            bannerBean.rechargeSourcePage = sourcePage;
        }
        return bannerBean;
    }

    /**
     * Unlike the fill methods, this accepts null or empty input and returns false for it.
     */
    public static boolean isRechargeIntent(String bannerLinkUrl) {
        return !TextUtils.isEmpty(bannerLinkUrl) && bannerLinkUrl.contains(FORWARD_RECHARGE);
    }
}
