/*
 * Provides the control overlay for a room game with four seats. It holds a rocker and direction
 * arrows, a fire button that handles short taps and repeating long presses, per-seat buttons to
 * start, continue or settle, and dialogs for buying shells and for auto fire. User actions end in
 * devilOptionMessage, which sends a one-byte command and an extras string through CoreOptionUtil,
 * keyed by the room id and the player seat string. The host activity owns the shared state that
 * this view reads and writes, such as currentPlayerStr, isSelfGame, isQuitDeplane,
 * isTimeOverDeplane, userFireTime, amounts and configs. This view restarts numbered messages on
 * the activity's handler, while public setters such as setHoldTime, setFireHoldTime and
 * setDeplanePressDlgTime redraw countdown values passed in. Seat rows are addressed by arithmetic
 * on child indexes, so the layout's child order must match that arithmetic.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.utils.WxUtils;
import caltetra.com.coinparty.common.widget.SystemNoticeView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.GoCustomerTaskView;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevilFireBean;
import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.gameDevilCastle.utils.DevilDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.view.TouchLongView;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * 游戏底层，遥感，技能，加币视图
 */
public class DevilOperationLayout extends FrameLayout {
    /**
     * Host activity, obtained by casting the constructor's context; every listener reads and
     * writes shared game state through it, so this view only works inside that activity.
     */
    private DevilCastleMainAct mContext;

    /**
     * Prefix of the operation key built in the three-argument devilOptionMessage; for example, a
     * room id of 1005 and seat "2" yield "DG-1005-2".
     */
    public static final String DEVIL_PLAYER_OPERATE_START_STRING = "DG-";
    private static final String TAG = "DevilOperationLayout";
    /**
     * Extras sent with command 11 from the settlement dialog: the value starting with "0" is
     * chosen when isQuitDeplane is set, the one starting with "1" otherwise, each followed by the
     * shared separator.
     */
    private static final String DEVIL_OPTION_SETTLE_FORCE = "0" + Constans.BARRAGE_SPLITE_REGEX;
    private static final String DEVIL_OPTION_SETTLE_NORMAL = "1" + Constans.BARRAGE_SPLITE_REGEX;

    private RockerView rockerView;
    //用于记录遥感位置
    private RockerView.Direction curDirection;
    /**
     * Direction arrow images; at most one at a time shows its pressed drawable, and curEventView
     * tracks which one.
     */
    private ImageView eventIv_right, eventIv_left, eventIv_up, eventIv_down;
    /**
     * Row containers addressed by seat: for seat n (1 to 4), ll_start_play, ll_continue_play and
     * ll_deplane_press use child n*2-2, ll_add_fire uses child n*2-1, and ll_players uses child
     * n-1. Seat 3, for instance, maps to children 4, 5 and 2 respectively.
     */
    private LinearLayout ll_deplane_press, ll_start_play, ll_continue_play, ll_add_fire, ll_players;
    private ImageView iv_double_fire, iv_auto_fire;
    /**
     * Fire button; TouchLongView delivers both a short-click callback and a repeating long-press
     * callback, both wired in initListener.
     */
    private TouchLongView iv_devil_fire;
    private View iv_devil_fire_tip;
    private View stv_add_fire1, stv_add_fire2, stv_add_fire3, stv_add_fire4;
    private View rl_arrow, rl_fire;
    private View stv_player1_deplane, stv_player2_deplane, stv_player3_deplane, stv_player4_deplane;
    /**
     * Start buttons; the tag of each one holds the seat string that is handed to onUserStartGame.
     */
    private View stv_start_game_player1, stv_start_game_player2, stv_start_game_player3, stv_start_game_player4;
    /**
     * Continue groups; the tag of each one is copied into currentPlayerStr before command 12 is
     * sent.
     */
    private ViewGroup fyt_continue_player1, fyt_continue_player2, fyt_continue_player3, fyt_continue_player4;
    private TextView tv_countdown;
    /**
     * Number of finished long presses on the fire button, loaded from SPUtil under
     * "iv_devil_fire_tip_count"; the hint view iv_devil_fire_tip is hidden once it reaches 3.
     */
    private int tipCount;

    /**
     * Dialogs kept so later calls can reshow or dismiss them. buyShellDlg and autoFireDlg are
     * built on first use and afterwards only reshown, while deplanePressDlg and userDeplaneDlg are
     * replaced by a new instance each time they are opened.
     */
    private Dialog buyShellDlg, deplanePressDlg, autoFireDlg, userDeplaneDlg;

    /**
     * Task panel; onComplete initializes it with the room amount, its dialog callback exits the
     * room, and onDestroy releases it.
     */
    private GoCustomerTaskView mGoCustomerTaskView;
    private View flWxServices;
    private TextView tvGift;

