/*
 * Runs one gem arcade room screen: it reads room data from the launching Intent, shows the
 * machine's live video through either the SDK surface (type 1) or a web player layout (type 5,
 * which falls back to type 1 on failure), and joins the room over the push channel once the first
 * frame arrives. Room, operation and broadcast results arrive as main-thread EventBus events. They
 * flip isSelfGaming and the operation layout's play state, and they drive a one-second play
 * countdown on MyHandler. Room details from the server set the time limit, the rule page and the
 * stored display mode, and balance and recharge calls refresh the coin label. Pausing stops the
 * stream, and a pause of more than 30 seconds makes the screen leave and re-join the room on
 * resume.
 */
package caltetra.com.coinparty.modular.gemGame.act;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.lang.ref.WeakReference;
import java.util.Date;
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
import caltetra.com.coinparty.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.FileUtil;
import caltetra.com.coinparty.common.utils.HuaweiFixUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OSSUploadPicUtils;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.home.event.SystemNoticeChangeEvent;
import caltetra.com.coinparty.modular.gameDevilCastle.utils.DevilDialogUtils;
import caltetra.com.coinparty.modular.gemGame.event.GemGameBarrageEvent;
import caltetra.com.coinparty.modular.gemGame.event.GemGameOptionResultEvent;
import caltetra.com.coinparty.modular.gemGame.event.GemGameRoomResultEvent;
import caltetra.com.coinparty.modular.gemGame.utils.GemGameDlgUtils;
import caltetra.com.coinparty.modular.gemGame.view.GemDanmuLayout;
import caltetra.com.coinparty.modular.gemGame.view.GemOperationLayout;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.event.CommonEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomRechargeEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.view.BasePlayerLayout;
import caltetra.com.coinparty.modular.magicBall.bean.MagicBallRoomBean;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.RoomOptionEnum;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameOperateMessage;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.RechargePresenter;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.system.utils.TrafficUtil;
import caltetra.com.coinparty.modular.system.utils.ZegoApiManager;
import caltetra.com.coinparty.modular.system.utils.ZegoLiveUtils;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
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
 * Serves as the recharge listener passed to the recharge dialog, as the video quality callback
 * registered in onStartRoom, and as the host that OnLookersUtils queries through isVideoComplete
 * and isSelfGaming.
 */
public class GemGameAct extends BaseActivity implements PayUtils.RechargeListenerWithSourceListener, ZegoLiveUtils.VideoQualityCallback, OnLookersUtils.SupportBanOnlookers{
    /**
     * Values for Message.what that MyHandler dispatches on. Each value is reposted by its own
     * case, so each forms its own self-rescheduling loop.
     */
    public static final int MESSAGE_WHAT_CHECK_NET = 7;
    public static final int MESSAGE_WHAT_GAME_LOADING = 4;
    public static final int MESSAGE_WHAT_TIME_CLOCK = 9;

    public static final int MESSAGE_WHAT_PLAY_COUNT = 10;
    public static final int MESSAGE_WHAT_DEPLANE_PRESS = 11;
    /**
     * Default play time in countdown ticks of one second each. getRoomDetail replaces it with the
     * server's gameLimitTime when that value is positive.
     */
    public static final int COUNT_TIME_GAME_NORMAL = 180;
    /**
     * Start value for the deplane-press countdown. MESSAGE_WHAT_DEPLANE_PRESS shows 5, 4, 3, 2, 1
     * and 0, then stops once deplanePressTime reaches -1.
     */
    public static final int COUNT_TIME_GAME_DEPLANE_PRESS = 5;

    /**
     * Fixed room name passed to loginRoom for every type 1 session, whatever the machine is.
     */
    public final static String GEM_ROOM_ID = "zegoGemRoom";

    private static final String TAG = "GemGameAct";

