/*
 * Drives the landscape control overlay of the gem game activity, reading and writing that
 * activity's public fields (playState, roomAmount, fullScreenMode, deplanePressTime and others) as
 * shared state. Buttons turn into byte operation codes sent through CoreOptionUtil, and the start
 * button first checks room details. The activity pushes state back through setPlayState,
 * setPlayCountTime, setNestState and setTimeDeplanePressDlg, which toggle view groups, run the
 * countdown animation and update the net badge. Settlement is two-step: a confirm dialog, then a
 * pressing dialog whose countdown the activity's handler advances. onComplete is expected once
 * video is ready to reveal the start controls, and onDestroy stops the animator and task view.
 */
package caltetra.com.coinparty.modular.gemGame.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.util.Locale;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSetIntervalSingleClickListener;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.utils.WxUtils;
import caltetra.com.coinparty.common.widget.SystemNoticeView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.GoCustomerTaskView;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.gemGame.utils.GemGameDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.PlayingUserInfoEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.weight.AvatarImageView;

public class GemOperationLayout extends FrameLayout {
    private static final int USER_LEFT_TIME_ANIM = 60; // 动画启动时间点
    private static final int USER_FIRE_TIME_FINAL = 10; // 最终倒计时显示时间点

    private Group group_start;
    private Group group_opt;
    private View iv_start;
    private View rl_playing_user;
    private CommonShapeTextView tv_playing_user_name;
    private AvatarImageView imgAvatar;
    private CommonShapeTextView stv_net_state;
    private View iv_deplane;
    private TextView tv_game_time;
    private TextView tv_room_amount;
    private View iv_set_score;
    private View fl_score;
    private View iv_go;
    private ImageView iv_screen_mode;
    private View fl_final_time;
    private TextView tv_final_countdown;
    private View flWxServices;
    private TextView tvGift;

    /**
     * Set by a cast in the constructor, so inflating this layout under any other Context throws
     * ClassCastException.
     */
    GemGameAct mContext;
    /**
     * Built lazily the first time the countdown reaches USER_LEFT_TIME_ANIM and reused afterwards,
     * so later rounds restart the same set.
     */
    private AnimatorSet animatorTime;
    /**
     * Counts weak-network toasts; once it reaches 3 no more are shown for this layout's lifetime.
     */
    private int mNetLowTipCount;
    /**
     * Starts at 0, so a first reading of 0 counts as no change and shows no tip.
     */
    private int mCurrentNetState;
    private int mAutoPushNumber;
    /**
     * Rebuilt on every onUserDeplane call; setDeplanePressDlg dismisses whichever instance is
     * current.
     */
    private Dialog userDeplaneDlg;
    /**
     * Created once on first use, then re-shown instead of rebuilt.
     */
    private Dialog userDeplanePressDlg;
    /**
     * Public so other code can read which path started the settlement; onUserDeplane overwrites it
     * on each call.
     */
    public boolean mClickBack;
    private GoCustomerTaskView mGoCustomerTaskView;
    private SystemNoticeView mNoticeView;

