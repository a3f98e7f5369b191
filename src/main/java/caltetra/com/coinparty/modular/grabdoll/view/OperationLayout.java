/*
 * Runs the claw-machine control panel inside GrabDollDetailActivity. It shows either a start panel
 * or a panel with four direction buttons and a catch button. It turns button presses into byte
 * commands sent through CoreOptionUtil, and drives loading, long-loading and direction-sound
 * timers through a private Handler. Room id, room type, camera angle, catch flag and session id
 * are read from and written to fields of the host activity. initView must run before any other
 * method, because every view field and the handler are null until then. A start click runs
 * checkPlayState, then the room-detail callback, then changeCoinDlg or startPlay, then startGame,
 * then the loading countdown.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DollDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.MediaController;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.OptionEnum;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * 功能：游戏操作
 */
public class OperationLayout extends FrameLayout {
    /**
     * Message codes for CountDownHandler; each value picks one branch of handleMessage.
     */
    public static final int WHAT_COUNTDOWN = 91;   // 倒计时
    public static final int WHAT_LOADING = 92;   // 加载
    public static final int WHAT_CHECK_LONG_LOADING = 94;
    public static final int WHAT_DIR_SOUND = 95;
    /**
     * Number of one-second WHAT_LOADING ticks before the start attempt times out, so 10 gives
     * about 10 seconds.
     */
    public static final int DIALOG_LOADING_TIME = 10;
    public static final byte OPERATE_TURN_ANGLE = (byte) 101;

    private static final String TAG = "OperationLayout";

    private View fl_doll_start;       // 开始游戏
    private View fl_doll_opt;       // 游戏中操作
    private View fl_start_game;
    private TextView tv_room_state;
    private TextView tv_room_amount;
    private TextView stv_coin_amount;
    private TextView stv_integral_amount;
    private View stv_recharge;
    private View stv_des;
    private TextView tv_des;
    private ImageView iv_catch;
    private OptImageView iv_catch_left;
    private OptImageView iv_catch_right;
    private OptImageView iv_catch_up;
    private OptImageView iv_catch_down;
    private ImageView mImgGrabBG;

    /**
     * Host activity, cast in the constructor; most room and game state is read from and written to
     * its fields.
     */
    private GrabDollDetailActivity mContext;
    private CountDownHandler mCountDownHandler; // 倒计时
    /**
     * Ticks left in the loading countdown; reset in startGame and decremented once per
     * WHAT_LOADING message.
     */
    private int startLoadingTime = DIALOG_LOADING_TIME; // 加载

    /**
     * Set only by refreshBtnStartStatus; while it is 2, the start click shows a toast instead of
     * starting.
     */
    public int playState = 0;   // 0：可开始 2：其他用户开启

