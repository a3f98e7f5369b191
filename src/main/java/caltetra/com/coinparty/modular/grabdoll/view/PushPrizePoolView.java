/*
 * Shows and drives the combo jackpot panel of the pusher game inside GrabDollDetailActivity. The
 * panel has a countdown clock, a crystal icon for the current combo count, the current and next
 * combo reward, and a claim button with a coin-flight animation. Server messages split by
 * Constans.BARRAGE_SPLITE_REGEX enter through startInRoomState, startLinkReward and endLinkReward,
 * which set linkCount, curReward, totalReward and timeLess and then start or stop the countdown.
 * startTime ticks timeLess down once per second while startTimeMiniSecondAnim spins the
 * millisecond digits, and when time runs out checkReward either opens a five-second claim window
 * or clears the panel. Claiming, by tap or by timeout, runs startGetRewardAnim, which reports the
 * total back through setCurPoolScore.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.grabdoll.event.PushPrizePoolEvent;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.MediaController;
import caltetra.com.coinparty.modular.grabdoll.utils.VibratorUtils;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushPrizePoolView extends FrameLayout {

    /**
     * Used in the top tip text whenever poolLimitGift is zero or negative.
     */
    public static final int POOL_MAX_LINK_REWARD = 12800;//默认的连击彩金上限;

    /**
     * Typed as GrabDollDetailActivity so the view can read its isPushFix and isFunPlaying flags
     * and push scores back through setCurPoolScore.
     */
    private GrabDollDetailActivity mContext;
    /**
     * The six time text views show one digit each: the first and last digit of the minutes, of the
     * seconds and of the milliseconds.
     */
    private TextView tv_time_min_first, tv_time_min_last, tv_time_send_first, tv_time_send_last, tv_time_msecd_first, tv_time_msecd_last, tv_cur_reward, tv_next_reward, tv_add_time, stv_reward, tv_get_reward_tip;
    private View iv_prize_pool_bg, ll_time, group_reward, group_reward_press, group_reward_get, group_reward_anim;
    private ImageView iv_link_first, iv_link_last, iv_tip;
    /**
     * Seconds left on the combo countdown. startTime decrements it once per tick, and
     * resetTime(true) sets it to 0, which setPushFix reads as no running countdown.
     */
    public int timeLess;
    /**
     * In startInRoomState this field only ever grows, while endLinkReward overwrites it with
     * whatever the message carries.
     */
    private int totalReward;//本局定住后总的彩金
    private int curReward;//当前连接彩金
    private int linkCount;//当前连击数;
    private ValueAnimator animator;//倒计时毫秒的动画
    /**
     * Set to true only by checkReward when curReward is positive. It goes back to false once a
     * claim starts or when checkReward finds nothing to claim.
     */
    private boolean canClickReward = false;//是否可以点击领取彩金
    private int poolLimitGift;//自定义的彩金上限
    private List<View> integralAnimList = new ArrayList<>();//点击领奖励的金币动画集合
    private LinearInterpolator interpolator;//毫秒倒计时匀速动画插值器
    /**
     * subscription drives the per-second countdown and getRewardSubscription drives the
     * five-second claim window. Each is cancelled before being replaced, so two timers never
     * update the same text.
     */
    private Subscription subscription, getRewardSubscription;
    private boolean hasShowTip;
    /**
     * True while the first-time tip is shown automatically; during that time tapping iv_tip does
     * not toggle it.
     */
    private boolean hasShowTopTip = false;
    /**
     * startPos holds x,y screen pairs for the six coin views, so index 2*i is the x and 2*i+1 the
     * y of coin i. endPos is the screen position of the activity's img_integral_head, looked up
     * once and reused.
     */
    private int[] startPos = null, endPos = null;//动画开始的位置[12]数组，动画结束的位置[两个坐标一组]
    private TextView tv_pool_top_tip;

    public PushPrizePoolView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Any host other than GrabDollDetailActivity makes this cast throw a ClassCastException,
        // so the view can only be inflated inside that activity.
        mContext = (GrabDollDetailActivity) context;
        initView();
        // Paired with the unregister in onDetachedFromWindow; onEvent then repositions the pool
        // icon while the view is attached.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_push_prize_pool_layout, this);
        tv_time_min_first = findViewById(R.id.tv_time_min_first);
        tv_time_min_last = findViewById(R.id.tv_time_min_last);
        tv_time_send_first = findViewById(R.id.tv_time_send_first);
        tv_time_send_last = findViewById(R.id.tv_time_send_last);
        tv_time_msecd_first = findViewById(R.id.tv_time_msecd_first);
        tv_time_msecd_last = findViewById(R.id.tv_time_msecd_last);
        ll_time = findViewById(R.id.ll_time);
        group_reward = findViewById(R.id.group_reward);
        group_reward_press = findViewById(R.id.group_reward_press);
        group_reward_get = findViewById(R.id.group_reward_get);
        group_reward_anim = findViewById(R.id.group_reward_anim);
        iv_link_first = findViewById(R.id.iv_link_first);
        iv_link_last = findViewById(R.id.iv_link_last);
        iv_tip = findViewById(R.id.iv_tip);
        iv_prize_pool_bg = findViewById(R.id.iv_prize_pool_bg);
        tv_pool_top_tip = findViewById(R.id.tv_pool_top_tip);
        tv_cur_reward = findViewById(R.id.tv_cur_reward);
        tv_next_reward = findViewById(R.id.tv_next_reward);
        tv_add_time = findViewById(R.id.tv_add_time);
        stv_reward = findViewById(R.id.stv_reward);
        tv_get_reward_tip = findViewById(R.id.tv_get_reward_tip);
        View iv_integral_anim1 = findViewById(R.id.iv_integral_anim1);
        View iv_integral_anim2 = findViewById(R.id.iv_integral_anim2);
        View iv_integral_anim3 = findViewById(R.id.iv_integral_anim3);
        View iv_integral_anim4 = findViewById(R.id.iv_integral_anim4);
        View iv_integral_anim5 = findViewById(R.id.iv_integral_anim5);
        View iv_integral_anim6 = findViewById(R.id.iv_integral_anim6);
        // One interpolator instance is shared by every millisecond animator that
        // startTimeMiniSecondAnim creates, so the digits move at a constant rate.
        interpolator = new LinearInterpolator();
        //点击提示图标显示顶部的提示弹框
        iv_tip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UMStatisticsHelper.onEvent(mContext, "dozer_jackpot_declaration");
                // hasShowTopTip is true only during the automatic ten-second first display, so
                // taps cannot hide the tip before its timer does.
                if (!hasShowTopTip) {
                    int visible = tv_pool_top_tip.getVisibility();
                    tv_pool_top_tip.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        //点击奖池视图图标,可以领取彩金补给金币,开始一个彩金领取动画
        iv_prize_pool_bg.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Cancelling the auto-claim countdown first means the timeout in checkReward
                // cannot start a second coin animation after this tap.
                if (canClickReward) {
                    if (getRewardSubscription != null) {
                        getRewardSubscription.unsubscribe();
                    }
                    group_reward.setVisibility(View.INVISIBLE);
                    group_reward_anim.setVisibility(View.INVISIBLE);
                    group_reward_press.setVisibility(View.GONE);
                    group_reward_get.setVisibility(View.GONE);
                    iv_link_first.setImageResource(R.drawable.trans);
                    iv_link_last.setImageResource(R.drawable.trans);
                    // true tells startGetRewardAnim to zero linkCount and curReward and report
                    // totalReward once the coins have been launched.
                    startGetRewardAnim(true);
                    UMStatisticsHelper.onEvent(mContext, "dozer_jackpot_go");
                }
            }
        });
        //拦截倒计时区域的点击
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // With startPage true only the fade-out of iv_link_first runs, so the crystal starts
        // hidden and the two image views are not swapped.
        startLinkAnim(true);
        this.setVisibility(View.GONE);//一开始进入房间要隐藏的

        // Twelve slots, two per coin view in integralAnimList. They are refilled on every claim
        // because the positions depend on the current layout.
        startPos = new int[12];//起始坐标集合,后面根据子view赋值

        integralAnimList.add(iv_integral_anim1);
        integralAnimList.add(iv_integral_anim2);
        integralAnimList.add(iv_integral_anim3);
        integralAnimList.add(iv_integral_anim4);
        integralAnimList.add(iv_integral_anim5);
        integralAnimList.add(iv_integral_anim6);

        FontsUtils.setTextViewTypefaceMedium(tv_pool_top_tip);
        FontsUtils.setTextViewTypefaceBold(tv_cur_reward, tv_next_reward, stv_reward, tv_get_reward_tip, tv_time_min_first, tv_time_min_last, tv_time_send_first, tv_time_send_last, tv_time_msecd_first, tv_time_msecd_last);
    }
    /**
     * 开始游戏
     */
    public void startGame() {
        // Called when the player's round starts; it shows the panel and then resets the combo
        // state to zero.
        this.setVisibility(View.VISIBLE);
        group_reward_anim.setVisibility(View.VISIBLE);
        // The preference flag makes the top tip appear automatically only the first time on this
        // device; later rounds show it only when iv_tip is tapped.
        if (!SPUtil.getBoolean(mContext, "SP_KEY_PUSH_POOL_TIP", false)) {
            SPUtil.setBoolean(mContext, "SP_KEY_PUSH_POOL_TIP", true);
            tv_pool_top_tip.setVisibility(View.VISIBLE);
            hasShowTopTip = true;
            // interval(10 s).take(1) emits once after ten seconds and then completes, so
            // onCompleted hides the tip about ten seconds after it appeared, unless the activity
            // is finishing.
            Observable.interval(10, TimeUnit.SECONDS).take(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            if (ActivityUtils.checkNoFinish(mContext)) {
                                hasShowTopTip = false;
                                tv_pool_top_tip.setVisibility(View.GONE);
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
        //控制一下最高连击彩金的文字
        String format = mContext.getString(R.string.push_prize_pool_top_tip, StringUtil.forNumber(poolLimitGift <= 0 ? POOL_MAX_LINK_REWARD : poolLimitGift));
        // The tip always reflects the current cap: a custom limit above zero, otherwise
        // POOL_MAX_LINK_REWARD. For example, poolLimitGift 0 shows 12800 as formatted by
        // StringUtil.forNumber.
        tv_pool_top_tip.setText(Html.fromHtml(format));
        curReward = 0;
        linkCount = 0;
    }
    /**
     * 设置彩金限制
     */
    public void setPoolLimitGift(int poolLimitGift) {
        // The value is stored even when it is not positive, so startGame can fall back to
        // POOL_MAX_LINK_REWARD. Only a positive value rewrites the tip at once.
        this.poolLimitGift = poolLimitGift;
        if (poolLimitGift > 0) {
            String format = mContext.getString(R.string.push_prize_pool_top_tip, StringUtil.forNumber(poolLimitGift));
            tv_pool_top_tip.setText(Html.fromHtml(format));
        }
    }
    /**
     * 游戏结束
     */
    public void gameOver() {
        // Passing true also zeroes timeLess and dims the clock to half alpha, so a later
        // setPushFix call does nothing until a new countdown starts.
        resetTime(true);
        group_reward.setVisibility(View.INVISIBLE);
        group_reward_anim.setVisibility(View.INVISIBLE);
        group_reward_press.setVisibility(View.GONE);
        group_reward_get.setVisibility(View.GONE);
        tv_pool_top_tip.setVisibility(View.GONE);
        iv_link_first.setImageResource(R.drawable.trans);
        iv_link_last.setImageResource(R.drawable.trans);
        curReward = 0;
        linkCount = 0;
    }
    /**
     * 暂停倒计时,非暂停状态时重新开始倒计时
     *
     * @param isPushFix
     */
    public void setPushFix(boolean isPushFix) {
        // Acts only during a running countdown. Pausing stops the ticker and the millisecond
        // animation but keeps the digits and timeLess. Resuming starts a new ticker for the
        // seconds still left in timeLess.
        if (timeLess > 0) {
            resetTime(false);
            if (!isPushFix) startTime();
        }
    }
    /**
     * 进房间时恢复奖池的连击状态
     *
     * @param pushMsg
     */
    public void startInRoomState(String pushMsg, boolean updateScore) {
        // Restores the panel after entering the room. The message needs at least 16 fields,
        // isSelfGaming must be set and field 2 must be the current user; otherwise nothing
        // changes.
        if (StringUtil.isEmpty(pushMsg)) return;
        String[] msgs = pushMsg.split(Constans.BARRAGE_SPLITE_REGEX);
        if (msgs.length < 16) return;
        if (!GrabDollDetailActivity.isSelfGaming || !msgs[2].equals(UserUtils.getUserId(mContext)))
            return;
        // Field 13 is the combo count and field 9 the remaining time in milliseconds, cut to whole
        // seconds (65400 becomes 65). Field 10 is the current combo reward, field 11 the next
        // reward and field 15 the total.
        linkCount = NumberUtils.getIntValue(msgs[13]);
        timeLess = NumberUtils.getIntValue(msgs[9]) / 1000;
        curReward = NumberUtils.getIntValue(msgs[10]);
        int totalReward = NumberUtils.getIntValue(msgs[15]);
        this.setVisibility(View.VISIBLE);
        // Both branches report the message total to the activity, but the field is only raised, so
        // a smaller total in the message never lowers totalReward.
        if (totalReward > 0) {
            if (this.totalReward > totalReward) {
                mContext.setCurPoolScore(1, totalReward);
            } else {
                this.totalReward = totalReward;
                mContext.setCurPoolScore(1, totalReward);
            }
        }
        if (timeLess > 0) {
            group_reward_anim.setVisibility(View.VISIBLE);
            group_reward.setVisibility(View.VISIBLE);
            group_reward_press.setVisibility(View.VISIBLE);
            ll_time.setAlpha(1);
            tv_cur_reward.setText(String.valueOf(curReward));
            tv_next_reward.setText(msgs[11]);
            // With updateScore the digits are drawn from timeLess without ticking. For example,
            // 754 gives minutes 12 and seconds 34, shown as 1,2,3,4, while 65 gives minutes "1"
            // and seconds "5", shown as 0,1,0,5.
            if (updateScore) {
                String min = String.valueOf((timeLess % 3600) / 60);
                String second = String.valueOf(timeLess % 60);
                tv_time_min_first.setText(min.length() == 1 ? "0" : min.substring(0, 1));
                tv_time_min_last.setText(min.length() == 1 ? min.substring(0, 1) : min.substring(1, 2));
                tv_time_send_first.setText(second.length() == 1 ? "0" : second.substring(0, 1));
                tv_time_send_last.setText(second.length() == 1 ? second.substring(0, 1) : second.substring(1, 2));
            } else {
                // Without updateScore the countdown resumes ticking from timeLess instead.
                if (timeLess > 0)//进房间的时候时间还没有到0
                    startTime();
            }
            // The crystal is redrawn only from two combos upward, matching endLinkReward.
            if (linkCount >= 2) {
                startLinkAnim(false);
            }
        } else {//游戏结束,时间低于0
            // Time has already run out, so the animation group stays visible while the reward
            // group is hidden and the clock is zeroed.
            group_reward_anim.setVisibility(View.VISIBLE);
            group_reward.setVisibility(View.INVISIBLE);
            group_reward_press.setVisibility(View.GONE);
            resetTime(true);
        }
    }
    /**
     * 游戏中,一抓中动画(连接奖励)
     *
     * @param content
     */
    public void endLinkReward(String content) {
        // Handles the result message of a catch during the player's own round. It needs at least 9
        // fields and field 0 equal to the current user.
        if (StringUtil.isEmpty(content)) return;
        String[] msgs = content.split(Constans.BARRAGE_SPLITE_REGEX);
        if (msgs.length < 9) return;
        if (!GrabDollDetailActivity.isSelfGaming || !UserUtils.getUserId(mContext).equals(msgs[0]))return;
        // Field 7 is the new combo count, field 8 the total reward and field 4 the current combo
        // reward. Field 5 is the next reward, and fields 2 and 3 are the remaining and added time
        // in milliseconds.
        linkCount = NumberUtils.getIntValue(msgs[7]);
        totalReward = NumberUtils.getIntValue(msgs[8]);
        curReward = NumberUtils.getIntValue(msgs[4]);
        // A claim window still open from checkReward is closed here. Its timer is cancelled and
        // the coins fly with hasMsg false, because the counters were just set from the message.
        if (canClickReward) {  //那么现在领取奖励
            if (getRewardSubscription != null)
                getRewardSubscription.unsubscribe();
            group_reward_get.setVisibility(View.GONE);
            iv_link_first.setImageResource(R.drawable.trans);
            iv_link_last.setImageResource(R.drawable.trans);
            mContext.setCurPoolScore(1, totalReward);
            startGetRewardAnim(false);
        } else {
            // The first argument is 1 when a claim is being shown and 0 otherwise; how it is used
            // is up to the activity.
            mContext.setCurPoolScore(0, totalReward);
        }
        // Ten combos end the combo run at once: the crystal is updated, a claim window opens if
        // curReward is positive, and the clock is zeroed.
        if (linkCount == 10) {//十连击那么水晶图标满
            startLinkAnim(false);
            checkReward();
            resetTime(true);
        } else {
            int addTime = NumberUtils.getIntValue(msgs[3]) / 1000;
            // This local shadows the field; the field is updated only when the value is positive.
            int timeLess = NumberUtils.getIntValue(msgs[2]) / 1000;
            if (timeLess > 0) {
                if (linkCount >= 2) {//小于两连击那么显示无水晶图标,在结束时和开始游戏时赋值的
                    startLinkAnim(false);
                }
                this.timeLess = timeLess;
                // While the push is fixed the countdown stays paused; setPushFix(false) restarts
                // it later from the stored timeLess.
                if (!mContext.isPushFix)
                    startTime();
                ll_time.setAlpha(1);
                group_reward.setVisibility(View.VISIBLE);
                group_reward_press.setVisibility(View.VISIBLE);
                //水晶+1闪动
                MediaController.getInstance().playActionMediaMusic(mContext, R.raw.push_pool_link_reward);
                VibratorUtils.startAppVibrator();
            } else {//时间直接到了
                // Time is already at zero, so the counters are cleared and the clock zeroed
                // without opening a claim window.
                linkCount = 0;
                curReward = 0;
                resetTime(true);
            }
            tv_next_reward.setText(msgs[5]);
            tv_cur_reward.setText(msgs[4]);
            // The added time is shown as +mm:ss.00 and then fades in and out over three seconds.
            // For example, 90000 ms becomes 90 seconds and "+01:30.00".
            if (addTime > 0) {
                String min = String.valueOf((addTime % 3600) / 60);
                String second = String.valueOf(addTime % 60);
                if (min.length() == 1)
                    min = "0" + min;
                if (second.length() == 1)
                    second = "0" + second;
                tv_add_time.setText("+" + min + ":" + second + ".00");
                ObjectAnimator animator = ObjectAnimator.ofFloat(tv_add_time, ALPHA, 0.0f, 1.0f, 0.0f);
                animator.setDuration(3000);
                animator.start();
            }
        }
    }
    //游戏中开始连接奖励
    public void startLinkReward(String content) {
        // A new combo attempt by the current user pauses the countdown and keeps its digits. It
        // returns early while the push is fixed.
        if (StringUtil.isEmpty(content) || mContext.isPushFix) return;
        String[] msgs = content.split(Constans.BARRAGE_SPLITE_REGEX);
        if (msgs.length < 2) return;
        if (!GrabDollDetailActivity.isSelfGaming || !UserUtils.getUserId(mContext).equals(msgs[1]))
            return;
        resetTime(false);
    }
    /**
     * 开始时间
     */
    private void startTime() {
        // Cancelling the earlier ticker keeps a single countdown running at a time.
        if (subscription != null)
            subscription.unsubscribe();
        // take(timeLess) fixes the tick count at subscription, so decrementing timeLess inside
        // onNext does not shorten the run. For example, timeLess 3 ticks at 1, 2 and 3 seconds,
        // shows 2, 1 and 0, then completes.
        subscription = Observable.interval(1, TimeUnit.SECONDS).take(timeLess).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // Completion means the clock reached zero, so the claim window is opened
                        // before the display is zeroed.
                        checkReward();
                        resetTime(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The millisecond animation starts on the first tick, one second after
                        // startTime, and then repeats on its own.
                        if (aLong == 0)
                            startTimeMiniSecondAnim();
                        timeLess--;
                        if (timeLess >= 0) {
                            String min = String.valueOf((timeLess % 3600) / 60);
                            String second = String.valueOf(timeLess % 60);
                            tv_time_min_first.setText(min.length() == 1 ? "0" : min.substring(0, 1));
                            tv_time_min_last.setText(min.length() == 1 ? min.substring(0, 1) : min.substring(1, 2));
                            tv_time_send_first.setText(second.length() == 1 ? "0" : second.substring(0, 1));
                            tv_time_send_last.setText(second.length() == 1 ? second.substring(0, 1) : second.substring(1, 2));
                        }
                    }
                });
    }

    /**
     * 游戏后的毫秒开始走,
     */
    private void startTimeMiniSecondAnim() {
        if (animator != null)
            animator.cancel();
        // Counts from 1000 down to 0 once per second and repeats until resetTime or the next call
        // cancels it.
        animator = ValueAnimator.ofFloat(1000.0f, 0.0f);
        animator.setDuration(1000);
        animator.setInterpolator(interpolator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Drops the fraction and shows the hundreds and tens digits. For example, 734.56
                // becomes "734", giving 7 and 3; 45.2 becomes "45", giving 0 and 4; and 1000.0
                // gives 0 and 0.
                String msec = animation.getAnimatedValue().toString();
                if (msec.contains(".")) msec = msec.split("\\.")[0];
                int length = msec.length();
                String first = "0";
                String last = "0";
                if (length == 3) {
                    first = msec.substring(0, 1);
                }
                if (length >= 2) {
                    last = msec.substring(length - 2, length - 1);
                }
                tv_time_msecd_first.setText(first);
                tv_time_msecd_last.setText(last);
            }
        });
        animator.start();
    }

    /**
     * 停止倒计时
     * resetView为true时同时把倒计时显示归零
     */
    private void resetTime(boolean resetView) {
        // Cancelling both timers is the shared stop path for pause, game over and countdown end.
        if (animator != null) animator.cancel();
        if (subscription != null) subscription.unsubscribe();
        // false only pauses, keeping timeLess and the digits so startTime can resume. true also
        // clears timeLess and dims the clock.
        if (resetView) {
            timeLess = 0;
            ll_time.setAlpha(0.5f);
            tv_time_msecd_first.setText("0");
            tv_time_msecd_last.setText("0");
            tv_time_min_first.setText("0");
            tv_time_min_last.setText("0");
            tv_time_send_first.setText("0");
            tv_time_send_last.setText("0");
        }
    }

    //连击水晶图标的切换动画
    private void startLinkAnim(boolean startPage) {
        // The two image views take turns. The new crystal fades and shrinks in on iv_link_last,
        // then the references swap so the next call fades out the one now shown.
        if (linkCount <= 2 && !startPage) {//2连击以下且非进房间那刻
            iv_link_last.setImageDrawable(ContextCompat.getDrawable(mContext, getLinkDrawable()));
            ObjectAnimator firstAnim1 = ObjectAnimator.ofFloat(iv_link_last, "alpha", 0.0f, 1.0f);
            ObjectAnimator firstAnim2 = ObjectAnimator.ofFloat(iv_link_last, "scaleX", 1.5f, 1.0f);
            ObjectAnimator firstAnim3 = ObjectAnimator.ofFloat(iv_link_last, "scaleY", 1.5f, 1.0f);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(firstAnim1, firstAnim2, firstAnim3);
            set.setDuration(200);
            set.start();
            ImageView temp = iv_link_first;
            iv_link_first = iv_link_last;
            iv_link_last = temp;
        } else {
            // From three combos up, or on first load, the shown crystal first fades out and grows.
            ObjectAnimator firstAnim1 = ObjectAnimator.ofFloat(iv_link_first, "alpha", 1.0f, 0.0f);
            ObjectAnimator firstAnim2 = ObjectAnimator.ofFloat(iv_link_first, "scaleX", 1.0f, 1.5f);
            ObjectAnimator firstAnim3 = ObjectAnimator.ofFloat(iv_link_first, "scaleY", 1.0f, 1.5f);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(firstAnim1, firstAnim2, firstAnim3);
            set.setDuration(200);

            // The next crystal fades in and the references swap only after the fade-out ends, so
            // the two icons never animate at once. On first load the sequence stops after the
            // fade-out.
            if (!startPage) {//那么第一个图标tran,第二个出现
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        iv_link_last.setImageDrawable(ContextCompat.getDrawable(mContext, getLinkDrawable()));
                        ObjectAnimator lastAnim1 = ObjectAnimator.ofFloat(iv_link_last, "alpha", 0.0f, 1.0f);
                        ObjectAnimator lastAnim2 = ObjectAnimator.ofFloat(iv_link_last, "scaleX", 1.5f, 1.0f);
                        ObjectAnimator lastAnim3 = ObjectAnimator.ofFloat(iv_link_last, "scaleY", 1.5f, 1.0f);
                        AnimatorSet set1 = new AnimatorSet();
                        set1.playTogether(lastAnim1, lastAnim2, lastAnim3);
                        set1.setDuration(200);
                        set1.start();
                        ImageView temp = iv_link_first;
                        iv_link_first = iv_link_last;
                        iv_link_last = temp;
                    }
                });
            }
            set.start();
        }
    }
    /**
     * 获取水晶图标
     */
    private int getLinkDrawable() {
        // Counts 0 to 2 and anything above 10 fall back to the two-combo crystal.
        int link = R.drawable.push_prize_pool_link2;
        switch (linkCount) {
            case 3:
                link = R.drawable.push_prize_pool_link3;
                break;
            case 4:
                link = R.drawable.push_prize_pool_link4;
                break;
            case 5:
                link = R.drawable.push_prize_pool_link5;
                break;
            case 6:
                link = R.drawable.push_prize_pool_link6;
                break;
            case 7:
                link = R.drawable.push_prize_pool_link7;
                break;
            case 8:
                link = R.drawable.push_prize_pool_link8;
                break;
            case 9:
                link = R.drawable.push_prize_pool_link9;
                break;
            case 10:
                link = R.drawable.push_prize_pool_link10;
                break;
        }
        return link;
    }
    /**
     * 判断是否可以领奖励
     */
    private void checkReward() {
        // A positive curReward opens a claim window in which the claim group shows the amount and
        // a countdown that starts at 5.
        if (curReward > 0) {//可以领取
            canClickReward = true;
            group_reward_get.setVisibility(View.VISIBLE);
            group_reward_press.setVisibility(View.GONE);
            stv_reward.setText(String.valueOf(curReward));
            tv_get_reward_tip.setText(mContext.getString(R.string.push_prize_pool_get_reward, 5));
            // take(5) emits 0 to 4 once per second, so after starting at 5 the tip shows 4, 3, 2,
            // 1 and 0. On completion the reward is claimed automatically with hasMsg true, exactly
            // as a tap would.
            getRewardSubscription = Observable.interval(1, TimeUnit.SECONDS).take(5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            if (ActivityUtils.checkNoFinish(mContext)) {
                                group_reward.setVisibility(View.INVISIBLE);
                                group_reward_anim.setVisibility(View.INVISIBLE);
                                group_reward_press.setVisibility(View.GONE);
                                group_reward_get.setVisibility(View.GONE);
                                iv_link_first.setImageResource(R.drawable.trans);
                                iv_link_last.setImageResource(R.drawable.trans);
                                startGetRewardAnim(true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            if (ActivityUtils.checkNoFinish(mContext)) {
                                int time = aLong.intValue();
                                tv_get_reward_tip.setText(mContext.getString(R.string.push_prize_pool_get_reward, (4 - time)));
                            }
                        }
                    });
        } else {
            // With nothing to claim, the combo count resets and the reward groups are hidden.
            canClickReward = false;
            linkCount = 0;
            group_reward.setVisibility(View.INVISIBLE);
            group_reward_press.setVisibility(View.GONE);
            group_reward_get.setVisibility(View.GONE);
        }
    }
    /**
     * 开始获取彩金补给的金币动画
     */
    private void startGetRewardAnim(boolean hasMsg) {
        // When isFunPlaying is set, the coin flight is skipped and the reset happens at once.
        if (mContext.isFunPlaying) {
            canClickReward = false;
            group_reward_anim.setVisibility(View.VISIBLE);
            if (hasMsg) {//重置连击彩金并刷新总彩金
                linkCount = 0;
                curReward = 0;
                mContext.setCurPoolScore(1, totalReward);
            }
        } else {
            // Each coin's current screen position is recorded before the coin is shown, so its
            // flight starts from where the layout placed it.
            int size = integralAnimList.size();
            int pos = 0;
            for (int i = 0; i < size; i++) {
                View view = integralAnimList.get(i);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                startPos[pos] = location[0];
                startPos[pos + 1] = location[1];
                pos = pos + 2;
                view.setVisibility(View.VISIBLE);
            }
            // The target position is looked up only on the first claim and reused for every later
            // one.
            if (endPos == null) {
                endPos = new int[2];
                View integral_Head = mContext.findViewById(R.id.img_integral_head);
                if (integral_Head != null)
                    integral_Head.getLocationOnScreen(endPos);
            }
            // Cleared before the coins fly, so further taps on the pool icon do nothing until
            // checkReward opens a new window.
            canClickReward = false;
            // The first coin leaves after 800 ms and the others follow every 50 ms, with tick i
            // moving coin i so six ticks cover all six views. Completion follows the sixth tick,
            // about 1050 ms in, while the last coins are still flying.
            Observable.interval(800, 50, TimeUnit.MILLISECONDS).take(6).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            if (ActivityUtils.checkNoFinish(mContext)) {
                                group_reward_anim.setVisibility(View.VISIBLE);
                                if (hasMsg) {//重置连击彩金并刷新总彩金
                                    linkCount = 0;
                                    curReward = 0;
                                    mContext.setCurPoolScore(1, totalReward);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            if (ActivityUtils.checkNoFinish(mContext)) {
                                int i = aLong.intValue();
                                int startY = startPos[i * 2 + 1];
                                int startX = startPos[i * 2];
                                // Translation is relative to the coin's own position, so the
                                // offset is the target minus the start. For example, start (100,
                                // 900) and target (40, 120) give a move of (-60, -780).
                                int endX = endPos[0] - startX;
                                int endY = endPos[1] - startY;
                                View curView = integralAnimList.get(i);
                                ObjectAnimator animatorX = ObjectAnimator.ofFloat(curView, TRANSLATION_X, 0, endX);
                                ObjectAnimator animatoY = ObjectAnimator.ofFloat(curView, TRANSLATION_Y, 0, endY);
                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.playTogether(animatorX, animatoY);
                                animatorSet.setDuration(800);
                                animatorSet.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // Each coin is hidden and returned to zero translation, so
                                        // the next claim starts it from its layout position again.
                                        if (ActivityUtils.checkNoFinish(mContext)) {
                                            curView.setVisibility(View.INVISIBLE);
                                            curView.setTranslationX(0);
                                            curView.setTranslationY(0);
                                        }
                                    }
                                });
                                animatorSet.start();
                            }
                        }
                    });
        }
    }

    /**
     * Moves the pool icon within its ConstraintLayout parent. The larger vertical bias, used when
     * isHideDanmu is true, places it lower.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushPrizePoolEvent event) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_prize_pool_bg.getLayoutParams();
        layoutParams.verticalBias = event.isHideDanmu ? 0.78f : 0.62f;
        iv_prize_pool_bg.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown, millisecond animation and claim-window timers so they no longer
        // update this view after it leaves the window.
        if (animator != null) animator.cancel();
        if (subscription != null) subscription.unsubscribe();
        if (getRewardSubscription != null) getRewardSubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

}
