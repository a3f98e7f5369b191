/*
 * Runs the header overlay of a room screen and the task panel shown under it, in two modes picked
 * on each call by mContext.isCoinPusher(): a coin-pusher mode and a claw-machine mode. Task data
 * flows from refreshTask through getTaskObservable to the server, drops finished progress stages,
 * and goes to refreshRoomPushTask or refreshRoomGrabTask, which store it in mRoomPushTaskEntity
 * for every later check. getFirstTaskModel picks the task shown on top. showTaskContent and
 * hideTaskContent slide the panel with shared animators, and resetSmallTaskFloatingPopTask
 * reschedules its auto-hide. Reward claims go through TaskCenterPresenter, which reports back in
 * userGetTaskRewardSuccess. onDestroy must be called to stop the subscriptions, handlers and
 * looping animators.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.bean.task.TaskProgressBean;
import caltetra.com.coinparty.bean.task.TaskTypeBean;
import caltetra.com.coinparty.bean.task.TaskWrapBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.RecyclerViewUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.anim.BreatheInterpolator;
import caltetra.com.coinparty.common.widget.progress.PushRoomTaskProgressView;
import caltetra.com.coinparty.common.widget.recyclerview.FlyOutAnimator;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.textview.HorMarqueeTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.task.TaskCenterPresenter;
import caltetra.com.coinparty.main.task.center.TaskCenterContract;
import caltetra.com.coinparty.modular.GoCustomerTaskView;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.bean.GrabTaskProgressBean;
import caltetra.com.coinparty.modular.grabdoll.bean.PushCoinLinkInfo;
import caltetra.com.coinparty.modular.grabdoll.bean.PushCoinMsgBean;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomHumensAndPortraitEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.task.GrabTaskAdapter;
import caltetra.com.coinparty.modular.grabdoll.task.PushTaskAdapter;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DollDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.EventSendUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.PushCoinOptionEnum;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.weight.AvatarImageView;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class GrabCommHeaderLayout extends FrameLayout implements TaskCenterContract.TaskCenterView {

    /**
     * Milliseconds the pusher panel stays open before auto-hiding for a new-user task;
     * resetSmallTaskFloatingPopTask takes 1000 off when the same call also popped the panel.
     */
    private static final int DURATION_SMALL_PUSH_TASK = 4000;
    /**
     * Auto-hide delay for daily pusher tasks; it equals the new-user value, so both kinds
     * currently wait the same 4000 ms.
     */
    private static final int DURATION_SMALL_PUSH_TASK_NORMAL = 4000;
    /**
     * Claw mode ignores the two pusher delays and keeps the panel open for 60000 ms after each
     * reschedule.
     */
    private static final int DURATION_GRAB = 60000;
    /**
     * Slide duration of the panel for a full width of travel; hideTaskContent and showTaskContent
     * scale it down for shorter travel.
     */
    private static final int DURATION_PUSH_TASK_NEW_USER = 600;
    private static final int DURATION_PUSH_TASK_DAILY = 600;
    /**
     * Prefix of a per-user preference key; checkShowPushTaskStartAnim appends "_" and the user id
     * and stores the last new-user task id, so the start banner plays once per new task.
     */
    public static final String SP_PUSH_ROOM_TASK_NEW_USER_ID = "SP_PUSH_ROOM_TASK_NEW_USER_ID";
    private CompositeSubscription mCompositeSubscription;
    private int screenW;
    private int screenH;
    /**
     * The hosting activity; the constructor casts the Context, so inflating this view in any other
     * context throws ClassCastException.
     */
    private GrabDollDetailActivity mContext;
    private View lyt_coin_notice;
    private View fl_room_notice_content;
    private View iv_close;
    private AvatarImageView civ_user_header;
    private View civ_user_header_holder;
    private TextView tv_name;
    private ImageView iv_user_level;
    private TextView tv_play_state;
    private CommonShapeTextView stv_net_state;
    private View ll_round_people;
    private ImageView civ_user1;
    private ImageView civ_user2;
    private ImageView civ_user3;
    private TextView tv_look_user;
    private View fl_play_time;
    private ProgressBar progress_time;
    private TextView tv_time;
    private TextView tv_count_down_tip;
    private HorMarqueeTextView mtv_notice;
    private View rl_header;
    private View iv_boss_charter_header;
    private TextView tv_charter_num;
    private TextView stv_push_challenge_time;

    private Dialog charterDlg;
    private String mDateStr;

    /**
     * True while the looping sub-second animator of the challenge timer runs, so
     * setPushChallengeTime starts it at most once.
     */
    private boolean isChallengeAnim;
    private ValueAnimator animatorChallenge;
    /**
     * Two-digit fraction shown after minutes and seconds in the challenge timer; the animator
     * rewrites it many times a second.
     */
    private String minSeconds = "00";
    private String minutes;
    private String seconds;
    private FrameLayout ll_push_online_header;
    private LinearLayout llHeader;
    private View ivLeft, ivRight, ivPushOnlineTip, stv_push_online_title;
    private View flPushOnlineTip;
    private ImageView ivOnlineNet;
    private HorizontalScrollView hsvHeader;
    /**
     * Linked pusher seats, sorted so seats with a portrait come first; its order matches
     * headerViews index by index.
     */
    private List<PushCoinLinkInfo> linkInfoList;
    /**
     * Cached seat views, reused by index in setHeaderViewChange and looked up by index in
     * onOnlinePushRewardChange.
     */
    private List<View> headerViews;
    private TextView tvName1, tvName2, tvName3, tvName4;

    private View llNetState;
    private ViewStub stub_push_online;
    private TextView tv_push_integral;
    private TextView stv_push_deplane;
    private View fl_push_deplane;
    private View fl_room_notice;
    private PopupWindow popupWindowPush;
    /**
     * Last online-pool message, kept even before the seat header exists so initPushOnlineHeader
     * can replay it after inflating the stub.
     */
    private String onlinePoolMsg;
    /**
     * Score already counted in this header; balanceAnim shows the difference to a new total as
     * "+n" before storing the new total.
     */
    private int curScore = 0;

    public GrabCommHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Every later call to mContext relies on this cast, so the layout works only inside
        // GrabDollDetailActivity.
        this.mContext = (GrabDollDetailActivity) context;
        initView();
    }

    private void initView() {
        // The presenter is attached before any view lookup, so reward claims from the listeners
        // below can report back to this view.
        mTaskCenterPresenter = new TaskCenterPresenter();
        mTaskCenterPresenter.attachView(this);
        mCompositeSubscription = new CompositeSubscription();
        // Inflating with this as root attaches the layout's children directly, so findViewById
        // below searches them.
        LayoutInflater.from(mContext).inflate(R.layout.view_grab_common_layout, this);
        iv_close = findViewById(R.id.iv_close);
        rl_header = findViewById(R.id.rl_header);
        ll_round_people = findViewById(R.id.ll_round_people);
        civ_user_header = findViewById(R.id.civ_user_header);
        civ_user_header_holder = findViewById(R.id.civ_user_header_holder);
        tv_name = findViewById(R.id.tv_name);
        iv_user_level = findViewById(R.id.iv_user_level);
        tv_play_state = findViewById(R.id.tv_play_state);
        stv_net_state = findViewById(R.id.stv_net_state);
        civ_user1 = findViewById(R.id.civ_user1);
        civ_user2 = findViewById(R.id.civ_user2);
        civ_user3 = findViewById(R.id.civ_user3);
        tv_look_user = findViewById(R.id.tv_look_user);
        fl_play_time = findViewById(R.id.fl_play_time);
        progress_time = findViewById(R.id.progress_time);
        tv_time = findViewById(R.id.tv_time);
        tv_count_down_tip = findViewById(R.id.tv_count_down_tip);
        lyt_coin_notice = findViewById(R.id.lyt_coin_notice);//余额
        llNetState = findViewById(R.id.llNetState);
        stub_push_online = findViewById(R.id.stub_push_online);
        flPushOnlineTip = findViewById(R.id.flPushOnlineTip);
        ivPushOnlineTip = findViewById(R.id.ivPushOnlineTip);
        stv_push_online_title = findViewById(R.id.stv_push_online_title);
        ivOnlineNet = findViewById(R.id.ivOnlineNet);
        tvName1 = findViewById(R.id.tvName1);
        tvName2 = findViewById(R.id.tvName2);
        tvName3 = findViewById(R.id.tvName3);
        tvName4 = findViewById(R.id.tvName4);
        fl_push_deplane = findViewById(R.id.fl_push_deplane);
        stv_push_deplane = findViewById(R.id.stv_push_deplane);
        tv_push_integral = findViewById(R.id.tv_push_integral);
        fl_room_notice = findViewById(R.id.fl_room_notice);
        fl_room_notice_content = findViewById(R.id.fl_room_notice_content);
        mImgRoomNoticeGo = findViewById(R.id.img_room_notice_go);
        mtv_notice = findViewById(R.id.mtv_notice);

        mViewIntegralHead = findViewById(R.id.img_integral_head);

        iv_boss_charter_header = findViewById(R.id.iv_boss_charter_header);
        FontsUtils.setTextViewTypefaceBold(tv_charter_num = findViewById(R.id.tv_charter_num));
        stv_push_challenge_time = findViewById(R.id.stv_push_challenge_time);


        //--------------------------------推币机 任务------------------------------------
        mViewPushTaskContent = findViewById(R.id.lyt_push_task_content);
        // Pusher task panel: a small icon with a compact progress bar, a sliding content panel,
        // claim and advance-claim icons, and an expandable list of the other tasks.
        mImgPushTask = findViewById(R.id.img_pus_task);
        mTaskProgressView = findViewById(R.id.push_task_progress);
        mTaskProgressViewContent = findViewById(R.id.push_task_progress_content);
        mImgTaskStart = findViewById(R.id.img_task_start);
        mTxtTaskReward = findViewById(R.id.txt_task_reward);
        mTxtTaskName = findViewById(R.id.txt_task_name);
        mImgCoinIntegral = findViewById(R.id.img_coin_integral);
        mImgTaskGet = findViewById(R.id.img_task_get);
        mImgTaskGetInAdvanceGuide = findViewById(R.id.img_task_get_in_advance_guide);
        mImgTaskGetFlag = findViewById(R.id.img_task_get_flag);
        mImgPushTaskFoldState = findViewById(R.id.img_push_task_fold_state);
        mRcvPushTask = findViewById(R.id.rcv_push_task);
        mViewPushTaskOther = findViewById(R.id.fyt_push_task_other);
        //-----------------------------------------------------------------------------

        //--------------------------------夹娃娃 任务-------------------------------------
        mIvGrabTask = findViewById(R.id.img_grab_task);
        // Claw task panel: its own icon, claim buttons, countdown text and a horizontal step list.
        mIvRandom = findViewById(R.id.img_random);
        mViewGrabTaskGet = findViewById(R.id.img_grab_task_get);
        mViewGrabTaskGetPoint = findViewById(R.id.img_grab_task_get_in_advance_guide);
        mLytGrabTaskContent = findViewById(R.id.lyt_grab_task_content);
        mTvGrabCountDown = findViewById(R.id.tv_grab_task_count_down);
        mTvGrabTaskName = findViewById(R.id.txt_grab_task_name);
        mGrabTaskProgress = findViewById(R.id.grab_task_progress);
        mRcvGrab = findViewById(R.id.rv_grab_task);
        mGoCustomerTaskView = findViewById(R.id.go_customer_task);
        // The adapter is created here but attached to the list only when the fold-state button
        // opens it, and detached again when the list collapses.
        mRcvPushTask.setLayoutManager(new LinearLayoutManager(mContext));
        mPushTaskAdapter = new PushTaskAdapter();
        mRcvPushTask.setItemAnimator(new FlyOutAnimator());
        //------------------------------------------------------------------------------

        FontsUtils.setTextViewTypefaceBold(mTxtTaskReward);
        // Digit views get the custom typeface at index 0 from FontsUtils.
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_time, 0);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_count_down_tip, 0);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_push_integral, 0);

        initListener();
        // The header stays hidden until videoComplete makes it visible.
        setVisibility(GONE);
        // Cached screen width is the horizontal base for the flying integral icon in addCoinAnim.
        screenW = SystemUtil.getScreenWidth(mContext);
        screenH = SystemUtil.getScreenHeight(mContext);
    }

    private void initListener() {
        // All clickable views share one single-click listener that dispatches on the view id.
        iv_close.setOnClickListener(singleClickListener);
        stv_push_deplane.setOnClickListener(singleClickListener);
        //------------------------推币机 点击事件-----------------------------------
        mViewPushTaskContent.setOnClickListener(singleClickListener);
        mImgPushTask.setOnClickListener(singleClickListener);
        mTaskProgressView.setOnClickListener(singleClickListener);
        mImgPushTaskFoldState.setOnClickListener(singleClickListener);
//      ----------------------夹娃娃 点击事件------------------------------------

        mLytGrabTaskContent.setOnClickListener(singleClickListener);
        mViewGrabTaskGetPoint.setOnClickListener(singleClickListener);
        mViewGrabTaskGet.setOnClickListener(singleClickListener);
        mIvGrabTask.setOnClickListener(singleClickListener);
        flPushOnlineTip.setOnClickListener(singleClickListener);

        // While the list of other tasks is scrolled, the adapter learns the direction and the
        // 5-second collapse timer restarts, so the list stays open during use.
        mRcvPushTask.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean scrollingUp = dy < 0;
                mPushTaskAdapter.setScrollingUp(scrollingUp);
                resetHideOtherPushTask();
            }
        });


        mPushTaskAdapter.setBaseOnItemClickListener(position -> {
            // Position -1 or past the end means the row no longer exists, for example after a
            // removal animation, so the click is dropped.
            if (position == -1 || position >= mPushTaskAdapter.getItemCount()) {
                return;
            }
            TaskTypeBean itemData = mPushTaskAdapter.getItem(position);
            // Only a row whose complete stage has status 1 is claimable; the position is passed on
            // so userGetTaskRewardSuccess can remove that row.
            if (itemData != null && itemData.getCompleteTask().status == 1) {
                mTaskCenterPresenter.userGetTaskReward(position, itemData);
            }
        });

        // When the customer task view confirms through its callback, the whole room is left with
        // exitRoom(true).
        mGoCustomerTaskView.setDlgMMBack(new ComDlgMMBack() {
            @Override
            public void onBtnMMBack(Dialog dialog, View v, int nCode) {
                mContext.exitRoom(true);
            }
        });

    }

    /**
     * Handles a tap on the claw task icon or panel: it may open the advance-claim dialog, claim a
     * finished task, or toggle the panel. isCancleReset keeps the panel open after a dialog
     * attempt instead of hiding it. The animation check is repeated after the dialog attempt so a
     * slide that is running is never interrupted by the toggle.
     */
    private void onClickGrabTask() {
        boolean isCancleReset = false;
        if (mIvGrabTask.getVisibility() == VISIBLE) {
            if (isTaskAnimRunning()) {
                return;
            }


            if (mViewGrabTaskGetPoint.getVisibility() == VISIBLE) {
                checkShowPushTaskGetInAdvanceDialog();
                isCancleReset = true;
            }
            if (isTaskAnimRunning()) {
                return;
            }
            // A successful claim ends the tap here; the panel state is left to the reward
            // callback.
            if (checkGetCoin()) {
                return;
            }

            // An open panel closes on a tap, a closed one opens and restarts its auto-hide timer.
            if (mLytGrabTaskContent.getVisibility() == VISIBLE && !isCancleReset) {
                hideAllTask();
            } else {
                resetSmallTaskFloatingPopTask();
            }
        }
    }

    /**
     * Closes every open task surface. In pusher mode an open list is collapsed first with
     * isTaskHide true, which lets the panel hide too once the collapse ends; otherwise the panel
     * itself is hidden. Claw mode only has the panel.
     */
    private void hideAllTask() {
        if (isCoinPusher()) {
            if (mViewPushTaskOther.getVisibility() == VISIBLE) {
                hideOtherPushTask(true);
            } else {
                checkHidePushTaskContent(true);
            }
        } else {
            checkHideGrabTaskContent();
        }

    }

    /**
     * A slide in either direction counts; callers return early so a second slide never starts
     * mid-way.
     */
    private boolean isTaskAnimRunning() {
        return (mAnimationTaskHide != null && mAnimationTaskHide.isRunning()) || (mAnimationPushTaskShow != null && mAnimationPushTaskShow.isRunning());
    }

    /**
     * 合并显示其余任务
     */
    private void hideOtherPushTask() {
        // Collapses the list but keeps the panel open afterwards, since isTaskHide is false.
        hideOtherPushTask(false);
    }

    /**
     * Collapses the list of other tasks with a staggered slide-out and then decides whether the
     * top task stays visible. mInPushTaskFoldAnim blocks list updates from refreshRoomPushTask and
     * pushCoinSuccess while rows are leaving.
     */
    private void hideOtherPushTask(boolean isTaskHide) {
        // A pending 5-second collapse would run this again, so it is cancelled first.
        if (mHandlerHideOtherTask != null) {
            mHandlerHideOtherTask.removeCallbacks(mRunnableHideOtherTask);
        }
        mInPushTaskFoldAnim = true;
        LinearLayoutManager manager = (LinearLayoutManager) mRcvPushTask.getLayoutManager();
        int end = manager.findLastVisibleItemPosition();
        int start = manager.findFirstVisibleItemPosition();
        int pos = 0;
        // Rows are animated from the last visible one upwards, each 100 ms after the previous, so
        // the list empties from the bottom.
        for (int i = end; i >= start; i--) {
            View item = manager.findViewByPosition(i);
            showPushTaskHideAnim(pos, item);
            pos++;
        }
        // The wait covers the last row's delay plus 500 ms for its slide: three visible rows give
        // pos 3, maxsize 2 and 200 + 500 = 700 ms.
        int maxsize = Math.max(pos - 1, 0);
        int duration = maxsize * 100 + 500;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fold-state button returns only when more than one daily task exists and the
                // panel is meant to stay.
                setPusTaskFoldStateVisible(shouldSowFoldState() && (!isTaskHide));
                mViewPushTaskOther.setVisibility(GONE);
                // Detaching the adapter and clearing its data resets the list, so the next opening
                // builds its rows from scratch.
                mRcvPushTask.setAdapter(null);
                mPushTaskAdapter.setData(new ArrayList<>());
                mInPushTaskFoldAnim = false;
                TaskTypeBean taskTypeBean = getFirstTaskModel(mRoomPushTaskEntity);
                if (taskTypeBean == null) {
                    return;
                }
                /*
                 * 如果第一个任务没有完成、并且不展示悬浮提醒、则直接隐藏大task
                 * */
                if (isTaskHide && taskTypeBean.getCurrentShowTask().status != 1
                        && !(shouldShowGetInAdvanceGuide(taskTypeBean) && shouldShowPushTaskGetInAdvanceGuide())) {
                    checkHidePushTaskContent(true);
                } else {
                    // Otherwise the top task is drawn again, and isShow is true only when this
                    // collapse does not mean to hide the panel.
                    showPushTaskAndCheckDone(getFirstTaskModel(mRoomPushTaskEntity), false, !isTaskHide, false, false);
                }
            }
        }, duration);
    }

    /**
     * True only with more than one daily task, so a lone daily task gets no fold-state button.
     */
    private boolean shouldSowFoldState() {
        return mRoomPushTaskEntity != null && (!ListUtils.isEmpty(mRoomPushTaskEntity.getDailyTask())) && mRoomPushTaskEntity.getDailyTask().size() > 1;
    }

    /**
     * Slides one list row to the left after i times 100 ms and hides it when the slide ends. A
     * null item, when the row is not laid out, gets no animation. The listener removes itself so
     * the shared Animation instance keeps no reference to the row.
     */
    private void showPushTaskHideAnim(int i, View item) {
        Animation animation = AnimationUtils.loadAnimation(ApplicationEntrance.getInstance(), R.anim.item_animation_to_left);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (item != null) {
                    item.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            item.setVisibility(GONE);
                            animation.setAnimationListener(null);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            }
        }, i * 100);

    }

    /**
     * Claims the reward of the top task when its current stage has status 1, and returns true when
     * a claim was sent so callers skip their own toggle. Pusher claims pass position -1 and claw
     * claims -2; userGetTaskRewardSuccess treats -1 as a claim made from the top panel.
     */
    private boolean checkGetCoin() {
        TaskTypeBean firstTaskModel = getFirstTaskModel(mRoomPushTaskEntity);

        if (isCoinPusher()) {
            if (firstTaskModel.getCurrentShowTask().status == 1) {
                // The analytics event differs for new-user and daily tasks; getFirstTaskModel sets
                // newUserTask on the bean.
                if (firstTaskModel.newUserTask) {
                    BuriedPointUtils.dozer_beginner_task_get();
                } else {
                    BuriedPointUtils.dozer_everyday_task_get();
                }
                mTaskCenterPresenter.userGetTaskReward(-1, firstTaskModel);
                return true;
            }
        } else {
            if (firstTaskModel.getCurrentShowTask().status == 1) {
                RechargeSourceBean.getInstance().onStateStart(16);
                mTaskCenterPresenter.userGetTaskReward(-2, firstTaskModel);
                return true;
            }
        }
        return false;
    }

    /**
     * Runs once the room's intro video ends: makes the header visible, sets up the customer task
     * view for the room cost, places the header below the status bar and fetches the first task
     * list. The customer task view gets 3 in pusher mode and 0 in claw mode.
     */
    public void videoComplete() {
        setVisibility(VISIBLE);
        mGoCustomerTaskView.initParams(mContext.mRoomAmount);
        mGoCustomerTaskView.onVideoComplete(isCoinPusher() ? 3 : 0);

        // In pusher rooms and in claw rooms that are not full-screen the header, close button and
        // big countdown are pushed below the status bar by status height plus fixed dp offsets; a
        // full-screen claw room has no close button here.
        if (isCoinPusher() || !mContext.isWholeScreen) {

            ((ViewGroup.MarginLayoutParams) rl_header.getLayoutParams()).topMargin = mContext.statusH + DensityUtils.dp2px(15);
            ((ViewGroup.MarginLayoutParams) iv_close.getLayoutParams()).topMargin = mContext.statusH + DensityUtils.dp2px(19);
            ((ViewGroup.MarginLayoutParams) tv_count_down_tip.getLayoutParams()).topMargin = mContext.statusH + DensityUtils.dp2px(113);
            if (mContext.roomLevel >= 2 && isCoinPusher()) {
                stv_push_deplane.setBackgroundResource(R.drawable.push_deplane_mid_bg);
            }
        } else {
            iv_close.setVisibility(GONE);
        }
        if (!isCoinPusher()) {
            // In claw mode the customer task view is anchored to the parent's end edge and no
            // longer to its start edge.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mGoCustomerTaskView.getLayoutParams();
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.startToStart = ConstraintLayout.LayoutParams.UNSET;
            mGoCustomerTaskView.setLayoutParams(params);
        }

        // First fetch with isStartGame false, so the request flag stays 0 and no start banner
        // plays.
        refreshTask(false);
    }

    /**
     * The claw bar shows server progress only; claw mode keeps no local count.
     */
    private void setGrabTaskProgress(TaskTypeBean taskTypeBean) {
        int finishNum = taskTypeBean.getCurrentShowTask().finishNum;
        int realFinishNum = finishNum;
        int progressNum = taskTypeBean.getCurrentShowTask().progressNum;

        mGrabTaskProgress.setValue(realFinishNum, progressNum, true);
    }

    /**
     * Draws the top pusher task in the compact and full progress bars. For non-win-reward tasks
     * the pushes counted locally since the last server reply are added, so the bar moves without a
     * request: server finishNum 7, mLocalPushCount 2 and progressNum 10 show 9 of 10. Win-reward
     * tasks use the task type as a label and no local count.
     */
    private void setPushTaskProgress(TaskTypeBean taskTypeBean) {
        TaskProgressBean taskProgressBean = taskTypeBean.getCurrentShowTask();
        int finishNum = taskProgressBean.finishNum;
        int progressNum = taskProgressBean.progressNum;

        if (!(taskTypeBean.isWinReward())) {
            finishNum += mLocalPushCount;
        }


        if (taskTypeBean.isWinReward()) {
            mTaskProgressView.setValue(String.valueOf(taskTypeBean.taskType), finishNum, progressNum);
            mTaskProgressViewContent.setValue(finishNum, progressNum, false);
        } else {
            mTaskProgressView.setValue(finishNum, progressNum, true);
            mTaskProgressViewContent.setValue(finishNum, progressNum, false);
        }


    }

    //    ----------------------------------------推币机任务-----------------------------------------

    private void showPushTaskAndCheckDone(TaskTypeBean taskTypeBean, boolean isStartAnim) {
        // Shows the task and opens the panel when its state allows, with no dialog check and
        // single-count mode.
        showPushTaskAndCheckDone(taskTypeBean, isStartAnim, true, false, false);
    }

    /**
     * Draws the task, then turns on the claim state when its current stage has status 1, so the
     * claim icons win over any guide set by showPushTask.
     */
    private void showPushTaskAndCheckDone(TaskTypeBean taskTypeBean, boolean isStartAnim, boolean isShow, boolean checkShowAdvanceDialog, boolean multiCount) {
        showPushTask(taskTypeBean, isStartAnim, isShow, checkShowAdvanceDialog, multiCount);
        if (taskTypeBean.getCurrentShowTask().status == 1) {
            showTaskDone();
        }
    }

    /**
     * 是否显示【提前领取奖励并开始游戏】提醒框
     */
    private boolean shouldShowGrabTaskGetInAdvanceGuide(boolean checkShowAdvanceDialog) {
        // Every condition must hold: claw icon visible, guide point still hidden, too few coins,
        // bar not full, no recharge yet in this room or ever, countdown still running and a
        // positive config id. One trigger is also needed: the player is playing, the caller asks
        // for the dialog, or the per-user flag is set. A true result sets that flag, so the guide
        // can come back later even for a spectator.
        boolean shouldShow = mIvGrabTask.getVisibility() == View.VISIBLE && mViewGrabTaskGetPoint.getVisibility() == View.GONE &&
                noEnoughCoinToPush() && mGrabTaskProgress.getProgress() < 1 && !mContext.isRechargeSuccess && inTaskCountDown() &&
                (GrabDollDetailActivity.isSelfGaming || checkShowAdvanceDialog || SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_CRANE_MACHINE_SHOW_ADVANCE_DIALOG"), false))
                && UserUtils.noRecharge(mContext) && getFirstTaskModel(mRoomPushTaskEntity).getCurrentShowTask().configId > 0;
        if (shouldShow) {
            SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_CRANE_MACHINE_SHOW_ADVANCE_DIALOG"), true);
        }
        return shouldShow;
    }

    private boolean noEnoughCoinToPush() {
        return noEnoughCoinToPush(false);
    }

    private boolean noEnoughCoinToPush(boolean multiCount) {
        // The activity decides whether the coins cover a push; multiCount selects its multi-push
        // check.
        return mContext.noEnoughCoinToPush(multiCount);
    }

    /**
     * Reads the Boolean that shouldShowPushTaskGetInAdvanceGuide stored as the guide's tag; with
     * no tag the answer is false.
     */
    public boolean checkMultiCount() {
        return mImgTaskGetInAdvanceGuide.getTag() != null && (boolean) mImgTaskGetInAdvanceGuide.getTag();
    }

    /**
     * 是否显示【提前领取奖励并开始游戏】提醒框
     */
    private boolean shouldShowGetInAdvanceGuide(TaskTypeBean taskTypeBean) {
        // True only when a top task exists and its current stage has status 0, that is, still in
        // progress.
        return mRoomPushTaskEntity != null && getFirstTaskModel(mRoomPushTaskEntity) != null && getFirstTaskModel(mRoomPushTaskEntity).getCurrentShowTask().status == 0;
    }

    /**
     * The fold-state button and the compact progress bar share one spot, so showing the button
     * hides the bar; hiding the button leaves the bar as it is.
     */
    private void setPusTaskFoldStateVisible(boolean isShow) {
        mImgPushTaskFoldState.setVisibility(isShow ? VISIBLE : GONE);
        if (isShow) {
            mTaskProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the pusher panel for a task and decides whether it pops open. The claim and guide
     * icons are cleared first and come back only through the guide check here or showTaskDone.
     * isShow asks for the panel; show is true when the advance-claim guide is due.
     * checkShowAdvanceDialog lets a due guide also open the purchase dialog.
     */
    private void showPushTask(TaskTypeBean taskTypeBean, boolean isStartAnim, boolean isShow, boolean checkShowAdvanceDialog, boolean multiCount) {
        mImgPushTask.setVisibility(VISIBLE);
        mImgTaskGetInAdvanceGuide.setVisibility(View.GONE);
        mImgTaskGet.setVisibility(View.GONE);
        mImgTaskGetFlag.setVisibility(View.GONE);

        // The compact bar is needed only while the full panel is closed.
        if (mViewPushTaskContent.getVisibility() != VISIBLE) {
            mTaskProgressView.setVisibility(VISIBLE);
        }
        setPushTaskProgress(taskTypeBean);
        mTxtTaskName.setText(taskTypeBean.taskDesc);

        // New-user tasks get their own icon and never the fold-state button; daily tasks get the
        // button when the panel is open and the list closed.
        if (isNewUserTask()) {
            mImgPushTask.setImageResource(R.drawable.push_task_new_user);
        } else {
            mImgPushTask.setImageResource(R.drawable.push_task_normal);
            if (mViewPushTaskContent.getVisibility() == View.VISIBLE && mViewPushTaskOther.getVisibility() != View.VISIBLE) {
                setPusTaskFoldStateVisible(shouldSowFoldState());
            }
        }

        TaskProgressBean taskProgressBean = taskTypeBean.getCurrentShowTask();
        // A stage pays either coins or integral points: with coin 0 the integrate value and the
        // integral icon are shown, otherwise the coin value and the coin icon.
        mTxtTaskReward.setText(CoinUtils.getMaxShowCoinStr(String.valueOf(taskProgressBean.coin == 0 ? taskProgressBean.integrate : taskProgressBean.coin)));
        mImgCoinIntegral.setImageResource(taskProgressBean.coin != 0 ? R.drawable.coin_amount : R.drawable.integral);
        boolean show = shouldShowGetInAdvanceGuide(taskTypeBean) && shouldShowPushTaskGetInAdvanceGuide(multiCount);
        if (isShow || show) {
            checkInitSmallTaskHandler();
            // 非开始动画时、未完成的奖励任务
            boolean waitingWinReward = !isStartAnim && taskTypeBean.isWinReward() && taskProgressBean.status == 0;
            // By Java precedence this reads (not waiting, status 0, and playing or start
            // animation) or show: an unfinished task pops the panel for the current player or
            // during the start banner, and a due guide always pops it.
            if (!waitingWinReward && taskProgressBean.status == 0 && (GrabDollDetailActivity.isSelfGaming || isStartAnim) || show) {
                showTaskContent();
                // The guide is refreshed only when some daily win-reward task is claimable or a
                // guide is due; a due guide is shown, otherwise any leftover guide is hidden.
                if (hadCompletedRewardTask() || show) {
                    /*
                     * 如果在任务进行中 ， 未完成的任务则 断点显示 重新显示 提前领取奖励并开始游戏 提醒框
                     * */
                    if (show) {
                        if (checkShowTaskGetInAdvanceGuide(GrabDollDetailActivity.isSelfGaming, multiCount)) {
                            if (checkShowAdvanceDialog) {
                                showTaskGetInAdvanceDialog();
                            }
                        }
                    } else {
                        checkHideTaskGetInAdvanceGuide();
                    }
                }

            }
            // An unfinished win-reward task outside the start banner leaves the auto-hide timer as
            // it is; every other case reschedules it without popping the panel.
            if (!waitingWinReward) {
                resetSmallTaskFloatingPopTask(false);
            }
        }
    }

    /**
     * Creates the shared auto-hide handler and runnable once. Claw mode may create them first in
     * showGrabTaskAndCheckDone with a runnable that calls checkHideGrabTaskContent; whichever runs
     * first sets the runnable for the rest of this view's life.
     */
    private void checkInitSmallTaskHandler() {
        if (mHandlerSmallTask == null) {
            mHandlerSmallTask = new Handler();
            mRunnableSmallTask = new Runnable() {
                @Override
                public void run() {
                    checkHidePushTaskContent(false);
                }
            };
        }
    }

    /**
     * Returns true if any daily win-reward task has a claimable current stage; empty or missing
     * data gives false.
     */
    private boolean hadCompletedRewardTask() {
        if (mRoomPushTaskEntity != null && !ListUtils.isEmpty(mRoomPushTaskEntity.taskModelList)) {
            List<TaskTypeBean> taskWraps = mRoomPushTaskEntity.getDailyTask();
            for (TaskTypeBean taskTypeBean : taskWraps) {
                if (taskTypeBean.isWinReward() && taskTypeBean.getCurrentShowTask().status == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hides the claw panel only when it is open, a task list exists, the bar is below full, the
     * top task is still pending, no claim button shows and no slide is running, so the auto-hide
     * never closes a panel with something to claim.
     */
    private void checkHideGrabTaskContent() {

        TaskTypeBean taskTypeBean = getFirstTaskModel(mRoomPushTaskEntity);
        if (mLytGrabTaskContent.getVisibility() == View.VISIBLE && mRoomPushTaskEntity != null &&
                !(mGrabTaskProgress.getProgress() >= 1) && taskTypeBean != null && taskTypeBean.getCurrentShowTask().status == 0
                && mViewGrabTaskGet.getVisibility() != View.VISIBLE
                && !isTaskAnimRunning()
        ) {
            hideTaskContent();
        }
    }

    /**
     * The pusher counterpart; isHide comes from hideAllTask and the auto-hide runnable passes
     * false. With isHide true the panel may close while a slide runs or the list is open; without
     * it both block.
     */
    private void checkHidePushTaskContent(boolean isHide) {
        TaskTypeBean taskTypeBean = getFirstTaskModel(mRoomPushTaskEntity);
        if (mViewPushTaskContent.getVisibility() == View.VISIBLE && mRoomPushTaskEntity != null &&
                !(mTaskProgressView.getProgress() >= 1) && taskTypeBean != null && taskTypeBean.getCurrentShowTask().status == 0
                && mImgTaskGet.getVisibility() != View.VISIBLE && ((!isTaskAnimRunning() && mViewPushTaskOther.getVisibility() != View.VISIBLE) || isHide)
        ) {
            hideTaskContent();
        }
    }

    /**
     * Slides the active panel out to the same offset checkInitPushTaskWidth parks it at and hides
     * it. A running slide-in is cancelled first so the two animators never fight over
     * translationX. The animator is built once for the panel of the current mode and reused.
     */
    private void hideTaskContent() {
        checkInitPushTaskWidth();
        if (mAnimationPushTaskShow != null) {
            mAnimationPushTaskShow.cancel();
        }

        View target;
        if (isCoinPusher()) {
            target = mViewPushTaskContent;
        } else {
            target = mLytGrabTaskContent;
        }

        if (mAnimationTaskHide == null) {
            // These start and end values are replaced by setFloatValues before each start.
            mAnimationTaskHide = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, target.getTranslationX(), -mViewPushTaskWidth);
            mAnimationTaskHide.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // At the end the panel is gone and the compact bar returns in its place; in
                    // pusher mode the fold-state button is hidden too.
                    super.onAnimationEnd(animation);
                    target.setVisibility(GONE);
                    if (isCoinPusher()) {
                        mImgPushTaskFoldState.setVisibility(View.GONE);
                        mTaskProgressView.setVisibility(VISIBLE);
                    } else {
                        mGrabTaskProgress.setVisibility(VISIBLE);
                    }
                }
            });
            mAnimationTaskHide.setDuration(getPushTaskShowDuration());
        }

        if (!mAnimationTaskHide.isRunning()) {
            float curX = target.getTranslationX();
            // A panel already at the offset only needs to be hidden, with no animation.
            if (curX == mViewPushTaskWidth) {
                target.setVisibility(GONE);
                return;
            }
            mAnimationTaskHide.setFloatValues(curX, mViewPushTaskWidth);
            // Duration scales with the distance left: width 300, curX 100 and 600 ms give (300 -
            // 100) / 300 * 600 = 400 ms.
            mAnimationTaskHide.setDuration((long) (((mViewPushTaskWidth - Math.abs(curX)) / mViewPushTaskWidth) * getPushTaskShowDuration()));
            mAnimationTaskHide.start();
        }
    }

    private long getPushTaskShowDuration() {
        // Both duration constants are 600, so slides take 600 ms for a full width whether or not a
        // new-user task exists.
        return (mRoomPushTaskEntity == null || isNewUserTask()) ? DURATION_PUSH_TASK_NEW_USER : DURATION_PUSH_TASK_DAILY;
    }

    /**
     * True when any task in the list has taskShowType 0, the type getFirstTaskModel puts on top as
     * the new-user task.
     */
    private boolean isNewUserTask() {
        if (mRoomPushTaskEntity != null && !ListUtils.isEmpty(mRoomPushTaskEntity.taskModelList)) {
            for (TaskTypeBean taskWrapBean : mRoomPushTaskEntity.taskModelList) {
                if (taskWrapBean.taskShowType == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Slides the active panel in to translationX 0 after cancelling any running slide-out. The
     * animator is built once and reused; its start listener makes the panel visible and hides the
     * compact bar, and for daily pusher tasks sets the fold-state button.
     */
    private void showTaskContent() {
        checkInitPushTaskWidth();
        if (mAnimationTaskHide != null) {
            mAnimationTaskHide.cancel();
        }
        View target;
        if (isCoinPusher()) {
            target = mViewPushTaskContent;
        } else {
            target = mLytGrabTaskContent;
        }

        if (mAnimationPushTaskShow == null) {
            mAnimationPushTaskShow = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, target.getTranslationX(), 0);
            mAnimationPushTaskShow.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    target.setVisibility(VISIBLE);
                    if (isCoinPusher()) {
                        if (!isNewUserTask()) {
                            setPusTaskFoldStateVisible(shouldSowFoldState());
                        }
                        mTaskProgressView.setVisibility(View.GONE);
                    } else {
                        mGrabTaskProgress.setVisibility(View.GONE);
                    }

                }
            });
            mAnimationPushTaskShow.setDuration(getPushTaskShowDuration());
        }

        if (!mAnimationPushTaskShow.isRunning()) {
            float curX = target.getTranslationX();
            // A panel already at 0 only needs to be made visible.
            if (curX == 0) {
                target.setVisibility(VISIBLE);
                return;
            }
            mAnimationPushTaskShow.setFloatValues(curX, 0);
            // Duration is proportional to the distance left: curX 150 of width 300 with 600 ms
            // gives 300 ms.
            mAnimationPushTaskShow.setDuration((long) (Math.abs(curX) / mViewPushTaskWidth * getPushTaskShowDuration()));
            mAnimationPushTaskShow.start();
        }
    }

    /**
     * Reads the panel width on every call. On the very first call, while mViewPushTaskWidth is
     * still 0, the panel is parked one width to the side so the first showTaskContent slides it in
     * from there.
     */
    private void checkInitPushTaskWidth() {
        int lastWidth = mViewPushTaskWidth;
        View target;
        if (isCoinPusher()) {
            target = mViewPushTaskContent;
        } else {
            target = mLytGrabTaskContent;
        }

        mViewPushTaskWidth = target.getWidth();
        if (lastWidth == 0) {
            target.setTranslationX(mViewPushTaskWidth);
        }
    }

    public void resetSmallTaskFloatingPopTask() {
        resetSmallTaskFloatingPopTask(true);
    }

    /**
     * Restarts the auto-hide countdown and with needPopTask also opens a closed panel. In pusher
     * mode the delay is 4000 ms, or 3000 ms when this call just opened the panel; in claw mode it
     * is always 60000 ms. Earlier pending hides are removed so only the latest schedule counts.
     */
    public void resetSmallTaskFloatingPopTask(boolean needPopTask) {
        mLastResetPushContentTime = System.currentTimeMillis();

        boolean isAlreadyShowed = (isCoinPusher() ? mViewPushTaskContent : mLytGrabTaskContent).getVisibility() == VISIBLE;
        boolean popped = false;
        if (!isAlreadyShowed) {
            if (needPopTask) {
                showTaskContent();
                popped = true;
            }
        }
        checkInitSmallTaskHandler();
        mHandlerSmallTask.removeCallbacks(mRunnableSmallTask);
        long showDuration = (isNewUserTask() ? DURATION_SMALL_PUSH_TASK : DURATION_SMALL_PUSH_TASK_NORMAL) - (popped ? 1000 : 0);
        if (!isCoinPusher()) {
            showDuration = DURATION_GRAB;
        }
        mHandlerSmallTask.postDelayed(mRunnableSmallTask, showDuration);


    }

    /**
     * Restarts the 5-second timer that collapses the list of other tasks through hideAllTask; the
     * handler is created when the fold-state button first opens the list.
     */
    public void resetHideOtherPushTask() {
        mHandlerHideOtherTask.removeCallbacks(mRunnableHideOtherTask);
        mHandlerHideOtherTask.postDelayed(mRunnableHideOtherTask, 5000);
    }

    /**
     * Plays the start banner that shrinks into the task icon. For a new-user task it plays once
     * per task id, remembered per user in preferences; a stored id only shows the claim state when
     * the task is full. For daily tasks it plays once per instance of this view. mInTaskStartAnim
     * holds back guide and claim icons until the banner lands.
     */
    private void checkShowPushTaskStartAnim() {
        if (mImgPushTask.getVisibility() == VISIBLE && mRoomPushTaskEntity != null) {
            TaskTypeBean taskTypeBean = null;
            for (TaskTypeBean entity : mRoomPushTaskEntity.taskModelList) {
                if (entity.taskShowType == 0) {
                    taskTypeBean = entity;
                    break;
                }
            }
            if (taskTypeBean != null) {
                if (TextUtils.equals(SPUtil.getString(mContext, SP_PUSH_ROOM_TASK_NEW_USER_ID + "_" + UserUtils.getUserId(mContext)), String.valueOf(taskTypeBean.taskId))) {
                    /*
                     * 新手任务已做满、则显示领取
                     * */
                    if (mRoomPushTaskEntity.getTaskNewUser().getCurrentShowTask().progressNum == mRoomPushTaskEntity.getTaskNewUser().getCurrentShowTask().finishNum) {
                        showTaskDone();
                    }
                    return;
                } else {
                    /*
                     * 新手任务变化时记录任务ID 并播放启动动画
                     * */
                    SPUtil.setString(mContext, SP_PUSH_ROOM_TASK_NEW_USER_ID + "_" + UserUtils.getUserId(mContext), String.valueOf(taskTypeBean.taskId));
                }
            } else {
                // With no daily task there is nothing to introduce.
                if (ListUtils.isEmpty(mRoomPushTaskEntity.getDailyTask())) {
                    return;
                }

                // On later calls the guide or the claim state is shown directly, with no banner.
                if (mHadShowStartAnim) {
                    if (!(mTaskProgressView.getProgress() >= 1)) {
                        checkShowTaskGetInAdvanceGuide(GrabDollDetailActivity.isSelfGaming);
                    } else {
                        showTaskDone();
                    }
                    return;
                } else {
                    mHadShowStartAnim = true;
                }
            }
            mInTaskStartAnim = true;
            if (mViewPushTaskContent.getVisibility() != VISIBLE) {
                mTaskProgressView.setVisibility(VISIBLE);
            }
            mImgTaskStart.setVisibility(VISIBLE);
            // Posting lets the banner be laid out before its transforms are set.
            mImgTaskStart.post(new Runnable() {
                @Override
                public void run() {
                    int viewWidth = DensityUtils.dp2px(215);
                    int viewHeight = DensityUtils.dp2px(36);
                    int endWidth = DensityUtils.dp2px(40);
                    int endHeight = DensityUtils.dp2px(10);
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mImgTaskStart, View.ALPHA, 1.0f, 0.3f);
                    // The banner shrinks from 215x36 dp to 40x10 dp: scaleX is 40/215, about 0.19,
                    // and scaleY 10/36, about 0.28.
                    float scaleX = 1.0f * (endWidth / 1.0f) / viewWidth;
                    float scaleY = 1.0f * (endHeight / 1.0f) / viewHeight;
                    // The banner rises by its scaled height, 36 dp times 10/36 or 10 dp, plus 36
                    // dp, that is 46 dp.
                    float destinationY = -(viewHeight * scaleY + DensityUtils.dp2px(36));  // 动画终点Y坐标
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mImgTaskStart, View.TRANSLATION_Y, 0f, destinationY);

                    int translationX = SystemUtil.getScreenWidth(mContext) / 2;
                    // It moves right by half the screen width minus half its scaled width, which
                    // is 20 dp.
                    ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(mImgTaskStart, View.TRANSLATION_X, 0f, (translationX - (viewWidth * scaleX / 2f)));

                    ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(mImgTaskStart, View.SCALE_X, 1.0f, scaleX);
                    ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(mImgTaskStart, View.SCALE_Y, 1.0f, scaleY);
                    animatorSet.setDuration(1000);
                    animatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4, objectAnimator5);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Every transform is reset so the next start banner begins from full
                            // size at its layout position.
                            mImgTaskStart.setVisibility(View.GONE);
                            mImgTaskStart.setAlpha(1.0f);
                            mImgTaskStart.setScaleX(1.0f);
                            mImgTaskStart.setScaleY(1.0f);
                            mImgTaskStart.setTranslationX(0.0f);
                            mImgTaskStart.setTranslationY(0.0f);

                            // The flag is cleared before the guide or claim check, because both
                            // return early while it is set.
                            mInTaskStartAnim = false;
                            if (!(mTaskProgressView.getProgress() >= 1)) {
                                checkShowTaskGetInAdvanceGuide(GrabDollDetailActivity.isSelfGaming);
                            } else {
                                showTaskDone();
                            }
                            if (mViewPushTaskContent.getVisibility() != VISIBLE) {
                                showTaskContent();
                            }
                        }

                    });
                    // The banner stays on screen for 2000 ms before it shrinks for 1000 ms.
                    animatorSet.setStartDelay(2000);
                    animatorSet.start();
                }
            });

        }
    }

    /**
     * Hides the advance-claim icons of the current mode. It does nothing unless the task icon and
     * guide are visible, and it leaves them when the bar is full because they then mean a normal
     * claim. In pusher mode the claim icon gets its normal drawable back for later use.
     */
    public void checkHideTaskGetInAdvanceGuide() {
        if (isCoinPusher()) {
            if (mImgPushTask.getVisibility() != View.VISIBLE || mImgTaskGetInAdvanceGuide.getVisibility() != View.VISIBLE) {
                return;
            }
            if (!(mTaskProgressView.getProgress() >= 1)) {//如果进度已满 则不隐藏
                mImgTaskGetInAdvanceGuide.setVisibility(View.GONE);
                mImgTaskGet.setVisibility(View.GONE);
                mImgTaskGet.setImageResource(R.drawable.push_room_task_get);
            }
        } else {
            if (mIvGrabTask.getVisibility() != View.VISIBLE || mViewGrabTaskGetPoint.getVisibility() != View.VISIBLE) {
                return;
            }
            if (!(mGrabTaskProgress.getProgress() >= 1)) {
                mViewGrabTaskGetPoint.setVisibility(View.GONE);
                mViewGrabTaskGet.setVisibility(View.GONE);
            }
        }
    }

    private boolean shouldShowPushTaskGetInAdvanceGuide() {
        // Guide check in single-push mode.
        return shouldShowPushTaskGetInAdvanceGuide(false);
    }

    /*
     * 是否显示 【提前领取奖励并开始游戏】提醒框
     * */
    private boolean shouldShowPushTaskGetInAdvanceGuide(boolean multiCount) {
        // True when the pusher icon is visible, coins are short, the bar is below full, no
        // recharge happened in this room or ever, the countdown runs, the top task has a positive
        // config id, and the player is playing or the per-user flag is set. A true result sets
        // that flag and, if the guide has no tag yet, stores multiCount as its tag; the tag is
        // cleared only once coins are enough again, so checkMultiCount reports the mode in which
        // the guide first came up.
        boolean noEnoughCoinToPush = noEnoughCoinToPush(multiCount);
        TaskTypeBean firstTaskModel = getFirstTaskModel(mRoomPushTaskEntity);
        boolean shouldShow = mImgPushTask.getVisibility() == View.VISIBLE && noEnoughCoinToPush && !(mTaskProgressView.getProgress() >= 1) &&
                !mContext.isRechargeSuccess && inTaskCountDown() &&
                (GrabDollDetailActivity.isSelfGaming || SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_SHOW_ADVANCE_DIALOG"), false))
                && UserUtils.noRecharge(mContext)
                && firstTaskModel != null && firstTaskModel.getCurrentShowTask().configId > 0;

        if (shouldShow) {
            if (mImgTaskGetInAdvanceGuide.getTag() == null) {

                mImgTaskGetInAdvanceGuide.setTag(multiCount);
            }
            SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_SHOW_ADVANCE_DIALOG"), true);
        } else {
            if (!noEnoughCoinToPush) {
                mImgTaskGetInAdvanceGuide.setTag(null);
            }
        }
        return shouldShow;
    }

    /**
     * A top task with no expireTime counts as having no time limit; one with expireTime 0 or
     * below, as set by the dialog countdown, no longer allows the advance claim.
     */
    private boolean inTaskCountDown() {
        TaskTypeBean firstTaskModel = getFirstTaskModel(mRoomPushTaskEntity);
        if (firstTaskModel == null) {
            return false;
        }
        return firstTaskModel.expireTime == null || (firstTaskModel.expireTime > 0);
    }

    /**
     * @param needTaskContent 此方法只在抢娃娃任务
     */
    public boolean checkShowTaskGetInAdvanceGuide(boolean needTaskContent) {
        // Guide check in single-push mode; needTaskContent is the claw trigger passed to
        // shouldShowGrabTaskGetInAdvanceGuide.
        return checkShowTaskGetInAdvanceGuide(needTaskContent, false);
    }

    /**
     * Shows the advance-claim icons when the mode's conditions hold and returns true in that case.
     * During the start banner it returns true without showing them, since the banner's end calls
     * the check again. Before the icons appear the panel is popped and its auto-hide restarted.
     */
    public boolean checkShowTaskGetInAdvanceGuide(boolean needTaskContent, boolean multiCount) {
        if (isCoinPusher()) {
            if (shouldShowPushTaskGetInAdvanceGuide(multiCount)) {
                if (mInTaskStartAnim) {
                    return true;
                }
                resetSmallTaskFloatingPopTask();
                mImgTaskGet.setVisibility(VISIBLE);
                mImgTaskGet.setImageResource(R.drawable.push_room_task_get_in_advance);
                mImgTaskGetInAdvanceGuide.setVisibility(VISIBLE);
                startBreathAnim();
                startPointAmin();
                return true;
            }
        } else {
            if (shouldShowGrabTaskGetInAdvanceGuide(needTaskContent)) {
                if (mInTaskStartAnim) {
                    return true;
                }
                resetSmallTaskFloatingPopTask();
                mViewGrabTaskGet.setVisibility(VISIBLE);
                mViewGrabTaskGetPoint.setVisibility(VISIBLE);
                startBreathAnim();
                startPointAmin();
                return true;
            }
        }
        return false;
    }

    /**
     * Runs an endless pulse on the guide point, 1 to 0.8 and back, reversing each 1000 ms. The
     * AnimatorSet is built once for the target of the mode active then and is only restarted when
     * not running.
     */
    private void startPointAmin() {
        View target;
        if (isCoinPusher()) {
            target = mImgTaskGetInAdvanceGuide;
        } else {
            target = mViewGrabTaskGetPoint;
        }

        if (mAnimatorPoint == null) {
            ValueAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, .8f, 1f);
            ValueAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, .8f, 1f);
            mAnimatorPoint = new AnimatorSet();
            mAnimatorPoint.setDuration(1000);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleX.setRepeatMode(ValueAnimator.REVERSE);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.setRepeatMode(ValueAnimator.REVERSE);
            mAnimatorPoint.setInterpolator(new BreatheInterpolator());
            mAnimatorPoint.playTogether(scaleX, scaleY);
        }
        if (!mAnimatorPoint.isRunning()) {
            mAnimatorPoint.start();
        }
    }

    public boolean checkShowPushTaskGetInAdvanceDialog() {
        return checkShowPushTaskGetInAdvanceDialog(false);
    }

    /**
     * Checks again that an advance claim is allowed and, if so, asks for a fresh task list with
     * checkShowAdvanceDialog and forceSendFlag set. The dialog opens only when that reply reaches
     * showPushTask or showGrabTaskAndCheckDone, so it is built from current server data. Returns
     * false with no top task or hidden icons.
     */
    public boolean checkShowPushTaskGetInAdvanceDialog(boolean multiCount) {
        TaskTypeBean firstTaskModel = getFirstTaskModel(mRoomPushTaskEntity);
        if (firstTaskModel == null) {
            return false;
        }

        if (isCoinPusher()) {
            if (mImgPushTask.getVisibility() != View.VISIBLE || mImgTaskGetInAdvanceGuide.getVisibility() != View.VISIBLE) {
                return false;
            }

            if (mRoomPushTaskEntity != null && !ListUtils.isEmpty(mRoomPushTaskEntity.taskModelList) && noEnoughCoinToPush(multiCount)
                    && !mContext.isRechargeSuccess
                    && UserUtils.noRecharge(mContext)
                    && (GrabDollDetailActivity.isSelfGaming || SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_SHOW_ADVANCE_DIALOG"), false))
                    && inTaskCountDown() && firstTaskModel.getCurrentShowTask().status == 0 && firstTaskModel.getCurrentShowTask().configId > 0) {
                BuriedPointUtils.dozer_task_pre_get();
                // forceSendFlag makes the request carry flag 1 while coins are short, although the
                // game is not starting.
                refreshTask(false, false, true, true, multiCount);
                return true;
            }
        } else {
            if (mIvGrabTask.getVisibility() != View.VISIBLE || mViewGrabTaskGetPoint.getVisibility() != View.VISIBLE) {
                return false;
            }

            if (mRoomPushTaskEntity != null && !ListUtils.isEmpty(mRoomPushTaskEntity.taskModelList) && !mContext.isRechargeSuccess
                    && noEnoughCoinToPush() && UserUtils.noRecharge(mContext)
                    && inTaskCountDown() && (GrabDollDetailActivity.isSelfGaming || SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_CRANE_MACHINE_SHOW_ADVANCE_DIALOG"), false))
                    && firstTaskModel.getCurrentShowTask().status == 0
            ) {
                BuriedPointUtils.dozer_task_pre_get();
                refreshTask(true, false, true, true, multiCount);
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the purchase dialog for the advance claim and starts its countdown. The amount shown
     * is giftAmount plus amount parsed as integers, for example "50" and "100" give 150; a value
     * that is not a number throws NumberFormatException.
     */
    private void showTaskGetInAdvanceDialog() {
        TaskTypeBean firstTaskModel = getFirstTaskModel(mRoomPushTaskEntity);
        if (firstTaskModel == null) {
            return;
        }
        TaskProgressBean taskProgressBean = firstTaskModel.getCurrentShowTask();
        int rechargeAmount = Integer.parseInt(taskProgressBean.giftAmount) + Integer.parseInt(taskProgressBean.amount);

        PayParamsBean.rechargeSource = 12;
        Dialog dialog = DollDialogUtils.showPushTaskGetInAdvanceDialog(mContext, rechargeAmount, taskProgressBean.money, new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dlg, View view) {
                // A stage with config id 0 has no purchase option, so the button does nothing.
                if (taskProgressBean.configId == 0) {
                    return;
                }
                RechargeTypeListEntity.DataBean.AmountListBean amountListBean = new RechargeTypeListEntity.DataBean.AmountListBean();
                // The bean is new, so its gift amount becomes the full amount computed above.
                amountListBean.giftAmount += rechargeAmount;
                amountListBean.configId = taskProgressBean.configId;
                amountListBean.rechargeMoney = taskProgressBean.money;
                amountListBean.payType = 1;
                amountListBean.levelFlag = 1;
                amountListBean.showRechargeContent = false;
                amountListBean.alipayGiftAmount = taskProgressBean.alipayGiftAmount;
                Dialog showRechargeDialog = RechargeDlgUtils.showRechargeDiscountDlg(mContext, "recheck_page_pushroom", "recharge_sourcePage_everyday", "", amountListBean, new PayUtils.RechargeListenerWithSourceListener() {
                    @Override
                    public void rechargeSuccess(String orderInfo, String payType, String feeAmount, int serLevel, int vipDay) {
                        // Marking the recharge on the activity blocks every later guide check in
                        // this room.
                        mContext.isRechargeSuccess = true;
                        checkHideTaskGetInAdvanceGuide();
                        mContext.showProgressDialog(false);
                        // A progress dialog is shown for 3000 ms before the success dialog; the
                        // check guards against a closed activity or missing tasks.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mContext.hideProgressDialog();
                                if (ActivityUtils.checkNoFinish(mContext) && mRoomPushTaskEntity != null) {
                                    dlg.dismiss();
                                    RechargeDlgUtils.showRechargeSucDlg(mContext, rechargeAmount, String.valueOf(rechargeAmount), R.string.room_task_recharge_input, R.string.common_confirm, R.drawable.recharge_suc_title, new OnSingleClickListener() {
                                        @Override
                                        protected void onSingleClick(View v) {
                                            // Confirming refreshes with onRechargeSuc true, which
                                            // resets the local push count, and reloads the user's
                                            // balance.
                                            refreshTask(false, true);
                                            mContext.updateUserInfo(true);
                                        }
                                    });
                                }
                            }
                        }, 3000);

                    }

                    @Override
                    public void exchangeSuccess(int coin) {

                    }

                    @Override
                    public void rechargeFail() {

                    }
                });
                // Closing the purchase dialog also closes the advance dialog only when the
                // countdown subscription has already ended.
                showRechargeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (mSubscriptionGrabCountDownDialog != null && mSubscriptionGrabCountDownDialog.isUnsubscribed()) {
                            dlg.dismiss();
                        }
                    }
                });
                RechargeDlgUtils.setsOnRechargeFailedListener(() -> {
                    if (mSubscriptionGrabCountDownDialog != null && mSubscriptionGrabCountDownDialog.isUnsubscribed()) {
                        showRechargeDialog.dismiss();
                    }
                });
                if (isCoinPusher()) {
                    RechargeSourceBean.getInstance().onStateStart(22);
                } else {
                    RechargeSourceBean.getInstance().onStateStart(15);
                }
            }

            @Override
            public void negative(Dialog dialog, View view) {

            }
        });

        if (dialog != null) {
            // The countdown text lives in the dialog; a null dialog leaves the previous reference
            // in place.
            mTxtCountDown = dialog.findViewById(R.id.tv_count_down);
        }
        // A countdown from an earlier dialog is stopped so only one ticks.
        if (mSubscriptionGrabCountDownDialog != null) {
            mSubscriptionGrabCountDownDialog.unsubscribe();
        }

        // Ticks at once and then each second, taking 1000 ms off the top task's expireTime: 90000
        // becomes 89000 on the first tick and 89 seconds go to the formatter.
        mSubscriptionGrabCountDownDialog = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(SchedulersCompat.<Long>applyIoSchedulers())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        TaskTypeBean firstTaskModel = getFirstTaskModel(mRoomPushTaskEntity);
                        if (firstTaskModel == null) {
                            return;
                        }

                        firstTaskModel.expireTime -= 1000;
                        if (mTxtCountDown != null) {
                            mTxtCountDown.setText(DateUtils.convertSecTommss(firstTaskModel.expireTime / 1000));
                        }
                        // At zero the value is clamped, the ticker stops, the guide goes away and
                        // the panel's auto-hide restarts; inTaskCountDown then returns false.
                        if (firstTaskModel.expireTime <= 0) {
                            firstTaskModel.expireTime = 0L;
                            mSubscriptionGrabCountDownDialog.unsubscribe();
                            checkHideTaskGetInAdvanceGuide();
                            resetSmallTaskFloatingPopTask();
                        }
                    }
                });


    }

    /**
     * Endless scale from 1 to 0.9 on the claim icon, 1000 ms per cycle with the breathe
     * interpolator. The set is built once for the target of the mode active then, and start is
     * skipped while it runs.
     */
    private void startBreathAnim() {
        View target;
        if (isCoinPusher()) {
            target = mImgTaskGet;
        } else {
            target = mViewGrabTaskGet;
        }
        if (mAnimatorBreathe == null) {
            ValueAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, .9f);
            ValueAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, .9f);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            mAnimatorBreathe = new AnimatorSet();
            mAnimatorBreathe.playTogether(scaleX, scaleY);
            mAnimatorBreathe.setInterpolator(new BreatheInterpolator());
            mAnimatorBreathe.setDuration(1000);
        }
        if (!mAnimatorBreathe.isRunning()) {
            mAnimatorBreathe.start();
        }
    }

    /**
     * Refetches tasks only while the claw task icon is shown.
     */
    public void checkRefreshGrabTask() {
        if (mIvGrabTask.getVisibility() != VISIBLE) {
            return;
        }
        refreshTask(false);
    }

    private void refreshTask(boolean isStartGame) {
        // A plain fetch without the recharge reset.
        refreshTask(isStartGame, false);
    }

    public boolean isCoinPusher() {
        return mContext.isCoinPusher();
    }

    /**
     * Builds the task-list request for the current mode. flag is 1 only when a start or forced
     * request coincides with too few coins; position is 1 for the pusher and 2 for the claw
     * machine, and both use the same endpoint.
     */
    private Observable<ResponseBody> getTaskObservable(boolean isStartTask, boolean multiCount) {
        Map<String, String> map = ParamsUtils.getUserIDParams();
        map.put("flag", String.valueOf((noEnoughCoinToPush(multiCount) && isStartTask) ? 1 : 0));
        if (isCoinPusher()) {
            /*
             * 推币机
             * */
            map.put("position", "1");
            return HttpFactory.getHttpApi().taskList(ApiConfig.getParamMap(mContext, map));

        } else {
            /*
             * 抢娃娃
             * */
            map.put("position", "2");
            return HttpFactory.getHttpApi().taskList(ApiConfig.getParamMap(mContext, map));
        }
    }

    private void refreshTask(boolean startGameOrStartGrabRechargeCountDown, boolean onRechargeSuc) {
        // Fetch without dialog check, forced flag or multi-count.
        refreshTask(startGameOrStartGrabRechargeCountDown, onRechargeSuc, false, false, false);
    }

    /**
     * Asks the server for tasks and routes the reply to the mode's handler. In pusher mode a
     * recharge-triggered refresh drops the local push count because the server count will include
     * those pushes; in claw mode the pusher views are hidden first. Each subscription joins
     * mCompositeSubscription so onDestroy cancels requests in flight.
     */
    private void refreshTask(boolean startGameOrStartGrabRechargeCountDown, boolean onRechargeSuc, boolean checkShowAdvanceDialog, boolean forceSendFlag, boolean multiCount) {
        if (isCoinPusher()) {
            if (onRechargeSuc) {
                mLocalPushCount = 0;
            }
        } else {
            hidePushTask();
        }
        // The playing state is captured at request time and passed to the claw handler, so a reply
        // arriving after the game changes state uses the state of the request.
        boolean isSelfGaming = GrabDollDetailActivity.isSelfGaming;


        mCompositeSubscription.add(getTaskObservable(startGameOrStartGrabRechargeCountDown || forceSendFlag, multiCount)
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String jsonStr) {
                        mContext.hideProgressDialog();
                        CommonResponse commonResponse = CommonResponse.fromJson(jsonStr, TaskWrapBean.class);
                        TaskWrapBean taskWrapBean = (TaskWrapBean) commonResponse.getData();
                        List<TaskTypeBean> list = new ArrayList<>();
                        if (!ListUtils.isEmpty(taskWrapBean.taskModelList)) {
                            for (TaskTypeBean tem : taskWrapBean.taskModelList) {
                                // Stages with status 2 are removed, walking backwards so each
                                // removal leaves the unvisited indices intact: stages with
                                // statuses 2, 1, 0 become 1, 0.
                                int index = tem.progressModelList.size() - 1;
                                while (index >= 0) {
                                    if (tem.progressModelList.get(index).status == 2) {
                                        tem.progressModelList.remove(index);
                                    }
                                    index--;
                                }
                                // A task whose stages were all status 2 is dropped from the list.
                                if (tem.progressModelList.size() != 0) {
                                    list.add(tem);
                                }
                            }
                            taskWrapBean.taskModelList = list;
                        }

                        // The mode is checked again when the reply arrives.
                        if (isCoinPusher()) {
                            refreshRoomPushTask(taskWrapBean, startGameOrStartGrabRechargeCountDown, false, checkShowAdvanceDialog, multiCount);
                        } else {
                            refreshRoomGrabTask(taskWrapBean, checkShowAdvanceDialog, isSelfGaming);
                        }

                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        mContext.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mContext.hideProgressDialog();
                    }
                }));
    }

    /**
     * Switches the header into playing mode when a game starts. Local pushes and the start-banner
     * flag are reset; in pusher mode the task fetch passes isStartGame true, so the request may
     * carry flag 1 and the start banner may play. The header grows to 58 dp to show the timer.
     */
    public void startPlayingStatus(int time) {
        mLocalPushCount = 0;
        mInTaskStartAnim = false;
        mGoCustomerTaskView.onStartPlayingStatus();
        if (isCoinPusher()) {
            refreshTask(true);
        }
        rl_header.getLayoutParams().height = DensityUtils.dp2px(58);
        fl_play_time.setVisibility(VISIBLE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fl_play_time.getLayoutParams();
        if (mContext.isFunPlaying) {
            params.rightMargin = DensityUtils.dp2px(18);
            ((ViewGroup.MarginLayoutParams) progress_time.getLayoutParams()).rightMargin = DensityUtils.dp2px(55);
            //免费抓取 设置剩余时间
            stv_push_deplane.setText(R.string.room_recharge_exchange_title);
            // In free play the bar spans mContext.funPlayingTime and the text uses the minutes and
            // seconds formatter; a time outside 0 to that limit leaves the bar as it was.
            progress_time.setMax(mContext.funPlayingTime);
            if (time >= 0 && time <= mContext.funPlayingTime) {
                progress_time.setProgress(time);
            }

            tv_time.setText(DateUtils.convertSecTommss(time));
        } else {
            params.rightMargin = DensityUtils.dp2px(40);
            ((ViewGroup.MarginLayoutParams) progress_time.getLayoutParams()).rightMargin = DensityUtils.dp2px(30);
            // A non-positive game time limit keeps the bar's previous maximum.
            if (mContext.mGameTimeLimit > 0) {
                progress_time.setMax(mContext.mGameTimeLimit);
            }
            if (time >= 0 && time <= mContext.mGameTimeLimit) {
                progress_time.setProgress(time);
            }
            tv_time.setText(String.valueOf(time));

            stv_push_deplane.setText(R.string.push_deplane);
        }

        if (isCoinPusher()) {
            set_fl_push_deplaneVisible(true);
            curScore = mContext.curScore;
            // The score label shows player score plus pool score, for example 120 and 30 give
            // "+150".
            tv_push_integral.setText("+" + (curScore + curPoolScore));
        }
    }

    /**
     * Updates the timer each tick. In free play any time of 0 or more is drawn as minutes and
     * seconds; in normal play only 0 to the game time limit, padded to two digits such as "07".
     * The big countdown shows for the last five seconds only to the player. Any other value closes
     * the timer and shrinks the header to 40 dp.
     */
    public void setTimeCount(int time) {
        if (time >= 0 && mContext.isFunPlaying) {
            progress_time.setProgress(time);
            tv_time.setText(DateUtils.convertSecTommss(time));
            if ((time <= 5) && GrabDollDetailActivity.isSelfGaming) {
                tv_count_down_tip.setVisibility(VISIBLE);
                tv_count_down_tip.setText(String.valueOf(time));
            } else {
                tv_count_down_tip.setVisibility(GONE);
            }
        } else if (time >= 0 && time <= mContext.mGameTimeLimit) {
            progress_time.setProgress(time);
            tv_time.setText(String.format(Locale.getDefault(), "%02d", time));
            if ((time <= 5) && GrabDollDetailActivity.isSelfGaming) {
                tv_count_down_tip.setVisibility(VISIBLE);
                tv_count_down_tip.setText(String.valueOf(time));
            } else {
                tv_count_down_tip.setVisibility(GONE);
            }
        } else {
            tv_count_down_tip.setVisibility(GONE);
            rl_header.getLayoutParams().height = DensityUtils.dp2px(40);
            fl_play_time.setVisibility(GONE);
        }
    }

    /**
     * Returns the header to idle after a game. Player avatar and level badge stay while a charter
     * is active. In pusher mode the deplane button and charter dialog close, the activity's
     * message 95 is removed, and setting the challenge time to 0 lets setPushChallengeTime hide
     * its timer.
     */
    public void gameOver() {
        tv_count_down_tip.setVisibility(GONE);
        rl_header.getLayoutParams().height = DensityUtils.dp2px(40);
        fl_play_time.setVisibility(GONE);
        if (mContext.bossCharterTime <= 0) {
            iv_user_level.setVisibility(GONE);
            civ_user_header.setVisibility(View.INVISIBLE);
        }
        tvPlayingUserStatus(false);
        if (isCoinPusher()) {
            set_fl_push_deplaneVisible(false);
            hideCharterDlg();
            mContext.removeWhatMsg(95);
            mContext.pushChallengeTime = 0;
            setPushChallengeTime();
        }

    }

    /**
     * The notice bar moves to the end side while the deplane button is shown and back to the start
     * side when it is hidden; the gravity is changed on the existing params object.
     */
    public void set_fl_push_deplaneVisible(boolean show) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_room_notice_content.getLayoutParams();
        if (show) {
            layoutParams.gravity = Gravity.END;
            fl_push_deplane.setVisibility(VISIBLE);
        } else {
            layoutParams.gravity = Gravity.START;
            fl_push_deplane.setVisibility(GONE);
        }
    }

    /**
     * Sets the player status line. While a charter runs setBossCharterTime owns this text, so
     * nothing changes. With no one playing the idle texts show and the avatar and badge are
     * hidden; otherwise a forced-recharge or playing text is used, and free play overrides both.
     */
    public void tvPlayingUserStatus(boolean isPlaying) {
        if (mContext.bossCharterTime > 0) {
            return;
        }
        if ((!GrabDollDetailActivity.isSelfGaming) && !isPlaying) {
            tv_play_state.setText(R.string.room_no_player_point);
            tv_name.setText(R.string.room_no_player_wait_point);
            tv_play_state.setTextColor(Color.parseColor("#ffffff"));
            civ_user_header.setVisibility(View.INVISIBLE);
            iv_user_level.setVisibility(GONE);
        } else {
            tv_play_state.setText(mContext.isForcibiling ? R.string.room_force_recharging : R.string.room_playing_point);
            tv_play_state.setTextColor(Color.parseColor(mContext.isForcibiling ? "#ffca00" : "#fffee202"));
            if (mContext.isFunPlaying) {//免费抓取
                tv_play_state.setText(R.string.fun_playing_head_txt);
            }
        }
    }

    /**
     * Shows the charter badge while charterTime is positive and writes the remaining time as
     * hours, minutes and seconds. The pulse starts only when the badge goes from hidden to shown,
     * so repeated calls add no animators. At zero the badge goes away and userFlag 0 puts the idle
     * state back.
     */
    public void setBossCharterTime(long charterTime, int userFlag) {
        if (charterTime > 0) {
            if (iv_boss_charter_header.getVisibility() != VISIBLE) {
                iv_boss_charter_header.setVisibility(VISIBLE);
                ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(iv_boss_charter_header, "scaleX", 1.0f, 1.1f, 1.0f);
                ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(iv_boss_charter_header, "scaleY", 1.0f, 1.1f, 1.0f);
                scaleXAnim.setDuration(1000);
                scaleYAnim.setDuration(1000);
                scaleXAnim.setRepeatCount(ValueAnimator.INFINITE);
                scaleYAnim.setRepeatCount(ValueAnimator.INFINITE);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleXAnim, scaleYAnim);
                animatorSet.start();
                tv_play_state.setTextColor(Color.parseColor("#ffca00"));
            }
            tv_play_state.setText(mContext.isFunPlaying ? mContext.getString(R.string.fun_playing_head_txt) : mContext.getString(R.string.room_playing_boss_num, DateUtils.convertSecToHHmmss(charterTime)));
        } else {
            tv_play_state.setText(mContext.isFunPlaying ? R.string.fun_playing_head_txt : R.string.room_playing_point);
            iv_boss_charter_header.setVisibility(GONE);
            tvPlayingUserStatus(userFlag == 0 ? false : true);
        }
    }

    /**
     * In pusher mode with a non-empty list the charter count is the number of comma-separated ids:
     * "3,5,9" shows "x3". The dialog opens only for the current player; spectators get a toast.
     */
    public void initPushBossView(String limitCardIDs) {
        if (isCoinPusher() && !StringUtil.isEmpty(limitCardIDs)) {
            tv_charter_num.setVisibility(VISIBLE);
            int charterNum = limitCardIDs.split(",").length;
            tv_charter_num.setText("x" + charterNum);
            tv_charter_num.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    BuriedPointUtils.dozer_allbook();
                    if (GrabDollDetailActivity.isSelfGaming) {
                        charterDlg = PushCoinDlgUtils.showPushBossCharterDlg(mContext, mContext.pushLimitCardIds, String.valueOf(mContext.mRoomId), mContext.pushLimitTime);
                    } else {
                        Toaster.toast(mContext.getString(R.string.push_charter_use_tip));
                    }
                }
            });
        }

    }

    /**
     * Keeps the charter count in line with a new id list and closes an open charter dialog, which
     * was built from the previous list.
     */
    public void updateLimitCardsView(String limitCardIDs) {
        if (tv_charter_num != null) {
            if (StringUtil.isEmpty(limitCardIDs)) {
                tv_charter_num.setVisibility(GONE);
            } else {
                tv_charter_num.setVisibility(VISIBLE);
                int charterNum = limitCardIDs.split(",").length;
                tv_charter_num.setText("x" + charterNum);
            }
            hideCharterDlg();
        }


    }

    public void hideCharterDlg() {
        if (charterDlg != null && charterDlg.isShowing()) {
            charterDlg.dismiss();
        }
    }

    /**
     * Draws the network quality. Rooms with roomTypeTry 2 use icons only; others get text, color
     * and icon. 0, 1 and 2 mean good, normal and weak; other values change nothing.
     */
    public void setNetState(int status) {

        if (mContext.roomTypeTry == 2) {
            switch (status) {
                case 0:
                    ivOnlineNet.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.room_net_online_good));
                    break;
                case 1:
                    ivOnlineNet.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.room_net_online_nor));
                    break;
                case 2:
                    ivOnlineNet.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.room_net_online_bad));
                    break;
            }
            return;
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
            default:
                break;
        }
    }


    /**
     * Loads onlookers for the room. In pusher mode the first reply's dateStr is stored and every
     * later reply with a different dateStr refetches tasks with onRechargeSuc true, resetting the
     * local push count, but only once tasks were loaded.
     */
    public void getRoomHumens(int id) {
        GrabDollApi.getRoomHumens(mContext, id, mContext.mRoomType, mContext.mMac, new GrabDollApi.GrabDollCallback() {
            @Override
            public void onSuccess(String jsonStr) {
                RoomHumensAndPortraitEntity entity = new Gson().fromJson(jsonStr, RoomHumensAndPortraitEntity.class);
                if (isCoinPusher() && entity != null && entity.data != null) {
                    if (TextUtils.isEmpty(mDateStr)) {
                        mDateStr = entity.data.dateStr;
                    } else if (!TextUtils.equals(mDateStr, entity.data.dateStr)) {
                        if (mRoomPushTaskEntity != null) {
                            refreshTask(false, true);
                        }
                    }
                }
                if (entity != null && entity.data != null) {
                    // The activity's onlooker helper is used when present; otherwise the count
                    // text and up to three avatars are filled here.
                    if (mContext.mOnLookersUtils != null) {
                        mContext.mOnLookersUtils.setRoomOnlookerHuman(tv_look_user, new ImageView[]{civ_user1, civ_user2, civ_user3}, entity.data);
                    } else {
                        tv_look_user.setText(mContext.getString(R.string.room_people_look_count_input, entity.data.count));
                        OnLookersUtils.fillOnlookerAvatar(new ImageView[]{civ_user1, civ_user2, civ_user3}, entity.data.portrait);
                    }
                }
            }

        });
    }

    /**
     * Shows the current player. An empty name falls back to the activity's stored name. A positive
     * level shows the badge and a name shortened by getShowUserName with limit 6; level 0 shows
     * the full name without badge. The click on the avatar opens that user by id.
     */
    public void setPlayingUserInfo(int level, int headEffectLevel, String portraitUrl, String decorationUrl, String name, long userID) {
        if (StringUtil.isEmpty(name)) {
            name = mContext.mPlayingUserName;
        }
        if (level > 0) {
            iv_user_level.setVisibility(VISIBLE);
            iv_user_level.setImageDrawable(ContextCompat.getDrawable(mContext, UserUtils.getUserLogo(level)));
            tv_name.setText(UserUtils.getShowUserName(name, 6));
        } else {
            iv_user_level.setVisibility(GONE);
            tv_name.setText(name);
        }
        civ_user_header.setVisibility(View.VISIBLE);
        civ_user_header.setDecorationUrl(decorationUrl);
        civ_user_header.setImage(portraitUrl, level, headEffectLevel);
        UserUtils.setUserHeadClick(civ_user_header, String.valueOf(userID));
        tvPlayingUserStatus(true);
    }

    public void updateUserPlayHeadView() {
        int level = UserUtils.getUserLevel(mContext);
        // Only for the player, refreshes the avatar background above level 5 and the badge above
        // level 0.
        if (GrabDollDetailActivity.isSelfGaming && level > 5) {
            civ_user_header.updateBackGround(level);
        }

        if (GrabDollDetailActivity.isSelfGaming && level > 0) {
            iv_user_level.setVisibility(VISIBLE);
            iv_user_level.setImageDrawable(ContextCompat.getDrawable(mContext, UserUtils.getUserLogo(level)));
        }
    }

    /**
     * Builds the linked-seat header once for rooms with roomTypeTry 3. Inflating the ViewStub
     * removes it from its parent, so a second call only swaps the stored list and skips the setup.
     * The net state area is narrowed to 30 dp for more than four seats, otherwise 50 dp, and a
     * pool message that came before inflation is drawn.
     */
    public void initPushOnlineHeader(List<PushCoinLinkInfo> linkInfoList) {
        if (mContext.roomTypeTry != 3 || linkInfoList == null) {
            return;
        }
        this.linkInfoList = linkInfoList;
        if (stub_push_online.getParent() != null) {
            stub_push_online.inflate();
            ll_push_online_header = findViewById(R.id.ll_push_online_header);
            hsvHeader = findViewById(R.id.hsvHeader);
            llHeader = findViewById(R.id.llHeader);
            ivLeft = findViewById(R.id.ivLeft);
            ivRight = findViewById(R.id.ivRight);
            headerViews = new ArrayList<>();

            // The comparator ranks an entry without portrait after the other one and an entry with
            // a portrait before it, moving occupied seats ahead of empty ones.
            Collections.sort(linkInfoList, new Comparator<PushCoinLinkInfo>() {
                @Override
                public int compare(PushCoinLinkInfo o1, PushCoinLinkInfo o2) {
                    if (StringUtil.isEmpty(o1.portrait)) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            });
            setHeaderViewChange(linkInfoList, true);
            ((ViewGroup.MarginLayoutParams) civ_user_header_holder.getLayoutParams()).leftMargin = DensityUtils.dp2px(mContext, 20);
            ((ViewGroup.MarginLayoutParams) civ_user_header.getLayoutParams()).leftMargin = DensityUtils.dp2px(14);

            // Linked mode swaps the onlooker row and text net state for a title and the icon
            // version.
            stv_push_online_title.setVisibility(VISIBLE);
            ll_round_people.setVisibility(GONE);
            stv_net_state.setVisibility(GONE);
            ivOnlineNet.setVisibility(VISIBLE);
            LinearLayout.LayoutParams llLayoutParams = (LinearLayout.LayoutParams) llNetState.getLayoutParams();
            llLayoutParams.weight = 0;
            llLayoutParams.width = DensityUtils.dp2px(linkInfoList.size() > 4 ? 30 : 50);
            setOnlinePool(onlinePoolMsg);
        }

    }

    /**
     * Rebuilds the seat row in list order. More than five seats get a 120 dp scroll area with
     * arrows, fewer a wrapping width. On init every view is inflated; on updates views are reused
     * by index and new ones inflated when the list grew, keeping headerViews aligned with
     * linkInfoList.
     */
    private void setHeaderViewChange(List<PushCoinLinkInfo> linkInfoList, boolean isInit) {
        if (linkInfoList == null || linkInfoList.isEmpty()) {
            return;
        }
        llHeader.removeAllViews();

        ViewGroup.LayoutParams layoutParams = hsvHeader.getLayoutParams();
        if (linkInfoList.size() > 5) {
            layoutParams.width = DensityUtils.dp2px(120);
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivLeft.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        }
        hsvHeader.setLayoutParams(layoutParams);
        for (int i = 0; i < linkInfoList.size(); i++) {
            PushCoinLinkInfo linkInfo = linkInfoList.get(i);
            View view;
            if (isInit) {
                view = LayoutInflater.from(mContext).inflate(R.layout.push_online_header_view, null);
                headerViews.add(view);
            } else {
                if (i > headerViews.size() - 1) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.push_online_header_view, null);
                    headerViews.add(view);
                } else {
                    view = headerViews.get(i);
                }
            }
            llHeader.addView(view);
            // The tag binds the view to its seat, so the click reads the seat currently shown at
            // that index.
            view.setTag(linkInfo);
            AvatarImageView civHeader = view.findViewById(R.id.civHeader);
            ImageView rewardView = view.findViewById(R.id.rewardView);
            View gifView = view.findViewById(R.id.gifPlay);

            if (!StringUtil.isEmpty(linkInfo.portrait)) {
                civHeader.setImage(linkInfo.portrait, linkInfo.userLevel, linkInfo.effectLevelPortrait);
                gifView.setVisibility(VISIBLE);
            } else {
                civHeader.setImage(R.drawable.push_online_user_default, 0, 0);
                gifView.setVisibility(GONE);
            }
            int rewardType = linkInfo.rewardType;
            // Only reward types 1 to 4 have a badge; any other value hides it.
            if (rewardType > 0 && rewardType <= 4) {
                setOnlineRewardAnimView(rewardView, linkInfo.rewardType);
            } else {
                rewardView.setVisibility(GONE);
                rewardView.clearAnimation();
            }
            view.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // Seat clicks are ignored while the player is playing and for the room already
                    // open; otherwise the onlooker ban check runs and, if entry is allowed, the
                    // app jumps to that room and closes this one.
                    if (GrabDollDetailActivity.isSelfGaming) {
                        return;
                    }
                    PushCoinLinkInfo linkInfo = (PushCoinLinkInfo) v.getTag();
                    if (linkInfo == null || linkInfo.roomId == mContext.mRoomId) {
                        return;
                    }
                    OnLookersUtils.checkBanOnLookerWithRunnable(3, String.valueOf(linkInfo.roomId), canEnter -> {
                        if (canEnter) {
                            UserServerAPI.intoRoomWay = 10;
                            CommUtils.jumpToRoom(mContext, 5, linkInfo.roomId, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    mContext.exitRoom(true);
                                    return false;
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * A type-1 notice goes to dealLinkMessage with isLeave true and a type-2 notice with isLeave
     * false and its content; other types are ignored.
     */
    public void onOnlinePushHeaderChange(RoomNotifyEntity roomNotifyEntity) {
        byte messageType = roomNotifyEntity.getType();
        String content = roomNotifyEntity.getMessage();
        int roomId = roomNotifyEntity.getRoomId();
        if (messageType == 1) {
            dealLinkMessage(roomId, true, content);
        } else if (messageType == 2) {
            dealLinkMessage(roomId, false, content);
        }
    }

    /**
     * Starts or stops the reward badge on the seat of roomId. A start reads the type from the
     * sixth field of the content split by the barrage separator; a start whose type is 0 or above
     * 4 is ignored, and a stop stores type 0. Only the first matching seat changes, and its view
     * is found by the same index in headerViews.
     */
    public void onOnlinePushRewardChange(boolean isStart, int roomId, String content) {
        int type = 0;
        if (isStart && !StringUtil.isEmpty(content)) {
            String[] split = content.split(Constans.BARRAGE_SPLITE_REGEX);
            if (split.length >= 6) {
                type = NumberUtils.getIntValue(split[5]);
            }
        }
        if (isStart && (type == 0 || type > 4)) {
            return;
        }

        if (linkInfoList == null || linkInfoList.isEmpty() || ListUtils.isEmpty(headerViews)) {
            return;
        }
        for (int i = 0; i < linkInfoList.size(); i++) {
            PushCoinLinkInfo linkInfo = linkInfoList.get(i);
            if (roomId == linkInfo.roomId) {
                linkInfo.rewardType = type;
                if (i < headerViews.size()) {
                    View view = headerViews.get(i);
                    ImageView rewardView = (ImageView) ((ViewGroup) view).findViewById(R.id.rewardView);
                    if (isStart) {
                        setOnlineRewardAnimView(rewardView, type);
                    } else {
                        rewardView.setVisibility(GONE);
                        rewardView.clearAnimation();
                    }
                }
                return;
            }
        }
    }

    /**
     * Sets the badge image for types 1 to 4 and runs an endless 1000 ms blink. Other types keep
     * the previous image. The animator is stored on the view under the rewardView id so the next
     * call can cancel it.
     */
    private void setOnlineRewardAnimView(ImageView rewardView, int type) {
        if (rewardView != null) {
            rewardView.setVisibility(VISIBLE);
            if (type == 1) {
                rewardView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.push_online_reward_jp1));
            } else if (type == 2) {
                rewardView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.push_online_reward_jp2));
            } else if (type == 3) {
                rewardView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.push_online_reward_jp3));
            } else if (type == 4) {
                rewardView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.push_online_reward_all));
            }
            // Each call replaces the badge's endless blink with a new one.
            Object previous = rewardView.getTag(R.id.rewardView);
            if (previous instanceof ObjectAnimator) {
                ((ObjectAnimator) previous).cancel();
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(rewardView, "alpha", 1.0F, 0.0F, 1.0F);
            animator.setDuration(1000);
            animator.setRepeatCount(-1);
            animator.start();
            rewardView.setTag(R.id.rewardView, animator);
        }
    }

    /**
     * Applies a seat join or leave to the seat with roomId and rebuilds the row. A leave clears
     * portrait, reward and user id; a join reads user id from field 0 and portrait from field 1,
     * and with six or more fields level from field 4 and effect level from field 5. Empty content
     * changes no data but still re-sorts.
     */
    private void dealLinkMessage(int roomId, boolean isLeave, String content) {
        if (linkInfoList == null || linkInfoList.isEmpty()) {
            return;
        }
        for (int i = 0; i < linkInfoList.size(); i++) {
            PushCoinLinkInfo linkInfo = linkInfoList.get(i);
            if (roomId == linkInfo.roomId) {
                if (isLeave) {
                    linkInfo.portrait = null;
                    linkInfo.rewardType = 0;
                    linkInfo.userId = "";
                } else if (!StringUtil.isEmpty(content)) {
                    String[] split = content.split(Constans.BARRAGE_SPLITE_REGEX);
                    if (split.length >= 2) {
                        linkInfo.portrait = split[1];
                        linkInfo.userId = split[0];
                    }
                    if (split.length >= 6) {
                        linkInfo.userLevel = NumberUtils.getIntValue(split[4]);
                        linkInfo.effectLevelPortrait = NumberUtils.getIntValue(split[5]);
                    }
                }
                Collections.sort(linkInfoList, new Comparator<PushCoinLinkInfo>() {
                    @Override
                    public int compare(PushCoinLinkInfo o1, PushCoinLinkInfo o2) {
                        if (StringUtil.isEmpty(o1.portrait)) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }
                });
                setHeaderViewChange(linkInfoList, false);
                return;
            }
        }
    }

    /**
     * Asks before leaving the pusher seat, using the activity's shared scene bean with texts for
     * try rooms and free play. Continuing only logs an event; leaving marks that the deplane
     * message is sent and calls confirmDeplane.
     */
    private void deplane() {
        mContext.mSceneBean.sceneEnum = 30;
        if (mContext.roomTypeTry == 2) {
            mContext.mSceneBean.noticeContent = mContext.getString(R.string.push_exitroom_try_content_tip);
        } else {
            mContext.mSceneBean.noticeContent = mContext.getString(mContext.isFunPlaying ? R.string.fun_playing_exit_content : R.string.push_exitroom_tip);
        }
        mContext.mSceneBean.positiveText = mContext.getString(R.string.continue_play);
        mContext.mSceneBean.negativeText = mContext.getString(mContext.isFunPlaying ? R.string.fun_playing_exit_neg : R.string.push_deplane);
        DialogUtils.showCommonNoticeDialog(mContext, mContext.mSceneBean, new DialogUtils.DialogNoticeCallback() {
            @Override
            public void positive() {
                //继续游戏
                UMStatisticsHelper.onEvent(mContext, "pushcoins_continue");
            }

            @Override
            public void negative() {
                mContext.mClickClose = false;
                mContext.hasSendDeplaneMsg = true;
                confirmDeplane();
            }
        });

    }

    /**
     * Sends the deplane command to the machine with room, machine id parsed as a long, game and
     * session ids. Free play is cleared before the command goes out.
     */
    public void confirmDeplane() {
        UMStatisticsHelper.onEvent(mContext, "pushcoins_quit");
        EventSendUtil.setLogRecord("  confirmDeplane==" + mContext.isFunPlaying + "===curScore=" + curScore + "\n");
        mContext.isFunPlaying = false;
        CoreOptionUtil.getInstance(mContext).pushCoinOptionMachine(PushCoinOptionEnum.OPTION_DEPLANE.cmd,
                mContext.mRoomId, NumberUtils.getLongValue(mContext.mMac), mContext.mGameId, (byte) 0, 0,
                "", 0, mContext.mSessionID);
    }

    /**
     * Shows the room notice; a null message changes nothing. Empty text keeps the previous scroll
     * text. With a URL and a link type other than 1 an arrow appears and a tap opens the link:
     * type 3 goes through the banner jump, others open a web page.
     */
    public void setPushCoinMsg(PushCoinMsgBean.DataBean coinMsg) {
        if (coinMsg == null) {
            return;
        }
        fl_room_notice.setVisibility(View.VISIBLE);
        String urlStr = coinMsg.getPushNoticeUrl();
        String desStr = coinMsg.getPushNoticeText();
        if (!StringUtil.isEmpty(desStr)) {
            mtv_notice.setShowText(desStr);
            mtv_notice.startScroll();
            if (!StringUtil.isEmpty(urlStr) && coinMsg.pushNoticeLinkType != 1) {
                mImgRoomNoticeGo.setVisibility(VISIBLE);
                fl_room_notice.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        if (coinMsg.pushNoticeLinkType == 3) {
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.bannerLinkUrl = urlStr;
                            IntentUtil.skipAction(mContext, bannerBean, false);
                        } else {
                            WebActivity.start(mContext, mContext.getString(R.string.room_push_activity), urlStr);
                        }
                    }

                });
            } else {
                mImgRoomNoticeGo.setVisibility(View.GONE);

            }

        }


    }

    /**
     * Reused buffer for screen positions of the score targets.
     */
    private int[] mIntegralPos = new int[2];
    /**
     * Makes the first claw task shown pop its panel.
     */
    private boolean mFirstShowGrabTask = true;
    private View mImgRoomNoticeGo;
    private GoCustomerTaskView mGoCustomerTaskView;
    private View mViewIntegralHead;
    private View mViewPushTaskContent;
    private TaskCenterPresenter mTaskCenterPresenter;


    /**
     * Flies a 15 dp integral icon from near the bottom center to the score target, the coin notice
     * for spectators or the integral head for the player, in 800 ms. The start is the screen
     * height minus 90 dp and the icon size, and half the screen width plus 10 dp. The movement is
     * the target's screen position minus these margins, which lines up when this layout starts at
     * the screen's top-left. Only the icon with index 1 updates the balance.
     */
    public void addCoinAnim(int index, int coinCount) {
        if (!GrabDollDetailActivity.isSelfGaming) {
            lyt_coin_notice.getLocationOnScreen(mIntegralPos);
        } else {
            mViewIntegralHead.getLocationOnScreen(mIntegralPos);
        }

        ImageView img = new ImageView(mContext);
        img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.integral));
        int size = DensityUtils.dp2px(15);
        LayoutParams layoutParams = new LayoutParams(size, size);
        int startY = ApplicationEntrance.sScreenHeight - DensityUtils.dp2px(90) - size;
        int startX = screenW / 2 - (size / 2) + DensityUtils.dp2px(10);
        layoutParams.topMargin = startY;
        layoutParams.leftMargin = startX;
        addView(img, layoutParams);

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(img, View.TRANSLATION_X, 0, mIntegralPos[0] - startX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(img, View.TRANSLATION_Y, 0, mIntegralPos[1] - startY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(800);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ActivityUtils.safeRemoveViewInAnim(img, GrabCommHeaderLayout.this);
                if (index == 1) {
                    balanceAnim(coinCount);
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Shows the score gain above the target and stores finalCoint as curScore. Without share play
     * only the score is stored. A gain such as 120 to 150 shows "+30"; no gain leaves the label
     * empty but it still fades in. At the end the score label shows the new total plus pool and
     * the fun-play button is checked again.
     */
    private void balanceAnim(int finalCoint) {
        if (!mContext.canSharePlay) {
            curScore = finalCoint;
            return;
        }
        TextView img = new TextView(mContext);
        FontsUtils.getInstance(mContext).setTextViewTypeface(img, 0);

        if (finalCoint > curScore) {
            img.setText("+" + (finalCoint - curScore));
        }
        img.setTextSize(10);
        img.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF00FF));
        ViewHelper.setTextBold(img, true);
        if (!GrabDollDetailActivity.isSelfGaming) {
            lyt_coin_notice.getLocationOnScreen(mIntegralPos);
        } else {
            mViewIntegralHead.getLocationOnScreen(mIntegralPos);
        }
        curScore = finalCoint;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = mIntegralPos[1] - DensityUtils.dp2px(12);
        layoutParams.leftMargin = DensityUtils.dp2px(12);
        addView(img, layoutParams);
        int translationY = -DensityUtils.dp2px(15);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(img, View.TRANSLATION_Y, 0, translationY);
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(img, View.ALPHA, 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorA, animatorY);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tv_push_integral.setText("+" + (curScore + curPoolScore));
                ActivityUtils.safeRemoveViewInAnim(img, GrabCommHeaderLayout.this);
                checkFunPlayingBtn();
            }
        });
        animatorSet.start();
    }

    private int curPoolScore = 0;

    /**
     * Stores the pool part of the score and redraws the sum: curScore 150 with pool 20 shows
     * "+170".
     */
    public void setPoolScore(int integral) {
        curPoolScore = integral;
        tv_push_integral.setText("+" + (curScore + curPoolScore));
    }


    /**
     * Releases what this view started: the customer task view, pending auto-hide and collapse
     * callbacks, network and countdown subscriptions, the presenter link and the looping
     * animators. It must run when the activity is destroyed.
     */
    public void onDestroy() {
        mGoCustomerTaskView.onDestroy();
        if (mHandlerSmallTask != null) {
            mHandlerSmallTask.removeCallbacks(mRunnableSmallTask);
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }

        if (mTaskCenterPresenter != null) {
            mTaskCenterPresenter.detachView();
        }
        if (mSubscriptionGrabCountDownShow != null) {
            mSubscriptionGrabCountDownShow.unsubscribe();
        }

        if (mSubscriptionGrabCountDownDialog != null) {
            mSubscriptionGrabCountDownDialog.unsubscribe();
        }
        if (mHandlerHideOtherTask != null) {
            mHandlerHideOtherTask.removeCallbacks(mRunnableHideOtherTask);
        }
        if (animatorChallenge != null) {
            animatorChallenge.cancel();
        }
        if (mAnimatorBreathe != null) {
            mAnimatorBreathe.cancel();
        }
        if (mAnimatorPoint != null) {
            mAnimatorPoint.cancel();
        }

    }

    //------------------------------END--------------------------------------------

    //----------------------------推币机任务-----------------------------------------
    private View mViewPushTaskOther, mImgTaskStart;
    /**
     * These views are public so other room classes can read them.
     */
    public ImageView mImgPushTask, mImgPushTaskFoldState, mImgTaskGet;
    private ImageView mImgTaskGetInAdvanceGuide, mImgCoinIntegral, mImgTaskGetFlag;
    private PushRoomTaskProgressView mTaskProgressView, mTaskProgressViewContent;
    private TextView mTxtTaskName, mTxtCountDown, mTxtTaskReward;
    /**
     * mHadShowStartAnim keeps the daily start banner to one run; mInTaskStartAnim is true while a
     * banner flies and delays guide and claim icons.
     */
    private boolean mHadShowStartAnim, mInTaskStartAnim;
    private PushTaskAdapter mPushTaskAdapter;
    private RecyclerView mRcvPushTask;
    private AnimatorSet mAnimatorPoint;

    //----------------------------夹娃娃任务--------------------------------------------

    private View mIvGrabTask;
    /**
     * Claw-mode views, reset together by hideGrabTask.
     */
    private View mIvRandom;
    private View mViewGrabTaskGet;
    private View mViewGrabTaskGetPoint;
    private View mLytGrabTaskContent;
    private TextView mTvGrabCountDown;
    private TextView mTvGrabTaskName;
    private PushRoomTaskProgressView mGrabTaskProgress;
    private RecyclerView mRcvGrab;
    private GrabTaskAdapter mGrabTaskAdapter;
    private AnimatorSet mAnimatorBreathe;
    private ObjectAnimator mAnimationTaskHide;
    /**
     * Last task list from the server, shared by both modes; nearly every check reads its top task
     * through getFirstTaskModel.
     */
    private TaskWrapBean mRoomPushTaskEntity;
    private Handler mHandlerSmallTask;
    private Runnable mRunnableSmallTask;
    private Handler mHandlerHideOtherTask;
    private Runnable mRunnableHideOtherTask;
    /**
     * Panel width measured in checkInitPushTaskWidth; slide durations and the hidden offset are
     * based on it.
     */
    private int mViewPushTaskWidth;
    private ObjectAnimator mAnimationPushTaskShow;
    /**
     * True during the list collapse, when adapter updates must wait.
     */
    private boolean mInPushTaskFoldAnim;

    private Subscription mSubscriptionGrabCountDownShow;
    private Subscription mSubscriptionGrabCountDownDialog;

    /**
     * Pushes since the last server reply, added to the top task's bar; reset on every server reply
     * and at game start and end.
     */
    private int mLocalPushCount;
    /**
     * Whether the last ACTION_DOWN fell on the task list, so a gesture that starts there never
     * collapses it.
     */
    private boolean mLastDoneViewIsRcv;
    /**
     * Time of the latest auto-hide reschedule; being static, it is shared by all instances of this
     * view.
     */
    private static long mLastResetPushContentTime;

    /**
     * One listener for all clickable header and task views, dispatching on the view id; the
     * single-click base class filters repeated taps.
     */
    private OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            if (v.getId() == R.id.iv_close) {
                mContext.goBack(true);
            } else if (v.getId() == R.id.stv_push_deplane) {
                // In free play with enough score the button exchanges score for play; otherwise it
                // asks about leaving.
                if (checkFunPlayingBtn()) {
                    onFunPlayingEx();
                    UMStatisticsHelper.onEvent(mContext, "dozer_allplay_exchange");
                } else {
                    BuriedPointUtils.dozer_quit();
                    deplane();
                }
            } else if (v.getId() == R.id.lyt_push_task_content || v.getId() == R.id.img_pus_task || v.getId() == R.id.push_task_progress
            ) {
                // A tap on the pusher panel, icon or bar first tries a claim, then the advance
                // dialog when its guide shows; isCancleReset keeps the panel open after either,
                // and otherwise the panel toggles.
                if (mImgPushTask.getVisibility() != VISIBLE) {
                    return;
                }
                if (isTaskAnimRunning()) {
                    return;
                }
                boolean isCancleReset = false;

                if (!checkGetCoin()) {
                    if (mImgTaskGetInAdvanceGuide.getVisibility() == View.VISIBLE) {
                        checkShowPushTaskGetInAdvanceDialog();
                        isCancleReset = true;
                    }
                } else {
                    isCancleReset = true;
                }

                if (isTaskAnimRunning()) {
                    return;
                }
                if (mViewPushTaskContent.getVisibility() == VISIBLE && !isCancleReset) {
                    hideAllTask();
                } else {
                    resetSmallTaskFloatingPopTask();
                }
            } else if (v.getId() == R.id.img_task_get) {
                // The claim icon restarts the panel timer, logs by task kind, and then opens the
                // advance dialog if the guide shows, or else claims and falls back to the dialog.
                if (isTaskAnimRunning()) {
                    return;
                }
                resetSmallTaskFloatingPopTask();
                TaskTypeBean taskTypeBean = getFirstTaskModel(mRoomPushTaskEntity);
                if (taskTypeBean != null && taskTypeBean.newUserTask) {
                    BuriedPointUtils.dozer_beginner_task();
                } else {
                    BuriedPointUtils.dozer_everyday_task();
                }
                if (mImgTaskGetInAdvanceGuide.getVisibility() == VISIBLE) {
                    checkShowPushTaskGetInAdvanceDialog();
                } else {
                    if (!checkGetCoin()) {
                        checkShowPushTaskGetInAdvanceDialog();
                    }
                }


            } else if (v.getId() == R.id.img_task_get_in_advance_guide) {
                if (isTaskAnimRunning()) {
                    return;
                }
                resetSmallTaskFloatingPopTask();
                if (!checkGetCoin()) {
                    checkShowPushTaskGetInAdvanceDialog();
                }
            } else if (v.getId() == R.id.img_push_task_fold_state) {
                // The fold-state button opens the list of other tasks below the panel. A 5-second
                // collapse timer starts and scrolling restarts it.
                if (isTaskAnimRunning()) {
                    return;
                }
                mImgPushTaskFoldState.setVisibility(View.GONE);
                resetSmallTaskFloatingPopTask();
                if (mViewPushTaskOther.getVisibility() != VISIBLE && !isNewUserTask()) {


                    if (mHandlerHideOtherTask == null) {
                        mHandlerHideOtherTask = new Handler();
                        mRunnableHideOtherTask = new Runnable() {
                            @Override
                            public void run() {
                                hideAllTask();
                            }
                        };
                    }
                    resetHideOtherPushTask();

                    // A new layout manager gives each opening a fresh scroll position.
                    mRcvPushTask.setLayoutManager(new LinearLayoutManager(mContext));
                    mViewPushTaskOther.setVisibility(VISIBLE);
                    TaskTypeBean taskTypeBean = getFirstTaskModel(mRoomPushTaskEntity);
                    if (taskTypeBean != null) {
                        showPushTaskAndCheckDone(taskTypeBean, false);
                    }
                    // The list gets every task after index 0 of the task list, then the adapter is
                    // attached.
                    setPushTaskList(true);
                    mRcvPushTask.setAdapter(mPushTaskAdapter);
                    if (mPushTaskAdapter.getItemCount() > 0) {
                        // While rows are listed the panel's own auto-hide is cancelled; the list's
                        // timer closes everything.
                        mHandlerSmallTask.removeCallbacks(mRunnableSmallTask);
                    }
                }

            } else if (v.getId() == R.id.img_grab_task_get ||
                    v.getId() == R.id.img_grab_task_get_in_advance_guide) {
                // Both claw claim views open the same advance dialog check.
                if (v.getId() == R.id.img_grab_task_get_in_advance_guide) {
                    checkShowPushTaskGetInAdvanceDialog();
                } else {
                    checkShowPushTaskGetInAdvanceDialog();
                }
            } else if (v.getId() == R.id.lyt_grab_task_content ||
                    v.getId() == R.id.img_grab_task ||
                    v.getId() == R.id.grab_task_progress
            ) {
                // Taps on the claw panel, icon or bar share one handler.
                onClickGrabTask();
            } else if (v.getId() == R.id.flPushOnlineTip) {
                showPushOnlinePop();
            }
        }

    };

    /*
     * 获取最上层任务(新手任务优先)
     * */
    private TaskTypeBean getFirstTaskModel(TaskWrapBean taskWrapBean) {
        // Returns the task shown on top, or null with no data. In pusher mode a new-user task,
        // with taskShowType 0, wins and gets newUserTask true. Otherwise a claimable daily task is
        // chosen while the list is closed, else the first daily task, with newUserTask false. In
        // claw mode it is the first task. The flag is written on the bean, so the result also
        // marks the data.
        if (taskWrapBean == null) {
            return null;
        }
        TaskTypeBean taskTypeBean = null;
        if (isCoinPusher()) {
            if (ListUtils.isEmpty(taskWrapBean.taskModelList)) {
                return null;
            }

            for (TaskTypeBean taskType : taskWrapBean.taskModelList) {
                //新手任务找出来 ， 放到第一位
                if (taskType.taskShowType == 0) {
                    taskTypeBean = taskType;
                    break;
                }
            }
            if (taskTypeBean == null) {
                /*
                 * 每日任务
                 * */
                List<TaskTypeBean> dailyTask = taskWrapBean.getDailyTask();
                // With the list open the claimable task stays in the list, so the top shows the
                // first daily task.
                if (!ListUtils.isEmpty(dailyTask)) {
                    boolean hadReward = false;
                    if (mViewPushTaskOther.getVisibility() != VISIBLE) {
                        for (TaskTypeBean ts : dailyTask) {
                            if (ts.getCurrentShowTask().status == 1) {
                                hadReward = true;
                                taskTypeBean = ts;
                                break;
                            }
                        }
                    }
                    if (!hadReward) {
                        taskTypeBean = dailyTask.get(0);
                        taskTypeBean.newUserTask = false;
                    }
                }
            } else {
                taskTypeBean.newUserTask = true;
            }

        } else {
            if (!ListUtils.isEmpty(taskWrapBean.taskModelList)) {
                return taskWrapBean.taskModelList.get(0);
            }
        }

        return taskTypeBean;
    }

    //  --------------------------抢娃娃任务方法区-------------------------------------

    private void refreshRoomGrabTask(TaskWrapBean roomPushTaskEntity, boolean needTaskContent, boolean isSelfGaming) {
        // Stores a claw task reply and redraws the claw panel, step list and countdown. Empty data
        // hides everything. A change of the top task's finishNum against the previous reply sets
        // showGetInAdvance, so new progress pops the panel.
        mViewGrabTaskGet.setVisibility(GONE);
        mViewGrabTaskGetPoint.setVisibility(GONE);
        if (roomPushTaskEntity == null || roomPushTaskEntity.taskModelList == null || ListUtils.isEmpty(roomPushTaskEntity.taskModelList)) {
            hideGrabTask();
            return;
        }
        // Each reply starts a new countdown, so the old one stops.
        if (mSubscriptionGrabCountDownShow != null) {
            mSubscriptionGrabCountDownShow.unsubscribe();
        }

        // Compared before the stored list is replaced.
        boolean showGetInAdvance = mRoomPushTaskEntity != null &&
                mRoomPushTaskEntity.taskModelList.get(0) != null &&
                mRoomPushTaskEntity.taskModelList.get(0).getCurrentShowTask().finishNum != roomPushTaskEntity.taskModelList.get(0).getCurrentShowTask().finishNum;
        mRoomPushTaskEntity = roomPushTaskEntity;
        TaskTypeBean taskTypeBean = roomPushTaskEntity.taskModelList.get(0);
        // A task whose complete stage has status 2 is finished and hides the claw task.
        if (taskTypeBean.getCompleteTask().status == 2) { //判断领取奖励
            hideGrabTask();
            return;
        }

        // The step list is set up once: horizontal, a tap on a step acts like a tap on the icon,
        // and change animations are off.
        if (mGrabTaskAdapter == null) {
            mGrabTaskAdapter = new GrabTaskAdapter();
            mRcvGrab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mRcvGrab.setAdapter(mGrabTaskAdapter);
            mGrabTaskAdapter.setBaseOnItemClickListener(position -> onClickGrabTask());

            RecyclerViewUtils.setNoSupportsChangeAnimations(mRcvGrab);
            FontsUtils.setTextViewTypefaceBold(mTvGrabTaskName);
        }
        /*
         * 抢娃娃任务进度
         * */
        List<GrabTaskProgressBean> progressBeans = new ArrayList<>();
        // One step per unit of progress, the first finishNum marked done: progressNum 5 and
        // finishNum 2 give two done steps and three open ones.
        for (int i = 0; i < taskTypeBean.getCurrentShowTask().progressNum; i++) {
            progressBeans.add(new GrabTaskProgressBean(i, i < taskTypeBean.getCurrentShowTask().finishNum));

        }
        mGrabTaskAdapter.setData(progressBeans);

        showGrabTaskAndCheckDone(taskTypeBean, showGetInAdvance, needTaskContent, isSelfGaming);
        if (taskTypeBean.getCurrentShowTask().status == 1) {
            // A claimable task needs no advance dialog or countdown, so both stop.
            showTaskDone();

            if (mSubscriptionGrabCountDownDialog != null) {
                mSubscriptionGrabCountDownDialog.unsubscribe();
            }
            return;
        }


        // Counts seconds from the reply; endTime is read as milliseconds left then. With endTime
        // 3600000, tick 10 passes 3590 seconds to the formatter; the task hides once the seconds
        // left reach zero.
        mSubscriptionGrabCountDownShow = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(SchedulersCompat.<Long>applyIoSchedulers())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (mRoomPushTaskEntity.taskModelList.get(0).endTime / 1000 <= aLong) {
                            hideGrabTask();
                            mSubscriptionGrabCountDownShow.unsubscribe();
                        } else {
                            mTvGrabCountDown.setText(DateUtils.convertSecToHHmmss(mRoomPushTaskEntity.taskModelList.get(0).endTime / 1000 - aLong));
                        }
                    }
                });
    }

    /**
     * Draws the claw task and pops its panel when the task is first shown, a guide is due or
     * progress changed. The playing state triggers the guide and needTaskContent controls the
     * dialog. A pending task opens the panel; a claimable one is left to showTaskDone.
     */
    private void showGrabTaskAndCheckDone(TaskTypeBean taskTypeBean, boolean showGetInAdvance, boolean needTaskContent, boolean isSelfGaming) {
        mIvGrabTask.setVisibility(VISIBLE);
        mIvRandom.setVisibility(VISIBLE);
        mViewGrabTaskGetPoint.setVisibility(GONE);
        mViewGrabTaskGet.setVisibility(GONE);
        if (mLytGrabTaskContent.getVisibility() != VISIBLE) {
            mGrabTaskProgress.setVisibility(VISIBLE);
        }
        setGrabTaskProgress(taskTypeBean);
        mTvGrabTaskName.setText(taskTypeBean.taskDesc);

        boolean showGrabGuide = shouldShowGrabTaskGetInAdvanceGuide(isSelfGaming);
        if (mFirstShowGrabTask || showGrabGuide || showGetInAdvance) {
            mFirstShowGrabTask = false;
            // The auto-hide handler is created here with the claw runnable when no handler exists
            // yet.
            if (mHandlerSmallTask == null) {
                mHandlerSmallTask = new Handler();
                mRunnableSmallTask = new Runnable() {
                    @Override
                    public void run() {
                        checkHideGrabTaskContent();
                    }
                };
            }
            if (taskTypeBean.getCurrentShowTask().status == 0 || showGrabGuide) {
                showTaskContent();
                if (taskTypeBean.getCurrentShowTask().status != 1 || showGrabGuide) {
                    if (showGrabGuide) { //如果在任务进行中 ， 未完成的任务则 断点显示 重新显示 提前领取奖励并开始游戏 提醒框
                        if (checkShowTaskGetInAdvanceGuide(isSelfGaming) && needTaskContent) {
                            showTaskGetInAdvanceDialog();
                        }
                    } else {
                        checkHideTaskGetInAdvanceGuide();
                    }
                }
            }
            // The panel timer restarts without popping unless a guide shows or the task is
            // claimable, as those keep the panel open.
            if (!showGrabGuide && taskTypeBean.getCurrentShowTask().status != 1) {
                resetSmallTaskFloatingPopTask(false);
            }
        }
    }

    /*
     * 隐藏抢娃娃任务
     * */
    private void hideGrabTask() {
        // Does nothing when the claw icon is already hidden; otherwise hides every claw view.
        if (mIvGrabTask.getVisibility() != VISIBLE) {
            return;
        }
        mIvGrabTask.setVisibility(GONE);
        mIvRandom.setVisibility(GONE);
        mViewGrabTaskGetPoint.setVisibility(GONE);
        mViewGrabTaskGet.setVisibility(GONE);
        mLytGrabTaskContent.setVisibility(GONE);
        mTvGrabCountDown.setVisibility(GONE);
        mGrabTaskProgress.setVisibility(GONE);


    }