    public GemOperationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = (GemGameAct) context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.gem_operation_layout, this);
        group_start = findViewById(R.id.group_start);
        group_opt = findViewById(R.id.group_opt);
        iv_start = findViewById(R.id.iv_start);
        rl_playing_user = findViewById(R.id.rl_playing_user);
        tv_playing_user_name = findViewById(R.id.tv_playing_user_name);
        imgAvatar = findViewById(R.id.viewAvatar);
        stv_net_state = findViewById(R.id.stv_net_state);
        iv_deplane = findViewById(R.id.iv_deplane);
        tv_game_time = findViewById(R.id.tv_game_time);
        iv_set_score = findViewById(R.id.iv_set_score);
        fl_score = findViewById(R.id.fl_score);
        iv_go = findViewById(R.id.iv_go);
        tv_room_amount = findViewById(R.id.tv_room_amount);
        fl_final_time = findViewById(R.id.fl_final_time);
        tv_final_countdown = findViewById(R.id.tv_final_countdown);
        iv_screen_mode = findViewById(R.id.iv_screen_mode);
        flWxServices = findViewById(R.id.flWxServices);
        tvGift = findViewById(R.id.tvGift);
        mGoCustomerTaskView = findViewById(R.id.go_customer_task);
        // Both the inflate and the view lookups must run before initListener, which dereferences
        // these fields.
        mGoCustomerTaskView.setLandscape(true);
        ViewHelper.setTextTypefaceBaloo(tv_game_time);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_final_countdown, Typeface.NORMAL);
        initListener();
    }

    private void initListener() {
        iv_start.setOnClickListener(clickListener);
        iv_deplane.setOnClickListener(clickListener);
        iv_screen_mode.setOnClickListener(clickListener);
        iv_set_score.setOnClickListener(mOnSetIntervalSingleClickListener);
        fl_score.setOnClickListener(mOnSetIntervalSingleClickListener);
        iv_go.setOnClickListener(mOnSetIntervalSingleClickListener);
        // Any button callback from the task dialog leaves the room; the type argument is not
        // checked.
        mGoCustomerTaskView.setDlgMMBack(new ComDlgMMBack() {
            @Override
            public void onBtnMMBack(Dialog dlgMM, View view, int type) {
                mContext.exitRoom();
            }
        });
    }

    /**
     * Score and fire buttons share one interval-limited listener (constructed with 100) so rapid
     * taps do not send repeated operation codes. Each sends its statistics event first and then
     * its byte code.
     */
    private OnSetIntervalSingleClickListener mOnSetIntervalSingleClickListener = new OnSetIntervalSingleClickListener(100) {
        @Override
        protected void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_set_score) {
                UMStatisticsHelper.onEvent(mContext, "stone_pledge");
                gemOptionMessage((byte) 4);
            } else if (id == R.id.fl_score) {
                UMStatisticsHelper.onEvent(mContext, "stone_up");
                gemOptionMessage((byte) 2);
            } else if (id == R.id.iv_go) {
                UMStatisticsHelper.onEvent(mContext, "stone_fire");
                gemOptionMessage((byte) 3);
            }
        }
    };
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_start) {
                UMStatisticsHelper.onEvent(mContext, "stone_go");
                // The room detail callback decides the path: what == 1 shows the amount-change
                // dialog and sends op 1 only on confirm, while cancel sends nothing; any other
                // what sends op 1 at once.
                mContext.getRoomDetail(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        if (msg.what == 1) {
                            mContext.amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mContext.roomAmount, true, new DialogUtils.DialogNoticeCallbackWithView() {
                                @Override
                                public void positive(Dialog dlg, View view) {
                                    gemOptionMessage((byte) 1);
                                }

                                @Override
                                public void negative(Dialog dlg, View view) {
                                }
                            });
                        } else {
                            gemOptionMessage((byte) 1);
                        }
                        return false;
                    }
                });
            } else if (id == R.id.iv_deplane) {
                UMStatisticsHelper.onEvent(mContext, "stone_account");
                onUserDeplane(false);
            } else if (id == R.id.iv_screen_mode) {
                // Flips the activity flag first so the icon, the applied mode, the per-user saved
                // preference and the server log all see the new value; the log sends "1" for full
                // screen and "0" otherwise.
                mContext.fullScreenMode = !mContext.fullScreenMode;
                iv_screen_mode.setImageDrawable(ContextCompat.getDrawable(mContext, mContext.fullScreenMode ? R.drawable.gem_small_screen : R.drawable.gem_big_screen));
                mContext.setScreenMode(mContext.fullScreenMode);
                SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("gem_full_screen"), mContext.fullScreenMode);
                UserServerAPI.gemRoomScreenLog(mContext, mContext.fullScreenMode ? "1" : "0");
            }
        }
    };

    public void onComplete() {
        // Reveals the start controls and net badge, fills the room amount, refreshes the system
        // notice and notifies the task view with room type 9.
        WxUtils.initWxSmallView(mContext, flWxServices, tvGift);
        group_start.setVisibility(View.VISIBLE);
        stv_net_state.setVisibility(View.VISIBLE);
        tv_room_amount.setText(mContext.getString(R.string.recharge_coin_num, mContext.roomAmount));
        checkShowSystemNotice();
        mGoCustomerTaskView.onVideoComplete(9);
    }

    public void setPlayState(int playState) {
        // Stores the state on the activity before changing views. 2 hides both control groups but
        // shows and fetches the current player; 1 shows the operation group, fetches the player
        // and tells the task view play started; any other value returns to the start group and
        // hides the player row and avatar.
        mContext.playState = playState;
        if (playState == 2) { // 直播状态
            group_start.setVisibility(View.GONE);
            group_opt.setVisibility(View.GONE);
            rl_playing_user.setVisibility(View.VISIBLE);
            getPlayingUserInfo();
        } else if (playState == 1) { // 开始游戏
            group_start.setVisibility(View.GONE);
            group_opt.setVisibility(View.VISIBLE);
            rl_playing_user.setVisibility(View.VISIBLE);
            getPlayingUserInfo();
            mGoCustomerTaskView.onStartPlayingStatus();
        } else {
            group_start.setVisibility(View.VISIBLE);
            group_opt.setVisibility(View.GONE);
            rl_playing_user.setVisibility(View.GONE);
            imgAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * 完成金额任务
     */
    public boolean checkCompleteTask(int moneyLimit) {
        // Reports the full room amount to the task view and always returns false, whatever
        // moneyLimit is.
        mGoCustomerTaskView.pushCoin(mContext.roomAmount);
        return false;
    }

    public void refreshGoCustomerTask() {
        mGoCustomerTaskView.refreshTask();
    }

    public void autoPushSuccess() {
        // Reports mAutoPushNumber multiplied by the room amount to the task view; the null check
        // lets this run safely before the view is inflated.
        if (mGoCustomerTaskView != null)
            mGoCustomerTaskView.pushCoin(mAutoPushNumber * mContext.roomAmount);
    }

    public void setScreenInitImg() {
        // Picks the same icon as the screen mode toggle so the button matches a restored
        // fullScreenMode.
        if (iv_screen_mode != null) {
            iv_screen_mode.setImageDrawable(ContextCompat.getDrawable(mContext, mContext.fullScreenMode ? R.drawable.gem_small_screen : R.drawable.gem_big_screen));
        }
    }

    /**
     * 发送宝石游戏操作指令
     */
    public void gemOptionMessage(byte opType) {
        // Commands are sent only while the push client is enabled; otherwise a toast is shown and
        // the command is dropped, not queued.
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            CoreOptionUtil.getInstance(mContext).gemGameOptionMessage(opType, mContext.macId, mContext.roomId, "");
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    /**
     * 结算
     */
    public void onUserDeplane(boolean mClickBack) {
        // Assigns the parameter to the public field of the same name, because inside this method
        // the bare name means the parameter.
        this.mClickBack = mClickBack;
        String title = mContext.getString(R.string.gem_game_sure_settlement_title);
        String msg = mContext.getString(R.string.gem_game_sure_settlement_message);
        userDeplaneDlg = new CommonDialog.Builder(mContext)
                .setDimAmount(0.5f)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(mContext.getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming runs the activity's settlement, sends op 8, uploads the
                        // picture, then swaps this dialog for the pressing dialog.
                        mContext.onUserDeplane();
                        gemOptionMessage((byte) 8);
                        mContext.onUserUploadPic();
                        setDeplanePressDlg(true);
                    }
                }).setNegativeButton(mContext.getString(R.string.continue_play), null).create();
        userDeplaneDlg.show();
    }

    public void onDestroy() {
        if (animatorTime != null) {
            animatorTime.cancel();
        }
        mGoCustomerTaskView.onDestroy();
    }

    public void setDeplanePressDlg(boolean show) {
        // The confirm dialog is always closed first, so it never stays behind the pressing dialog.
        if (userDeplaneDlg != null && userDeplaneDlg.isShowing()) {
            userDeplaneDlg.dismiss();
        }
        if (show) {
            if (userDeplanePressDlg == null) {
                userDeplanePressDlg = GemGameDlgUtils.showDeplanePressDlg(mContext);
            } else if (!userDeplanePressDlg.isShowing()) {
                userDeplanePressDlg.show();
            }
            // Resets the activity countdown to 5 and restarts message 11, removing any queued copy
            // first so only one tick chain is pending.
            mContext.deplanePressTime = 5;
            mContext.mHandler.removeMessages(11);
            mContext.mHandler.sendEmptyMessage(11);
        } else {
            if (userDeplanePressDlg != null && userDeplanePressDlg.isShowing()) {
                userDeplanePressDlg.dismiss();
            }
        }
    }

    public void setTimeDeplanePressDlg(int time) {
        // Only updates a pressing dialog that is showing; a positive time is formatted into HTML
        // text, while zero or less switches to the fixed message.
        if (userDeplanePressDlg != null && userDeplanePressDlg.isShowing()) {
            TextView tv_message = userDeplanePressDlg.findViewById(R.id.tv_message);
            if (tv_message != null) {
                if (time > 0) {
                    tv_message.setText(Html.fromHtml(mContext.getString(R.string.gem_game_settlement_pressing_message, time)));
                } else {
                    tv_message.setText(mContext.getString(R.string.gem_game_settlement_pressing_message_nor));
                }
            }
        }
    }

    public void setPlayCountTime(int result) {
        if (result > 0) {
            // Thresholds, traced: 180 or more (USER_LEFT_TIME_ANIM * 3) cancels the pulse, resets
            // the scale and hides the big countdown; exactly 60 starts the pulse; 10 or less shows
            // the big countdown, e.g. 7 becomes "07". Values such as 30 or 120 only update the
            // small label.
            if (result >= USER_LEFT_TIME_ANIM * 3) {
                if (animatorTime != null) {
                    animatorTime.cancel();
                    // Cancelling an AnimatorSet leaves the scale wherever it stopped, so a short
                    // animation brings it back to 1.
                    tv_game_time.animate().scaleX(1f).scaleY(1f).setDuration(60).start();
                }
                tv_game_time.clearAnimation();
                fl_final_time.setVisibility(View.GONE);
            } else if (result == USER_LEFT_TIME_ANIM) {
                if (animatorTime == null) {
                    // Each axis goes 1 to 1.1 and back over 1000, repeating without end until
                    // cancelled.
                    ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(tv_game_time, View.SCALE_X, 1f, 1.1f, 1f);
                    ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(tv_game_time, View.SCALE_Y, 1f, 1.1f, 1f);
                    animatorScaleX.setDuration(1000);
                    animatorScaleY.setDuration(1000);
                    animatorScaleX.setRepeatCount(ObjectAnimator.INFINITE);
                    animatorScaleY.setRepeatCount(ObjectAnimator.INFINITE);
                    animatorTime = new AnimatorSet();
                    animatorTime.playTogether(animatorScaleX, animatorScaleY);
                }
                animatorTime.start();
            } else if (result <= USER_FIRE_TIME_FINAL) {
                fl_final_time.setVisibility(View.VISIBLE);
                tv_final_countdown.setText(String.format(Locale.getDefault(), "%02d", result));
            }
            // The small label always shows the raw seconds, e.g. 45 becomes "45s".
            tv_game_time.setText(result + "s");
        } else {
            // Zero or negative time clears the label and hides the big countdown, with the same
            // reset as the 180 branch.
            if (animatorTime != null) {
                animatorTime.cancel();
                tv_game_time.animate().scaleX(1f).scaleY(1f).setDuration(60).start();
            }
            tv_game_time.clearAnimation();
            tv_game_time.setText("");
            fl_final_time.setVisibility(View.GONE);
        }
    }

    /**
     * 房间玩家信息
     */
    private void getPlayingUserInfo() {
        // Uses the same room type 9 as the rest of the gem layouts; the callback updates views
        // directly after checking the activity is not finishing.
        GrabDollApi.getPlayingUserInfo(mContext, mContext.roomId, 9, "0", new GrabDollApi.GrabDollCallback() {
            @Override
            public void onSuccess(String response) {
                // Empty responses, a finished activity, an answer without data and a userId of 0 or
                // below all leave the player row unchanged.
                if (StringUtil.isEmpty(response)) return;
                if (ActivityUtils.checkNoFinish(mContext)) {
                    // The whole response is parsed into PlayingUserInfoEntity and only its data
                    // object is used.
                    PlayingUserInfoEntity playingUserInfoEntity = new Gson().fromJson(response, PlayingUserInfoEntity.class);
                    PlayingUserInfoEntity.DataBean playingUserInfo = playingUserInfoEntity.data;
                    if (playingUserInfo == null) return;
                    int userId = playingUserInfo.userId;
                    if (userId > 0) {
                        setPlayingUserInfo(userId, playingUserInfo.userLevel, playingUserInfo.effectLevelPortrait,
                                playingUserInfo.nickName, playingUserInfo.portrait);
                    }
                }
            }
        });
    }

    protected void setPlayingUserInfo(final int userId, int lv, int structId, String nickname, String portrait) {
        // A level above 0 puts the matching level logo at drawable position 2, otherwise it clears
        // that slot; a tap on the avatar opens the user by the string form of userId.
        rl_playing_user.setVisibility(View.VISIBLE);
        tv_playing_user_name.setText(UserUtils.getShowUserName(nickname));
        if (lv > 0) {
            tv_playing_user_name.setDrawable(2, UserUtils.getUserLogo(lv));
        } else tv_playing_user_name.setDrawable(2, 0);
        imgAvatar.setVisibility(View.VISIBLE);
        imgAvatar.setImage(portrait, lv, structId);
        UserUtils.setUserHeadClick(imgAvatar, String.valueOf(userId));
    }

    protected void checkNetStateShowTip(int netState, boolean isSelfGame) {
        // Toasts only when the state has just become 2, the user is playing their own game, and
        // fewer than 3 tips have been shown.
        if (netState == 2 && isSelfGame && mNetLowTipCount < 3) {
            mNetLowTipCount += 1;
            Toaster.toast(R.string.room_net_low_tip);
        }
    }

    public int setNestState(String netStateStr) {
        // Round-trip time is the text after the last "/" up to the first space, e.g. "a/42.5 ms"
        // gives 42.5; with no "/" the whole string is used, and an empty string keeps 0.
        double rtt = 0;
        if (!StringUtil.isEmpty(netStateStr)) {
            int index = netStateStr.lastIndexOf("/");
            rtt = NumberUtils.getDouble(netStateStr.substring(index + 1).split(" ")[0]);
        }

        int currentNetState;
        // videoType 3 grades by frame rate, e.g. fps 20 with rtt 42.5 gives 0, fps 12 with rtt 80
        // gives 1, and fps 12 with rtt 120 gives 2. Other video types grade by curZegoSteamSate
        // with the same 50 and 100 rtt limits.
        if (mContext.videoType == 3) {
            if (mContext.currentFps > 15 && rtt >= 0 && rtt < 50) {
                currentNetState = 0;
            } else if (mContext.currentFps <= 15 && mContext.currentFps > 10 && rtt >= 0 && rtt < 100) {
                currentNetState = 1;
            } else {
                currentNetState = 2;
            }
        } else {
            if (mContext.curZegoSteamSate <= 1 && rtt >= 0 && rtt < 50) {
                currentNetState = 0;
            } else if (mContext.curZegoSteamSate <= 2 && rtt >= 0 && rtt < 100) {
                currentNetState = 1;
            } else {
                currentNetState = 2;
            }
        }
        // Tips fire only on a change of state, but the badge is redrawn on every call.
        if (mCurrentNetState != currentNetState) {
            mCurrentNetState = currentNetState;
            checkNetStateShowTip(mCurrentNetState, mContext.isSelfGaming);
        }
        setNetState(mCurrentNetState);
        return mCurrentNetState;
    }

    public void setNetState(int netState) {
        // Values outside 0 to 2 leave the badge unchanged.
        switch (netState) {
            case 0:
                stv_net_state.setText(R.string.room_net_status_good);
                stv_net_state.setTextColor(Color.parseColor("#89FF11"));
                stv_net_state.setDrawable(0, R.drawable.ic_room_net_state_good);
                break;
            case 1:
                stv_net_state.setText(R.string.room_net_status_normal);
                stv_net_state.setTextColor(Color.parseColor("#FFC249"));
                stv_net_state.setDrawable(0, R.drawable.ic_room_net_state_normal);
                break;
            case 2:
                stv_net_state.setText(R.string.room_net_status_weak);
                stv_net_state.setTextColor(Color.parseColor("#FC5552"));
                stv_net_state.setDrawable(0, R.drawable.ic_room_net_state_bad);
                break;
        }
    }

    private void checkShowSystemNotice() {
        // The notice view is created once at half width and refilled with room data on each call,
        // which is also how changeSystemNotice refreshes it.
        if (mNoticeView == null) {
            mNoticeView = new SystemNoticeView(mContext);
            mNoticeView.setWidthPercent(0.5f);
        }
        mNoticeView.fillRoom(mContext);
    }

    public void changeSystemNotice() {
        checkShowSystemNotice();
    }

    public void updateAmount() {
        // Shows the same room amount text as onComplete; call it after the activity changes
        // roomAmount.
        tv_room_amount.setText(mContext.getString(R.string.recharge_coin_num, mContext.roomAmount));
    }
}