    private FrameLayout fl_play_view;
    private SurfaceView surfaceView;
    private FrameLayout.LayoutParams panoFitParams;
    private FrameLayout.LayoutParams panoFullParams;
    private View iv_close;
    private View fl_coin;
    private TextView tv_coin;
    private TextView tv_time;
    private GemOperationLayout operationLayout;
    public MyHandler mHandler;
    public int roomId = 0;
    public int roomAmount;
    public int userAmount;
    public String ruleUrl;
    public String macId;
    public int playState = 0;
    /**
     * Holds the latest quality value reported by the SDK through videoQuality. Its start value of
     * 1 applies until the first report arrives.
     */
    public int curZegoSteamSate = 1;
    public int currentFps = 100;
    public boolean isUiVisible;
    private int gameLimitTime = COUNT_TIME_GAME_NORMAL;
    private int getStreamFailCount = 0;
    public Dialog playTipDlg;
    public Dialog amountChangeDlg;
    /**
     * Decremented by MyHandler on each MESSAGE_WHAT_DEPLANE_PRESS tick. Nothing in this class
     * resets it, so any restart of that countdown has to set it again first.
     */
    public int deplanePressTime = COUNT_TIME_GAME_DEPLANE_PRESS;
    /**
     * Stays 1 (SDK surface) unless the Intent says otherwise. 5 selects the web player, and the
     * web player's failed() callback sets it back to 1.
     */
    public int videoType = 1;
    public boolean fullScreenMode;
    private AnimationDrawable mLoadingDrawable;
    private ImageView mIvLoading;
    private View ll_loading;
    private String userIdStr;
    /**
     * Becomes true only once, in onVideoCompletion. Until then setScreenMode is ignored and
     * onResume skips its resume logic.
     */
    private boolean isVideoComplete;
    /**
     * True while this user holds the machine. It is set by room result 6, by successful operations
     * 1 to 3 and by OPTION_LOGIN, and cleared by results 1 and 2 and by broadcast 54. The back
     * handling, the reward handling and the recharge source all depend on it.
     */
    public boolean isSelfGaming;
    private String videoPullUrl;
    private int screenH;
    /**
     * Guards initRechargeData so a second tap during an open request does not start another list
     * request. onFinish clears it.
     */
    private boolean isRequestRecharge;
    private Dialog rechargeDlg;
    private View iv_how_play;
    private GemDanmuLayout danmuLayout;
    /**
     * Time of the last recharge prompt caused by operation result 4. It spaces those prompts at
     * least 1000 ms apart.
     */
    private long requestRechargeTime;
    /**
     * True while playback has been stopped because of a pause. onResume reads it to decide whether
     * to restart the SDK stream.
     */
    public boolean stopPlayStream = false;
    /**
     * elapsedRealtime taken in onPause, which checkPlayTime compares against on the next resume.
     */
    private long pauseTime;
    /**
     * Launches the screen. For type 1 it starts the SDK first, because onStartRoom logs in right
     * away. The extra keys must match the ones read in initViews.
     */
    public static void start(Context context, RoomListEntity.DataBean data) {
        if (data.videoType==1){
            ZegoApiManager.getInstance().initSDK(context);
        }
        Intent intent = new Intent(context, GemGameAct.class);
        intent.putExtra("roomId",data.roomId);
        intent.putExtra("roomAmount",NumberUtils.getIntValue(data.amount));
        intent.putExtra("macId",data.mac);
        intent.putExtra("videoType",data.videoType);
        intent.putExtra("videoPullUrl",data.videoPullUrl);
        intent.putExtra("videoPullUrlSRS",data.videoPullUrlSRS);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen and keep-screen-on flags keep the video visible while the machine is being
        // played.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.act_gem_game);
        getWindow().setBackgroundDrawable(null);
        // Registration here is paired with unregister in onDestroy. All @Subscribe handlers below
        // run on the main thread until then.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected void initViews() {
        // Each extra falls back to a default: roomId 0, roomAmount 0 and videoType 1. A missing
        // machine id or pull URL later stops initListener before any video view is built.
        Intent intent = getIntent();
        if(intent!=null){
            roomId = intent.getIntExtra("roomId",0);
            roomAmount = intent.getIntExtra("roomAmount",0);
            macId = intent.getStringExtra("macId");
            videoType = intent.getIntExtra("videoType",1);
            videoPullUrl = intent.getStringExtra("videoPullUrl");
            videoPullUrlSRS = intent.getStringExtra("videoPullUrlSRS");
        }
        ll_loading = findViewById(R.id.ll_loading);
        mIvLoading = findViewById(R.id.iv_loading);
        // The loading image's drawable must be an AnimationDrawable, or this cast fails.
        // onVideoCompletion stops the animation on the first frame.
        mLoadingDrawable = (AnimationDrawable) mIvLoading.getDrawable();
        mLoadingDrawable.start();
        operationLayout = findViewById(R.id.operate_layout);
        tv_time = findViewById(R.id.tv_time);
        tv_coin = findViewById(R.id.tv_coin);
        iv_how_play = findViewById(R.id.iv_how_play);
        iv_close = findViewById(R.id.iv_close);
        fl_coin = findViewById(R.id.fl_coin);
        fl_play_view = findViewById(R.id.fl_play_view);
        danmuLayout = findViewById(R.id.danmuLayout);
        ViewHelper.setTextTypefaceBaloo(tv_coin);

        userAmount = UserUtils.getUserAmount(mContext);
        userIdStr = UserUtils.getUserId(mContext);
        tv_coin.setText(CoinUtils.getMaxShowCoin(userAmount));
        screenH = SystemUtil.getScreenH(mContext);
        // The preference key includes the user id, so each user keeps their own display mode.
        // getRoomDetail writes this key.
        fullScreenMode = SPUtil.getBoolean(mContext,UserUtils.getKeyAppendUserID("gem_full_screen"),false);
        initListener();
        // Created before onStartRoom so that onVideoCompletion and the event handlers can find it.
        mOnLookersUtils = new OnLookersUtils(this, roomId);
        onStartRoom();
    }

    /**
     * Attaches the click listeners and creates mHandler before the early returns, so the buttons
     * and the handler exist even when no video view is built.
     */
    private void initListener() {
        fl_coin.setOnClickListener(singleClickListener);
        iv_close.setOnClickListener(singleClickListener);
        iv_how_play.setOnClickListener(singleClickListener);
        mHandler = new MyHandler(this);
        if (StringUtil.isEmpty(macId)){
            Toaster.toast(R.string.server_in_room_fail);
            return;
        }
        if(StringUtil.isEmpty(videoPullUrl)){
            return;
        }
        // The web player is used only for type 5 with a second-source URL. Type 5 without that
        // URL, and any other type except 1, gets no video view here.
        if (videoType==5&&!TextUtils.isEmpty(videoPullUrlSRS)){
            mWebRtcPlayerLayout = new WebRtcPlayerLayout(this,9);
            mWebRtcPlayerLayout.setFullScreenMode(fullScreenMode);
            mWebRtcPlayerLayout.setLiveCallBack(new BasePlayerLayout.LiveCallBack2() {
                @Override
                public void failed() {
                    fl_play_view.removeAllViews();
                    addFitScreenView();
                    videoType = 1;
                    fillZegoView();
                    onStartRoom();
                }

                @Override
                public void completed() {
                    onVideoCompletion();
                }
            });
            // The value 9 matches the type passed to setRecorderId elsewhere in this class.
            mWebRtcPlayerLayout.initView(9,roomId,videoPullUrlSRS);
            mWebRtcPlayerLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            // Index 0 puts the player under any child already in the frame.
            fl_play_view.addView(mWebRtcPlayerLayout,0);
            if(!fullScreenMode){
                operationLayout.setScreenInitImg();
            }
            addFitScreenView();
        }else if(videoType==1){
            fillZegoView();
        }

    }

