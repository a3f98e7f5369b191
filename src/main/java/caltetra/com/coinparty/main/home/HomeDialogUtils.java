/*
 * Runs the home screen's pop-up dialogs as a numbered chain of steps from 1 to 13, one dialog at a
 * time, for a logged-in user while MainActivity is alive. startShowDlg dispatches on the step
 * number. Each step either shows a dialog and arms the shared dismiss listener with the step to
 * resume at, or moves straight on with startShowDlg(step + 1), often only after a network request
 * answers. A dismissal posts a delayed message, and the handler re-enters startShowDlg at the
 * static step only while the UI is visible, so the host must forward onResume and onPause. Static
 * fields hold the singleton, the current step, the page and user data pushed in from outside, and
 * the done flag; resetData and onDestroy put them back to the start state.
 */
package caltetra.com.coinparty.main.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComParamDlgBack;
import caltetra.com.coinparty.bean.CouponSceneBean;
import caltetra.com.coinparty.bean.badge.BadgeItemBean;
import caltetra.com.coinparty.bean.home.ActivityDialogResultBean;
import caltetra.com.coinparty.bean.home.HomeDailyRechargeGiftPackEntity;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.bean.home.UpdateBean;
import caltetra.com.coinparty.common.Api.BaseReturnSubscriber;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.baseBean.CommonResponse4List;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomListAct;
import caltetra.com.coinparty.main.home.dialog.ActivityDialogParamsBean;
import caltetra.com.coinparty.main.home.dialog.HomeShowDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.entity.UserInfoEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.recharge.bean.FirstRechargeDlgBean;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.update.AppUpdateManager;
import caltetra.com.coinparty.modular.update.UpdateDialogUtils;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.badge.BadgeUtils;
import caltetra.com.coinparty.modular.user.bean.FunPlayingInfoBean;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.bean.UserVerifyParamsBean;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.CouponUtils;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 首页弹窗调度：按步骤依次展示各个弹窗
 */
public class HomeDialogUtils {
    /**
     * The only message code mHandler acts on; it resumes the chain at the stored static step.
     */
    public static final int MSG_DLG_ONRESUME = 0;
    public static final int MSG_DLG_DELAY = 1;
    private static final String TAG = "HomeDialogUtils";
    /**
     * Steps numbered above this are all skipped while a teen-mode value is stored, so only the
     * update check and the user-info step still run.
     */
    public static final int HOME_STEP_TEEN_MODE = 2;//青少年判断

    //升级对话框
    public static final int HOME_INFO_START = 1;
    //用户信息
    public static final int HOME_INFO_STEP = 2;
    //弹窗流程结束
    public static final int HOME_INFO_STEP_LAST = 13;
    //新用户签到判断
    public static final int HOME_INFO_FIRST_IN_SHOW_SIGN = 9;
    /**
     * Gates mHandler: a resume message that arrives while this is false is dropped and not
     * re-queued, so the chain waits until startShowDlg or nextStep is called again.
     */
    private boolean isUIVisible = false;
    /**
     * The context the singleton was first built with; later code casts it to BaseActivity and
     * checks it against MainActivity, so a context of another type makes those casts throw.
     */
    private final Context mContext;
    /**
     * Home page data set through setMainInfoEntity; steps 3, 6, 8 and 10 and showActivityDialog
     * read it, and most of them skip their dialog while it is null.
     */
    public static MainPageInfoEntity.DataBean mMainInfoEntity;
    /**
     * 用户信息对象
     */
    public static UserInfoEntity sUserInfoEntity;
    /**
     * Set whenever step 2 shows the verification dialog; after that, step 2 shows it again only
     * when needVerifiedMark is 4.
     */
    private boolean mShowRechargeAmountDialog = false;//是否展示过强制认证弹窗
    /**
     * Preference key for the first-recharge daily limit; checkUserFirstRecharge writes today's
     * date under this key with the user id appended, and step 7 passes it to UserUtils.isSameDay.
     */
    private static final String SP_DAY_LIMIT_FIRST_CHARGE = "SP_DAY_LIMIT_FIRST_CHARGE";
    public static boolean sInShowUserCheckDialog = false;
    /**
     * Set as soon as step 8 gets a response, so the daily gift pack request runs at most once
     * until resetData clears it.
     */
    private boolean thisStartShowDailyDialog = false;//标记当次启动已经弹
    /**
     * Set once the new-user reward dialog has been dismissed or armed, which turns off the treaty
     * part of the new-user test in onUserInfoCheck.
     */
    private boolean mShowUserTreatyDialog = false;//是否展示过用户协议弹窗
    /**
     * Set when step 2 shows the face-verification variant; after that it is shown again only when
     * needFaceMark is 4.
     */
    private boolean mShowRechargeAmountActiveDialog = false;//是否展示过强制认证弹窗
    /**
     * Singleton instance; onDestroy clears it so the next getInstance binds to a new context.
     */
    private static HomeDialogUtils homeDialogUtils;
    public List<BannerBean> activityDialogModels;
    /**
     * Static so the update check runs once per process until resetData clears it, even across new
     * instances.
     */
    public static boolean hasCheckUpdateDlg = false;
    /**
     * Non-null only after an update dialog has been shown; onResume and onPause forward to it.
     */
    private AppUpdateManager mUpdateManager;
    private boolean hasShowTeenDlg = false;
    private boolean hasShowActivityDlg = false;
    private boolean hasShowNewUserEggDlg = false;
    private boolean hasShowNewUserSignDlg = false;
    private boolean hasCheckFunnyPlay = false;
    /**
     * Set in step 2 when the new-user reward or treaty dialog appears; it makes steps 3, 7 and 8
     * skip, lets step 9 run, and narrows what step 10 and showActivityDialog offer.
     */
    private boolean newUserFlow = false;
    /**
     * False from the moment startShowDlg passes its guards until the chain finishes, stops for
     * teen mode, or stops at a forced update.
     */
    public static boolean isShowDlgDone = true;

