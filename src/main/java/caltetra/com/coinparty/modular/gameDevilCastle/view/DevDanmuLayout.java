/*
 * Shows a collapsible panel for a timed reward offer made of several tasks, fed by
 * DevilCastleMainAct's presenter through onRushLevelDevInfo. The first update sets up the panel's
 * click handlers and records the tasks already finished. Later updates compare progress against
 * that record, announce a newly finished task, and then return to the normal text. The text shows
 * the first unfinished task and a countdown driven by one RxJava subscription, which
 * startOfferTimer replaces or stops on every call. When the countdown ends it marks the offer
 * expired, so a tap on the content then offers a restart instead of the reward page.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.base.OnSingleCMMListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevOfferRewardBean;
import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.gameDevilCastle.utils.DevilDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.view.BaseDanmuLayout;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DevDanmuLayout extends BaseDanmuLayout {
    private DevilCastleMainAct mContext;
    private ConstraintLayout cslContent;
    //已完成的任务类型
    private List<Integer> doneTask = new ArrayList<>();
    public List<DevOfferRewardBean.TaskOfferBean> typeList;
    /**
     * The running countdown; it is unsubscribed before any new one starts and when the view is
     * destroyed, so at most one ticks at a time.
     */
    private Subscription cardTimeSubscr;
    private DevOfferRewardBean offerRewardBean;
    /**
     * True while the panel sits at its rest position. It is set in initRushView and flipped only
     * when a slide animation ends.
     */
    private boolean openState;
    View flRushState;
    View ivRushArrow;
    TextView tvRushName;
    TextView tvRushState;
    View contentClick;

    public DevDanmuLayout(Context context, AttributeSet attrs) {
        super(context,attrs,0);
        // The cast means this view can only be inflated inside DevilCastleMainAct; any other
        // context throws ClassCastException.
        this.mContext = (DevilCastleMainAct) context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_devil_mid_layout, this);
        cslContent = (ConstraintLayout) findViewById(R.id.cslContent);
        flRushState = findViewById(R.id.flRushState);
        tvRushName = (TextView) findViewById(R.id.tvRushName);
        tvRushState = (TextView) findViewById(R.id.tvRushState);
        ivRushArrow = findViewById(R.id.ivRushArrow);
        contentClick = findViewById(R.id.contentClick);
        // The same room type 6 is passed to super.videoComplete and to the info reload below.
        gameRoomType = 6;
        initListener();
    }

    public void videoComplete(int ret) {
        isVideoComplete = true;
        isLandScape = true;
        super.videoComplete(ret,6);
    }

    private void initRushView() {
        openState = true;
        flRushState.setVisibility(View.VISIBLE);
        // Removing message 12 before re-sending keeps only one delayed message pending, due 5000
        // ms after the latest setup.
        mContext.getHandler().removeMessages(12);
        mContext.getHandler().sendEmptyMessageDelayed(12, 5000);
        flRushState.setOnClickListener(new OnSingleCMMListener() {
            @Override
            protected void onMMClick(View v) {
                // A tap cancels the pending delayed message and slides the panel right away.
                mContext.getHandler().removeMessages(12);
                startRushAnim(100, null);
            }
        });
        contentClick.setOnClickListener(new OnSingleCMMListener() {
            @Override
            protected void onMMClick(View v) {
                if (offerRewardBean != null) {
                    // Status -1 is what the countdown's onCompleted writes, so an expired offer
                    // gets the fail dialog; choosing index 1 restarts the task for the same
                    // configId.
                    if (offerRewardBean.status == -1) {
                        DevilDialogUtils.showRushFailDlg(mContext, offerRewardBean.coinNum, new ComDlgMMBack() {
                            @Override
                            public void onBtnMMBack(Dialog mDlg, View btnView, int index) {
                                if (index == 1) {
                                    mContext.getPresenter().rushLevelDevStartTask(offerRewardBean.configId);
                                }
                            }
                        });
                    } else {
                        DevilDialogUtils.offerRewardDlg(mContext, offerRewardBean.configId, new BridgeHandler() {
                            @Override
                            public void handler(String data, CallBackFunction function) {
                                // "1" from the page reloads the offer info with isInitOfferReward
                                // set; any other reply stops the countdown and hides the panel.
                                if ("1".equals(data)) {
                                    mContext.isInitOfferReward = true;
                                    //重新调用加载
                                    mContext.getPresenter().rushLevelDevInfo("", String.valueOf(6), String.valueOf(mContext.roomId), String.valueOf(mContext.roomAmount));
                                } else {
                                    startOfferTimer(0);
                                    flRushState.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the countdown here keeps its callbacks from writing to views after destruction.
        startOfferTimer(0);
    }

    public void startRushAnim(int delay, final AnimatorListenerAdapter listenerAdapter) {
        int height = DensityUtils.dp2px(43);

        // The start and end are chosen from openState. Open slides from 0 to -43 dp (hidden
        // upward); closed slides from -43 dp back to 0. Because openState only flips at the end, a
        // second call made during a running slide uses the same direction.
        ObjectAnimator animator = ObjectAnimator.ofFloat(flRushState, View.TRANSLATION_Y, openState ? 0 : -height, openState ? -height : 0);

        animator.setDuration(400);
        animator.setRepeatCount(0);
        animator.setStartDelay(delay);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                openState = !openState;
                // The arrow is turned 180 degrees while the panel is open and 0 while it is
                // closed.
                ivRushArrow.setRotation(openState ? 180 : 0);
                if (listenerAdapter != null) {
                    listenerAdapter.onAnimationEnd(animation);
                }
            }
        });
        animator.start();
    }

    public void onRushLevelDevInfo(DevOfferRewardBean offerRewardBean, boolean isFirst) {
        this.offerRewardBean = offerRewardBean;
        // A null bean or an expired one (-1) only hides the panel; typeList keeps its previous
        // value in that case.
        if (offerRewardBean != null && offerRewardBean.status != -1) {
            typeList = offerRewardBean.typeList;
            // The first update clears and rebuilds doneTask, so tasks finished before the panel
            // appeared are never announced as new.
            if (isFirst) {
                initRushView();
                doneTask.clear();
                setCurShowTask(true);
            } else {
                checkCurFinishTask();
            }
        } else {
            flRushState.setVisibility(View.GONE);
        }

    }

    public boolean hasRushOffer() {
        return flRushState != null && flRushState.getVisibility() == VISIBLE;
    }

    /**
     * 初始化任务状态,触发
     *
     * @param isShow 是否把已完成的任务记入doneTask
     */
    private void setCurShowTask(boolean isShow) {
        if (!ListUtils.isEmpty(typeList)) {
            DevOfferRewardBean.TaskOfferBean curTask = null;
            boolean isFirstSwipe = false;
            // The loop picks the first unfinished task. With isShow it scans the whole list to
            // record finished types; without it, it stops there. For example, A 3/3, B 1/5, C 5/5
            // gives curTask B and records A and C only when isShow is true.
            for (DevOfferRewardBean.TaskOfferBean task : typeList) {
                if (task.finish >= task.num) {
                    if (isShow) {
                        doneTask.add(task.type);
                    }
                } else if (!isFirstSwipe) {
                    isFirstSwipe = true;
                    curTask = task;
                    if (!isShow) {
                        break;
                    }
                }
            }
            // When every task is finished, the first task is shown.
            if (curTask == null) {
                curTask = typeList.get(0);
            }
            tvRushName.setText(mContext.getString(R.string.dev_rush_offer_press, curTask.name, String.valueOf(curTask.finish), String.valueOf(curTask.num)));
            // The bean can be null here after an update without an offer, or its status already
            // -1, because the countdown's onCompleted sets it before a delayed refresh runs.
            if (offerRewardBean == null || offerRewardBean.status == -1) {
                tvRushState.setText(mContext.getString(R.string.dev_rush_offer_time_out));
                startOfferTimer(0);
            } else if (curTask.finish < curTask.num) {
                // lessMs is turned into whole seconds with NumberUtils.getHalfUpValue, and the
                // countdown starts from that value.
                int second = NumberUtils.getHalfUpValue(offerRewardBean.lessMs / 1000f);
                tvRushState.setText(mContext.getString(R.string.dev_rush_offer_time, DateUtils.getChinesCountDownHans(second * 1000L)));
                startOfferTimer(second);
            } else {
                tvRushState.setText(R.string.dev_rush_offer_done);
                startOfferTimer(0);
            }
        }
    }

    //刷新任务进度,筛出新完成的任务(新添加到list,关闭完成的任务)
    private void checkCurFinishTask() {
        // Only the first task that is finished but not yet in doneTask is handled per call; the
        // method returns after it. Any other newly finished task stays unrecorded until a later
        // update.
        if (!ListUtils.isEmpty(typeList)) {
            for (DevOfferRewardBean.TaskOfferBean task : typeList) {
                if (task.finish >= task.num && !doneTask.contains(task.type)) {
                    doneTask.add(task.type);
                    tvRushName.setText(mContext.getString(R.string.dev_rush_offer_press, task.name, String.valueOf(task.finish), String.valueOf(task.num)));
                    tvRushState.setText(R.string.task_new_got);
                    // The countdown is stopped so its ticks don't overwrite the "new task" text.
                    startOfferTimer(0);
                    if (!openState) {
                        // A closed panel is slid open, then slid closed again after a 3000 ms
                        // start delay.
                        startRushAnim(100, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                startRushAnim(3000, null);
                            }
                        });
                    }
                    tvRushState.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After 3 s the normal task text and countdown return, but only while
                            // the activity is not finishing.
                            if (ActivityUtils.checkNoFinish(mContext)) {
                                setCurShowTask(false);
                            }
                        }
                    }, 3000);
                    return;
                }
            }
            //刷新
            setCurShowTask(false);
        }
    }

    private void startOfferTimer(int second) {
        if (cardTimeSubscr != null) {
            cardTimeSubscr.unsubscribe();
        }
        // Zero or a negative value just stops any running countdown.
        if (second > 0) {
            // This emits 0 to second at 1 s steps from time 0, e.g. second 3 shows 3, 2, 1, 0 and
            // completes at about 3 s.
            cardTimeSubscr = Observable.interval(0,1, TimeUnit.SECONDS)
                    .take(second + 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            // On completion the offer is marked expired (-1) and the panel hidden;
                            // later code tests that status.
                            if (offerRewardBean != null) {
                                offerRewardBean.status = -1;
                                flRushState.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Remaining seconds are second minus the tick index, counting down to
                            // 0.
                            int lastTime = second - aLong.intValue();
                            tvRushState.setText(mContext.getString(R.string.dev_rush_offer_time, DateUtils.getChinesCountDownHans(lastTime * 1000L)));
                        }
                    });
        }
    }

    public void updateCardScore(String reward) {
    }

    public void addCoinAnim(int count, final int halfSize) {
    }

    private void balanceAnim(int halfSize) {

    }


    @Override
    public void onHideSpeakClick() {

    }

}