    /**
     * Builds the SDK surface and adds it to the frame, sized either to fill the frame or to a
     * fixed width centered in it.
     */
    private void fillZegoView() {
        if (videoType==1){
            // Trims the pull URL back to its last slash and stores that base. For example "a/b/c"
            // becomes "a/b/". With no slash after the first character, the URL is left as it is.
            int i = videoPullUrl.lastIndexOf("/");
            if (i>0){
                videoPullUrl = videoPullUrl.substring(0,i+1);
                SPUtil.setString(mContext,"SP_DEVIL_GAME_URL_BASE_STREAM",videoPullUrl);
            }
            surfaceView = new SurfaceView(mContext);
        }

        // A full-screen surface fills the frame. Otherwise the width starts at 1.25 times the
        // screen height (1350 px for screenH 1080) until onPlaySizeChange resizes it to the
        // stream's real aspect.
        if(fullScreenMode){
            panoFullParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            fl_play_view.addView(surfaceView, panoFullParams);
        }else{

            operationLayout.setScreenInitImg();
            panoFitParams = new FrameLayout.LayoutParams((int) (screenH * 1.25f), screenH);
            panoFitParams.gravity = Gravity.CENTER_HORIZONTAL;
            fl_play_view.addView(surfaceView, panoFitParams);
            addFitScreenView();
        }
    }

