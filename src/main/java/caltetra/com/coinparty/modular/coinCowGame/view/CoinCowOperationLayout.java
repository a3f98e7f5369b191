/*
 * Builds the control strip for the coin cow game screen and turns taps on it into option messages
 * for the room's machine. The view must be created with a CoinCowGameAct as its context; it reads
 * and writes that activity's fields (play state, self-gaming flag, room and user amounts, machine
 * and room ids). setPlayState switches between the start button and the operation group. The
 * click, long-press and screen listeners all funnel into coinCowOptionMessage, which sends through
 * CoreOptionUtil only while its client is enabled. videoComplete, updateAmount and
 * updateUserAmount refresh the cost labels and the rolling balance figures from the activity's
 * current numbers.
 */
package caltetra.com.coinparty.modular.coinCowGame.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.view.LongEventImageView;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class CoinCowOperationLayout extends FrameLayout {
    CoinCowGameAct mContext;
    private View iv_left,iv_right,iv_target,iv_coin_bg,iv_balance_bg,view_cant_click;
    private LongEventImageView iv_fire,liv_screen_click;
    private TextView tv_start,tv_start_amount,tv_coin,tv_coin_amount,stv_integral_amount;
    private View fl_push_start,ll_charge;
    private ImageView iv_push_start;
    private RollingTextView stv_coin_amount;
    private Group group_opt;
    private RollingTextView tv_coin_balance;
    /**
     * Multiplier shared by the coin button's coins string (for example "10@#") and by its label,
     * which shows roomAmount times this value.
     */
    private static final int COIN_TYPE_MULTI = 10;
    /**
     * Tracks which of options 7 and 8 the target button sends next: false sends 7, true sends 8.
     * The left and right buttons and starting a game reset it to false so the next target tap
     * sends 7 again.
     */
    private boolean hasTarget;

    public CoinCowOperationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The cast throws ClassCastException unless the inflating context is a CoinCowGameAct, so
        // this layout can only live inside that activity.
        mContext = (CoinCowGameAct) context;
        initView();
    }

    private void initView(){
        LayoutInflater.from(mContext).inflate(R.layout.coin_cow_operation_layout,this);
        fl_push_start = findViewById(R.id.fl_push_start);
        group_opt = findViewById(R.id.group_opt);
        iv_push_start = findViewById(R.id.iv_push_start);
        tv_start = findViewById(R.id.tv_start);
        tv_start_amount = findViewById(R.id.tv_start_amount);
        stv_integral_amount = findViewById(R.id.stv_integral_amount);
        stv_coin_amount = findViewById(R.id.stv_coin_amount);
        tv_coin_balance = findViewById(R.id.tv_coin_balance);
        iv_balance_bg = findViewById(R.id.iv_balance_bg);
        ll_charge = findViewById(R.id.ll_charge);
        iv_target = findViewById(R.id.iv_target);
        iv_fire = findViewById(R.id.iv_fire);
        iv_left = findViewById(R.id.iv_left);
        iv_right = findViewById(R.id.iv_right);
        iv_coin_bg = findViewById(R.id.iv_coin_bg);
        tv_coin = findViewById(R.id.tv_coin);
        tv_coin_amount = findViewById(R.id.tv_coin_amount);
        liv_screen_click = findViewById(R.id.liv_screen_click);
        view_cant_click = findViewById(R.id.view_cant_click);

        ViewHelper.setTextBold(tv_start,true);
        ViewHelper.setTextBold(tv_coin,true);

        // The integral label and both rolling counters share the typeface of type 0. The counters
        // scroll upward over 500 with an accelerate-decelerate curve when their text changes.
        FontsUtils.getInstance(mContext).setTextViewTypeface(stv_integral_amount, 0);
        stv_coin_amount.setAnimationDuration(500L);
        stv_coin_amount.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
        stv_coin_amount.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        Typeface typeface = FontsUtils.getInstance(mContext).getTypefaceByType(0);
        stv_coin_amount.setTypeface(typeface);

        tv_coin_balance.setAnimationDuration(500L);
        tv_coin_balance.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
        tv_coin_balance.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        tv_coin_balance.setTypeface(typeface);

        // Listeners are attached only after every view above has been looked up, because
        // initListener dereferences them all.
        initListener();
    }

    private void initListener(){
        iv_push_start.setOnClickListener(clickListener);
        iv_target.setOnClickListener(clickListener);
        iv_left.setOnClickListener(clickListener);
        iv_right.setOnClickListener(clickListener);
        iv_coin_bg.setOnClickListener(clickListener);
        iv_balance_bg.setOnClickListener(singleClickListener);
        stv_integral_amount.setOnClickListener(singleClickListener);
        ll_charge.setOnClickListener(singleClickListener);

        liv_screen_click.setPlaySound(false);
        liv_screen_click.setShortClickListener(new LongEventImageView.ShortClickListener() {
            @Override
            public void onClick(View v) {
                // Screen taps only send option 3 while the player is the one gaming; otherwise the
                // tap is dropped.
                if(mContext.isSelfGaming){
                    UMStatisticsHelper.onEvent(mContext,"legend_fire");
                    coinCowOptionMessage((byte) 3);
                }
            }
        });

        // Holding the screen repeats option 3 at the 250 interval, under the same self-gaming
        // check as a short tap.
        liv_screen_click.setLongClickRepeatListener(new LongEventImageView.LongClickRepeatListener() {
            @Override
            public void repeatAction(View view) {
                if(mContext.isSelfGaming) {
                    coinCowOptionMessage((byte) 3);
                }
            }
        },250);

        iv_fire.setPlaySound(false);
        // Unlike the screen overlay, the fire button shows a pressed state. Its short tap and its
        // repeat both log "legend_fire" before sending option 3.
        iv_fire.setClickViewState(true);
        iv_fire.setShortClickListener(new LongEventImageView.ShortClickListener() {
            @Override
            public void onClick(View v) {
                if(mContext.isSelfGaming){
                    UMStatisticsHelper.onEvent(mContext,"legend_fire");
                    coinCowOptionMessage((byte) 3);
                }
            }
        });

        iv_fire.setLongClickRepeatListener(new LongEventImageView.LongClickRepeatListener() {
            @Override
            public void repeatAction(View view) {
                if(mContext.isSelfGaming) {
                    UMStatisticsHelper.onEvent(mContext,"legend_fire");
                    coinCowOptionMessage((byte) 3);
                }
            }
        },250);



        // Dims the pressed view to half alpha and restores it on release or cancel. Returning
        // false leaves the event unconsumed, so the same views still receive their click listener.
        View.OnTouchListener onTouchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        break;
                }
                return false;
            }
        };

        iv_target.setOnTouchListener(onTouchListener);
        iv_left.setOnTouchListener(onTouchListener);
        iv_right.setOnTouchListener(onTouchListener);

        // An empty listener still makes the view clickable, so it consumes taps on its area and
        // they do not reach views beneath it.
        view_cant_click.setOnClickListener(v -> {
        });
    }

    /**
     * 牛牛的游戏操作消息
     */
    public void coinCowOptionMessage(byte option, String coins) {
        // Messages are only sent while the core client is enabled; otherwise the player sees the
        // server-broken toast and the option is not queued. The machine id and room id always come
        // from the activity.
        if(CoreOptionUtil.getInstance(mContext).isClientEnable()){
            CoreOptionUtil.getInstance(mContext).coinCowOptionMessage(option, mContext.macId, mContext.roomId, coins);
        }else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    /**
     * Shorthand for options that carry no coins, passing an empty coins string.
     */
    public void coinCowOptionMessage(byte option){
        coinCowOptionMessage(option,"");
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_push_start) {
                // In state 1 the start button sends option 2 with coins "1@#". In state 2 it only
                // shows a toast. In any other state it first fetches the room detail and then
                // starts the game.
                if (mContext.playState == 1) {
                    coinCowOptionMessage((byte) 2, "1@#");
                } else if(mContext.playState==2){
                    Toaster.toast(mContext.getString(R.string.grab_play_tip_other_playing_click));
                }else{
                    UMStatisticsHelper.onEvent(mContext,"legend_go");
                    mContext.getRoomDetail(msg -> {
                        // A result of 1 means the room's coin amount changed. Option 1 is then
                        // sent only if the player confirms the dialog; cancelling sends nothing
                        // and leaves hasTarget as it was.
                        if (msg.what == 1) {
                            //如果变更了游戏币金额，需要弹窗提醒
                            mContext.amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mContext.roomAmount, false,new DialogUtils.DialogNoticeCallbackWithView() {
                                @Override
                                public void positive(Dialog dialog,View v) {
                                    hasTarget = false;
                                    coinCowOptionMessage((byte) 1);
                                }

                                @Override
                                public void negative(Dialog dialog,View v) {

                                }
                            });
                        } else {
                            hasTarget = false;
                            //游戏开始前按钮点击
                            coinCowOptionMessage((byte) 1);
                        }
                        return false;
                    });
                }
            } else if(viewId== R.id.iv_target){
                UMStatisticsHelper.onEvent(mContext,"legend_move");
                if(hasTarget){
                    coinCowOptionMessage((byte) 8);
                }else{
                    coinCowOptionMessage((byte) 7);
                }
                // The flag flips after every target tap, so taps alternate 7, 8, 7, 8 starting
                // from 7.
                hasTarget = !hasTarget;
            } else if(viewId==R.id.iv_fire){
                UMStatisticsHelper.onEvent(mContext,"legend_fire");
                coinCowOptionMessage((byte) 3);
            } else if(viewId==R.id.iv_left){
                UMStatisticsHelper.onEvent(mContext,"legend_move");
                hasTarget = false;
                coinCowOptionMessage((byte) 5);
            } else if(viewId==R.id.iv_right){
                UMStatisticsHelper.onEvent(mContext,"legend_move");
                hasTarget = false;
                coinCowOptionMessage((byte) 6);
            }else if(viewId==R.id.iv_coin_bg){
                // Sends option 2 with a count of COIN_TYPE_MULTI, unlike the start button's count
                // of 1.
                coinCowOptionMessage((byte) 2,(COIN_TYPE_MULTI)+"@#");
            }
        }
    };

    /**
     * Handles the recharge entry points. They differ in the title, the source tag and the first
     * and last flags passed to showRoomRechargeDlg; the balance badge also clears stopPlayStream
     * first.
     */
    private OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int viewId = v.getId();
            if(viewId==R.id.ll_charge){
                // The charge row always passes false as the first flag, whatever the gaming state.
                mContext.showRoomRechargeDlg(false,mContext.getString(R.string.room_recharge_exchange),"recharge_sourcePage_coincowbalance",false);
            }else if(viewId==R.id.iv_balance_bg){
                mContext.stopPlayStream = false;
                mContext.showRoomRechargeDlg(mContext.isSelfGaming,mContext.getString(R.string.charge_coin),"source",false);
            }else if(viewId==R.id.stv_integral_amount){
                // Same as the balance badge, but the last flag is true and stopPlayStream is left
                // untouched.
                mContext.showRoomRechargeDlg(mContext.isSelfGaming,mContext.getString(R.string.charge_coin),"source",true);
            }
        }
    };

    /**
     * Refreshes both the room cost labels and the user balance from the activity's current values.
     */
    public void videoComplete(){
        updateAmount();
        updateUserAmount(mContext.userAmount);
    }

    public void updateAmount(){
        tv_start_amount.setText(mContext.getString(R.string.room_push_coin_count_input,mContext.roomAmount));
        // The second label uses the room amount times COIN_TYPE_MULTI plus the multiplier itself.
        // For example, a roomAmount of 5 formats with 50 and 10.
        tv_coin_amount.setText(mContext.getString(R.string.coin_cow_push_ten,mContext.roomAmount*(COIN_TYPE_MULTI),COIN_TYPE_MULTI));
    }

    public void setPlayState(int playState){
        // The activity's playState is written first, so the start-button click handler sees the
        // same state this method draws.
        mContext.playState = playState;
        // State 1 hides the start frame and shows the operation group. State 2 shows the start
        // frame with the other-player text, the alternative image and the first colour. Every
        // other value shows the ready-to-start text, the selector image and the second colour.
        if(playState == 1){
            fl_push_start.setVisibility(View.GONE);
            group_opt.setVisibility(View.VISIBLE);
        }else if(playState==2){
            fl_push_start.setVisibility(View.VISIBLE);
            group_opt.setVisibility(View.GONE);
            tv_start.setText(mContext.getString(R.string.room_other_play));
            iv_push_start.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.push_start_bg_un));
            tv_start.setTextColor(Color.parseColor("#8C79CE"));
            tv_start_amount.setTextColor(Color.parseColor("#8C79CE"));
        }else{
            fl_push_start.setVisibility(View.VISIBLE);
            group_opt.setVisibility(View.GONE);
            tv_start.setText(mContext.getString(R.string.room_start_play));
            iv_push_start.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.selector_coin_cow_start));
            tv_start.setTextColor(Color.parseColor("#913200"));
            tv_start_amount.setTextColor(Color.parseColor("#913200"));
        }
    }

    public void updateUserAmount(int userAmount){
        // Both rolling counters get the same capped text with animation on, so they scroll from
        // their old value. The integral label takes the user's bonus points through the string
        // variant, without animation.
        stv_coin_amount.setText(CoinUtils.getMaxShowCoin(userAmount),true);
        tv_coin_balance.setText(CoinUtils.getMaxShowCoin(userAmount),true);
        stv_integral_amount.setText(CoinUtils.getMaxShowCoinStr(UserUtils.getUserBounsPoint(mContext)));
    }
}