    /**
     * Network label, made visible in onComplete and restyled by setNetState.
     */
    private CommonShapeTextView stv_net_state;
    /**
     * Bottom bar holding tv_final_countdown, visible only while the fire countdown is at 5 or
     * below.
     */
    private View fl_final_time;
    private TextView tv_final_countdown;
    //当前网络状态，0是优，1是中，2是差
    private int mCurrentNetState;  //当前网络状态，同样的消息只回调一次
    /**
     * Counts low-network toasts; checkNetStateShowTip stops at 3 and resetNetTipCount sets it back
     * to 0.
     */
    private int mNetLowTipCount; //进入房间最多提示三次
    /**
     * Shared handler for the settle, start, continue and auto-fire buttons, which it tells apart
     * by view id.
     */
    private OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.stv_player1_deplane:
                case R.id.stv_player2_deplane:
                case R.id.stv_player3_deplane:
                case R.id.stv_player4_deplane:
                    UMStatisticsHelper.onEvent(mContext, "account");
                    // Only opens the confirmation dialog; nothing is sent until the user confirms
                    // there.
                    onUserDeplane();
                    break;
                case R.id.stv_start_game_player1:
                case R.id.stv_start_game_player2:
                case R.id.stv_start_game_player3:
                case R.id.stv_start_game_player4:
                    UMStatisticsHelper.onEvent(mContext, "ghosts_play");
                    // Room info is fetched first. When the callback reports what == 1, the
                    // room-amount dialog from PushCoinDlgUtils is shown and only its positive
                    // button continues; any other value continues at once.
                    mContext.getRoomInfo(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            if (msg.what == 1) {
                                // The dialog is stored in the activity's amountChangeDlg field,
                                // overwriting any earlier reference.
                                mContext.amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mContext.roomAmount, true, new DialogUtils.DialogNoticeCallbackWithView() {
                                    @Override
                                    public void positive(Dialog dialog, View view) {
                                        // The tapped button's tag supplies the seat.
                                        // currentPlayerStr is left unchanged here, because
                                        // onUserStartGame passes the seat to the command
                                        // explicitly.
                                        String playerStr = v.getTag().toString();
                                        onUserStartGame(playerStr, false);
                                    }

                                    // Cancelling ends the flow, so no start dialog opens and no
                                    // command is sent.
                                    @Override
                                    public void negative(Dialog dialog, View view) {
                                    }
                                });
                            } else {
                                String playerStr = v.getTag().toString();
                                onUserStartGame(playerStr, false);
                            }
                            return false;
                        }
                    });

                    break;
                case R.id.fyt_continue_player1:
                case R.id.fyt_continue_player2:
                case R.id.fyt_continue_player3:
                case R.id.fyt_continue_player4:
                    // Same room-amount check as the start path, but the continue path ends in
                    // command 12 for the tapped seat without a second confirmation dialog.
                    mContext.getRoomInfo(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            if (msg.what == 1) {
                                mContext.amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mContext.roomAmount, true, new DialogUtils.DialogNoticeCallbackWithView() {
                                    @Override
                                    public void positive(Dialog dialog, View view) {
                                        // The seat is written into currentPlayerStr before
                                        // sending, because the one-argument devilOptionMessage
                                        // reads the seat from there.
                                        mContext.currentPlayerStr = v.getTag().toString();
                                        devilOptionMessage((byte) 12);
                                    }

                                    @Override
                                    public void negative(Dialog dialog, View view) {
                                    }
                                });
                            } else {
                                mContext.currentPlayerStr = v.getTag().toString();
                                devilOptionMessage((byte) 12);
                            }
                            return false;
                        }
                    });
                    break;
                case R.id.iv_auto_fire:
                    // mContext.autoFire decides whether the tap turns auto fire off with command 8
                    // or opens the auto-fire dialog.
                    if (mContext.autoFire) {
                        //关闭自动开火
                        devilOptionMessage((byte) 8);
                    } else {
                        UMStatisticsHelper.onEvent(mContext, "play_automatic");
                        // The dialog is built from the activity's autoFireConfigs on the first
                        // tap; later taps reshow the same instance if it is not already showing.
                        if (autoFireDlg == null) {
                            DevilDialogUtils.OnBuyShellItemClickListener listener = new DevilDialogUtils.OnBuyShellItemClickListener() {
                                @Override
                                public void onBuyShellItemClick(DevilFireBean devilFireBean, int position) {
                                    if (devilFireBean != null) {
                                        // position is zero-based, so the first item is reported as
                                        // "play_automatic_1".
                                        UMStatisticsHelper.onEvent(mContext, "play_automatic_" + (position + 1));
                                        autoFireDlg.dismiss();
                                        // Balance check: with userAmount 300 and an item amount of
                                        // 500, the recharge dialog opens and no command is sent;
                                        // with equal values the command is sent.
                                        if (mContext.userAmount >= devilFireBean.amount) {
                                            //币足够，开启自动开火
                                            DevilOperationLayout.this.devilFireBean = devilFireBean;
                                            // Command 7 carries the item's cfgId followed by the
                                            // separator; a cfgId of 4, for example, gives "4" plus
                                            // the separator.
                                            devilOptionMessage((byte) 7, devilFireBean.cfgId + Constans.BARRAGE_SPLITE_REGEX);
                                        } else {
                                            //币不足，去充值
                                            mContext.showRechargeDlg(mContext.getString(R.string.charge_coin));
                                        }
                                    }
                                }
                            };

                            autoFireDlg = DevilDialogUtils.showAutoFireDlg(mContext, mContext.autoFireConfigs, listener);
                        } else {
                            if (!autoFireDlg.isShowing()) {
                                autoFireDlg.show();
                            }
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Plain click listener for the four add-shell buttons, which all open one shared purchase
     * dialog.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.stv_add_fire1:
                case R.id.stv_add_fire2:
                case R.id.stv_add_fire3:
                case R.id.stv_add_fire4:
                    UMStatisticsHelper.onEvent(mContext, "play_coin");
                    if (buyShellDlg == null) {
                        DevilDialogUtils.OnBuyShellItemClickListener listener = new DevilDialogUtils.OnBuyShellItemClickListener() {
                            @Override
                            public void onBuyShellItemClick(DevilFireBean devilFireBean, int position) {
                                if (devilFireBean != null) {
                                    UMStatisticsHelper.onEvent(mContext, "play_coin_" + (position + 1));

                                    buyShellDlg.dismiss();
                                    if (mContext.userAmount >= devilFireBean.amount) {
                                        //币足够，发送加炮弹请求
                                        mContext.showProgressDialog(mContext.getString(R.string.devil_fire_adding));
                                        // Kept for onFireAddSuc, whose toast reports this bean's
                                        // bullet and amount.
                                        DevilOperationLayout.this.devilFireBean = devilFireBean;
                                        // Extras are amount, separator, bullet, separator; an item
                                        // costing 100 for 50 bullets gives "100", the separator,
                                        // "50", the separator.
                                        String keyValue = devilFireBean.amount + Constans.BARRAGE_SPLITE_REGEX + devilFireBean.bullet + Constans.BARRAGE_SPLITE_REGEX;
                                        devilOptionMessage((byte) 1, keyValue);
                                    } else {
                                        //币不足，去充值
                                        mContext.showRechargeDlg(mContext.getString(R.string.charge_coin));
                                        RechargeSourceBean.getInstance().onStartRecharge("6");
                                    }
                                }
                            }
                        };
                        // Built from the activity's arcadeConfigs on the first tap; later taps
                        // only reshow this instance.
                        buyShellDlg = DevilDialogUtils.showBuyShellDlg(mContext, mContext.arcadeConfigs, listener);
                    } else {
                        if (!buyShellDlg.isShowing()) {
                            buyShellDlg.show();
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Single fire tap: ignored after a timeout settlement (isTimeOverDeplane); otherwise it sends
     * command 2 and resets userFireTime to 60.
     */
    private TouchLongView.ShortClickListener mShortClickListener = new TouchLongView.ShortClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_devil_fire:
                    if (mContext.isTimeOverDeplane) {
                        return;
                    }
                    UMStatisticsHelper.onEvent(mContext, "play_fire");
                    devilOptionMessage((byte) 2);
                    //重置开火时间
                    mContext.userFireTime = 60;
                    // Removing before sending leaves one fresh message 3 rather than adding
                    // another alongside any pending one.
                    mContext.getHandler().removeMessages(3);
                    mContext.getHandler().sendEmptyMessage(3);
                    break;
            }
        }
    };
    /**
     * Called repeatedly while the fire button is held; it does the same as a tap but skips the
     * analytics event, so one hold sends command 2 many times.
     */
    private TouchLongView.LongClickRepeatListener mLongEventListener = new TouchLongView.LongClickRepeatListener() {
        @Override
        public void repeatAction(View view) {
            switch (view.getId()) {
                case R.id.iv_devil_fire:
                    if (mContext.isTimeOverDeplane) {
                        return;
                    }
                    devilOptionMessage((byte) 2);
                    //重置开火时间
                    mContext.userFireTime = 60;
                    mContext.getHandler().removeMessages(3);
                    mContext.getHandler().sendEmptyMessage(3);
                    break;
            }
        }
    };

    /**
     * Fire countdown value at which the pulsing animation of the fire button starts.
     */
    private static final int USER_FIRE_TIME_ANIM = 10;
    /**
     * Fire countdown value at or below which the bottom countdown bar is shown.
     */
    private static final int USER_FIRE_TIME_FINAL = 5;
    private AnimatorSet animatorFire;//开火倒计时动画
    /**
     * The arrow image currently showing its pressed drawable, or null; releaseCurEventView
     * restores it.
     */
    private ImageView curEventView;
    /**
     * Time in milliseconds of the last repeated same-direction rocker command, used to space
     * repeats at least 75 ms apart; 0 means none has been sent yet.
     */
    private long timeRepeatDirect;

    private SystemNoticeView mNoticeView;
    /**
     * Last item picked in either the purchase dialog or the auto-fire dialog; both listeners
     * overwrite it, so onFireAddSuc and setAutoFireState read whichever item was chosen last.
     */
    private DevilFireBean devilFireBean;

    /**
     * The cast throws ClassCastException if this view is inflated with any context that is not a
     * DevilCastleMainAct.
     */
    public DevilOperationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = (DevilCastleMainAct) context;
        initView();
    }


    private void initView() {
        // Inflates into this FrameLayout, so every findViewById below searches the inflated tree.
        LayoutInflater.from(mContext).inflate(R.layout.devil_operate_layout, this);
        rockerView = findViewById(R.id.rockerView);
        rl_arrow = findViewById(R.id.rl_arrow);
        rl_fire = findViewById(R.id.rl_fire);
        ll_deplane_press = findViewById(R.id.ll_deplane_press);
        ll_start_play = findViewById(R.id.ll_start_play);
        ll_continue_play = findViewById(R.id.ll_continue_play);
        ll_add_fire = findViewById(R.id.ll_add_fire);
        ll_players = findViewById(R.id.ll_players);
        iv_devil_fire = findViewById(R.id.iv_devil_fire);
        iv_double_fire = findViewById(R.id.iv_double_fire);
        eventIv_left = findViewById(R.id.eventIv_left);
        eventIv_right = findViewById(R.id.eventIv_right);
        eventIv_up = findViewById(R.id.eventIv_up);
        eventIv_down = findViewById(R.id.eventIv_down);
        tv_countdown = findViewById(R.id.tv_countdown);
        iv_devil_fire_tip = findViewById(R.id.iv_devil_fire_tip);
        iv_auto_fire = findViewById(R.id.iv_auto_fire);

        flWxServices = findViewById(R.id.flWxServices);
        tvGift = findViewById(R.id.tvGift);

        stv_player1_deplane = findViewById(R.id.stv_player1_deplane);
        stv_player2_deplane = findViewById(R.id.stv_player2_deplane);
        stv_player3_deplane = findViewById(R.id.stv_player3_deplane);
        stv_player4_deplane = findViewById(R.id.stv_player4_deplane);
        stv_start_game_player1 = findViewById(R.id.stv_start_game_player1);
        stv_start_game_player2 = findViewById(R.id.stv_start_game_player2);
        stv_start_game_player3 = findViewById(R.id.stv_start_game_player3);
        stv_start_game_player4 = findViewById(R.id.stv_start_game_player4);
        stv_add_fire1 = findViewById(R.id.stv_add_fire1);
        stv_add_fire2 = findViewById(R.id.stv_add_fire2);
        stv_add_fire3 = findViewById(R.id.stv_add_fire3);
        stv_add_fire4 = findViewById(R.id.stv_add_fire4);
        fyt_continue_player1 = findViewById(R.id.fyt_continue_player1);
        fyt_continue_player2 = findViewById(R.id.fyt_continue_player2);
        fyt_continue_player3 = findViewById(R.id.fyt_continue_player3);
        fyt_continue_player4 = findViewById(R.id.fyt_continue_player4);
        TextView stv_continue_player1 = findViewById(R.id.stv_continue_player1);
        TextView stv_continue_player2 = findViewById(R.id.stv_continue_player2);
        TextView stv_continue_player3 = findViewById(R.id.stv_continue_player3);
        TextView stv_continue_player4 = findViewById(R.id.stv_continue_player4);

        stv_net_state = findViewById(R.id.stv_net_state);
        fl_final_time = findViewById(R.id.fl_final_time);
        tv_final_countdown = findViewById(R.id.tv_final_countdown);
        mGoCustomerTaskView = findViewById(R.id.go_customer_task);
        mGoCustomerTaskView.setLandscape(true);

        // The persisted count decides whether the hint starts hidden; at 3 or more it never
        // reappears.
        tipCount = SPUtil.getInt(mContext, "iv_devil_fire_tip_count");
        if (tipCount >= 3) {

            //先显示提醒，3次后隐藏
            iv_devil_fire_tip.setVisibility(View.GONE);
        }

        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_countdown, 0);
        FontsUtils.getInstance(mContext).setTextViewTypeface(stv_continue_player1, 0);
        FontsUtils.getInstance(mContext).setTextViewTypeface(stv_continue_player2, 0);
        FontsUtils.getInstance(mContext).setTextViewTypeface(stv_continue_player3, 0);
        FontsUtils.getInstance(mContext).setTextViewTypeface(stv_continue_player4, 0);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_final_countdown, 0);
        // Listeners are attached only after every view field is assigned, because initListener
        // calls methods on those fields.
        initListener();
    }

    private void initListener() {
        //双倍火力
        iv_double_fire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMStatisticsHelper.onEvent(mContext, "play_double");
                //火力翻倍
                devilOptionMessage((byte) 3);
            }
        });
        //开火
        iv_devil_fire.setShortClickListener(mShortClickListener);
        iv_devil_fire.setLongClickRepeatListener(mLongEventListener, 100L);
        // Each finished long press counts toward the hint limit. Values are persisted only up to
        // 3, and the hint is hidden when the count reaches exactly 3. For example, with 2 stored,
        // one more long press stores 3 and hides the hint; later presses still increment in memory
        // but write nothing.
        iv_devil_fire.setOnLongClickCancelListener(new TouchLongView.OnLongClickCancelListener() {
            @Override
            public void onLongClickCancel(View v) {
                tipCount ++;
                if (tipCount <= 3) {
                    //先显示提醒，3次后隐藏
                    SPUtil.setInt(mContext, "iv_devil_fire_tip_count", tipCount);
                    if(tipCount == 3){
                        iv_devil_fire_tip.setVisibility(View.GONE);
                    }
                }
            }
        });

        //开始游戏: 玩家一，玩家二，玩家三，玩家四
        stv_start_game_player1.setOnClickListener(singleClickListener);
        stv_start_game_player2.setOnClickListener(singleClickListener);
        stv_start_game_player3.setOnClickListener(singleClickListener);
        stv_start_game_player4.setOnClickListener(singleClickListener);
        //离开游戏: 玩家一，玩家二，玩家三，玩家四
        stv_player1_deplane.setOnClickListener(singleClickListener);
        stv_player2_deplane.setOnClickListener(singleClickListener);
        stv_player3_deplane.setOnClickListener(singleClickListener);
        stv_player4_deplane.setOnClickListener(singleClickListener);

        stv_add_fire1.setOnClickListener(onClickListener);
        stv_add_fire2.setOnClickListener(onClickListener);
        stv_add_fire3.setOnClickListener(onClickListener);
        stv_add_fire4.setOnClickListener(onClickListener);

        fyt_continue_player1.setOnClickListener(singleClickListener);
        fyt_continue_player2.setOnClickListener(singleClickListener);
        fyt_continue_player3.setOnClickListener(singleClickListener);
        fyt_continue_player4.setOnClickListener(singleClickListener);

        iv_auto_fire.setOnClickListener(singleClickListener);

        rockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_MOVE);
        rockerView.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
            @Override
            public void onStart() {
                UMStatisticsHelper.onEvent(mContext, "play_rocker");
            }

            @Override
            public void direction(RockerView.Direction direction) {
                // Repeats of the current direction are throttled: with a last send at 1000 ms, a
                // repeat at 1050 ms is dropped and one at 1080 ms is sent. A new direction is sent
                // immediately and does not update timeRepeatDirect.
                if (direction == curDirection) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (timeRepeatDirect == 0 || (currentTimeMillis - timeRepeatDirect) >= 75) {
                        timeRepeatDirect = currentTimeMillis;
                        curDirection = direction;
                        dealDirectionOperate(true);
                    }
                } else {
                    curDirection = direction;
                    dealDirectionOperate(true);
                }
            }

            @Override
            public void onFinish() {
                // On release, the pressed arrow returns to its normal drawable; no stop command is
                // sent here.
                releaseCurEventView();
            }

            @Override
            public void onLongClickCallBack(int distanceToCenterX, RockerView.Direction direction) {
                // Center ends a long press: the arrow is reset and command 18 is sent.
                if (direction == RockerView.Direction.DIRECTION_CENTER) {
                    releaseCurEventView();
                    //发送停止命令
                    devilOptionMessage((byte) 18);
                    Log.e(TAG, "长按结束命令");
                } else {
                    Log.e(TAG, "长按开始命令===" + direction);
                    curDirection = direction;
                    // The arrow is highlighted but its direction command is not sent. Instead,
                    // command 16 goes out for left and 17 for any other direction, including up
                    // and down.
                    dealDirectionOperate(false);
                    //长按开始, 摇动左右
                    byte command = direction == RockerView.Direction.DIRECTION_LEFT ? (byte) 16 : (byte) 17;
                    devilOptionMessage(command);
                }
            }
        });

        // The task panel's dialog button exits the room, whatever index it reports.
        mGoCustomerTaskView.setDlgMMBack(new ComDlgMMBack() {
            @Override
            public void onBtnMMBack(Dialog dlg, View view, int index) {
                mContext.exitRoom();
            }
        });
    }

    //检测完成当前任务
    public void checkCompleteTask() {
        // Same effect as refreshGoCustomerTask: both only ask the task panel to refresh.
        mGoCustomerTaskView.refreshTask();
    }

    public void refreshGoCustomerTask() {
        mGoCustomerTaskView.refreshTask();
    }

    /**
     * Sets up the room extras: the side view, the task panel with the room amount, the start row
     * for users not already playing, the system notice and the network label.
     */
    public void onComplete() {
        WxUtils.initWxSmallView(mContext, flWxServices, tvGift);
        mGoCustomerTaskView.initParams(mContext.roomAmount);
        mGoCustomerTaskView.onVideoComplete(6);

        if (!mContext.isSelfGame) {
            ll_start_play.setVisibility(View.VISIBLE);
        }
        checkShowSystemNotice();
        stv_net_state.setVisibility(View.VISIBLE);
    }

    /**
     * Turns curDirection into an arrow highlight plus a command: up sends 13, down 6, left 4 and
     * right 5. Any other value, such as center, only clears the previous highlight. The long-press
     * path passes false to highlight without sending.
     */
    private void dealDirectionOperate(boolean sendCommand) {
        // The previous arrow is reset first, so only one arrow looks pressed.
        releaseCurEventView();
        Log.e(TAG, "dealDirectionOperate==77==" + curDirection + "===" + sendCommand);
        if (curDirection == RockerView.Direction.DIRECTION_UP) {
            curEventView = eventIv_up;
            curEventView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.devil_operate_up_p));
            if (sendCommand) {
                devilOptionMessage((byte) 13);
            }
        } else if (curDirection == RockerView.Direction.DIRECTION_DOWN) {
            curEventView = eventIv_down;
            curEventView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.devil_operate_down_p));
            if (sendCommand) {
                devilOptionMessage((byte) 6);
            }
        } else if (curDirection == RockerView.Direction.DIRECTION_LEFT) {
            curEventView = eventIv_left;
            curEventView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.devil_operate_left_p));
            if (sendCommand) {
                devilOptionMessage((byte) 4);
            }
        } else if (curDirection == RockerView.Direction.DIRECTION_RIGHT) {
            curEventView = eventIv_right;
            curEventView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.devil_operate_right_p));
            if (sendCommand) {
                devilOptionMessage((byte) 5);
            }
        }
    }

    /**
     * Restores the normal drawable of whichever arrow is pressed and clears curEventView; with
     * nothing pressed it does nothing.
     */
    private void releaseCurEventView() {
        if (curEventView != null) {
            if (curEventView == eventIv_down) {
                curEventView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.devil_operate_down_n));
            } else if (curEventView == eventIv_up) {
                curEventView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.devil_operate_up_n));
            } else if (curEventView == eventIv_left) {
                curEventView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.devil_operate_left_n));
            } else if (curEventView == eventIv_right) {
                curEventView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.devil_operate_right_n));
            }
            curEventView = null;
        }
    }

    /**
     * When auto fire is on and an item is known, userFireTime is set to that item's
     * autoFireSeconds; when auto fire is off, it is set to 60. Both cases restart message 3. With
     * auto fire on but devilFireBean null, userFireTime is left as is.
     */
    public void setAutoFireState() {
        if (mContext.autoFire) {
            if (devilFireBean != null) {
                //开启自动开火
                mContext.userFireTime = devilFireBean.autoFireSeconds;
                mContext.getHandler().removeMessages(3);
                mContext.getHandler().sendEmptyMessage(3);
            }
        } else {
            //关闭自动开火
            mContext.userFireTime = 60;
            mContext.getHandler().removeMessages(3);
            mContext.getHandler().sendEmptyMessage(3);
        }
        setAutoFireViewState();
    }

    public void setAutoFireViewState() {
    }

    /**
     * These overloads default the extras to "" and the seat to mContext.currentPlayerStr, so
     * currentPlayerStr must be set before they are used.
     */
    private void devilOptionMessage(byte devilOption) {
        devilOptionMessage(devilOption, "", mContext.currentPlayerStr);
    }

    private void devilOptionMessage(byte devilOption, String extras) {
        devilOptionMessage(devilOption, extras, mContext.currentPlayerStr);
    }

    /**
     * Sends only while CoreOptionUtil reports the client as enabled; otherwise the command is
     * dropped and a toast reports the broken connection. The key for room 7 and seat "3" is
     * "DG-7-3", and the fourth argument here is always byte 0.
     */
    private void devilOptionMessage(byte devilOption, String extras, String currentPlayerStr) {
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            CoreOptionUtil.getInstance(mContext).devilOptionMessage(devilOption, DEVIL_PLAYER_OPERATE_START_STRING + mContext.roomId + "-" + currentPlayerStr, mContext.roomId, (byte) 0, extras);
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    /**
     * 显示结算/离开确认弹窗
     */
    public void onUserDeplane() {
        // isQuitDeplane chooses between the leave wording and the settle wording for both title
        // and message.
        String title = mContext.getString(mContext.isQuitDeplane ? R.string.sure_deplane_title : R.string.sure_settlement_title);
        String message = mContext.getString(mContext.isQuitDeplane ? R.string.sure_deplane_message : R.string.sure_settlement_message);
        userDeplaneDlg = new CommonDialog.Builder(mContext).setTitle(title).setMessage(message).setPositiveButton(mContext.getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UMStatisticsHelper.onEvent(mContext, "account_yes");

                // Order on confirm: the settlement progress dialog opens and starts its own
                // countdown, then message 3 is removed and setFireHoldTime(0) clears the fire
                // countdown display, and only then does command 11 go out.
                showDeplanePressDlg();
                mContext.getHandler().removeMessages(3);
                setFireHoldTime(0);
                //发送结算请求
                devilOptionMessage((byte) 11, mContext.isQuitDeplane ? DEVIL_OPTION_SETTLE_FORCE : DEVIL_OPTION_SETTLE_NORMAL);
                //上传截图
                mContext.onUserUploadPic();
            }
        }).setNegativeButton(mContext.getString(R.string.continue_play), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UMStatisticsHelper.onEvent(mContext, "play_continue");
                // Choosing to continue clears isQuitDeplane, so the next settle dialog uses the
                // settlement wording unless the flag is set again.
                mContext.isQuitDeplane = false;
            }
        }).create();

        try {
            userDeplaneDlg.show();
        }catch (Exception e){

        }
    }

    /**
     * Timeout path: closes any open settle, purchase or auto-fire dialog, then shows the
     * settlement state directly, without a confirmation and without sending command 11 from here.
     */
    public void onUserOverTimeDeplane() {
        if (userDeplaneDlg != null && userDeplaneDlg.isShowing()) {
            mContext.isQuitDeplane = false;
            userDeplaneDlg.dismiss();
        }
        if (buyShellDlg != null && buyShellDlg.isShowing()) {
            buyShellDlg.dismiss();
        }
        if (autoFireDlg != null && autoFireDlg.isShowing()) {
            autoFireDlg.dismiss();
        }
        // Set before showDeplanePressDlg so that its title is empty and the time-over message is
        // used; it also makes fire taps and repeats return early.
        mContext.isTimeOverDeplane = true;
        showDeplanePressDlg();
        //上传截图
        mContext.onUserUploadPic();

        mContext.isSelfGame = false;
        // The seat keeps the user's portrait with playState 3, which is not 1, so the seat's child
        // 2 is hidden and the add-shell button is not reshown.
        setPlayUserViewState(NumberUtils.getIntValue(mContext.currentPlayerStr), UserUtils.getPortrait(mContext),true, 3);
        setDeplanePressingView();
    }

    /**
     * Opens the post-settlement dialog and starts its countdown: pressDeplaneTime is set to 5,
     * isReceiveDeplaneMessage is cleared, and message 6 is restarted.
     */
    public void showDeplanePressDlg() {
        String title = mContext.isTimeOverDeplane ? "" : mContext.getString(R.string.devil_deplaning);
        String yesString = mContext.getString(mContext.isQuitDeplane ? R.string.exit_room : R.string.exit);
        String messageStr = mContext.getString(mContext.isTimeOverDeplane ? R.string.devil_deplane_press_message_time_over : R.string.devil_deplane_press_message);
        mContext.pressDeplaneTime = 5;
        mContext.isReceiveDeplaneMessage = false;
        mContext.getHandler().removeMessages(6);
        mContext.getHandler().sendEmptyMessage(6);

        deplanePressDlg = DevilDialogUtils.showDeplanePressDlg(mContext, title, messageStr, yesString, new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (view.getId() == R.id.iv_close_dialog) {
                    UMStatisticsHelper.onEvent(mContext, "account_finish_close");
                    mContext.exitRoom();
                } else {
                    // The confirm button does nothing until pressDeplaneTime reaches 0, while the
                    // close icon exits the room at any time.
                    if (mContext.pressDeplaneTime > 0) {
                        return;
                    }
                    UMStatisticsHelper.onEvent(mContext, "account_finish_yes");
                    if (mContext.isQuitDeplane) {
                        //返回房间列表
                        mContext.exitRoom();
                    } else {
                        // Without a quit, the user stays in the room as a non-player: the dialog
                        // closes, isSelfGame is cleared, isForceDeplane is set, and the seat shows
                        // the settling state.
                        hideDeplanePressDlg();
                        mContext.isSelfGame = false;
                        mContext.isForceDeplane = true;
                        setDeplanePressingView();
                    }
                }
            }
        });

        //页面未结束时才显示弹窗
        if (mContext != null && !mContext.isFinishing()) {
            deplanePressDlg.show();
        }

    }

    /**
     * Redraws the confirm button from a countdown value passed in, and only while the dialog is
     * showing. With 3, the button is disabled and shows the label followed by "(3s)" in a second
     * colour; with 0 or less, it is enabled and shows the plain label.
     */
    public void setDeplanePressDlgTime(int currentDeplaneTime) {
        if (deplanePressDlg != null && deplanePressDlg.isShowing()) {
            String yesString = mContext.getString(mContext.isQuitDeplane ? R.string.exit_room : R.string.exit);
            TextView tvOk = deplanePressDlg.findViewById(R.id.tv_positive);
            if (currentDeplaneTime > 0) {
                //不可以关闭
                tvOk.setEnabled(false);
                tvOk.setText(Html.fromHtml("<font color='#CAB7FF'>" + yesString + "</font>  <font color='#D541FF'>(" + currentDeplaneTime + "s)</font>"));
            } else {
                //可以关闭
                tvOk.setEnabled(true);
                tvOk.setText(yesString);
            }
        }
    }

    /**
     * Dismisses the most recently created dialog; the field still references it afterwards.
     */
    public void hideDeplanePressDlg() {
        if (deplanePressDlg != null) {
            deplanePressDlg.dismiss();
        }
    }

    /**
     * Hides the progress dialog opened at purchase; the toast appears only if an item was stored.
     */
    public void onFireAddSuc() {
        mContext.hideProgressDialog();
        if (devilFireBean != null) {
            Toaster.toast(mContext.getString(R.string.devil_fire_add_suc, devilFireBean.bullet, devilFireBean.amount));
        }
    }

    /**
     * 开始游戏确认弹窗
     *
     * @param position
     * @param recharge 是否充值成功后弹出
     */
    public void onUserStartGame(String position, boolean recharge) {
        CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
        if (recharge) {
            builder.setTitle(mContext.getString(R.string.common_recharge_success));
            builder.setMessage(mContext.getString(R.string.devil_play_title, position));
        } else {
            builder.setTitle(mContext.getString(R.string.devil_play_title, position));
        }
        builder.setPositiveButton(mContext.getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UMStatisticsHelper.onEvent(mContext, "devil_play_yes");
                devilOptionMessage((byte) 12, "", position);
            }
        }).setNegativeButton(mContext.getString(R.string.common_cancel), null).create().show();
    }

    /**
     * 是否可以开始游戏
     *
     * @param isPlaying
     */
    public void setPlayViewState(boolean isPlaying) {
        // Switches the user's own seat between playing and idle. The start row, arrows and fire
        // button are toggled, the settlement row is hidden, message 2 is removed, and
        // setHoldTime(0) hides the continue row. When not playing, an empty portrait is passed,
        // which hides the seat and reshows its start button.
        ll_start_play.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
        ll_deplane_press.setVisibility(View.GONE);
        mContext.getHandler().removeMessages(2);
        setHoldTime(0);
        rl_arrow.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        rl_fire.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        //判断当前位置
        setPlayUserViewState(NumberUtils.getIntValue(mContext.currentPlayerStr), isPlaying ? UserUtils.getPortrait(mContext) : "", true, 1);
        mGoCustomerTaskView.onStartPlayingStatus();
    }

    /**
     * 弹射时, 所有人退出,除了当前人,显示弹射中
     */
    public void setDeplanePressingView() {
        // Does nothing unless currentPlayerStr parses to a seat from 1 to 4.
        int currentPosition = NumberUtils.getIntValue(mContext.currentPlayerStr);
        if (currentPosition <= 0 || currentPosition > 4) {
            return;
        }
        ll_deplane_press.setVisibility(View.VISIBLE);
        ll_start_play.setVisibility(View.GONE);

        ll_continue_play.setVisibility(View.GONE);

        rl_arrow.setVisibility(View.GONE);
        rl_fire.setVisibility(View.GONE);

        // For seat 2, this hides add-shell child 3, and the loop below leaves only child 2 of
        // ll_deplane_press visible while every other child becomes invisible.
        View fftAdd = ll_add_fire.getChildAt(currentPosition * 2 - 1);
        if (fftAdd != null) {
            fftAdd.setVisibility(View.INVISIBLE);
        }
        RelativeLayout fytPlay = (RelativeLayout) ll_players.getChildAt(currentPosition - 1);
        if (fytPlay != null) {
            // Child 2 of the seat group is the same view that setPlayUserViewState shows only for
            // playState 1.
            fytPlay.getChildAt(2).setVisibility(View.GONE);
        }
        for (int i = 0; i < ll_deplane_press.getChildCount(); i++) {
            View childAt = ll_deplane_press.getChildAt(i);
            if (childAt != null) {
                childAt.setVisibility(i == (currentPosition * 2 - 2) ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public void setInRoomPlayState(int position, String portrait, int playState, int playTime) {
        // The playState 1 branch ignores position and portrait and draws the seat from
        // currentPlayerStr instead. Other states hide the start and settlement rows, force the
        // continue row for playTime, and draw the given seat.
        if (playState == 1) {
            //只有本人才可以操作
            mContext.isSelfGame = true;
            setPlayViewState(true);

        } else {
            ll_start_play.setVisibility(View.GONE);
            ll_deplane_press.setVisibility(View.GONE);
            setHoldTime(playTime, true);
            setPlayUserViewState(position, portrait, true, playState);
        }
    }

    /**
     * 设置在线玩家头像样式
     */
    public void setPlayUserViewState(int position, String portrait, boolean isOnLine, int playState) {
        // Positions outside 1 to 4 are ignored. A non-empty portrait shows the seat and hides its
        // start button; an empty one hides the seat, reshows its start button, and hides its
        // add-shell and settlement children.
        if (position <= 0 || position > 4) {
            return;
        }
        RelativeLayout fytPlay = (RelativeLayout) ll_players.getChildAt(position - 1);
        if (fytPlay != null) {
            if (!StringUtil.isEmpty(portrait)) {
                //显示玩家头像
                fytPlay.setVisibility(View.VISIBLE);
                // Children are read by index: 0 is the round portrait, 1 the position label, and 2
                // the view shown only for playState 1. A different child order in the layout
                // breaks these casts.
                CircleImageView civHeaderView = (CircleImageView) fytPlay.getChildAt(0);
                View lottie = fytPlay.getChildAt(2);
                CommonShapeTextView stvPositon = (CommonShapeTextView) fytPlay.getChildAt(1);
                if (isOnLine) {
                    // Levels above 5 get 2 dp padding and a level-specific background as a frame;
                    // level 5 or below has both removed.
                    int level = UserUtils.getUserLevel(mContext);
                    if (level > 5) {
                        int padding = DensityUtils.dp2px(2);
                        civHeaderView.setPadding(padding, padding, padding, padding);
                        civHeaderView.setBackground(ContextCompat.getDrawable(mContext, UserUtils.getUserHeaderBg(level)));
                    } else {
                        civHeaderView.setPadding(0, 0, 0, 0);
                        civHeaderView.setBackground(null);
                    }
                    fytPlay.setAlpha(1f);
                    stvPositon.setFillColor(Color.parseColor("#FEE202"));
                    stvPositon.setTextColor(ContextCompat.getColor(mContext, R.color.color_A95407));

                    if (playState == 1) {
                        //游戏中
                        View fftAdd = ll_add_fire.getChildAt(position * 2 - 1);
                        if (fftAdd != null) {
                            fftAdd.setVisibility(View.VISIBLE);
                        }
                        lottie.setVisibility(View.VISIBLE);
                        View childAt = ll_deplane_press.getChildAt(position * 2 - 2);
                        if (childAt != null) {
                            childAt.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        lottie.setVisibility(View.GONE);
                    }
                } else {
                    //表示掉线
                    civHeaderView.setPadding(0, 0, 0, 0);
                    civHeaderView.setBackground(null);
                    // Offline seats are drawn at 0.8 alpha with the frame removed and child 2
                    // hidden.
                    fytPlay.setAlpha(0.8f);
                    lottie.setVisibility(View.GONE);
                    stvPositon.setFillColor(Color.parseColor("#242360"));
                    stvPositon.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }

                ViewHelper.display(portrait, civHeaderView, R.drawable.default_image);

                View childAt = ll_start_play.getChildAt(position * 2 - 2);
                if (childAt != null) {
                    childAt.setVisibility(View.INVISIBLE);
                }
            } else {
                //隐藏玩家头像
                fytPlay.setVisibility(View.GONE);
                View childAt = ll_start_play.getChildAt(position * 2 - 2);
                if (childAt != null) {
                    childAt.setVisibility(View.VISIBLE);
                }

                View fftAdd = ll_add_fire.getChildAt(position * 2 - 1);
                if (fftAdd != null) {
                    fftAdd.setVisibility(View.INVISIBLE);
                }
                View deplanePress = ll_deplane_press.getChildAt(position * 2 - 2);
                if (deplanePress != null) {
                    deplanePress.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 当前用户等级变化
     */
    public void updateUserPlayHeadView() {
        int level = UserUtils.getUserLevel(mContext);
        // Only adds the frame when the level is above 5 while the user is playing; it never
        // removes one.
        if (mContext.isSelfGame && level > 5) {
            int currentPosition = NumberUtils.getIntValue(mContext.currentPlayerStr);
            if (currentPosition <= 0 || currentPosition > 4) {
                return;
            }
            RelativeLayout fytPlay = (RelativeLayout) ll_players.getChildAt(currentPosition - 1);
            if (fytPlay != null) {
                CircleImageView civHeaderView = (CircleImageView) fytPlay.getChildAt(0);
                int padding = DensityUtils.dp2px(2);
                civHeaderView.setPadding(padding, padding, padding, padding);
                civHeaderView.setBackground(ContextCompat.getDrawable(mContext, UserUtils.getUserHeaderBg(level)));
            }
        }
    }

    /**
     * 设置待机时间
     *
     * @param time
     * @param forceShow 强制显示继续按钮
     */
    public void setHoldTime(int time, boolean forceShow) {
        // Shows the continue countdown for the user's own seat. With time 60 or forceShow, the
        // add-shell button, arrows, fire button, settlement row and the seat's child 2 are hidden
        // first. Then a positive time fills the seat's continue child and shows the row, while 0
        // or less hides both.
        int currentPosition = NumberUtils.getIntValue(mContext.currentPlayerStr);
        if (currentPosition <= 0 || currentPosition > 4) {
            return;
        }
        // Child n*2-2 of ll_continue_play, so seat 4 reads child 6; its child 1 holds the
        // countdown text.
        ViewGroup stvHold = (ViewGroup) ll_continue_play.getChildAt(currentPosition * 2 - 2);
        TextView tvTime = (TextView) stvHold.getChildAt(1);
        if (time == 60 || forceShow) {
            //隐藏操作区域
            View fftAdd = ll_add_fire.getChildAt(currentPosition * 2 - 1);
            if (fftAdd != null) {
                fftAdd.setVisibility(View.INVISIBLE);
            }
            rl_arrow.setVisibility(View.GONE);
            rl_fire.setVisibility(View.GONE);
            ll_deplane_press.setVisibility(View.GONE);
            RelativeLayout fytPlay = (RelativeLayout) ll_players.getChildAt(currentPosition - 1);
            if (fytPlay != null) {
                fytPlay.getChildAt(2).setVisibility(View.GONE);
            }
        }
        if (tvTime != null) {
            if (time > 0) {
                // The fire countdown text is cleared while the continue countdown is shown.
                tv_countdown.setText("");
                ll_continue_play.setVisibility(View.VISIBLE);
                tvTime.setText(mContext.getString(R.string.devil_continue_play, time));
                stvHold.setVisibility(View.VISIBLE);
            } else {
                ll_continue_play.setVisibility(View.GONE);
                stvHold.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setHoldTime(int time) {
        setHoldTime(time, false);
    }

    //设置开火倒计时
    public void setFireHoldTime(int time) {
        // Values of 60 or more stop the pulse, ease the scale back to 1 over 60 ms and hide the
        // bottom bar. Exactly 10 starts the endless one-second pulse, building it on first use,
        // and 5 or below shows the bottom bar. Values 11 to 59 and 6 to 9 only update the text, so
        // a pulse started at 10 keeps running. Any positive value is written as two digits, for
        // example 7 as "07"; 0 or less clears everything.
        if (time > 0) {
            if (time >= 60) {
                if (animatorFire != null) {
                    animatorFire.cancel();
                    iv_devil_fire.animate().scaleX(1).scaleY(1).setDuration(60).start();
                }
                iv_devil_fire.clearAnimation();
                fl_final_time.setVisibility(View.GONE);
            } else if (time == USER_FIRE_TIME_ANIM) {
                if (animatorFire == null) {
                    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(iv_devil_fire, View.SCALE_X, 1f, 1.1f, 1f);
                    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(iv_devil_fire, View.SCALE_Y, 1f, 1.1f, 1f);
                    scaleXAnim.setDuration(1000);
                    scaleYAnim.setDuration(1000);
                    scaleXAnim.setRepeatCount(ValueAnimator.INFINITE);
                    scaleYAnim.setRepeatCount(ValueAnimator.INFINITE);
                    animatorFire = new AnimatorSet();
                    animatorFire.playTogether(scaleXAnim, scaleYAnim);
                }
                animatorFire.start();
            } else if (time <= USER_FIRE_TIME_FINAL) {
                //5秒以内 显示底部
                fl_final_time.setVisibility(View.VISIBLE);
                tv_final_countdown.setText(String.format(Locale.getDefault(), "%02d", time));
            }

            tv_countdown.setText(String.format(Locale.getDefault(), "%02d", time));
        } else {
            if (animatorFire != null) {
                animatorFire.cancel();
                iv_devil_fire.animate().scaleX(1).scaleY(1).setDuration(60).start();
            }
            iv_devil_fire.clearAnimation();
            tv_countdown.setText("");
            fl_final_time.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the tip counter. Two seconds later, unless the activity is finishing or destroyed, it
     * rechecks the stored state with force, which skips the isSelfGame condition.
     */
    public void resetNetTipCount() {
        mNetLowTipCount = 0;
        //回调当前网络状态
        postDelayed(() -> {
            if(mContext.isDestroyed() || mContext.isFinishing()){
                return;
            }
            checkNetStateShowTip(mCurrentNetState, true);
        }, 2000);
    }

    private void checkNetStateShowTip() {
        checkNetStateShowTip(mCurrentNetState, false);
    }
    /**
     * Toasts only for state 2, only for a player unless forced, and at most three times between
     * resets.
     */
    private void checkNetStateShowTip(int netState, boolean force){
        if(netState != 2){
            return;
        }
        if(!mContext.isSelfGame && !force){
            return;
        }
        //最大显示三次
        if(mNetLowTipCount >= 3){
            return;
        }
        mNetLowTipCount += 1;
        Toaster.toast(R.string.room_net_low_tip);
    }

    /**
     * The stored state and the tip check change only when the status differs, but the label is
     * restyled on every call; values other than 0, 1 and 2 leave the label unchanged.
     */
    public void setNetState(int status) {
        if (mCurrentNetState != status) {
            mCurrentNetState = status;
            checkNetStateShowTip();
        }

        switch (status) {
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

    //检测是否显示系统公告
    private void checkShowSystemNotice() {
        // The notice view is created once at half width and refilled for this room on each call.
        if (mNoticeView == null) {
            mNoticeView = new SystemNoticeView(mContext);
            mNoticeView.setWidthPercent(0.5f);
        }
        mNoticeView.fillRoom(mContext);
    }

    public void changeSystemNotice() {
        checkShowSystemNotice();
    }

    /**
     * Resets all four seats: every start button is shown and every add-shell button hidden, while
     * portraits are left as they are.
     */
    public void setNorState() {
        //所有人都退出了房间, 开始游戏按钮显示，加币按钮隐藏
        ll_start_play.setVisibility(View.VISIBLE);
        ll_deplane_press.setVisibility(View.GONE);
        for (int i = 1; i <= 4; i++) {
            View childAt = ll_start_play.getChildAt(i * 2 - 2);
            if (childAt != null) {
                childAt.setVisibility(View.VISIBLE);
            }
            View fftAdd = ll_add_fire.getChildAt(i * 2 - 1);
            if (fftAdd != null) {
                fftAdd.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Cancels the fire pulse and releases the task panel; dialogs are not dismissed here.
     */
    public void onDestroy() {
        if (animatorFire != null) {
            animatorFire.cancel();
        }
        mGoCustomerTaskView.onDestroy();
    }

    /**
     * Passes the type to the task panel unchanged.
     */
    public void getWeaponOrKillBoss(int type) {
        mGoCustomerTaskView.checkDevilPress(type);
    }

}