    /**
     * Sends a join or leave command for this room over the push channel when the client is
     * connected. Otherwise it only shows a toast and sends nothing.
     */
    public void inOrOutRoom(byte option, String letter) {
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            CoreOptionUtil.getInstance(mContext).inOrOutGemRoom(option, roomId, letter);
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    //>>>>>>>>>>>>回调监听>>>>>>>>>>>>>>>>>>>>
    private void onStartRoom() {
        // checkMpush runs first so the push channel is being connected before the first frame
        // triggers OPTION_LOGIN.
        CoreOptionUtil.getInstance(mContext).checkMpush(mContext);
        if (videoType==1){
            ZegoLiveUtils.setVideoQualityCallback(this);
            // The login result code and stream list are ignored: playback starts on every
            // completion callback.
            ZegoApiManager.getInstance().getZegoLiveRoom().loginRoom(GEM_ROOM_ID, 2, new IZegoLoginCompletionCallback() {
                @Override
                public void onLoginCompletion(int i, ZegoStreamInfo[] zegoStreamInfos) {
                    onLoginRoomCompletion();
                }
            });
        }else{
            // The web player is started only if it was built in initListener.
            if (mWebRtcPlayerLayout!=null&&!TextUtils.isEmpty(videoPullUrlSRS)){
                mWebRtcPlayerLayout.startPlayStream("", "");
            }
        }

    }

    private void onLoginRoomCompletion() {
        // Plays the machine's stream into the surface. The stream id is the lower-cased machine
        // id, the same id that every stopPlayingStream call in this class uses.
        if (surfaceView != null && !StringUtil.isEmpty(macId)) {
            ZegoLiveUtils.setOnVideoSizeChangedListener(new ZegoLiveUtils.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(boolean firstShow) {
                    // Takes the app screen height again before it scales, because the fit width in
                    // onPlaySizeChange is derived from screenH.
                    screenH = SystemUtil.getAppScreenH(mContext);
                    onPlaySizeChange(ZegoLiveUtils.mWidth, ZegoLiveUtils.mHeight);
                }
            });
            ZegoLiveUtils.play(surfaceView, true, macId.toLowerCase(), new ZegoLiveUtils.PlayerListener() {
                @Override
                public void onCompleted(int type, int state) {
                    onVideoCompletion();
                }

                @Override
                public void onError(int type, String streamId) {
                    Toaster.toast(getString(R.string.server_in_room_fail));
                    // Reports the failure type and stream id to the server tagged with this room
                    // id. No retry is made here.
                    UserServerAPI.pusherWarnUpload(mContext, String.valueOf(roomId), "playError==gem==" + type + "==streamId==" + streamId);
                }
            });

        }
    }
    /**
     * Runs the first-frame setup once, whether the SDK listener, the web player or
     * MESSAGE_WHAT_GAME_LOADING calls it. It hides the loader, shows the controls, starts the
     * clock, joins the room and starts the network ping.
     */
    private void onVideoCompletion() {
        if(!isVideoComplete){
            isVideoComplete = true;
            mLoadingDrawable.stop();
            mIvLoading.clearAnimation();
            ll_loading.setVisibility(View.GONE);
            iv_how_play.setVisibility(View.VISIBLE);
            fl_coin.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            // Starts the clock loop, which repeats every 10 seconds until the activity finishes.
            mHandler.sendEmptyMessage(MESSAGE_WHAT_TIME_CLOCK);
            inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd,"");
            danmuLayout.videoComplete();
            if (mOnLookersUtils!=null){
                mOnLookersUtils.videoComplete();
            }
            getRoomDetail(new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message message) {
                    // what is 1 only when getRoomDetail saw a new positive room amount. The dialog
                    // is then offered only to a user who is not already playing.
                    if (message.what==1){
                        if(!isSelfGaming&&playState==0){
                            amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, roomAmount, true, new DialogUtils.DialogNoticeCallbackWithView() {
                                @Override
                                public void positive(Dialog dialog, View view) {
                                    // Confirming the new amount sends operation 1 through the
                                    // layout, the same operation whose success result starts a
                                    // game in onOperateSuc.
                                    operationLayout.gemOptionMessage((byte) 1);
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
            operationLayout.onComplete();
            startPingThread();
        }
    }

    //<<<<<<<<<<<<<<事件监听<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // scence 6 re-joins the room, and 5 and 4 show and hide the progress dialog. Other values
        // are ignored. Events that arrive while finishing are dropped.
        Log.v(TAG, "Socket 连接状态监听 onEvent: " + event.scence);
        if (isFinishing()) {
            return;
        }
        switch (event.scence) {
            case 6:
                inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd, "");
                break;
            case 5:
                showProgressDialog();
                break;
            case 4:
                hideProgressDialog();
                break;
        }
    }
    /**
     * Handles the answer to a join or leave command. Results for any other room are ignored,
     * because the events are broadcast to every subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GemGameRoomResultEvent event) {
        GemGameIORoomMessage message = event.roomMessage;
        Log.v(TAG, "进出结果=======" + message);
        if (roomId != message.roomId) {
            return;
        }
        switch (message.result) {
            // Result 1 leaves the machine free for this user, and result 2 shows it as held by
            // someone else.
            case 1:
                isSelfGaming = false;
                operationLayout.setPlayState(0);

                break;
            case 2:
                isSelfGaming = false;
                operationLayout.setPlayState(2); // 设置钻石街机为被占用状态
                break;
            // Result 6 means this user already holds the machine. extend splits into a continue
            // flag and a stream id. For example, a first field of "1" keeps the running countdown,
            // while any other value restarts it from message.countDown and sets the recorder id
            // from the second field.
            case 6:
                isSelfGaming = true;
                boolean isHaveContinueResult = false;
                String extendMq = message.extend;
                String streamId = "";
                if(!StringUtil.isEmpty(extendMq)){
                    String[] split = extendMq.split(Constans.BARRAGE_SPLITE_REGEX);
                    isHaveContinueResult = NumberUtils.getIntValue(split[0])==1;
                    if(split.length>1){
                        streamId = split[1];
                    }
                }
                operationLayout.setPlayState(1);
                if (mOnLookersUtils!=null){
                    mOnLookersUtils.startPlayingStatus();
                }
                if(!isHaveContinueResult){
                    playCountTime = message.countDown;
                    // Removing queued ticks first keeps a single countdown loop running, so the
                    // timer never goes down two seconds per second.
                    mHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                    mHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);
                    OSSUploadPicUtils.getInstance(mContext).setRecorderId(streamId,userIdStr, 9);
                    if (videoType==1&&surfaceView!=null){
                        // The final false argument matches operation 1 starting a game, and
                        // operation 8 calls the same method with true when the game ends.
                        ZegoLiveUtils.changePlayL3(surfaceView,true,macId.toLowerCase(),false);
                    }
                }
                break;
            case 3:
            case 5:
                Toaster.toast(getString(R.string.doll_mpush_system_error));
                break;
        }

    }

    /**
     * Handles the answer to an operation request for this room. Result 7 carries the success
     * details to onOperateSuc, and the other results show a toast or a prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GemGameOptionResultEvent event) {
        GemGameOperateMessage message = event.optionReMessage;
        Log.v(TAG, "操作结果=======" + message);
        if (roomId != message.roomId) {
            return;
        }
        switch (message.result) {
            case 1:
            case 3:
                Toaster.toast(mContext.getString(R.string.net_server_error));
                break;
            case 2:
                isSelfGaming = false;
                operationLayout.setPlayState(2); // 设置钻石街机为被占用状态
                Toaster.toast(mContext.getString(R.string.already_has_player));
                break;
            case 7:
                onOperateSuc(message);

                break;
            // Result 4 opens the recharge dialog no more than once per 1000 ms. The source passed
            // is "6" while this user plays and "5" otherwise.
            case 4:
                long currentTimeMillis =  System.currentTimeMillis();
                if(currentTimeMillis-requestRechargeTime>1000){
                    requestRechargeTime = currentTimeMillis;
                    showRechargeDlg(mContext.getString(R.string.devil_charge_no_money_tip));
                    RechargeSourceBean.getInstance().onStartRecharge(isSelfGaming?"6":"5");
                }
                break;
            case 5:
                Toaster.toast(getString(R.string.server_user_forbidden));
                break;
            case 6:
                Toaster.toast(R.string.room_user_level_less_tip);
                break;
            case 8:
                // Result 8 shows the server's own text and hides the progress dialog, but only
                // when that text is not empty.
                if(!StringUtil.isEmpty(message.expand)){
                    Toaster.toast(message.expand);
                    hideProgressDialog();
                }
                break;
        }
    }

    /**
     * Applies a successful operation. Operations 1 to 3 each restart the countdown from
     * gameLimitTime, and 8 ends the round on screen.
     */
    private void onOperateSuc(GemGameOperateMessage message) {
        switch (message.operate) {
            case 1:
                isSelfGaming = true;
                operationLayout.setPlayState(1);
                // gameLimitTime may already hold the server value from getRoomDetail. If not, it
                // is the default of 180.
                playCountTime = gameLimitTime;
                resetTimeCountDown();
                mHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                mHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);
                if (mOnLookersUtils!=null){
                    mOnLookersUtils.startPlayingStatus();
                }
                updateUserBalance();
                String messageStr = message.expand;
                if(!StringUtil.isEmpty(messageStr)){
                    String[] split = messageStr.split(Constans.BARRAGE_SPLITE_REGEX);
                    // The first field of expand is used as the recorder id. If the text has no
                    // separator, the whole text is used.
                    OSSUploadPicUtils.getInstance(mContext).setRecorderId(split[0],userIdStr, 9);
                }
                if (videoType==1&&surfaceView!=null){
                    ZegoLiveUtils.changePlayL3(surfaceView,true,macId.toLowerCase(),false);
                }
                break;
            case 2:
                isSelfGaming = true;
                playCountTime = gameLimitTime;
                resetTimeCountDown();
                mHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                mHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);
                updateUserBalance();
                operationLayout.checkCompleteTask(0);
                break;
            case 3:
                isSelfGaming = true;
                playCountTime = gameLimitTime;
                resetTimeCountDown();
                mHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                mHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);
                break;
            case 8:
                danmuLayout.gameOver();
                if (videoType==1&&surfaceView!=null){
                    ZegoLiveUtils.changePlayL3(surfaceView,true,macId.toLowerCase(),true);
                }
                break;
        }
    }

    /**
     * Records the start of the current countdown. It is used only by the timeout line that
     * logTimeOut writes.
     */
    private void resetTimeCountDown(){
        mTimeStartCountDown = SystemClock.elapsedRealtime();
    }
    private long mTimeStartCountDown;

    /**
     * Handles room broadcasts for this room. OnLookersUtils may take a message first, and then the
     * type is not processed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GemGameBarrageEvent event) {
        GemGameBarrageMessage message = event.barrageMessage;
        Log.v(TAG, "广播======" + message);
        int roomId = message.roomId;
        if (this.roomId != roomId) {
            return;
        }

        if (mOnLookersUtils.processBanOnlookerMessage(message.type,message.message)){
            return;
        }
        switch (message.type) {
            // Type 53 shows the machine as taken, but only to users who are not playing it
            // themselves.
            case 53:
                if(!isSelfGaming){
                    operationLayout.setPlayState(2); // 设置被占用状态
                }
                break;
            case 19:
                danmuLayout.onUserInRoomAnim(message.message);
                break;
            // Type 7 is processed only for the player and carries the coin result in its first
            // field. A positive count shows the reward dialog and refreshes the balance. Zero or
            // an unparseable value leaves the room only if the user had already asked to leave.
            case 7:

                String messageContent = message.message;
                if(isSelfGaming&&!StringUtil.isEmpty(messageContent)){
                    operationLayout.setDeplanePressDlg(false);
                    int coinNum = 0;
                    String[] split = messageContent.split(Constans.BARRAGE_SPLITE_REGEX);
                    coinNum = NumberUtils.getIntValue(split[0]);
                    if(coinNum>0){
                        showRewardDlg(coinNum);
                        updateUserBalance();
                    }else{
                        if(operationLayout.mClickBack){
                            exitRoom();
                        }
                    }
                }
                break;
            // Type 54 ends this user's round. A running countdown is cancelled and shown as -1,
            // and the state is reset before gameOver refreshes the room details.
            case 54:
                if(playCountTime>0){
                    mHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                    playCountTime = -1;
                    operationLayout.setPlayCountTime(playCountTime);
                }
                isSelfGaming = false;
                operationLayout.setDeplanePressDlg(false);
                operationLayout.setPlayState(0);
                if(mOnLookersUtils!=null){
                    mOnLookersUtils.gameOver();
                }
                gameOver();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemNoticeChangeEvent(SystemNoticeChangeEvent event) {
        if (operationLayout!=null){
            operationLayout.changeSystemNotice();
        }
    }
    /**
     * The dialog auto-closes unless the user had pressed back. Both confirming and dismissing lead
     * to exitRoom in that case, and the dismiss path also resets the countdown dialog state first.
     */
    private void showRewardDlg(int goldCount){
        CountdownDlgUtils.showDevilDeplaneDlg(mContext, goldCount, !operationLayout.mClickBack, new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                UMStatisticsHelper.onEvent(mContext, "stone_account_yes");
                if(operationLayout.mClickBack){
                    exitRoom();
                }
            }
        },dialog -> {
            if(mContext!=null&&!mContext.isFinishing()){
                if((operationLayout.mClickBack)){
                    CountdownDlgUtils.reset();
                    exitRoom();
                }
            }
        });

    }

    /**
     * Pings on a background thread every 3 seconds and hands the second result field to the main
     * thread through mHandler. The loop ends once the activity is finishing.
     */
    private void startPingThread() {
        new Thread() {
            @Override
            public void run() {
                while (ActivityUtils.checkNoFinish(mContext)) {
                    String[] resp = TrafficUtil.startPing();
                    Message message = new Message();
                    message.what = MESSAGE_WHAT_CHECK_NET;
                    message.obj = resp[1];
                    mHandler.sendMessage(message);
                    // An interrupted sleep is only logged, and the loop goes on with the next
                    // ping.
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }


    //-----------PayUtils.RechargeListenerWithSourceListener----------

    @Override
    public void rechargeSuccess(String orderId, String amount, String giftAmount, int transactionMethod, int passAmount) {
        if (rechargeDlg != null && rechargeDlg.isShowing()) {
            rechargeDlg.dismiss();
        }
        Dialog dialog = RechargeDlgUtils.showRechargeSucDlg(mContext, passAmount, -1, true, true, null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateUserBalance();
            }
        });
    }

    @Override
    public void rechargeFail() {
    }

    /**
     * Same flow as rechargeSuccess. The fourth argument is false here where rechargeSuccess passes
     * true.
     */
    @Override
    public void exchangeSuccess(int passAmount) {
        if (rechargeDlg != null && rechargeDlg.isShowing()) {
            rechargeDlg.dismiss();
        }
        Dialog dialog = RechargeDlgUtils.showRechargeSucDlg(mContext, passAmount, -1, false, true, null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateUserBalance();
            }
        });
    }

    @Override
    public void videoQuality(String streamID, int quality) {
        curZegoSteamSate = quality;
    }

    /**
     * While playing, back does not leave at once: the operation layout handles the deplane step.
     * Otherwise the room is left.
     */
    @Override
    public void onBackPressed() {
        if(isSelfGaming){
            operationLayout.onUserDeplane(true);
        }else{
            exitRoom();
        }
    }

    /**
     * For an already stopped type 1 stream it stops playback again. Otherwise startStreamTime
     * stops it, either at once or after 60 seconds. The pause time is always recorded for
     * checkPlayTime.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mWebRtcPlayerLayout!=null){
            mWebRtcPlayerLayout.onPause();
        }
        if(stopPlayStream){
            if (surfaceView!=null&&!StringUtil.isEmpty(macId)){
                ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(macId.toLowerCase());
            }
        }else{
            startStreamTime();
        }
        checkPlayTime(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A type 1 stream stopped before the first frame is played again with its completion
        // listener.
        if (!isVideoComplete&&stopPlayStream&&surfaceView!=null&&!StringUtil.isEmpty(macId)){
            stopPlayStream = false;
            onLoginRoomCompletion();
        }
        // Nothing else resumes before the first frame was shown, or when there is no machine id.
        if (isVideoComplete&&!StringUtil.isEmpty(macId)){
            if (mWebRtcPlayerLayout!=null){
                mWebRtcPlayerLayout.onResume();
            }
            // Only a stream stopped during the pause is played again, this time without a
            // completion listener, because the first frame has already been handled.
            if(stopPlayStream){
                if (surfaceView!=null) {
                    ZegoLiveUtils.play(surfaceView, true, macId.toLowerCase(), null);
                }
            }
            stopPlayStream = false;
            // Cancels the pending 60-second stop timer if the screen came back before it fired.
            if(subscription!=null){
                subscription.unsubscribe();
            }
            checkPlayTime(false);
        }

    }

    private Subscription subscription;
    /**
     * For type 1 it stops the SDK stream right away and marks it stopped. For other types it
     * starts a single 60-second timer that stops the stream only if the screen is still stopped
     * and not finishing when the timer fires.
     */
    private void startStreamTime(){
        if (videoType==1){
            if (surfaceView!=null&&!StringUtil.isEmpty(macId)){
                stopPlayStream = true;
                ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(macId.toLowerCase());
            }
            return;
        }
        // take(1) makes the interval fire once, so onCompleted runs after 60 seconds. onResume
        // cancels the timer through the subscription.
        subscription = Observable.interval(60, TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        if(ActivityUtils.checkNoFinish(mContext)){
                            if(!stopPlayStream){
                                stopPlayStream = true;
                                if (surfaceView!=null&&!StringUtil.isEmpty(macId)){
                                    ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(macId.toLowerCase());
                                }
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


    /**
     * Leaves the room in a fixed order: the leave command, the stream stop, the surface release
     * and SDK room logout, the size listener reset and the timer cancel, then finish.
     */
    @Override
    public void exitRoom() {
        inOrOutRoom(RoomOptionEnum.OPTION_LOGOUT.cmd,"");
        if (macId!=null){
            ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(macId.toLowerCase());
        }
        if (surfaceView != null) {
            // surfaceView is cleared here, so later size changes and setScreenMode no longer touch
            // a released surface.
            surfaceView.getHolder().getSurface().release();
            surfaceView = null;
            ZegoLiveUtils.getZegoLiveRoom().logoutRoom();
        }
        ZegoLiveUtils.setOnVideoSizeChangedListener(null);
        if(subscription!=null){
            subscription.unsubscribe();
        }
        HuaweiFixUtils.fillHuaweiDeviceActivityFinishScreenOriginal(this);
        finish();
    }


    @Override
    protected void onDestroy() {
        // The danmu layout is destroyed before super.onDestroy, and the operation layout and web
        // player after EventBus is unregistered.
        danmuLayout.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        operationLayout.onDestroy();
        if (mWebRtcPlayerLayout!=null){
            mWebRtcPlayerLayout.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 121 refreshes the customer task in the operation layout when the
            // launched screen returns.
            case 121:
                operationLayout.refreshGoCustomerTask();
                break;
        }
    }

    /**
     * Holds the activity through a WeakReference so queued delayed messages do not keep it alive.
     * Messages that arrive after the activity is gone or finishing are dropped, which ends every
     * self-rescheduling loop.
     */
    public static class MyHandler extends Handler {
        private WeakReference<GemGameAct> mainActWeakReference;

        public MyHandler(GemGameAct activity) {
            mainActWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GemGameAct act = mainActWeakReference.get();
            if (act == null || act.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_WHAT_GAME_LOADING:
                    act.onVideoCompletion();
                    break;
                case MESSAGE_WHAT_CHECK_NET:
                    if (msg.obj != null) {
                        String s = msg.obj.toString();
                        act.operationLayout.setNestState(s);
                    }
                    break;
                case GemGameAct.MESSAGE_WHAT_DEPLANE_PRESS:
                    // Shows the current value, queues the next tick one second later, then
                    // decrements. At -1 nothing more is queued.
                    if(act.deplanePressTime>=0){
                        act.operationLayout.setTimeDeplanePressDlg(act.deplanePressTime);
                        act.mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_DEPLANE_PRESS, 1000);
                        act.deplanePressTime--;
                    }
                    break;
                case MESSAGE_WHAT_PLAY_COUNT:
                    Log.v(TAG,"playCountTime===="+act.playCountTime);
                    // Counts down once per second. From 180 the ticks show 180 to 1, and the next
                    // tick shows 0. Any value of 0 or less shows the deplane dialog, uploads a
                    // machine picture and logs the timeout, without queuing another tick.
                    if (act.playCountTime > 0) {
                        act.operationLayout.setPlayCountTime(act.playCountTime);
                        act.playCountTime--;
                        act.mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_PLAY_COUNT, 1000);
                    } else {
                        act.operationLayout.setPlayCountTime(act.playCountTime);
                        act.operationLayout.setDeplanePressDlg(true);
                        act.onUserUploadPic();
                        act.logTimeOut();
                    }
                    break;
                case MESSAGE_WHAT_TIME_CLOCK:
                    String currentHHmmTime = DateUtils.getCurrentHHmmTime();
                    act.tv_time.setText(currentHHmmTime);
                    // The clock label refreshes every 10 seconds, so the shown minute can lag by
                    // up to that long.
                    act.mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_TIME_CLOCK,10000);
                    break;
            }
        }
    }

    // 充值相关
    public void showRechargeDlg(String title) {
        initRechargeData(title);
        RechargeSourceBean.getInstance().onStateStart(27);
    }
    /**
     * Loads the recharge options and shows the recharge dialog with this activity as its listener.
     * isRequestRecharge lets only one request run at a time, and onFinish clears it on success or
     * failure.
     */
    private void initRechargeData(final String titleStr) {
        if (isRequestRecharge) {
            return;
        }
        showProgressDialog();
        isRequestRecharge = true;
        addSubscribe(HttpFactory.getHttpApi().rechargeMoneyList(RechargePresenter.getRechargeParams(1))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {

                    @Override
                    protected void onDone(String responseStr) {
                        if (ActivityUtils.checkNoFinish(mContext)) {
                            hideProgressDialog();
                            // The dialog is kept in rechargeDlg so that rechargeSuccess and
                            // exchangeSuccess can close it.
                            RechargeTypeListEntity entity = new Gson().fromJson(responseStr, RechargeTypeListEntity.class);
                            rechargeDlg = DevilDialogUtils.showRechargeDlg(mContext, titleStr, entity, GemGameAct.this);
                        }
                    }

                    @Override
                    public void onFinish() {
                        isRequestRecharge = false;
                        if (ActivityUtils.checkNoFinish(mContext)) {
                            hideProgressDialog();
                        }
                    }
                }));
    }

    /**
     * 更新账户余额
     */
    public void updateUserBalance() {
        // Fetches the balance, caches it in preferences and updates the coin label. A null
        // response, null data or a finishing activity leaves everything unchanged.
        UserServerAPI.getUserSimpleInfo(mContext, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (mContext != null && !mContext.isFinishing()) {

                    Object responseObj = msg.obj;
                    if (responseObj != null) {
                        UserBalanceBean userBean = CommonResponse.fromJson(responseObj.toString(), UserBalanceBean.class).getData();
                        // 做缓存
                        if (userBean != null) {
                            userAmount = NumberUtils.getIntValue(userBean.balance);
                            UserServerAPI.updateUserInfoBalanceSP(mContext, userBean);
                            tv_coin.setText(CoinUtils.getMaxShowCoin(userAmount));
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * A picture of the machine is uploaded only for type 1 with a known machine id.
     */
    public void onUserUploadPic(){
        if (videoType==1){
            if (!StringUtil.isEmpty(macId)){
                OSSUploadPicUtils.getInstance(mContext).upLoadDevilImg(macId.toLowerCase());
            }
        }
    }
    private int playCountTime;

    /**
     * Switches between full-screen and fit layouts after the first frame. Full screen creates its
     * parameters lazily. The fit layout is applied only if the fit parameters already exist, and
     * the SDK surface is resized only for type 1.
     */
    public void setScreenMode(boolean fullScreenMode){
        if (!isVideoComplete){
            return;
        }
        if (mWebRtcPlayerLayout!=null){
            mWebRtcPlayerLayout.setFullScreenMode(fullScreenMode);
        }
        if (fullScreenMode){
            if (panoFullParams==null){
                panoFullParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            }
            if (videoType==1){
                surfaceView.setLayoutParams(panoFullParams);
            }
        }else{
            if (panoFitParams!=null){
                if (videoType==1){
                    surfaceView.setLayoutParams(panoFitParams);
                }
                addFitScreenView();
            }
        }
    }

    /**
     * Adds the left and right shadow images only when the frame holds exactly one child, the video
     * view. Both go in at index 0 so the video stays on top, and the child count then reaches 3,
     * so repeated calls add nothing. For screenH 1080 each shadow is 1371 px wide.
     */
    private void addFitScreenView() {
        if (fl_play_view.getChildCount()==1){
            ImageView shadowLeft = new ImageView(mContext);
            FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams((int) (screenH * 1.27f), screenH);
            shadowLeft.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.gem_shadow_left));
            shadowLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            fl_play_view.addView(shadowLeft,0,shadowParams);
            ImageView shadowRight = new ImageView(mContext);
            shadowParams = new FrameLayout.LayoutParams((int) (screenH * 1.27f), screenH);
            shadowParams.gravity = Gravity.END;
            shadowRight.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.gem_shadow_right));
            shadowRight.setScaleType(ImageView.ScaleType.FIT_XY);
            fl_play_view.addView(shadowRight,0,shadowParams);
        }
    }
    private OnLookersUtils mOnLookersUtils;

    /**
     * On pause it stores the time. On resume after more than 30 seconds away, for example 45
     * seconds, it sends a leave command and then a join 500 ms later, if the screen is still open.
     */
    private void checkPlayTime(boolean onPause){
        if(onPause){
            pauseTime = SystemClock.elapsedRealtime();
        }else{
            if(SystemClock.elapsedRealtime()-pauseTime>30*1000){
                inOrOutRoom(RoomOptionEnum.OPTION_LOGOUT.cmd,"");
                new Handler(Looper.getMainLooper()).postDelayed(()->{
                    if (ActivityUtils.checkNoFinish(mContext)){
                        inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd,"");
                    }
                },500);
            }
        }
    }

    /**
     * Appends one line to the daily log file with the room id, the current elapsedRealtime and the
     * countdown start time, so the gap between the two can be read from the log.
     */
    private void logTimeOut(){
        FileUtil.input2File(DateUtils.dateFormatYMDHMS.format(new Date(System.currentTimeMillis()))+" show gem deplane time out dialog roomID=="+roomId+"=="+"Time=="+SystemClock.elapsedRealtime()+"==TimeStart=="+mTimeStartCountDown+"\n", Log.getLogDirDay(null), Log.getLogFileName(false,false,null));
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

    }
    /**
     * Tells OnLookersUtils the round has ended when the player leaves the machine.
     */
    public void onUserDeplane(){
        if(mOnLookersUtils!=null){
            mOnLookersUtils.gameOver();
        }
    }
    private WebRtcPlayerLayout mWebRtcPlayerLayout;
    private String videoPullUrlSRS;

    /**
     * Fits the surface to the stream's aspect ratio at the current screen height, for example
     * 1280x720 at screenH 1080 gives a width of 1920. Non-positive sizes are ignored. In
     * full-screen mode the size is stored but not applied.
     */
    private void onPlaySizeChange(int mWidth,int mHeight){
        if (mWidth<=0||mHeight<=0||screenH<=0){
            return;
        }
        int w = (int) (mWidth *1.0f / mHeight * screenH);
        if (panoFitParams==null){
            panoFitParams = new FrameLayout.LayoutParams(w, screenH);
        }else{
            panoFitParams.width = w;
            panoFitParams.height = screenH;
        }
        panoFitParams.gravity = Gravity.CENTER_HORIZONTAL;
        if (!fullScreenMode&&surfaceView!=null){
            surfaceView.setLayoutParams(panoFitParams);
        }

    }

    /**
     * Closes any pending amount-change dialog and refreshes the room details without a callback.
     */
    public void gameOver(){
        DialogUtils.dismissDialog(amountChangeDlg);
        getRoomDetail(null);
    }
    /**
     * Loads the room details and updates roomId, roomAmount, gameLimitTime, ruleUrl and the
     * onlooker status. The callback gets what 1 only when a new positive amount replaced the old
     * one. On failure it gets an empty message, so callers always get an answer.
     */
    public void getRoomDetail(Handler.Callback callback) {
        TreeMap<String, String> listMap = ApiConfig.getCommParamAuthMap(mContext,"roomId", String.valueOf(roomId),"isPaypal","0");
        HttpFactory.getHttpApi().detailGemGame(listMap)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {

                    @Override
                    protected void onDone(String responseStr) {
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        MagicBallRoomBean roomBean = CommonResponse.fromJson(responseStr, MagicBallRoomBean.class).getData();
                        if (roomBean != null) {
                            roomId = roomBean.roomId;
                            Message message = Message.obtain();
                            if (roomBean.roomAmount>0&&roomAmount!=roomBean.roomAmount){
                                roomAmount = roomBean.roomAmount;
                                operationLayout.updateAmount();
                                message.what = 1;
                            }
                            // The callback runs before gameLimitTime and ruleUrl are updated
                            // below, so it sees the previous values of those two fields.
                            if (callback!=null){
                                callback.handleMessage(message);
                            }
                            if (roomBean.gameLimitTime>0){
                                gameLimitTime = roomBean.gameLimitTime;
                            }

                            ruleUrl = roomBean.ruleUrl;
                            if (mOnLookersUtils!=null){
                                mOnLookersUtils.setStatus(roomBean.onlookerSwitch);
                            }
                            // Only the stored preference is written here. In the shown code
                            // fullScreenMode is read from it only in initViews, so the server's
                            // display setting takes effect the next time the screen opens.
                            SPUtil.setBoolean(mContext,UserUtils.getKeyAppendUserID("gem_full_screen"),roomBean.displaySetting==1);
                        }
                    }
                    @Override
                    public void onFailed(String errorStr) {
                        if (callback!=null){
                            callback.handleMessage(Message.obtain());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event) {
        updateUserBalance();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRechargeEvent event) {
       showRechargeDlg(mContext.getString(R.string.charge_coin));
    }
    private OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()){
                case R.id.fl_coin:
                    showRechargeDlg(mContext.getString(R.string.charge_coin));
                    break;
                case R.id.iv_how_play:
                    UMStatisticsHelper.onEvent(mContext, "stone_room_gameplay");
                    // The rule dialog is built once from ruleUrl and shown again on later taps, so
                    // a ruleUrl that arrives later does not change a dialog already built.
                    if (playTipDlg==null){
                        playTipDlg = GemGameDlgUtils.showWebPlayTipDlg((BaseActivity) mContext, ruleUrl);
                    }else{
                        if (!playTipDlg.isShowing()){
                            playTipDlg.show();
                        }
                    }
                    break;
                case R.id.iv_close:
                   // The close button follows the same rule as onBackPressed.
                   if(isSelfGaming){
                       operationLayout.onUserDeplane(true);
                   }else{
                       exitRoom();
                   }
                    break;
            }
        }
    };
}
