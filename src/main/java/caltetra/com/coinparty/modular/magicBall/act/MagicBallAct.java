/*
 * Runs a live coin game room: it reads the launch extras, plays the machine's video through the
 * Zego SDK, and once the first frame arrives it logs into the game room over the push connection
 * and loads the room settings. Game progress arrives as EventBus events (room entry result,
 * operation result, barrage broadcasts), each filtered by mRoomId, and these drive the header,
 * operation and barrage views. Shared fields such as isSelfGaming, tipDeplane, playCountTime,
 * tipTime and userAmount carry the game state between those handlers. MyHandler reads the same
 * fields to run the one-second countdowns and the coin animation. Leaving goes through exitRoom,
 * which ends any running game before logging out and releasing the stream.
 */
package caltetra.com.coinparty.modular.magicBall.act;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.bean.user.UserBalanceBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NetUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OSSUploadPicUtils;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.ComRoomLoadingLayout;
import caltetra.com.coinparty.common.widget.SystemNoticeView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.home.event.SystemNoticeChangeEvent;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.ZegoStreamBean;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.event.CommonEvent;
import caltetra.com.coinparty.modular.grabdoll.event.GameSpeakEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomRechargeEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DollDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.magicBall.bean.MagicBallRoomBean;
import caltetra.com.coinparty.modular.magicBall.event.MagicBallBarrageEvent;
import caltetra.com.coinparty.modular.magicBall.event.MagicBallOptionResultEvent;
import caltetra.com.coinparty.modular.magicBall.event.MagicBallRoomResultEvent;
import caltetra.com.coinparty.modular.magicBall.view.MagicBallDanmuLayout;
import caltetra.com.coinparty.modular.magicBall.view.MagicBallHeaderLayout;
import caltetra.com.coinparty.modular.magicBall.view.MagicBallOperationLayout;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.RoomOptionEnum;
import caltetra.com.coinparty.modular.mpush.message.custom.MagicBallBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.MagicBallIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.MagicBallOperateMessage;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.RechargePresenter;
import caltetra.com.coinparty.modular.system.utils.ZegoApiManager;
import caltetra.com.coinparty.modular.system.utils.ZegoLiveUtils;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description 神奇弹珠游戏
 */