//-----------------------------END------------------------------


    //----------------------------推币机任务-----------------------------------------

    public void refreshRoomPushTask(TaskWrapBean roomPushTaskEntity, boolean isStartAnim, boolean isLocal, boolean checkShowAdvanceDialog, boolean multiCount) {
        // Redraws the pusher task from a server reply or, with isLocal true, from stored data
        // after local pushes. Server data resets the local count and replaces the stored list; a
        // new new-user task during play stores the list early because the start banner reads it.
        // isStartAnim comes from a game start and plays the banner at the end.
        mImgTaskStart.setVisibility(GONE);
        mImgTaskGet.setVisibility(GONE);
        mImgTaskGetInAdvanceGuide.setVisibility(GONE);
        mImgTaskGetFlag.setVisibility(GONE);

        if (!isLocal) {
            mLocalPushCount = 0;
            if (mRoomPushTaskEntity != null && GrabDollDetailActivity.isSelfGaming && !isStartAnim) {
                if (mRoomPushTaskEntity.getTaskNewUser() != null && roomPushTaskEntity.getTaskNewUser() != null
                        && !TextUtils.equals(mRoomPushTaskEntity.getTaskNewUser().taskId, roomPushTaskEntity.getTaskNewUser().taskId)
                ) {
                    mRoomPushTaskEntity = roomPushTaskEntity;
                    checkShowPushTaskStartAnim();
                }
            }
            mRoomPushTaskEntity = roomPushTaskEntity;
        }

        TaskTypeBean taskTypeBean = getFirstTaskModel(mRoomPushTaskEntity);
        // An open list is refreshed unless it is collapsing.
        if (mViewPushTaskOther.getVisibility() == VISIBLE && !mInPushTaskFoldAnim) {
            setPushTaskList(false);
        }
        if (taskTypeBean == null) {//没有可展示的任务、则直接隐藏
            hidePushTask();
            return;
        }
        TaskProgressBean taskProgressBean = taskTypeBean.getCurrentShowTask();
        int finishNum = taskProgressBean.finishNum;
        // Progress 0 from the server or a full stage means the local count is already included or
        // void, so it resets.
        if (finishNum == 0 && !isLocal) {
            mLocalPushCount = 0;
        }
        if (finishNum == taskProgressBean.progressNum) {
            mLocalPushCount = 0;
        }
        if (taskProgressBean.status == 2) {
            hidePushTask();
        } else {
            // Records per user that a pusher task was shown.
            SPUtil.setBoolean(mContext, "SP_KEY_PUSH_TASK_SHOWED" + Constans.BARRAGE_SPLITE_REGEX + UserUtils.getUserId(mContext), true);//设置已有过任务
            boolean showGetInAdvance = shouldShowGetInAdvanceGuide(taskTypeBean) && shouldShowPushTaskGetInAdvanceGuide(multiCount);
            // isShow is false only for a local update of a daily task that is neither claimable
            // nor showing the guide, so pushes update the numbers without popping the panel.
            showPushTaskAndCheckDone(taskTypeBean, isStartAnim, !(isLocal && !taskTypeBean.newUserTask && (taskProgressBean.status != 1) && !showGetInAdvance), checkShowAdvanceDialog, multiCount);
        }

        if (isStartAnim) {
            checkShowPushTaskStartAnim();
        }
    }

    /**
     * Fills the list with every task after index 0 of the list. With one task or none it collapses
     * the list, and with no data it hides everything. The adapter also gets whether it is attached
     * yet, the reset request and the panel width.
     */
    private void setPushTaskList(boolean needReset) {
        if (mRoomPushTaskEntity != null && !ListUtils.isEmpty(mRoomPushTaskEntity.taskModelList)) {
            if (mRoomPushTaskEntity.taskModelList.size() > 1) {
                List<TaskTypeBean> others = new ArrayList<>();
                for (int i = 1; i < mRoomPushTaskEntity.taskModelList.size(); i++) {
                    others.add(mRoomPushTaskEntity.taskModelList.get(i));
                }
                mPushTaskAdapter.setData(others, mRcvPushTask.getAdapter() == null, needReset, mViewPushTaskWidth);
            } else {
                hideOtherPushTask();
            }

        } else {
            hideAllTask();
        }
    }

    /**
     * Shows the claim state. During the start banner it waits, as the banner's end calls it again.
     * A panel that is sliding out is brought back and its timer restarted. In pusher mode the
     * claim icon, guide point and flag appear with their animations; in claw mode the panel closes
     * and the countdown text changes to the claim text.
     */
    private void showTaskDone() {
        if (mInTaskStartAnim) {
            return;
        }
        if (mAnimationTaskHide != null && mAnimationTaskHide.isRunning()) {
            showTaskContent();
        }
        resetSmallTaskFloatingPopTask();
        if (isCoinPusher()) {
            /*
             * 任务完成
             * */
            mImgTaskGet.setVisibility(VISIBLE);
            // The claim icon may still hold the advance drawable from a guide, so the normal one
            // is set.
            mImgTaskGet.setImageResource(R.drawable.push_room_task_get);
            if (mImgTaskGet.getAnimation() == null) {
                startBreathAnim();
            }
            mImgTaskGetInAdvanceGuide.setVisibility(VISIBLE);
            if (mImgTaskGetInAdvanceGuide.getAnimation() == null) {
                startPointAmin();
            }
            mImgTaskGetFlag.setVisibility(VISIBLE);
        } else {
            mViewGrabTaskGet.setVisibility(GONE);
            mViewGrabTaskGetPoint.setVisibility(GONE);
            mTvGrabCountDown.setText(R.string.grab_task_get);
            mLytGrabTaskContent.setVisibility(GONE);
            mGrabTaskProgress.setVisibility(GONE);
        }


    }

    /**
     * Hides the pusher task icon and panel when the icon is shown; other calls do nothing.
     */
    public void hidePushTask() {
        if (mImgPushTask.getVisibility() == VISIBLE) {
            mImgPushTask.setVisibility(GONE);
            mImgTaskGet.setVisibility(GONE);
            mImgTaskStart.setVisibility(GONE);
            mImgTaskGetInAdvanceGuide.setVisibility(GONE);
            mImgTaskGetFlag.setVisibility(GONE);
            mViewPushTaskContent.setVisibility(GONE);
        }
    }

    /**
     * Counts pushes of the player and updates tasks. When server progress plus local count reaches
     * the goal the server is asked: finishNum 8, local 2 and goal 10 trigger a refresh, while 7
     * and 2 only redraw. If the top task is a win-reward task or missing, the count goes to the
     * first other non-win task and updates its row when the list is open.
     */
    public void pushCoinSuccess(int pushCount) {
        mLocalPushCount += pushCount;
        mGoCustomerTaskView.pushCoin(pushCount);

        if (mRoomPushTaskEntity != null) {
            TaskTypeBean taskTypeBean = getFirstTaskModel(mRoomPushTaskEntity);
            if (taskTypeBean != null && !taskTypeBean.isWinReward()) {
                if (mLocalPushCount + taskTypeBean.getCurrentShowTask().finishNum >= taskTypeBean.getCurrentShowTask().progressNum) {
                    refreshTask(false);
                } else {
                    refreshRoomPushTask(mRoomPushTaskEntity, false, true, false, false);
                }
            } else {
                if (ListUtils.isEmpty(mRoomPushTaskEntity.taskModelList)) {
                    return;
                }
                for (TaskTypeBean item : mRoomPushTaskEntity.taskModelList) {
                    if (item == taskTypeBean) {
                        continue;
                    }
                    if (!item.isWinReward()) {
                        item.localCount = mLocalPushCount;
                        if (mViewPushTaskOther.getVisibility() == VISIBLE && !mInPushTaskFoldAnim) {
                            mPushTaskAdapter.changeItem(item);
                        }
                        break;
                    }
                }
            }
        }
    }

    public void checkBossPush(String boosID) {
        mGoCustomerTaskView.checkBossPush(boosID);
    }

    public void refreshGoCustomerTask() {
        mGoCustomerTaskView.refreshTask();
    }

    /**
     * Task-center list callbacks are not used by this view.
     */
    @Override
    public void filUserTaskListSuccess(TaskWrapBean taskWrapItem) {

    }

    @Override
    public void filUserTaskListFailed() {

    }

    /**
     * Handles a granted reward. In pusher mode the reward animation runs, its second argument true
     * when the stage pays no coins. With a new-user task, a closed list or a multi-stage task the
     * list is fetched again. A single-stage win-reward task with the list open is removed locally:
     * a claim from the top, position -1, redraws the new top and removes it from the list; a claim
     * from the list removes that row. One task left collapses the list, none hides the panel. In
     * claw mode the panel hides and a success dialog shows.
     */
    @Override
    public void userGetTaskRewardSuccess(int position, TaskTypeBean taskTypeBean, TaskProgressBean taskProgressBean) {

        if (mRoomPushTaskEntity != null) {
            if (isCoinPusher()) {
                /*
                 * 推币机
                 * */
                TaskProgressBean taskProgressBean1 = taskTypeBean.getCurrentShowTask();
                mContext.showGetTaskRewardAnim(0, taskProgressBean1.coin == 0);

                if (mRoomPushTaskEntity.getTaskNewUser() != null) {
                    refreshTask(false);
                } else {
                    if (mViewPushTaskOther.getVisibility() == VISIBLE && taskTypeBean.isWinReward()) {

                        if (taskTypeBean.progressModelList.size() == 1) {
                            mRoomPushTaskEntity.taskModelList.remove(taskTypeBean);
                            int others = mRoomPushTaskEntity.taskModelList.size();
                            if (others > 0) {
                                TaskTypeBean taskTypeBean1 = getFirstTaskModel(mRoomPushTaskEntity);
                                if (position == -1 && taskTypeBean1 != null) {
                                    showPushTaskAndCheckDone(taskTypeBean1, false);
                                }
                                if (others == 1) {
                                    hideOtherPushTask();
                                } else {
                                    if (position != -1) {
                                        mPushTaskAdapter.removeData(taskTypeBean);
                                    } else {
                                        if (mViewPushTaskOther.getVisibility() == VISIBLE && !mInPushTaskFoldAnim) {
                                            mPushTaskAdapter.removeData(taskTypeBean1);
                                        }
                                    }
                                }
                            } else {
                                hidePushTask();
                            }
                        } else {
                            refreshTask(false);
                        }

                    } else {
                        refreshTask(false);
                    }
                }
            } else {
                /*
                 * 夹娃娃任务
                 * */
                hideGrabTask();
                DollDialogUtils.showGrabTaskGetSuccessDialog(mContext, taskTypeBean);
            }
        }
    }

    @Override
    public void userGetTaskRewardFailed(int finalPos, TaskTypeBean taskItem, TaskProgressBean taskProgress) {


    }

    @Override
    public void showProgressDialog() {
        mContext.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        mContext.hideProgressDialog();
    }

    /**
     * Messages are passed to the activity's progress dialog as its text.
     */
    @Override
    public void showToast(String msg) {
        mContext.showProgressDialog(msg);
    }

    public void fillDeplaneUI() {
        // Called on deplane so earlier pushes no longer count.
        mLocalPushCount = 0;
    }

    public View getTaskView() {
        return mViewPushTaskContent;
    }


    /**
     * When a reward exists in the list, refetches tasks after 500 ms with the recharge reset so
     * server progress replaces the local count.
     */
    public void pushReward() {
        if (mImgPushTask.getVisibility() == VISIBLE && mRoomPushTaskEntity != null && hasRewardTask()) {
            new Handler().postDelayed(() -> refreshTask(false, true), 500);


        }
    }

    private boolean hasRewardTask() {
        return mRoomPushTaskEntity.taskModelList != null && mRoomPushTaskEntity.hadReward();
    }


    /**
     * Collapses the list of other tasks on a tap outside the task views and returns true only
     * then. Taps on the panel, claim icons, list, flag, guide or the pusher's push buttons keep it
     * open, as does a gesture that began on the list. No slide may be running, and a collapse in
     * progress is not started again.
     */
    public boolean checkHideOtherPushTask(MotionEvent event) {
        if (mImgPushTask.getVisibility() != VISIBLE) {
            return false;
        }
        boolean superDto = false;

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mViewPushTaskOther.getVisibility() == VISIBLE && !isTaskAnimRunning()) {
                if (ViewHelper.isClickCurrentView(mViewPushTaskContent, event)
                        || ViewHelper.isClickCurrentView(mImgTaskGet, event)
                        || ViewHelper.isClickCurrentView(mRcvPushTask, event)
                        || ViewHelper.isClickCurrentView(mImgTaskGetFlag, event)
                        || ViewHelper.isClickCurrentView(mImgTaskGetInAdvanceGuide, event)

                        || ViewHelper.isClickCurrentView(mContext.getOperationPushLayout().fl_push_ten, event)
                        || ViewHelper.isClickCurrentView(mContext.getOperationPushLayout().fl_push_one, event)
                        || mLastDoneViewIsRcv

                ) {
                    superDto = false;
                } else {
                    superDto = true;
                    if (!mInPushTaskFoldAnim) {
                        hideOtherPushTask();
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastDoneViewIsRcv = ViewHelper.isClickCurrentView(mRcvPushTask, event);
        }
        return superDto;
    }

    /**
     * Plays the reward flight three times, 50 ms apart, from the integral head to the amount view;
     * the delayed runs are skipped when the activity is finishing.
     */
    public void funPlayingExAnim() {
        int[] startPos = new int[2];
        int[] endPos = new int[2];
        View amountView = mContext.getOperationPushLayout().getAmountView(false);
        amountView.getLocationOnScreen(endPos);
        mViewIntegralHead.getLocationInWindow(startPos);
        mContext.startGetReawrdAnim(startPos, endPos, amountView, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.checkNoFinish(mContext)) {
                    mContext.startGetReawrdAnim(startPos, endPos, amountView, false);
                }
            }
        }, 50);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.checkNoFinish(mContext)) {
                    mContext.startGetReawrdAnim(startPos, endPos, amountView, false);
                }
            }
        }, 100);
    }

    /**
     * Exchanges whole score units for free play: score 250 at rate 100 buys 2, and 50 remains. A
     * rate of 0 or below, or too little score, shows a toast. On success both score copies become
     * the remainder, the auto-push control gets the units, and user data reloads.
     */
    public void onFunPlayingEx() {
        int sp_bonusRate = UserUtils.getSP_bonusRate(mContext);
        // This local shadows the field, so the field is written through GrabCommHeaderLayout.this.
        int curScore = mContext.curScore;
        int funPlayingChange = sp_bonusRate > 0 ? curScore / sp_bonusRate : 0;
        if (funPlayingChange > 0) {
            final int lastScore = curScore % sp_bonusRate;
            showProgressDialog();
            int finalChangeNum = funPlayingChange;
            UserServerAPI.funPlayingExchange(mContext, funPlayingChange + "", "3", mContext.mGameId + "", new BaseSubscriber<ResponseBody>() {
                @Override
                protected void onDone(String jsonStr) {
                    if (!ActivityUtils.checkNoFinish(mContext)) {
                        return;
                    }
                    funPlayingExAnim();
                    mContext.curScore = lastScore;
                    GrabCommHeaderLayout.this.curScore = lastScore;
                    tv_push_integral.setText("+" + (lastScore + curPoolScore));

                    mContext.getOperationPushLayout().refreshAutoPush(finalChangeNum);
                    mContext.updateUserInfo();
                }

                @Override
                public void onFinish() {
                    if (!ActivityUtils.checkNoFinish(mContext)) {
                        return;
                    }
                    hideProgressDialog();
                }
            });
        } else {
            Toaster.toast(R.string.fun_playing_not_enough_score_tip);
        }
    }

    /**
     * Relabels the deplane button in free play and returns whether exchanging is worthwhile. The
     * units are floor(score / rate) plus free-play coins: rate 100, score 350 and 2 coins give 5.
     * Reaching the room cost shows the exchange label, but only exceeding it returns true, so with
     * cost 5 the button shows exchange while a tap still asks about leaving.
     */
    public boolean checkFunPlayingBtn() {
        boolean funPlayFullScore = false;
        if (mContext.isFunPlaying) {
            int sp_bonusRate = UserUtils.getSP_bonusRate(mContext);
            int freeChangeNum = (int) Math.floor((1.0f * mContext.curScore / sp_bonusRate));
            int freeChangeAll = freeChangeNum + mContext.funPlayingCoin;
            if (freeChangeAll >= mContext.mRoomAmount) {
                stv_push_deplane.setText(R.string.room_recharge_exchange_title);
            } else {
                stv_push_deplane.setText(R.string.push_deplane);
            }
            tv_push_integral.setText("+" + (mContext.curScore + curPoolScore));
            if (mContext.funPlayingTime != progress_time.getMax()) {
                progress_time.setMax(mContext.funPlayingTime);
            }
            if (freeChangeAll > mContext.mRoomAmount) {
                funPlayFullScore = true;
            }
        }
        return funPlayFullScore;
    }

    /**
     * Shows the challenge timer only to the player while time is left. Minutes are time mod 3600
     * divided by 60 and seconds time mod 60: 125 gives "02" and "05", and hours are dropped, so
     * 3725 also shows 02:05. The fraction animator starts once; otherwise it stops and the timer
     * hides.
     */
    public void setPushChallengeTime() {
        if (mContext.isSelfGaming()) {
            if (mContext.pushChallengeTime > 0) {
                stv_push_challenge_time.setVisibility(VISIBLE);
                minutes = String.format(Locale.getDefault(), "%02d", mContext.pushChallengeTime % 3600 / 60);
                seconds = String.format(Locale.getDefault(), "%02d", mContext.pushChallengeTime % 60);
                stv_push_challenge_time.setText(mContext.getString(R.string.push_challenge_show_time, minutes, seconds, minSeconds));
                if (!isChallengeAnim) {
                    startTimeChallengeAnim();
                }
            } else {
                if (animatorChallenge != null) {
                    animatorChallenge.cancel();
                }
                isChallengeAnim = false;
                stv_push_challenge_time.setVisibility(GONE);
            }
        } else {
            if (animatorChallenge != null) {
                animatorChallenge.cancel();
            }
            isChallengeAnim = false;
            stv_push_challenge_time.setVisibility(GONE);
        }
    }

    /**
     * Counts from 1000 down to 0 each second, endlessly, and shows the first two digits of the
     * integer part as the fraction: 734.2 shows "73" and 95.5 shows "95". Minutes and seconds come
     * from the fields set in setPushChallengeTime.
     */
    private void startTimeChallengeAnim() {
        if (animatorChallenge != null) {
            animatorChallenge.cancel();
        }
        isChallengeAnim = true;
        animatorChallenge = ValueAnimator.ofFloat(1000, 0);
        animatorChallenge.setDuration(1000);
        animatorChallenge.setInterpolator(new LinearInterpolator());
        animatorChallenge.setRepeatCount(-1);
        animatorChallenge.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String time = animation.getAnimatedValue().toString();
                if (time.contains(".")) {
                    String[] split = time.split("\\.");
                    time = split[0];
                }
                if (time.length() >= 2) {
                    minSeconds = time.substring(0, 2);
                } else {
                    minSeconds = "00";
                }
                stv_push_challenge_time.setText(mContext.getString(R.string.push_challenge_show_time, minutes, seconds, minSeconds));
            }
        });
        animatorChallenge.start();
    }

    /**
     * The tip popup is built once and dismissed by outside touches; each call shows it below the
     * tip icon.
     */
    private void showPushOnlinePop() {
        if (popupWindowPush == null) {
            View views = LayoutInflater.from(mContext).inflate(R.layout.view_push_online_tip, null);
            CommonShapeTextView ctvTip = views.findViewById(R.id.ctvTip);
            ctvTip.setGravity(Gravity.START);
            popupWindowPush = new PopupWindow(views, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowPush.setOutsideTouchable(true);
        }
        popupWindowPush.showAsDropDown(ivPushOnlineTip);
    }

    /**
     * Stores the pool message first, so initPushOnlineHeader can replay it, then draws it only for
     * roomTypeTry 3. The four names are filled only when the message splits into more than three
     * fields; fewer show the tip with its previous texts.
     */
    public void setOnlinePool(String onlinePool) {
        this.onlinePoolMsg = onlinePool;
        if (mContext.roomTypeTry != 3 || TextUtils.isEmpty(onlinePool)) {
            return;
        }
        String[] params = onlinePool.split(Constans.BARRAGE_SPLITE_REGEX);
        flPushOnlineTip.setVisibility(VISIBLE);
        if (params.length > 3) {
            tvName1.setText(Html.fromHtml(mContext.getString(R.string.push_online_pool_name1, params[0])));
            tvName2.setText(Html.fromHtml(mContext.getString(R.string.push_online_pool_name2, params[1])));
            tvName3.setText(Html.fromHtml(mContext.getString(R.string.push_online_pool_name3, params[2])));
            tvName4.setText(Html.fromHtml(mContext.getString(R.string.push_online_pool_name4, params[3])));
        }
    }

}