    public OperationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The cast throws ClassCastException if the view is inflated with any context other than
        // GrabDollDetailActivity itself.
        mContext = (GrabDollDetailActivity) context;
    }

    /**
     * Inflates the layout into this view and binds all child views, so call it once before any
     * other method.
     */
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.operation_layout, this);
        fl_doll_start = findViewById(R.id.fl_doll_start);
        fl_doll_opt = findViewById(R.id.fl_doll_opt);
        fl_start_game = findViewById(R.id.fl_start_game);
        tv_room_state = findViewById(R.id.tv_room_state);
        tv_room_amount = findViewById(R.id.tv_room_amount);
        stv_coin_amount = findViewById(R.id.stv_coin_amount);
        stv_integral_amount = findViewById(R.id.stv_integral_amount);
        stv_recharge = findViewById(R.id.stv_recharge);
        stv_des = findViewById(R.id.stv_des);
        tv_des = findViewById(R.id.tv_des);
        iv_catch_left = findViewById(R.id.iv_catch_left);
        iv_catch_right = findViewById(R.id.iv_catch_right);
        iv_catch_up = findViewById(R.id.iv_catch_up);
        iv_catch_down = findViewById(R.id.iv_catch_down);
        iv_catch = findViewById(R.id.iv_catch);
        mImgGrabBG = findViewById(R.id.img_grab_option_bg);
        // The no-argument Handler binds to the calling thread's Looper, so initView has to run on
        // a thread with a Looper, such as the main thread.
        mCountDownHandler = new CountDownHandler();

        FontsUtils.getInstance(mContext).setTextViewTypeface(stv_coin_amount, 0);
        FontsUtils.getInstance(mContext).setTextViewTypeface(stv_integral_amount, 0);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_room_amount, 2);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_des, 1);
        ViewHelper.setTextBold(tv_room_state, true);
        initListener();
        // The panel stays hidden until videoComplete makes it visible.
        setVisibility(View.GONE);
        checkFillWholeScreen();

        // When isInApply is true, the charge label text is replaced, and the recharge click
        // handler returns early.
        if (UserUtils.isInApply(mContext)) {
            ((TextView)findViewById(R.id.ctvCharge)).setText("积分");
        }
    }

    /**
     * Changes layout params in place before the first layout pass. A non-full-screen room gets its
     * own background image, a 12dp top margin and a fixed aspect ratio. A full-screen room pins
     * the control panel's top and bottom to the background image instead.
     */
    private void checkFillWholeScreen() {
        if (!mContext.isWholeScreen) {
            mImgGrabBG.setImageResource(R.drawable.ic_room_doll_option_bg);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mImgGrabBG.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(12);
            layoutParams.dimensionRatio = "1131:339";
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fl_doll_opt.getLayoutParams();
            layoutParams.topToTop = R.id.img_grab_option_bg;
            layoutParams.bottomToBottom = R.id.img_grab_option_bg;
        }
    }

    private void initListener() {
        fl_start_game.setOnClickListener(singleClickListener);
        iv_catch.setOnClickListener(singleClickListener);
        stv_des.setOnClickListener(singleClickListener);
        stv_recharge.setOnClickListener(singleClickListener);
        iv_catch_left.setLongClickRepeatListener(mLongEventListener);
        iv_catch_right.setLongClickRepeatListener(mLongEventListener);
        iv_catch_up.setLongClickRepeatListener(mLongEventListener);
        iv_catch_down.setLongClickRepeatListener(mLongEventListener);
        iv_catch_left.setOnLongClickCancelListener(cancelListener);
        iv_catch_right.setOnLongClickCancelListener(cancelListener);
        iv_catch_up.setOnLongClickCancelListener(cancelListener);
        iv_catch_down.setOnLongClickCancelListener(cancelListener);
    }

    private OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            // One listener serves all four clickable views, and the view id picks the branch.
            switch (v.getId()) {
                case R.id.fl_start_game:    // 开始游戏
                    if (playState == 2) {
                        Toaster.toast(mContext.getString(R.string.grab_play_tip_other_playing_click));
                    } else {
                        // checkPlayState shows its own toast on failure and may clear a one-shot
                        // flag, so it runs before the tracking call and the room request.
                        if (!checkPlayState()) return;
                        BuriedPointUtils.claw_start();
                        // 房间信息
                        mContext.roomDetail(mContext, String.valueOf(mContext.mRoomId), mContext.mRoomType, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                if (msg.what == 1) {
                                    changeCoinDlg(); // 币值改变
                                } else {
                                    startPlay(); // 开始游戏
                                }
                                return false;
                            }
                        });
                    }
                    break;
                case R.id.iv_catch: // 抓取
                    BuriedPointUtils.claw_catch();
                    // hasCatch is set by goCatching, so a second tap after catching sends nothing.
                    if (!mContext.hasCatch) {
                        goCatching();
                    }
                    break;
                case R.id.stv_des: // 奖品描述
                    BuriedPointUtils.claw_details();
                    // Falls back to empty strings when room details have not loaded yet.
                    DollDialogUtils.showRoomDetailDlg(mContext, (mContext.mRoomDetailEntity == null ? "" : mContext.mRoomDetailEntity.giftPic), (mContext.mRoomDetailEntity != null ? mContext.mRoomDetailEntity.bonusPoint : ""));
                    break;
                case R.id.stv_recharge: // 充值
                    if (UserUtils.isInApply(mContext)) {
                        break;
                    }
                    // Sets the recharge source markers before the dialog opens, so the purchase is
                    // attributed to this entry point.
                    PayParamsBean.rechargeSource = 9;
                    mContext.showRoomRechargeDlg(false, mContext.getString(R.string.room_recharge_exchange), "recharge_sourcePage_clawbalance", false);
                    RechargeSourceBean.getInstance().onStateStart(24);
                    break;
            }
        }
    };

    /**
     * Keeps the dialog on the activity; only the positive button starts play, and the negative
     * button leaves the game not started.
     */
    private void changeCoinDlg() {
        mContext.amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mContext.mRoomAmount, false, new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View contentView) {
                startPlay();
            }

            @Override
            public void negative(Dialog dialog, View contentView) {

            }
        });
    }

    // 上下左右控制
    @SuppressLint("ClickableViewAccessibility")
    private OptImageView.LongClickRepeatListener mLongEventListener = new OptImageView.LongClickRepeatListener() {
        @Override
        public void repeatAction(View view) {
            // OptImageView calls this once on ACTION_DOWN. It sends the held-direction command and
            // restarts the sound loop. Removing pending WHAT_DIR_SOUND first stops a second press
            // from starting a second loop, which then re-posts itself every 1000 ms.
            if (!mContext.hasCatch) {
                optionLongClickMachine(view, false);
                mCountDownHandler.removeMessages(WHAT_DIR_SOUND);
                sendCountDownMsg(mCountDownHandler, WHAT_DIR_SOUND, 0);
            }
        }
    };

    private OptImageView.OnLongClickCancelListener cancelListener = new OptImageView.OnLongClickCancelListener() {
        @Override
        public void onLongClickCancel(View view) {
            // Runs even after a catch, so a direction still held is always released at the
            // machine, and the sound loop stops.
            optionLongClickMachine(view, true);
            mCountDownHandler.removeMessages(WHAT_DIR_SOUND);
        }
    };

    // 操作娃娃机
    private void optionMachine(View view) {
        switch (view.getId()) {
            case R.id.iv_catch_up:
                if (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                    optionMachine(OptionEnum.OPTION_BACK.cmd);
                } else {
                    optionMachine(OptionEnum.OPTION_LEFT.cmd);
                }
                break;
            case R.id.iv_catch_down:
                if (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                    optionMachine(OptionEnum.OPTION_FRONT.cmd);
                } else {
                    optionMachine(OptionEnum.OPTION_RIGHT.cmd);
                }
                break;
            case R.id.iv_catch_left:
                if (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                    optionMachine(OptionEnum.OPTION_LEFT.cmd);
                } else {
                    optionMachine(OptionEnum.OPTION_FRONT.cmd);
                }
                break;
            case R.id.iv_catch_right:
                if (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                    optionMachine(OptionEnum.OPTION_RIGHT.cmd);
                } else {
                    optionMachine(OptionEnum.OPTION_BACK.cmd);
                }
                break;
        }
    }

    /**
     * Same angle mapping as optionMachine(View), but it sends the LONG variant on press and the
     * CANCEL variant on release. For example, holding up at SECOND sends OPTION_LEFT_LONG, and
     * lifting sends OPTION_LEFT_CANCEL.
     */
    private void optionLongClickMachine(View view, boolean touchUp) {
        switch (view.getId()) {
            case R.id.iv_catch_up:
                if (touchUp) {
                    if (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                        optionMachine(OptionEnum.OPTION_BACK_CANCEL.cmd);
                    } else {
                        optionMachine(OptionEnum.OPTION_LEFT_CANCEL.cmd);
                    }
                } else {
                    if (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                        optionMachine(OptionEnum.OPTION_BACK_LONG.cmd);
                    } else {
                        optionMachine(OptionEnum.OPTION_LEFT_LONG.cmd);
                    }
                }

                break;
            case R.id.iv_catch_down:
                if (touchUp) {
                    if (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                        optionMachine(OptionEnum.OPTION_FRONT_CANCEL.cmd);
                    } else {
                        optionMachine(OptionEnum.OPTION_RIGHT_CANCEL.cmd);
                    }
                } else {
                    if (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                        optionMachine(OptionEnum.OPTION_FRONT_LONG.cmd);
                    } else {
                        optionMachine(OptionEnum.OPTION_RIGHT_LONG.cmd);
                    }
                }

                break;
            case R.id.iv_catch_left:
                if (touchUp) {
                    if (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                        optionMachine(OptionEnum.OPTION_LEFT_CANCEL.cmd);
                    } else {
                        optionMachine(OptionEnum.OPTION_FRONT_CANCEL.cmd);
                    }
                } else {
                    if (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                        optionMachine(OptionEnum.OPTION_LEFT_LONG.cmd);
                    } else {
                        optionMachine(OptionEnum.OPTION_FRONT_LONG.cmd);
                    }
                }
                break;
            case R.id.iv_catch_right:
                if (touchUp) {
                    if (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                        optionMachine(OptionEnum.OPTION_RIGHT_CANCEL.cmd);
                    } else {
                        optionMachine(OptionEnum.OPTION_BACK_CANCEL.cmd);
                    }
                } else {
                    if (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                        optionMachine(OptionEnum.OPTION_RIGHT_LONG.cmd);
                    } else {
                        optionMachine(OptionEnum.OPTION_BACK_LONG.cmd);
                    }
                }
                break;
        }
    }

    public void optionMachine(byte action) {
        // When the client is enabled, commands go out only for room type 3, and other room types
        // are a silent no-op; when it is disabled, the user sees a broken-server toast.
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            if (mContext.mRoomType == 3) {
                CoreOptionUtil.getInstance(mContext).optionDollMachine(action, mContext.mRoomId, (byte) 0, mContext.mMac);
            }
        } else {
            Toaster.toast(R.string.net_server_broken);
        }
    }

    // 开始玩
    private void startGame() {
        // Session id is derived from the current time and stored on the activity, so later code
        // can match it to this start.
        mContext.mSessionID = DateUtils.dateTimeLong2Int(System.currentTimeMillis());
        if (mContext.mRoomType == 3) {
            if (mContext.roomTypeTwoGrab == 4) {
                if (mContext.mCurrentAngle == BasePlayerLayout.Angle.SECOND) {
                }
            }
            // The start command is sent only for room type 3, but the loading dialog and countdown
            // below run for every room type.
            CoreOptionUtil.getInstance(mContext).startGame(OptionEnum.OPTION_GAME_START.cmd, mContext.mRoomId, (byte) 0, mContext.mMac, mContext.mSessionID);
        }
        startLoadingTime = DIALOG_LOADING_TIME; // 加载
        mContext.showProgressDialog(false);
        // First tick comes after 1000 ms; unless removeLoadingMsg is called, the tenth tick hides
        // the dialog and reports a server error.
        sendCountDownMsg(mCountDownHandler, WHAT_LOADING, 1000);
    }

    /**
     * 刷新按钮和状态
     *
     * @param refreshStartBtnStatus 是否更新游戏开始按钮状态
     */
    public void refreshBtnStartStatus(boolean refreshStartBtnStatus) {
        // true maps to 0, which allows starting, and false maps to 2, which means another user is
        // playing; the button style follows the same flag.
        playState = refreshStartBtnStatus ? 0 : 2;
        if (refreshStartBtnStatus) {
            fl_start_game.setBackground(ContextCompat.getDrawable(mContext, R.drawable.comm_right_btn));
            tv_room_state.setText(R.string.room_start_play);
            tv_room_state.setTextColor(Color.parseColor("#913200"));
            tv_room_amount.setTextColor(Color.parseColor("#913200"));
        } else {
            fl_start_game.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_room_looking_bg));
            tv_room_state.setText(R.string.room_other_play);
            tv_room_state.setTextColor(Color.parseColor("#8C79CE"));
            tv_room_amount.setTextColor(Color.parseColor("#8C79CE"));
        }
    }

    public void startPlayingStatus(int gameCount, boolean refreshStartBtnStatus) {
        fl_doll_start.setVisibility(View.GONE);
        fl_doll_opt.setVisibility(View.VISIBLE);
        // true shows the disabled catch image, and false shows the pressable selector.
        if (refreshStartBtnStatus) {
            iv_catch.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.doll_catch_unenable));
        } else {
            iv_catch.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_catch_btn));
        }
    }

    public void onCountTimeOver() {
        // When the play timer runs out, the layout catches automatically unless roomTypeTwoGrab is
        // 4.
        if (mContext.roomTypeTwoGrab != 4) {
            goCatching();
        }
    }

    public void videoComplete() {
        setVisibility(View.VISIBLE);
        // Shows the whole panel and writes the room price into the start button text.
        tv_room_amount.setText(mContext.getString(R.string.room_push_coin_count_input, mContext.mRoomAmount));
    }

    public void updateAmount() {
        tv_room_amount.setText(mContext.getString(R.string.room_push_coin_count_input, mContext.mRoomAmount));
    }

    // 游戏结束
    public void gameOver() {
        fl_doll_start.setVisibility(View.VISIBLE);
        fl_doll_opt.setVisibility(View.GONE);
    }

    public void setUserAmount() {
        // Balance and points come from UserUtils and are formatted for display by CoinUtils.
        stv_coin_amount.setText(CoinUtils.getMaxShowCoin(UserUtils.getUserAmount(mContext)));
        stv_integral_amount.setText(CoinUtils.getMaxShowCoinStr(UserUtils.getUserBounsPoint(mContext)));
    }

    public void disPlayRoomPic(String planOf) {
        tv_des.setText(mContext.getString(R.string.room_grab_gift_desc, planOf));
    }


    //////////////////////////////////////////////// 倒计时处理 /////////////////////////////////////////////////////////

    @SuppressLint("SimpleDateFormat")
    public void startPlay() {
        // In long-loading mode, the progress dialog shows first and startGame is delayed by
        // NumberUtils.getRandomNumber(5, 10) seconds; a draw of 7 gives a delay of 7000 ms.
        if (mContext.isLongLoading) {
            mContext.showProgressDialog(false);
            sendCountDownMsg(mCountDownHandler, WHAT_CHECK_LONG_LOADING, NumberUtils.getRandomNumber(5, 10) * 1000);
        } else {
            startGame();
        }
    }

    // 抓取
    private void goCatching() {
        // The catch command is sent only for room type 3. Every room type still gets the sound,
        // the hasCatch flag, the disabled button, the cleared play state, the removed countdown
        // and the wait toast.
        if (mContext.mRoomType == 3) {
            CoreOptionUtil.getInstance(mContext).optionDollMachine(OptionEnum.OPTION_CATCH.cmd, mContext.mRoomId, (byte) 0, mContext.mMac);
        }
        MediaController.getInstance().playActionMusic(mContext, R.raw.after_catched);
        // Setting hasCatch blocks further catch taps and direction presses until other code resets
        // it.
        mContext.hasCatch = true;
        iv_catch.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.doll_catch_unenable));
        CommUtils.clearUserPlayState();
        removeCountDownMsg();
        Toaster.toast(R.string.room_grab_catched_wait);
    }

    // 检测是否能玩游戏
    private boolean checkPlayState() {
        // Checks run in order, and the first one that fails shows a toast and returns false.
        if (SPUtil.getInt(mContext, "SP_USER_CANT_PLAY") == 1) {
            Toaster.toast(R.string.server_user_forbidden);
            return false;
        }
        if (!StringUtil.isEmpty(mContext.isRoomNotExitStr)) {
            Toaster.toast(mContext.isRoomNotExitStr);
            return false;
        }
        // 有没有提示房间换货
        if (GrabDollDetailActivity.shouldToastRoomChange) {
            GrabDollDetailActivity.shouldToastRoomChange = false;
            Toaster.toast(R.string.doll_mpush_goods_offline);
            return false;
        }
        return true;
    }

    private void sendCountDownMsg(CountDownHandler handler, int what, long delay) {
        // Takes a Message from the pool; a delay of 0 queues it to run as soon as the looper gets
        // to it.
        Message message = Message.obtain();
        message.what = what;
        handler.sendMessageDelayed(message, delay);
    }

    public boolean noEnoughToPlay() {
        // true when the user's balance is below the room price.
        return UserUtils.getUserAmount(mContext) < mContext.mRoomAmount;
    }

    private void removeCountDownMsg() {
        mCountDownHandler.removeMessages(WHAT_COUNTDOWN);
    }

    public void removeLoadingMsg() {
        mCountDownHandler.removeMessages(WHAT_LOADING);
    }

    public void onDestroy() {
        if (mCountDownHandler != null) {
            // Passing null removes every pending message, which ends the loading, long-loading and
            // sound loops after the activity is destroyed.
            mCountDownHandler.removeCallbacksAndMessages(null);
        }
    }

    @SuppressLint("HandlerLeak")
    private class CountDownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Drops any message once the activity is finishing, so no dialogs, toasts or commands
            // run on a dead screen.
            if (!ActivityUtils.checkNoFinish(mContext)) {
                return;
            }
            switch (msg.what) {
                case WHAT_LOADING:  // 连接服务器
                    {
                        // Starting from 10, ticks one to nine re-post a message after 1000 ms, and
                        // tick ten reaches 0, hides the dialog and shows the timeout toast.
                        startLoadingTime--;
                        if (startLoadingTime == 0) { // 超时
                            mContext.hideProgressDialog();
                            removeLoadingMsg();
                            Toaster.toast(R.string.net_server_error);
                        } else {
                            sendCountDownMsg(this, WHAT_LOADING, 1000);
                        }
                    }
                    break;
                case WHAT_CHECK_LONG_LOADING:
                    // Hides the long-loading dialog before startGame, which shows the progress
                    // dialog again for the normal loading countdown.
                    mContext.hideProgressDialog();
                    startGame();
                    break;
                case WHAT_DIR_SOUND:
                    // Plays the move sound and re-posts itself every 1000 ms until the cancel
                    // listener or onDestroy removes WHAT_DIR_SOUND.
                    MediaController.getInstance().playActionMediaMusic(mContext, R.raw.move_short);
                    sendCountDownMsg(this, WHAT_DIR_SOUND, 1000);
                    break;
            }
        }
    }
}