public class MagicBallAct extends BaseActivity implements ZegoLiveUtils.VideoQualityCallback,
        PayUtils.RechargeListenerWithSourceListener, OnLookersUtils.SupportBanOnlookers {

    private static final String TAG = "MagicBallAct";
    /**
     * Number of coin-animation frames played for each positive score broadcast; frames are 60 ms
     * apart, so six frames span about 300 ms.
     */
    public static final int GAME_SCORE_COUNT = 6;
    private FrameLayout fl_play_view;
    private ComRoomLoadingLayout loadingLayout;
    private MagicBallHeaderLayout headerLayout;
    public MagicBallDanmuLayout danmuLayout;
    private MagicBallOperationLayout operationLayout;
    //普通提示
    private TextView stv_com_tip;
    // 是否自己正在游戏
    public boolean isSelfGaming;
    private OnLookersUtils mOnLookersUtils;
    // 视频是否已加载完成
    public boolean isVideoComplete;
    public boolean isUiVisible;
    /**
     * Local coin balance: start and add-points subtract roomAmount from it at once, and
     * updateUserBalance later overwrites it with the server value.
     */
    public int userAmount;
    public String ruleUrl;
    /**
     * Seconds left in the current round, counted down by MESSAGE_WHAT_PLAY_COUNT; -1 marks a
     * countdown stopped by a deplane or a round-end broadcast.
     */
    public int playCountTime;
    //投币动画剩余次数
    public int coinAnimIndex;
    /**
     * Counts player errors that led to a pull-address refetch; once it reaches 3, further errors
     * are reported instead of retried.
     */
    private int getStreamFailCount = 0;
    /**
     * Score from the latest type-7 broadcast, passed to every animation frame and reset to 0 when
     * the frames run out.
     */
    public int getScore;
    public int exchangePointTime;//兑换等待时间（秒）
    private int addPointTime;//上分等待时间（秒）
    private int settleTime;//结算时间（秒）
    private int tipTime;//提示倒计时  每1秒减1
    private int startGameTime;//开始游戏等待时间（秒）
    public boolean tipDeplane;//是否在下机中
    public String userIdStr;

    /**
     * What codes handled by MyHandler; PLAY_COUNT and TIP_TIME reschedule themselves every second,
     * ADD_COIN_ANIM every 60 ms, and ADD_COIN_ENABLE is posted once after a delay.
     */
    public final static int MESSAGE_WHAT_GAME_LOADING = 0;
    public final static int MESSAGE_WHAT_ADD_COIN_ANIM = 1;
    public final static int MESSAGE_WHAT_PLAY_COUNT = 4;
    public static final int MESSAGE_WHAT_ADD_COIN_ENABLE = 5;
    public static final int MESSAGE_WHAT_UPDATE_USER_BALANCE = 6;
    public static final int MESSAGE_WHAT_TIP_TIME = 7;
    /**
     * Created in initViews; every countdown and animation is posted through it, so callers remove
     * a pending code before posting it again to avoid two loops for the same code.
     */
    public MyHandler myHandler;

    private SurfaceView surfaceView;
    private Dialog roomChargeDlg;//直充
    /**
     * Set while a recharge-list request is in flight so that repeated triggers do not start
     * parallel requests or stack dialogs; cleared in onFinish.
     */
    private boolean isRequestRecharge;
    /**
     * Set by onUserUploadPic; when true, a score broadcast still animates and the round-end
     * broadcast exits the room instead of refreshing it.
     */
    private boolean uploadExit;
    /**
     * Holds the full pull URL from the intent until initListener cuts it down to the base part
     * before the last slash.
     */
    private String videoPullUrl;
    /**
     * Only the value 1 takes the Zego path (surface creation, room login, L3 switches, image
     * upload).
     */
    private int videoType = 1;
    public String macId;
    /**
     * Round length in seconds; starts at 60 and is replaced by the room detail only when that
     * value is positive.
     */
    private int gameLimitTime = GAME_PLAY_TIME;
    private SystemNoticeView mSystemNoticeView;
    /**
     * Cost of one start or add-points action; it comes from the intent and is replaced when the
     * room detail reports a different positive price.
     */
    public int roomAmount;
    /**
     * Every push event is compared with this id, so events for other rooms are ignored.
     */
    public int mRoomId;
    public Dialog amountChangeDlg;
    /**
     * Pending 60-second stop timer used for non-Zego video types; onResume cancels it.
     */
    private Subscription subscription;
    /**
     * Last path segment of the pull URL; stays null when the URL has no usable segment, and
     * getZgStreamId then falls back.
     */
    public String zgStreamId;
    private Dialog rechargeSucDlg;
    /**
     * True once the stream was stopped while paused, which tells onResume to start playback again
     * and tells onPause to stop again straight away.
     */
    public boolean stopPlayStream = false;


    /**
     * Launches the room, initialising the Zego SDK first only for videoType 1, because only that
     * type logs into a Zego room.
     */
    public static void start(Context context, RoomListEntity.DataBean dataBean) {
        if (dataBean.videoType == 1) {
            //zego初始化
            ZegoApiManager.getInstance().initSDK(context);
        }
        // These extra keys must match the ones read in initViews.
        Intent intent = new Intent(context, MagicBallAct.class);
        intent.putExtra("roomId", dataBean.roomId);
        intent.putExtra("roomAmount", NumberUtils.getIntValue(dataBean.amount));
        intent.putExtra("macId", dataBean.mac);
        intent.putExtra("videoType", dataBean.videoType);
        intent.putExtra("videoPullUrl", dataBean.videoPullUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.checkFinishNotCurrentGame(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.act_magic_ball);
        getWindow().setBackgroundDrawable(null);
        // Registers the @Subscribe methods below to receive push results on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // When extras are missing, the room id defaults to 0 and videoType to 3, which skips
            // every Zego-only step.
            mRoomId = intent.getIntExtra("roomId", 0);
            roomAmount = intent.getIntExtra("roomAmount", 0);
            macId = intent.getStringExtra("macId");
            videoType = intent.getIntExtra("videoType", 3);
            videoPullUrl = intent.getStringExtra("videoPullUrl");
        }
        // The handler must exist before any push event arrives, since the handlers post countdown
        // messages to it.
        myHandler = new MyHandler(this);
        fl_play_view = findViewById(R.id.fl_play_view);
        loadingLayout = findViewById(R.id.loading_layout);
        headerLayout = findViewById(R.id.head_layout);
        danmuLayout = findViewById(R.id.danmu_layout);
        operationLayout = findViewById(R.id.operate_layout);
        stv_com_tip = findViewById(R.id.stv_com_tip);

        // Built with the room id before the header receives it, because the header and the barrage
        // filter both use this instance.
        mOnLookersUtils = new OnLookersUtils(this, mRoomId);
        headerLayout.setOnLookersUtils(mOnLookersUtils);
        CoreOptionUtil.getInstance(mContext).checkMpush(mContext);
        initListener();
        // initListener must run first: it creates surfaceView and zgStreamId, which the login
        // callback needs before it can play.
        onStartRoom();
    }

    private void initListener() {
        // The balance and user id are read before the macId check, so they are set even when room
        // entry fails.
        userAmount = UserUtils.getUserAmount(mContext);
        userIdStr = UserUtils.getUserId(mContext);

        // Without a machine id no surface is created, so later play and stop calls return early.
        if (StringUtil.isEmpty(macId)) {
            Toaster.toast(R.string.server_in_room_fail);
            return;
        }
        //zego拉流地址不为空，表示是zego
        if(!StringUtil.isEmpty(videoPullUrl) && videoType == 1) {
            //截取后部分
            if (!StringUtil.isEmpty(videoPullUrl)) {
                // Splits on the last slash; for "a/b/s1" lastIndex is 3, zgStreamId becomes "s1"
                // and videoPullUrl becomes "a/b/". The split is skipped when the slash is first or
                // last.
                int lastIndex = videoPullUrl.lastIndexOf("/");
                if (lastIndex > 0 && videoPullUrl.length() > lastIndex + 1) {
                    zgStreamId = videoPullUrl.substring(lastIndex + 1);
                    //截取前部分
                    videoPullUrl = videoPullUrl.substring(0, lastIndex + 1);
                    //存储到sp中便于下机使用
                    SPUtil.setString(mContext, "SP_DEVIL_GAME_URL_BASE_STREAM", videoPullUrl);
                }
            }
            // The video surface is added only for a Zego room with a pull URL; a null surfaceView
            // disables playback everywhere else.
            surfaceView = new SurfaceView(mContext);
            fl_play_view.addView(surfaceView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Default round length in seconds, used until the room detail supplies gameLimitTime.
     */
    public static final int GAME_PLAY_TIME = 60;
    @Override
    public void setStatusBar() {
        // Draws content behind a transparent status bar with light icons.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Sends a room login or logout only when the push connection has started; otherwise it only
     * shows a network toast and nothing is sent.
     */
    private void inOrOutRoom(byte result, String extend) {
        if (CoreOptionUtil.getInstance(mContext).hasStarted()) {
            CoreOptionUtil.getInstance(mContext).ioMagicBallRoomResult(result, mRoomId, extend);
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }


    /**
     * Only the Zego type logs in here; other types never reach onLoginRoomCompletion from this
     * path.
     */
    private void onStartRoom() {
        // 监听流的播放过程
        if (videoType == 1) {
            ZegoLiveUtils.setVideoQualityCallback(this);
            // 以观众身份登录房间
            ZegoApiManager.getInstance().getZegoLiveRoom().loginRoom(MAGIC_BALL_ROOM_ID, 2, new IZegoLoginCompletionCallback() {
                @Override
                public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                    // errorCode is not checked, so playback is attempted whatever the login
                    // result.
                    onLoginRoomCompletion();
                }
            });
        }
    }
    /**
     * Zego room name used for the audience login, shared by all rooms of this game.
     */
    private static final String MAGIC_BALL_ROOM_ID = "zegoMagicBallRoom";
    /**
     * Prefix for the fallback stream id; room 12 gives "mb-12".
     */
    public static final String MAGIC_BALL_ROOM_STREAM_STR = "mb-";
    /**
     * Replays the stream after getPullStreamAddress stores a new base address; unlike
     * onLoginRoomCompletion it does not check macId.
     */
    private void onLoginCompletion() {
        if (surfaceView == null) {
            return;
        }
        ZegoLiveUtils.play(surfaceView, true, getZgStreamId(), new ZegoLiveUtils.PlayerListener() {
            @Override
            public void onCompleted(int errorCode, int mode) {
                onVideoCompletion();
            }

            @Override
            public void onError(int errorCode, String streamId) {
                // With the counter at 0, 1 and 2 the error triggers a refetch, which gives three
                // retries; the fourth error shows a toast and uploads a warning with the code and
                // stream id.
                if (getStreamFailCount < 3) {
                    getStreamFailCount++;
                    getPullStreamAddress(getZgStreamId());
                } else {
                    Toaster.toast(getString(R.string.server_in_room_fail));
                    UserServerAPI.pusherWarnUpload(mContext, String.valueOf(mRoomId), "playError==magic==" + errorCode + "==streamId==" + streamId);
                }
            }
        });
    }

    /**
     * Passes the parsed id, with the prefix plus room id as the fallback, to ConvertUtil.NVL.
     */
    private String getZgStreamId() {
        return ConvertUtil.NVL(zgStreamId, MAGIC_BALL_ROOM_STREAM_STR + mRoomId);
    }

    /**
     * First playback after login; onCompleted leads to onVideoCompletion, which acts only once.
     */
    private void onLoginRoomCompletion() {
        if (surfaceView == null || StringUtil.isEmpty(macId)) {
            return;
        }
        ZegoLiveUtils.play(surfaceView, true, getZgStreamId(), new ZegoLiveUtils.PlayerListener() {
            @Override
            public void onCompleted(int errorCode, int mode) {
                onVideoCompletion();
            }

            @Override
            public void onError(int errorCode, String streamId) {
                if (getStreamFailCount < 3) {
                    getStreamFailCount++;
                    getPullStreamAddress(getZgStreamId());
                } else {
                    Toaster.toast(getString(R.string.server_in_room_fail));
                    UserServerAPI.pusherWarnUpload(mContext, String.valueOf(mRoomId), "playError==coincow==" + errorCode + "==streamId==" + streamId);
                }
            }
        });
    }

    /**
     * 停止拉流：zego立即停止，其他情况无操作60s后停止
     */
    private void startStreamTime() {
        // Zego streams stop at once when the screen pauses; other types wait 60 seconds so that a
        // short pause keeps the video.
        if(videoType == 1) {
            if (surfaceView != null && !StringUtil.isEmpty(macId)) {
                stopPlayStream = true;
                ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(getZgStreamId());
            }
        }else {
            // take(1) makes the interval fire a single time and then complete, so the stop runs in
            // onCompleted rather than onNext.
            subscription = Observable.interval(60, TimeUnit.SECONDS).take(1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            // Skipped if the activity is finishing or the stream has already been
                            // stopped.
                            if (ActivityUtils.checkNoFinish(mContext) && !stopPlayStream) { // 无操作60s后停止拉流
                                stopPlayStream = true;
                                if(surfaceView != null && !StringUtil.isEmpty(macId)) {
                                    ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(getZgStreamId());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {

                        }
                    });
        }
    }

    /**
     * Reacts to push connection state changes: scene 5 shows the progress dialog, 4 hides it, and
     * 6 sends the room login again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        Log.v(TAG, "Socket 连接状态监听 onEvent: " + event.scence);
        // Ignored while finishing so that no dialog or login is started on a closing screen.
        if (isFinishing()) {
            return;
        }
        switch (event.scence) {
            case 5:
                showProgressDialog();
                break;
            case 4:
                hideProgressDialog();
                break;
            case 6:
                inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd, "");
                break;
        }
    }


    /**
     * Handles the server's reply to entering or leaving the room, for this room only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MagicBallRoomResultEvent event) {
        MagicBallIORoomMessage roomMessage = event.roomMessage;
        Log.v(TAG, "进出房间事件监听 onEvent: " + roomMessage);
        if (mRoomId == roomMessage.roomId) {
            switch (roomMessage.result) {
                // Result 1 resets the screen to the idle state (playState 0).
                case 1:
                    isSelfGaming = false;
                    headerLayout.gameOver();
                    operationLayout.setPlayState(0);
                    break;
                case 6: // 进房间时自己正在游戏
                    isSelfGaming = true;
                    operationLayout.setPlayState(1);
                    mOnLookersUtils.startPlayingStatus();
                    danmuLayout.onStartPlayStatus();
                    int tipTypeInMsg = 0;//  0正常游戏  1下机结算中
                    String recorderId = "";
                    if (!StringUtil.isEmpty(roomMessage.extend)) {
                        String[] array = roomMessage.extend.split(Constans.BARRAGE_SPLITE_REGEX);
                        // The extend field holds "flag<sep>recorderId"; "1<sep>r9" gives
                        // tipTypeInMsg 1 and recorderId "r9", and any first field other than 1
                        // counts as normal play.
                        tipTypeInMsg = NumberUtils.getIntValue(array[0]) == 1 ? 1 : 0;
                        if (array.length > 1) {
                            recorderId = array[1];
                        }
                    }
                    // In normal play the round countdown resumes from the server's countDown
                    // rather than from the full round length.
                    if (tipTypeInMsg == 0) {
                        headerLayout.startPlayingStatus(gameLimitTime, roomMessage.countDown);
                        playCountTime = roomMessage.countDown;
                        myHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                        myHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);

                        OSSUploadPicUtils.getInstance(mContext).setRecorderId(recorderId, userIdStr, 8);
                        // 调整L3流
                        if(videoType == 1 && surfaceView != null)
                        ZegoLiveUtils.changePlayL3(surfaceView, true, getZgStreamId(), false);
                    } else {
                        // In the settling case the tip countdown runs from countDown with the
                        // deplane text, and adding coins stays disabled.
                        tipDeplane = true;
                        headerLayout.startPlayingStatus();
                        tipTime = roomMessage.countDown;
                        myHandler.removeMessages(MESSAGE_WHAT_TIP_TIME);
                        myHandler.sendEmptyMessage(MESSAGE_WHAT_TIP_TIME);
                        operationLayout.setAddCoinEnable(false);
                    }
                    break;
                // Results 3 and 5 only show a system-error toast and leave the state unchanged.
                case 3:
                case 5:
                    Toaster.toast(getString(R.string.doll_mpush_system_error));
                    break;
                // Result 2 shows the busy state (playState 2), the same state used when an
                // operation reports that a player is already present.
                case 2:
                    isSelfGaming = false;
                    headerLayout.startPlayingStatus();
                    operationLayout.setPlayState(2);
                    break;
            }
        }
    }

    /**
     * 房间操作结果事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MagicBallOptionResultEvent event) {
        // Handles the result of an operation this client sent, for this room only.
        MagicBallOperateMessage optionReMessage = event.optionReMessage;
        Log.v(TAG, "操作房间事件结果 onEvent: " + optionReMessage);
        if (mRoomId == optionReMessage.roomId) {
            int result = optionReMessage.result;
            switch (result) {
                // With no expand data the dialog opens with no countdown; with expand "x<sep>12"
                // it opens a 12-second countdown dialog.
                case 5:
                    if (StringUtil.isEmpty(optionReMessage.expand)) {
                        showRoomRechargeDlg(0, getString(R.string.room_coin_not_enough) ,"magic", false);
                    } else {
                        String[] array = optionReMessage.expand.split(Constans.BARRAGE_SPLITE_REGEX);
                        // If expand has fewer than two fields, no dialog is shown, but the
                        // recharge source below is still recorded.
                        if (array.length >= 2) {
                            int seconds = NumberUtils.getIntValue(array[1]);
                            showRoomRechargeDlg(seconds, getString(R.string.room_coin_not_enough) ,"magic", false);
                        }
                    }
                    // Records the recharge source as "6" when the user is playing and "5"
                    // otherwise.
                    RechargeSourceBean.getInstance().onStartRecharge(isSelfGaming ? "6" : "5");
                    break;
                case 6:
                    Toaster.toast(getString(R.string.server_user_forbidden));
                    break;
                // Codes 1, 2 and 4 all map to one generic server-error toast.
                case 1:
                case 2:
                case 4:
                    Toaster.toast(mContext.getString(R.string.net_server_error));
                    break;
                // Only code 8 counts as success and changes game state through onOperateSuc.
                case 8:
                    onOperateSuc(optionReMessage);
                    break;
                // The machine is taken, so this client falls back to the busy state.
                case 3:
                    isSelfGaming = false;
                    headerLayout.startPlayingStatus();
                    operationLayout.setPlayState(2);
                    Toaster.toast(mContext.getString(R.string.already_has_player));
                    break;
                case 7:
                    Toaster.toast(R.string.room_user_level_less_tip);
                    break;
                //提示语
                case 9:
                    // The server text is shown as is; the progress dialog is hidden only when
                    // there is text.
                    String expand = optionReMessage.expand;
                    if (!StringUtil.isEmpty(expand)) {
                        Toaster.toast(expand);
                        hideProgressDialog();
                    }
                    break;
            }
        }
    }

    /**
     * 房间弹幕广播
     *
     * @param event 广播事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MagicBallBarrageEvent event) {
        // Handles room broadcasts; the onlooker ban filter runs first, and a message it consumes
        // is not processed further.
        MagicBallBarrageMessage barrageMessage = event.barrageMessage;
        Log.v(TAG, "烟花传奇广播 onEvent: " + barrageMessage);
        int roomId = barrageMessage.roomId;
        if (mRoomId == roomId) {
            //游戏弹幕禁言
            if (mOnLookersUtils.processBanOnlookerMessage(barrageMessage.type, barrageMessage.message)) {
                return;
            }
            String message = barrageMessage.message;
            switch (barrageMessage.type) {
                case 7:
                    // Score animation runs only while this user is playing, the message is
                    // non-empty and the screen is visible, or while an exit upload is pending.
                    if ((isSelfGaming && !StringUtil.isEmpty(message) && isUiVisible) || uploadExit) {//在游戏界面内，才播放加币动画
                        String[] array = message.split(Constans.BARRAGE_SPLITE_REGEX);
                        // The first field is the score; "30<sep>..." gives 30 and starts six
                        // frames, while a score of 0 or less starts none.
                        getScore = NumberUtils.getIntValue(array[0]);
                        if (getScore > 0) {
                            coinAnimIndex = GAME_SCORE_COUNT;
                            myHandler.sendEmptyMessage(MESSAGE_WHAT_ADD_COIN_ANIM);
                        }
                    }
                    break;
                case 19:
                    //上线广播
                    danmuLayout.onUserInRoomAnim(barrageMessage.message);
                    break;
                case 20:
                    danmuLayout.chatBarrage(message);
                    break;
                // A round ended: adding coins is enabled again only for the player, and the
                // countdown is stopped before the state is reset.
                case 51://一局游戏结束
                    if (isSelfGaming) {
                        operationLayout.setAddCoinEnable(true);
                    }
                    // Removing the pending tick before setting -1 stops MESSAGE_WHAT_PLAY_COUNT
                    // from reaching 0 and triggering the timeout deplane.
                    if (playCountTime > 0) {
                        myHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                        playCountTime = -1;
                        headerLayout.setTimeCount(playCountTime);
                    }
                    isSelfGaming = false;
                    headerLayout.gameOver();
                    mOnLookersUtils.gameOver();
                    operationLayout.setPlayState(0);

                    // If an exit upload is pending, the room is left; otherwise gameOver refreshes
                    // the room detail so that price changes are picked up.
                    if (uploadExit) {
                        exitRoom();
                    } else {
                        gameOver();
                    }
                    break;
                // Someone else is playing; the busy state is shown only if this user is not the
                // player.
                case 50:
                    if (!isSelfGaming) {
                        headerLayout.startPlayingStatus();
                        operationLayout.setPlayState(2);
                    }
                    break;
            }
        }
    }



    /**
     * Applies a successful operation: 1 adds points, 2 exchanges, 3 starts a game and 4 ends it;
     * each case rearms the timers it needs.
     */
    private void onOperateSuc(MagicBallOperateMessage optionReMessage) {
        switch (optionReMessage.operate) { // 操作结果
            case 1: // 上分
                isSelfGaming = true;
                tipDeplane = false;
                // Deducted locally first, for example 100 - 10 = 90, then corrected by
                // updateUserBalance at the end of the case.
                userAmount -= roomAmount;
                operationLayout.updateUserAmount(userAmount);
                danmuLayout.pushCoin(roomAmount);
                playCountTime = gameLimitTime;
                myHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                myHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);
                // The round countdown restarts at the full limit, and coins stay disabled until
                // the delayed enable message below.
                operationLayout.setAddCoinEnable(false, (byte) 1);//跟随投币，暂时不让上分
                myHandler.removeMessages(MESSAGE_WHAT_ADD_COIN_ENABLE);
                // The delay is at least 3 s: an addPointTime of 2 gives 3000 ms and 5 gives 5000
                // ms.
                myHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_ADD_COIN_ENABLE, Math.max(3000, addPointTime*1000));
                updateUserBalance();
                break;
            // Ending a game shows the settling text for settleTime seconds and cancels both the
            // coin re-enable and the round countdown.
            case 4: // 下机
                tipDeplane = true;
                tipTime = settleTime;
                myHandler.removeMessages(MESSAGE_WHAT_TIP_TIME);
                myHandler.sendEmptyMessage(MESSAGE_WHAT_TIP_TIME);
                myHandler.removeMessages(MESSAGE_WHAT_ADD_COIN_ENABLE);
                operationLayout.setAddCoinEnable(false);
                myHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                // -1 also tells rechargeSuccess and exchangeSuccess that no round countdown is
                // running.
                playCountTime = -1;
                headerLayout.setTimeCount(playCountTime);
                // 切换流
                if(videoType == 1 && surfaceView != null)
                ZegoLiveUtils.changePlayL3(surfaceView, true, getZgStreamId(), true);
                break;
            // The exchange shows the scoring text (tipDeplane false) for exchangePointTime seconds
            // and re-enables coins after at least 3 s.
            case 2://兑换
                isSelfGaming = true;
                operationLayout.setAddCoinEnable(false);
                tipDeplane = false;
                tipTime = exchangePointTime;
                myHandler.removeMessages(MESSAGE_WHAT_TIP_TIME);
                myHandler.sendEmptyMessage(MESSAGE_WHAT_TIP_TIME);
                myHandler.removeMessages(MESSAGE_WHAT_ADD_COIN_ENABLE);
                myHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_ADD_COIN_ENABLE, Math.max(3000, exchangePointTime*1000));
                break;
            // The first expand field is passed on as the recorder id; the stream then switches
            // back with the final argument false.
            case 3: // 开始游戏
                if (!StringUtil.isEmpty(optionReMessage.expand)) {
                    String[] array = optionReMessage.expand.split(Constans.BARRAGE_SPLITE_REGEX);
                    OSSUploadPicUtils.getInstance(mContext).setRecorderId(array[0], userIdStr, 8);
                }
                // 调整L3流
                if(videoType == 1 && surfaceView != null)
                ZegoLiveUtils.changePlayL3(surfaceView, true, getZgStreamId(), false);

                headerLayout.resetNetTipCount();
                isSelfGaming = true;
                tipDeplane = false;
                // Clears any earlier exit-upload flag so that this round's end broadcast does not
                // leave the room.
                uploadExit = false;
                userAmount -= roomAmount;
                operationLayout.setPlayState(1);
                headerLayout.startPlayingStatus(gameLimitTime, gameLimitTime);
                if (mOnLookersUtils != null) {
                    mOnLookersUtils.startPlayingStatus();
                }
                danmuLayout.onStartPlayStatus();
                operationLayout.updateUserAmount(userAmount);
                playCountTime = gameLimitTime;
                myHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                myHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);
                operationLayout.setAddCoinEnable(false);
                myHandler.removeMessages(MESSAGE_WHAT_ADD_COIN_ENABLE);
                // Unlike the add-points and exchange cases this delay has no 3-second floor, so a
                // startGameTime of 0 enables coins on the next loop.
                myHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_ADD_COIN_ENABLE, startGameTime*1000);
                updateUserBalance();
                break;
        }
    }

    /**
     * 禁言游戏音效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameSpeakEvent event) {
        // A clear request clears the barrage speech; any other request updates the comment view
        // state.
        Log.v(TAG, "GameSpeakEvent====" + event.isClearSpeak);
        if (event.isClearSpeak) {
            danmuLayout.clearDanmuSpeak();
        } else {
            danmuLayout.setCommentViewState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemNoticeChangeEvent(SystemNoticeChangeEvent event) {
        // The notice view exists only after the first video frame, so earlier notice changes are
        // ignored.
        if (isVideoComplete) {
            mSystemNoticeView.fillRoom(this);
        }
    }

    /**
     * While a round is running and no deplane is in progress, the header handles the exit;
     * otherwise the room is left directly.
     */
    @Override
    public void onBackPressed() {
        //在游戏中并且未点击退出按钮
        if (isSelfGaming && !tipDeplane) {
            headerLayout.onUserExit();
        } else {
            exitRoom();
        }
    }

    /**
     * Marks the screen hidden so that score broadcasts no longer animate.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isUiVisible = false;
        if (stopPlayStream) {
            if(surfaceView != null && !StringUtil.isEmpty(macId))
            ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(getZgStreamId());
        } else {
            // The first pause goes through startStreamTime; a later pause with the flag already
            // set stops the stream at once.
            startStreamTime();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isUiVisible = true;
        // A stream stopped before the first frame is played again with its completion listener.
        if (!isVideoComplete && stopPlayStream) {
            // Covers the case where the stream was stopped before any frame arrived, so
            // onVideoCompletion can still run once.
            onLoginRoomCompletion();
        }
        // Otherwise the stream restarts only if it had been stopped after the video first loaded.
        if (isVideoComplete && !StringUtil.isEmpty(macId) && stopPlayStream) {
            if(surfaceView != null && !StringUtil.isEmpty(macId))
            ZegoLiveUtils.play(surfaceView, true, getZgStreamId(), null);
        }
        // Cleared after both checks so that the next pause takes the startStreamTime path again.
        stopPlayStream = false;
        // Cancels a pending 60-second stop so that it cannot stop a stream the user has returned
        // to.
        if (subscription != null) subscription.unsubscribe();
        // Refreshes the balance, since it may have changed while the screen was hidden, for
        // example after recharging elsewhere.
        updateUserBalance();
    }


    @Override
    public void exitRoom() {
        //检测是否需要下机
        checkUserDeplane();
        // checkUserDeplane runs before this line because it tests isSelfGaming to decide whether
        // to send the deplane command.
        isSelfGaming = false;
        //从房间内退出
        inOrOutRoom(RoomOptionEnum.OPTION_LOGOUT.cmd, "");

        //主动停止拉流
        if (macId != null) {
            // Stops by stream id whenever a machine id exists, even when the surface was never
            // created.
            ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(getZgStreamId());
        }
        if(surfaceView != null) {
            // The surface is released and nulled before the Zego logout, so later play calls on
            // this screen return early.
            surfaceView.getHolder().getSurface().release();
            surfaceView = null;
            ZegoLiveUtils.getZegoLiveRoom().logoutRoom();
        }
        finish();
    }

    /**
     * Sends operation 4 and locks the coin button only while a round is running and no deplane is
     * already in progress, so a deplane is never sent twice.
     */
    public void checkUserDeplane() {
        //是否正在游戏
        if (isSelfGaming && !tipDeplane) {
            //发送下机消息
            operationLayout.setAddCoinEnable(false);
            // operationLayout sends the command; the reply comes back later as an operation result
            // with operate 4.
            operationLayout.magicBallOptionMessage((byte) 4);
            isSelfGaming = false;
        }
    }


    /**
     * Guarded by isVideoComplete so that replays after pause, retries or MESSAGE_WHAT_GAME_LOADING
     * do not log in or build views twice.
     */
    private void onVideoCompletion() {
        if (isVideoComplete) {
            return;
        }
        isVideoComplete = true;
        // The game room login is sent only once video is showing, so push events cannot arrive
        // before the views below are ready.
        inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd, "");
        mOnLookersUtils.videoComplete();
        // The callback receives what 1 only when the detail reports a new price; the dialog then
        // appears only while the user is idle (playState 0).
        getRoomDetail(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 1) {//房间价格变化
                    if (!isSelfGaming && operationLayout.playState == 0) {
                        amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext,
                                roomAmount, false, new DialogUtils.DialogNoticeCallbackWithView() {
                                    @Override
                                    public void positive(Dialog dialog, View view) {
                                        //开始游戏
                                        operationLayout.magicBallOptionMessage((byte) 3);
                                    }

                                    @Override
                                    public void negative(Dialog dialog, View view) {
                                    }
                                });
                    }
                }
                return false;
            }
        });
        // The sub-views switch from loading to live after the detail request is sent, without
        // waiting for its reply.
        loadingLayout.videoComplete();
        headerLayout.videoComplete(mRoomId, macId, 8);
        danmuLayout.videoComplete();
        operationLayout.videoComplete();
        mSystemNoticeView = new SystemNoticeView(this);
        mSystemNoticeView.fillRoom(this);
    }

    /**
     * 展示直充弹窗
     *
     * @param lastTime 剩余时间
     * @param message 提示文案
     */
    public void showRoomRechargeDlg(int lastTime, String message, String fromType, boolean isMpush) {
        // Requests the recharge options for type 1 and then opens either the countdown or the
        // plain recharge dialog, keeping the dialog in roomChargeDlg.
        if (!isRequestRecharge) {
            isRequestRecharge = true;
            showProgressDialog();
            addSubscribe(HttpFactory.getHttpApi().rechargeMoneyList(RechargePresenter.getRechargeParams(1))
                            .compose(SchedulersCompat.applyIoSchedulers())
                            .subscribe(new BaseSubscriber<ResponseBody>() {
                                @Override
                                protected void onDone(String response) {
                                    if (ActivityUtils.checkNoFinish(mContext)) {
                                        hideProgressDialog();
                                        RechargeTypeListEntity entity = new Gson().fromJson(response, RechargeTypeListEntity.class);
                                        // Values of 5 seconds or more use the countdown dialog; 0
                                        // to 4 use the plain one, so the no-countdown callers
                                        // always get the plain dialog.
                                        if (lastTime >= 5) {//倒计时不少于5秒，走倒计时弹窗
                                            roomChargeDlg = CountdownDlgUtils.showRoomRechargeDlg(MagicBallAct.this,
                                                    "recharge_page_magic", fromType,
                                                    lastTime, message, isMpush,
                                                    entity.data, MagicBallAct.this);
                                        } else {
                                            roomChargeDlg = DollDialogUtils.showRoomRechargeDlg(MagicBallAct.this,
                                                    "recharge_page_magic", fromType, message,
                                                    isMpush, entity.data, false, MagicBallAct.this);
                                        }
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    // onFinish resets the guard so that the next request can run.
                                    isRequestRecharge = false;
                                    if (ActivityUtils.checkNoFinish(mContext)) {
                                        hideProgressDialog();
                                    }
                                }
                            })
            );
        }
    }

    /**
     * Closes the recharge dialog, shows a success dialog, and refreshes the balance when that
     * dialog is dismissed.
     */
    @Override
    public void rechargeSuccess(String payType, String money, String from, int
            isFirstRecharge, int totalRechargeAmount) {
        if (roomChargeDlg != null && roomChargeDlg.isShowing()) {
            roomChargeDlg.dismiss();
        }
        // A countdown variant appears only while a round still has more than 1 second, e.g.
        // playCountTime 20 shows a dialog counting from 20.
        if (isSelfGaming && playCountTime > 1) {
            rechargeSucDlg = CountdownDlgUtils.showRechargeSucDlg(mContext,
                    playCountTime, totalRechargeAmount, true);
        } else {
            rechargeSucDlg = RechargeDlgUtils.showRechargeSucDlg(mContext, totalRechargeAmount, null);
        }
        // The balance is refetched only after the user closes the success dialog, not at the
        // moment payment succeeds.
        rechargeSucDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateUserBalance();
            }
        });
    }

    /**
     * 充值失败回调
     */
    @Override
    public void rechargeFail() {
    }

    /**
     * Same flow as rechargeSuccess, using the exchanged amount and false as the last flag of the
     * countdown dialog.
     */
    @Override
    public void exchangeSuccess(int amount) {
        if (roomChargeDlg != null && roomChargeDlg.isShowing()) {
            roomChargeDlg.dismiss();
        }
        if (isSelfGaming && playCountTime > 1) {
            rechargeSucDlg = CountdownDlgUtils.showRechargeSucDlg(mContext,
                    playCountTime, amount, false);
        } else {
            rechargeSucDlg = RechargeDlgUtils.showRechargeSucDlg(mContext, amount, null);
        }
        rechargeSucDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateUserBalance();
            }
        });
    }

    /**
     * With isExist true, the room is left only after the upload callback fires, where coins are
     * locked and operation 4 is sent before exitRoom.
     */
    public void onUserUploadPic(boolean isExist) {
        this.uploadExit = isExist;
        if (videoType == 1 && !StringUtil.isEmpty(macId)) {
            if (isExist) {
                //需要等到图片上传成功再进行退出，否则退出本地环境后导致回调问题（如本地view为空）
                OSSUploadPicUtils.getInstance(mContext).upLoadDevilImg(getZgStreamId(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        operationLayout.setAddCoinEnable(false);//不能再投币或操作弹珠球
                        operationLayout.magicBallOptionMessage((byte) 4);
                        exitRoom();
                        return false;
                    }
                });
            } else {
                // Without an exit the image is uploaded with no callback, and play continues.
                OSSUploadPicUtils.getInstance(mContext).upLoadDevilImg(getZgStreamId());
            }
        }
    }


    /**
     * Asks the dispatch API for pull hosts using a signature built from the app id, the current
     * time in seconds and the secret, then stores an RTMP base address from the first host and
     * replays the stream.
     */
    private void getPullStreamAddress(String roomName) {
        String appid = "YOUR_ZEGO_APP_ID";
        String host = "https://udpapigw" + appid + ".zego.im/api/rtmp/dispatch/" + appid + "/" + roomName + "/pull";//api地址
        String appSecret = "YOUR_ZEGO_APP_SECRET";

        // The timestamp is in seconds and is part of the signed string, so the signature changes
        // every second.
        long timestamp = System.currentTimeMillis() / 1000;
        String str = appid + timestamp + appSecret;
        String signature = StringUtil.md5(str);
        String ip = NetUtils.getIPAddress(mContext);
        int biz_type = 0;
        JSONObject params = new JSONObject();
        try {
            params.put("appid", appid);
            params.put("biz_type", biz_type);
            params.put("timestamp", timestamp);
            params.put("signature", signature);
            params.put("clientip", ip);//this param is optional
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), params.toString());
            Request request = new Request.Builder()
                    .url(host)
                    .post(body)
                    .build();
            OkHttpClient client = new OkHttpClient.Builder()
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read once here; the replay happens only when the reply parses
                    // with code 0 and at least one host.
                    String body = response.body().string();
                    Log.v(TAG, "getPullStreamAddress " + "onResponse=======" + body);
                    if (!StringUtil.isEmpty(body)) {
                        Gson gson = new Gson();
                        ZegoStreamBean bean = gson.fromJson(body, ZegoStreamBean.class);
                        if (bean != null && bean.code == 0 && bean.hosts != null && !bean.hosts.isEmpty()) {
                            String baseStreamUrl = "rtmp://" + bean.hosts.get(0) + "/" + appid + "/";

                            //存储到sp中便于下机使用
                            SPUtil.setString(mContext, "SP_DEVIL_GAME_URL_BASE_STREAM", baseStreamUrl);

                            //重新获取链接进行播放
                            onLoginCompletion();
                        }
                    }
                }
            });
        } catch (IllegalArgumentException e) {

        } catch (JSONException e) {

        }
    }

    /**
     * Fetches the server balance, stores it in preferences and shows it, replacing any local
     * deduction made in onOperateSuc.
     */
    public void updateUserBalance() {
        UserServerAPI.getUserSimpleInfo(mContext, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Skipped when the activity is finishing or the reply carries no object, which
                // leaves the previous balance shown.
                if (mContext != null && !mContext.isFinishing() && msg.obj != null) {
                    UserBalanceBean bean = CommonResponse.fromJson(msg.obj.toString(), UserBalanceBean.class).getData();
                    if (bean != null) {
                        userAmount = NumberUtils.getIntValue(bean.balance);
                        //更新用户币
                        UserServerAPI.updateUserInfoBalanceSP(mContext, bean);
                        operationLayout.updateUserAmount(userAmount);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 获取房间详情接口
     */
    public void getRoomDetail(Handler.Callback callback) {
        // Loads the room settings: the id and price, the timing values used by the operation
        // cases, the round limit, the rule URL and the onlooker switch.
        TreeMap<String, String> map = ApiConfig.getCommParamAuthMap(mContext, "roomId"
                , String.valueOf(mRoomId), "isPaypal", "0");
        HttpFactory.getHttpApi().detailMagicBall(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        MagicBallRoomBean dataBean = CommonResponse.fromJson(json, MagicBallRoomBean.class).getData();
                        if (dataBean != null) {
                            // The server's room id replaces mRoomId, so later push events are
                            // matched against the id returned here.
                            mRoomId = dataBean.roomId;
                            Message obtain = Message.obtain();
                            // The price is replaced only when positive and different; 10 to 15
                            // sets what 1, while 0 or 10 to 10 leaves what 0.
                            if (dataBean.roomAmount > 0 && dataBean.roomAmount != roomAmount) {
                                roomAmount = dataBean.roomAmount;
                                operationLayout.updateAmount();
                                obtain.what = 1;
                            }
                            // The callback runs before the timing fields below are assigned, so
                            // during that call they still hold their earlier values.
                            if (callback != null) callback.handleMessage(obtain);
                            exchangePointTime = dataBean.exchangePointTime;
                            addPointTime = dataBean.addPointTime;
                            startGameTime = dataBean.startGameTime;
                            settleTime = dataBean.settleTime;
                            // A missing or zero limit keeps the current gameLimitTime.
                            if (dataBean.gameLimitTime > 0) {
                                gameLimitTime = dataBean.gameLimitTime;
                            }
                            ruleUrl = dataBean.ruleUrl;
                            if (mOnLookersUtils != null) {
                                mOnLookersUtils.setStatus(dataBean.onlookerSwitch);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String code) {
                        // On failure the callback still runs, with an empty message whose what is
                        // 0, so no price dialog is shown.
                        if (callback != null) callback.handleMessage(Message.obtain());
                    }
                });
    }

    /**
     * 更新房间人数
     */
    @Override
    public void getRoomHumens() {
        // Forwards the onlooker count refresh to the header.
        headerLayout.getRoomHumans();
    }


    @Override
    public boolean isVideoComplete() {
        return isVideoComplete;
    }

    @Override
    public boolean isSelfGaming() {
        return isSelfGaming;
    }

    /**
     * 游戏结束操作
     */
    public void gameOver() {
        // Closes any pending price-change dialog and reloads the room detail without a callback,
        // so a new price updates the views but no dialog is shown.
        DialogUtils.dismissDialog(amountChangeDlg);
        getRoomDetail(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 121 refreshes the customer task shown in danmuLayout.
        if (requestCode == 121) {
            danmuLayout.refreshGoCustomerTask();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event) {
        // Any balance refresh broadcast refetches the balance from the server.
        updateUserBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRechargeEvent event) {
        // The coupon path always opens the plain recharge dialog, since lastTime is 0.
        showRoomRechargeDlg(0, getString(R.string.charge_coin) , "coupon", false);
    }

    @Override
    public void videoQuality(String stream, int quality) {

    }

    /**
     * Holds the activity through a WeakReference so that delayed messages do not keep a closed
     * activity alive.
     */
    public static class MyHandler extends Handler {
        private WeakReference<MagicBallAct> mainActWeakReference;

        public MyHandler(MagicBallAct act) {
            mainActWeakReference = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            MagicBallAct act = mainActWeakReference.get();
            // Drops every message once the activity is gone or finishing, which also ends the
            // self-scheduling loops.
            if (act == null || act.isFinishing()) {
                return;
            }
            switch (msg.what) {
                // Lets a posted message trigger the same once-only start as the player completion
                // callback.
                case MESSAGE_WHAT_GAME_LOADING:
                    act.onVideoCompletion();
                    break;
                case MESSAGE_WHAT_ADD_COIN_ANIM:
                    // With coinAnimIndex 6, frames 6, 5, 4, 3, 2 and 1 run 60 ms apart; the next
                    // message finds 0 and clears getScore.
                    if (act.coinAnimIndex > 0) {
                        act.operationLayout.addCoinAnim(act.coinAnimIndex, act.getScore);
                        act.coinAnimIndex--;
                        act.myHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_ADD_COIN_ANIM, 60);
                    } else {
                        act.getScore = 0;
                    }
                    break;
                case MESSAGE_WHAT_PLAY_COUNT://倒计时
                    // The next tick is scheduled before the decrement; with 3 left it shows 3, 2
                    // and 1, and the fourth tick, at 0, triggers the timeout deplane.
                    if (act.playCountTime > 0) {
                        act.headerLayout.setTimeCount(act.playCountTime);
                        act.myHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_PLAY_COUNT, 1000);
                        act.playCountTime--;
                    } else {//游戏超时下机
                        act.operationLayout.onUserOverTimeDeplane();
                    }
                    break;
                // Also hides the progress dialog, so an operation that showed it is unblocked when
                // coins are allowed again.
                case MESSAGE_WHAT_ADD_COIN_ENABLE://倒计时结束，可以再次投币
                    act.hideProgressDialog();
                    act.operationLayout.setAddCoinEnable(true);
                    break;
                case MESSAGE_WHAT_UPDATE_USER_BALANCE://更新用户余额
                    act.updateUserBalance();
                    break;
                case MESSAGE_WHAT_TIP_TIME:
                    // tipDeplane picks the settling or the scoring text; with tipTime 3 it shows
                    // 3, 2 and 1 one second apart, then hides the tip.
                    if (act.tipTime > 0) {
                        act.stv_com_tip.setVisibility(View.VISIBLE);
                        if (act.tipDeplane) {
                            act.stv_com_tip.setText(Html.fromHtml("下机结算中，请稍等<font color='#D541FF'> " + act.tipTime + " </font>秒"));
                        } else {
                            act.stv_com_tip.setText(Html.fromHtml("得分中，请稍等<font color='#D541FF'> " + act.tipTime + " </font>秒"));
                        }
                        act.tipTime--;
                        act.myHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_TIP_TIME, 1000);
                    } else {
                        act.stv_com_tip.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
