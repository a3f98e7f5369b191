/*
 * Drives the control panel of a coin-pushing machine room: it binds the inflated buttons and
 * labels, turns taps into machine commands sent through CoreOptionUtil, and shows balance, room
 * level and play state on the views. Nearly all room and user state lives on the host
 * GrabDollDetailActivity and is read and written through mContext, so this view works only inside
 * that activity. A game start sends a start command and arms a ten-second reply countdown on
 * CountDownHandler, which removeLoadingMsg ends. Auto push runs an Rx one-second timer that sends
 * coins in batches; the run can be paused, resumed or extended by rewards, and pushAutoCoinLog
 * reports what it spent. initView must run once after construction, before any other method
 * touches the views.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseReturnSubscriber;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse4List;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushAccessibilityUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCheckClickUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.PushCoinOptionEnum;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperationPushLayout extends FrameLayout {
    private final static String TAG = "OperationPushLayout";
    /**
     * Set by casting the constructor's context, so inflating this view in any host other than
     * GrabDollDetailActivity fails with a ClassCastException.
     */
    private GrabDollDetailActivity mContext;
    private View ll_push_start;
    private ImageView iv_push_start;
    private TextView tv_push_state,tv_push_amount;
    public View ll_push_opt;
    private TextView tv_wiper,tv_one,tv_ten,tv_one_amount,tv_ten_amount;
    private RollingTextView tv_push_opt_amount;
    private RollingTextView stv_coin_amount;
    private View mImgStvCoinAmount;
    private TextView stv_integral_amount;
    private View ll_charge,ll_fun_playing_tip,fl_auto_push;
    public View fl_charge,fl_push_one,fl_wiper,fl_push_ten;
    /**
     * Seconds left to wait for the start reply; startGame resets it to 10 and message 92 lowers it
     * by one each second.
     */
    private int startLoadingTime = 10;
    private CountDownHandler mCountDownHandler;
    private PushCheckClickUtils checkClickUtils;
    private View.OnTouchListener textOnTouchAnim;
    /**
     * Press-lock intervals in milliseconds, stored by setTimePush; the ten-coin button passes
     * multiFrequentlyMs to setPushCoinView, or 3000 when it is not positive.
     */
    private int onceFrequentlyMs,multiFrequentlyMs;
    /**
     * Coins sent by the one-coin and ten-coin buttons, parsed from the room remark in
     * videoComplete; both stay 0 until then.
     */
    private int mSingleCount,mMultiCount;

    private TextView stv_auto_push_coin,tv_auto_push_less;
    /**
     * Set when a repair stop (layoutType 1) interrupts a running auto push, so the auto push
     * dialog can be offered again when play resumes.
     */
    private boolean autoPushFixStop;
    private Subscription autoCoinSubs;
    /**
     * totalCount is the coin count of the current auto run, autoCoinCount the coins per batch, and
     * lessCount the coins still to send; pause, resume and reward refreshes restart from
     * lessCount.
     */
    private int totalCount,autoCoinCount,lessCount;
    public PushPrizePoolView prizePoolView;
    /**
     * 0 when the start button may be used and 2 when another player is playing, as set by
     * refreshBtnStartStatus.
     */
    public int playState = 0;
    private Dialog autoCoinDlg,funPlayingStartDlg,funRechargeDlg;
    /**
     * Stops showFunRechargeDlg from sending a second list request while one is in flight; onFinish
     * clears it.
     */
    private boolean hasFunRequest;
    /**
     * Milliseconds and coin cost of auto push, raised for each sent batch (1000 ms, and coins
     * times room amount) and reset only after pushAutoCoinLog gets a success reply.
     */
    private int pushAutoTime,pushAutoCost;

    public OperationPushLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = (GrabDollDetailActivity) context;
        // Moves the pressed button's content down 2dp while it is held and restores it on release
        // or cancel; returning false lets the click listener still receive the event.
        textOnTouchAnim = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(v != null){
                    int action = event.getAction();
                    switch (action){
                        case MotionEvent.ACTION_DOWN:
                            v.setPadding(0,DensityUtils.dp2px(2),0,0);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            v.setPadding(0,0,0,0);
                            break;
                    }
                }
                return false;
            }
        };
    }

    /**
     * Must be called once after construction; the click dispatcher, the handler and the prize pool
     * setup all depend on the views bound here.
     */
    public void initView(){
        LayoutInflater.from(mContext).inflate(R.layout.operation_push_layout,this);
        ll_push_start = findViewById(R.id.ll_push_start);
        iv_push_start = findViewById(R.id.iv_push_start);
        ll_charge = findViewById(R.id.ll_charge);
        tv_push_state = findViewById(R.id.tv_push_state);
        tv_push_amount = findViewById(R.id.tv_push_amount);
        stv_integral_amount = findViewById(R.id.stv_integral_amount);
        stv_coin_amount = findViewById(R.id.stv_coin_amount);
        mImgStvCoinAmount = findViewById(R.id.img_coin_amount);
        ll_push_opt = findViewById(R.id.ll_push_opt);
        fl_wiper = findViewById(R.id.fl_wiper);
        fl_push_one = findViewById(R.id.fl_push_one);
        fl_push_ten = findViewById(R.id.fl_push_ten);
        fl_charge = findViewById(R.id.fl_charge);
        tv_one_amount = findViewById(R.id.tv_one_amount);
        tv_ten_amount = findViewById(R.id.tv_ten_amount);
        tv_one = findViewById(R.id.tv_one);
        tv_ten = findViewById(R.id.tv_ten);
        tv_push_opt_amount = findViewById(R.id.tv_push_opt_amount);
        tv_wiper = findViewById(R.id.tv_wiper);
        fl_auto_push = findViewById(R.id.fl_auto_push);
        tv_auto_push_less = findViewById(R.id.tv_auto_push_less);
        stv_auto_push_coin = findViewById(R.id.stv_auto_push_coin);
        ll_fun_playing_tip = findViewById(R.id.ll_fun_playing_tip);

        // The rolling balance labels scroll their digits up over 500 ms whenever setUserAmount
        // asks for animation.
        stv_coin_amount.setAnimationDuration(500);
        stv_coin_amount.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
        stv_coin_amount.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        Typeface mTypeface = FontsUtils.getInstance(mContext).getTypefaceByType(0);
        stv_coin_amount.setTypeface(mTypeface);

        tv_push_opt_amount.setAnimationDuration(500);
        tv_push_opt_amount.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
        tv_push_opt_amount.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        tv_push_opt_amount.setTypeface(mTypeface);

        FontsUtils.getInstance(mContext).setTextViewTypeface(stv_integral_amount,0);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_push_amount,2);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_one_amount,2);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_ten_amount,2);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_one,1);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_ten,1);
        ViewHelper.setTextBold(tv_push_state,true);

        // Every clickable view shares one OnSingleClickListener, which dispatches by id; the four
        // push buttons also get the press-shift touch listener.
        checkClickUtils = new PushCheckClickUtils();
        mCountDownHandler = new CountDownHandler();
        iv_push_start.setOnClickListener(singleClickListener);
        ll_charge.setOnClickListener(singleClickListener);
        fl_wiper.setOnClickListener(singleClickListener);
        fl_push_one.setOnClickListener(singleClickListener);
        fl_push_ten.setOnClickListener(singleClickListener);
        fl_charge.setOnClickListener(singleClickListener);
        stv_integral_amount.setOnClickListener(singleClickListener);
        fl_auto_push.setOnClickListener(singleClickListener);

        fl_wiper.setOnTouchListener(textOnTouchAnim);
        fl_push_one.setOnTouchListener(textOnTouchAnim);
        fl_push_ten.setOnTouchListener(textOnTouchAnim);
        fl_charge.setOnTouchListener(textOnTouchAnim);
        // The panel stays hidden until videoComplete makes it visible.
        setVisibility(View.GONE);

        // Runs after all views are bound, because it restyles them and may add the prize pool
        // view.
        setLevelRoomView();
    }

    /**
     * One dispatcher serves every button; each branch checks its own preconditions before it sends
     * anything to the machine.
     */
    OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_push_start) {
                if (!mContext.canSharePlay) return;
                BuriedPointUtils.dozer_start();
                // A charter blocks the start when bossCharterTime is positive and pushLimitUserId
                // differs from the current user's id.
                if(mContext.bossCharterTime > 0 && (mContext.pushLimitUserId != NumberUtils.getLongValue(UserUtils.getUserId(mContext)))){
                    Toaster.toast(mContext.getString(R.string.push_charter_play_tip));
                }else {
                    if (playState == 2) {
                        Toaster.toast(mContext.getString(R.string.grab_play_tip_other_playing_click));
                    } else {
                        if (checkPlayState()) {
                            // A player who is not in fun play but has fun time still to come must
                            // first confirm fun play, and that dialog starts the game directly.
                            if(!mContext.isFunPlaying && mContext.funPlayingTimeNext > 0){
                                showFunPlayingStartDlg();
                            }else{
                                UMStatisticsHelper.onEvent(mContext, "push_start");
                                // Refreshes the room details first. Message what 1 means the room
                                // amount changed, so the player must confirm the new amount before
                                // startPlay runs; any other result starts at once.
                                mContext.roomDetail(mContext, String.valueOf(mContext.mRoomId), mContext.mRoomType, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        if(msg.what == 1) {
                                            mContext.amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mContext.mRoomAmount, false,new DialogUtils.DialogNoticeCallbackWithView() {
                                                @Override
                                                public void positive(Dialog dialog, View v) {
                                                    startPlay();
                                                }

                                                @Override
                                                public void negative(Dialog dialog, View v) {
                                                }
                                            });
                                        }else{
                                            startPlay();
                                        }
                                        return false;
                                    }
                                });
                            }
                        }
                    }
                }
            }else if(viewId == R.id.ll_charge || viewId == R.id.fl_charge){
                // During fun play the charge button opens the fun recharge offers, unless the
                // machine is under repair.
                if(mContext.isFunPlaying){
                    if(mContext.inFix()){
                        Toaster.toast(R.string.push_fix_in_fix_fun_playing_tip);
                    }else {
                        showFunRechargeDlg();
                    }
                }else {
                    if(mContext.checkShowPushTaskGetInAdvanceDialog()) return;
                    // Sets the recharge origin to 10 and records source state 21 around opening
                    // the room recharge dialog; the bonus points label opens the same dialog with
                    // its last flag set to true.
                    PayParamsBean.rechargeSource = 10;
                    mContext.showRoomRechargeDlg(false,mContext.getString(R.string.room_recharge_exchange),"recharge_sourcePage_dozerbalance",false);
                    RechargeSourceBean.getInstance().onStateStart(21);
                }
            }else if(viewId == R.id.stv_integral_amount){
                if(mContext.checkShowPushTaskGetInAdvanceDialog()) return;
                mContext.showRoomRechargeDlg(false,mContext.getString(R.string.room_recharge_exchange),"recharge_sourcePage_dozerbalance",true);
                RechargeSourceBean.getInstance().onStateStart(21);
            }else if(viewId == R.id.fl_wiper){
                clickWiper();
            }else if(viewId == R.id.fl_push_one){
                // Both coin buttons do nothing while the machine is under repair, while pushes are
                // locked for being too frequent, or once a leave command has gone out.
                if(checkMachineClick() || checkInFix()) return;
                if(mContext.isPushCoinOften || mContext.hasSendDeplaneMsg) return;
                BuriedPointUtils.dozer_one();
                UMStatisticsHelper.onEvent(mContext, "pushcoins_one");
                sendPushOpt(PushCoinOptionEnum.OPTION_ADD_COIN.cmd, mSingleCount, "");
            }else if(viewId == R.id.fl_push_ten){
                if(checkMachineClick() || checkInFix()) return;
                if(mContext.isPushCoinOften || mContext.hasSendDeplaneMsg) return;
                BuriedPointUtils.dozer_ten();
                UMStatisticsHelper.onEvent(mContext, "pushcoins_ten");
                sendPushOpt(PushCoinOptionEnum.OPTION_ADD_COIN.cmd, mMultiCount, "");
                // Locks the push buttons for multiFrequentlyMs, or for 3000 ms when no interval
                // was set.
                mContext.setPushCoinView(multiFrequentlyMs > 0 ? multiFrequentlyMs : 3000);
            }else if(viewId == R.id.fl_auto_push){
                // Tapping the auto push area while a run is active stops it. isAutoCoin is cleared
                // first so that setAutoPushCount(0,0) restores the buttons and cancels the timer;
                // the dialog then reopens and the spend so far is logged.
                if(mContext.isAutoCoin){
                    mContext.isAutoCoin = false;
                    setAutoPushCount(0,0);
                    showAutoPushDlg();
                    pushAutoCoinLog();
                }
            }
        }
    };

    /**
     * Handles two delayed messages: 92 ticks the start-reply countdown and 94 ends the loading
     * delay set by startPlay. Both are ignored once the activity is finishing.
     */
    @SuppressLint("HandlerLeak")
    private class CountDownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if(ActivityUtils.checkNoFinish(mContext)){
                switch (msg.what) {
                    case 92: {
                        // counts down the wait for the game start reply
                        startLoadingTime--;
                        // After ten ticks with no reply the wait gives up with a server error,
                        // unless removeLoadingMsg has cancelled the ticks first.
                        if (startLoadingTime == 0) {
                            mContext.hideProgressDialog();
                            removeLoadingMsg();
                            Toaster.toast(R.string.net_server_error);
                        } else {
                            sendCountDownMsg(this, 92, 1000);
                        }
                        break;
                    }
                    // Posted by startPlay after its random delay; it hides the loading dialog and
                    // sends the real start.
                    case 94:
                        mContext.hideProgressDialog();
                        startGame();
                        break;
                }
            }
        }
    }

    private void showAutoPushDlg(){
        // The dialog shows the fun coins during fun play and the stored balance otherwise, along
        // with the room cost and the seconds left.
        int autoCoin = mContext.isFunPlaying ? mContext.funPlayingCoin : UserUtils.getUserAmount(mContext);
        autoCoinDlg = PushCoinDlgUtils.showAutoCoinDlg(mContext, mContext.mRoomAmount, autoCoin, mContext.mCountDown,new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {
                // Auto push cannot start while a reward runs outside fun play, after a leave
                // command, or without a live machine connection.
                if(mContext.isPushRewarding && !mContext.isFunPlaying){
                    Toaster.toast(R.string.push_auto_reward_tip);
                }else {
                    if(mContext.hasSendDeplaneMsg) return;
                    if (!CoreOptionUtil.getInstance(mContext).isClientEnable()) {
                        Toaster.toast(mContext.getString(R.string.net_server_broken));
                    } else {
                        // The chosen option arrives in the clicked view's tag as "total,perBatch";
                        // for example, "30,10" starts an auto run of 30 coins in batches of 10.
                        if (view != null && view.getTag() != null) {
                            String s = view.getTag().toString();
                            if(!TextUtils.isEmpty(s)) {
                                String [] ss = s.split(",");
                                int totalCount = NumberUtils.getIntValue(ss[0]);
                                int autoCount = NumberUtils.getIntValue(ss[1]);
                                mContext.isAutoCoin = true;
                                setAutoPushCount(totalCount, autoCount);
                            }
                        }
                    }
                }
            }

            @Override
            public void negative(Dialog dialog, View view) {

            }
        });
    }

    /**
     * Shows the repair toast and returns true while the machine is under repair, so the coin
     * buttons return early.
     */
    private boolean checkInFix(){
        if(mContext.inFix()){
            Toaster.toast(R.string.push_fix_in_fix_push_toast);
            return true;
        }
        return false;
    }

    /**
     * Checks, in this order, a stored ban flag, a room-missing message, a pending goods-offline
     * notice and repair; the first one that matches shows its toast and blocks the start.
     */
    private boolean checkPlayState(){
        if (SPUtil.getInt(mContext, "SP_USER_CANT_PLAY") == 1) {
            Toaster.toast(R.string.server_user_forbidden);
            return false;
        }else if(!StringUtil.isEmpty(mContext.isRoomNotExitStr)){
            Toaster.toast(mContext.isRoomNotExitStr);
            return false;
        }else if(GrabDollDetailActivity.shouldToastRoomChange) {
            // The goods-offline notice is a static one-shot flag, cleared here so that the next
            // tap can pass.
            GrabDollDetailActivity.shouldToastRoomChange = false;
            Toaster.toast(R.string.doll_mpush_goods_offline);
            return false;
        }else if(mContext.inFix()){
            Toaster.toast(R.string.push_fix_in_fix_toast);
            return false;
        }else{
            return true;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public void startPlay() {
        // With isLongLoading set, the loading dialog shows and message 94 starts the game after
        // NumberUtils.getRandomNumber(5, 10) seconds; otherwise the game starts at once.
        if (mContext.isLongLoading) {
            mContext.showProgressDialog(false);
            sendCountDownMsg(mCountDownHandler, 94, NumberUtils.getRandomNumber(5, 10) * 1000L);
        } else {
            startGame();
        }
    }

    private void startGame(){
        // A new session id built from the current time goes with this command and with every later
        // command of the game.
        mContext.mSessionID = DateUtils.dateTimeLong2Int(System.currentTimeMillis());
        String shareInfo = "";
        // Share info is added only when shareType is 1: the room amount and the level, each
        // followed by the separator.
        if(mContext.shareType == 1){
            shareInfo = mContext.mRoomAmount + Constans.BARRAGE_SPLITE_REGEX + mContext.roomLevel + Constans.BARRAGE_SPLITE_REGEX;
        }
        String jsonStr;
        // The payload starts with the first experience card id in a try room (roomTypeTry 2), or
        // "0" otherwise. For example, no card, shareType 1, amount 20 and level 2 give "0",
        // separator, "20", separator, "2", separator.
        if(mContext.roomTypeTry == 2 && !StringUtil.isEmpty(mContext.experienceCardIds)){
            String[] split = mContext.experienceCardIds.split(",");
            jsonStr = split[0] + Constans.BARRAGE_SPLITE_REGEX + shareInfo;
        }else{
            jsonStr = "0" + Constans.BARRAGE_SPLITE_REGEX + shareInfo;
        }
        sendPushOpt(PushCoinOptionEnum.OPTION_GAME_START.cmd, 0, jsonStr);
        // Resets the reply wait to ten seconds and starts the ticks; message 92 counts them down.
        startLoadingTime = 10;
        mContext.showProgressDialog(false);
        sendCountDownMsg(mCountDownHandler,92,1000);

        PushAccessibilityUtils.pushDisputeSign();
    }

    /**
     * Sends the leave command through pushCoinOptionMachine with coin 0 and an empty payload, or
     * shows the broken-connection toast when the client is down.
     */
    public void sendPushDeplaneMsg(){
        if(CoreOptionUtil.getInstance(mContext).isClientEnable()){
            CoreOptionUtil.getInstance(mContext).pushCoinOptionMachine(PushCoinOptionEnum.OPTION_DEPLANE.cmd,mContext.mRoomId,NumberUtils.getLongValue(mContext.mMac),mContext.mGameId,(byte) 0,0,"",0,mContext.mSessionID);
        }else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    /**
     * Called when the room video is ready. It shows the panel and reads the coin counts from
     * mRemark as "single,multi", for example "1,10".
     */
    public void videoComplete() {
        setVisibility(View.VISIBLE);
        try {
            String [] remarks = mContext.mRemark.split(",");
            mSingleCount = Integer.valueOf(remarks[0]);
            mMultiCount = Integer.valueOf(remarks[1]);
        }catch (Exception e){
            e.printStackTrace();
        }
        tv_one.setText(mContext.getString(R.string.room_push_count_input,mSingleCount));
        tv_ten.setText(mContext.getString(R.string.room_push_count_input,mMultiCount));
        updateAmount();

        // jumpTip announces the room level reached. The level is named by roomLevel 1 to 3, with
        // the new-room name for any other value, and the text includes ten times the room amount.
        if(mContext.jumpTip){
            String levelName = mContext.getString(R.string.push_level_room_tip_new_name);
            if(mContext.roomLevel == 1){
                levelName = mContext.getString(R.string.push_level_room_tip_primary_name);
            }else if(mContext.roomLevel == 2){
                levelName = mContext.getString(R.string.push_level_room_tip_mid_name);
            }else if(mContext.roomLevel == 3){
                levelName = mContext.getString(R.string.push_level_room_tip_high_name);
            }
            Toaster.toast(mContext.getString(R.string.push_level_room_jump_tip,levelName,10*mContext.mRoomAmount));
        }
    }

    public void updateAmount(){
        // Each label shows its cost as count times room amount: with counts 1 and 10 and amount 5
        // they read 5 and 50, and the start label shows one room amount.
        tv_one_amount.setText(mContext.getString(R.string.room_push_coin_input,mSingleCount*mContext.mRoomAmount));
        tv_ten_amount.setText(mContext.getString(R.string.room_push_coin_input,mMultiCount*mContext.mRoomAmount));
        tv_push_amount.setText(mContext.getString(R.string.room_push_coin_count_input,mContext.mRoomAmount));
    }

    /**
     * Picks one of three looks: watch-only when sharing play is off; disabled when another user
     * holds a charter or the machine is busy; enabled, with a style that depends on level,
     * otherwise.
     */
    public void refreshBtnStartStatus(boolean isCanPlay){
        if(!mContext.canSharePlay){
            ((ViewGroup.MarginLayoutParams)tv_push_state.getLayoutParams()).topMargin = DensityUtils.dp2px(13);
            tv_push_amount.setVisibility(View.GONE);
            if(mContext.pushData != null && !TextUtils.isEmpty(mContext.pushData.busyContent)){
                tv_push_state.setText(mContext.pushData.busyContent);
            }else {
                tv_push_state.setText(R.string.push_room_only_look);
            }
            iv_push_start.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.push_start_bg_un));
            tv_push_state.setTextColor(Color.parseColor("#8C79CE"));
            tv_push_amount.setTextColor(Color.parseColor("#8C79CE"));
        }else {
            // playState changes only while sharing play is on; the start click and the fun offer
            // tap read it to refuse while someone else plays.
            playState = isCanPlay ? 0 : 2;
            if((mContext.bossCharterTime > 0 && (mContext.pushLimitUserId != NumberUtils.getLongValue(UserUtils.getUserId(mContext)))) || !isCanPlay){
                iv_push_start.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.push_start_bg_un));
                tv_push_state.setText(mContext.bossCharterTime > 0 ? R.string.push_charter_play_btn : R.string.room_other_play);
                tv_push_state.setTextColor(Color.parseColor("#8C79CE"));
                tv_push_amount.setTextColor(Color.parseColor("#8C79CE"));
            }else {
                if(mContext.roomLevel >= 2) {
                    iv_push_start.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_push_start_mid));
                    tv_push_state.setTextColor(Color.parseColor("#5D608B"));
                    tv_push_amount.setTextColor(Color.parseColor("#5D608B"));
                }else {
                    iv_push_start.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_push_start));
                    tv_push_state.setTextColor(Color.parseColor("#712A10"));
                    tv_push_amount.setTextColor(Color.parseColor("#712A10"));
                }
                tv_push_state.setText(R.string.room_push_start);
            }
        }
    }

    /**
     * Sends game start and add-coin commands alike through pushCoinStartGame, with the room,
     * machine, game and session ids; coin is the count to add and str is the payload.
     */
    public void sendPushOpt(byte cmd, int coin, String str){
        if(CoreOptionUtil.getInstance(mContext).isClientEnable()){
            CoreOptionUtil.getInstance(mContext).pushCoinStartGame(cmd,mContext.mRoomId,NumberUtils.getLongValue(mContext.mMac),mContext.mGameId,(byte) 0,0,str,coin,mContext.mSessionID);
        }else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    public void setTimePush(int onceCount,int multiCount){
        onceFrequentlyMs = onceCount;
        multiFrequentlyMs = multiCount;
    }

    /**
     * Starts, restarts or ends auto push. When the total and the batch are both positive and
     * isAutoCoin is set, it cancels any running timer and schedules ceil(total / batch) sends one
     * second apart. Any other input only restores the manual buttons, and only when isAutoCoin is
     * already false.
     */
    public void setAutoPushCount(int countTotal,int countOnce){
        autoCoinCount = countOnce;
        if(countTotal > 0 && mContext.isAutoCoin && countOnce > 0){
            if(autoCoinSubs != null){
                autoCoinSubs.unsubscribe();
            }
            totalCount = countTotal;
            // The run splits into full batches, plus one partial batch when there is a remainder;
            // 25 coins in batches of 10 give 2 full batches and 5 left over.
            int startMsCount = totalCount / autoCoinCount;
            int leftCount = totalCount % autoCoinCount;
            Log.v(TAG,"setAutoPushCount===="+totalCount+"===="+autoCoinCount+"====="+startMsCount+"==="+leftCount);
            fl_push_one.setVisibility(View.INVISIBLE);
            fl_push_ten.setVisibility(View.INVISIBLE);
            fl_auto_push.setVisibility(View.VISIBLE);
            stv_auto_push_coin.setVisibility(View.VISIBLE);
            stv_auto_push_coin.setText(mContext.getString(R.string.room_push_coin_count_input,mContext.mRoomAmount));

            // min is 1 when a partial batch exists, so the timer emits startMsCount + min ticks;
            // 25 in batches of 10 gives 3 ticks.
            int min = Math.min(1,leftCount);
            int initialDelay = 0;
            // When the run has exactly one send in total, for example 10 by 10 or 5 by 10, the
            // first tick is delayed by one second.
            if(startMsCount + min == 1){
                initialDelay = 1;
            }
            // a single batch is sent right away, the timer then only waits for its end
            if(initialDelay > 0 && !mContext.hasSendDeplaneMsg){
                tv_auto_push_less.setText(mContext.getString(R.string.push_auto_playing_less,totalCount));
                lessCount = 0;
                // That single batch is the remainder if there is one, or else a full batch, and
                // lessCount drops to 0 at once.
                sendPushOpt(PushCoinOptionEnum.OPTION_ADD_COIN.cmd, leftCount <= 0 ? autoCoinCount : leftCount,"");
                pushAutoCost += (leftCount <= 0 ? autoCoinCount : leftCount) * mContext.mRoomAmount;
                pushAutoTime += 1000;
            }
            // Ticks are produced on the io scheduler and handled on the main thread. take limits
            // their number, and completion fires only after every tick has run, never after
            // unsubscribe, so pausing keeps isAutoCoin set.
            autoCoinSubs = Observable.interval(initialDelay, 1, TimeUnit.SECONDS).take(startMsCount + min)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            mContext.isAutoCoin = false;
                            fl_push_one.setVisibility(View.VISIBLE);
                            fl_push_ten.setVisibility(View.VISIBLE);
                            fl_auto_push.setVisibility(View.GONE);
                            stv_auto_push_coin.setVisibility(View.GONE);
                            pushAutoCoinLog();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            Log.v(TAG,"setAutoPushCount==onNext=="+aLong + "===="+lessCount+"==="+(startMsCount+1));
                            // A tick sends only while the activity is alive, this user is playing,
                            // no leave was sent, the batch size is positive, the run has more than
                            // one send and the client is connected; skipped ticks still count
                            // toward take.
                            if(ActivityUtils.checkNoFinish(mContext) && GrabDollDetailActivity.isSelfGaming && !mContext.hasSendDeplaneMsg && autoCoinCount > 0 && startMsCount + min > 1 && CoreOptionUtil.getInstance(mContext).isClientEnable()){
                                // The last tick of a run with a remainder sends that remainder.
                                // For 25 by 10, ticks 0 and 1 send 10 each (lessCount 15, then 5),
                                // and tick 2 sends 5 and sets lessCount to 0.
                                if(aLong.intValue() + 1 == startMsCount+1 && leftCount > 0){
                                    lessCount = 0;
                                    sendPushOpt(PushCoinOptionEnum.OPTION_ADD_COIN.cmd, leftCount, "");
                                    pushAutoCost += leftCount * mContext.mRoomAmount;
                                }else {
                                    sendPushOpt(PushCoinOptionEnum.OPTION_ADD_COIN.cmd, autoCoinCount, "");
                                    lessCount = totalCount - (aLong.intValue() + 1) * autoCoinCount;
                                    tv_auto_push_less.setText(mContext.getString(R.string.push_auto_playing_less, lessCount));
                                    pushAutoCost += autoCoinCount * mContext.mRoomAmount;
                                }
                                // Each sent batch adds one second to the logged auto push time.
                                pushAutoTime += 1000;
                            }
                        }
                    });
        }else {
            // When isAutoCoin is still set, for example with a zero total, nothing changes here
            // and any running timer keeps going.
            if(!mContext.isAutoCoin) {
                fl_push_one.setVisibility(View.VISIBLE);
                fl_push_ten.setVisibility(View.VISIBLE);
                fl_auto_push.setVisibility(View.GONE);
                stv_auto_push_coin.setVisibility(View.GONE);
                if(autoCoinSubs != null){
                    autoCoinSubs.unsubscribe();
                }
            }
        }
    }

    /**
     * layoutType 1 handles repair stops: stopping ends auto push and records it in
     * autoPushFixStop, and the next playing state offers the dialog again to the user who is
     * playing. Any other layoutType pauses or resumes a running auto push outside repair,
     * restarting from lessCount.
     */
    public void setAutoPushState(boolean isPlaying,int layoutType){
        Log.v(TAG,"setAutoPushState====="+isPlaying+"===="+layoutType+"==="+mContext.isAutoCoin);
        if(layoutType == 1){
            if(isPlaying && autoPushFixStop){
                autoPushFixStop = false;
                mContext.isAutoCoin = false;
                if(GrabDollDetailActivity.isSelfGaming){
                    showAutoPushDlg();
                }
            }else if(!isPlaying){
                if(mContext.isAutoCoin){
                    autoPushFixStop = true;
                }
                mContext.isAutoCoin = false;
                setAutoPushCount(0,0);
            }
        } else {
            if(mContext.isAutoCoin && !mContext.isPushFix){
                if(isPlaying){
                    // Resumes with the coins not yet sent; for example, 15 left of 25 restarts as
                    // 15 by 10. Unsubscribing below leaves isAutoCoin set, which is what lets this
                    // resume happen.
                    setAutoPushCount(lessCount,autoCoinCount);
                }else {
                    if(autoCoinSubs != null){
                        autoCoinSubs.unsubscribe();
                    }
                }
            }
        }
    }

    public void refreshAutoPush(int rewardAmount){
        if(mContext.isFunPlaying) {
            // Only fun play extends auto push by rewards. Reward coins are the reward amount
            // divided by the room amount with integer division; for example, 50 with amount 20
            // gives 2.
            int rewardCoin = rewardAmount/mContext.mRoomAmount;
            Log.v(TAG,"refreshAutoPush===="+rewardCoin+"====="+mContext.isPushRewarding+"==="+lessCount);
            if(mContext.isAutoCoin && autoCoinCount > 0 && rewardCoin > 0){
                if(mContext.isPushRewarding && (autoCoinSubs == null || autoCoinSubs.isUnsubscribed())){
                        // While a reward has paused the timer, only the counter and label grow.
                        // The reward's end restarts the timer with them.
                        lessCount += rewardCoin;
                        tv_auto_push_less.setText(mContext.getString(R.string.push_auto_playing_less, lessCount));
                }else {
                    // Outside a reward, or while the timer runs through one in fun play, the
                    // timer restarts with the remaining coins plus the reward coins, for example 5
                    // left plus 2 gives 7.
                    setAutoPushCount(lessCount + rewardCoin ,autoCoinCount);
                }
            }
        }
    }

    /**
     * A non-admin's tap is passed to PushCheckClickUtils. The result is false on every path, so
     * the callers' early return rests on checkInFix alone.
     */
    private boolean checkMachineClick(){
        if(UserUtils.isAdmin(mContext)) return false;
        if(checkClickUtils != null){
            checkClickUtils.checkPushCoinClick();
        }
        return false;
    }

    /**
     * Swaps the start panel for the push controls and starts the prize pool view in rooms that
     * have one.
     */
    public void startPlayingStatus(int isStartAction){
        ll_push_opt.setVisibility(View.VISIBLE);
        ll_push_start.setVisibility(View.GONE);
        if(prizePoolView != null){
            prizePoolView.startGame();
        }
    }

    public void gameStart(){
        // Outside try rooms and fun play, one room amount is taken from the locally stored balance
        // and the labels refresh; for example, 100 with amount 20 becomes 80.
        if(mContext.roomTypeTry != 2 && !mContext.isFunPlaying){
            UserUtils.setUserAmount(mContext,UserUtils.getUserAmount(mContext) - mContext.mRoomAmount);
            setUserAmount();
        }
        // In fun play a tip shows for three seconds and is hidden only if the activity is still
        // alive.
        if(mContext.isFunPlaying){
            ll_fun_playing_tip.setVisibility(View.VISIBLE);
            ll_fun_playing_tip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(ActivityUtils.checkNoFinish(mContext)) {
                        ll_fun_playing_tip.setVisibility(View.GONE);
                    }
                }
            },3000);
        }
    }

    /**
     * Ends the start-reply countdown so no timeout toast appears; a queued message 94 is left in
     * place.
     */
    public void removeLoadingMsg() {
        mCountDownHandler.removeMessages(92);
    }

    /**
     * Link reward effects play only in rooms of level 2 or higher, where setLevelRoomView created
     * the prize pool view.
     */
    public void startLinkReward(String luckName,boolean isLink){
        if(mContext.roomLevel >= 2 && prizePoolView != null){
            if(isLink){
                prizePoolView.startLinkReward(luckName);
            }else {
                prizePoolView.endLinkReward(luckName);
            }
        }
    }

    /**
     * Takes a pooled Message with only what set and delivers it after delay milliseconds.
     */
    private void sendCountDownMsg(Handler mHandler, int msgId, long delay) {
        Message msg = Message.obtain();
        msg.what = msgId;
        mHandler.sendMessageDelayed(msg, delay);
    }

    public boolean noEnoughCoinToPush(){
        return noEnoughCoinToPush(false);
    }

    /**
     * Returns true when the stored balance cannot pay one press of the chosen button; for example,
     * a balance of 40 against 10 coins at 5 each needs 50, so the result is true.
     */
    public boolean noEnoughCoinToPush(boolean checkMulti){
        int amount = UserUtils.getUserAmount(mContext);
        if(checkMulti){
            return amount < mMultiCount * mContext.mRoomAmount;
        }else {
            return amount < mSingleCount * mContext.mRoomAmount;
        }
    }

    public void setUserAmount(){
        setUserAmount(false,false);
    }

    /**
     * Fun play shows the fun coins without animation. Otherwise the advance-task guide shows when
     * the balance cannot pay a press, checking the ten-coin button when asked or when the activity
     * requires it, and the balance and bonus points labels update.
     */
    public void setUserAmount(boolean hasAmountChangeAnim,boolean checkMulti){
        if(mContext.isFunPlaying){
            stv_coin_amount.setText(CoinUtils.getMaxShowCoin(mContext.funPlayingCoin),false);
            tv_push_opt_amount.setText(CoinUtils.getMaxShowCoin(mContext.funPlayingCoin),false);
        }else {
            int userCoin = UserUtils.getUserAmount(mContext);
            if(noEnoughCoinToPush(checkMulti || mContext.checkMultiCount())){
                mContext.checkShowPushTaskGetInAdvanceGuide();
            }else {
                mContext.checkHideTaskGetInAdvanceGuide();
            }
            stv_coin_amount.setText(CoinUtils.getMaxShowCoin(userCoin), hasAmountChangeAnim);
            tv_push_opt_amount.setText(CoinUtils.getMaxShowCoin(userCoin), hasAmountChangeAnim);
            stv_integral_amount.setText(CoinUtils.getMaxShowCoinStr(UserUtils.getUserBounsPoint(mContext)));
        }
    }

    /**
     * While pushes are locked for being too frequent, both coin buttons get the disabled
     * background that matches the room's level style.
     */
    public void setPushCoinOftenView(boolean isOften) {
        if(mContext.roomLevel >= 2) {
            fl_push_one.setBackgroundResource(isOften ? R.drawable.push_coin_mid_bg_un : R.drawable.selector_push_coin_mid);
            fl_push_ten.setBackgroundResource(isOften ? R.drawable.push_coin_mid_bg_un : R.drawable.selector_push_coin_mid);
        }else {
            fl_push_one.setBackgroundResource(isOften ? R.drawable.push_coin_bg_un : R.drawable.selector_push_coin);
            fl_push_ten.setBackgroundResource(isOften ? R.drawable.push_coin_bg_un : R.drawable.selector_push_coin);
        }
    }

    /**
     * Rooms of level 2 and above get a prize pool view, added last so that it draws above the
     * inflated layout, along with the mid-level drawables and text color.
     */
    private void setLevelRoomView(){
        if(mContext.roomLevel >= 2){
            prizePoolView = new PushPrizePoolView(mContext,null);
            addView(prizePoolView);

            iv_push_start.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.selector_push_start_mid));
            fl_push_one.setBackgroundResource(R.drawable.selector_push_coin_mid);
            fl_push_ten.setBackgroundResource(R.drawable.selector_push_coin_mid);
            fl_wiper.setBackgroundResource(R.drawable.selector_push_wiper_mid);
            fl_charge.setBackgroundResource(R.drawable.selector_push_wiper_mid);
            int color = Color.parseColor("#5D608B");
            tv_push_state.setTextColor(color);
            tv_push_amount.setTextColor(color);
            tv_one.setTextColor(color);
            tv_ten.setTextColor(color);
            tv_one_amount.setTextColor(color);
            tv_ten_amount.setTextColor(color);
            tv_push_opt_amount.setTextColor(color);
            tv_wiper.setTextColor(color);
        }
    }

    /**
     * Resets to the start panel: clears the auto push and challenge flags, cancels the auto timer,
     * closes any of the three dialogs that is showing, and reports the auto push spend.
     */
    public void gameOver(){
        mContext.isAutoCoin = false;
        mContext.isPushChallenge = false;
        ll_push_start.setVisibility(View.VISIBLE);
        ll_push_opt.setVisibility(View.GONE);
        fl_auto_push.setVisibility(View.GONE);
        fl_push_one.setVisibility(View.VISIBLE);
        fl_push_ten.setVisibility(View.VISIBLE);
        stv_auto_push_coin.setVisibility(View.GONE);
        if(prizePoolView != null){
            prizePoolView.gameOver();
        }

        if(autoCoinSubs != null){
            autoCoinSubs.unsubscribe();
        }
        if(autoCoinDlg != null && autoCoinDlg.isShowing()){
            autoCoinDlg.dismiss();
        }
        if(funPlayingStartDlg != null && funPlayingStartDlg.isShowing()){
            funPlayingStartDlg.dismiss();
        }
        if(funRechargeDlg != null && funRechargeDlg.isShowing()){
            funRechargeDlg.dismiss();
        }
        pushAutoCoinLog();
    }

    /**
     * Called with the seconds left. At exactly 10, outside fun play, with more than 10 seconds
     * left on the prize pool, a dialog offers one more single push. Every call also updates the
     * timers of the open dialogs.
     */
    public void setTimeCount(int count) {
        if(prizePoolView != null && !mContext.isFunPlaying && count == 10 && prizePoolView.timeLess > 10){
            CountdownDlgUtils.showPushPoolTimeLessDlg(mContext, new ComDlgCallBack() {
                @Override
                public void onDialogBtnBack(Dialog dialog, View view, int which) {
                    // which 1 is the accept choice; the push is still refused while pushes are
                    // locked for being too frequent or after a leave command.
                    if(which == 1 && !mContext.isPushCoinOften && !mContext.hasSendDeplaneMsg){
                        sendPushOpt(PushCoinOptionEnum.OPTION_ADD_COIN.cmd, mSingleCount, "");
                    }
                }
            });
        }
        DialogUtils.updateDlgTime(autoCoinDlg,count);
        DialogUtils.updateDlgTime(funPlayingStartDlg,count);
        setFunRechargeTimeDlg(count);
    }

    public void setPushFix(boolean isOnFix){
        if(prizePoolView != null){
            prizePoolView.setPushFix(isOnFix);
        }
    }

    public void startInRoomState(String userId,boolean clearAll){
        if(prizePoolView != null){
            prizePoolView.startInRoomState(userId,clearAll);
        }
    }

    /**
     * Logs the wipe and sends the wiper command with coin 0 and an empty payload.
     */
    public void clickWiper() {
        BuriedPointUtils.dozer_wipe();
        CoreOptionUtil.getInstance(mContext).pushCoinOptionMachine(PushCoinOptionEnum.OPTION_WIPER.cmd, mContext.mRoomId, NumberUtils.getLongValue(mContext.mMac), mContext.mGameId, (byte) 0, 0, "", 0, mContext.mSessionID);
    }

    /**
     * Drops every queued handler message, so no countdown tick or delayed start fires after the
     * page is gone.
     */
    public void onDestroy(){
        if(mCountDownHandler != null){
            mCountDownHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns the balance label or the bonus points label while the user is watching, and the
     * charge button while this user is playing.
     */
    public View getAmountView(boolean isIntegral){
        if(!GrabDollDetailActivity.isSelfGaming){
            return isIntegral ? stv_integral_amount :stv_coin_amount;
        }else {
            return fl_charge;
        }
    }

    public void showFunRechargeDlg(){
        // Only one recharge list request runs at a time; a repeat tap just shows the progress
        // dialog again. The game id is "0" before the first discount has been bought and the
        // current game id after.
        if(hasFunRequest){
            mContext.showProgressDialog();
        }else {
            mContext.showProgressDialog();
            hasFunRequest = true;
            String gameId = mContext.funPlayingFirstDis ? "0" : String.valueOf(mContext.mGameId);
            UserServerAPI.funPlayingRechargeList(mContext, mContext.mRoomType, gameId, mContext.roomLevel, mContext.mRoomAmount, new BaseSubscriber<ResponseBody>() {
                @Override
                protected void onDone(String result) {
                    if (ActivityUtils.checkNoFinish(mContext)) {
                        List<RechargeTypeListEntity.DataBean.AmountListBean> amountList = CommonResponse4List.fromJson(result, RechargeTypeListEntity.DataBean.AmountListBean.class).getData();
                        if (!ListUtils.isEmpty(amountList)) {
                            // isAgain is true when the first discount has already been used and
                            // fun play is on.
                            boolean isAgain = !mContext.funPlayingFirstDis && mContext.isFunPlaying;
                            funPlayingStartDlg = PushCoinDlgUtils.showFunPlayingStartDlg(mContext, isAgain, mContext.mCountDown, amountList, new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An offer tap is refused while another user plays or while
                                    // sharing play is off; otherwise the offer bean from the tag
                                    // opens the discount recharge dialog, bound to this room.
                                    if(playState == 2 && !mContext.isSelfGaming()){
                                        Toaster.toast(mContext.getString(R.string.grab_play_tip_other_playing_click));
                                    }
                                    else if(!mContext.canSharePlay){
                                        Toaster.toast(R.string.push_share_fun_playing_tip);
                                    }else{
                                        if (v.getTag() != null) {
                                            RechargeTypeListEntity.DataBean.AmountListBean amountBean = (RechargeTypeListEntity.DataBean.AmountListBean) v.getTag();
                                            amountBean.haveFunRoomId = mContext.mRoomId;
                                            funRechargeDlg = RechargeDlgUtils.showRechargeDiscountDlg(mContext, amountBean,new PayUtils.RechargeListenerWithSourceListener() {
                                                @Override
                                                public void rechargeSuccess(String payType, String payMoney, String payCoin, int rechargeClickTime, int action) {
                                                    // funPlayingTime arrives in milliseconds and is
                                                    // stored in seconds, so 300000 becomes 300; rank 0
                                                    // marks the first discount and turns the fun push
                                                    // guide off.
                                                    mContext.funPlayingTime = amountBean.funPlayingTime / 1000;
                                                    mContext.receiveFunRechargeLoc = true;
                                                    mContext.funPlayingFirstDis = amountBean.rank == 0;
                                                    if(mContext.funPlayingFirstDis){
                                                        mContext.haveFunPushGuideSwitch = 0;
                                                    }
                                                }

                                                @Override
                                                public void exchangeSuccess(int rank) {

                                                }

                                                @Override
                                                public void rechargeFail() {
                                                }
                                            });
                                            // Gives the new dialog its title with the seconds left
                                            // at once, instead of waiting for the next
                                            // setTimeCount call.
                                            if (mContext.mCountDown > 0) {
                                                setFunRechargeTimeDlg(mContext.mCountDown);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Clears the request guard and hides the progress dialog whether or not any
                    // offers came back, unless the activity is finishing.
                    if (ActivityUtils.checkNoFinish(mContext)) {
                        hasFunRequest = false;
                        mContext.hideProgressDialog();
                    }
                }
            });
            // Records recharge source state 33 during fun play and 32 before it starts.
            RechargeSourceBean.getInstance().onStateStart(mContext.isFunPlaying ? 33 : 32);
        }
    }

    /**
     * Puts the seconds left into the open fun recharge dialog's title, in minute-and-second form
     * above 60 seconds, and closes the dialog once the count reaches 0 or below.
     */
    public void setFunRechargeTimeDlg(int count){
        if(funRechargeDlg != null && funRechargeDlg.isShowing()){
            if(count > 0) {
                TextView tv_title = funRechargeDlg.findViewById(R.id.tv_title);
                if (tv_title != null) {
                    if(count > 60) {
                        tv_title.setText(Html.fromHtml(mContext.getString(R.string.fun_playing_recharge_time_large_title, DateUtils.convertSecTommss(count))));
                    }else {
                        tv_title.setText(Html.fromHtml(mContext.getString(R.string.fun_playing_recharge_time_title, count)));
                    }
                }
            }else {
                funRechargeDlg.dismiss();
            }
        }
    }

    /**
     * Confirming calls startGame directly, skipping the room refresh and the long-loading delay of
     * the normal start.
     */
    private void showFunPlayingStartDlg(){
        new CommonDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.common_tip))
                .setMessage(mContext.getString(R.string.fun_playing_start_dlg_content))
                .setPositiveButton(mContext.getString(R.string.fun_playing_start), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startGame();
                    }
                })
                .setNegativeButton(mContext.getString(R.string.common_cancel), null)
                .create()
                .show();
    }

    public void pushAutoCoinLog(){
        // Reports auto push spend only in room type 5, with a known game and a nonzero cost. The
        // counts build up across runs until a reply with success true resets them, so a failed
        // upload is included again in the next report.
        if(mContext.mRoomType == 5 && mContext.mGameId > 0 && pushAutoCost != 0){
            Map<String, String> params = new HashMap<>();
            params.put("userId", UserUtils.getUserId(mContext));
            params.put("gameId", mContext.mGameId +"");
            params.put("spendTime", pushAutoTime +"");
            params.put("cost", pushAutoCost +"");
            params.put("userLevel", UserUtils.getUserLevel(mContext) +"");
            HttpFactory.getHttpApi().pushAutoCoinLog(params).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new BaseReturnSubscriber<ResponseBody>() {
                @Override
                protected void onDone(String result) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if(obj.getBoolean("success")){
                            pushAutoTime = 0;
                            pushAutoCost = 0;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