    public boolean hasShowAdDlg = false;
    /**
     * Set when checkUserFirstRecharge shows its dialog as part of the chain, which keeps step 7
     * from asking again in this session.
     */
    boolean hasShowFirstChargeDlg = false;//是否已经显示过首冲弹窗
    /**
     * Set only by setShowDlgDone and not cleared by resetData, so the new-user gift egg is
     * considered only on a pass after one that completed on this instance.
     */
    boolean hasCheckFirstTime = false;

    /**
     * Current step, shared by startShowDlg, MDismissListener.setStep, nextStep, the handler and
     * setUserInfoInfoError; it starts at 1 and resetData puts it back there.
     */
    private static int step = 1;//默认从升级对话框开始顺序执行

    /**
     * Becomes true after the first step-11 pass; from then on, a login scene whose lackCoinType is
     * just "1" falls through to the recharge scene in checkCoupon.
     */
    private boolean mHasCheckCouponLogin;

    /**
     * Creates the instance lazily; later calls return the existing one and ignore the argument
     * until onDestroy clears the singleton.
     */
    public static HomeDialogUtils getInstance(Context context) {
        if (homeDialogUtils == null) {
            homeDialogUtils = new HomeDialogUtils(context);
        }
        return homeDialogUtils;
    }

    /**
     * dismissListener is a final field with no initializer, so it must be assigned here.
     */
    private HomeDialogUtils(Context context) {
        mContext = context;
        dismissListener = new MDismissListener();
    }

