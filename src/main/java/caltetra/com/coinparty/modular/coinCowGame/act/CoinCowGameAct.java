/*
 * Runs one coin cow machine room. start passes the room data in the intent; initViews reads it,
 * adds a WebRTC or Zego video view and starts the stream. On the first video completion the
 * activity joins the room over the push connection, loads room details and wakes its header,
 * barrage and operation layouts. Push results arrive as EventBus events and drive the shared play
 * state (isSelfGaming, tipDeplane, playCountTime) and MyHandler's play and settlement countdowns.
 * Recharge dialogs, balance reloads and exitRoom, which leaves the machine and the room before
 * finishing, complete the flow.
 */
package caltetra.com.coinparty.modular.coinCowGame.act;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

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
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OSSUploadPicUtils;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.ComRoomLoadingLayout;
import caltetra.com.coinparty.common.widget.SystemNoticeView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.home.event.SystemNoticeChangeEvent;
import caltetra.com.coinparty.modular.coinCowGame.event.CoinCowBarrageEvent;
import caltetra.com.coinparty.modular.coinCowGame.event.CoinCowOptionResultEvent;
import caltetra.com.coinparty.modular.coinCowGame.event.CoinCowRoomResultEvent;
import caltetra.com.coinparty.modular.coinCowGame.view.CoinCowDanmuLayout;
import caltetra.com.coinparty.modular.coinCowGame.view.CoinCowHeaderLayout;
import caltetra.com.coinparty.modular.coinCowGame.view.CoinCowOperationLayout;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.event.CommonEvent;
import caltetra.com.coinparty.modular.grabdoll.event.GameSpeakEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomRechargeEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DollDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.view.BasePlayerLayout;
import caltetra.com.coinparty.modular.magicBall.bean.MagicBallRoomBean;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.RoomOptionEnum;
import caltetra.com.coinparty.modular.mpush.message.custom.CoinCowBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.CoinCowIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.CoinCowOperateMessage;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.RechargePresenter;
import caltetra.com.coinparty.modular.system.utils.ZegoApiManager;
import caltetra.com.coinparty.modular.system.utils.ZegoLiveUtils;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.modular.webrtc.WebRtcPlayerLayout;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description 推币机牛牛游戏
 */
