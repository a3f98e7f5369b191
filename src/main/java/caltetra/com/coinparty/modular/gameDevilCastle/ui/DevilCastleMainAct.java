/*
 * Runs the four-seat devil castle room screen: it plays the machine's live video, enters the room
 * over the push connection and reacts to room, operation and barrage events delivered through
 * EventBus on the main thread. Video plays through a WebRTC layout for type 5 rooms or a Zego
 * SurfaceView for type 1 rooms. When the player's completion callback fires, onVideoCompletion
 * hides the loading view, sends the room login, loads room settings and asks for bounty info. A
 * successful start makes this user the seat holder and starts a 60-second countdown on MyHandler,
 * which settles an idle player when it runs out. A settlement notice for the own seat ends the
 * game, shows any reward and leaves the room if back was pressed.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.TreeMap;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.bean.user.UserBalanceBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OSSUploadPicUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.home.event.SystemNoticeChangeEvent;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevOfferRewardBean;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevilFireBean;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevilRoomBean;
import caltetra.com.coinparty.modular.gameDevilCastle.event.DevilBarrageEvent;
import caltetra.com.coinparty.modular.gameDevilCastle.event.DevilIORoomResultEvent;
import caltetra.com.coinparty.modular.gameDevilCastle.event.DevilOptionResultEvent;
import caltetra.com.coinparty.modular.gameDevilCastle.utils.DevilDialogUtils;
import caltetra.com.coinparty.modular.gameDevilCastle.view.DevDanmuLayout;
import caltetra.com.coinparty.modular.gameDevilCastle.view.DevilOperationLayout;
import caltetra.com.coinparty.modular.grabdoll.event.CommonEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomRechargeEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.view.BasePlayerLayout;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.RoomNotifyResultEnum;
import caltetra.com.coinparty.modular.mpush.coreoption.RoomOptionEnum;
import caltetra.com.coinparty.modular.mpush.message.custom.DevilBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.DevilGameOperateMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.DevilIORoomMessage;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.RechargePresenter;
import caltetra.com.coinparty.modular.system.utils.ZegoApiManager;
import caltetra.com.coinparty.modular.system.utils.ZegoLiveUtils;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.modular.webrtc.WebRtcPlayerLayout;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 魔鬼城堡（四人街机）游戏
 */
