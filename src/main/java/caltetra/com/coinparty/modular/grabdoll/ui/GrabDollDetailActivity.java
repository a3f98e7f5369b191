/*
 * Runs one game room screen, for either a claw machine or a coin pusher as chosen by mRoomType.
 * initViews reads the launching intent, builds the video player and the matching operation panel,
 * and starts the first room or push-info request. Once the stream reports completion, onDataInit
 * reveals the room, sends the room login through CoreOptionUtil, and starts the polling timers and
 * a ping thread. Game-server results arrive as EventBus events on the main thread and are routed
 * by numeric result or notice type into the header, danmu and operation layouts. One CommonHandler
 * drives the game, charter, challenge and repair-wait countdowns, while static fields here and in
 * CommDollViewUtils carry play state across screens and re-entries.
 */
package caltetra.com.coinparty.modular.grabdoll.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.HomeDailyRechargeGiftPackEntity;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.bean.user.UserBalanceBean;
import caltetra.com.coinparty.common.Api.BaseReturnSubscriber;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.baseBean.CommonResponse4List;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.EdgeScrollUtils;
import caltetra.com.coinparty.common.utils.FileUtil;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StatusBarUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.VersionUtils;
import caltetra.com.coinparty.common.widget.SystemNoticeView;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.main.home.dialog.HomeShowDialogUtils;
import caltetra.com.coinparty.main.home.event.GetCollectionCoinEvent;
import caltetra.com.coinparty.main.home.event.SystemNoticeChangeEvent;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.bean.DialogSceneBean;
import caltetra.com.coinparty.modular.grabdoll.bean.NetworkUploadBean;
import caltetra.com.coinparty.modular.grabdoll.bean.PushCoinLinkInfo;
import caltetra.com.coinparty.modular.grabdoll.bean.PushCoinMsgBean;
import caltetra.com.coinparty.modular.grabdoll.entity.OptionResultEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.PersonExtendResultEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.PlayingUserInfoEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomExtendResultEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomStatusEntity;
import caltetra.com.coinparty.modular.grabdoll.event.CommonEvent;
import caltetra.com.coinparty.modular.grabdoll.event.GameLogoutEvent;
import caltetra.com.coinparty.modular.grabdoll.event.GameSpeakEvent;
import caltetra.com.coinparty.modular.grabdoll.event.IORoomResultEvent;
import caltetra.com.coinparty.modular.grabdoll.event.OptionMachineResultEvent;
import caltetra.com.coinparty.modular.grabdoll.event.PersonExtendEvent;
import caltetra.com.coinparty.modular.grabdoll.event.PushCharterCardEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomExtendEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomRechargeEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CommDollViewUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DollDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.MediaController;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.view.BasePlayerLayout;
import caltetra.com.coinparty.modular.grabdoll.view.DanmuLayout;
import caltetra.com.coinparty.modular.grabdoll.view.GrabCommHeaderLayout;
import caltetra.com.coinparty.modular.grabdoll.view.LoadingRoomLayout;
import caltetra.com.coinparty.modular.grabdoll.view.OperationLayout;
import caltetra.com.coinparty.modular.grabdoll.view.OperationPushLayout;
import caltetra.com.coinparty.modular.grabdoll.view.PlayerLayout;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.EventSendUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.RoomExtendEnum;
import caltetra.com.coinparty.modular.mpush.coreoption.RoomOptionEnum;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.RechargePresenter;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.system.utils.TrafficUtil;
import caltetra.com.coinparty.modular.system.utils.ZegoLiveUtils;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.FunPlayingInfoBean;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.event.VIPLevelChangeEvent;
import caltetra.com.coinparty.modular.user.guide.PushGuideShadowLayout;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.modular.webrtc.WebRtcPlayerLayout;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GrabDollDetailActivity extends BaseActivity implements PayUtils.RechargeListenerWithSourceListener, IBaseView, OnLookersUtils.SupportBanOnlookers {
    /**
     * Minimum milliseconds the new-user push guide loading screen stays up. completed() delays
     * onDataInit until this much time has passed since inRoomTime.
     */
    public static final int DURATION_NEW_USER_PUSH_LOADING = 2000;
    private static final String TYPE_TWO_GRAB_ROOM_FLAG = "ERZHUA";
    /**
     * Intent extra key for mTabName, read in initViews.
     */
    private static final String BUNDLE_TAB_NAME = "bundle_tab_name";

    // 推币机
    public final static int ROOM_PUSH_COIN_TRY = 2;
    /**
     * ROOM_PUSH_COIN_TRY and ROOM_PUSH_COIN_ONLINE are values of roomTypeTry, not of mRoomType.
     * ROOM_PUSH_COIN_ONLINE has the same value 3 as ROOM_SINGLE, so which constant applies depends
     * on the field being compared.
     */
    public final static int ROOM_PUSH_COIN_ONLINE = 3;
    // 双抓房间
    public final static int ROOM_WAWA_CATCH_TWO = 4;
    /**
     * ROOM_PUSH_COIN is the mRoomType value for coin pusher rooms, and every push-only branch in
     * this class tests for it. ROOM_WAWA_CATCH_TWO is compared only with roomTypeTwoGrab.
     */
    public final static int ROOM_PUSH_COIN = 5;
    /**
     * 抓娃娃(单爪)
     */
    public static final int ROOM_SINGLE = 3;


    /**
     * Thresholds for the new-user push guide. showPushGuideLoad keeps the guide on while either
     * the stored game count is at most 4 or the stored play time is at most 300 seconds.
     */
    private static final long PUSH_GUIDE_NEW_USER_PLAY_COUNT = 4L;//推币新玩家引导总局数
    private static final long PUSH_GUIDE_NEW_USER_PLAY_DURATION = 300L;//推币新玩家引导总时长（秒）

    /**
     * Push games started while the guide is on; startPlayingStatus adds one per game. The value is
     * loaded from SharedPreferences in showPushGuideLoad and written back in onDestroy.
     */
    private int mPlayCount;

    // 视频类型
    public final static int VIDEO_JEGO = 1;
    /**
     * mVideoType values. VIDEO_PANO makes initViews finish the screen at once, VIDEO_WEBRTC
     * selects WebRtcPlayerLayout, and the other types use PlayerLayout. VIDEO_QINIU rooms wait for
     * a video token from the server before joining the stream.
     */
    public final static int VIDEO_PANO = 3;
    public final static int VIDEO_QINIU = 4;
    public final static int VIDEO_WEBRTC = 5;

    /**
     * Incremented once per onCreate, including screens that then fail to load.
     */
    public static int sEnterWawaRoomCount;//进入抓娃娃房间计数
    /**
     * Static, so it is shared with any other instance of this screen. It is cleared in onCreate
     * and onDestroy, set by startPlayingStatus, and cleared again by every game-end path.
     */
    public static boolean isSelfGaming;
    /**
     * Set when a claw room-switch notice arrives while the user is playing or holding.
     * rechargeSuccess then shows the goods-offline toast instead of starting another game, and
     * clears the flag.
     */
    public static boolean shouldToastRoomChange;

    /**
     * Seconds counted down by the result, hold and fail dialogs. showRoomRechargeDlg also uses it
     * as the least remaining game time for which the countdown variant of the recharge dialog is
     * used.
     */
    private static final int DIALOG_CONTINUE_TIME = 5;
    private static final String TAG = "GrabDollDetailActivity";

    /**
     * Claw game id, taken from field 0 of the start result's mac string. gameOver uploads the
     * network stats under this id.
     */
    public String mGrabId;
    public int mMachineId;
    public String mZegoRoomId;
    public ZegoStreamInfo[] mZegoStreams;
    public int mGameId;
    public int mSessionID;
    /**
     * Hold time in seconds for the hold countdown dialog. It is 40 until getPlayingUserInfo
     * replaces it with the server's holdSecond.
     */
    public int mForcibilyTime = 40;
    /**
     * Remaining seconds of the running game. Each WHAT_TIME_GAME_COUNT tick shows and then
     * decrements it, and the countdown ends when it goes below zero.
     */
    public int mCountDown;
    /**
     * Per-game time limit, first read from the timeLimit extra. roomDetail and the push start
     * result overwrite it, and the push countdown is reset to it on coin adds and after a repair
     * wait.
     */
    public int mGameTimeLimit;
    public int mGameTimeLimitFinal;
    /**
     * Set by a hold notice (type 21), by IORoom result 7 and by option result 9 in claw rooms. It
     * is cleared by game start, hold end, and room-extend result 2.
     */
    public boolean isForcibiling;
    public boolean isAutoCoin;
    public boolean mIsCardIn;
    /**
     * Coins charged per play or per pushed coin. Trial push rooms force it to 0, and roomDetail
     * replaces it when the server reports a different positive amount.
     */
    public int mRoomAmount;
    /**
     * Category string that is sent back with room and playing-user requests. canContinue accepts a
     * mac argument but decides on the room id alone.
     */
    public String mMac;
    public String mRemark;
    public int mPlayingUserId;
    public int mPlayingTotalAmount;
    public String mPlayingUserName;
    /**
     * Latest claw room detail from getRoomDetail. onCatchDollFail offers the hold dialog only when
     * this is set, and onCatchSuccess shows its bonus points.
     */
    public RoomDetailEntity.DataBean mRoomDetailEntity;
    public int mGoodsType;
    public int mRoomId;
    public String mRoomName;
    public String mRoomStatus;
    public String mRoomThumb;
    public int mRoomType;
    public int mVideoType;
    public String mVideoId;
    public String mMasterUrl;
    public String mSlideUrl;
    public String mTabName;
    /**
     * Latest stream quality code from the video quality callback. getNestState combines it with
     * the ping time to choose the network indicator.
     */
    public int currentSteamSate;
    /**
     * Set by onDataInit. exitRoom sends the room logout only after this is true, and onResume and
     * onSystemNoticeChangeEvent also wait for it.
     */
    public boolean isVideoComplete;
    public boolean isForceRechargeWating;
    /**
     * Set when the user starts a hold from the fail dialog, and cleared by showRoomRechargeDlg.
     * rechargeSuccess uses it to choose between the hold-success dialog and the plain
     * recharge-success dialog.
     */
    public boolean isForceCharge;
    public int graspType;
    public OnLookersUtils mOnLookersUtils;
    /**
     * Also set when push info reports a challenge still running in this room. deplane clears it
     * after showing the challenge result.
     */
    public boolean isPushChallenge; // 是否是推币挑战
    /**
     * Ticked down once per second by WHAT_PUSH_CHALLENGE. When it reaches 0 with no reward
     * running, the game is ended.
     */
    public int pushChallengeTime;//推币挑战倒计时时间
    /**
     * Each trial game start drops the first id, so "11,12" becomes "12" and a single id becomes an
     * empty string.
     */
    public String experienceCardIds;//推币房间体验卡id，用逗号分隔
    /**
     * Reused as the content holder for the exit confirmation built in goBack.
     */
    public DialogSceneBean mSceneBean = new DialogSceneBean();
    /**
     * Last push info returned by pushCoinInfo. onDataInit passes it to initPanoPushViewData for
     * VIDEO_PANO, and checkOnlineTip reads its fun time.
     */
    public PushCoinMsgBean.DataBean pushData;// 推币房间信息

    public int pushLimitTime = 0;
    /**
     * Counted down once per second by WHAT_TIME_BOSS_CHARTER until it reaches -1.
     */
    public long bossCharterTime = 0;// 包场时间，单位秒
    public long pushLimitUserId;//推币限制用户ID
    public String pushLimitCardIds;

    /**
     * Recomputed from shareType whenever another player is seen at the machine.
     */
    public boolean canSharePlay = true;//shareType为1时不支持分享上机
    /**
     * Frames left in the add-coin animation. A coin-out notice sets it to 5, and each 60 ms tick
     * draws one frame and decrements it.
     */
    public int coinAnimIndex;

    /**
     * Amount-change dialog opened by the WHAT_ROOM_AMOUNT_CHECK tick; gameOver dismisses it.
     */
    public Dialog amountChangeDlg;
    public int twoGrabState = -1; // 双人房间抓取状态，-1未开始，  0开始抓取
    public boolean hasCatch;
    public boolean isRechargeSuccess;
    public boolean isUiVisiable;
    public boolean isFunPlaying;
    public int funPlayingCoin;
    /**
     * Score of the running push game. It is reset on game start and refreshed by coin-out notices
     * and fun-play info. deplane adds totalPoolScore to it for the challenge total.
     */
    public int curScore = 0;
    public int totalPoolScore = 0;
    public int shareType;// 上机房间分享（1不可分享） 默认0可分享
    public int haveFunPushGuideSwitch;// 大R玩家引导是否显示
    public boolean jumpTip;// 大R玩家引导跳转
    public boolean hasNotch;
    public boolean mClickClose;

    /**
     * A value of 1, copied from the playing-user info, lets onCatchDollFail offer the hold dialog.
     */
    public int canForcibily;
    private String code;
    /**
     * Score at the moment fun play was bought. deplane uses it for the result dialog when the fun
     * game itself reports no win.
     */
    public int funPlayDeplaneScore;
    /**
     * Coins won and amount kept, as reported in fields 2 and 3 of the push deplane result (option
     * result 16).
     */
    public int funPlayingDeplaneCoin;
    public int funPlayingDeplaneKeep;
    /**
     * Keeps the fun-play tip in checkOnlineTip to once per screen.
     */
    private boolean hasShowFunOnlineTip;
    /**
     * Value 1 turns on the fun-play entry in the danmu layout, and checkPushLessCoin then offers
     * the fun-play recharge instead of the plain one.
     */
    private int haveFunPushSwitch;
    private GrabCommHeaderLayout headerLayout;
    /**
     * Start of loading, used by completed() to measure the guide's minimum loading time.
     */
    private long inRoomTime;
    public boolean isDialogWaiting;
    /**
     * True while the frequent-push view is shown. setPushCoinView sets it, and
     * WHAT_PUSH_COIN_OFTEN clears it.
     */
    public boolean isPushCoinOften;
    /**
     * True from a machine-repair notice (type 103) or checkPushFixTime until recovery (type 101)
     * or the end of the repair wait.
     */
    public boolean isPushFix;
    /**
     * True between a reward notice for the user's own push game and its end notice. Auto push is
     * paused meanwhile, and the challenge timeout waits for it to clear.
     */
    public boolean isPushRewarding;
    /**
     * When true, claw rooms show the in-page title bar from setDollWholeScreenTitle.
     */
    public boolean isWholeScreen;
    private View iv_angle;
    private String jumpLoadingTip;
    private ConstraintLayout mCytContent;
    private DanmuLayout mDanmuLayout;
    private EdgeScrollUtils mEdgeScrollUtils;
    private LoadingRoomLayout mLoadingLayout;
    public OperationLayout mOperationLayout;
    public OperationPushLayout mOperationPushLayout;
    public BasePlayerLayout mPlayerLayout;
    /**
     * Filled lazily in dispatchTouchEvent on its first use.
     */
    private int mScreenHieght;
    private PushGuideShadowLayout mShadowLayoutRewardGuide;
    private boolean mShowPushGuideLoad;
    private SystemNoticeView mSystemNoticeView;
    private TextView mTxtRewardGuide;
    private View mViewGrabBottomRound;
    private View mViewRewardGuideTip;
    /**
     * Target of a claw room-switch notice. reFreshNewRoomState moves the screen there at the next
     * point where no game is running.
     */
    private int newRoomId;
    private String newZegoRoomId;
    /**
     * Stream token passed to startPlayStream for non-JEGO players. For QINIU it comes from push
     * info or from room detail.
     */
    public String panoToken;
    private FrameLayout playContentView;
    public int roomLevel;
    /**
     * Starts from the useType extra. It becomes ROOM_PUSH_COIN_ONLINE as soon as push info lists
     * linked rooms.
     */
    public int roomTypeTry;
    public int roomTypeTwoGrab;
    public int statusH;
    private CommonAppTitle title_whole;
    private int videoMode;
    private String videoPullUrlSRS;
    private String videoPullUrlSRSSecond;
    /**
     * Which camera view iv_angle currently shows. Each click toggles it.
     */
    public BasePlayerLayout.Angle mCurrentAngle = BasePlayerLayout.Angle.FIRST;
    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread. The
     * activity is built on the main thread, so every timer message handled below runs there.
     */
    private CommonHandler mCommonHandler = new CommonHandler();
    /**
     * Replaced in onCreate by UserUtils.isEconnoisseur. When true, the stream join is delayed on
     * purpose.
     */
    public boolean isLongLoading = true;
    /**
     * Set by checkRoomExit to the server's errorInfo text when a push-info request fails with
     * error code 80010.
     */
    public String isRoomNotExitStr = null;
    /**
     * Cleared by startPlayingStatus and set when the push countdown reaches zero and the deplane
     * message is sent.
     */
    public boolean hasSendDeplaneMsg = false;
    /**
     * Removes the reward guide tip that doCoverMessage shows. The checkNoFinish test stops it from
     * touching views once the screen has finished.
     */
    public Runnable mRunnableHideReward = new Runnable() {
        @Override
        public void run() {
            if (ActivityUtils.checkNoFinish(mContext)) {
                ActivityUtils.safeRemoveViewInAnim(mViewRewardGuideTip);
            }
        }
    };

    /**
     * Shows the frequent-push state for time milliseconds. The view switches after 300 ms, and any
     * earlier pending reset is removed first so the latest call decides when WHAT_PUSH_COIN_OFTEN
     * clears it.
     */
    public void setPushCoinView(int time) {
        isPushCoinOften = true;
        mOperationPushLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mOperationPushLayout.setPushCoinOftenView(true);
            }
        },300);

        mCommonHandler.removeMessages(WHAT_PUSH_COIN_OFTEN);
        sendCommonMessage(mCommonHandler, WHAT_PUSH_COIN_OFTEN, time);
    }

    public void setAutoPushCount(int count,int autoAction) {
        if (mOperationPushLayout != null) {
            mOperationPushLayout.setAutoPushCount(count,autoAction);
        }
    }

    public OperationPushLayout getOperationPushLayout() {
        return mOperationPushLayout;
    }

    /**
     * Seconds of the repair wait. It stays 900 until setTimeCount receives a positive value.
     */
    private int pushFixWaitTime = 900;// 故障等待时间
    /**
     * Fun-play length in seconds. It is replaced by the start result's countdown and by
     * haveFunTimes / 1000 from fun-play info.
     */
    public int funPlayingTime = 1800; // 房间设置游玩时间（推币本场游玩时间）
    /**
     * Fun time carried to the next game. It is set from push info, or kept from funPlayingTime
     * when fun play is bought while the user is only watching.
     */
    public int funPlayingTimeNext; // 下一场游玩时间

    /**
     * Set by option result 19.
     */
    public boolean mShouldUploadFirstPic;
    private View mViewDailyRecharge;


    /**
     * Copied from push info (haveFunGuideGame == 1). gameOver and the end of the push countdown
     * clear it.
     */
    public boolean funPlayingFirstDis;

    /**
     * Copied from claw room detail.
     */
    public int joystickSwitch;//推币摇杆房间开关

    /**
     * Loading starts here, but the stream is joined either at once through inRoomInit or after an
     * artificial delay. Everything that needs the live room waits for onDataInit.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.checkFinishNotCurrentGame(this);
        // Clears MediaController before this room's own background music is started later by
        // onDataInit.
        MediaController.getInstance().destroy();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sEnterWawaRoomCount++;
        setContentView(R.layout.activity_grab_doll_detail);
        // If the activity is already finishing at this point, EventBus registration and all
        // loading are skipped.
        if (isFinishing()) {
            return;
        }
        getWindow().setBackgroundDrawable(null);
        UMStatisticsHelper.onEvent(mContext, "room");
        EventBus.getDefault().register(this);

        // Users flagged by isEconnoisseur wait a random 5 to 10 seconds, as returned by
        // NumberUtils.getRandomNumber, before WHAT_CHECK_LONG_LOADING runs inRoomInit. While that
        // message is pending, pushCoinInfo and getRoomDetail skip their own videoLoginRoom, so the
        // delayed inRoomInit joins the stream.
        isLongLoading = UserUtils.isEconnoisseur(mContext);
        boolean isDismiss = UserUtils.isDismiss(mContext);
        boolean isDismissPush = mRoomType == ROOM_PUSH_COIN && UserUtils.isDismissPush(mContext);
        String openTeenPwd = SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE");
        // Any of these three flags stops the room from loading. Only a failure toast is shown, so
        // no stream join and no onDataInit follow.
        if (isDismiss || isDismissPush || !TextUtils.isEmpty(openTeenPwd)) {
            Toaster.toast(R.string.room_loading_failed);
        } else {
            if (isLongLoading) {
                sendCommonMessage(mCommonHandler, WHAT_CHECK_LONG_LOADING, NumberUtils.getRandomNumber(5, 10) * 1000);
            } else {
                // On the long-loading path inRoomTime stays 0. completed() then sees far more than
                // DURATION_NEW_USER_PUSH_LOADING elapsed and calls onDataInit at once.
                inRoomTime = System.currentTimeMillis();
                inRoomInit();
            }
        }
        // Reset here because the flag is static and may still hold the value of a previous room
        // screen.
        isSelfGaming = false;
    }

    @Override
    protected void setStatusBar() {
        // 透明沉浸式状态栏
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
    }

    /**
     * Reads the intent, picks the player and operation layouts for the room type, and starts the
     * first data request. initListener is called last because it needs mPlayerLayout, iv_angle and
     * playContentView.
     */
    @Override
    protected void initViews() {
        try {
            // Every extra has a default. A missing value gives 0, null, false, ROOM_SINGLE,
            // VIDEO_JEGO or a 40-second limit, and the try block catches any failure while reading
            // so view setup below still runs.
            Intent intent = getIntent();
            mRoomId = intent.getIntExtra("roomId", 0);
            mRoomType = intent.getIntExtra("roomType", ROOM_SINGLE);
            mVideoType = intent.getIntExtra("videoType", VIDEO_JEGO);
            mMachineId = intent.getIntExtra("machineId", 0);
            mZegoRoomId = intent.getStringExtra("zegoRoomId");
            mMasterUrl = intent.getStringExtra("masterUrl");
            mSlideUrl = intent.getStringExtra("slideUrl");
            // The amount arrives as a string, and NumberUtils.getIntValue turns it into an int.
            mRoomAmount = NumberUtils.getIntValue(intent.getStringExtra("amount"));
            mRemark = intent.getStringExtra("remark");
            mMac = intent.getStringExtra("mac");
            mGameTimeLimit = intent.getIntExtra("timeLimit", 40);
            mGameTimeLimitFinal = intent.getIntExtra("timeLimit", 40);
            mGoodsType = intent.getIntExtra("goodsType", 0);
            mRoomThumb = intent.getStringExtra("thumb");
            mRoomName = intent.getStringExtra("name");
            mRoomStatus = intent.getStringExtra("status");
            mIsCardIn = intent.getBooleanExtra("isCardIn", false);
            graspType = intent.getIntExtra("graspType", 0);//单抓双抓标识
            roomTypeTry = intent.getIntExtra("useType", 0);
            mTabName = intent.getStringExtra(BUNDLE_TAB_NAME);
            roomLevel = intent.getIntExtra("roomLevel", 0);
            jumpTip=intent.getBooleanExtra("jumpTip", false);
            jumpLoadingTip = intent.getStringExtra("jumpLoadingTip");
            isFunPlaying = intent.getBooleanExtra("isFunPlaying", false);
            shareType = intent.getIntExtra("shareType", 0);
            videoMode = intent.getIntExtra("videoMode", 0);
            code = intent.getStringExtra("code");
            videoPullUrlSRS = intent.getStringExtra("videoPullUrlSRS");
            videoPullUrlSRSSecond = intent.getStringExtra("videoPullUrlSRSSecond");
            // Trial push rooms are free, so the per-coin amount is forced to 0 whatever the extra
            // says.
            if (roomTypeTry == ROOM_PUSH_COIN_TRY) {
                mRoomAmount = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSystemNoticeView = new SystemNoticeView(this);
        isWholeScreen = SystemUtil.isWholeScreen(mContext);
        statusH = StatusBarUtil.getStatusBarHeight(mContext);
        // Notch detection only matters for the full-height push layout.
        if(mRoomType == ROOM_PUSH_COIN) {
            hasNotch = StatusBarUtil.hasNotchScreen(mContext);
        }
        mViewDailyRecharge = findViewById(R.id.img_daily_recharge_floating);
        mCytContent = findViewById(R.id.cyt_content);
        title_whole = findViewById(R.id.title_whole);
        mLoadingLayout = findViewById(R.id.loading_layout);
        mLoadingLayout.onCreate(jumpLoadingTip);
        playContentView = findViewById(R.id.player_layout);
        // VIDEO_PANO finishes the screen and returns before the other views are looked up, so
        // headerLayout stays null. onDestroy tests that null before tearing down the layouts.
        if (mVideoType == VIDEO_PANO) {
            finish();
            return;
        } else if (mVideoType == VIDEO_WEBRTC) {
            mPlayerLayout = new WebRtcPlayerLayout(this,mRoomType);
            if (!isCoinPusher()) {
                ((WebRtcPlayerLayout)mPlayerLayout).setTimeOutLoadVideo(4000l);
            }
        } else {
            mPlayerLayout = new PlayerLayout(this);
        }
        initPlayLayout();

        headerLayout = findViewById(R.id.headerLayout);
        mOperationLayout = findViewById(R.id.doll_operation);
        mViewGrabBottomRound = findViewById(R.id.img_room_grab_bottom_round);
        mOperationPushLayout = findViewById(R.id.push_operation);
        // Push rooms hide the claw bottom decoration and set up the push panel. Claw rooms show
        // the room name in the title bar and set up the claw panel.
        if (mRoomType == ROOM_PUSH_COIN) {
            mViewGrabBottomRound.setVisibility(View.GONE);
            mOperationPushLayout.initView();
            // Decided once here. mShowPushGuideLoad then gates the minimum loading time, play
            // counting, and the reward-type tracking in doCoverMessage.
            mShowPushGuideLoad = showPushGuideLoad();
            if (mShowPushGuideLoad) {
                // Moves mMaxRewardType from its -2 default to -1. doCoverMessage replaces it with
                // the type of the largest coin reward seen while the guide is on.
                mMaxRewardType = -1; // 土豪篮奖励类型
                mLoadingLayout.setShowNewUserPushGuideLoad();
            }

            // Drops the layout's aspect ratio and fills the parent height, so the push video spans
            // the screen.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) playContentView.getLayoutParams();
            layoutParams.dimensionRatio = null;
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        } else {
            mViewGrabBottomRound.setVisibility(View.VISIBLE);
            title_whole.setMiddleTitle(mRoomName);
            mOperationLayout.initView();
        }
        mOnLookersUtils = new OnLookersUtils(this, mRoomId, mRoomType != ROOM_PUSH_COIN, roomLevel);
        iv_angle = findViewById(R.id.iv_angle);
        mDanmuLayout = findViewById(R.id.danmuLayout);
        // Of the push video types that reach this point, only VIDEO_QINIU fetches push info now,
        // because its video token is needed before the stream can start. Other push rooms fetch it
        // in onDataInit, while claw rooms load room detail here.
        if (mRoomType == ROOM_PUSH_COIN) {
            if (mVideoType == VIDEO_PANO  || mVideoType == VIDEO_QINIU) {
                pushCoinInfo(true);
            }
        } else {
            getRoomDetail(mRoomId, true);
        }

        initListener();
    }

    /**
     * Adds the current mPlayerLayout at full size to the container and initializes it. For WebRTC,
     * the second pull URL is set before initView. The failure fallback calls this again after
     * swapping layouts.
     */
    private void initPlayLayout() {
        playContentView.addView(mPlayerLayout,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        if (mPlayerLayout instanceof WebRtcPlayerLayout) {
            ((WebRtcPlayerLayout)mPlayerLayout).setPullUrlSecond(videoPullUrlSRSSecond);
        }
        mPlayerLayout.initView(mRoomType, mRoomId,videoPullUrlSRS);
    }

    /**
     * Whole seconds of push play while the guide is on, saved with mPlayCount in onDestroy.
     */
    private long mPlayDuration;
    /**
     * Start of the interval not yet added to mPlayDuration.
     */
    private long mStartPlayTime;

    /**
     * Adds whole seconds since mStartPlayTime to mPlayDuration and restarts the interval. The
     * fraction is lost on each call, so an interval of 2.9 s adds 2.
     */
    public void refreshPlayDuration() {
        mPlayDuration += (System.currentTimeMillis() - mStartPlayTime) / 1000;
        mStartPlayTime = System.currentTimeMillis();
    }

    /**
     * Qualifies only push rooms for which VersionUtils.compareVersion("2.0.0", registration
     * version) returns 1. Qualifying also loads the stored count and duration. The guide stays on
     * while either is within its threshold, so 10 games but 200 seconds still returns true.
     */
    private boolean showPushGuideLoad() {
        if (mRoomType == ROOM_PUSH_COIN && VersionUtils.compareVersion("2.0.0", UserUtils.getUserRegisterVersionName(mContext)) == 1) {
            mPlayCount = SPUtil.getInt(mContext, "SP_KEY_PUSH_PLAYED_COUNT");
            mPlayDuration = SPUtil.getLong(mContext, "SP_KEY_PUSH_PLAYED_DURATION_S");
            return mPlayCount <= PUSH_GUIDE_NEW_USER_PLAY_COUNT || mPlayDuration <= PUSH_GUIDE_NEW_USER_PLAY_DURATION;
        }
        return false;
    }

    /**
     * Registers the load callback on whichever player layout is current. The failure fallback
     * calls this again so the new layout also reports back.
     */
    private void setLiveCallback() {
        mPlayerLayout.setLiveCallBack(new BasePlayerLayout.LiveCallBack2() {
            @Override
            public void failed() {
                // Claw rooms only show a toast. Push rooms swap in a fresh PlayerLayout under
                // VIDEO_JEGO, re-register this callback, attach it and join again. A failure of
                // the fallback runs the same swap again.
                if (!isCoinPusher()) {
                    Toaster.toast(R.string.doll_video_load_fail_tip);
                } else {
                    playContentView.removeView(mPlayerLayout);
                    mVideoType = VIDEO_JEGO;
                    mPlayerLayout = new PlayerLayout(mContext);
                    setLiveCallback();
                    initPlayLayout();
                    videoLoginRoom();
                }
            }

            @Override
            public void completed() {
                // With the guide on, loading lasts at least 2000 ms. For example, entering at t
                // with the video ready at t+500 ms sends WHAT_TIME_LOADING after 1500 ms, while
                // ready at t+2500 ms calls onDataInit at once.
                if (mShowPushGuideLoad) {
                    long loadTimeOffset = System.currentTimeMillis();
                    if (loadTimeOffset - inRoomTime > DURATION_NEW_USER_PUSH_LOADING) {
                        onDataInit();
                    } else {
                        loadTimeOffset = DURATION_NEW_USER_PUSH_LOADING - (loadTimeOffset - inRoomTime);
                        if (loadTimeOffset > 0) {
                            sendCommonMessage(mCommonHandler, WHAT_TIME_LOADING, loadTimeOffset);
                        }
                    }
                } else {
                    onDataInit();
                }
            }
        });
    }

    private void initListener() {
        setLiveCallback();

        if (mVideoType == VIDEO_JEGO) {
            // Only the JEGO player reports stream quality. Stream ids ending in "_2" are recorded
            // as stream B and all others as stream A. Each stream keeps the highest state code
            // seen since setNetworkInfoBean reset it to -1.
            ZegoLiveUtils.setVideoQualityCallback(new ZegoLiveUtils.VideoQualityCallback() {
                @Override
                public void videoQuality(String videoIdB, int stateCode) {
                    currentSteamSate = stateCode;
                    if (videoIdB.endsWith("_2")) {
                        networkInfoBean.videoIdB = videoIdB;
                        if (stateCode > networkInfoBean.videoStatusB) {
                            networkInfoBean.videoStatusB = stateCode;
                        }
                    } else {
                        networkInfoBean.videoIdA = videoIdB;
                        if (stateCode > networkInfoBean.videoStatusA) {
                            networkInfoBean.videoStatusA = stateCode;
                        }
                    }
                }
            });
        }

        iv_angle.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Toggles between the two camera views and records which one is shown.
                if (mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                    mPlayerLayout.showSecondAngel();
                    mCurrentAngle = BasePlayerLayout.Angle.SECOND;
                } else {
                    mPlayerLayout.showFirstAngel();
                    mCurrentAngle = BasePlayerLayout.Angle.FIRST;
                }
            }
        });

        // 屏幕点击事件 隐藏进场消息
        playContentView.setOnClickListener(new OnSingleClickListener() {

            @Override
            protected void onSingleClick(View v) {
                // A single tap on the video hides the in-room entry messages.
                mDanmuLayout.setShowInRoomMsg(false);
            }
        });
    }

    /**
     * Sends room login or logout for claw and push rooms only; any other room type is ignored. A
     * push-room logout while the user is still playing first has the header confirm the deplane,
     * then sends the logout.
     */
    private void inOrOutRoom(byte inOrOut) {
        if (mRoomType == ROOM_SINGLE) {// 抓娃娃
            CoreOptionUtil.getInstance(mContext).inOrOutRoom(inOrOut, mRoomId);
        } else if (mRoomType == ROOM_PUSH_COIN) { // 推币机
            if (inOrOut == RoomOptionEnum.OPTION_LOGOUT.cmd
                    && isSelfGaming) {
                headerLayout.confirmDeplane();
            }
            CoreOptionUtil.getInstance(mContext).pushCoinIORoom(mRoomId,inOrOut,"");
        }
    }

    /**
     * Checks the push connection and user binding, then joins the stream. Room login waits for
     * onDataInit, after the video has loaded.
     */
    private void inRoomInit() {
        CoreOptionUtil.getInstance(mContext).checkMpush(mContext);
        CoreOptionUtil.getInstance(mContext).checkUnBindUser();
        if (mRoomType == ROOM_SINGLE || mRoomType == ROOM_PUSH_COIN) {
            videoLoginRoom();
        }
    }

    /**
     * JEGO players get videoMode as the second argument, and other players get panoToken. For
     * QINIU the token must already have arrived from push info or from room detail.
     */
    private void videoLoginRoom() {
        if (mVideoType == VIDEO_JEGO) {
            mPlayerLayout.startPlayStream(mZegoRoomId, String.valueOf(videoMode));
        } else {
            mPlayerLayout.startPlayStream(mZegoRoomId, panoToken);
        }
    }

    /**
     * Called from completed() or from WHAT_TIME_LOADING once the stream has loaded, and turns the
     * loading screen into the live room. It sets isVideoComplete, which exitRoom, onResume and
     * onSystemNoticeChangeEvent wait for.
     */
    public void onDataInit() {
        checkShowDailyRecharge();
        MediaController.getInstance().playBGMMusic(mContext, mRoomType == ROOM_PUSH_COIN ? R.raw.bgm_coin : R.raw.bgm_1);
        isVideoComplete = true;
        mSystemNoticeView.fillRoom(this);
        setUserAmount();
        setDollWholeScreenTitle();
        mPlayerLayout.videoComplete();
        mDanmuLayout.videoComplete();
        if (mRoomType == ROOM_PUSH_COIN) {
            mOperationPushLayout.videoComplete();
        } else {
            iv_angle.setVisibility(View.VISIBLE);
            mOperationLayout.videoComplete();
        }
        mLoadingLayout.videoComplete();
        headerLayout.videoComplete();
        updateUserInfo();
        // Room login is sent only now that the video is showing. Push rooms then refresh push
        // info, or reuse pushData when the type is VIDEO_PANO.
        if (mRoomType == ROOM_SINGLE) {
            inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd);
        } else if (mRoomType == ROOM_PUSH_COIN) {
            inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd);
            if (mVideoType != VIDEO_PANO) { // 全景
                pushCoinInfo(true);
            } else {
                initPanoPushViewData(pushData);
            }
        }
        // The head-count poll starts at once and repeats every 5 s. The amount check runs once
        // after 2 s.
        sendCommonMessage(mCommonHandler, WHAT_ROOM_HUMENS, 0);
        sendCommonMessage(mCommonHandler, WHAT_ROOM_AMOUNT_CHECK, 2000);
        startPingThread();
        // 创建进房房间日志
        UserServerAPI.gameRoomIntoLog(mContext, String.valueOf(mRoomId), mRoomType == ROOM_PUSH_COIN ? 3 : 0, UserServerAPI.intoRoomWay);
        if (mOnLookersUtils != null) {
            mOnLookersUtils.videoComplete();
        }
        // The online fun-play tip needs both isVideoComplete and pushData. Whichever of this call
        // and initPanoPushViewData comes second can show it.
        checkOnlineTip();
    }

    /**
     * Asks the server for daily gift packs and shows the floating entry when canShowChargeMain
     * allows. The view's tag records the result ("show" or "unshow") even when the entry stays
     * hidden during fun play or while isInApply is true.
     */
    private void checkShowDailyRecharge() {
        HttpFactory.getHttpApi().dailyGiftPackageListMulti(ParamsUtils.getMapUserIdParams()).compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {

                    @Override
                    protected void onDone(String strResult) {
                        if (ActivityUtils.checkNoFinish(mContext)) {
                            boolean canShio = HomeDailyRechargeGiftPackEntity.canShowChargeMain(CommonResponse4List.fromJson(strResult, HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean.class).getData());
                            if (canShio) {
                                mViewDailyRecharge.setTag("show");
                                if (!isFunPlaying && !UserUtils.isInApply(mContext)) {
                                    mViewDailyRecharge.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mViewDailyRecharge.setTag("unshow");
                                mViewDailyRecharge.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                });


        mViewDailyRecharge.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String strPageRoom = mRoomType == ROOM_PUSH_COIN ? "Dozer_Room" : "Claw_Room";
                // Recharge source 8 marks a purchase from a push room and 7 one from a claw room.
                PayParamsBean.rechargeSource = mRoomType == ROOM_PUSH_COIN ? 8 : 7;
                BuriedPointUtils.everyday_recharge_sourcePage("Everyday_recharge", strPageRoom);
                HomeShowDialogUtils.showUserDailyRechargeGiftPack(GrabDollDetailActivity.this, strPageRoom, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Closing the gift-pack dialog is treated as a possible purchase. The
                        // balance is refreshed and the entry is hidden for the rest of the visit.
                        isRechargeSuccess = true;
                        updateUserInfo();
                        mViewDailyRecharge.setTag("unshow");
                        mViewDailyRecharge.setVisibility(View.GONE);
                    }
                }, true);
                RechargeSourceBean.getInstance().onStateStart(29);

            }
        });
    }


    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        Log.v(TAG, "Socket 连接状态监听 onEvent: " + event.scence);
        // Socket state scenes: 6 sends room login again, 5 shows the progress dialog and stops
        // auto push, 4 hides the dialog, and 10 reloads room detail. Other scenes are ignored.
        switch (event.scence) {
            case 6:// 重新进入房间
                inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd);
                break;
            case 5:// 连接断开
                showProgressDialog();
                if (mRoomType == ROOM_PUSH_COIN && mOperationPushLayout != null) {
                    mOperationPushLayout.setAutoPushState(false, 0);
                }
                break;
            case 4:// 连接成功
                hideProgressDialog();
                break;
            case 10:// 刷新房间详情
                getRoomDetail(mRoomId, true);
                break;
            default:
                break;
        }
    }

    /**
     * 进出房间事件监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IORoomResultEvent event) {
        final RoomStatusEntity roomStatusEntity = event.roomStatusEntity;
        Log.v(TAG, "进出房间事件监听 onEvent: " + roomStatusEntity.toString());
        // Results of the room login and logout exchange. Result 1 ends any local game and enables
        // start. Result 2 ends it, loads the current player and disables start. Results 3 and 5
        // report an error, 4 is a successful entry that may resume a running game, 7 marks a hold,
        // and 8 reports a distribution error.
        switch (roomStatusEntity.getResult()) {
            case 1:
                isSelfGaming = false;
                if (mRoomType != ROOM_PUSH_COIN) {
                    mOperationLayout.gameOver();
                } else {
                    mOperationPushLayout.gameOver();
                }

                if (mOnLookersUtils != null) {
                    mOnLookersUtils.gameOver();
                }
                headerLayout.gameOver();
                mDanmuLayout.gameOver();
                refreshBtnStartStatus(true, mRoomId, mMac);
                // Runs any fun-play purchase that completed while this result was pending.
                checkFunPlayingRecharge(false);
                showChallengeDlg();
                break;
            case 2:
                isSelfGaming = false;
                if (mRoomType != ROOM_PUSH_COIN) {
                    mOperationLayout.gameOver();
                } else {
                    // Another player holds the machine, so sharing is re-allowed unless shareType
                    // is 1.
                    canSharePlay = shareType == 1? false : true;
                    mOperationPushLayout.gameOver();
                }
                if (mOnLookersUtils != null) {
                    mOnLookersUtils.gameOver();
                }
                getPlayingUserInfo(mRoomId, mMac);
                mDanmuLayout.gameOver();
                headerLayout.gameOver();
                refreshBtnStartStatus(false, mRoomId, mMac);
                checkFunPlayingRecharge(false);

                break;
            case 3:
            case 5:
                refreshBtnStartStatus(true, mRoomId, mMac);
                Toaster.toast(getString(R.string.doll_mpush_system_error));
                break;
            case 4:// 进入房间成功
                // Push entry: with more than 3 expand fields, field 2 is the repair countdown, and
                // a positive field 3 replaces the game countdown as fun time left. Field 1 is read
                // as the score only when field 3 is not positive. With 2 or 3 fields only the
                // score is read, so fields [_, 50, 0, 120] give 120 s of fun play.
                if (mRoomType == ROOM_PUSH_COIN) {
                    mGameId = (int) roomStatusEntity.getGameId();
                    String expandStr = roomStatusEntity.getExpand();
                    int gamingCountDown = roomStatusEntity.getCountDown() > 0 ? roomStatusEntity.getCountDown() : 0;
                    int repairCountDown = 0;
                    if (!StringUtil.isEmpty(expandStr)) {
                        String[] keyValue = expandStr.split(Constans.BARRAGE_SPLITE_REGEX);
                        if (keyValue.length > 3) {
                            repairCountDown = NumberUtils.getIntValue(keyValue[2]);
                            int funPlayTime = NumberUtils.getIntValue(keyValue[3]);
                            if (funPlayTime > 0) {
                                gamingCountDown = funPlayTime; // 游玩剩余时间
                            } else {
                                curScore = NumberUtils.getIntValue(keyValue[1]);
                            }
                            isFunPlaying = funPlayTime > 0;
                        } else if (keyValue.length > 1) {
                            curScore = NumberUtils.getIntValue(keyValue[1]);
                        }
                    }
                    startPlayingStatus(mRoomId, gamingCountDown, false, mMac);
                    // Called after startPlayingStatus, so a pending repair wait stops the
                    // countdown that call has just started.
                    checkPushFixTime(repairCountDown);
                    mDanmuLayout.startGame();
                    // Auto push resumes, unless a reward for this user is still running.
                    if (!isPushRewarding) {
                        mOperationPushLayout.setAutoPushState(true, 0);
                    }
                    checkFunPlayingRecharge(false);
                } else {
                    // Claw re-entry resumes the game saved at the last start (option result 2). A
                    // 40 s limit started 15 s ago leaves 25 s and shows the resume toast, while
                    // one started 50 s ago gives -10, which is clamped to 0.
                    int countDown = 0;
                    if (!StringUtil.isEmpty(CommDollViewUtils.saveGrabId)) {
                        mGrabId = CommDollViewUtils.saveGrabId;
                        countDown = CommDollViewUtils.saveGameTime - (int) ((System.currentTimeMillis() - CommDollViewUtils.saveStartTime) / 1000);
                        if (countDown >= 0) {
                            Toaster.toast(R.string.room_start_continue);
                        } else {
                            countDown = 0;
                        }
                        // 继续上次游戏，恢复抓取状态
                        if (roomTypeTwoGrab == ROOM_WAWA_CATCH_TWO) {
                            twoGrabState = CommDollViewUtils.twoGrabState;
                        }
                    }
                    // The catch state is set when no time is left, or when a two-grab game has not
                    // begun grabbing (twoGrabState -1).
                    startPlayingStatus(mRoomId, countDown, countDown == 0 ||
                            (roomTypeTwoGrab == ROOM_WAWA_CATCH_TWO && twoGrabState == -1), mMac);
                }
                mPlayerLayout.onGameState(1);
                break;
            case 7:
                isForcibiling = true;
                getPlayingUserInfo(mRoomId, mMac);
                refreshBtnStartStatus(false, mRoomId, mMac);
                break;
            case 8:
                Toaster.toast(getString(R.string.doll_mpush_room_distribution_error));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameLogoutEvent event) {
        Log.v(TAG, "GameLogoutEvent=====");
        exitRoom(true);
    }

    /**
     * 操作娃娃机结果事件监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptionMachineResultEvent event) {
        // Only results for this room go through the switch. Result 9 is checked again after it,
        // outside the room check.
        final OptionResultEntity optionResultEntity = event.optionResultEntity;
        Log.v(TAG, "操作娃娃机结果事件监听 onEvent: " + optionResultEntity.toString());
        if (canContinue(optionResultEntity.getRoomId(), mMac)) {
            hideProgressDialog();
            if (mRoomType == ROOM_PUSH_COIN) {
                mOperationPushLayout.removeLoadingMsg();
            } else {
                mOperationLayout.removeLoadingMsg();
            }
            switch (optionResultEntity.getResult()) {
                // The claw catch failed. Stats, room state and start state are refreshed, and
                // gameOver stops the countdown and uploads network stats. reFreshNewRoomState then
                // applies any room switch that arrived during the game.
                case 0:// 抓取失败
                    headerLayout.checkRefreshGrabTask(); // 每日任务刷新
                    UMStatisticsHelper.onEvent(mContext, "catch_room");
                    getRoomDetail(mRoomId, true);//房间状态刷新
                    controlAreaStatus(); //游戏重新开始状态
                    onCatchDollFail(); //游戏失败
                    gameOver();
                    machineOver();  //娃娃机状态刷新
                    refreshBtnStartStatus(true, optionResultEntity.getRoomId(), optionResultEntity.getMac());
                    MediaController.getInstance().playActionMusic(mContext, R.raw.catch_failed);
                    reFreshNewRoomState();
                    mPlayerLayout.stopRecord(mVideoId);
                    break;
                case 1: //抓取成功
                    headerLayout.checkRefreshGrabTask(); // 每日任务刷新
                    UMStatisticsHelper.onEvent(mContext, "catch_room");
                    controlAreaStatus();
                    onCatchSuccess();
                    gameOver();
                    machineOver();
                    refreshBtnStartStatus(true, optionResultEntity.getRoomId(), optionResultEntity.getMac());
                    MediaController.getInstance().playActionMusic(mContext, R.raw.catch_success);
                    reFreshNewRoomState();
                    mPlayerLayout.stopRecord(mVideoId);
                    break;
                // Game start. Push rooms reset the scores, read the game id and fun flag, and may
                // start a challenge. Claw rooms save the grab so a later entry can resume it.
                case 2:// 游戏开始
                    UMStatisticsHelper.onEvent(mContext, mRoomType == ROOM_SINGLE ? "start_room" : "pushcoins_start");
                    isForcibiling = false;
                    curScore = 0;//当前分数置为0
                    totalPoolScore = 0;
                    if (mRoomType == ROOM_PUSH_COIN) {
                        isPushRewarding = false;
                        isAutoCoin = false;
                        mGameTimeLimit = optionResultEntity.getCountDown();
                        // optDeplaneGameId keeps this game's id, so a later game-over notice (type
                        // 1) for a different game id is ignored.
                        optDeplaneGameId = mGameId = (int) optionResultEntity.getGameId();
                        // Expand field 0 is the video id, and field 1 equal to 1 marks fun play.
                        // Without field 1, isFunPlaying keeps its previous value.
                        String expandStr = optionResultEntity.getExpand();
                        if (!TextUtils.isEmpty(expandStr)) {
                            String[] keyValue = expandStr.split(Constans.BARRAGE_SPLITE_REGEX);
                            mVideoId = keyValue[0];
                            if (keyValue.length > 1) {
                                isFunPlaying = NumberUtils.getIntValue(keyValue[1]) == 1;
                            }
                        }
                        // A fun game runs for the countdown the server sent, and no fun time is
                        // carried over.
                        if (isFunPlaying) {
                            funPlayingTime = mGameTimeLimit;
                            funPlayingTimeNext = 0;
                        }
                        mOperationPushLayout.gameStart();
                        mDanmuLayout.startGame();
                        headerLayout.setPoolScore(0);
                        // Each trial game uses up the first experience card, for example
                        // "11,12,13" becomes "12,13", and a single "11" becomes an empty string.
                        if (roomTypeTry == ROOM_PUSH_COIN_TRY && !StringUtil.isEmpty(experienceCardIds)) {
                            int index = experienceCardIds.indexOf(",");
                            if (index >= 0) {
                                experienceCardIds = experienceCardIds.substring(index + 1);
                            } else {
                                experienceCardIds = "";
                            }
                            Log.e(TAG, "experienceCardIds=====" + experienceCardIds);
                        }
                        if (!SPUtil.getBoolean(mContext, "SP_KEY_PUSH_PLAYED", false)) {
                            SPUtil.setBoolean(mContext, "SP_KEY_PUSH_PLAYED", true);
                        }
                        checkChallengeGame();
                    } else {
                        // Claw start: the mac string carries the grab id in field 0 and the video
                        // id in field 1. Both, with the start time and limit, are saved statically
                        // and through CommUtils for IORoom result 4.
                        if (mRoomType == ROOM_SINGLE) {
                            mGrabId = optionResultEntity.getMac().split(Constans.BARRAGE_SPLITE_REGEX)[0];
                            mVideoId = optionResultEntity.getMac().split(Constans.BARRAGE_SPLITE_REGEX)[1];
                        }
                        CommDollViewUtils.saveGrabId = mGrabId;
                        CommDollViewUtils.saveStartTime = System.currentTimeMillis();
                        CommDollViewUtils.saveGameTime = mGameTimeLimit;
                        CommUtils.saveUserPlayState(mRoomId, mGrabId, CommDollViewUtils.saveGameTime, CommDollViewUtils.saveStartTime);
                        MediaController.getInstance().playActionMusic(mContext, R.raw.ready_go);
                        // Screen recording starts only when the user's record setting is 2.
                        if (UserUtils.getScreenRecord(mContext) == 2) {
                            mPlayerLayout.startScreenRecord(mVideoId);
                        }
                    }
                    updateUserInfo();
                    // A value of 0 marks that grabbing has begun, which IORoom result 4 checks for
                    // two-grab rooms.
                    twoGrabState = 0;

                    // The countdown is the fun-play time during fun play, and the per-game limit
                    // otherwise.
                    startPlayingStatus(optionResultEntity.getRoomId(), isFunPlaying ? funPlayingTime : mGameTimeLimit, false, optionResultEntity.getMac());
                    break;
                case 3:
                case 12:
                    Toaster.toast(getString(R.string.net_server_error));
                    break;
                case 4:
                    controlAreaStatus();
                    // The mac field carries the message to show. ConvertUtil.NVL supplies the
                    // generic error text when it is missing.
                    Toaster.toast(ConvertUtil.NVL(optionResultEntity.getMac(), mContext.getString(R.string.doll_mpush_system_error)));
                    break;
                case 5:// 币不够
                    if (mRoomType == ROOM_SINGLE) {
                        // Returns from the whole handler when the header shows its task dialog
                        // instead of the recharge dialog.
                        if (headerLayout.checkShowPushTaskGetInAdvanceDialog()) {
                            return;
                        }
                        controlAreaStatus();
                        showRoomRechargeDlg(false, getString(R.string.room_coin_not_enough), "recharge_sourcePage_clawpop", false);
                        RechargeSourceBean.getInstance().onStateStart(24);
                        // Recharge source "6" marks a top-up requested mid-game and "5" one
                        // requested before starting.
                        RechargeSourceBean.getInstance().onStartRecharge(isSelfGaming ? "6" : "5");
                    } else if (mRoomType == ROOM_PUSH_COIN) {
                        checkPushLessCoin();
                    }
                    break;
                case 6:// 机器被占用
                    if (!isSelfGaming) {
                        Toaster.toast(getString(R.string.doll_mpush_has_someone));
                        if (canContinue(optionResultEntity.getRoomId(), optionResultEntity.getMac())) {
                            getPlayingUserInfo(optionResultEntity.getRoomId(), optionResultEntity.getMac());
                            refreshBtnStartStatus(false, optionResultEntity.getRoomId(), optionResultEntity.getMac());
                        }
                    }
                    break;
                case 7:// 用户被封停
                    controlAreaStatus();
                    Toaster.toast(getString(R.string.server_user_forbidden));
                    updateUserInfo();
                    break;
                case 8:// 用户等级不足
                    Toaster.toast(R.string.room_user_level_less_tip);
                    controlAreaStatus();
                    break;
                case 10:// 上币结果
                    if (!isFunPlaying) {
                        // The coin charge is applied locally as num × amount and clamped at 0.
                        // With a balance of 100, 3 coins at 10 leave 70, while a balance of 20
                        // drops to 0.
                        int currentAmount = UserUtils.getUserAmount(mContext) - optionResultEntity.getNum() * mRoomAmount;
                        UserUtils.setUserAmount(mContext, Math.max(currentAmount, 0));
                        mOperationPushLayout.setUserAmount(false, optionResultEntity.getNum() > 0);
                    }
                    updateUserInfo();
                    headerLayout.pushCoinSuccess(optionResultEntity.getNum() * mRoomAmount);
                    if (noEnoughCoinToPush()) {
                        headerLayout.checkShowTaskGetInAdvanceGuide(isSelfGaming);
                    }
                    // Each coin add restarts the game countdown at the limit. It does not when fun
                    // play keeps its own timer, or when a repair is holding the countdown
                    // (checkPushCoinResetCountDown false).
                    if (checkPushCoinResetCountDown() && !isFunPlaying) {
                        mCountDown = mGameTimeLimit;
                        mCommonHandler.removeMessages(WHAT_TIME_GAME_COUNT);
                        mCommonHandler.sendEmptyMessage(WHAT_TIME_GAME_COUNT);
                    }
                    if (isUiVisiable) {
                        MediaController.getInstance().playActionMusic(mContext, R.raw.add_coin);
                    }
                    break;
                case 11:// 游戏太火爆
                    // During auto push the busy result is not shown, so it does not toast on every
                    // repeat.
                    if (!isAutoCoin) {
                        Toaster.toast(R.string.room_push_coin_busy);
                    }
                    break;
                case 13:
                    // Restarts the countdown at the limit, except during fun play.
                    if (!isFunPlaying) {
                        startPlayingStatus(optionResultEntity.getRoomId(), mGameTimeLimit, false, optionResultEntity.getMac());
                    }
                    break;
                case 14: {
                    String lastError = optionResultEntity.getExpand();
                    if (!StringUtil.isEmpty(lastError)) {
                        String[] keyValue = lastError.split(Constans.BARRAGE_SPLITE_REGEX);
                        // Shows field 0 of the expand string as the error text.
                        Toaster.toast(keyValue[0]);
                    }
                    break;
                }
                case 15:
                    // Ends a push game locally: stops the countdown, resets the panels, and
                    // enables start again.
                    if (mRoomType == ROOM_PUSH_COIN) {
                        isSelfGaming = false;
                        controlAreaStatus();
                        mCommonHandler.removeMessages(WHAT_TIME_GAME_COUNT);
                        mOperationPushLayout.gameOver();
                        mDanmuLayout.gameOver();

                        headerLayout.gameOver();
                        refreshBtnStartStatus(true, optionResultEntity.getRoomId(), optionResultEntity.getMac());
                    }
                    break;
                case 16: {// 推币下机
                    // Read before the state is reset, so deplane gets the challenge flag as it was
                    // when this result arrived.
                    boolean isChallenge = isPushChallenge;
                    String expandStr = optionResultEntity.getExpand();
                    String[] keyValue;
                    boolean isFunPlayingWin;
                    // Needs more than 4 fields. Field 1 is the fun-play win flag, 2 the coins won,
                    // 3 the amount kept, and 4 the pool score. Anything shorter counts as no fun
                    // win and leaves those values unchanged.
                    if (!StringUtil.isEmpty(expandStr) && (keyValue = expandStr.split(Constans.BARRAGE_SPLITE_REGEX)).length > 4) {
                        isFunPlayingWin = NumberUtils.getIntValue(keyValue[1]) == 1;
                        totalPoolScore = NumberUtils.getIntValue(keyValue[4]);
                        funPlayingDeplaneCoin = NumberUtils.getIntValue(keyValue[2]);
                        funPlayingDeplaneKeep = NumberUtils.getIntValue(keyValue[3]);
                    } else {
                        isFunPlayingWin = false;
                    }
                    // If the screen was not visible while this user played, mGameId is cleared so
                    // no result dialog appears below.
                    if (!isUiVisiable && isSelfGaming) {
                        mGameId = 0;
                    }
                    // A repair the user called is recorded against the game just ended.
                    if (mDanmuLayout.mSelfCallFix) {
                        mDanmuLayout.addPushFixRecord(mGameId);
                    }
                    isSelfGaming = false;
                    isPushRewarding = false;
                    isAutoCoin = false;
                    gameOver();
                    machineOver();
                    mOperationPushLayout.gameOver();
                    mDanmuLayout.gameOver();
                    if (mOnLookersUtils != null) {
                        mOnLookersUtils.gameOver();
                    }
                    // The result dialog appears only when the screen is visible, a game id is set,
                    // and the user did not leave through the close button. mGameId is cleared
                    // first, so a repeated result finds 0 and opens nothing.
                    if (isUiVisiable && mGameId != 0 && !mClickClose) {
                        mGameId = 0;
                        deplane(isFunPlayingWin, isChallenge);
                    } else if (isFunPlayingWin) {
                        if (funPlayingDeplaneKeep > 0) {
                            Toaster.toast(mContext.getString(R.string.fun_playing_end_keep_dlg_content,
                                    "" + funPlayingDeplaneCoin, funPlayingDeplaneKeep));
                        } else {
                            Toaster.toast(mContext.getString(R.string.fun_playing_end_dlg_content,
                                    "" + funPlayingDeplaneCoin));
                        }
                    }
                    // Refreshes haveFunDiscountSwitch for the next fun-play offer.
                    pushNoMoneyFunPlaying();
                    break;
                }
                case 18:
                    Toaster.toastCenterRound(R.string.push_fix_in_fix_toast);
                    break;
                case 19:
                    mShouldUploadFirstPic = true;
                    break;
                case 20:
                    Toaster.toast(R.string.fun_playing_looking_tip);
                    break;
                default:
                    break;
            }
        }

        // Result 9 is handled whatever room it names: claw rooms treat it as a hold by another
        // player, and push rooms as a system error.
        if (9 == optionResultEntity.getResult()) {
            if (mRoomType == ROOM_SINGLE) {
                isForcibiling = true;
                getPlayingUserInfo(optionResultEntity.getRoomId(), optionResultEntity.getMac());
                refreshBtnStartStatus(false, optionResultEntity.getRoomId(), optionResultEntity.getMac());
            } else if (mRoomType == ROOM_PUSH_COIN) {
                controlAreaStatus();
                Toaster.toast(getString(R.string.doll_mpush_system_error));
            }
        }
    }

    /**
     * Handles notices that matter beyond this room. RoomNotifyEvent calls it before its room
     * check, so reward and pool notices from linked rooms also reach the header, danmu and push
     * panel.
     */
    private void doCoverMessage(RoomNotifyEntity roomNotifyEntity) {
        switch (roomNotifyEntity.getType()) {
            case 22:// 抓取成功弹幕
                mDanmuLayout.catchSuccessBarrage(roomNotifyEntity.getMessage());
                break;
            case 31:
                break;
            case 39:// 推币中奖
                if (!UserUtils.isHideGameType(ROOM_PUSH_COIN, true)) {
                    int roomId = roomNotifyEntity.getRoomId();
                    String notice = roomNotifyEntity.getMessage();
                    // Reward in the user's own game in this room: the header plays the reward and
                    // checks the charter holder's reward.
                    if (isSelfGaming && roomId == mRoomId) {
                        headerLayout.pushReward();
                        headerLayout.checkBossPush(notice);
                        if (!TextUtils.isEmpty(notice)) {
                            // Needs at least 8 fields: field 5 is the reward type and field 7 the
                            // coins. While the guide is on, the largest coin reward so far sets
                            // mMaxRewardType, so rewards of 30 and then 20 coins keep the first
                            // reward's type.
                            String[] noticeItems = notice.split(Constans.BARRAGE_SPLITE_REGEX);
                            if (noticeItems.length > 7) {
                                int rewardType = NumberUtils.getIntValue(noticeItems[5]);
                                int rewardCoin = NumberUtils.getIntValue(noticeItems[7]);
                                if (mShowPushGuideLoad && rewardCoin > mMaxRewardNum) {
                                    mMaxRewardNum = rewardCoin;
                                    mMaxRewardType = rewardType;
                                }

                                // 获取奖励时弹出的新手引导
                                if (roomLevel <= 1 && mMaxRewardType <= 7 && rewardType > 0) {
                                    if (mViewRewardGuideTip == null) {
                                        mViewRewardGuideTip = View.inflate(mContext, R.layout.weight_room_rewad_guide, null);
                                        mTxtRewardGuide = mViewRewardGuideTip.findViewById(R.id.txt_guide_reward_tip);
                                        // 引导点击区域设置
                                        mShadowLayoutRewardGuide = mViewRewardGuideTip.findViewById(R.id.shadowLayout);
                                        mShadowLayoutRewardGuide.setPushGuideMargin(8);


                                        mViewRewardGuideTip.setOnClickListener(new OnSingleClickListener() {
                                            @Override
                                            protected void onSingleClick(View v) {
                                                ActivityUtils.safeRemoveViewInAnim(mViewRewardGuideTip);
                                                mTxtRewardGuide.removeCallbacks(mRunnableHideReward);
                                            }
                                        });
                                    }
                                    mTxtRewardGuide.setText(getString(R.string.push_guide_in_room_reward, String.valueOf(rewardCoin),
                                            getResources().getStringArray(R.array.room_push_task_reward_type_name)[rewardType - 1]));
                                    ActivityUtils.addViewInContentView(mContext, mViewRewardGuideTip);
                                    mTxtRewardGuide.removeCallbacks(mRunnableHideReward);
                                    mTxtRewardGuide.postDelayed(mRunnableHideReward, 3000);
                                }
                            }
                        }
                    }
                    // These run for any push reward notice that passes the hide check, including
                    // ones from linked rooms.
                    headerLayout.onOnlinePushRewardChange(true, roomId, notice);
                    mDanmuLayout.pushRewardBarrage(notice);
                    mOperationPushLayout.startLinkReward(notice, true);
                }

                // 自己上机的推币中奖
                if (CommDollViewUtils.isMyPushReward(roomNotifyEntity.getMessage(), true)) {
                    isPushRewarding = true;
                    mOperationPushLayout.setAutoPushState(false, 0);
                }
                break;
            case 40:// 中奖结束
                // Reward end. For this user's game in this room auto push resumes, and a challenge
                // whose time has run out ends now, because WHAT_PUSH_CHALLENGE held back the
                // deplane while the reward was running.
                headerLayout.onOnlinePushRewardChange(false, roomNotifyEntity.getRoomId(), null);
                if (isSelfGaming && mRoomId == roomNotifyEntity.getRoomId()) {
                    isPushRewarding = false;
                    mOperationPushLayout.setAutoPushState(true, 0);
                    if (isPushChallenge && pushChallengeTime <= 0) {
                        EventSendUtil.setLogRecord("  pushChallenge reward end=" + curScore + "==isFunPlaying==" + isFunPlaying + "\n");
                        mOperationPushLayout.sendPushDeplaneMsg();
                    }
                }
                break;
            case 104://　奖池爆啦
                mDanmuLayout.pushPoolRewardMsg(roomNotifyEntity.getMessage());
                break;
            case 105:// 联动房间-取消联动框
                // Same as type 40, for a reward in a linked room. isMyPushReward decides whether
                // it was this user's reward.
                headerLayout.onOnlinePushRewardChange(false, roomNotifyEntity.getRoomId(), null);
                mOperationPushLayout.startLinkReward(roomNotifyEntity.getMessage(), false);
                if (CommDollViewUtils.isMyPushReward(roomNotifyEntity.getMessage(), false)) {
                    isPushRewarding = false;
                    mOperationPushLayout.setAutoPushState(true, 0);
                    if (isPushChallenge && pushChallengeTime <= 0) {
                        EventSendUtil.setLogRecord("  pushChallenge link reward end=" + curScore + "==isFunPlaying==" + isFunPlaying + "\n");
                        mOperationPushLayout.sendPushDeplaneMsg();
                    }
                }
                break;
            default:
                break;
        }

        // Linked rooms feed every notice to the online header.
        if (roomTypeTry == ROOM_PUSH_COIN_ONLINE) {
            headerLayout.onOnlinePushHeaderChange(roomNotifyEntity);
        }
    }

    /**
     * 房间广播事件监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomNotifyEvent event) {
        final RoomNotifyEntity roomNotifyEntity = event.roomNotifyEntity;
        Log.v(TAG, "房间广播事件监听 onEvent: " + roomNotifyEntity.toString());
        doCoverMessage(roomNotifyEntity);
        if (!canContinue(roomNotifyEntity.getRoomId(), roomNotifyEntity.getMac())) {
            return;
        }
        // Onlooker ban messages are used up here and go no further.
        if(mOnLookersUtils.processBanOnlookerMessage( roomNotifyEntity)){
            return;
        }
        switch (roomNotifyEntity.getType()) {
            case 1:// 游戏结束
                // A game-over notice within 1000 ms of the last saved claw start is ignored.
                if (System.currentTimeMillis() - CommDollViewUtils.saveStartTime < 1000) {
                    return;
                }
                if (mRoomType == ROOM_SINGLE) {
                    isForcibiling = false;
                    isSelfGaming = false;
                    headerLayout.gameOver();
                    mDanmuLayout.gameOver();
                    mOperationLayout.gameOver();
                    if (mOnLookersUtils != null) {
                        mOnLookersUtils.gameOver();
                    }
                    reFreshNewRoomState();
                    if (isUiVisiable) {
                        MediaController.getInstance().playBGMMusic(mContext, R.raw.bgm_1);
                    }
                    refreshBtnStartStatus(true, mRoomId, roomNotifyEntity.getMac());
                } else if (mRoomType == ROOM_PUSH_COIN) {
                    int gameId = 0;
                    if (!StringUtil.isEmpty(roomNotifyEntity.getMessage())) {
                        String keys[] = roomNotifyEntity.getMessage().split(Constans.BARRAGE_SPLITE_REGEX);
                        if (keys.length > 0) {
                            gameId = NumberUtils.getIntValue(keys[0]);
                        }
                    }
                    // A push game ends only when the notice's game id (field 0) matches the one
                    // recorded at start, or when none was recorded. A missing id reads as 0 and
                    // matches only when optDeplaneGameId is also 0.
                    if (optDeplaneGameId == 0 || gameId == optDeplaneGameId) {
                        isSelfGaming = false;
                        headerLayout.gameOver();
                        mDanmuLayout.gameOver();
                        isPushRewarding =false;
                        isAutoCoin = false;
                        optDeplaneGameId=0;
                        updateUserInfo();
                        mOperationPushLayout.gameOver();
                        if (isUiVisiable) {
                            MediaController.getInstance().playBGMMusic(mContext, R.raw.bgm_coin);
                        }
                        refreshBtnStartStatus(true, mRoomId, roomNotifyEntity.getMac());
                    }

                }
                break;
            case 2:// 其他人在抓取
                isForcibiling = false;
                // Someone else is playing: load their info and disable start, unless this user is
                // the one playing.
                if (!isSelfGaming) {
                    canSharePlay = shareType == 1? false : true;
                    getPlayingUserInfo(mRoomId, roomNotifyEntity.getMac());
                    refreshBtnStartStatus(false, mRoomId, roomNotifyEntity.getMac());
                }
                break;
            // Claw room switch: field 0 is the new room id, and roomDetail without a callback
            // loads that room's settings. The switch is applied now unless the user is plainly
            // playing; then game end applies it. The offline toast is shown at once only to an
            // idle user, otherwise it waits in shouldToastRoomChange.
            case 26: {// 房间切换
                String message = roomNotifyEntity.getMessage();
                if (!StringUtil.isEmpty(message) && mRoomType == ROOM_SINGLE
                        && (newRoomId = Integer.parseInt(message.split(Constans.BARRAGE_SPLITE_REGEX)[0])) != mRoomId) {
                    roomDetail(mContext, "" + newRoomId, mRoomType, null);
                    if (isForceRechargeWating || isForcibiling || !isSelfGaming) {
                        reFreshNewRoomState();
                    }
                    if (!isForceRechargeWating && !isForcibiling && !isSelfGaming) {
                        shouldToastRoomChange = false;
                        Toaster.toast(getString(R.string.doll_mpush_goods_offline));
                    } else {
                        shouldToastRoomChange = true;
                    }
                }
                break;
            }
            case 122:
                headerLayout.setOnlinePool(roomNotifyEntity.getMessage());
                break;
            case 47: {
                String catchSuccess = roomNotifyEntity.getMessage();
                if (!StringUtil.isEmpty(catchSuccess)) {
                    String result[] = catchSuccess.split(Constans.BARRAGE_SPLITE_REGEX);
                    if (result.length >= 4) {
                        // Field 3 of the message is the text shown for the win.
                        String win = result[3];
                        mDanmuLayout.operationBarrage(win);
                    }
                }
                break;
            }
            case 48: {
                String strMachines = roomNotifyEntity.getMessage();
                if (!StringUtil.isEmpty(strMachines)) {
                    String result[] = strMachines.split(Constans.BARRAGE_SPLITE_REGEX);
                    if (result.length >= 4) {
                        String lose = result[3];
                        mDanmuLayout.catchFailedBarrage(lose);
                    }
                }
                break;
            }
            case 19:// 有人进入房间
                mDanmuLayout.onUserInRoomAnim(roomNotifyEntity.getMessage());
                // Rooms of level 2 or more also show the entry in the push panel.
                if (roomLevel >= 2 && mRoomType == ROOM_PUSH_COIN) {
                    mOperationPushLayout.startInRoomState(roomNotifyEntity.getMessage() ,mDanmuLayout.mSelfCallFix);
                }
                break;
            case 20:// 弹幕消息，普通消息
                mDanmuLayout.chatBarrage(roomNotifyEntity.getMessage());
                break;
            case 21: {// 霸机
                String message = roomNotifyEntity.getMessage();
                if (!StringUtil.isEmpty(message)) {
                    // Field 0 is the holding user's id. If it is this user, the hold countdown
                    // starts with mForcibilyTime. Otherwise the header shows the hold and start is
                    // disabled.
                    String userId = message.split(Constans.BARRAGE_SPLITE_REGEX)[0];
                    if (TextUtils.equals(UserUtils.getUserId(mContext), userId)) {
                        isForcibiling = true;
                        isForceRechargeWating = false;
                        CountdownDlgUtils.setStartForceDlg(mForcibilyTime);
                        RechargeSourceBean.getInstance().onStateStart(25);
                        break;
                    }
                    isForcibiling = true;
                    headerLayout.tvPlayingUserStatus(true);
                    refreshBtnStartStatus(false, mRoomId, mMac);
                }
                break;
            }
            case 99: {// 出币成功
                String productInfo = roomNotifyEntity.getMessage();
                if (!StringUtil.isEmpty(productInfo)) {
                    String gift[] = productInfo.split(Constans.BARRAGE_SPLITE_REGEX);
                    // Coin-out needs at least 3 fields: 1 is the new score and 2 the user id. The
                    // 5-frame coin animation runs for any player, and for this user the countdown
                    // also restarts as a coin add does.
                    if (gift.length >= 3) {
                        curScore = NumberUtils.getIntValue(gift[1]);
                        coinAnimIndex = 5;
                        mCommonHandler.sendEmptyMessage(WHAT_ADD_COIN_ANIM);
                        String userId = gift[2];
                        if (userId.equals(UserUtils.getUserId(mContext))) {
                            isSelfGaming = true;
                            if (checkPushCoinResetCountDown() && !isFunPlaying) {
                                mCountDown = mGameTimeLimit;
                                mCommonHandler.removeMessages(WHAT_TIME_GAME_COUNT);
                                mCommonHandler.sendEmptyMessage(WHAT_TIME_GAME_COUNT);
                            }
                            if (isUiVisiable) {
                                MediaController.getInstance().playActionMediaMusic(mContext, R.raw.out_coin_success);
                            }
                        }
                    }
                }

                break;
            }
            case 100:
                if (mRoomType == ROOM_PUSH_COIN) {
                    pushCoinInfo(false);
                }
                break;
            case 101: // 推币机故障恢复
                // Repair done: push info is reloaded, the repair banner cleared, a message for
                // this user shown, and auto push resumes.
                if (mRoomType == ROOM_PUSH_COIN) {
                    pushCoinInfo(false);
                    mDanmuLayout.showInFix(false,true);
                    checkSendSystemMessage(roomNotifyEntity.getMessage());
                    mOperationPushLayout.setPushFix(false);
                    isPushFix = false;
                    mOperationPushLayout.setAutoPushState(true, 1);
                }
                break;
            case 102: // 维修员来啦
                if (mRoomType == ROOM_PUSH_COIN) {
                    mDanmuLayout.showFixerComing();
                    // Repair staff have arrived, so a pending repair wait is dropped and the game
                    // countdown restarts at the limit.
                    if (isSelfGaming && hasWhatPushFixWaitMessage()) {
                        setTimeCount(false, 0);
                    }
                }
                break;
            case 103: // 推币机故障
                if (mRoomType == ROOM_PUSH_COIN) {
                    // Field 0 is the machine id. Auto push stops while the repair lasts.
                    String machineIdStr = roomNotifyEntity.getMessage().split(Constans.BARRAGE_SPLITE_REGEX)[0];
                    int machineId = Integer.parseInt(machineIdStr);
                    mDanmuLayout.showMachineInError(machineId);
                    mOperationPushLayout.setPushFix(true);
                    isPushFix = true;
                    mOperationPushLayout.setAutoPushState(false, 1);
                }
                break;
            default:
                break;
        }
    }

    public boolean hasWhatPushFixWaitMessage() {
        return mCommonHandler.hasMessages(WHAT_PUSH_FIX_WAIT);
    }

    /**
     * False only while DanmuLayout reports a repair in progress with no staff on the way and no
     * repair timeout. A null layout counts as true.
     */
    private boolean checkPushCoinResetCountDown() {
        if (mDanmuLayout == null || !mDanmuLayout.inFix() || mDanmuLayout.isFixComing() || mDanmuLayout.isPushFixTimeOut()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows field 2 as a toast when field 1 is this user's id. Shorter messages are ignored.
     */
    private void checkSendSystemMessage(String message){
        Log.e(TAG, "checkSendSystemMessage   "+message );

        String msg[] = message.split(Constans.BARRAGE_SPLITE_REGEX);
        if(msg.length > 2){
            if( TextUtils.equals(UserUtils.getUserId(mContext), msg[1])){
                Toaster.toastCenterRound(msg[2]);
            }
        }
    }

    /**
     * 房间扩展结果事件监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomExtendEvent event) {
        final RoomExtendResultEntity roomExtendResultEntity = event.roomExtendResultEntity;
        Log.v(TAG, "房间扩展结果事件监听 onEvent: " + roomExtendResultEntity.toString());
        // Result 2 ends the hold and drops any pending WHAT_DIALOG message.
        switch (roomExtendResultEntity.getResult()) {
            case 1:
                Toaster.toast(getString(R.string.doll_mpush_system_error));
                break;
            case 2:
                isForcibiling = false;
                removeDialogMsg();
                break;
            default:
                break;
        }
    }

    /**
     * 包场卡使用事件监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushCharterCardEvent event) {
        // Uses up charter cards for this room. The event's room id is compared as a string with
        // mRoomId.
        if (!TextUtils.equals(event.mRoomID, String.valueOf(mRoomId))) {
            return;
        }
        if (!StringUtil.isEmpty(pushLimitCardIds)) {
            String allCards = pushLimitCardIds;
            String useCards = "";
            String unUseCards = "";
            String[] allCardsArr = allCards.split(",");
            // The first useCardCount ids are used and the rest are kept. For "a,b,c" with a count
            // of 2, "a,b" is used and "c" is kept. A count of at least the card total uses every
            // card.
            if (event.useCardCount < allCardsArr.length) {// 使用部分卡时
                StringBuilder sbUseCard = new StringBuilder();
                StringBuilder sbUnUseCard = new StringBuilder();
                for (int i = 0; i < allCardsArr.length; i++) {
                    if (i < event.useCardCount) {
                        if (i == event.useCardCount - 1) {
                            sbUseCard.append(allCardsArr[i]);
                        } else {
                            sbUseCard.append(allCardsArr[i]).append(",");
                        }
                    } else {
                        if (i == allCardsArr.length - 1) {
                            sbUnUseCard.append(allCardsArr[i]);
                        } else {
                            sbUnUseCard.append(allCardsArr[i]).append(",");
                        }
                    }
                }
                useCards = sbUseCard.toString();
                unUseCards = sbUnUseCard.toString();
            } else {// 全部使用
                useCards = allCards;
            }
            Log.v(TAG, "useCards=====" + useCards + "======" + unUseCards);
            showProgressDialog();
            // Copied into an effectively final local, so the anonymous subscriber can read it.
            String unUseCardsStr = unUseCards;
            UserServerAPI.pushCardLimitActive(mContext, useCards, String.valueOf(mMachineId), new BaseSubscriber<ResponseBody>() {
                @Override
                protected void onDone(String strResult) {
                    CommonResponse response = CommonResponse.fromJson(strResult, String.class);
                    if (mContext != null && !mContext.isFinishing()) {
                        hideProgressDialog();
                        // The server returns milliseconds. They become seconds, rounded by
                        // NumberUtils.getHalfUpValue, and then whole minutes for the toast, so
                        // "1800000" gives 1800 s and 30 minutes.
                        bossCharterTime = NumberUtils.getHalfUpValue(NumberUtils.getLongValue((String) response.getData()) / 1000f);
                        int charterTime = (int) (bossCharterTime / 60);
                        Toaster.toast(mContext.getString(R.string.push_charter_use_suc_tip, charterTime));
                        // Only the unused cards remain, and the charter countdown restarts from
                        // the new time.
                        pushLimitCardIds = unUseCardsStr;
                        pushLimitUserId = NumberUtils.getLongValue(UserUtils.getUserId(mContext));
                        headerLayout.updateLimitCardsView(pushLimitCardIds);
                        mCommonHandler.removeMessages(WHAT_TIME_BOSS_CHARTER);
                        mCommonHandler.sendEmptyMessage(WHAT_TIME_BOSS_CHARTER);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (mContext != null && !mContext.isFinishing()) {
                        hideProgressDialog();
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event) {
        updateUserInfo();
    }

    /**
     * 发言事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameSpeakEvent event) {
        Log.v(TAG, "GameSpeakEvent====" + CommUtils.commentSwitch);
        // Clears the danmu speech or refreshes the comment view state.
        if (event.isClearSpeak) {
            mDanmuLayout.clearDanmuSpeak();
        } else {
            mDanmuLayout.setCommentViewState();
        }
    }

    /**
     * Message codes for mCommonHandler. Removing a code before sending it again restarts that
     * timer without leaving a second tick chain running.
     */
    private static final int WHAT_DIALOG = 81;
    private static final int WHAT_FORCIBILY = 82;
    private static final int WHAT_ROOM_HUMENS = 83;
    private static final int WHAT_CHECK_LONG_LOADING = 85;
    private static final int WHAT_CHECK_NET = 86;
    private static final int WHAT_PUSH_COIN_OFTEN = 87;
    private static final int WHAT_TIME_LOADING = 89;
    private static final int WHAT_TIME_BOSS_CHARTER = 90;
    private static final int WHAT_TIME_GAME_COUNT = 91;
    private static final int WHAT_ADD_COIN_ANIM = 92;

    /**
     * 推币故障等待
     */
    private static final int WHAT_PUSH_FIX_WAIT = 93;

    /**
     * 游玩充值结果等待
     */
    private static final int WHAT_PUSH_FUN_PLAYING_LOADING = 94;
    /**
     * 推币挑战倒计时
     */
    public static final int WHAT_PUSH_CHALLENGE = 95;
    public static final int WHAT_PANO_VIDEO_CHECK = 96;
    private static final int WHAT_ROOM_AMOUNT_CHECK = 97;

    /**
     * Runs every timer and poll on the main thread. Messages that arrive once the activity is
     * finishing are dropped, and onDestroy removes everything still queued.
     */
    @SuppressLint("HandlerLeak")
    private class CommonHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (mContext == null || isFinishing()) {
                return;
            }
            switch (msg.what) {
                case WHAT_ROOM_HUMENS:
                    // Refreshes the head count every 5 s, except in trial rooms.
                    headerLayout.getRoomHumens(mRoomId);
                    if (roomTypeTry != ROOM_PUSH_COIN_TRY) {
                        sendCommonMessage(this, WHAT_ROOM_HUMENS, 5000);
                    }
                    break;
                case WHAT_ROOM_AMOUNT_CHECK:
                    // One-time check, scheduled from onDataInit. The callback gets what == 1 only
                    // when the room amount changed to a new positive value. The price-change
                    // dialog then offers to start only if the user is idle (playState 0) and, in
                    // push rooms, no repair is running.
                    roomDetail(mContext, String.valueOf(mRoomId), mRoomType, new Handler.Callback() {

                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            if (msg.what == 1) {
                                if (mRoomType == ROOM_PUSH_COIN) {
                                    if (!isSelfGaming && getOperationPushLayout().playState == 0 && !inFix()) {
                                        amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mRoomAmount, false, new DialogUtils.DialogNoticeCallbackWithView() {
                                            @Override
                                            public void positive(Dialog dialog, View view) {
                                                getOperationPushLayout().startPlay();
                                            }

                                            @Override
                                            public void negative(Dialog dialog, View view) {

                                            }
                                        });
                                    }
                                } else {
                                    if (!isSelfGaming && mOperationLayout.playState == 0) {
                                        amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mRoomAmount, false, new DialogUtils.DialogNoticeCallbackWithView() {
                                            @Override
                                            public void positive(Dialog dialog, View view) {
                                                mOperationLayout.startPlay();
                                            }

                                            @Override
                                            public void negative(Dialog dialog, View view) {

                                            }
                                        });
                                    }
                                }
                            }
                            return false;
                        }
                    });
                    break;
                case WHAT_PUSH_COIN_OFTEN:
                    // Ends the frequent-push state that setPushCoinView started.
                    mOperationPushLayout.setPushCoinOftenView(false);
                    isPushCoinOften = false;
                    break;
                case WHAT_CHECK_LONG_LOADING:
                    // The delayed stream join for long-loading users, scheduled in onCreate.
                    inRoomInit();
                    break;
                case WHAT_CHECK_NET:
                    String result = null;
                    if (msg.obj != null) {
                        result = msg.obj.toString();
                    }
                    // The ping summary comes from the ping thread and becomes the network
                    // indicator.
                    int netState = getNestState(result);
                    headerLayout.setNetState(netState);
                    break;
                case WHAT_TIME_LOADING:
                    onDataInit();
                    break;
                case WHAT_TIME_BOSS_CHARTER:// 包场倒计时
                    // Shows, then decrements, once per second. Starting from 3 it shows 3, 2, 1
                    // and 0. At -1 it stops, and if this user is not playing the start button is
                    // re-evaluated.
                    if (bossCharterTime >= 0) {
                        headerLayout.setBossCharterTime(bossCharterTime, mOperationPushLayout.playState);
                        bossCharterTime--;
                        sendCommonMessage(this, WHAT_TIME_BOSS_CHARTER, 1000);
                    } else if (!isSelfGaming) {// 包场结束且不是自己游戏 检验开始状态
                        mOperationPushLayout.refreshBtnStartStatus(mOperationPushLayout.playState == 0);
                    }
                    break;
                case WHAT_TIME_GAME_COUNT:// 游戏倒计时
                    // The guide counts push play time on every tick.
                    if (mShowPushGuideLoad) {
                        refreshPlayDuration();
                    }

                    // Starting from 3 it shows 3, 2, 1 and 0, then the -1 tick ends the game. In
                    // push rooms the 0 tick already sends the deplane message and clears fun play.
                    if (mCountDown >= 0) {
                        headerLayout.setTimeCount(mCountDown);
                        if (mRoomType == ROOM_PUSH_COIN) {
                            if (mCountDown == 0) {
                                hasSendDeplaneMsg = true;
                                isFunPlaying = false;
                                funPlayingFirstDis = false;
                                mOperationPushLayout.sendPushDeplaneMsg();
                                logTimeOut();
                            }
                            mOperationPushLayout.setTimeCount(mCountDown);
                            mDanmuLayout.setTimeCount(mCountDown);
                        }
                        mCountDown--;
                        mCommonHandler.sendEmptyMessageDelayed(WHAT_TIME_GAME_COUNT, 1000);
                    } else {
                        headerLayout.setTimeCount(mCountDown);
                        if (mRoomType == ROOM_PUSH_COIN) {
                            mOperationPushLayout.gameOver();
                        } else {
                            mOperationLayout.onCountTimeOver();
                        }
                    }
                    break;
                case WHAT_ADD_COIN_ANIM:
                    // Draws frames 5 down to 1, one every 60 ms, using the current score.
                    if (coinAnimIndex > 0) {
                        headerLayout.addCoinAnim(coinAnimIndex, curScore);
                        coinAnimIndex--;
                        mCommonHandler.sendEmptyMessageDelayed(WHAT_ADD_COIN_ANIM, 60);
                    }
                    break;
                case WHAT_PUSH_FIX_WAIT:
                    // The repair wait has ended. A user still playing gets the timeout notice, and
                    // the game countdown restarts at the limit.
                    isPushFix = false;
                    if (isSelfGaming) {
                        mDanmuLayout.toastPushFixTimeOut(false);
                        setTimeCount(false, 0);
                        mOperationPushLayout.setPushFix(isPushFix);
                    }
                    break;
                case WHAT_PUSH_FUN_PLAYING_LOADING:
                    // The one-second wait after a fun-play payment has passed; the pending
                    // purchase is now handled.
                    hideProgressDialog();
                    onFunPlayingRechargeSuc();
                    break;
                case WHAT_PUSH_CHALLENGE:
                    // Ticks once per second down to 0. At 0 the game ends unless a reward is
                    // running. In that case no tick follows, and the reward-end notice sends the
                    // deplane instead.
                    if (pushChallengeTime > 0) {
                        pushChallengeTime--;
                        sendCommonMessage(this, WHAT_PUSH_CHALLENGE, 1000);
                    } else if (!isPushRewarding) {
                        EventSendUtil.setLogRecord("  pushChallenge time out=" + curScore + "==isFunPlaying==" + isFunPlaying + "\n");
                        mOperationPushLayout.sendPushDeplaneMsg();
                    }
                    headerLayout.setPushChallengeTime();
                    break;
                case WHAT_PANO_VIDEO_CHECK:
                    // Uploads a warning that the stream could not be pulled in this room.
                    UserServerAPI.pusherWarnUpload(mContext, String.valueOf(mRoomId), "进入房间成功，无法拉到流！！");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs until the activity is finishing, repeating about every 3 s plus the ping time. The
     * highest packet loss is kept, the ping text goes to the handler, and while the user plays the
     * receive rate over the 3 s sleep is added to the worst, sum and count figures. Each access to
     * the shared bean is synchronized on it.
     */
    private void startPingThread() {
        new Thread() {
            @Override
            public void run() {
                while (!isFinishing()) {
                    String[] pingResult = TrafficUtil.startPing();
                    double packetLoss = NumberUtils.getDouble(pingResult[0]);
                    synchronized (networkInfoBean) {
                        if (packetLoss > networkInfoBean.packetLoss) {
                            networkInfoBean.packetLoss = packetLoss;
                        }
                    }
                    // The byte total is read before the sleep, so getOnNetSpeed measures the 3
                    // seconds that follow.
                    long totalRxBytes = TrafficStats.getTotalRxBytes();
                    Message message = new Message();
                    message.what = WHAT_CHECK_NET;
                    message.obj = pingResult[1];
                    mCommonHandler.sendMessage(message);
                    try {
                        Thread.sleep(3000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (isSelfGaming) {
                        double netSpeed = TrafficUtil.getOnNetSpeed(totalRxBytes, 3);
                        synchronized (networkInfoBean) {
                            // -1.0 means no speed has been recorded since setNetworkInfoBean reset
                            // the bean.
                            if (networkInfoBean.worstNetSpeed == -1.0 || netSpeed < networkInfoBean.worstNetSpeed) {
                                networkInfoBean.worstNetSpeed = netSpeed;
                            }
                            networkInfoBean.sumAvgCount++;
                            networkInfoBean.sumAvgSpeed = networkInfoBean.sumAvgSpeed + netSpeed;
                        }
                    }
                }
            }
        }.start();
    }

    public void goBack() {
        goBack(false);
    }

    /**
     * A user who is playing is asked to confirm leaving; an idle user leaves at once. Either way,
     * a pending repair call shows its own dialog first.
     */
    public void goBack(boolean isClickClose) {
        // Marks the scene bean with scene 30 before the exit dialog uses it.
        mSceneBean.sceneEnum = 30;
        if (isSelfGaming) {
            if (mRoomType == ROOM_PUSH_COIN) {
                // Recorded before the repair check, so option result 16 skips the result dialog
                // when the user left through the close button.
                mClickClose = isClickClose;
            }
            if (showCallFixBackTipDialog(true)) {
                return;
            }
            if (mRoomType == ROOM_PUSH_COIN) {
                mClickClose = isClickClose;
                if (roomTypeTry == ROOM_PUSH_COIN_TRY) {
                    mSceneBean.noticeContent = getString(R.string.push_exitroom_try_content_tip);
                } else {
                    mSceneBean.noticeContent = getString(isFunPlaying ? R.string.fun_playing_exit_content : R.string.push_exitroom_tip);
                }
            } else {
                mSceneBean.noticeContent = getString(R.string.doll_exitroom_tip);
            }
            mSceneBean.positiveText = getString(mRoomType == ROOM_PUSH_COIN ? R.string.continue_play : R.string.common_confirm);
            mSceneBean.negativeText = mRoomType == ROOM_PUSH_COIN
                    ? getString(isFunPlaying ? R.string.fun_playing_exit_neg : R.string.push_deplane)
                    : getString(R.string.common_cancel);
            // For claw rooms the positive button ends the game and leaves. For push rooms the
            // positive button keeps playing, and the negative one ends the game and leaves.
            DialogUtils.showCommonNoticeDialog(mContext, mSceneBean, new DialogUtils.DialogNoticeCallback() {
                @Override
                public void positive() {
                    if (mRoomType == ROOM_SINGLE) {
                        mPlayerLayout.stopRecord(mVideoId);
                        gameOver();
                        exitRoom(false);
                    } else {
                        UMStatisticsHelper.onEvent(mContext, "pushcoins_continue");
                    }
                }

                @Override
                public void negative() {
                    if (mRoomType == ROOM_PUSH_COIN) {
                        gameOver();
                        if (isFunPlaying) {
                            UMStatisticsHelper.onEvent(mContext, "dozer_allplay_quit");
                        }
                        exitRoom(false);
                    }
                }
            });
        } else {
            if (showCallFixBackTipDialog(false)) {
                return;
            }
            exitRoom(false);
        }
    }

    // 自己报修中退出房间时提示
    private boolean showCallFixBackTipDialog(boolean selfGaming) {
        // While the user's own repair call is pending in a push room, leaving goes through this
        // dialog. The positive button stays, and the negative one ends the local game if
        // selfGaming is set and exits. Returns true when it took over.
        if (mRoomType == ROOM_PUSH_COIN && mDanmuLayout.mSelfCallFix) {
            new CommonDialog.Builder(mContext).setTitle(mContext.getString(R.string.common_tip))
                    .setMessageColor(ContextCompat.getColor(mContext, R.color.home_bg))
                    .setTitleColor(ContextCompat.getColor(mContext, R.color.home_bg))
                    .setMessage(mContext.getString(R.string.push_fix_dialog_tip_back_room))
                    .setPositiveButton(mContext.getString(R.string.push_fix_dialog_tip_back_pos), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton(mContext.getString(R.string.push_fix_dialog_tip_back_neg), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (selfGaming) {
                                gameOver();
                            }
                            exitRoom(false);
                        }
                    }).create().show();
            return true;
        }
        return false;
    }

    /**
     * Flies three reward icons, 50 ms apart, from the task button to the coin or points counter,
     * then refreshes the balance and the player header. Nothing happens during fun play.
     */
    public void showGetTaskRewardAnim(int reward, boolean isIntegral) {
        if (isFunPlaying) {
            return;
        }
        int[] locationMutl = new int[2];
        int[] locationReward = new int[2];
        int[] locationAmount = new int[2];
        headerLayout.getTaskView().getLocationOnScreen(locationMutl);
        final View amountView = mOperationPushLayout.getAmountView(isIntegral);
        amountView.getLocationOnScreen(locationAmount);
        headerLayout.mImgTaskGet.getLocationInWindow(locationReward);

        //抛物动画
        startGetReawrdAnim(locationReward, locationAmount, amountView, isIntegral);
        //补发
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startGetReawrdAnim(locationReward, locationAmount, amountView, isIntegral);
            }
        }, 50);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startGetReawrdAnim(locationReward, locationAmount, amountView, isIntegral);
            }
        }, 100);

        showProgressDialog();
        updateUserInfo(true);
    }

    /**
     * Adds a 15 dp icon to the content view just below the task image and moves it for 800 ms so
     * its centre lands on the centre of the amount view. For example, with an end x of 500, an
     * icon of 45 px, a start x of 100 and an amount view 120 px wide, x moves by 500 - 22 - 100 +
     * 60 = 438.
     */
    public void startGetReawrdAnim(int[] locationStart, int[] locationEnd, View amountView, boolean isIntegral) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(isIntegral ? R.drawable.integral : R.drawable.coin_amount);
        int width = DensityUtils.dp2px(15.0F);
        int height = DensityUtils.dp2px(15.0F);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        final int yStart = locationStart[1] + headerLayout.mImgTaskGet.getHeight();
        final int xStart = locationStart[0];
        layoutParams.topMargin = yStart;
        layoutParams.leftMargin = xStart;
        ViewGroup viewGroup = getWindow().getDecorView().findViewById(android.R.id.content);
        viewGroup.addView(imageView, layoutParams);

        ObjectAnimator xani = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, 0, locationEnd[0] - width / 2 - xStart + amountView.getWidth() / 2);
        ObjectAnimator yani = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0, locationEnd[1] - yStart);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(xani, yani);
        animatorSet.setDuration(800);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ActivityUtils.safeRemoveViewInAnim(imageView);
            }
        });
        animatorSet.start();
    }

    public boolean inFix() {
        return mDanmuLayout.inFix();
    }

    private void setUserAmount() {
        setUserAmount(false);
    }

    /**
     * Push rooms can animate the balance change, while claw rooms just redraw it.
     */
    private void setUserAmount(boolean isShowAnim) {
        if (mRoomType == ROOM_PUSH_COIN) {
            mOperationPushLayout.setUserAmount(isShowAnim, false);
        } else {
            mOperationLayout.setUserAmount();
        }
    }

    /**
     * Records the server's error text when a push-info failure carries error code 80010. Text that
     * is not JSON is ignored.
     */
    private void checkRoomExit(String msg) {
        if (!StringUtil.isEmpty(msg)) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                if ("80010".equals(jsonObject.optString("errorCode"))) {
                    isRoomNotExitStr = jsonObject.optString("errorInfo");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转房间
     *
     * @param roomId
     * @param clearDialog
     * @param gameType
     */
    public void jumpToRoom(int roomId, boolean clearDialog, int gameType) {
        // Opens another room only when this user is idle, the id is positive and different, and
        // clearDialog is false. A level shortfall blocks the jump only while playLevelUpTipsSwitch
        // is 1. The new screen is started before this one exits with isForce true, which is logged
        // as leave type 2.
        if (roomId > 0 && !isSelfGaming && roomId != mRoomId && !clearDialog) {
            GrabDollApi.roomDetail(mContext, roomId + "", gameType, new GrabDollApi.GrabDollCallback() {
                @Override
                public void onSuccess(final String result) {
                    final RoomDetailEntity entity = new Gson().fromJson(result, RoomDetailEntity.class);
                    if (entity != null && entity.data != null) {
                        int needLevel = entity.data.getCanPlayUserLevel();
                        if (needLevel > UserUtils.getUserLevel(mContext)) {
                            if (HomeDialogUtils.mMainInfoEntity != null && HomeDialogUtils.mMainInfoEntity.playLevelUpTipsSwitch == 1) {
                                PushCoinDlgUtils.showPushLevelLimitDlg(mContext, needLevel);
                                return;
                            }
                        }

                        GrabDollApi.getVideosConfig(mContext, entity.data.machineId, new Handler.Callback() {

                            @Override
                            public boolean handleMessage(Message msg) {

                                entity.data.processWebrtcMessage(msg);

                                if (ActivityUtils.checkNoFinish(mContext)) {
                                    CommUtils.initVideoConfig(entity.data.videoConfig);
                                    Intent intent = CommUtils.grabDollDetailIntent(mContext, entity.data);
                                    if (intent != null) {
                                        mContext.startActivity(intent);
                                        exitRoom(true);
                                    }
                                }
                                return false;
                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * Checks the given room id, but the request itself uses mRoomId and mMac. The reply also sets
     * the hold permission and hold time used by the claw hold dialog.
     */
    private void getPlayingUserInfo(int roomId, String mac) {
        if (!canContinue(roomId, mac)) {
            return;
        }
        GrabDollApi.getPlayingUserInfo(mContext, mRoomId, mRoomType, mMac, new GrabDollApi.GrabDollCallback() {
            @Override
            public void onSuccess(String result) {
                PlayingUserInfoEntity entity = new Gson().fromJson(result, PlayingUserInfoEntity.class);
                if (entity == null || entity.data == null) {
                    return;
                }
                canForcibily = entity.data.canHoldRoom;
                mForcibilyTime = entity.data.holdSecond;
                mPlayingUserId = entity.data.userId;
                mPlayingTotalAmount = entity.data.totalMoney;
                mPlayingUserName = entity.data.nickName;
                headerLayout.setPlayingUserInfo(entity.data.userLevel, entity.data.effectLevelPortrait, entity.data.portrait, entity.data.photo, mPlayingUserName, mPlayingUserId);
            }
        });
    }

    /**
     * 充值弹窗
     */
    private Dialog roomChargeDlg;

    /**
     * @param isCountDownDlg     是否倒计时弹窗
     * @param contentTitle       弹窗标题
     * @param rechargeSourceShow 充值来源
     * @param showFirstTips
     */
    public void showRoomRechargeDlg(boolean isCountDownDlg, String contentTitle, String rechargeSourceShow, boolean showFirstTips) {
        // No recharge is offered while isInApply is true.
        if (UserUtils.isInApply(mContext)) {//审核不充值
            return;
        }
        BuriedPointUtils.recharge_sourcePage("recharge_page_pushroom", rechargeSourceShow);

        // Cleared here, so a recharge opened through this dialog counts as a plain recharge in
        // rechargeSuccess.
        isForceCharge = false;
        if (mRoomType == ROOM_SINGLE) {
            BuriedPointUtils.claw_start_recharge();
            UMStatisticsHelper.onEventChargeStart(mContext, "Recharge_Currency", "Claw", UserUtils.getUserLevel(mContext));
        } else if (mRoomType == ROOM_PUSH_COIN) {
            if (isSelfGaming) {
                BuriedPointUtils.dozer_ing_recharge();
            } else {
                BuriedPointUtils.dozer_start_recharge();
            }
            UMStatisticsHelper.onEventChargeStart(mContext, "Recharge_Currency", "Dozer", UserUtils.getUserLevel(mContext));
        }

        showProgressDialog();
        addSubscribe(HttpFactory.getHttpApi().rechargeMoneyList(RechargePresenter.getRechargeParams(1))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String strResult) {
                        if (ActivityUtils.checkNoFinish(mContext)) {
                            hideProgressDialog();
                            RechargeTypeListEntity rechargeTypeListEntity = new Gson().fromJson(strResult, RechargeTypeListEntity.class);
                            // The countdown version is used only when asked for and at least 5
                            // game seconds remain, for example not with 3 s left.
                            if (isCountDownDlg && (mCountDown >= DIALOG_CONTINUE_TIME)) {
                                roomChargeDlg = CountdownDlgUtils.showRoomRechargeDlg(GrabDollDetailActivity.this, "recharge_page_pushroom", rechargeSourceShow, mCountDown, contentTitle, showFirstTips,
                                        rechargeTypeListEntity.data,
                                        GrabDollDetailActivity.this);
                            } else {
                                roomChargeDlg = DollDialogUtils.showRoomRechargeDlg(GrabDollDetailActivity.this, "recharge_page_pushroom", rechargeSourceShow, contentTitle, showFirstTips, rechargeTypeListEntity.data, false,
                                        GrabDollDetailActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (ActivityUtils.checkNoFinish(mContext)) {
                            hideProgressDialog();
                        }
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemNoticeChangeEvent(SystemNoticeChangeEvent event) {
        // Notices that change before the room has loaded are shown later, by onDataInit.
        if (isVideoComplete) {
            mSystemNoticeView.fillRoom(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserExtendEvent(PersonExtendEvent event) {

        PersonExtendResultEntity personExtendResultEntity = event.personExtendResultEntity;
        Log.v(TAG, "UserExtendEvent: " + personExtendResultEntity);
        // Result 17 shows the online reward. Either button refreshes the balance.
        if (personExtendResultEntity.result == 17) {
            PushCoinDlgUtils.showOnlineRewardDlg(mContext, personExtendResultEntity.content, new DialogUtils.DialogNoticeCallbackWithView() {
                @Override
                public void positive(Dialog dialog, View view) {
                    DialogUtils.dismissDialog(dialog);
                    updateUserInfo();
                }

                @Override
                public void negative(Dialog dialog, View view) {
                    DialogUtils.dismissDialog(dialog);
                    updateUserInfo();
                }
            });
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch used to close the header's other task panel is still dispatched normally, but it
        // is reported as handled.
        if(headerLayout.checkHideOtherPushTask(ev)){
            super.dispatchTouchEvent(ev);
            return true;
        }
        // 边缘滑动
        if (!isSelfGaming) {
            if (mEdgeScrollUtils == null) {
                mScreenHieght = SystemUtil.getScreenHeight(this);
                mEdgeScrollUtils = new EdgeScrollUtils();
            }
            if (mOperationLayout != null && mEdgeScrollUtils.checkScrollWithEdge(ev, this, 0, mScreenHieght)) {
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Ends a claw hold on the server and clears both hold flags.
     */
    private void finishForcibily() {
        isForcibiling = false;
        isForceRechargeWating = false;
        roomExtend(RoomExtendEnum.OPTION_HOLD_END.cmd);
    }

    /**
     * 推币故障时的游戏倒计时
     *
     * @param isOnlyInitFixCount
     * @param pushFixWaitTime
     */
    public void setTimeCount(boolean isOnlyInitFixCount, int pushFixWaitTime) {
        // Push rooms only. false restarts the countdown, and true holds it for a repair wait.
        // Outside fun play, a wait of 300 with a limit of 40 shows 40 and fires WHAT_PUSH_FIX_WAIT
        // after 260 s without ticking. During fun play the countdown keeps its value, and the full
        // wait is used only when a positive one is passed.
        if (mRoomType != ROOM_PUSH_COIN) {
            return;
        }
        Log.e(TAG, "Fix setTimeCount====" + isOnlyInitFixCount + "===" + pushFixWaitTime);
        logPushFixState(isOnlyInitFixCount, pushFixWaitTime);
        mCommonHandler.removeMessages(WHAT_TIME_GAME_COUNT);
        mCommonHandler.removeMessages(WHAT_PUSH_FIX_WAIT);
        if(isFunPlaying){
            if (!isOnlyInitFixCount) {
                mCommonHandler.sendEmptyMessage(WHAT_TIME_GAME_COUNT);
            } else {
                if (pushFixWaitTime > 0) {
                    // During fun play a wait of 0 or less starts no timer.
                    this.pushFixWaitTime = pushFixWaitTime;
                    mCommonHandler.sendEmptyMessageDelayed(WHAT_PUSH_FIX_WAIT, this.pushFixWaitTime * 1000);
                }
            }
            return;
        }
        if (!isOnlyInitFixCount) {// 重置游戏倒计时
            mCountDown = mGameTimeLimit;
            mCommonHandler.sendEmptyMessage(WHAT_TIME_GAME_COUNT);
        } else {
            if (pushFixWaitTime > 0) {
                this.pushFixWaitTime = pushFixWaitTime;
            }
            int fixTimeOld = this.pushFixWaitTime;
            mCountDown = mGameTimeLimit;
            headerLayout.setTimeCount(mCountDown);
            mCommonHandler.sendEmptyMessageDelayed(WHAT_PUSH_FIX_WAIT, (fixTimeOld - mCountDown) * 1000);
        }
    }

    private void checkPushFixTime(int waitTime) {
        // The repair countdown includes the game limit. A wait of 100 with a limit of 40 holds the
        // game for 60 s, while a result of 0 or less does nothing. A repair already shown counts
        // as called by this user, and the countdown is stopped and, outside fun play, shown at the
        // full limit.
        int fixTime = waitTime - mGameTimeLimit;
        if (fixTime > 0) {
            isPushFix = true;
            boolean isDownFix = mDanmuLayout.inFix();
            if(isDownFix){
                mDanmuLayout.mSelfCallFix = true;
            }
            mDanmuLayout.setFixTime(fixTime);
            mDanmuLayout.setRepairStatus(isDownFix ? 1 : mDanmuLayout.mRepairStatus);
            mCommonHandler.removeMessages(WHAT_TIME_GAME_COUNT);
            if (!isFunPlaying) {
                mCountDown = mGameTimeLimit;
                headerLayout.setTimeCount(mCountDown);
            }
            mCommonHandler.removeMessages(WHAT_PUSH_FIX_WAIT);
            mCommonHandler.sendEmptyMessageDelayed(WHAT_PUSH_FIX_WAIT, fixTime * 1000);
        }
    }

    public void updateUserInfo(){
        updateUserInfo(false);
    }

    /**
     * During fun play in a push room, the fun-play balance, score and time come from the game's
     * fun info, and nothing happens while there is no game id. Otherwise the user's balance is
     * reloaded and stored. shouldPlayingUser also refreshes the playing-user header.
     */
    public void updateUserInfo(final boolean shouldPlayingUser) {
        if (isFunPlaying && mRoomType == ROOM_PUSH_COIN) {
            if (mGameId <= 0) {
                return;
            }
            UserServerAPI.funPlayingInfo(mContext, String.valueOf(3), String.valueOf(mGameId), new BaseReturnSubscriber<ResponseBody>() {
                @Override
                protected void onDone(String strResult) {
                    if (ActivityUtils.checkNoFinish(mContext)) {
                        if (!StringUtil.isEmpty(strResult)) {
                            CommonResponse response = CommonResponse.fromJson(strResult, FunPlayingInfoBean.class);
                            if (response != null && response.success) {
                                FunPlayingInfoBean bean = (FunPlayingInfoBean) response.getData();
                                if (bean != null) {
                                    funPlayingCoin = bean.amount;
                                    curScore = bean.bonusPoint;
                                    if (bean.haveFunTimes > 0) {
                                        // The server sends milliseconds, so 90000 becomes 90 s. A
                                        // value of 0 keeps the previous time.
                                        funPlayingTime = bean.haveFunTimes / 1000;
                                    }
                                    setUserAmount(true);
                                    if (shouldPlayingUser) {
                                        headerLayout.updateUserPlayHeadView();
                                    }
                                    headerLayout.checkFunPlayingBtn();
                                }
                            }
                        }
                    }
                }
            });
        } else {
            UserServerAPI.getUserSimpleInfo(mContext, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (mContext == null || mContext.isFinishing()) {
                        return false;
                    }

                    if (msg.obj != null) {
                        UserBalanceBean userBalanceBean = (UserBalanceBean) CommonResponse.fromJson(msg.obj.toString(), UserBalanceBean.class).getData();
                        if (userBalanceBean != null) {
                            UserServerAPI.updateUserInfoBalanceSP(mContext, userBalanceBean);
                            setUserAmount(true);
                            if (shouldPlayingUser) {
                                headerLayout.updateUserPlayHeadView();
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Loads push-room info into pushData and the room state. The first call (isInitStart) joins
     * the stream for QINIU, or fills the room views for other types. Later calls only refresh the
     * views.
     */
    private void pushCoinInfo(final boolean isInitStart) {
        addSubscribe(GrabDollApi.pushCoinInfo(mContext, mRoomId, new BaseSubscriber() {
            @Override
            protected void onDone(String strResult) {
                PushCoinMsgBean pushCoinMsgBean = new Gson().fromJson(strResult, PushCoinMsgBean.class);
                if (pushCoinMsgBean != null && pushCoinMsgBean.isSuccess()) {
                    pushData = pushCoinMsgBean.getData();
                    if (pushData != null) {
                        if (mOnLookersUtils != null) {
                            mOnLookersUtils.setStatus(pushData.onlookerSwitch);
                        }
                        // Linked rooms skip the fun-play fields below, because the room type
                        // changes before they are read.
                        if (!ListUtils.isEmpty(pushData.linkInfoList)) {
                            roomTypeTry = ROOM_PUSH_COIN_ONLINE;
                        }
                        if (roomTypeTry != ROOM_PUSH_COIN_ONLINE) {
                            funPlayingTimeNext = pushData.haveFunTimes / 1000;
                            funPlayingFirstDis = pushData.haveFunGuideGame == 1;
                        }
                        mDanmuLayout.setRepairStatus(pushData.repairStatus);
                        // The server sends milliseconds. A positive remainder restarts the charter
                        // countdown.
                        bossCharterTime = pushData.pushLimitTimeLeft / 1000L;
                        if (bossCharterTime > 0) {
                            mCommonHandler.removeMessages(WHAT_TIME_BOSS_CHARTER);
                            mCommonHandler.sendEmptyMessage(WHAT_TIME_BOSS_CHARTER);
                        }
                        experienceCardIds = pushData.experienceCardIds;
                        haveFunPushGuideSwitch = pushData.haveFunPushGuideSwitch;
                        if(isInitStart){
                            if(mVideoType != VIDEO_QINIU){
                                initPanoPushViewData(pushData);
                            }else{
                                panoToken = pushData.videoToken;
                                if (!mCommonHandler.hasMessages(WHAT_CHECK_LONG_LOADING)) {
                                    videoLoginRoom();
                                }
                            }
                        }else{
                            initPanoPushViewData(pushData);
                        }
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failure is only recorded, through checkRoomExit.
                checkRoomExit(msg);
            }
        }));
    }

    /**
     * Stores the server's discount switch, which isFunPlayingNoMoney reads.
     */
    private void pushNoMoneyFunPlaying() {
        addSubscribe(GrabDollApi.pushNoMoneyFunPlaying(mContext, String.valueOf(mRoomId), new BaseReturnSubscriber() {
            @Override
            protected void onDone(String strResult) {
                CommonResponse response = CommonResponse.fromJson(strResult, String.class);
                if (response != null && response.success) {
                    String data = (String) response.getData();
                    if (!StringUtil.isEmpty(data)) {
                        haveFunDiscountSwitch = NumberUtils.getIntValue(data);
                    }
                }
            }
        }));
    }

    /**
     * 进入页面，显示推币房间数据
     *
     * @param data
     */
    private void initPanoPushViewData(PushCoinMsgBean.DataBean data) {
        // Fills the push-room header, danmu and panel from push info. Nothing happens for null.
        if (data != null) {
            if (data.linkInfoList != null && !data.linkInfoList.isEmpty()) {
                roomTypeTry = ROOM_PUSH_COIN_ONLINE;
                List<PushCoinLinkInfo> headOnlineList = data.linkInfoList;
                // This room is removed from the linked list so the header lists only the other
                // rooms. The loop stops right after the removal.
                for (int index = 0; index < headOnlineList.size(); index++) {
                    PushCoinLinkInfo info = headOnlineList.get(index);
                    if (info.roomId == mRoomId) {// 联动房间隐藏当前房间
                        headOnlineList.remove(info);
                        break;
                    }
                }
                headerLayout.initPushOnlineHeader(headOnlineList);
                // Pool values are shown only when the first pool is positive, joined with the
                // danmu separator.
                if(data.poolNumJp1 > 0){
                    String setOnlinePool = data.poolNumJp1 + Constans.BARRAGE_SPLITE_REGEX
                            + data.poolNumJp2 + Constans.BARRAGE_SPLITE_REGEX
                            + data.poolNumJp3 + Constans.BARRAGE_SPLITE_REGEX
                            + data.poolNumAll;
                    headerLayout.setOnlinePool(setOnlinePool);
                }
            }
            pushLimitCardIds = data.pushLimitCardIds;
            headerLayout.initPushBossView(pushLimitCardIds);
            mDanmuLayout.setRepairStatus(data.repairStatus);
            mDanmuLayout.setShowAutoCoin(data.showPushCoinAuto == 1);
            if (roomTypeTry != ROOM_PUSH_COIN_ONLINE) {
                haveFunPushSwitch = data.haveFunPushSwitch;
                mDanmuLayout.setShowFunPlaying(haveFunPushSwitch == 1);
            }
            if (mOperationPushLayout.prizePoolView != null) {
                mOperationPushLayout.prizePoolView.setPoolLimitGift(data.poolLimitGift);
            }
            pushLimitTime = data.pushLimitTime;
            // bossCharterTime was set from push info in pushCoinInfo. While a charter runs, the
            // holder's details fill the header, and anyone else has start disabled.
            if (bossCharterTime > 0) {
                String avatar;
                if (data.portraits != null) {
                    List<Object> headPicList = Arrays.asList(data.portraits.toArray());
                    avatar = headPicList.get(0).toString();
                } else {
                    avatar = "";
                }
                pushLimitUserId = data.pushLimitUserId;
                headerLayout.setPlayingUserInfo(data.pushLimitUserLevel, data.effectLevelPortrait, avatar, data.photo, data.pushLimitNickName, pushLimitUserId);
                if (pushLimitUserId != NumberUtils.getLongValue(UserUtils.getUserId(mContext))) {
                    canSharePlay = shareType == 1? false : true;
                    refreshBtnStartStatus(false, mRoomId, mMac);
                }
            }
            if (data.isPushNoticeSwitch()) {
                headerLayout.setPushCoinMsg(data);
            }

            mOperationPushLayout.setTimePush(data.onceFrequentlyMs, data.multiFrequentlyMs);
            // Checked in order: fun play running in another room, a challenge running in another
            // room, then a challenge in this room with more than 1000 ms left. For example, 125400
            // ms resumes a 125 s challenge countdown.
            if (data.haveFunRoom > 0 && data.haveFunRoom != mRoomId) {// 其他房间游玩中
                showEnterPlayingDlg(data.haveFunRoom, true);
            } else if (data.challengeGameRoom > 0 && data.challengeGameRoom != mRoomId) {// 其他房间挑战中
                showEnterPlayingDlg((int) data.challengeGameRoom, false);
            } else if (data.challengeGameRoom == mRoomId && data.challengeGameMs > 1000) {
                pushChallengeTime = (int) (data.challengeGameMs / 1000);
                isPushChallenge = true;
                mDanmuLayout.setShowFunPlaying();
                mDanmuLayout.setShowAutoCoin();
                mCommonHandler.removeMessages(WHAT_PUSH_CHALLENGE);
                mCommonHandler.sendEmptyMessage(WHAT_PUSH_CHALLENGE);
            }
            checkOnlineTip();
        }
    }

    /**
     * Shown only while the screen is visible. With hold allowed and room detail loaded, the hold
     * dialog offers to pay to keep the machine; otherwise the plain fail dialog offers another
     * try. Either dialog collects coins when it closes.
     */
    public void onCatchDollFail() {
        if (isUiVisiable) {
            if (canForcibily == 1 && mRoomDetailEntity != null && !UserUtils.isInApply(mContext)) {
                BuriedPointUtils.claw_holdpop();
                CountdownDlgUtils.showCatchForceDlg(mContext, "recharge_sourcePage_holdpop", DIALOG_CONTINUE_TIME, new CountdownDlgUtils.DialogCallback() {

                    @Override
                    public void callback(int countTime) {
                        if (isForcibiling) {
                            Toaster.toast(getString(R.string.doll_force_time_over));
                            roomExtend(RoomExtendEnum.OPTION_HOLD_END.cmd);
                        }
                        isForcibiling = false;
                        isForceRechargeWating = false;
                    }
                }, new OnSingleClickListener() {

                    @Override
                    protected void onSingleClick(View v) {
                        CountdownDlgUtils.reset();
                        mOperationLayout.gameOver();
                        headerLayout.gameOver();
                        isForcibiling = false;
                        isForceRechargeWating = false;
                    }
                }, new OnSingleClickListener() {

                    @Override
                    protected void onSingleClick(View v) {
                        // isForceCharge is set before the hold starts, so the following recharge
                        // opens the hold-success dialog.
                        isForceCharge = true;
                        roomExtend(RoomExtendEnum.OPTION_HOLD_BEGIN.cmd);
                    }
                }, new OnSingleClickListener() {

                    @Override
                    protected void onSingleClick(View v) {
                        isForcibiling = false;
                        isForceRechargeWating = false;
                        roomExtend(RoomExtendEnum.OPTION_HOLD_END.cmd);
                    }
                }, mRoomDetailEntity.rechargeAmountModels, GrabDollDetailActivity.this);
            } else {//抓娃娃失败提示
                CountdownDlgUtils.showCatchFailDlg(mContext, DIALOG_CONTINUE_TIME,
                        new CountdownDlgUtils.DialogCallback() {

                            @Override
                            public void callback(int countTime) {
                                isForceRechargeWating = false;
                                mOperationLayout.gameOver();
                                headerLayout.gameOver();
                            }
                        }, new OnSingleClickListener() {

                            @Override
                            protected void onSingleClick(View v) {
                                CountdownDlgUtils.reset();
                                mOperationLayout.gameOver();
                                headerLayout.gameOver();
                            }
                        }, new OnSingleClickListener() {

                            @Override
                            protected void onSingleClick(View v) {
                                BuriedPointUtils.claw_fa_again();
                                mOperationLayout.startPlay();
                                CountdownDlgUtils.reset();
                            }
                        });
            }

            CountdownDlgUtils.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDanmuLayout.processGameOverCollectionCoin();
                }
            });
            mPlayerLayout.onGameState(0);
        }
    }

    /**
     * 推币最大奖励爆点标识
     */
    private int mMaxRewardType = -2;
    /**
     * The coins of the largest reward seen while the guide is on. It is compared with new rewards
     * in doCoverMessage.
     */
    private int mMaxRewardNum;

    /**
     * Reports the tracked reward type only while the guide is on, and -2 otherwise.
     */
    public int getMaxRewardType() {
        if (mShowPushGuideLoad) {
            return mMaxRewardType;
        } else {
            return -2;
        }
    }


    /**
     * Shows the push result. During fun play a win, or an earlier score, gets a 3-second dialog
     * before the next fun game starts, and otherwise the next game starts at once. Outside fun
     * play, the order is fun win, then challenge total, then a fail dialog for score 0, else the
     * success dialog.
     */
    private void deplane(boolean isFunPlayingWin, boolean isChallenge) {
        if (mShowPushGuideLoad) {
            refreshPlayDuration();
        }

        DialogUtils.hideCommonNoticeDialog();
        if (isFunPlaying) {
            if (isFunPlayingWin || funPlayDeplaneScore > 0) {
                String coin = String.valueOf(isFunPlayingWin ? funPlayingDeplaneCoin : funPlayDeplaneScore);
                int keep = isFunPlayingWin ? funPlayingDeplaneKeep : -1;
                CountdownDlgUtils.showPushSucDlg(mContext, 3, coin, totalPoolScore, isFunPlaying, keep, getMaxRewardType(), roomLevel,
                        null, new OnSingleClickListener() {
                            @Override
                            protected void onSingleClick(View v) {
                                CountdownDlgUtils.reset();
                                mOperationPushLayout.startPlay();
                            }
                        }, new CountdownDlgUtils.DialogCallback() {
                            @Override
                            public void callback(int countTime) {
                                mOperationPushLayout.startPlay();
                            }
                        });
            }else{
                mOperationPushLayout.startPlay();
            }
            return;
        }

        updateUserInfo();
        OnSingleClickListener nextClickListener = new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                headerLayout.fillDeplaneUI();
                CountdownDlgUtils.reset();
                mOperationPushLayout.gameOver();
                headerLayout.gameOver();
            }
        };
        OnSingleClickListener againClickListener = new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.dozer_again();
                mOperationPushLayout.startPlay();
                CountdownDlgUtils.reset();
            }
        };
        CountdownDlgUtils.DialogCallback callback = new CountdownDlgUtils.DialogCallback() {
            @Override
            public void callback(int countTime) {
                headerLayout.fillDeplaneUI();
                mOperationPushLayout.gameOver();
                headerLayout.gameOver();
            }
        };
        // The countdown dialog state is reset before a new result dialog opens.
        CountdownDlgUtils.reset();
        if (isFunPlayingWin) {
            String coin = String.valueOf(funPlayingDeplaneCoin);
            CountdownDlgUtils.showPushSucDlg(mContext, DIALOG_CONTINUE_TIME, coin, totalPoolScore, false, funPlayingDeplaneKeep, -1,-1,
                    nextClickListener, againClickListener, callback);
        } else if (isChallenge) {
            isPushChallenge = false;
            mDanmuLayout.setShowFunPlaying();
            // The challenge total is the game score plus the pool score, for example 300 + 50 =
            // 350.
            showChallengeOverDlg(curScore + totalPoolScore);
        } else {
            if (curScore == 0) {
                MediaController.getInstance().playActionMusic(mContext, R.raw.out_coin_failed);
                CountdownDlgUtils.showPushFailDlg(mContext, DIALOG_CONTINUE_TIME, mShowPushGuideLoad, roomLevel,
                        nextClickListener, againClickListener, callback);
            } else {
                CountdownDlgUtils.showPushSucDlg(mContext, DIALOG_CONTINUE_TIME, String.valueOf(curScore), totalPoolScore, false, -1, getMaxRewardType(), roomLevel,
                        nextClickListener, againClickListener, callback);
            }
        }

        CountdownDlgUtils.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDanmuLayout.processGameOverCollectionCoin();
            }
        });
        mPlayerLayout.onGameState(0);
    }

    /**
     * Shows the catch-success dialog when visible. Its close collects coins and refreshes the
     * balance, and a missing room detail shows empty bonus points.
     */
    private void onCatchSuccess() {
        if (isUiVisiable) {
            String integal = getString(R.string.integral_get_input, mRoomDetailEntity == null ? "" : mRoomDetailEntity.bonusPoint);
            CountdownDlgUtils.showCatchSucDlg(mContext, integal, DIALOG_CONTINUE_TIME,
                    //点击了 知道了
                    new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            CountdownDlgUtils.reset();
                            mOperationLayout.gameOver();
                            headerLayout.gameOver();
                        }
                    }, new OnSingleClickListener() {

                        @Override
                        protected void onSingleClick(View v) {
                            BuriedPointUtils.claw_su_again();
                            mOperationLayout.startPlay();
                            CountdownDlgUtils.reset();
                        }
                    }, new CountdownDlgUtils.DialogCallback() {

                        @Override
                        public void callback(int countTime) {
                            mOperationLayout.gameOver();
                            headerLayout.gameOver();
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDanmuLayout.processGameOverCollectionCoin();
                    updateUserInfo();
                }
            });
            mPlayerLayout.onGameState(0);
        }
    }

    /**
     * Time of the last network upload, used by gameOver.
     */
    private long requestTime;

    /**
     * Hold commands go only to claw rooms.
     */
    private void roomExtend(byte optionCmd) {
        if (mRoomType == ROOM_SINGLE) {
            CoreOptionUtil.getInstance(mContext).roomExtend(optionCmd, (byte) 0, mRoomId, "");
        }
    }

    /**
     * True only for claw or push rooms when the room id matches mRoomId. The mac is not compared.
     */
    public boolean canContinue(int roomId, String mac) {
        if (mRoomType == ROOM_SINGLE || mRoomType == ROOM_PUSH_COIN) {
            if (roomId == mRoomId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Updates whichever start button the room type uses, and only for this room.
     */
    private void refreshBtnStartStatus(boolean canStart, int roomId, String mac) {
        if (canContinue(roomId, mac)) {
            if (mRoomType != ROOM_PUSH_COIN) {
                mOperationLayout.refreshBtnStartStatus(canStart);
            } else {
                mOperationPushLayout.refreshBtnStartStatus(canStart);
            }
        }
    }

    /**
     * Applies a pending room switch. The stream is joined again only when this room had a stream
     * id different from the new one, then the room login goes out for the new id. Afterwards
     * mRoomId equals newRoomId, so repeat calls do nothing.
     */
    private void reFreshNewRoomState() {
        if (mRoomId != newRoomId && newRoomId > 0) {
            mRoomId = newRoomId;
            if (!StringUtil.isEmpty(mZegoRoomId) && !mZegoRoomId.equals(newZegoRoomId)) {
                mZegoRoomId = newZegoRoomId;
                videoLoginRoom();
            }
            inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd);
        }
    }

    @Override
    public void exitRoom() {
        exitRoom(false);
    }

    /**
     * The room logout is sent only if the login went out in onDataInit. The leave log records 2
     * for a forced exit and 1 otherwise.
     */
    public void exitRoom(boolean isForce) {

        UMStatisticsHelper.onEvent(mContext, mRoomType == ROOM_SINGLE ? "quit_room" : "pushcoins_room_quit");//离开房间
        if (isVideoComplete) {
            inOrOutRoom(RoomOptionEnum.OPTION_LOGOUT.cmd);
        }
        MediaController.getInstance().stop();
        MediaController.getInstance().destroy();
        mPlayerLayout.onLevelRoom();
        setResult(RESULT_OK);
        UserServerAPI.gameRoomLeaveLog(mContext, String.valueOf(mRoomId), mRoomType == ROOM_PUSH_COIN ? 3 : 0, isForce ? 2 : 1);
        finish();
    }

    /**
     * Takes the first token after the last "/" of the ping summary as the average, for example
     * "x/y/42.5 ms" gives 42.5. Up to stream state 1 with less than 50 gives 0, up to 2 with less
     * than 100 gives 1, else 2. An empty summary counts as 0, so the stream state decides.
     */
    private int getNestState(String result) {
        double average = 0;
        if (!StringUtil.isEmpty(result)) {
            result = result.substring(result.lastIndexOf("/") + 1);
            String[] results = result.split(" ");
            average = NumberUtils.getDouble(results[0]);
        }
        if (currentSteamSate <= 1 && average >= 0 && average < 50) {
            return 0;
        } else if (currentSteamSate <= 2 && average >= 0 && average < 100) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(TAG, "onResume =========");
        // While invisible, option result 16 skips the result dialog and action sounds are not
        // played.
        isUiVisiable = true;
        mPlayerLayout.onResume();
        if (isVideoComplete) {
            // The one-second delay lets a payment that has just returned finish before fun play
            // starts.
            checkFunPlayingRecharge(true);
            updateUserInfo();
            mDanmuLayout.onVIPLevelChangeEvent();
            MediaController.getInstance().resume();
        }
        // Coin pusher rooms refresh the fun-play discount switch every time the screen shows.
        if (isCoinPusher()) {
            pushNoMoneyFunPlaying();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isUiVisiable = false;
        mPlayerLayout.onPause();
        TrafficUtil.onStop();
        MediaController.getInstance().pause();
        Log.v(TAG, "onPause =========");
    }

    /**
     * Stops the music on every finish path, including those that skip exitRoom.
     */
    @Override
    public void finish() {
        MediaController.getInstance().stop();
        MediaController.getInstance().destroy();
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MediaController.getInstance().stop();
        Log.v(TAG, "onStop =========");
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Stats shared by the ping thread, the video quality callback and the game paths. The blocks
     * that read or write it in sequence hold its monitor.
     */
    private NetworkUploadBean networkInfoBean = new NetworkUploadBean();

    /**
     * Stops a running countdown, hides the amount dialog and ends the onlooker game. Claw rooms
     * upload network stats at most once per 500 ms, so two calls 200 ms apart upload only once.
     */
    private void gameOver() {
        funPlayingFirstDis = false;
        if (mCountDown > 0) {
            mCountDown = 0;
            mCommonHandler.removeMessages(WHAT_TIME_GAME_COUNT);
        }
        TrafficUtil.onStop();
        // 非推币房间上传网络信息
        if (mRoomType != ROOM_PUSH_COIN) {
            long nowTime = System.currentTimeMillis();
            if (nowTime - requestTime > 500) {
                requestTime = nowTime;
                synchronized (networkInfoBean) {
                    GrabDollApi.uploadNetworkInfo(mGrabId, networkInfoBean, mVideoType == VIDEO_PANO ? true : false);
                }
            }
        }
        if (mOnLookersUtils != null) {
            mOnLookersUtils.gameOver();
        }
        DialogUtils.dismissDialog(amountChangeDlg);
    }

    /**
     * Refreshes the room amount through a no-op callback, so a price change updates the panels
     * without a dialog.
     */
    private void machineOver() {
        roomDetail(mContext, String.valueOf(mRoomId), mRoomType, new Handler.Callback() {

            @Override
            public boolean handleMessage(@NonNull Message msg) {
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 121 refreshes the customer-task entry in the header.
        if (requestCode == 121) {
            headerLayout.refreshGoCustomerTask();
        }
    }

    @Override
    protected void onDestroy() {
        // headerLayout is null when initViews returned early, and then none of the layouts are
        // torn down.
        if (headerLayout != null) {
            headerLayout.onDestroy();
            mPlayerLayout.onDestroy();
            mDanmuLayout.onDestroy();
            mOperationLayout.onDestroy();
            mOperationPushLayout.onDestroy();
        }
        CountdownDlgUtils.onDestroy();
        mCommonHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        TrafficUtil.setTrafficStatsListener(null);
        ZegoLiveUtils.setVideoQualityCallback(null);
        isSelfGaming = false;
        super.onDestroy();
        if (mViewRewardGuideTip != null) {
            mViewRewardGuideTip.removeCallbacks(mRunnableHideReward);
        }
        // Only the guide path loaded these values, so only it writes them back.
        if (mShowPushGuideLoad) {
            SPUtil.setInt(mContext, "SP_KEY_PUSH_PLAYED_COUNT", mPlayCount);
            SPUtil.setLong(mContext, "SP_KEY_PUSH_PLAYED_DURATION_S", mPlayDuration);
        }
    }

    /**
     * Sends a fresh message to the given handler, or falls back to mCommonHandler when it is null.
     */
    public void sendCommonMessage(CommonHandler handler, int what, long delay) {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = what;
            handler.sendMessageDelayed(message, delay);
        } else if (mCommonHandler != null) {
            mCommonHandler.sendEmptyMessageDelayed(what, delay);
        }
    }

    private void removeDialogMsg() {
        isDialogWaiting = false;
        mCommonHandler.removeMessages(WHAT_DIALOG);
    }

    public void removeWhatMsg(int what) {
        mCommonHandler.removeMessages(what);
    }

    private void setDollWholeScreenTitle() {
        if (mRoomType != ROOM_PUSH_COIN) {
            if (isWholeScreen) {
                title_whole.setVisibility(View.VISIBLE);
                title_whole.setOnCommonTitleClickListener(new CommonAppTitle.OnCommonTitleClickListenerAdapter() {
                    @Override
                    public void onClickStartImage(View v) {
                        goBack();
                    }
                });
            }
        }
    }

    /**
     * Marks the user as playing before the other calls read the flag. It resets the network stats,
     * counts guide games, and starts the countdown fresh by removing any pending tick first.
     */
    private void startPlayingStatus(int roomId, int countDown, boolean isCatchNode, String mac) {
        isSelfGaming = true;
        updateUserInfo();
        getPlayingUserInfo(roomId, mac);
        setNetworkInfoBean();
        hasCatch = isCatchNode;
        if (mRoomType == ROOM_PUSH_COIN) {
            if (mShowPushGuideLoad) {
                mPlayCount++;
                mStartPlayTime = System.currentTimeMillis();
            }
            hasSendDeplaneMsg = false;
            mOperationPushLayout.startPlayingStatus(countDown);

            checkShowPushStartGuide();
        } else {
            mOperationLayout.startPlayingStatus(countDown, isCatchNode);
        }
        mDanmuLayout.startPlayingStatus();
        headerLayout.startPlayingStatus(countDown);
        mCountDown = countDown;
        mCommonHandler.removeMessages(WHAT_TIME_GAME_COUNT);
        mCommonHandler.sendEmptyMessage(WHAT_TIME_GAME_COUNT);
        if (mOnLookersUtils != null) {
            mOnLookersUtils.startPlayingStatus();
        }
        mPlayerLayout.onGameState(1);
    }

    /**
     * A one-time per-user overlay, switched off as soon as it is shown. It is posted so the push
     * panel is laid out first, and removes itself after 3 s or on a tap. The wiper tap also
     * triggers the wiper.
     */
    private void checkShowPushStartGuide() {
        boolean showPushStartGuide = SPUtil.getBoolean(this, UserUtils.getKeyAppendUserID("SP_BOOLEAN_NEW_USER_PUSH_START_GUIDE"), false);
        if (showPushStartGuide) {
            SPUtil.setBoolean(this, UserUtils.getKeyAppendUserID("SP_BOOLEAN_NEW_USER_PUSH_START_GUIDE"), false);
            mOperationPushLayout.post(() -> {
                final View frameLayoutContent = View.inflate(mContext, R.layout.weight_push_start_guide, null);
                frameLayoutContent.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

                View flWipingGuide = frameLayoutContent.findViewById(R.id.fl_wiper_guide);
                PushGuideShadowLayout shadowLayout = frameLayoutContent.findViewById(R.id.shadow_layout);
                shadowLayout.setPushGuideMargin(6);
                if (roomLevel >= 2) {
                    flWipingGuide.setBackgroundResource(R.drawable.selector_push_wiper_mid);
                }

                frameLayoutContent.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        frameLayoutContent.setVisibility(View.GONE);
                        ActivityUtils.safeRemoveViewInAnim(frameLayoutContent);
                    }
                });
                flWipingGuide.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        frameLayoutContent.setVisibility(View.GONE);
                        mOperationPushLayout.clickWiper();
                        ActivityUtils.safeRemoveViewInAnim(frameLayoutContent);
                    }
                });
                mOperationPushLayout.postDelayed(() -> {
                    frameLayoutContent.setVisibility(View.GONE);
                    if (ActivityUtils.checkNoFinish(mContext)) {
                        ActivityUtils.safeRemoveViewInAnim(frameLayoutContent);
                    }
                }, 3000);
                mCytContent.addView(frameLayoutContent);
            });
        }
    }

    /**
     * Returns each stat to its unset value, -1 or empty, at game start.
     */
    private void setNetworkInfoBean() {
        synchronized (networkInfoBean) {
            networkInfoBean.packetLoss = -1;
            networkInfoBean.videoIdA = "";
            networkInfoBean.videoIdB = "";
            networkInfoBean.videoStatusA = -1;
            networkInfoBean.videoStatusB = -1;
            networkInfoBean.worstNetSpeed = -1;
            networkInfoBean.avgNetSpeed = "";
            networkInfoBean.sumAvgCount = 0;
            networkInfoBean.sumAvgSpeed = 0;
        }
    }

    /**
     * Marks the user as idle and enables start in this room.
     */
    private void controlAreaStatus() {
        isSelfGaming = false;
        refreshBtnStartStatus(true, mRoomId, mMac);
    }

    /**
     * 查询房间详情
     *
     * @param context
     * @param grabDollId
     * @param type
     * @param amountHandle 回调房间倍率
     */
    public void roomDetail(final Context context, String grabDollId, int type, final Handler.Callback amountHandle) {
        // With a callback it checks the amount: shareType 1 and failed replies return a message
        // with what 0, and a changed positive amount updates the panels and returns what 1.
        // Without a callback it loads the switch target's settings for a claw room switch. Only
        // onDone is handled, so a request that never reaches it calls nothing.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", UserUtils.getUserId(context));
        map.put("roomId", grabDollId);
        map.put("gameType", String.valueOf(type));
        map.put("amount", String.valueOf(mRoomAmount));
        // roomLevel is sent whenever it is 0 or more.
        if (roomLevel >= 0) {
            map.put("roomLevel", String.valueOf(roomLevel));
        }
        Map<String, String> param = ApiConfig.getParamMap(context, map);
        (type == ROOM_PUSH_COIN ? HttpFactory.getHttpApi().roomPushInfo(param) : HttpFactory.getHttpApi().roomInfo(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseReturnSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String strResult) {
                        if (ActivityUtils.checkNoFinish(mContext) && !StringUtil.isEmpty(strResult)) {
                            RoomDetailEntity bean = new Gson().fromJson(strResult, RoomDetailEntity.class);
                            if (bean != null && bean.success) {
                                if (amountHandle != null) {
                                    if (shareType == 1) {
                                        amountHandle.handleMessage(Message.obtain());
                                        return;
                                    }
                                    Message msg = Message.obtain();
                                    int roomAmount = NumberUtils.getIntValue(bean.data.amount);
                                    if (roomAmount > 0 && roomAmount != mRoomAmount) {
                                        mRoomAmount = roomAmount;

                                        if (mRoomType == ROOM_PUSH_COIN) {
                                            mOperationPushLayout.updateAmount();
                                        } else {
                                            mOperationLayout.updateAmount();
                                        }
                                        msg.what = 1;
                                    }
                                    amountHandle.handleMessage(msg);
                                } else {
                                    newZegoRoomId = bean.data.zegoRoomId;
                                    mRoomType = bean.data.roomType;
                                    mMachineId = bean.data.machineId;
                                    mRoomAmount = NumberUtils.getIntValue(bean.data.amount);
                                    mMac = bean.data.category;
                                    mGameTimeLimit = bean.data.timeLimit;
                                    mGoodsType = bean.data.goodsType;
                                    mRoomThumb = bean.data.thumb;
                                    mRoomName = bean.data.name;
                                    mRoomStatus = bean.data.status;
                                    graspType = bean.data.graspType;
                                    shareType = bean.data.shareType;
                                    getRoomDetail(newRoomId, false);
                                    headerLayout.getRoomHumens(newRoomId);
                                }
                            } else {
                                if (amountHandle != null) {
                                    amountHandle.handleMessage(Message.obtain());
                                }
                            }
                        }
                    }
                });
    }

    public void checkHideTaskGetInAdvanceGuide() {
        headerLayout.checkHideTaskGetInAdvanceGuide();
    }

    /**
     * For QINIU the stream token comes from here, and the stream is joined unless the delayed
     * long-loading join is still pending. Failures are ignored.
     */
    private void getRoomDetail(int roomId, boolean isInit) {
        int gameType = mRoomType == ROOM_PUSH_COIN ? ROOM_PUSH_COIN : ROOM_SINGLE;
        GrabDollApi.getRoomDetail(mContext, gameType, roomId, mRoomStatus, new GrabDollApi.GrabDollCallback2() {

            @Override
            public void onSuccess(String result) {
                RoomDetailEntity entity = new Gson().fromJson(result, RoomDetailEntity.class);
                if (entity != null) {
                    mRoomDetailEntity = entity.data;
                    joystickSwitch = mRoomDetailEntity.joystickSwitch;
                    shareType = mRoomDetailEntity.shareType;
                    if(mVideoType == VIDEO_QINIU){
                        panoToken = mRoomDetailEntity.videoToken;
                        if (!mCommonHandler.hasMessages(WHAT_CHECK_LONG_LOADING)) {
                            videoLoginRoom();
                        }
                    }
                    mOperationLayout.disPlayRoomPic(mRoomDetailEntity.bonusPoint);
                    if (mOnLookersUtils != null) {
                        mOnLookersUtils.setStatus(entity.data.onlookerSwitch);
                    }
                }
            }

            @Override
            public void onFailed(String content) {
            }
        });
    }

    /**
     * 录像
     */
    public void recordPushGame(long startRecordTime, final BasePlayerLayout.GetCurrentSnapShotCallBack callCack1) {
        mPlayerLayout.savePushRecord(startRecordTime, callCack1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCollectionCoinEvent(GetCollectionCoinEvent event) {
        updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVIPLevelChangeEvent(VIPLevelChangeEvent event) {
        mDanmuLayout.onVIPLevelChangeEvent();
    }

    /**
     * The pool score is always stored, but it is shown only for type 1 outside fun play.
     */
    public void setCurPoolScore(int type, int score) {
        totalPoolScore = score;
        if (type == 1 && !isFunPlaying) {
            headerLayout.setPoolScore(totalPoolScore);
        }
    }

    /**
     * && binds tighter than ||, so this needs a playing user with fun switch 1, and then either
     * guide switch 1 with a user level above 0, or discount switch 1.
     */
    private boolean isFunPlayingNoMoney() {
        return isSelfGaming && haveFunPushSwitch == 1 && (haveFunPushGuideSwitch == 1 && UserUtils.getUserLevel(mContext) > 0 || haveFunDiscountSwitch == 1);
    }

    private int haveFunDiscountSwitch;

    /**
     * With a delay it shows progress and handles the purchase after 1 s; otherwise it handles it
     * now and cancels any pending delay.
     */
    public void checkFunPlayingRecharge(boolean isDelay) {
        if (isDelay) {
            showProgressDialog();
            mCommonHandler.sendEmptyMessageDelayed(WHAT_PUSH_FUN_PLAYING_LOADING, 1000);
        } else {
            hideProgressDialog();
            mCommonHandler.removeMessages(WHAT_PUSH_FUN_PLAYING_LOADING);
            onFunPlayingRechargeSuc();
        }
    }

    /**
     * Set outside this class when a fun-play payment returns. onFunPlayingRechargeSuc clears it
     * once fun play starts.
     */
    public boolean receiveFunRechargeLoc; // 支付返回后才会开始游玩
    private int optDeplaneGameId;

    /**
     * Acts only on a pending fun-play purchase in a visible push room. Without a usable socket it
     * keeps progress up and leaves the flag set for a later try. A playing user's game is ended
     * first and fun play continues from deplane. A watcher (playState 2) keeps the time for later,
     * and an idle user starts at once.
     */
    public void onFunPlayingRechargeSuc() {
        if (receiveFunRechargeLoc && isUiVisiable && mRoomType == ROOM_PUSH_COIN) {
            if (!CoreOptionUtil.getInstance(mContext).isClientEnable()) {// 没有可用socket
                showProgressDialog();
                return;
            } else {
                hideProgressDialog();
            }
        } else {
            return;
        }
        isFunPlaying = true;
        receiveFunRechargeLoc = false;
        funPlayDeplaneScore = curScore;
        if (isSelfGaming) {
            EventSendUtil.setLogRecord("  fun play recharge suc=" + funPlayDeplaneScore + "===funPlayingTime=" + funPlayingTime + "\n");
            mOperationPushLayout.sendPushDeplaneMsg();
        } else if (mOperationPushLayout.playState == 2) {
            new CommonDialog.Builder(mContext).setTitle(mContext.getString(R.string.common_tip))
                    .setMessage(mContext.getString(R.string.fun_playing_looking_dlg_content))
                    .setPositiveButton(mContext.getString(R.string.common_ok), null).create().show();
            funPlayingTimeNext = funPlayingTime;
            isFunPlaying = false;
        } else {
            mOperationPushLayout.startPlay();
        }

    }

    /**
     * A dialog that cannot be cancelled; it sends the user to the room where fun play or a
     * challenge is running and closes this one.
     */
    private void showEnterPlayingDlg(int roomId, boolean isPlayingDlg) {
        Dialog dialog = new CommonDialog.Builder(mContext).setTitle(mContext.getString(R.string.common_tip))
                .setMessage(isPlayingDlg ? mContext.getString(R.string.fun_playing_home_dlg_content) :
                        mContext.getString(R.string.push_challenge_dlg_content))
                .setCancelAble(false)
                .setPositiveButton(mContext.getString(R.string.fun_playing_home_dlg_pos), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommUtils.jumpToRoom((BaseActivity) mContext, ROOM_PUSH_COIN, roomId, true, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                exitRoom(true);
                                return false;
                            }
                        });
                    }
                }).create();

        if (ActivityUtils.checkNoFinish(mContext)) {
            try {
                dialog.show();
            } catch (Exception throwable) {

            }
        }
    }

    /**
     * Tells the user about an open challenge when not in fun play and the shared state is 1.
     */
    private void showChallengeDlg() {
        if (!isFunPlaying && CommUtils.pushChallengeState == 1) {
            Dialog dialog = new CommonDialog.Builder(mContext).setTitle(mContext.getString(R.string.common_attention))
                    .setMessage(mContext.getString(R.string.push_challenge_message))
                    .setCancelAble(false)
                    .setPositiveButton(mContext.getString(R.string.common_know_la), null).create();

            if (ActivityUtils.checkNoFinish(mContext)) {
                try {
                    dialog.show();
                } catch (Exception throwable) {

                }
            }
        }
    }

    /**
     * Starts a challenge for the new game when one is open. Success clears the shared state and
     * starts the 600-second countdown.
     */
    private void checkChallengeGame() {
        if (!isFunPlaying && CommUtils.pushChallengeState == 1) {
            GrabDollApi.pushCoinChallengeStart(mContext, String.valueOf(mGameId), new BaseSubscriber() {
                @Override
                protected void onDone(String strResult) {
                    if (ActivityUtils.checkNoFinish(mContext)) {
                        CommUtils.pushChallengeState = 0;
                        isPushChallenge = true;
                        mDanmuLayout.setShowFunPlaying();
                        mDanmuLayout.setShowAutoCoin();
                        pushChallengeTime = TIME_PUSH_CHALLENGE;
                        mCommonHandler.removeMessages(WHAT_PUSH_CHALLENGE);
                        mCommonHandler.sendEmptyMessage(WHAT_PUSH_CHALLENGE);
                    }
                }
            });
        }
    }

    /**
     * 默认10分钟
     */
    public static int TIME_PUSH_CHALLENGE = 600;

    /**
     * Shows the challenge total. The button resets the panels and opens the ranking page, using
     * the stored URL when present and the built-in one otherwise.
     */
    private void showChallengeOverDlg(int totalScore) {
        Dialog dialog = new CommonDialog.Builder(mContext).setTitle(mContext.getString(R.string.common_tip))
                .setMessage(mContext.getString(R.string.push_challenge_over_content, totalScore))
                .setCancelAble(false)
                .setPositiveButton(mContext.getString(R.string.push_challenge_over_rank), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        headerLayout.fillDeplaneUI();
                        CountdownDlgUtils.reset();
                        mOperationPushLayout.gameOver();
                        headerLayout.gameOver();
                        // An empty stored value falls back to Constans.URL_PUSH_CHALLENGE.
                        String challengeUrl = ConvertUtil.NVL(SPUtil.getString(mContext, "URL_PUSH_CHALLENGE"), Constans.URL_PUSH_CHALLENGE);
                        WebActivity.startChallengeWeb(mContext, mContext.getString(R.string.push_challenge_title), challengeUrl, roomLevel);
                    }
                }).create();

        if (ActivityUtils.checkNoFinish(mContext)) {
            try {
                dialog.show();
            } catch (Exception throwable) {
            }
        }
    }

    /**
     * A playing user who never recharged gets the task guide, and the task dialog first if it
     * shows. A fun-play game, or fun switch 1, gets the fun-play recharge. Anyone else gets the
     * plain recharge dialog, in its countdown form while playing.
     */
    private void checkPushLessCoin() {
        if (isSelfGaming()) {
            if (UserUtils.getUserRechargeAmount(mContext) <= 0) {
                headerLayout.checkShowTaskGetInAdvanceGuide(isSelfGaming, true);
                if (headerLayout.checkShowPushTaskGetInAdvanceDialog(true)) {
                    return;
                }
            } else if (isFunPlaying) {
                mOperationPushLayout.showFunRechargeDlg();
                RechargeSourceBean.getInstance().onStartRecharge("6");
                return;
            }
            if (haveFunPushSwitch == 1) {
                mOperationPushLayout.showFunRechargeDlg();
                RechargeSourceBean.getInstance().onStartRecharge("6");
                return;
            }
            showRoomRechargeDlg(isSelfGaming, getString(R.string.room_coin_not_enough), "", false);
            RechargeSourceBean.getInstance().onStateStart(21);
            RechargeSourceBean.getInstance().onStartRecharge("6");
        } else {
            if (haveFunPushSwitch == 1) {
                mOperationPushLayout.showFunRechargeDlg();
            } else {
                showRoomRechargeDlg(false, getString(R.string.room_coin_not_enough), "", false);
                RechargeSourceBean.getInstance().onStateStart(21);
            }
            RechargeSourceBean.getInstance().onStartRecharge("5");

        }
    }

    /**
     * Appends one line to the day's log file when the push countdown reaches zero.
     */
    private void logTimeOut() {
        FileUtil.input2File(DateUtils.dateFormatYMDHMS.format(new Date(System.currentTimeMillis())) + " send: push deplane time out roomID==" + mRoomId + "==curScore==" + curScore + "==isInfix==" + checkPushCoinResetCountDown() + "\n", Log.getLogDirDay(null), Log.getLogFileName(false, false, null));
    }

    /**
     * Appends one line to the day's log file for each setTimeCount call.
     */
    private void logPushFixState(boolean isOnlyInitFixCount, int pushFixWaitTime) {
        FileUtil.input2File(DateUtils.dateFormatYMDHMS.format(new Date(System.currentTimeMillis())) + " log: push fix state roomID==" + mRoomId + "==stopTime==" + isOnlyInitFixCount + "==waitTime==" + pushFixWaitTime
                + "==isFunPlaying==" + isFunPlaying + "\n", Log.getLogDirDay(null), Log.getLogFileName(false, false, null));
    }


    public boolean isCoinPusher() {
        return mRoomType == ROOM_PUSH_COIN;
    }

    @Override
    public boolean isVideoComplete() {
        return isVideoComplete;
    }

    @Override
    public boolean isSelfGaming() {
        return isSelfGaming;
    }

    @Override
    public void getRoomHumens() {
        headerLayout.getRoomHumens(mRoomId);
    }

    public DanmuLayout getmDanmuLayout() {
        return mDanmuLayout;
    }

    /**
     * Shown once per screen in linked rooms with fun time left and no fun play running. The
     * negative button leaves the room.
     */
    private void checkOnlineTip() {
        if (isVideoComplete && roomTypeTry == ROOM_PUSH_COIN_ONLINE && !hasShowFunOnlineTip
                && pushData != null) {
            int funPlayingTime = pushData.haveFunTimes / 1000;
            if (!isFunPlaying && funPlayingTime > 0) {
                hasShowFunOnlineTip = true;
                new CommonDialog.Builder(mContext)
                        .setTitle(mContext.getString(R.string.common_tip))
                        .setMessageColor(ContextCompat.getColor(mContext, R.color.home_bg))
                        .setTitleColor(ContextCompat.getColor(mContext, R.color.home_bg))
                        .setMessage(mContext.getString(R.string.push_online_fun_play_tip))
                        .setPositiveButton(mContext.getString(R.string.continue_game), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton(mContext.getString(R.string.push_online_fun_play_neg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                exitRoom();
                            }
                        }).create().show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRechargeEvent event) {
        // Opens the plain recharge dialog with the exchange title and the "coupon" source.
        showRoomRechargeDlg(false, mContext.getString(R.string.room_recharge_exchange), "coupon", false);
    }

    /**
     * 背景音乐播放
     *
     * @return {@code true} 播放
     */
    @Override
    protected boolean needBGM() {
        return true;
    }

    @Override
    public void rechargeFail() {

    }

    /**
     * Closes the open recharge dialog and refreshes the balance when the success dialog is closed.
     */
    @Override
    public void exchangeSuccess(int currencyAmount) {
        if (roomChargeDlg != null && roomChargeDlg.isShowing()) {
            roomChargeDlg.dismiss();
        }
        RechargeDlgUtils.showRechargeSucDlg(mContext, currencyAmount, false, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateUserInfo();
            }
        });
    }

    @Override
    public void rechargeSuccess(String amount, String exChangeAmount, String presentation, int comingCoin, int currencyAmount) {
        isRechargeSuccess = true;
        checkHideTaskGetInAdvanceGuide();
        // A first-time recharge also reloads the full user info.
        if (UserUtils.getUserRechargeAmount(this) == 0) {
            UserServerAPI.getUserInfo(this, null);
        }
        if (isForceCharge) {
            final int countTime = CountdownDlgUtils.countTime;
            CountdownDlgUtils.reset();
            if (countTime > 0) {
                CountdownDlgUtils.showForceChargeSuc(mContext, countTime, new OnSingleClickListener() {

                    @Override
                    protected void onSingleClick(View v) {
                        BuriedPointUtils.claw_holdpop_su_later();
                        updateUserInfo(true);
                        CountdownDlgUtils.reset();
                        finishForcibily();
                        gameOver();
                        headerLayout.gameOver();
                        mOperationLayout.gameOver();
                    }
                }, new OnSingleClickListener() {

                    @Override
                    protected void onSingleClick(View v) {
                        BuriedPointUtils.claw_holdpop_su_again();
                        updateUserInfo(true);
                        CountdownDlgUtils.reset();
                        if (shouldToastRoomChange) {
                            shouldToastRoomChange = false;
                            Toaster.toast(getString(R.string.doll_mpush_goods_offline));
                        } else {
                            mOperationLayout.startPlay();
                        }
                    }
                }, new CountdownDlgUtils.DialogCallback() {

                    @Override
                    public void callback(int countTime) {
                        finishForcibily();
                        CountdownDlgUtils.reset();
                        gameOver();
                        headerLayout.gameOver();
                        mOperationLayout.gameOver();
                    }
                });
            }
        } else {
            if (roomChargeDlg != null && roomChargeDlg.isShowing()) {
                roomChargeDlg.dismiss();
            }
            RechargeDlgUtils.showRechargeSucDlg(mContext, currencyAmount, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    updateUserInfo(true);
                }
            });
        }
    }

    public void checkShowPushTaskGetInAdvanceGuide() {
        headerLayout.checkShowTaskGetInAdvanceGuide(isSelfGaming);
    }

    public boolean noEnoughCoinToPush() {
        return noEnoughCoinToPush(false);
    }

    /**
     * Push rooms check against the largest push when asked or when the header's multi count
     * requires it. Claw rooms check whether one play is affordable.
     */
    public boolean noEnoughCoinToPush(boolean isEnoughToPushMax) {
        if (isCoinPusher()) {
            return mOperationPushLayout.noEnoughCoinToPush(isEnoughToPushMax || headerLayout.checkMultiCount());
        } else {
            return mOperationLayout.noEnoughToPlay();
        }
    }

    public boolean checkMultiCount() {
        return headerLayout.checkMultiCount();
    }

    public boolean checkShowPushTaskGetInAdvanceDialog() {
        return headerLayout.checkShowPushTaskGetInAdvanceDialog();
    }

    @Override
    public void showToast(String msg) {
        Toaster.toast(msg);
    }
}