public class CoinCowGameAct extends BaseActivity implements ZegoLiveUtils.VideoQualityCallback,
        PayUtils.RechargeListenerWithSourceListener, OnLookersUtils.SupportBanOnlookers {

    private static final String TAG = "CoinCowGameAct";
    /**
     * Room type of the coin cow in the barrage, task, recorder and WebRTC calls.
     */
    public static final int COIN_COW_ROOM_TYPE = 10;
    /**
     * The one Zego room every coin cow activity logs into; within it, the stream played is picked
     * by machine id through getZgStreamId.
     */
    private static final String COIN_COW_ROOM_ID = "zegoCoinCowRoom";
    /**
     * Default seconds of play allowed without an action; the countdown restarts at the limit on
     * start, on each coin push and on fire.
     */
    public static final int GAME_PLAY_TIME = 60;
    /**
     * Default length in seconds of the settlement countdown shown after leaving the machine.
     */
    public static final int COUNT_TIME_DEPLANE_PRESS = 5;

    /**
     * What codes for MyHandler: one chain ticks the play countdown each second, the other ticks
     * the settlement dialog.
     */
    public final static int MESSAGE_WHAT_PLAY_COUNT = 4;
    public static final int MESSAGE_WHAT_DEPLANE_PRESS = 11;

    private FrameLayout fl_play_view;
    private ComRoomLoadingLayout loadingLayout;
    private CoinCowHeaderLayout headerLayout;
    public CoinCowDanmuLayout danmuLayout;
    private CoinCowOperationLayout operationLayout;
    private OnLookersUtils mOnLookersUtils;
    private SystemNoticeView mSystemNoticeView;
    private SurfaceView surfaceView;
    private WebRtcPlayerLayout mWebRtcPlayerLayout;
    /**
     * Holds only a weak reference to this activity; onDestroy drops all of its pending messages.
     */
    public MyHandler myHandler;

    // 是否自己正在游戏
    public boolean isSelfGaming;
    // 视频是否已加载完成
    public boolean isVideoComplete;
    //是否在下机结算中
    public boolean tipDeplane;
    //是否超时下机
    public boolean isOverTimeDeplane;
    //下机后退出房间
    private boolean uploadExit;
    public int playState;//0 默认 1游戏中 2他人游戏
    public int roomId;
    /**
     * Price of one coin, read from the intent and replaced when room detail returns a different
     * positive amount.
     */
    public int roomAmount;
    /**
     * Local balance that drops at once on each coin push and is replaced by each updateUserBalance
     * answer.
     */
    public int userAmount;
    public String macId;
    public String ruleUrl;
    public String userIdStr;
    /**
     * Seconds left on the play countdown; -1 while settling or after a game ends. The recharge
     * dialogs also read it to pick their countdown forms.
     */
    public int playCountTime;
    /**
     * Seconds left on the settlement dialog, counted down to 0 by MyHandler.
     */
    public int deplanePressTime;
    /**
     * The limits in use start at the defaults and take any positive gameLimitTime and settleTime
     * that room detail returns.
     */
    private int gameLimitTime = GAME_PLAY_TIME;
    private int settleTime = COUNT_TIME_DEPLANE_PRESS;
    /**
     * Playback is chosen from this in initPlayer and onStartRoom: 1 plays through Zego, and 5 with
     * an SRS URL plays through WebRTC.
     */
    private int videoType = 1;
    private String videoPullUrl;
    private String videoPullUrlSRS;
    /**
     * True once a pause has stopped the stream (at once for Zego, after 60 seconds otherwise), so
     * resume knows to play again; onResume always clears it.
     */
    public boolean stopPlayStream = false;
    /**
     * The pending 60-second stop timer for non-Zego video, cancelled on resume and on exit.
     */
    private Subscription subscription;
    public Dialog amountChangeDlg;
    private Dialog roomChargeDlg;
    private Dialog rechargeSucDlg;
    /**
     * Blocks a second showRoomRechargeDlg while one request is still running; cleared in its
     * onFinish.
     */
    private boolean isRequestRecharge;

    public static void start(Context context, RoomListEntity.DataBean dataBean) {
        // The Zego SDK is initialized before the activity starts, and only for Zego rooms.
        if (dataBean.videoType == 1) {
            ZegoApiManager.getInstance().initSDK(context);
        }
        // Every extra key written here must match the key initViews reads back.
        Intent intent = new Intent(context, CoinCowGameAct.class);
        intent.putExtra("roomId", dataBean.roomId);
        intent.putExtra("roomAmount", NumberUtils.getIntValue(dataBean.amount));
        intent.putExtra("macId", dataBean.mac);
        intent.putExtra("videoType", dataBean.videoType);
        intent.putExtra("videoPullUrl", dataBean.videoPullUrl);
        intent.putExtra("videoPullUrlSRS", dataBean.videoPullUrlSRS);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.checkFinishNotCurrentGame(this);
        // The screen stays on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.act_coin_cow);
        getWindow().setBackgroundDrawable(null);
        // Every @Subscribe method below runs on the main thread; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initViews() {
        // Without an intent the fields keep their defaults: roomId 0, videoType 1 and a null
        // macId, which makes initPlayer show the failure toast.
        Intent intent = getIntent();
        if (intent != null) {
            roomId = intent.getIntExtra("roomId", 0);
            roomAmount = intent.getIntExtra("roomAmount", 0);
            macId = intent.getStringExtra("macId");
            videoType = intent.getIntExtra("videoType", 1);
            videoPullUrl = intent.getStringExtra("videoPullUrl");
            videoPullUrlSRS = intent.getStringExtra("videoPullUrlSRS");
        }
        myHandler = new MyHandler(this);
        fl_play_view = findViewById(R.id.fl_play_view);
        loadingLayout = findViewById(R.id.loading_layout);
        headerLayout = findViewById(R.id.head_layout);
        danmuLayout = findViewById(R.id.danmu_layout);
        operationLayout = findViewById(R.id.operate_layout);
        userAmount = UserUtils.getUserAmount(mContext);
        userIdStr = UserUtils.getUserId(mContext);

        // The same OnLookersUtils goes to the header layout, so both work on one onlooker state.
        mOnLookersUtils = new OnLookersUtils(this, roomId);
        headerLayout.setOnLookersUtils(mOnLookersUtils);
        CoreOptionUtil.getInstance(mContext).checkMpush(mContext);
        // initPlayer must run first, because onStartRoom plays into the view it creates.
        initPlayer();
        onStartRoom();
    }

    private void initPlayer() {
        // Without a machine id the room shows a failure toast and no video view is added.
        if (StringUtil.isEmpty(macId)) {
            Toaster.toast(R.string.server_in_room_fail);
            return;
        }
        // A type 5 room with an SRS URL plays through WebRTC, the other rooms through Zego.
        if (videoType == 5 && !TextUtils.isEmpty(videoPullUrlSRS)) {
            // Completion of the WebRTC stream leads to the same onVideoCompletion as Zego playback
            // does.
            mWebRtcPlayerLayout = new WebRtcPlayerLayout(this, COIN_COW_ROOM_TYPE);
            mWebRtcPlayerLayout.setLiveCallBack(new BasePlayerLayout.LiveCallBack() {
                @Override
                public void completed() {
                    onVideoCompletion();
                }
            });
            mWebRtcPlayerLayout.initView(COIN_COW_ROOM_TYPE, roomId, videoPullUrlSRS);
            fl_play_view.addView(mWebRtcPlayerLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (videoType == 1) {
            // For Zego only a bare SurfaceView is added; playback waits until the room login ends.
            // Any other type, or type 5 without an SRS URL, adds no view, so no video ever
            // completes.
            surfaceView = new SurfaceView(mContext);
            fl_play_view.addView(surfaceView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void inOrOutRoom(byte option) {
        // Room login and logout go out only over a running push connection.
        if (CoreOptionUtil.getInstance(mContext).hasStarted()) {
            CoreOptionUtil.getInstance(mContext).inOrOutCoinCowRoom(option, roomId, macId, UserUtils.getNickName(mContext));
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    private void onStartRoom() {
        if (videoType == 1) {
            ZegoLiveUtils.setVideoQualityCallback(this);
            // 以观众身份登录房间
            ZegoApiManager.getInstance().getZegoLiveRoom().loginRoom(COIN_COW_ROOM_ID, 2, new IZegoLoginCompletionCallback() {
                @Override
                public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                    // The login error code is not checked; onLoginRoomCompletion decides only by
                    // surfaceView and macId.
                    onLoginRoomCompletion();
                }
            });
        } else if (mWebRtcPlayerLayout != null) {
            // Empty strings are passed, since the WebRTC layout received its URL in initView.
            mWebRtcPlayerLayout.startPlayStream("", "");
        }
    }

    private String getZgStreamId() {
        // Zego stream ids are the machine id in lower case, for example machine "AB12" plays
        // stream "ab12"; macId must not be null here.
        return macId.toLowerCase();
    }

    /**
     * Also called from onResume when the stream was stopped before video ever completed.
     */
    private void onLoginRoomCompletion() {
        if (surfaceView == null || StringUtil.isEmpty(macId)) {
            return;
        }
        ZegoLiveUtils.play(surfaceView, true, getZgStreamId(), new ZegoLiveUtils.PlayerListener() {
            @Override
            public void onCompleted(int errorCode, int mode) {
                // Both players report completion through onVideoCompletion, so room setup is
                // shared by the two video paths.
                onVideoCompletion();
            }

            @Override
            public void onError(int errorCode, String streamId) {
                Toaster.toast(getString(R.string.server_in_room_fail));
                // A play error is reported to the server with the room id, error code and stream
                // id, and the user stays in the room.
                UserServerAPI.pusherWarnUpload(mContext, String.valueOf(roomId), "playError==coincow==" + errorCode + "==streamId==" + streamId);
            }
        });
    }

    private void onVideoCompletion() {
        // Runs at most once per activity.
        if (isVideoComplete) {
            return;
        }
        isVideoComplete = true;
        // The room login is first sent only here, after video completes; CommonEvent scene 6 sends
        // it again.
        inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd);
        mOnLookersUtils.videoComplete();
        // Message what 1 means room detail returned a new positive price different from the
        // intent's. Only then, and only while the user is idle (not playing, playState 0), a
        // price-change dialog is kept in amountChangeDlg, and confirming it sends start option 1.
        getRoomDetail(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 1) {//房间价格变化
                    if (!isSelfGaming && playState == 0) {
                        amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext,
                                roomAmount, false, new DialogUtils.DialogNoticeCallbackWithView() {
                                    @Override
                                    public void positive(Dialog dialog, View view) {
                                        //开始游戏
                                        operationLayout.coinCowOptionMessage((byte) 1);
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
        loadingLayout.videoComplete();
        headerLayout.videoComplete(roomId, macId, COIN_COW_ROOM_TYPE);
        danmuLayout.videoComplete();
        operationLayout.videoComplete();
        mSystemNoticeView = new SystemNoticeView(this);
        mSystemNoticeView.fillRoom(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        Log.v(TAG, "Socket 连接状态监听 onEvent: " + event.scence);
        if (isFinishing()) {
            return;
        }
        // Scene 5 shows and 4 hides the progress dialog, and 6 sends the room login again; any
        // other scene is ignored.
        switch (event.scence) {
            case 5:
                showProgressDialog();
                break;
            case 4:
                hideProgressDialog();
                break;
            case 6:
                inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CoinCowRoomResultEvent event) {
        CoinCowIORoomMessage roomMessage = event.roomMessage;
        Log.v(TAG, "进出房间事件监听 onEvent: " + roomMessage);
        if (roomId != roomMessage.roomId) {
            return;
        }
        // Result 1 returns to idle, 2 shows another player on the machine, and 6 restores the
        // user's own game after joining. Results 3 and 5 only show an error toast.
        switch (roomMessage.result) {
            case 1:
                isSelfGaming = false;
                headerLayout.gameOver();
                operationLayout.setPlayState(0);
                break;
            case 2:
                isSelfGaming = false;
                headerLayout.startPlayingStatus();
                operationLayout.setPlayState(2);
                break;
            case 6: // 进房间时自己正在游戏
                isSelfGaming = true;
                operationLayout.setPlayState(1);
                headerLayout.gameStart();
                mOnLookersUtils.startPlayingStatus();
                danmuLayout.startPlayingStatus();
                int tipTypeInMsg = 0;//  0正常游戏  1下机结算中
                String recorderId = "";
                // extend holds fields split by Constans.BARRAGE_SPLITE_REGEX: a first field of 1
                // means settling, and an optional second field is the recorder id. An empty extend
                // means normal play with no recorder id.
                if (!StringUtil.isEmpty(roomMessage.extend)) {
                    String[] array = roomMessage.extend.split(Constans.BARRAGE_SPLITE_REGEX);
                    tipTypeInMsg = NumberUtils.getIntValue(array[0]) == 1 ? 1 : 0;
                    if (array.length > 1) {
                        recorderId = array[1];
                    }
                }
                if (tipTypeInMsg == 0) {
                    // The countdown resumes from the server's remaining seconds, not from the full
                    // limit.
                    headerLayout.startPlayingStatus(gameLimitTime, roomMessage.countDown);
                    playCountTime = roomMessage.countDown;
                    myHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                    myHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);
                    OSSUploadPicUtils.getInstance(mContext).setRecorderId(recorderId, userIdStr, COIN_COW_ROOM_TYPE);
                    if (videoType == 1 && surfaceView != null) {
                        ZegoLiveUtils.changePlayL3(surfaceView, true, getZgStreamId(), false);
                    }
                } else {
                    // Rejoining during settlement shows the settling dialog for the server's
                    // remaining seconds.
                    startDeplanePress(roomMessage.countDown);
                }
                break;
            case 3:
            case 5:
                Toaster.toast(getString(R.string.doll_mpush_system_error));
                break;
        }
    }

    /**
     * 房间操作结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CoinCowOptionResultEvent event) {
        CoinCowOperateMessage optionReMessage = event.optionReMessage;
        Log.v(TAG, "操作房间事件结果 onEvent: " + optionReMessage);
        if (roomId != optionReMessage.roomId) {
            return;
        }
        // Result 8 is success and goes to onOperateSuc. Result 5 opens recharge with source "6"
        // while the user plays and "5" otherwise. Result 3 switches to the occupied state.
        switch (optionReMessage.result) {
            case 5:
                showRoomRechargeDlg(isSelfGaming, getString(R.string.room_coin_not_enough), "coincow", false);
                RechargeSourceBean.getInstance().onStartRecharge(isSelfGaming ? "6" : "5");
                break;
            case 6:
                Toaster.toast(getString(R.string.server_user_forbidden));
                break;
            case 1:
            case 2:
            case 4:
                Toaster.toast(mContext.getString(R.string.net_server_error));
                break;
            case 8:
                onOperateSuc(optionReMessage);
                break;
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
                // The server's text is toasted, and the progress dialog hidden, only when the text
                // is present.
                if (!StringUtil.isEmpty(optionReMessage.expand)) {
                    Toaster.toast(optionReMessage.expand);
                    hideProgressDialog();
                }
                break;
        }
    }

    private void onOperateSuc(CoinCowOperateMessage optionReMessage) {
        switch (optionReMessage.operate) {
            case 1: // 开始游戏
                // The first field of expand is the recorder id for this game.
                if (!StringUtil.isEmpty(optionReMessage.expand)) {
                    String[] array = optionReMessage.expand.split(Constans.BARRAGE_SPLITE_REGEX);
                    OSSUploadPicUtils.getInstance(mContext).setRecorderId(array[0], userIdStr, COIN_COW_ROOM_TYPE);
                }
                if (videoType == 1 && surfaceView != null) {
                    ZegoLiveUtils.changePlayL3(surfaceView, true, getZgStreamId(), false);
                }
                // A new game clears the flags left by the last one: settlement, timeout and
                // exit-after-upload.
                headerLayout.resetNetTipCount();
                isSelfGaming = true;
                tipDeplane = false;
                isOverTimeDeplane = false;
                uploadExit = false;
                operationLayout.setPlayState(1);
                // The header starts at the full limit, for example 60 of 60 seconds unless room
                // detail set another.
                headerLayout.startPlayingStatus(gameLimitTime, gameLimitTime);
                headerLayout.gameStart();
                mOnLookersUtils.startPlayingStatus();
                danmuLayout.startPlayingStatus();
                restartPlayCount();
                updateUserBalance();
                break;
            case 2: // 投币
                // The payload is the coin count, e.g. "10@#" for ten coins.
                int coins = 1;
                if (!StringUtil.isEmpty(optionReMessage.expand)) {
                    coins = Math.max(1, NumberUtils.getIntValue(optionReMessage.expand.split(Constans.BARRAGE_SPLITE_REGEX)[0]));
                }
                // A count below 1 has become 1. The balance drops at once by price times coins,
                // for example price 5 and ten coins takes 50, and updateUserBalance later replaces
                // it with the server's figure.
                userAmount -= roomAmount * coins;
                operationLayout.updateUserAmount(userAmount);
                danmuLayout.pushCoin(roomAmount * coins);
                // Each push restarts the play countdown at the full limit.
                restartPlayCount();
                updateUserBalance();
                break;
            case 10: // 下机
                // A deplane result starts settlement only for the user's own game, and runs for
                // settleTime seconds.
                if (isSelfGaming) {
                    startDeplanePress(settleTime);
                }
                break;
            case 3: // 开火
                // Fire resets the countdown unless settlement has begun.
                if (isSelfGaming && !tipDeplane) {
                    restartPlayCount();
                }
                break;
        }
    }

    private void restartPlayCount() {
        playCountTime = gameLimitTime;
        // Removing first keeps a single tick chain; two chains would each decrement, and the count
        // would fall two seconds per second.
        myHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
        myHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);
    }

    /**
     * Settlement after the user left the machine: the play countdown stops and the waiting dialog
     * counts the given seconds down.
     */
    private void startDeplanePress(int seconds) {
        tipDeplane = true;
        myHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
        // -1 also makes the recharge dialogs skip their countdown forms, which need 5 or more
        // seconds left (or more than 1 second after a recharge).
        playCountTime = -1;
        headerLayout.setTimeCount(playCountTime);
        headerLayout.setDeplanePressDlg(true);
        deplanePressTime = seconds;
        // The settlement chain restarts, so a second call resets the dialog to the new seconds.
        myHandler.removeMessages(MESSAGE_WHAT_DEPLANE_PRESS);
        myHandler.sendEmptyMessage(MESSAGE_WHAT_DEPLANE_PRESS);
        if (videoType == 1 && surfaceView != null) {
            ZegoLiveUtils.changePlayL3(surfaceView, true, getZgStreamId(), true);
        }
    }

    /**
     * 房间弹幕广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CoinCowBarrageEvent event) {
        CoinCowBarrageMessage barrageMessage = event.barrageMessage;
        Log.v(TAG, "牛牛广播 onEvent: " + barrageMessage);
        if (roomId != barrageMessage.roomId) {
            return;
        }
        //游戏弹幕禁言
        if (mOnLookersUtils.processBanOnlookerMessage(barrageMessage.type, barrageMessage.message)) {
            return;
        }
        String message = barrageMessage.message;
        switch (barrageMessage.type) {
            case 19:
                //上线广播
                danmuLayout.onUserInRoomAnim(message);
                break;
            case 20:
                danmuLayout.chatBarrage(message);
                break;
            case 50:
                // Another player started. Only the idle state switches to the occupied view.
                if (!isSelfGaming) {
                    headerLayout.startPlayingStatus();
                    operationLayout.setPlayState(2);
                }
                break;
            case 51://一局游戏结束
                // Taken before the reset below, so the settle dialog still knows whether the
                // finished game was the user's.
                boolean wasSelf = isSelfGaming;
                // Both countdowns stop, and all game flags and views return to idle, before any
                // exit or dialog.
                myHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                myHandler.removeMessages(MESSAGE_WHAT_DEPLANE_PRESS);
                playCountTime = -1;
                headerLayout.setTimeCount(playCountTime);
                headerLayout.setDeplanePressDlg(false);
                isSelfGaming = false;
                tipDeplane = false;
                headerLayout.gameOver();
                danmuLayout.gameOver();
                mOnLookersUtils.gameOver();
                operationLayout.setPlayState(0);
                // If the user asked to leave after the picture upload, the room is left now and
                // neither the settle dialog nor the reloads follow.
                if (uploadExit) {
                    exitRoom();
                    return;
                }
                int totalCoin = 0;
                if (!StringUtil.isEmpty(message)) {
                    // The first field of the message is the game's total coin count, for example
                    // "120" plus the separator gives 120. The dialog shows only for the user's own
                    // game with more than 0.
                    totalCoin = NumberUtils.getIntValue(message.split(Constans.BARRAGE_SPLITE_REGEX)[0]);
                }
                if (wasSelf && totalCoin > 0) {
                    showSettleDlg(String.valueOf(totalCoin));
                }
                updateUserBalance();
                // gameOver closes any open price dialog and reloads room detail with no callback.
                gameOver();
                break;
        }
    }

    private void showSettleDlg(String totalCoin) {
        // isOverTimeDeplane picks the dialog form for a game that ended on timeout.
        CountdownDlgUtils.showCoinCowSucDlg(mContext, totalCoin, isOverTimeDeplane, new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                CountdownDlgUtils.reset();
            }
        }, new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                CountdownDlgUtils.reset();
                // The single-button form only closes; "play again" starts a new game.
                if (!isOverTimeDeplane) {
                    operationLayout.coinCowOptionMessage((byte) 1);
                }
            }
        }, new CountdownDlgUtils.DialogCallback() {
            @Override
            public void callback(int type) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameSpeakEvent event) {
        if (event.isClearSpeak) {
            danmuLayout.clearDanmuSpeak();
        } else {
            danmuLayout.setCommentViewState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemNoticeChangeEvent(SystemNoticeChangeEvent event) {
        // mSystemNoticeView exists only after video completion, hence the guard.
        if (isVideoComplete) {
            mSystemNoticeView.fillRoom(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event) {
        updateUserBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRechargeEvent event) {
        // A recharge asked for from elsewhere opens the dialog with the "coupon" source, not on
        // the exchange page.
        showRoomRechargeDlg(isSelfGaming, getString(R.string.charge_coin), "coupon", false);
    }

    /**
     * 获取房间详情接口
     */
    public void getRoomDetail(Handler.Callback callback) {
        // isPaypal is always sent as "0" in this request.
        TreeMap<String, String> map = ApiConfig.getCommParamAuthMap(mContext, "roomId",
                String.valueOf(roomId), "isPaypal", "0");
        HttpFactory.getHttpApi().detailCoinCow(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        // An answer that arrives while the activity is finishing is dropped.
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        MagicBallRoomBean dataBean = CommonResponse.fromJson(json, MagicBallRoomBean.class).getData();
                        if (dataBean != null) {
                            // roomId takes the server's value.
                            roomId = dataBean.roomId;
                            Message obtain = Message.obtain();
                            // what stays 0 unless the price changed. For example, intent price 5
                            // and server price 8 set roomAmount to 8 and what to 1, while a server
                            // price of 0 keeps 5.
                            if (dataBean.roomAmount > 0 && dataBean.roomAmount != roomAmount) {
                                roomAmount = dataBean.roomAmount;
                                operationLayout.updateAmount();
                                obtain.what = 1;
                            }
                            // The callback runs before gameLimitTime and settleTime change, so it
                            // still sees the old limits.
                            if (callback != null) callback.handleMessage(obtain);
                            // Zero or negative limits keep the current values.
                            if (dataBean.gameLimitTime > 0) {
                                gameLimitTime = dataBean.gameLimitTime;
                            }
                            if (dataBean.settleTime > 0) {
                                settleTime = dataBean.settleTime;
                            }
                            ruleUrl = dataBean.ruleUrl;
                            mOnLookersUtils.setStatus(dataBean.onlookerSwitch);
                        }
                    }

                    @Override
                    public void onFailed(String code) {
                        // On failure the callback still runs with what 0 (no price change), so its
                        // handler runs on both paths.
                        if (callback != null) callback.handleMessage(Message.obtain());
                    }
                });
    }

    /**
     * 游戏结束操作
     */
    public void gameOver() {
        DialogUtils.dismissDialog(amountChangeDlg);
        getRoomDetail(null);
    }

    public void updateUserBalance() {
        UserServerAPI.getUserSimpleInfo(mContext, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // msg.obj holds the response JSON; a finishing activity or an empty answer leaves
                // the balance unchanged.
                if (mContext != null && !mContext.isFinishing() && msg.obj != null) {
                    UserBalanceBean bean = CommonResponse.fromJson(msg.obj.toString(), UserBalanceBean.class).getData();
                    if (bean != null) {
                        userAmount = NumberUtils.getIntValue(bean.balance);
                        // The new balance is also saved through UserServerAPI and shown on the
                        // operation layout.
                        UserServerAPI.updateUserInfoBalanceSP(mContext, bean);
                        operationLayout.updateUserAmount(userAmount);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 展示直充弹窗
     *
     * @param isGaming   playing users get the countdown dialog while 5 or more seconds are left
     * @param isExchange opens the dialog on the exchange page
     */
    public void showRoomRechargeDlg(boolean isGaming, String message, String fromType, boolean isExchange) {
        if (isRequestRecharge) {
            return;
        }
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
                            // The countdown dialog starts from the current playCountTime, for
                            // example 12 seconds left starts it at 12. Settling (-1) or an idle
                            // user gets the plain dialog.
                            if (isGaming && playCountTime >= 5) {
                                roomChargeDlg = CountdownDlgUtils.showRoomRechargeDlg(CoinCowGameAct.this,
                                        "recharge_page_coincow", fromType, playCountTime, message, isExchange,
                                        entity.data, CoinCowGameAct.this);
                            } else {
                                roomChargeDlg = DollDialogUtils.showRoomRechargeDlg(CoinCowGameAct.this,
                                        "recharge_page_coincow", fromType, message, isExchange, entity.data,
                                        false, CoinCowGameAct.this);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Here in onFinish the guard is lifted, and the progress dialog is hidden
                        // again in case onDone did not run.
                        isRequestRecharge = false;
                        if (ActivityUtils.checkNoFinish(mContext)) {
                            hideProgressDialog();
                        }
                    }
                }));
    }

    @Override
    public void rechargeSuccess(String payType, String money, String from, int isFirstRecharge, int totalRechargeAmount) {
        if (roomChargeDlg != null && roomChargeDlg.isShowing()) {
            roomChargeDlg.dismiss();
        }
        // The countdown form needs more than 1 second of play left, for example 2; at 1, 0 or -1
        // the plain success dialog shows.
        if (isSelfGaming && playCountTime > 1) {
            rechargeSucDlg = CountdownDlgUtils.showRechargeSucDlg(mContext, playCountTime, totalRechargeAmount, true);
        } else {
            rechargeSucDlg = RechargeDlgUtils.showRechargeSucDlg(mContext, totalRechargeAmount, null);
        }
        // The balance reloads when the dialog closes, whichever form was shown.
        rechargeSucDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateUserBalance();
            }
        });
    }

    @Override
    public void rechargeFail() {
    }

    @Override
    public void exchangeSuccess(int amount) {
        if (roomChargeDlg != null && roomChargeDlg.isShowing()) {
            roomChargeDlg.dismiss();
        }
        // Same rule as rechargeSuccess, with the exchanged amount and false as the last argument.
        if (isSelfGaming && playCountTime > 1) {
            rechargeSucDlg = CountdownDlgUtils.showRechargeSucDlg(mContext, playCountTime, amount, false);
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
     * Uploads the machine picture after leaving the machine. With isExit the room is left once the
     * upload is done; exitRoom then sends the deplane command if the game still runs.
     */
    public void onUserUploadPic(boolean isExit) {
        // Kept so that the game-end broadcast (type 51) also leaves the room once the game ends.
        this.uploadExit = isExit;
        // Pictures are uploaded only for Zego rooms with a machine id; in any other case an exit
        // request leaves at once.
        if (videoType == 1 && !StringUtil.isEmpty(macId)) {
            if (isExit) {
                // With exit, exitRoom runs from the upload's callback.
                OSSUploadPicUtils.getInstance(mContext).upLoadDevilImg(getZgStreamId(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        exitRoom();
                        return false;
                    }
                });
            } else {
                OSSUploadPicUtils.getInstance(mContext).upLoadDevilImg(getZgStreamId());
            }
        } else if (isExit) {
            exitRoom();
        }
    }

    @Override
    public void getRoomHumens() {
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

    @Override
    public void videoQuality(String stream, int quality) {
    }

    @Override
    public void onBackPressed() {
        // During the user's own game that is not yet settling, the header handles leaving; in any
        // other state the room is left directly.
        if (isSelfGaming && !tipDeplane) {
            headerLayout.onUserExit();
        } else {
            exitRoom();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 121) {
            danmuLayout.refreshGoCustomerTask();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebRtcPlayerLayout != null) {
            mWebRtcPlayerLayout.onPause();
        }
        // If an earlier pause already stopped the stream, only a Zego stream is stopped again.
        // Otherwise startStreamTime stops Zego at once or schedules the 60-second stop.
        if (stopPlayStream) {
            if (surfaceView != null) {
                ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(getZgStreamId());
            }
        } else {
            startStreamTime();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stream stopped before video ever completed is retried from the login step.
        if (!isVideoComplete && stopPlayStream) {
            onLoginRoomCompletion();
        }
        // After completion, WebRTC resumes and a stopped Zego stream plays again with no listener,
        // since the completion setup has already run.
        if (isVideoComplete && !StringUtil.isEmpty(macId)) {
            if (mWebRtcPlayerLayout != null) {
                mWebRtcPlayerLayout.onResume();
            }
            if (stopPlayStream && surfaceView != null) {
                ZegoLiveUtils.play(surfaceView, true, getZgStreamId(), null);
            }
        }
        // Every resume clears the flag and cancels a pending stop timer, so a pause shorter than
        // 60 seconds leaves stopPlayStream false.
        stopPlayStream = false;
        if (subscription != null) subscription.unsubscribe();
        updateUserBalance();
    }

    /**
     * 停止拉流：zego立即停止，其他情况无操作60s后停止
     */
    private void startStreamTime() {
        if (videoType == 1) {
            if (surfaceView != null) {
                stopPlayStream = true;
                ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(getZgStreamId());
            }
            return;
        }
        // interval(60 s).take(1) fires once after 60 seconds. Completion, not onNext, sets the
        // flag, and only while the activity is still open.
        subscription = Observable.interval(60, TimeUnit.SECONDS).take(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        if (ActivityUtils.checkNoFinish(mContext)) {
                            stopPlayStream = true;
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

    @Override
    public void exitRoom() {
        //检测是否需要下机
        checkUserDeplane();
        // isSelfGaming is cleared even when no deplane was sent.
        isSelfGaming = false;
        //从房间内退出
        inOrOutRoom(RoomOptionEnum.OPTION_LOGOUT.cmd);
        if (macId != null) {
            ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(getZgStreamId());
        }
        // Only a Zego room releases its surface and logs out of Zego; nulling surfaceView keeps
        // later calls such as onPause from touching it.
        if (surfaceView != null) {
            surfaceView.getHolder().getSurface().release();
            surfaceView = null;
            ZegoLiveUtils.getZegoLiveRoom().logoutRoom();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        finish();
    }

    public void checkUserDeplane() {
        // Only an own game that is not yet settling sends the deplane option 10 with payload "1"
        // plus the separator. Clearing isSelfGaming keeps a second call from sending it again.
        if (isSelfGaming && !tipDeplane) {
            //发送下机消息
            operationLayout.coinCowOptionMessage((byte) 10, "1" + Constans.BARRAGE_SPLITE_REGEX);
            isSelfGaming = false;
        }
    }

    @Override
    protected void onDestroy() {
        // The barrage layout is torn down before super.onDestroy.
        danmuLayout.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // All pending ticks are dropped, so no countdown runs after the activity ends.
        myHandler.removeCallbacksAndMessages(null);
        if (mWebRtcPlayerLayout != null) {
            mWebRtcPlayerLayout.onDestroy();
        }
    }

    /**
     * Static and holding a weak reference, so queued ticks do not keep the activity alive; a
     * finishing or collected activity turns each tick into a no-op.
     */
    public static class MyHandler extends Handler {
        private WeakReference<CoinCowGameAct> mainActWeakReference;

        public MyHandler(CoinCowGameAct act) {
            mainActWeakReference = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            CoinCowGameAct act = mainActWeakReference.get();
            if (act == null || act.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_WHAT_PLAY_COUNT://倒计时
                    // The header shows the value before the decrement, so a 60-second count shows
                    // 60 down to 1. The tick after 1 reaches 0 and, for the user's own game that
                    // is not settling, flags a timeout and lets the header handle the overtime
                    // deplane; no further tick is sent.
                    if (act.playCountTime > 0) {
                        act.headerLayout.setTimeCount(act.playCountTime);
                        act.myHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_PLAY_COUNT, 1000);
                        act.playCountTime--;
                    } else if (act.isSelfGaming && !act.tipDeplane) {//游戏超时下机
                        act.isOverTimeDeplane = true;
                        act.headerLayout.onUserOverTimeDeplane();
                    }
                    break;
                case MESSAGE_WHAT_DEPLANE_PRESS://下机结算倒计时
                    // Every value down to 0 is shown, for example 5 shows 5, 4, 3, 2, 1, 0, and
                    // then the chain stops.
                    act.headerLayout.setTimeDeplanePressDlg(act.deplanePressTime);
                    if (act.deplanePressTime > 0) {
                        act.deplanePressTime--;
                        act.myHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_DEPLANE_PRESS, 1000);
                    }
                    break;
            }
        }
    }
}