public class DevilCastleMainAct extends BaseMvpActivity<DevilContract.DevilView, DevilPresenter> implements DevilContract.DevilView,
        PayUtils.RechargeListenerWithSourceListener, ZegoLiveUtils.VideoQualityCallback {

    private static final String TAG = "DevilCastleMainAct";
    /**
     * Room type of the devil castle in the barrage, task, recorder and WebRTC calls.
     */
    public static final int DEVIL_ROOM_TYPE = 6;
    /**
     * Every devil room logs into this one Zego room name; rooms differ only by the stream id that
     * is played.
     */
    private static final String DEVIL_ROOM_ID = "zegoDevilRoom";
    /**
     * The fire countdown is reset to this many seconds on each start and when the room reports the
     * user is still playing.
     */
    public static final int USER_FIRE_TIME = 60;

    /**
     * Handler messages posted here and by the operation and barrage layouts: 3 the fire countdown,
     * 6 the settlement wait, 12 folding the rush-task panel.
     */
    public static final int MESSAGE_WHAT_FIRE_TIME = 3;
    public static final int MESSAGE_WHAT_DEPLANE_PRESS = 6;
    public static final int MESSAGE_WHAT_RUSH_ANIM = 12;

    private FrameLayout flPlayLayout;
    private View ll_loading;
    private ImageView iv_loading;
    private AnimationDrawable mLoadingDrawable;
    private DevDanmuLayout danmuLayout;
    private DevilOperationLayout operationLayout;
    private SurfaceView surfaceView;
    private WebRtcPlayerLayout mWebRtcPlayerLayout;
    /**
     * It is created in initView on the main thread, so its ticks run there and can touch views
     * directly.
     */
    private MyHandler mHandler;

    public int roomId;
    /**
     * The price comes from the intent and is overwritten by getRoomInfo when the server reports a
     * different positive price.
     */
    public int roomAmount;
    /**
     * Refreshed from the server by updateUserBalance after starts, shell purchases, settlements
     * and recharges.
     */
    public int userAmount;
    public String userIdStr;
    /**
     * 1 is the default and selects Zego; 5 selects WebRTC when an SRS URL is present.
     */
    private int videoType = 1;
    private String videoPullUrl;
    private String videoPullUrlSRS;
    /**
     * This is the part of the Zego pull URL after its last slash; it is used to play, switch and
     * stop the stream and to name uploaded pictures.
     */
    private String zgStreamId;
    /**
     * Makes onVideoCompletion run only once, and holds back the WebRTC resume until the video has
     * come up.
     */
    private boolean isVideoComplete;

    //当前玩家位置 1-4
    public String currentPlayerStr = "";
    /**
     * Set true only by a successful start (operate 12) and cleared by the room's normal-state
     * result or by this user's settlement.
     */
    public boolean isSelfGame;
    /**
     * Turned on by operate 7 and off by operate 8, by settlement, or when the countdown reaches 0.
     */
    public boolean autoFire;
    /**
     * Seconds left on the fire countdown; each MyHandler tick shows it and then lowers it by one.
     */
    public int userFireTime = USER_FIRE_TIME;
    /**
     * Seconds shown in the deplane press dialog, counted down by the MESSAGE_WHAT_DEPLANE_PRESS
     * tick until 0.
     */
    public int pressDeplaneTime;
    //是否点击返回离开（结算后退出房间）
    public boolean isQuitDeplane;
    public boolean isTimeOverDeplane;
    /**
     * Reset to false together with the other deplane flags whenever a new game starts.
     */
    public boolean isForceDeplane;
    /**
     * Set when the own settlement notice has been handled, so a second notice for the same seat
     * only clears the seat view.
     */
    public boolean isReceiveDeplaneMessage;
    /**
     * True until the first bounty info has been shown; it is set true again when starting a rush
     * task returns an error.
     */
    public boolean isInitOfferReward = true;
    /**
     * Both lists are replaced from the room detail response whenever it holds data.
     */
    public List<DevilFireBean> autoFireConfigs;
    public List<DevilFireBean> arcadeConfigs;
    /**
     * Dismissed when a game ends, in gameOver.
     */
    public Dialog amountChangeDlg;
    private Dialog rechargeDlg;
    /**
     * Blocks a second recharge-list request while one is running; onFinish clears it.
     */
    private boolean isRequestRecharge;
    //余额不足未能开始游戏的位置，充值成功后再次提示开始
    private String rechargeStartPosition;

    /**
     * The Zego SDK is set up before launch only for type 1 rooms; initView reads the extras back
     * under the same keys.
     */
    public static void start(Context context, int roomId, int amount, int videoType, String pullUrl, String srsUrl) {
        if (videoType == 1) {
            ZegoApiManager.getInstance().initSDK(context);
        }
        Intent intent = new Intent(context, DevilCastleMainAct.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomAmount", amount);
        intent.putExtra("videoType", videoType);
        intent.putExtra("videoPullUrl", pullUrl);
        intent.putExtra("videoPullUrlSRS", srsUrl);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public DevilPresenter createPresenter() {
        return new DevilPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.checkFinishNotCurrentGame(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_devile_castle;
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without an intent, roomId and roomAmount stay 0 and videoType keeps its default of 1.
        if (intent != null) {
            roomId = intent.getIntExtra("roomId", 0);
            roomAmount = intent.getIntExtra("roomAmount", 0);
            videoType = intent.getIntExtra("videoType", 1);
            videoPullUrl = intent.getStringExtra("videoPullUrl");
            videoPullUrlSRS = intent.getStringExtra("videoPullUrlSRS");
        }
        mHandler = new MyHandler(this);
        flPlayLayout = findViewById(R.id.flPlayLayout);
        ll_loading = findViewById(R.id.ll_loading);
        iv_loading = findViewById(R.id.iv_loading);
        danmuLayout = findViewById(R.id.danmuLayout);
        operationLayout = findViewById(R.id.operation_layout);
        // The loading image must hold an AnimationDrawable or this cast throws; the animation runs
        // until onVideoCompletion stops it.
        mLoadingDrawable = (AnimationDrawable) iv_loading.getDrawable();
        mLoadingDrawable.start();
        userAmount = UserUtils.getUserAmount(mContext);
        userIdStr = UserUtils.getUserId(mContext);
        // This must come after the extras are read and flPlayLayout is found, because it chooses
        // the player from videoType and the URLs.
        initPlayer();
        // Registered before initData enters the room, so no room result is missed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        CoreOptionUtil.getInstance(mContext).checkMpush(mContext);
        // This only starts the player; the push room login waits for onVideoCompletion.
        onStartRoom();
    }

    private void initPlayer() {
        // A type 5 room with an SRS URL plays through WebRTC, the other rooms through Zego.
        if (videoType == 5 && !TextUtils.isEmpty(videoPullUrlSRS)) {
            // The room type goes to both the constructor and initView.
            mWebRtcPlayerLayout = new WebRtcPlayerLayout(this, DEVIL_ROOM_TYPE);
            mWebRtcPlayerLayout.setLiveCallBack(new BasePlayerLayout.LiveCallBack() {
                @Override
                public void completed() {
                    onVideoCompletion();
                }
            });
            mWebRtcPlayerLayout.initView(DEVIL_ROOM_TYPE, roomId, videoPullUrlSRS);
            flPlayLayout.addView(mWebRtcPlayerLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (videoType == 1 && !StringUtil.isEmpty(videoPullUrl)) {
            // The stream id is the last part of the pull URL; the base is kept for the pictures
            // uploaded after a game.
            int lastIndex = videoPullUrl.lastIndexOf("/");
            // Example: "a/b/xyz" has its last slash at 3, so the stream id is "xyz" and the stored
            // base is "a/b/". With no slash, a slash at index 0, or a trailing slash, the whole
            // URL becomes the stream id and no base is stored.
            if (lastIndex > 0 && videoPullUrl.length() > lastIndex + 1) {
                zgStreamId = videoPullUrl.substring(lastIndex + 1);
                SPUtil.setString(mContext, "SP_DEVIL_GAME_URL_BASE_STREAM", videoPullUrl.substring(0, lastIndex + 1));
            } else {
                zgStreamId = videoPullUrl;
            }
            surfaceView = new SurfaceView(mContext);
            flPlayLayout.addView(surfaceView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // No player is added, so onStartRoom does nothing and the loading view stays on
            // screen.
            Toaster.toast(R.string.server_in_room_fail);
        }
    }

    private void onStartRoom() {
        if (surfaceView != null) {
            // Quality reports arrive in videoQuality, which ignores them.
            ZegoLiveUtils.setVideoQualityCallback(this);
            // The login error code and stream list are not checked; playback is requested whatever
            // the result.
            ZegoApiManager.getInstance().getZegoLiveRoom().loginRoom(DEVIL_ROOM_ID, 2, new IZegoLoginCompletionCallback() {
                @Override
                public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                    onLoginRoomCompletion();
                }
            });
        } else if (mWebRtcPlayerLayout != null) {
            // Empty arguments are passed here; the SRS URL was already handed over in initView.
            mWebRtcPlayerLayout.startPlayStream("", "");
        }
    }

    private void onLoginRoomCompletion() {
        // surfaceView is null once exitRoom has run, so a late login completion starts no
        // playback.
        if (surfaceView == null) {
            return;
        }
        // Both players lead to onVideoCompletion. A Zego play error only shows a toast and reports
        // the room, the error code and the stream id.
        ZegoLiveUtils.play(surfaceView, true, zgStreamId, new ZegoLiveUtils.PlayerListener() {
            @Override
            public void onCompleted(int errorCode, int mode) {
                onVideoCompletion();
            }

            @Override
            public void onError(int errorCode, String streamId) {
                Toaster.toast(getString(R.string.server_in_room_fail));
                UserServerAPI.pusherWarnUpload(mContext, String.valueOf(roomId), "playError==devil==" + errorCode + "==streamId==" + streamId);
            }
        });
    }

    private void onVideoCompletion() {
        // Both player callbacks can reach this method, and it may be called again; the flag keeps
        // the login and the requests to one round.
        if (isVideoComplete) {
            return;
        }
        isVideoComplete = true;
        mLoadingDrawable.stop();
        ll_loading.setVisibility(View.GONE);
        // The room login is sent first, so the room's enter result can set the seat state.
        inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd);
        // The operation layout is enabled once room info has loaded or the request has failed,
        // because getRoomInfo calls the callback in both cases.
        getRoomInfo(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                operationLayout.onComplete();
                return false;
            }
        });
        danmuLayout.videoComplete(roomId);
        // The bounty info request uses an empty first argument, the room type, the room id and the
        // current price.
        presenter.rushLevelDevInfo("", String.valueOf(DEVIL_ROOM_TYPE), String.valueOf(roomId), String.valueOf(roomAmount));
    }

    private void inOrOutRoom(byte option) {
        // If the push client is not enabled, only a toast is shown; the room is neither entered
        // nor left.
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            CoreOptionUtil.getInstance(mContext).inOrOutDevilRoom(option, roomId, DevilOperationLayout.DEVIL_PLAYER_OPERATE_START_STRING + roomId);
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * The seat of an operation or notice is the last part of its key, e.g. "DG-25-2" gives "2".
     */
    private static String getPosition(String mac) {
        if (StringUtil.isEmpty(mac)) {
            return "";
        }
        // A key with no dash gives lastIndexOf -1, so the whole key is returned.
        return mac.substring(mac.lastIndexOf("-") + 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        Log.v(TAG, "Socket 连接状态监听 onEvent: " + event.scence);
        if (isFinishing()) {
            return;
        }
        switch (event.scence) {
            case 6:
                inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd);
                break;
            case 5:
                showProgressDialog();
                break;
            case 4:
                hideProgressDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DevilIORoomResultEvent event) {
        DevilIORoomMessage message = event.roomMessage;
        Log.v(TAG, "进出结果=======" + message);
        // Results for other rooms are dropped.
        if (roomId != message.roomId) {
            return;
        }
        // Result 1 puts the panel in its normal, not-playing state. Result 6 restores this user's
        // running game. Results 3 and 5 show a system error, and any other result is ignored.
        switch (message.result) {
            case 1:
                isSelfGame = false;
                operationLayout.setNorState();
                break;
            case 6: // 进房间时自己正在游戏
                String recorderId = "";
                if (!StringUtil.isEmpty(message.extend)) {
                    // extend holds the seat and an optional recorder id, split by
                    // BARRAGE_SPLITE_REGEX. For example, seat "3" and id "r1" give
                    // currentPlayerStr "3" and recorderId "r1". An empty extend keeps the old seat
                    // and uses an empty recorder id.
                    String[] split = message.extend.split(Constans.BARRAGE_SPLITE_REGEX);
                    currentPlayerStr = split[0];
                    if (split.length > 1) {
                        recorderId = split[1];
                    }
                }
                OSSUploadPicUtils.getInstance(mContext).setRecorderId(recorderId, userIdStr, DEVIL_ROOM_TYPE);
                operationLayout.setInRoomPlayState(NumberUtils.getIntValue(currentPlayerStr), UserUtils.getPortrait(mContext), 1, message.countDown);
                // The local countdown restarts at the full 60 seconds; the server's countDown only
                // goes to the layout.
                startFireTime(USER_FIRE_TIME);
                break;
            case 3:
            case 5:
                Toaster.toast(getString(R.string.doll_mpush_system_error));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DevilOptionResultEvent event) {
        DevilGameOperateMessage message = event.optionReMessage;
        Log.v(TAG, "操作结果=======" + message);
        if (roomId != message.roomId) {
            return;
        }
        switch (message.result) {
            case 8:
                onOperateSuc(message);
                break;
            case 3:
                hideProgressDialog();
                Toaster.toast(mContext.getString(R.string.already_has_player));
                break;
            case 5:
                hideProgressDialog();
                // A start that failed for coins is offered again after a successful recharge.
                if (message.operate == 12) {
                    // The seat is kept so rechargeSuccess can retry the start at the same place.
                    rechargeStartPosition = getPosition(message.mac);
                }
                showRechargeDlg(mContext.getString(R.string.devil_charge_no_money_tip));
                break;
            case 6:
                Toaster.toast(getString(R.string.server_user_forbidden));
                break;
            case 7:
                Toaster.toast(R.string.room_user_level_less_tip);
                break;
            case 9:
                if (!StringUtil.isEmpty(message.expand)) {
                    Toaster.toast(message.expand);
                    hideProgressDialog();
                }
                break;
            case 1:
            case 2:
            case 4:
                hideProgressDialog();
                Toaster.toast(mContext.getString(R.string.net_server_error));
                break;
        }
    }

    private void onOperateSuc(DevilGameOperateMessage message) {
        switch (message.operate) {
            case 12: // 开始游戏
                // These flags are reset here so that the deplane, timeout and auto-fire state of a
                // previous game does not carry into the new one.
                currentPlayerStr = getPosition(message.mac);
                isSelfGame = true;
                isQuitDeplane = false;
                isTimeOverDeplane = false;
                isForceDeplane = false;
                isReceiveDeplaneMessage = false;
                autoFire = false;
                rechargeStartPosition = null;
                // The recorder id is the first field of expand; an empty expand leaves the
                // recorder id unchanged.
                if (!StringUtil.isEmpty(message.expand)) {
                    OSSUploadPicUtils.getInstance(mContext).setRecorderId(message.expand.split(Constans.BARRAGE_SPLITE_REGEX)[0], userIdStr, DEVIL_ROOM_TYPE);
                }
                operationLayout.setPlayViewState(true);
                operationLayout.resetNetTipCount();
                startFireTime(USER_FIRE_TIME);
                if (surfaceView != null) {
                    // During play the Zego stream is switched with the last flag false; settlement
                    // (operate 11) switches it back with true.
                    ZegoLiveUtils.changePlayL3(surfaceView, true, zgStreamId, false);
                }
                updateUserBalance();
                break;
            case 1: // 加炮弹
                operationLayout.onFireAddSuc();
                operationLayout.checkCompleteTask();
                updateUserBalance();
                break;
            case 7: // 开启自动开火
                autoFire = true;
                operationLayout.setAutoFireState();
                operationLayout.checkCompleteTask();
                updateUserBalance();
                break;
            case 8: // 关闭自动开火
                autoFire = false;
                operationLayout.setAutoFireState();
                break;
            case 11: // 结算
                // Settlement stops the fire countdown; the seat state itself is cleared only when
                // the 51 barrage notice reaches onSelfSettled.
                mHandler.removeMessages(MESSAGE_WHAT_FIRE_TIME);
                if (surfaceView != null) {
                    ZegoLiveUtils.changePlayL3(surfaceView, true, zgStreamId, true);
                }
                break;
        }
    }

    private void startFireTime(int seconds) {
        userFireTime = seconds;
        // Removing queued ticks first keeps a single countdown running. The immediate tick shows
        // the full value, so 60 leads to about 60 one-second ticks before the tick that shows 0
        // acts.
        mHandler.removeMessages(MESSAGE_WHAT_FIRE_TIME);
        mHandler.sendEmptyMessage(MESSAGE_WHAT_FIRE_TIME);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DevilBarrageEvent event) {
        DevilBarrageMessage message = event.barrageMessage;
        Log.v(TAG, "广播======" + message);
        // Barrages for other rooms are dropped. The seat comes from the message key, for example
        // "…-4" gives "4".
        if (this.roomId != message.roomId) {
            return;
        }
        String content = message.message;
        String position = getPosition(message.mac);
        // Type 19 animates a user entering and 20 shows chat. Type 50 fills another seat, the
        // kill-score type counts kills for this user, and type 51 is a settlement. Other types are
        // ignored.
        switch (message.type) {
            case 19:
                danmuLayout.onUserInRoomAnim(content);
                break;
            case 20:
                danmuLayout.chatBarrage(content);
                break;
            case 50:
                // Another player took a seat; the second field, when sent, is the portrait.
                if (!position.equals(currentPlayerStr) || !isSelfGame) {
                    // Example: content "a" followed by the separator and then "p.png" sets the
                    // portrait to "p.png". Content with one field, or empty content, leaves the
                    // portrait empty.
                    String portrait = "";
                    if (!StringUtil.isEmpty(content)) {
                        String[] split = content.split(Constans.BARRAGE_SPLITE_REGEX);
                        if (split.length > 1) {
                            portrait = split[1];
                        }
                    }
                    operationLayout.setPlayUserViewState(NumberUtils.getIntValue(position), portrait, true, 1);
                }
                break;
            case RoomNotifyResultEnum.NOTIFY_DEVIL_KILL_SCORE:
                // A kill (or a weapon won) at this user's seat; its type, the first field, counts
                // for the challenge tasks, and a running bounty shows its new counts.
                if (isSelfGame && position.equals(currentPlayerStr) && !StringUtil.isEmpty(content)) {
                    // Only the first field is parsed as the kill or weapon type; a non-number goes
                    // through NumberUtils.getIntValue.
                    operationLayout.getWeaponOrKillBoss(NumberUtils.getIntValue(content.split(Constans.BARRAGE_SPLITE_REGEX)[0]));
                    if (danmuLayout.hasRushOffer()) {
                        presenter.rushLevelDevInfo("", String.valueOf(DEVIL_ROOM_TYPE), String.valueOf(roomId), String.valueOf(roomAmount));
                    }
                }
                break;
            case 51:
                // The own settlement is handled only once per game. A notice for another seat, a
                // repeated notice, or any notice while no seat is known only clears that seat's
                // view.
                if (!StringUtil.isEmpty(currentPlayerStr) && position.equals(currentPlayerStr) && !isReceiveDeplaneMessage) {
                    onSelfSettled(content);
                } else {
                    operationLayout.setPlayUserViewState(NumberUtils.getIntValue(position), "", true, 0);
                }
                break;
        }
    }

    /**
     * This user's game was settled: the reward, if any, is shown and a user who pressed back
     * leaves the room.
     */
    private void onSelfSettled(String content) {
        // The flag is set first so a duplicate notice, which goes to the else branch in the
        // barrage handler, cannot settle twice.
        isReceiveDeplaneMessage = true;
        isSelfGame = false;
        autoFire = false;
        mHandler.removeMessages(MESSAGE_WHAT_FIRE_TIME);
        mHandler.removeMessages(MESSAGE_WHAT_DEPLANE_PRESS);
        operationLayout.setFireHoldTime(0);
        operationLayout.hideDeplanePressDlg();
        operationLayout.setPlayViewState(false);
        // The reward is the first field of the content, so "120" followed by the separator and
        // more fields gives 120. Empty content gives 0.
        int coins = 0;
        if (!StringUtil.isEmpty(content)) {
            coins = NumberUtils.getIntValue(content.split(Constans.BARRAGE_SPLITE_REGEX)[0]);
        }
        if (coins > 0) {
            // The third argument is false when back was pressed. Both the click and the dialog
            // callback leave the room only in that case.
            CountdownDlgUtils.showDevilDeplaneDlg(mContext, coins, !isQuitDeplane, new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    if (isQuitDeplane) {
                        exitRoom();
                    }
                }
            }, new CountdownDlgUtils.DialogCallback() {
                @Override
                public void callback(int type) {
                    if (ActivityUtils.checkNoFinish(mContext) && isQuitDeplane) {
                        exitRoom();
                    }
                }
            });
        } else if (isQuitDeplane) {
            exitRoom();
            return;
        }
        // The bounty is reloaded only while a rush offer is showing.
        if (danmuLayout.hasRushOffer()) {
            presenter.rushLevelDevInfo("", String.valueOf(DEVIL_ROOM_TYPE), String.valueOf(roomId), String.valueOf(roomAmount));
        }
        updateUserBalance();
        // This also dismisses any price-change dialog and reloads the room price and configs.
        gameOver();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemNoticeChangeEvent(SystemNoticeChangeEvent event) {
        operationLayout.changeSystemNotice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event) {
        updateUserBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRechargeEvent event) {
        showRechargeDlg(mContext.getString(R.string.charge_coin));
    }

    /**
     * Room settings; the callback gets what 1 when the room price changed.
     */
    public void getRoomInfo(Handler.Callback callback) {
        // The request is signed with the common auth parameters plus the roomId.
        TreeMap<String, String> map = ApiConfig.getCommParamAuthMap(mContext, "roomId", String.valueOf(roomId));
        HttpFactory.getHttpApi().devilRoomDetail(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String responseStr) {
                        // If the activity is finishing, the response is dropped and the callback
                        // is not called.
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        DevilRoomBean roomBean = CommonResponse.fromJson(responseStr, DevilRoomBean.class).getData();
                        Message message = Message.obtain();
                        if (roomBean != null) {
                            // Example: a stored price of 10 and a server price of 20 set
                            // roomAmount to 20 and what to 1. A server price of 0, or an equal
                            // price, leaves what at 0.
                            if (roomBean.amount > 0 && roomAmount != roomBean.amount) {
                                roomAmount = roomBean.amount;
                                message.what = 1;
                            }
                            // These lists are only replaced when the response has data, so a
                            // failed or empty reply keeps the previous configs.
                            autoFireConfigs = roomBean.autoFireConfigs;
                            arcadeConfigs = roomBean.arcadeConfigs;
                        }
                        if (callback != null) {
                            callback.handleMessage(message);
                        }
                    }

                    @Override
                    public void onFailed(String errorStr) {
                        // On failure the callback gets a blank message with what 0, which the
                        // caller treats as no price change.
                        if (callback != null) {
                            callback.handleMessage(Message.obtain());
                        }
                    }
                });
    }

    public void gameOver() {
        DialogUtils.dismissDialog(amountChangeDlg);
        // A null callback means only the price and the fire configs are refreshed.
        getRoomInfo(null);
    }

    public void updateUserBalance() {
        // The raw response arrives in msg.obj. It is ignored when the activity is finishing or
        // when there is no response.
        UserServerAPI.getUserSimpleInfo(mContext, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A valid response updates both the in-memory userAmount and the stored balance.
                if (mContext != null && !mContext.isFinishing() && msg.obj != null) {
                    UserBalanceBean userBean = CommonResponse.fromJson(msg.obj.toString(), UserBalanceBean.class).getData();
                    if (userBean != null) {
                        userAmount = NumberUtils.getIntValue(userBean.balance);
                        UserServerAPI.updateUserInfoBalanceSP(mContext, userBean);
                    }
                }
                return false;
            }
        });
    }

    public void onUserUploadPic() {
        // Pictures are uploaded only for Zego rooms with a stream id; WebRTC rooms upload nothing
        // here.
        if (surfaceView != null && !StringUtil.isEmpty(zgStreamId)) {
            OSSUploadPicUtils.getInstance(mContext).upLoadDevilImg(zgStreamId);
        }
    }

    // 充值相关
    public void showRechargeDlg(String title) {
        // Further calls are ignored while a request is running, so several low-balance results
        // open only one dialog.
        if (isRequestRecharge) {
            return;
        }
        showProgressDialog();
        isRequestRecharge = true;
        // The subscription is registered through addSubscribe, and the list is requested with
        // parameter 1.
        addSubscribe(HttpFactory.getHttpApi().rechargeMoneyList(RechargePresenter.getRechargeParams(1))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String responseStr) {
                        if (ActivityUtils.checkNoFinish(mContext)) {
                            hideProgressDialog();
                            // This response is parsed straight into RechargeTypeListEntity with
                            // Gson, not through CommonResponse.
                            RechargeTypeListEntity entity = new Gson().fromJson(responseStr, RechargeTypeListEntity.class);
                            rechargeDlg = DevilDialogUtils.showRechargeDlg(mContext, title, entity, DevilCastleMainAct.this);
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

    @Override
    public void rechargeSuccess(String orderId, String amount, String giftAmount, int transactionMethod, int passAmount) {
        // The recharge dialog is closed and the balance reloaded before anything else is decided.
        if (rechargeDlg != null && rechargeDlg.isShowing()) {
            rechargeDlg.dismiss();
        }
        updateUserBalance();
        // If a start failed for lack of coins and the user is not playing, the start is retried at
        // that seat instead of showing the success dialog. The saved seat is used only once.
        if (!StringUtil.isEmpty(rechargeStartPosition) && !isSelfGame) {
            operationLayout.onUserStartGame(rechargeStartPosition, true);
            rechargeStartPosition = null;
            return;
        }
        RechargeDlgUtils.showRechargeSucDlg(mContext, passAmount, -1, true, true, null);
    }

    @Override
    public void rechargeFail() {
    }

    @Override
    public void exchangeSuccess(int passAmount) {
        if (rechargeDlg != null && rechargeDlg.isShowing()) {
            rechargeDlg.dismiss();
        }
        Dialog dialog = RechargeDlgUtils.showRechargeSucDlg(mContext, passAmount, -1, false, true, null);
        // The balance is reloaded only after the user closes the success dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateUserBalance();
            }
        });
    }

    //-----------DevilContract.DevilView----------

    @Override
    public void onRushLevelDevInfo(DevOfferRewardBean data) {
        // The first call passes true and later calls pass false, until a failed task start resets
        // the flag.
        danmuLayout.onRushLevelDevInfo(data, isInitOfferReward);
        isInitOfferReward = false;
    }

    @Override
    public void onRushLevelDevStartTask(String error) {
        // A null error means the task started and nothing is reloaded. Any error resets the
        // initial flag and requests the bounty info again.
        if (error != null) {
            isInitOfferReward = true;
            presenter.rushLevelDevInfo("", String.valueOf(DEVIL_ROOM_TYPE), String.valueOf(roomId), String.valueOf(roomAmount));
        }
    }

    @Override
    public void videoQuality(String streamID, int quality) {
    }

    @Override
    public void onBackPressed() {
        // While playing, back settles the game first and leaves once the settlement is done.
        if (isSelfGame) {
            isQuitDeplane = true;
            operationLayout.onUserDeplane();
        } else {
            exitRoom();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the WebRTC player is paused here; the Zego stream keeps playing.
        if (mWebRtcPlayerLayout != null) {
            mWebRtcPlayerLayout.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebRTC player resumes only after the video has come up once.
        if (isVideoComplete && mWebRtcPlayerLayout != null) {
            mWebRtcPlayerLayout.onResume();
        }
    }

    public void exitRoom() {
        // The logout is sent before the player is torn down, and it is skipped with a toast if the
        // push client is down.
        inOrOutRoom(RoomOptionEnum.OPTION_LOGOUT.cmd);
        if (surfaceView != null) {
            ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(zgStreamId);
            surfaceView.getHolder().getSurface().release();
            // Clearing the field makes a late onLoginRoomCompletion return early, and keeps the
            // later Zego calls from running twice.
            surfaceView = null;
            ZegoLiveUtils.getZegoLiveRoom().logoutRoom();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The barrage layout is destroyed before super.onDestroy, and the other views after it.
        danmuLayout.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // All pending countdown and animation ticks are removed so none runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
        operationLayout.onDestroy();
        if (mWebRtcPlayerLayout != null) {
            mWebRtcPlayerLayout.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are handled only by the base class.
        if (requestCode == 121) {
            operationLayout.refreshGoCustomerTask();
        }
    }

    public static class MyHandler extends Handler {
        /**
         * The weak reference lets queued ticks skip a collected activity; ticks for a finishing
         * one are dropped as well.
         */
        private WeakReference<DevilCastleMainAct> mainActWeakReference;

        public MyHandler(DevilCastleMainAct activity) {
            mainActWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DevilCastleMainAct act = mainActWeakReference.get();
            if (act == null || act.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_WHAT_FIRE_TIME:
                    // One tick a second. Running out ends auto fire, or settles an idle player.
                    act.operationLayout.setFireHoldTime(act.userFireTime);
                    // Example: with 2 seconds left the ticks show 2, 1 and 0. At 0, auto fire is
                    // turned off if it is on; otherwise a playing user is settled for timeout.
                    // Either way no further tick is queued.
                    if (act.userFireTime > 0) {
                        act.userFireTime--;
                        act.mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_FIRE_TIME, 1000);
                    } else if (act.autoFire) {
                        act.autoFire = false;
                        act.operationLayout.setAutoFireState();
                    } else if (act.isSelfGame) {
                        act.operationLayout.onUserOverTimeDeplane();
                    }
                    break;
                case MESSAGE_WHAT_DEPLANE_PRESS:
                    act.operationLayout.setDeplanePressDlgTime(act.pressDeplaneTime);
                    // The deplane dialog counts down the same way and stops after showing 0,
                    // without any other action.
                    if (act.pressDeplaneTime > 0) {
                        act.pressDeplaneTime--;
                        act.mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_DEPLANE_PRESS, 1000);
                    }
                    break;
                case MESSAGE_WHAT_RUSH_ANIM:
                    // The rush animation is started with the fixed arguments 100 and null.
                    act.danmuLayout.startRushAnim(100, null);
                    break;
            }
        }
    }
}