    /**
     * Built with the no-Looper constructor, so it is bound to the looper of the thread that
     * creates the instance, and it re-enters the chain at the static step.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isUIVisible) {
                return;
            }
            switch (msg.what) {
                case MSG_DLG_ONRESUME:
                    startShowDlg(step);
                    break;
            }
        }
    };


    /**
     * Runs one step of the chain and, by recursion or callbacks, the ones after it. A run of
     * skipped steps nests synchronous calls, for example 3 to 4 to 5, until a step shows a dialog
     * or starts a request. Each dialog branch stores the step to resume at in dismissListener, and
     * dismissal comes back here through mHandler after 300 ms.
     */
    public void startShowDlg(int currStep) {
        Log.e(TAG, "startShowDlg====" + currStep);
        if (!UserUtils.hasLogin(mContext)) {
            return;
        }
        if (UserUtils.isInApply(mContext)) {
            return;
        }
        // Looks up the live MainActivity through AppManager rather than using mContext. These
        // early returns leave isShowDlgDone as it was and do not store the step.
        MainActivity mainActivity = (MainActivity) AppManager.getActivity(MainActivity.class);
        if (mainActivity == null || mainActivity.isFinishing()) {
            return;
        } else if (mainActivity.isDestroyed()) {
            return;
        }
        isShowDlgDone = false;
        // Stored before the teen-mode check so that the handler and setUserInfoInfoError see where
        // the chain stopped.
        step = currStep;

        String teenMode = SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE");

        // Example: with a teen-mode value stored and currStep 3, the chain is marked done and
        // stops here, while steps 1 and 2 still ran before it.
        if (!TextUtils.isEmpty(teenMode) && step > HOME_STEP_TEEN_MODE) {//开启青少年模式之后其他逻辑禁止执行
            isShowDlgDone = true;
            return;
        }
        // Step 1, the update dialog.
        if (currStep == HOME_INFO_START) {
            if (hasCheckUpdateDlg) {
                startShowDlg(currStep + 1);
                return;
            }
            hasCheckUpdateDlg = true;
            // updateBean can be null; in that case, or when update is false, the chain goes
            // straight on to step 2.
            UpdateBean updateBean = ApplicationEntrance.getSystemInfoBean().getUpdateBean();
            boolean popUpdate = updateBean != null && updateBean.update;
            if (popUpdate) {
                Log.e(TAG, "updateBean.version====" + updateBean.version);
                mUpdateManager = AppUpdateManager.getInstance(mContext.getApplicationContext());
                mUpdateManager.updateManagerInit();
                mUpdateManager.cancel();
                currDlg = UpdateDialogUtils.showUpdateDialog(mContext, mUpdateManager, updateBean);

                // A non-forced update resumes at step 2 when dismissed. A forced one marks the
                // chain done, so no later dialog follows it.
                if (!updateBean.force) {
                    dismissListener.setStep(currStep + 1);
                    currDlg.setOnDismissListener(dismissListener);
                } else {//强制升级的时候
                    setShowDlgDone();
                }
            } else {
                startShowDlg(currStep + 1);
            }
            // Runs after every step-1 branch; when no update is shown, the synchronous part of the
            // rest of the chain has already run by this point.
            checkInit();
        } else if (currStep == HOME_INFO_STEP) {//新手奖励、用户协议及实名认证
            onUserInfoCheck(currStep, mainActivity);
        } else if (currStep == 3) {
            if (!newUserFlow && !hasShowTeenDlg && TextUtils.isEmpty(teenMode)) {
                if (UserUtils.getIdentityStatus(mContext) != 1 && sUserInfoEntity != null && sUserInfoEntity.data != null && !sUserInfoEntity.data.faceChecked()) {
                    if (mMainInfoEntity != null && mMainInfoEntity.teenMode == 1) {
                        long userTimes = SPUtil.getLong(mContext, "key_teen_show_time");
                        // A stored time of 0 means never shown. Otherwise the prompt shows again
                        // only when DateUtils.getGapCount between now and the stored time is above
                        // 6; a gap of 6 keeps it hidden and 7 shows it.
                        if (userTimes == 0 || DateUtils.getGapCount(new Date(), new Date(userTimes)) > 6) {
                            hasShowTeenDlg = true;
                            // The time is saved before the dialog shows, so the gap counts from
                            // when it was shown and not from when it was closed.
                            SPUtil.setLong(mContext, "key_teen_show_time", System.currentTimeMillis());
                            currDlg = UserDialogUtils.showTeenUserDlg(mContext);
                            dismissListener.setStep(currStep + 1);
                            currDlg.setOnDismissListener(dismissListener);
                            return;
                        }
                    }
                }
            }
            startShowDlg(currStep + 1);
        } else if (currStep == 4) { //趣玩进行中弹窗
            if (UserUtils.isHideGameType(5, false)) {
                startShowDlg(currStep + 1);
                return;
            }
            if (hasCheckFunnyPlay) {
                startShowDlg(currStep + 1);
                return;
            }
            hasCheckFunnyPlay = true;
            UserServerAPI.funPlayingInfo(mContext, "", "", new BaseReturnSubscriber<ResponseBody>() {
                @Override
                protected void onDone(String response) {
                    // If the activity is finishing or the body is empty, the chain still moves on
                    // instead of stalling.
                    if (ActivityUtils.checkNoFinish(mContext) && !StringUtil.isEmpty(response)) {
                        CommonResponse<FunPlayingInfoBean> common = CommonResponse.fromJson(response, FunPlayingInfoBean.class);
                        if (common != null && common.success) {
                            FunPlayingInfoBean funData = common.getData();
                            if (funData != null && funData.status == 1) {
                                // roomId picks the action: 0 or more opens that room as game type
                                // 5, and a negative value opens the level room list with the start
                                // texts instead.
                                final long t = funData.roomId;
                                currDlg = new CommonDialog.Builder(mContext)
                                        .setTitle(mContext.getString(R.string.common_tip))
                                        .setMessage(mContext.getString(t >= 0 ? R.string.fun_playing_home_dlg_content : R.string.fun_playing_start_dlg_content))
                                        .setCancelAble(false)
                                        .setPositiveButton(mContext.getString(t >= 0 ? R.string.fun_playing_home_dlg_pos : R.string.fun_playing_start), (dialog, which) -> {
                                            if (t >= 0) {
                                                // Casts mContext, so the button only works while the
                                                // singleton's context is a BaseActivity.
                                                BaseActivity baseActivity = (BaseActivity) mContext;
                                                CommUtils.jumpToRoom(baseActivity, 5, (int) t, true, null);
                                            } else {
                                                LevelRoomListAct.start(mContext, true, CommUtils.comPushJumpLevel);
                                            }
                                        }).create();
                                dismissListener.setStep(currStep + 1);
                                currDlg.setOnDismissListener(dismissListener);
                                // Unlike the helper-built dialogs, this builder only creates the
                                // dialog, so it is shown here after the dismiss listener is
                                // attached.
                                currDlg.show();
                            } else {
                                startShowDlg(currStep + 1);
                            }
                        } else {
                            startShowDlg(currStep + 1);
                        }
                    } else {
                        startShowDlg(currStep + 1);
                    }
                }

                @Override
                public void onFailed(String message) {
                    super.onFailed(message);

                    startShowDlg(currStep + 1);
                }
            });
        } else if (currStep == 5) {//推币引导弹窗
            if (UserUtils.isHideGameType(5, false)) {
                startShowDlg(currStep + 1);
                return;
            }
            if (UMStatisticsHelper.isHuaWeiChannel(mainActivity)) {
                // On this channel the guide needs only a user level of at least 3 and the per-user
                // flag still unset.
                if (UserUtils.getUserLevel(mainActivity) >= 3 && !SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_ROOM_LIST_SWITCH_SHOW"), false)) {
                    SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_ROOM_LIST_SWITCH_SHOW"), true);
                    currDlg = PushCoinDlgUtils.showPushGuideDlg(mainActivity, 3);
                    dismissListener.setStep(currStep + 1);
                    currDlg.setOnDismissListener(dismissListener);
                    return;
                }
            } else {
                if (mainActivity.mFromRoomListType == 3 && sUserInfoEntity != null && !SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_ROOM_LIST_SWITCH_SHOW"), false)) {
                    // Resetting the entry marker to -1 uses up the room-list trigger even if the
                    // inner switch and played checks then fail.
                    mainActivity.mFromRoomListType = -1;
                    if (SPUtil.getBoolean(mContext, "SP_KEY_PUSH_GUIDE_ROOM_LIST_SWITCH", false) && !SPUtil.getBoolean(mContext, "SP_KEY_PUSH_PLAYED", false)
                            && !SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_PLAYED"), false)) {
                        SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_ROOM_LIST_SWITCH_SHOW"), true);
                        currDlg = PushCoinDlgUtils.showPushGuideDlg(mainActivity, 3);
                        dismissListener.setStep(currStep + 1);
                        currDlg.setOnDismissListener(dismissListener);
                        return;
                    }
                }
            }

            startShowDlg(currStep + 1);
        } else if (currStep == 6) {
            if (UserUtils.isHideGameType(5, false)) {
                startShowDlg(currStep + 1);
                return;
            }
            if (mMainInfoEntity != null && mMainInfoEntity.badgeMark == 1) {
                mMainInfoEntity.badgeMark = 0;
                mainActivity.showBadgeGuide();
            } else {
                startShowDlg(currStep + 1);
            }
        } else if (currStep == 7) {//首充弹窗，每天限弹一次
            // Step 7 is skipped for new users, after one showing this session, or when
            // UserUtils.isSameDay reports the daily key as already used.
            if (newUserFlow || hasShowFirstChargeDlg || UserUtils.isSameDay(mContext, SP_DAY_LIMIT_FIRST_CHARGE, false)) {
                startShowDlg(currStep + 1);
            } else {
                checkUserFirstRecharge(currStep);
            }

        } else if (currStep == 8) {
            // Step 8, the daily gift pack. It needs user and page data and at least one of the two
            // daily switches equal to 1, and it runs once per session.
            if (newUserFlow || sUserInfoEntity == null || mMainInfoEntity == null || (mMainInfoEntity.dailyPackageShowSwitch != 1 && mMainInfoEntity.manyDailyPkgShowSwitch != 1) || thisStartShowDailyDialog) {
                startShowDlg(currStep + 1);
                return;
            }

            HttpFactory.getHttpApi().dailyGiftPackageListMulti(ParamsUtils.getMapUserIdParams())
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .subscribe(new BaseSubscriber<ResponseBody>() {
                        @Override
                        protected void onDone(String responseBody) {
                            // The game animation is paused while the gift dialog is up; both the
                            // empty-list path and the `next` runnable start it again.
                            mainActivity.pauseGameGif();
                            CommonResponse4List<HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean> listCommonResponse = CommonResponse4List.fromJson(responseBody, HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean.class);

                            Runnable next = new Runnable() {
                                @Override
                                public void run() {
                                    mainActivity.startGameGif();
                                    startShowDlg(currStep + 1);
                                }
                            };
                            // The step is set back to 8, not 9. The posted resume re-enters step
                            // 8, which now skips because thisStartShowDailyDialog is already true,
                            // and goes on to 9. Setting that flag before any message is delivered
                            // is what stops a loop.
                            dismissListener.setStep(currStep);
                            thisStartShowDailyDialog = true;
                            PayParamsBean.rechargeSource=6;
                            // An empty list takes the same dismiss route with a null dialog, which
                            // MDismissListener allows because it ignores its argument.
                            if (ListUtils.isEmpty(listCommonResponse.getData())) {
                                mainActivity.startGameGif();
                                dismissListener.onDismiss(null);
                            } else {
                                // The helper gets two continuations: one resumes through the
                                // dismiss route, and `next` restarts the animation and jumps to
                                // step 9 directly.
                                HomeShowDialogUtils.showUserDailyRechargeGiftPackNew(mainActivity, "index", listCommonResponse.getData(), new Runnable() {
                                    @Override
                                    public void run() {//大礼包弹窗
                                        dismissListener.onDismiss(null);
                                    }
                                }, next, 0);
                            }
                        }

                        @Override
                        public void onFailed(String errorMsg) {
                            super.onFailed(errorMsg);
                            startShowDlg(currStep + 1);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            startShowDlg(currStep + 1);
                        }
                    });
        } else if (currStep == HOME_INFO_FIRST_IN_SHOW_SIGN) {
            if (!newUserFlow || hasShowNewUserSignDlg) {
                startShowDlg(currStep + 1);
                return;
            }
            hasShowNewUserSignDlg = true;
            showActivityDialog(mainActivity, HOME_INFO_FIRST_IN_SHOW_SIGN, true);
        } else if (currStep == 10) {//活动弹窗，今日不再显示时跳过
            // A new-user gift egg needs no earlier egg this session, not the new-user flow, a
            // completed earlier pass, gift switch 1 with an amount above 0, and a visit to another
            // page.
            boolean hasNewUserEgg = !hasShowNewUserEggDlg && !newUserFlow && hasCheckFirstTime && mMainInfoEntity != null && mMainInfoEntity.newUserGift == 1 && ApplicationEntrance.getInstance().hasGoOtherPage && mMainInfoEntity.newUserGiftAmount > 0;
            if (!hasNewUserEgg) {
                // The "not today" date is stored per user; when it equals today's date the
                // activity dialog is skipped, unless an egg is due.
                String date = SPUtil.getString(mainActivity, UserUtils.getKeyAppendUserID("SP_KEY_S_ACTIVITY_DIALOG_NO_DISPLAYED_TODAY"));
                if (TextUtils.equals(DateUtils.getCurrentYYMMDD(), date) || mMainInfoEntity == null) {
                    startShowDlg(currStep + 1);
                    return;
                }

                if (newUserFlow) {
                    startShowDlg(currStep + 1);
                    return;
                }
            }
            // Example: activity dialog already shown and no egg due leads to a skip; an egg that
            // becomes due later still lets the step run once more.
            if (hasShowActivityDlg && !hasNewUserEgg) {
                startShowDlg(currStep + 1);
                return;
            }
            if (hasNewUserEgg) {
                hasShowNewUserEggDlg = true;
            }
            hasShowActivityDlg = true;
            showActivityDialog(mainActivity, currStep, newUserFlow);
        } else if (currStep == 11) {
            //优惠券弹窗
            giveCardParams = null;
            checkCoupon(mainActivity, 1, new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    // A null or empty card list moves on. A result without grant parameters moves
                    // on too, unless it is the recharge-scene result, which checkCoupon reports
                    // with what 3.
                    if (msg.obj == null || ListUtils.isEmpty((List<?>) msg.obj)) {
                        startShowDlg(currStep + 1);
                    } else if (TextUtils.isEmpty(giveCardParams) && msg.what != 3) {
                        startShowDlg(currStep + 1);
                    } else {
                        currDlg = CouponUtils.showGotCouponDialog(mainActivity, (List) msg.obj, msg.what, new ComParamDlgBack(giveCardParams) {
                            @Override
                            public void onBtnMMBack(Dialog dialog, View v, int _btn) {
                                // Button 3 continues the chain at once and button 1 opens
                                // recharge; otherwise the chain continues when the dialog is
                                // dismissed.
                                if (_btn == 3) {
                                    startShowDlg(currStep + 1);
                                } else if (_btn == 1) {
                                    RechargeActivity.start(mainActivity, "home");
                                }
                            }
                        });
                        dismissListener.setStep(currStep + 1);
                        currDlg.setOnDismissListener(dismissListener);
                    }
                    return false;
                }
            });
            // Set right after the call, yet the first pass still runs as a login check, because
            // checkCoupon reads and captures this flag synchronously before its request starts.
            mHasCheckCouponLogin = true;
        } else if (currStep == 12) {//徽章解锁弹窗
            if (UserUtils.isHideGameType(5, false)) {
                startShowDlg(currStep + 1);
                return;
            }
            checkBadgeNew(mainActivity, currStep);
        } else if (currStep == HOME_INFO_STEP_LAST) {
            setShowDlgDone();
        }
    }

    /**
     * Asks the server for the activity dialog contents and turns them into a set of can-show
     * flags. A currStep of -1 means a standalone call: the dialog is shown but currDlg and the
     * chain are left alone, and failures do nothing.
     */
    public void showActivityDialog(FragmentActivity mainActivity, int currStep, boolean newUserFlow) {
        HttpFactory.getHttpApi().mainActivityDialog(ParamsUtils.getMapUserIdParams())
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String responseBody) {
                        CommonResponse<ActivityDialogResultBean> voucherCommonResponse = CommonResponse.fromJson(responseBody, ActivityDialogResultBean.class);
                        ActivityDialogResultBean bean = voucherCommonResponse.getData();
                        bean.currentStep = currStep;
                        bean.newUserFlow = newUserFlow;
                        ActivityDialogParamsBean paramsBean = new ActivityDialogParamsBean();
                        paramsBean.contentBean = bean;
                        // The gift egg uses the same rules as step 10's check, but applied to the
                        // server's bean instead of the page data.
                        if (!newUserFlow && hasCheckFirstTime && bean.newUserGift == 1 && ApplicationEntrance.getInstance().hasGoOtherPage && bean.newUserGiftAmount > 0) {
                            paramsBean.canShowUserGiftEgg = true;
                        }
                        // When page data is present, its return-user values replace the ones in
                        // the response before the return-bonus check.
                        if (getmMainInfoEntity() != null) {
                            bean.returnBonus = getmMainInfoEntity().returnBonus;
                            bean.returnUser = getmMainInfoEntity().returnUser;
                        }
                        if (!newUserFlow && bean.returnUser == 1 && bean.returnBonus > 0) {
                            paramsBean.canShowBackDialog = true;
                        }
                        // When showQyWx holds and this is not the new-user flow, canShowQyWxDialog
                        // ends up true in every branch; qyFlag only decides which branch sets it.
                        int qyFlag = 0;
                        if (mMainInfoEntity != null && mMainInfoEntity.showQyWx() && !newUserFlow) {

                            if (mMainInfoEntity.huokeModel != null && mMainInfoEntity.huokeModel.showQyWeChat()) {
                                qyFlag = 1;
                            }

                            if (mMainInfoEntity.qyCrowdStatus == 1 && qyFlag == 0) {
                                paramsBean.canShowQyWxDialog = true;
                            } else if (qyFlag != 0) {
                                paramsBean.canShowQyWxDialog = true;
                            } else {
                                paramsBean.canShowQyWxDialog = true;
                            }
                        } else {
                            paramsBean.canShowQyWxDialog = false;
                        }

                        if (!ListUtils.isEmpty(bean.activityModels)) {
                            //过滤掉屏蔽的
                            if (UserUtils.isHideGameType(5, true)) {
                                // Walks backwards so removing an entry does not shift entries
                                // still to be visited. Entries with an empty link are kept, and so
                                // are any links containing "InviteFriends".
                                for (int i = bean.activityModels.size() - 1; i >= 0; i--) {
                                    String type = bean.activityModels.get(i).bannerLinkUrl;
                                    if (!StringUtil.isEmpty(type) && !type.contains("InviteFriends")) {
                                        bean.activityModels.remove(i);
                                    }
                                }
                            }
                            // In the new-user flow at step 9 the limited activities are left out,
                            // so that step shows only the sign-in dialog.
                            if (!ListUtils.isEmpty(bean.activityModels) && (!newUserFlow || currStep != HOME_INFO_FIRST_IN_SHOW_SIGN)) {
                                paramsBean.canShowLimitActivities = true;
                            }
                        }
                        if (!newUserFlow && bean.newUserGiftPacksSwitch == 1 && bean.newUserGiftPacks != null) {//新人大礼包
                            paramsBean.canShowUserBigGift = true;
                        }
                        // In the new-user flow the sign-in dialog is offered only at step 9;
                        // otherwise it needs user data, sign-in enabled and a sign model that is
                        // not yet signed.
                        if (newUserFlow && currStep != HOME_INFO_FIRST_IN_SHOW_SIGN) {
                            //新用户流程只在签到步骤显示签到弹窗
                        } else if (sUserInfoEntity != null && UserUtils.getSignEnable(mContext) == 1 && bean.userSignModel != null) {
                            if (!bean.userSignModel.signStatus) {
                                paramsBean.canShowSignDialog = true;
                            }
                        }

                        // When no flag is set, the chain moves on at once instead of showing an
                        // empty dialog.
                        if (paramsBean.shouldDisplayDialog()) {
                            Dialog dialog = HomeShowDialogUtils.showActivityDialog(mainActivity, paramsBean);
                            if (currStep != -1) {
                                currDlg = dialog;
                                dismissListener.setStep(currStep + 1);
                                currDlg.setOnDismissListener(dismissListener);
                            }
                        } else {
                            if (currStep != -1) {
                                startShowDlg(currStep + 1);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        super.onFailed(errorMsg);
                        if (currStep != -1) {
                            startShowDlg(currStep + 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (currStep != -1) {
                            startShowDlg(currStep + 1);
                        }
                    }
                });
    }

    /**
     * Requests the newly unlocked badges. An empty list, a failure or an error moves on to step
     * 13, while a finishing activity stops the chain here without advancing.
     */
    private void checkBadgeNew(final Context context, final int currStep) {
        HttpFactory.getHttpApi().badgeCheck(ParamsUtils.getMapUserIdParams())
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String response) {
                        if (!ActivityUtils.checkNoFinish((BaseActivity) mContext)) {
                            return;
                        }
                        CommonResponse4List<BadgeItemBean> listCommonResponse = CommonResponse4List.fromJson(response, BadgeItemBean.class);
                        if (ListUtils.isEmpty(listCommonResponse.getData())) {
                            startShowDlg(currStep + 1);
                        } else {
                            showBadgeDialog(context, currStep, listCommonResponse.getData());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        startShowDlg(currStep + 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        startShowDlg(currStep + 1);
                    }

                    @Override
                    protected boolean onFailedAndContinue() {
                        return false;
                    }
                });
    }

    /**
     * Shows the badges one at a time from the head of the list, removing each as it closes.
     * Example: three badges give three dialogs in turn, then step 13. The caller's list is changed
     * in place.
     */
    private void showBadgeDialog(Context context, int currStep, final List<BadgeItemBean> listData) {
        currDlg = BadgeUtils.showUnlockBadgeDialog(context, listData.get(0));
        currDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listData.remove(0);
                if (!ListUtils.isEmpty(listData)) {
                    showBadgeDialog(context, currStep, listData);
                } else {
                    startShowDlg(currStep + 1);
                }
            }
        });
    }

    /**
     * Ends the chain and lets MainActivity know, but only when the singleton's context is that
     * activity.
     */
    private void setShowDlgDone() {
        isShowDlgDone = true;
        hasCheckFirstTime = true;
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).setShowDlgDone();
        }
    }

    /**
     * Advances from outside by one step; the resume runs after 300 ms and is dropped if the UI is
     * not visible by then.
     */
    public void nextStep() {
        step++;
        mHandler.sendEmptyMessageDelayed(MSG_DLG_ONRESUME, 300);
    }

    /**
     * Only reopens the gate; a message dropped while paused is not replayed here.
     */
    public void onResume() {
        isUIVisible = true;
        if (mUpdateManager != null) {
            mUpdateManager.resume();
        }
    }

    public void onPause() {
        isUIVisible = false;
        if (mUpdateManager != null) {
            mUpdateManager.onPause();
        }
    }

    /**
     * Puts the session flags and shared data back to a fresh start. hasShowTeenDlg,
     * hasCheckFirstTime, mShowRechargeAmountActiveDialog and mHasCheckCouponLogin are not cleared
     * and keep their values on this instance.
     */
    public void resetData() {
        hasShowActivityDlg = false;
        mShowUserTreatyDialog = false;
        hasShowNewUserSignDlg = false;
        hasShowNewUserEggDlg = false;
        newUserFlow = false;
        hasCheckUpdateDlg = false;
        thisStartShowDailyDialog = false;
        mMainInfoEntity = null;
        sUserInfoEntity = null;
        isShowDlgDone = true;
        hasShowAdDlg = false;
        hasShowFirstChargeDlg = false;
        mShowRechargeAmountDialog = false;
        hasCheckFunnyPlay = false;

        step = HOME_INFO_START;
    }

    /**
     * Clears the singleton before resetting, so a later getInstance builds a new instance. Any
     * exception from dismissing the last tracked dialog is ignored.
     */
    public void onDestroy() {
        homeDialogUtils = null;
        resetData();
        if (currDlg != null && currDlg.isShowing()) {
            try {
                currDlg.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * One shared listener. setStep writes the static step the next resume will run, and onDismiss
     * ignores which dialog closed, so calling it with null is allowed.
     */
    class MDismissListener implements DialogInterface.OnDismissListener {
        public void setStep(int currStep) {
            step = currStep;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            mHandler.sendEmptyMessageDelayed(MSG_DLG_ONRESUME, 300);
        }
    }

    private final MDismissListener dismissListener;

    /**
     * Checks whether the first-recharge offer applies. It shows the offer when status is 1 and the
     * model has a configId above 0, and records today under the per-user key. A currStep of -1
     * shows the offer without touching the chain.
     */
    public void checkUserFirstRecharge(final int currStep) {
        HttpFactory.getHttpApi().firstRecharge(ApiConfig.getCommParamAuthMap(mContext,
                new String[]{"roomReturnFlag", "0"}))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String responseBody) {
                        if (!ActivityUtils.checkNoFinish((BaseActivity) mContext)) {
                            return;
                        }
                        CommonResponse<FirstRechargeDlgBean> commonResponse = CommonResponse.fromJson(responseBody, FirstRechargeDlgBean.class);
                        FirstRechargeDlgBean dataBean = commonResponse.getData();
                        if (dataBean.status == 1 && dataBean.rechargeAmountV2Model != null && dataBean.rechargeAmountV2Model.configId > 0) {
                            // Recorded before the dialog shows, so the once-a-day limit holds even
                            // if the dialog is never acted on.
                            SPUtil.setString(mContext, UserUtils.getKeyAppendUserID(SP_DAY_LIMIT_FIRST_CHARGE), DateUtils.getCurrentYYMMDD());
                            if (currStep != -1) {
                                hasShowFirstChargeDlg = true;
                            }
                            Dialog dialog = HomeShowDialogUtils.showHomeFirstDlg(mContext, dataBean.rechargeAmountV2Model.rechargePic, dataBean.rechargeAmountV2Model, new ComDlgCallBack() {
                                @Override
                                public void onDialogBtnBack(Dialog dialog, View v, int _btn) {
                                    // No dismiss listener is attached up front, so the chain
                                    // advances only through this callback: button 3 moves on at
                                    // once, and any other button arms the listener so dismissal
                                    // moves on.
                                    if (currStep != -1) {
                                        if (_btn == 3) {
                                            startShowDlg(currStep + 1);
                                        } else {
                                            currDlg = dialog;
                                            dismissListener.setStep(currStep + 1);
                                            currDlg.setOnDismissListener(dismissListener);
                                        }
                                    }
                                }
                            });
                            currDlg = dialog;
                            RechargeSourceBean.getInstance().onStateStart(4);
                        } else {
                            if (currStep != -1) {
                                startShowDlg(currStep + 1);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (currStep != -1) {
                            startShowDlg(currStep + 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (currStep != -1) {
                            startShowDlg(currStep + 1);
                        }
                    }
                });
    }

    /**
     * Lets other code register its dialog so isCurrentShow and onDestroy take it into account.
     */
    public void setCurrDlg(Dialog dlg) {
        currDlg = dlg;
    }

    private Dialog currDlg;

    /**
     * A null argument is ignored, so earlier page data stays in place.
     */
    public static void setMainInfoEntity(MainPageInfoEntity mainInfoEntity) {
        if (mainInfoEntity != null) {
            mMainInfoEntity = mainInfoEntity.data;
        }
    }

    public static boolean isCurrentShow() {
        if (homeDialogUtils != null && homeDialogUtils.currDlg != null && homeDialogUtils.currDlg.isShowing()) {
            return true;
        }
        return false;
    }

    public static void setsUserInfoEntity(UserInfoEntity aUserInfoEntity) {
        sUserInfoEntity = aUserInfoEntity;
    }

    /**
     * Re-runs step 2 only while the chain is parked there without user data; onUserInfoCheck
     * returns early in that state.
     */
    public static void setUserInfoInfoError() {
        if (step == HOME_INFO_STEP && sUserInfoEntity == null && homeDialogUtils != null) {
            homeDialogUtils.startShowDlg(HOME_INFO_STEP);
        }
    }

    /**
     * Marks 1, 2 and 4 mean a verification dialog is due; any other value, for example 3, means it
     * is not.
     */
    public static boolean isAmountIdentityCheck(UserInfoEntity aUserInfoEntity) {
        if (aUserInfoEntity == null) {
            return false;
        }
        final int needVerifiedMark = aUserInfoEntity.data.needVerifiedMark;
        if (needVerifiedMark == 1 || needVerifiedMark == 2 || needVerifiedMark == 4) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as isAmountIdentityCheck, applied to needFaceMark.
     */
    private static boolean isAmountIdentityActiveCheck(UserInfoEntity aUserInfoEntity) {
        if (aUserInfoEntity == null) {
            return false;
        }
        final int needFaceMark = aUserInfoEntity.data.needFaceMark;
        if (needFaceMark == 1 || needFaceMark == 2 || needFaceMark == 4) {
            return true;
        }
        return false;
    }

    /**
     * Only marks 2 and 4 force a check, and only when the top activity is not MainActivity and the
     * user is logged in. Example: needVerifiedMark 1 with needFaceMark 0 returns false.
     */
    public static boolean needForceCheck() {
        if (sUserInfoEntity == null) {
            return false;
        }
        if (!(AppManager.getTopActivity() instanceof MainActivity) && UserUtils.hasLogin(ApplicationEntrance.getInstance())) {
            final int needVerifiedMark = sUserInfoEntity.data.needVerifiedMark;
            if (needVerifiedMark == 2 || needVerifiedMark == 4) {
                return true;
            }
            final int needFaceMark = sUserInfoEntity.data.needFaceMark;
            if (needFaceMark == 2 || needFaceMark == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * On a computation thread, loads a class by name through the system class loader and sets its
     * static boolean field to true, ignoring any failure. Then, on the main thread, the app exits
     * when the OS release is one of the two listed values and SystemUtil.checkIsExist returns
     * true; errors are dropped.
     */
    private void checkInit() {
        Observable.just(0)
                .subscribeOn(Schedulers.computation())
                .map(new Func1<Integer, Integer>() {
                    @Override
                    public Integer call(Integer integer) {
                        try {
                            ClassLoader classLoader = ClassLoader.getSystemClassLoader();
                            Class xposedHelpers = classLoader.loadClass("de.robv.android.xposed.XposedBridge");
                            Field disableHooks = xposedHelpers.getDeclaredField("disableHooks");
                            disableHooks.setAccessible(true);
                            disableHooks.set(null, true);
                        } catch (Throwable e) {
                        }
                        return integer;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        final String version = Build.VERSION.RELEASE;
                        if ((TextUtils.equals(version, "7.1.2") || TextUtils.equals(version, "5.1.1")) && SystemUtil.checkIsExist()) {
                            AppManager.getInstance().AppExit();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }
                });
    }

    public static UserInfoEntity getsUserInfoEntity() {
        return sUserInfoEntity;
    }

    public static MainPageInfoEntity.DataBean getmMainInfoEntity() {
        return mMainInfoEntity;
    }

    /**
     * Step 2. It returns without advancing while user data is missing. A new user or an unaccepted
     * treaty gets the reward dialog first; otherwise the verification dialog is shown if any mark
     * asks for it.
     */
    private void onUserInfoCheck(final int currStep, final BaseActivity activity) {
        if (sUserInfoEntity == null) {
            return;
        }
        boolean treatyFlag = UserUtils.getUserTreaty(mContext) == 0 && !mShowUserTreatyDialog;
        boolean amountIdentityCheck = isAmountIdentityCheck(sUserInfoEntity);
        final int userNeedVerifiedMark = sUserInfoEntity.data.needVerifiedMark;
        final boolean forceIdentityCheck = userNeedVerifiedMark == 4;
        final boolean faceMarkFlag = sUserInfoEntity.data.needFaceMark == 4;
        boolean amountIdentityActiveCheck = isAmountIdentityActiveCheck(sUserInfoEntity);
        if (UserUtils.isNewRewardDlg(mContext) || treatyFlag) {//新手显示新手奖励弹窗
            newUserFlow = true;
            currDlg = HomeShowDialogUtils.showNewUserRewardDialog(activity, String.valueOf(UserUtils.getFirstLoginAmount(mContext)), true);
            // With identity status 1, the dismissal re-runs step 2, where the treaty flag is now
            // false. Otherwise dismissal shows the verification dialog, and closing that one moves
            // on to step 3.
            if (UserUtils.getIdentityStatus(mContext) == 1) {//已实名，关闭后重新检查当前步骤
                mShowUserTreatyDialog = true;
                dismissListener.setStep(currStep);
                currDlg.setOnDismissListener(dismissListener);
            } else {
                currDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mShowUserTreatyDialog = true;
                        currDlg = UserDialogUtils.showUserVerifiedDialog(activity, true, true, false, false);
                        dismissListener.setStep(currStep + 1);
                        currDlg.setOnDismissListener(dismissListener);
                    }
                });
            }
        } else {
            // Skipped only when each kind of verification is either not asked for or already shown
            // with no forcing mark. Example: needVerifiedMark 1 already shown and needFaceMark 0
            // skips; needVerifiedMark 4 shows again on every pass through step 2.
            if ((mShowRechargeAmountDialog && !forceIdentityCheck) || !amountIdentityCheck) {
                if ((mShowRechargeAmountActiveDialog && !faceMarkFlag) || !amountIdentityActiveCheck) {
                    startShowDlg(currStep + 1);//不显示金额验证
                    return;
                }
            }
            Log.e(TAG, "amountIdentityCheck   " + amountIdentityCheck);
            Log.e(TAG, "amountIdentityActiveCheck   " + amountIdentityActiveCheck);
            UserVerifyParamsBean paramsBean = new UserVerifyParamsBean();
            paramsBean.fromHome = true;
            // Type 1 asks for face verification and type 2 for the plain verification; the face
            // check takes priority and also marks the plain one as shown.
            paramsBean.verifyType = amountIdentityActiveCheck ? 1 : 2;
            paramsBean.canClose = false;
            if (amountIdentityActiveCheck) {
                mShowRechargeAmountActiveDialog = true;
                mShowRechargeAmountDialog = true;
            } else {
                mShowRechargeAmountDialog = true;
            }
            if (sUserInfoEntity != null) {
                UserInfoEntity.DataBean userInfoEntity = sUserInfoEntity.data;
                paramsBean.realName = userInfoEntity.realName;
                paramsBean.idCard = userInfoEntity.idCardNum;
                // A phone number is asked for only when the mark is not 4, the phone flag is 1 and
                // no mobile number is stored.
                final boolean verifiedPhone = userInfoEntity.needVerifiedMark != 4 && userInfoEntity.verifiedPhoneNumberFlag == 1;
                paramsBean.needPhone = verifiedPhone && TextUtils.isEmpty(userInfoEntity.mobileNum);
            }
            currDlg = UserDialogUtils.showUserVerifiedDialog(mContext, paramsBean);
            dismissListener.setStep(currStep + 1);
            currDlg.setOnDismissListener(dismissListener);
        }
    }

    /**
     * Asks the server for coupons in a cascade of scenes: 1 for login, then 2 for recharge, then
     * 3, which reports what 1 with no list so the caller moves on. Login results come back as what
     * 1 with giveCardParams set, and recharge results as what 3.
     */
    private void checkCoupon(final Activity activity, final int checkType, final Handler.Callback callback) {
        int sceneType = 0;
        if (checkType == 1) {//登录
            // On the first pass a lackCoinType without "1" is replaced by "1", so the login scene
            // is queried.
            if (!mHasCheckCouponLogin && !RechargeSourceBean.getInstance().lackCoinType.contains("1")) {
                RechargeSourceBean.getInstance().lackCoinType = "1";
            }
            // An empty type, or a plain "1" after the first pass, goes straight to the recharge
            // scene.
            if (TextUtils.isEmpty(RechargeSourceBean.getInstance().lackCoinType) || ("1".equals(RechargeSourceBean.getInstance().lackCoinType) && mHasCheckCouponLogin)) {
                checkCoupon(activity, 2, callback);
                return;
            } else {
                sceneType = 1;
            }
        } else if (checkType == 2) {//充值完成
            String endTime = "coupon_exp_time";
            // When isSameDay reports the recharge-scene record as set, the recharge scene is
            // skipped and the cascade goes to scene 3.
            boolean isLimit = DateUtils.isSameDay(UserUtils.getKeyAppendUserID(endTime));
            if (isLimit) {
                checkCoupon(activity, 3, callback);
                return;
            } else {
                sceneType = 2;
            }
        } else if (checkType == 3) {
            Message message = Message.obtain();
            message.what = 1;
            callback.handleMessage(message);
            return;
        }
        // Captured before the request so the callback sees the value from the moment the call was
        // made, not the one step 11 sets afterwards.
        final boolean checkCouponLogin = mHasCheckCouponLogin;
        UserServerAPI.cardCheckList(String.valueOf(sceneType), "1", new BaseSubscribe<CouponSceneBean>() {
            @Override
            public void onSucceeded(CouponSceneBean bean) {
                // If the activity can no longer be used, no callback is made and the chain does
                // not advance from step 11.
                if (!ActivityUtils.checkCanUse(activity)) {
                    return;
                }
                if (bean != null) {
                    CouponUtils.getCouponFilterList(bean.cardList);
                    Log.v(TAG, "cardForCheck====" + checkType + "===" + bean.cardList + "====" + checkCouponLogin);
                    if (!checkCouponLogin) {//如果当前场景是登录并且没有充值成功，只要后台有可领取的就先弹领取的
                        if (bean.giveSceneStatus == 0) {
                            RechargeSourceBean.getInstance().lackCoinType = "";
                        }
                    }
                    if (!ListUtils.isEmpty(bean.cardList)) {
                        if (checkType == 1) {
                            RechargeSourceBean.getInstance().lackCoinType = "";
                            RechargeSourceBean.getInstance().clickNoRechargeStatus = 0;
                            // Builds receiveType, tooltip and giveSceneId joined by "@#". A null
                            // tooltip becomes "null", and any "@#" inside the tooltip becomes a
                            // newline so it cannot be mistaken for a separator.
                            CouponUtils.setSceneCardTime(bean.cardList, bean.receiveEndTime);
                            String tips = ConvertUtil.NVL(bean.tooltip, "null").replaceAll("@#", "\n");
                            giveCardParams = bean.receiveType + "@#" + tips + "@#" + bean.giveSceneId;
                        } else if (checkType == 2) {
                            String endTime = "coupon_exp_time";
                            // Writes the per-user record that the isSameDay check above reads for
                            // the recharge scene.
                            DateUtils.setDayRecord(UserUtils.getKeyAppendUserID(endTime));
                        }
                        if (callback != null) {
                            Message message = Message.obtain();
                            message.what = checkType == 2 ? 3 : 1;
                            message.obj = bean.cardList;
                            callback.handleMessage(message);
                        }
                    } else {
                        // An empty list at the login scene falls through to the recharge scene; at
                        // the recharge scene it reports what 1 with no list.
                        if (checkType < 2) {
                            checkCoupon(activity, checkType + 1, callback);
                            return;
                        } else if (checkType == 2) {
                            Message message = Message.obtain();
                            message.what = 1;
                            callback.handleMessage(message);
                            return;
                        }
                    }
                } else {
                    if (checkType < 2) {
                        // A null bean on the first pass also clears lackCoinType before falling
                        // through.
                        if (!checkCouponLogin) {
                            RechargeSourceBean.getInstance().lackCoinType = "";
                        }
                        checkCoupon(activity, checkType + 1, callback);
                        return;
                    } else if (checkType == 2) {
                        Message message = Message.obtain();
                        message.what = 1;
                        callback.handleMessage(message);
                        return;
                    }
                }
            }

            @Override
            public void onFailed(HttpParamsResultBean<CouponSceneBean> msg) {
                if (!ActivityUtils.checkCanUse(activity)) {
                    return;
                }
                if (checkType < 2) {
                    checkCoupon(activity, checkType + 1, callback);
                    return;
                } else if (checkType == 2) {
                    Message message = Message.obtain();
                    message.what = 1;
                    callback.handleMessage(message);
                    return;
                }
            }
        });
    }

    /**
     * Grant parameters handed to the coupon dialog; only a login-scene result with cards sets it,
     * and step 11 clears it before each check.
     */
    private String giveCardParams = null;
}
