/*
 * Drives the bottom control panel of the magic-ball room. It is bound to MagicBallAct and reads
 * the activity's room amount, machine id, state flags and handler directly. One click listener
 * routes every button. Recharge entries open the activity's recharge dialog. Start first fetches
 * room details and may ask the user to confirm a changed price. The grab, descend and leave
 * buttons each send an option byte through CoreOptionUtil. setPlayState switches between the start
 * panel and the in-game panel, and setAddCoinEnable gates the in-game buttons. addCoinAnim flies
 * point icons toward the points label, and after the one passed index 1 ends, balanceAnim shows a
 * floating total and finally posts message 6 to the activity's handler.
 */
package caltetra.com.coinparty.modular.magicBall.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.yy.mobile.rollingtextview.RollingTextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class MagicBallOperationLayout extends FrameLayout {
    private MagicBallAct mContext;
    private ViewGroup csl_content;
    public int playState = 0;//0 默认 1游戏中 2他人游戏
    private View fl_push_start;
    private TextView tv_play;

    private ImageView iv_push_start;
    private TextView tv_start;

    private View ll_charge;
    private TextView stv_integral_amount;

    private RollingTextView stv_coin_amount;
    private TextView tv_start_amount;

    private View group_play;
    private View csl_play;
    private View iv_deplane;
    private View iv_score;
    private View coin_bg;
    private View integral_bg;
    private TextView tv_price;

    private TextView stv_integral_play;
    private TextView stv_coin_play;
    private Dialog userDeplaneDlg;

    /**
     * One single-click listener serves all eight views registered in initListener and picks the
     * action by view id.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int id = v.getId();
            // ll_charge and stv_integral_amount open the same recharge dialog, but with a
            // different title, source string and final flag.
            if (id == R.id.ll_charge) {
                mContext.showRoomRechargeDlg(mContext.playCountTime, mContext.getString(R.string.room_recharge_exchange), "recharge_sourcePage_magicBalance",false);
            } else if (id == R.id.stv_integral_amount) {
                mContext.showRoomRechargeDlg(mContext.playCountTime, mContext.getString(R.string.charge_coin), "source", true);
            } else if (id == R.id.iv_push_start) {
                // With playState 2 another player holds the machine, so start only shows a toast
                // and sends nothing.
                if (playState == 2) {
                    Toaster.toast(mContext.getString(R.string.grab_play_tip_other_playing_click));
                } else {
                    UMStatisticsHelper.onEvent(mContext,"magic_start");
                    // Start always fetches room details first. In the callback, what equal to 1
                    // shows the amount-change dialog, stored on the activity, and only its
                    // positive button sends start (3). Any other what sends start (3) right away.
                    mContext.getRoomDetail(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            if (msg.what == 1) {
                                mContext.amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mContext.roomAmount, false, new DialogUtils.DialogNoticeCallbackWithView() {
                                    @Override
                                    public void positive(Dialog dialog, View view) {
                                        magicBallOptionMessage((byte) 3);
                                    }

                                    @Override
                                    public void negative(Dialog dialog, View view) {

                                    }
                                });
                            } else {
                                magicBallOptionMessage((byte) 3);
                            }
                            return false;
                        }
                    });
                }
            } else if (id == R.id.csl_play) {
                magicBallOptionMessage((byte) 1);
            } else if (id == R.id.iv_score) {
                magicBallOptionMessage((byte) 2);
            } else if (id == R.id.iv_deplane) {
                onUserDeplane();
                UMStatisticsHelper.onEvent(mContext,"magic_button_xj");
            } else if (id == R.id.coin_bg) {
                // coin_bg and integral_bg open recharge only while tipDeplane is false; once it is
                // true, taps on them do nothing.
                if (!mContext.tipDeplane) {
                    mContext.showRoomRechargeDlg(mContext.playCountTime, mContext.getString(R.string.room_recharge_exchange), "recharge_sourcePage_magicBalance", false);
                }
            } else if (id == R.id.integral_bg) {
                if (!mContext.tipDeplane) {
                    mContext.showRoomRechargeDlg(mContext.playCountTime, mContext.getString(R.string.room_recharge_exchange), "recharge_sourcePage_magicBalance", true);
                }
            }
        }
    };

    public MagicBallOperationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The cast ties this panel to MagicBallAct; any other host context throws
        // ClassCastException here.
        mContext = (MagicBallAct) context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.operate_magic_ball_layout, this);

        csl_content = findViewById(R.id.csl_content);
        fl_push_start = findViewById(R.id.fl_push_start);
        tv_play = findViewById(R.id.tv_play);
        iv_push_start = findViewById(R.id.iv_push_start);
        tv_start = findViewById(R.id.tv_start);
        ll_charge = findViewById(R.id.ll_charge);
        stv_integral_amount = findViewById(R.id.stv_integral_amount);
        stv_coin_amount = findViewById(R.id.stv_coin_amount);
        tv_start_amount = findViewById(R.id.tv_start_amount);
        group_play = findViewById(R.id.group_play);
        csl_play = findViewById(R.id.csl_play);
        iv_deplane = findViewById(R.id.iv_deplane);
        iv_score = findViewById(R.id.iv_score);
        integral_bg = findViewById(R.id.integral_bg);
        coin_bg = findViewById(R.id.coin_bg);
        stv_integral_play = findViewById(R.id.stv_integral_play);
        stv_coin_play = findViewById(R.id.stv_coin_play);
        tv_price = findViewById(R.id.tv_price);

        ViewHelper.setTextBold(tv_play, true);
        initListener();
    }

    private void initListener() {
        iv_push_start.setOnClickListener(clickListener);
        ll_charge.setOnClickListener(clickListener);
        stv_integral_amount.setOnClickListener(clickListener);
        csl_play.setOnClickListener(clickListener);
        iv_deplane.setOnClickListener(clickListener);
        iv_score.setOnClickListener(clickListener);
        integral_bg.setOnClickListener(clickListener);
        coin_bg.setOnClickListener(clickListener);
    }

    public void videoComplete() {
        updateAmount();
    }

    /**
     * 1 抓取 2 下降 3 开始 4 离机
     *
     * @param option
     */
    public void magicBallOptionMessage(byte option) {
        // The option is sent only while the push client is enabled. Otherwise a toast is shown and
        // nothing is queued, and callers such as the leave flows still go on to onUserUploadPic
        // afterwards.
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            CoreOptionUtil.getInstance(mContext).magicBallOptionMessage(option, mContext.macId, mContext.mRoomId, "");
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }


    public void updateUserAmount(int amount) {
        // The same amount fills both the idle and in-game coin labels. The points labels ignore
        // the parameter and read the user's bonus points from UserUtils instead.
        stv_coin_amount.setText(CoinUtils.getMaxShowCoin((long) amount));
        stv_coin_play.setText(CoinUtils.getMaxShowCoin((long) amount));
        String userBonusStr = UserUtils.getUserBounsPoint(mContext);
        stv_integral_amount.setText(CoinUtils.getMaxShowCoinStr(userBonusStr));
        stv_integral_play.setText(CoinUtils.getMaxShowCoinStr(userBonusStr));
    }


    public void setPlayState(int playState) {
        this.playState = playState;

        // Example: playState 1 while isSelfGaming is false falls to the else branch and shows the
        // normal start look, because only playState 2 gets the other-player look.
        if (mContext.isSelfGaming && playState == 1) {//自己游戏中
            group_play.setVisibility(View.VISIBLE);
            fl_push_start.setVisibility(View.GONE);
        } else {
            group_play.setVisibility(View.GONE);
            fl_push_start.setVisibility(View.VISIBLE);
            // playState 2 swaps the start text, image and both text colors to the other-player
            // look; 0 or any other value gets the regular start look.
            if (playState == 2) {
                tv_start.setText(mContext.getString(R.string.room_other_play));
                iv_push_start.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.push_start_bg_un));
                tv_start.setTextColor(Color.parseColor("#8C79CE"));
                tv_start_amount.setTextColor(Color.parseColor("#8C79CE"));
            } else {
                tv_start.setText(mContext.getString(R.string.room_start_play));
                iv_push_start.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_coin_cow_start));
                tv_start.setTextColor(Color.parseColor("#913200"));
                tv_start_amount.setTextColor(Color.parseColor("#913200"));
            }
        }
    }

    public void setAddCoinEnable(boolean isEnable) {
        setAddCoinEnable(isEnable, (byte) 0);
    }

    /**
     * Worked cases: (false, 1) disables grab but keeps descend and leave enabled. (false, 0)
     * disables all three buttons. (true, any type) enables all three.
     */
    public void setAddCoinEnable(boolean isEnable, byte type) {
        boolean isDeplaneEnable = isEnable;
        if (!isEnable) {//type 为 1 时仍可下降与离机
            if (type == 1) {
                isDeplaneEnable = true;
            }
        }
        iv_score.setEnabled(isDeplaneEnable);
        iv_deplane.setEnabled(isDeplaneEnable);

        csl_play.setEnabled(isEnable);
    }

    /**
     * 用户点击离机
     */
    public void onUserDeplane() {
        // The confirmation is built lazily once and reused; a later tap shows it only if it is not
        // already visible.
        if (userDeplaneDlg == null) {
            String title = mContext.getString(R.string.magic_ball_sure_deplane_title);
            userDeplaneDlg = new CommonDialog.Builder(mContext)
                    .setTitle(title)
                    .setPositiveButton(mContext.getString(R.string.common_confirm), new Dialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Leave (4) is sent before the upload call, and the upload runs even
                            // when the send was skipped for a broken connection.
                            magicBallOptionMessage((byte) 4);
                            mContext.onUserUploadPic(false);
                        }
                    })
                    .setNegativeButton(mContext.getString(R.string.continue_play), null)
                    .create();
            userDeplaneDlg.show();
        } else {
            if (!userDeplaneDlg.isShowing()) {
                userDeplaneDlg.show();
            }
        }
    }

    /**
     * 用户超时未点击 自动离机
     */
    public void onUserOverTimeDeplane() {
        // An open leave prompt is dismissed first, so the timed-out player is not left facing a
        // stale question. Then the same two steps as a confirmed leave follow.
        if (userDeplaneDlg != null && userDeplaneDlg.isShowing()) {
            userDeplaneDlg.dismiss();
        }
        magicBallOptionMessage((byte) 4);
        mContext.onUserUploadPic(false);
    }

    /**
     * Each call adds a temporary 15dp point icon. It starts above and before the points label,
     * with 70dp bottom and 12dp right margins, then moves 27dp right and 85dp down over 500 ms.
     * Only the animation started with coinIndex 1 goes on to show the +totalCoin label. So if
     * several coins are animated, the one passed 1 triggers the total, and a run that never passes
     * 1 shows none.
     */
    public void addCoinAnim(final int coinIndex, final int totalCoin) {
        final ImageView imageView = new ImageView(mContext);
        imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.integral));
        int mWidth = DensityUtils.dp2px(15);
        ConstraintLayout.LayoutParams clp = new ConstraintLayout.LayoutParams(mWidth, mWidth);
        clp.bottomToTop = stv_integral_play.getId();
        clp.endToStart = stv_integral_play.getId();
        clp.bottomMargin = DensityUtils.dp2px(70);
        clp.rightMargin = DensityUtils.dp2px(12);

        csl_content.addView(imageView, clp);

        int transX = DensityUtils.dp2px(27);
        int transY = DensityUtils.dp2px(85);

        ObjectAnimator transXAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0, transX);
        ObjectAnimator transYAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 0, transY);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(transXAnimator, transYAnimator);
        set.setDuration(500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The icon is removed when its animation ends, so repeated calls leave no views
                // behind in csl_content.
                ActivityUtils.safeRemoveViewInAnim(imageView, csl_content);
                if (coinIndex == 1) {//最后一个
                    balanceAnim(totalCoin);
                }
            }
        });
        set.start();
    }

    //金额加几分
    private void balanceAnim(int balanceAdd) {
        final TextView stvCoinView = new TextView(mContext);
        FontsUtils.setTextViewTypefaceBold(stvCoinView);
        // Example: balanceAdd 5 shows "+5" centered above the points label. It then rises 15dp
        // while fading in over 1000 ms.
        stvCoinView.setText("+" + balanceAdd);
        stvCoinView.setTextSize(12);
        stvCoinView.setTextColor(ContextCompat.getColor(mContext, R.color.color_fefefe));
        ConstraintLayout.LayoutParams clp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        clp.startToStart = stv_integral_play.getId();
        clp.endToEnd = stv_integral_play.getId();
        clp.bottomToTop = stv_integral_play.getId();
        csl_content.addView(stvCoinView, clp);

        int transY = -DensityUtils.dp2px(15);

        ObjectAnimator transYAnimator = ObjectAnimator.ofFloat(stvCoinView, "translationY", 0, transY);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(stvCoinView, "alpha", 0f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnimator, transYAnimator);
        set.setDuration(1000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ActivityUtils.safeRemoveViewInAnim(stvCoinView, csl_content);
                // Message 6 is posted only after the total label has been removed, so the
                // activity's handler acts once the whole coin animation has finished.
                mContext.myHandler.sendEmptyMessage(6);
            }
        });
        set.start();
    }

    public void updateAmount() {
        // The start button amount and the in-game price both show roomAmount through the same
        // format string, so they always match after this call.
        tv_start_amount.setText(mContext.getString(R.string.room_push_coin_count_input, mContext.roomAmount));
        tv_price.setText(mContext.getString(R.string.room_push_coin_count_input, mContext.roomAmount));
    }
}
