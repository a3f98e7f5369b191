/*
 * Shows the task screen: a daily task list, a VIP task list with a continuous-login strip and a
 * level-gift card, plus a sign-in strip, each filled from one task-list response. The presenter's
 * userTaskList result arrives in filUserTaskListSuccess, which filters and reorders the lists,
 * stores them in mTaskWrapBean, feeds every adapter and restarts a one-second countdown that
 * reloads the list when the server's time runs out. Reward taps mark an item as claimed at once
 * and ask the presenter to claim it. userGetTaskRewardSuccess or userGetTaskRewardFailed then
 * shows the result dialog or resets the item. fillUnGet recomputes the two tab badges after every
 * such change and needs mTaskWrapBean to have been set first.
 */
package caltetra.com.coinparty.main.task.center;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.collectioncoin.CollectionCoinBean;
import caltetra.com.coinparty.bean.home.SignInfoEntity;
import caltetra.com.coinparty.bean.task.TaskContinueLoginBean;
import caltetra.com.coinparty.bean.task.TaskProgressBean;
import caltetra.com.coinparty.bean.task.TaskTypeBean;
import caltetra.com.coinparty.bean.task.TaskWrapBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AnimUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.InputUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.RecyclerViewUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.recyclerview.LinearTopSmoothScroller;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.home.event.CollectionCoinBeanTaskEvent;
import caltetra.com.coinparty.main.home.event.GetCollectionCoinEvent;
import caltetra.com.coinparty.main.home.event.SignSuccessEvent;
import caltetra.com.coinparty.main.task.TaskCenterPresenter;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

// 任务中心
public class TaskCenterActivity extends BaseMvpActivity<TaskCenterContract.TaskCenterView, TaskCenterPresenter> implements TaskCenterContract.TaskCenterView {

    /**
     * Loading indicator and content root; the list response hides the first and shows the second,
     * and a failure only hides the loader.
     */
    private View mViewLoading, mViewContent;
    private RecyclerView mRcv;
    /**
     * Daily-tab adapter, built with true; mTaskVipAdapter below is the same class built with
     * false.
     */
    private TaskCenterAdapter mTaskCenterAdapter;
    private TextView mTxtBalance;
    private TextView mTxtLevel;
    private TextView mTxtVip;
    private TextView mTxtTaskCountIn, mTxtTaskCountDone;
    private TextView mTxtTaskTitle;

    // 任务-签到
    private Group mGroupSign;
    private TextView mTxtSignTip;
    private RecyclerView mRcvSign;
    private TextView mTxtSignContinue;
    private TaskSignAdapter mTaskSignAdapter;
    private View mTxtSignGet;

    /**
     * Taken from MainActivity when it is alive and replaced by CollectionCoinBeanTaskEvent;
     * canOpenFlag == 1 means the gift can be collected, which drives the claim button and the VIP
     * badge. May stay null, and every reader checks for that.
     */
    private CollectionCoinBean mCollectionCoinBean;
    private TextView mTxtVipGift;
    private View mCytGift;
    private View mViewSignTip;
    private View mUnreadTaskDone;
    private View mCytLogin;

    /**
     * True only until the first onResume, so the load that initData already started is not
     * repeated there.
     */
    private boolean mFirst = true;
    private View mViewDaily;
    private View mViewVip;
    private TextView mTxtViewDaily;
    private TextView mTxtViewVip;
    private MoreLayerTextView mLayerTextViewDaily;
    private MoreLayerTextView mLayerTextViewVip;
    private RecyclerView mRcvContinueLogin;
    private TaskContinueLoginAdapter mTaskContinueLoginAdapter;
    /**
     * The last list response; filUserTaskListSuccess replaces its two task lists with the filtered
     * versions, so fillUnGet counts the same tasks the adapters show (the VIP one still holds the
     * continuous-login task).
     */
    private TaskWrapBean mTaskWrapBean;
    private FrameLayout mFytVipGiftDetail;
    private TextView mTxtContinueLoginUpgrade;
    /**
     * Kept so a newer reward dialog can dismiss the one still open.
     */
    private Dialog mDialogSuccess;
    /**
     * Held so fillContinueLogin can smooth-scroll the login strip to today's entry.
     */
    private LinearLayoutManager mLinearLayoutManagerLogin;
    private TextView mTxtContinueLogin;
    private TextView mTxtContinueLoginReward;
    private ImageView mImgContinueLoginReward;
    private View mTxtVipGot;
    private ProgressBar mProgressBar;
    private TextView mTxtVipProgress;
    private View mViewVipGiftImg;
    private TextView mTxtNextLevelTip;
    private View mViewVipGift;
    private View mViewDailyUnGet;
    private View mViewVipUnGet;
    private RecyclerView mRcvVipTask;
    private TaskCenterAdapter mTaskVipAdapter;
    /**
     * One-second ticker behind the refresh countdown; replaced on every list response and stopped
     * in onDestroy.
     */
    private Subscription mSubscriptionCountDown;


    /**
     * Starts the screen without expecting a result.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskCenterActivity.class));
    }

    /**
     * Overload chosen when the caller's static type is Activity; it uses startActivityForResult so
     * onBackPressed can return the "bundle_all" count to the caller.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, TaskCenterActivity.class), 117);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_task_center;
    }

    @Override
    protected void initView() {
        // Registration is paired with the unregister in onDestroy; it delivers the two @Subscribe
        // handlers near the end of the class.
        EventBus.getDefault().register(this);
        // Records, per user id, that the task screen has been opened and on which day; both keys
        // include the user id, so each account keeps its own flags.
        SPUtil.setBoolean(mContext, "user_task_show_" + UserUtils.getUserId(mContext), true);
        SPUtil.setString(mContext, "user_task_show_today_" + UserUtils.getUserId(mContext), DateUtils.getCurrentYYMMDD());

        mRcv = findViewById(R.id.rcv);
        mTxtTaskTitle = findViewById(R.id.txt_task_title);
        FontsUtils.setTextViewTypefaceBold(mTxtTaskTitle);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        // Adapter for the daily list; its getChangeTypeIndex and getUnGetCoin are read by the item
        // decoration and onBackPressed.
        mTaskCenterAdapter = new TaskCenterAdapter(true);

        mRcv.setAdapter(mTaskCenterAdapter);

        mTxtLevel = findViewById(R.id.txt_vip);
        mTxtTaskCountIn = findViewById(R.id.txt_task_in);
        mTxtTaskCountDone = findViewById(R.id.txt_task_done);
        mUnreadTaskDone = findViewById(R.id.txt_task_done_unread);

        mTxtBalance = findViewById(R.id.txt_my_coin);
        mViewLoading = findViewById(R.id.gif_loading);

        // 签到
        mGroupSign = findViewById(R.id.group_sign_in);
        mTxtSignContinue = findViewById(R.id.txt_continue_sign);
        mTxtSignTip = findViewById(R.id.txt_sign_tip);
        mViewSignTip = findViewById(R.id.img_sign_tip);
        mRcvSign = findViewById(R.id.rcv_sign);
        mTxtSignGet = findViewById(R.id.txt_sign_get);

        mCytGift = findViewById(R.id.cyt_vip_gift);
        mTxtVipGift = findViewById(R.id.txt_vip_gift_detail);

        mCytLogin = findViewById(R.id.cyt_vip_continue_login); //任务-登录
        mViewContent = findViewById(R.id.task_content);

        mLayerTextViewDaily = findViewById(R.id.txt_tab_daily);
        mLayerTextViewVip = findViewById(R.id.txt_tab_vip);
        mTxtViewDaily = findViewById(R.id.txt_tab_daily_txt);
        mTxtViewVip = findViewById(R.id.txt_tab_vip_txt);

        mViewDaily = findViewById(R.id.fyt_content_daily);
        mViewVip = findViewById(R.id.fyt_content_vip);

        mRcvContinueLogin = findViewById(R.id.rcv_vip_continue_login);
        mFytVipGiftDetail = findViewById(R.id.fyt_vip_gift_detail);
        mTxtContinueLogin = findViewById(R.id.txt_vip_continue_login);
        mTxtContinueLoginReward = findViewById(R.id.txt_vip_login_reward);
        mImgContinueLoginReward = findViewById(R.id.img_vip_sign_reward);
        mTxtContinueLoginUpgrade = findViewById(R.id.txt_continue_login_upgrade);

        mTxtVipProgress = findViewById(R.id.txt_vip_progress);
        mViewVipGiftImg = findViewById(R.id.img_level_gift);

        mTxtVip = findViewById(R.id.txt_next_level);
        mTxtNextLevelTip = findViewById(R.id.txt_next_level_tip);
        mTxtVipGot = findViewById(R.id.txt_vip_gift_got);
        mProgressBar = findViewById(R.id.vip_progress);
        mViewVipGift = findViewById(R.id.img_gift_detail);
        mViewDailyUnGet = findViewById(R.id.img_tab_daily_unread);
        mViewVipUnGet = findViewById(R.id.img_tab_vip_unread);

        FontsUtils.setTextViewTypefaceBold(mTxtSignTip, mTxtBalance, mTxtTaskCountIn, mTxtTaskCountDone);
        FontsUtils.setTextViewTypefaceMedium(mTxtSignContinue, mTxtVip, mTxtViewVip, mTxtContinueLogin, mTxtContinueLoginUpgrade, mTxtVipProgress);

        // 签到初始化
        RecyclerViewUtils.setNoSupportsChangeAnimations(mRcvSign);
        // Horizontal strip of sign-in days; its adapter is created only when the first list
        // response carries sign data.
        mRcvSign.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // 任务-登录初始化
        RecyclerViewUtils.setNoSupportsChangeAnimations(mRcvContinueLogin);
        // Kept in a field because fillContinueLogin starts smooth scrolls on this manager
        // directly.
        mLinearLayoutManagerLogin = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRcvContinueLogin.setLayoutManager(mLinearLayoutManagerLogin);

        // vip任务
        mRcvVipTask = findViewById(R.id.rcv_vip_task);
        mRcvVipTask.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewUtils.setNoSupportsChangeAnimations(mRcvVipTask);

        RecyclerViewUtils.setNoSupportsChangeAnimations(mRcv);

        // vip 任务
        mTaskVipAdapter = new TaskCenterAdapter(false);
        mRcvVipTask.setAdapter(mTaskVipAdapter);

        mTaskContinueLoginAdapter = new TaskContinueLoginAdapter();
        mRcvContinueLogin.setAdapter(mTaskContinueLoginAdapter);
        // Reads the collection-coin state from MainActivity only if it is still in the activity
        // stack; otherwise mCollectionCoinBean stays null until a CollectionCoinBeanTaskEvent
        // arrives.
        Activity activity = AppManager.getActivity(MainActivity.class);
        if (activity instanceof MainActivity) {
            mCollectionCoinBean = ((MainActivity) activity).getCollectionCoinBean();
        }
    }

    /**
     * Sets the VIP tab label from the stored user level: level 0 uses a fixed string, otherwise
     * the formatted level text is shown with every character from index 4 to the end at 12sp, so
     * that string must be at least four characters long.
     */
    private void fillUserInfo() {
        int userLevel = UserUtils.getUserLevel(this);
        if (userLevel == 0) {
            mTxtViewVip.setText(R.string.task_vip_v);
        } else {
            String text = getString(R.string.task_vip, userLevel);
            SpannableString shandowSpannable = new SpannableString(text);
            shandowSpannable.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(this, 12), false), 4, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTxtViewVip.setText(shandowSpannable);
        }
    }

    @Override
    protected void initData() {
        // The first load goes through the presenter, which calls filUserTaskListSuccess or
        // filUserTaskListFailed; later resumes reload again from onResume.
        presenter.userTaskList(false);
    }

    /**
     * Fills the continuous-login header from the task set by mTaskContinueLoginAdapter.setData, so
     * it must only run after that call (filUserTaskListSuccess and the reward path with position
     * -3).
     */
    private void fillContinueLogin() {
        // Posted so the scroll starts after the strip has laid out its new data;
        // LinearTopSmoothScroller moves today's item, as reported by getTodayScrollIndex, into
        // view.
        mRcvContinueLogin.post(() -> {
            LinearTopSmoothScroller linearSmoothScroller = new LinearTopSmoothScroller(this);
            linearSmoothScroller.setTargetPosition(mTaskContinueLoginAdapter.getTodayScrollIndex());
            mLinearLayoutManagerLogin.startSmoothScroll(linearSmoothScroller);
        });
        // The day count comes from getCurrentShowTask(true). When the user's level is below that
        // task's limitLevel, the count is taken from getCurrentShowTask(false) instead, while the
        // target day count still comes from the first task.
        TaskProgressBean taskProgressBeanTemp = mTaskContinueLoginAdapter.getTaskTypeBean().getCurrentShowTask(true);
        int loginDays = taskProgressBeanTemp.finishNum;
        int userLevelCurrent = UserUtils.getUserLevel(this);
        if (userLevelCurrent < taskProgressBeanTemp.limitLevel) {
            loginDays = mTaskContinueLoginAdapter.getTaskTypeBean().getCurrentShowTask(false).finishNum;
        }
        // progressNum is passed twice because the format string uses the target day count in two
        // places, with loginDays between them.
        mTxtContinueLogin.setText(getString(R.string.task_continue_login, taskProgressBeanTemp.progressNum, loginDays, taskProgressBeanTemp.progressNum));
        // A level below the limit hides the reward icon and amount and shows an upgrade hint
        // naming getUpgradeLevel() instead.
        if (userLevelCurrent < taskProgressBeanTemp.limitLevel) {
            mImgContinueLoginReward.setVisibility(View.GONE);
            mTxtContinueLoginReward.setVisibility(View.GONE);
            mTxtContinueLoginUpgrade.setVisibility(View.VISIBLE);
            mTxtContinueLoginUpgrade.setText(getString(R.string.task_coin_get_sign_tip, mTaskContinueLoginAdapter.getUpgradeLevel()));
        } else {
            // A non-zero coin reward shows the coin icon; otherwise the reward is in points and
            // shows the points icon.
            if (taskProgressBeanTemp.coin != 0L)
                mImgContinueLoginReward.setImageResource(R.drawable.coin_amount);
            else
                mImgContinueLoginReward.setImageResource(R.drawable.integral);
            // Shows coin when non-zero, otherwise integrate; for example coin 0 and integrate 50
            // print "50".
            mTxtContinueLoginReward.setText(getString(R.string.task_continue_login_reward, String.valueOf(taskProgressBeanTemp.coin == 0 ? taskProgressBeanTemp.integrate : taskProgressBeanTemp.coin)));
            mTxtContinueLoginReward.setVisibility(View.VISIBLE);
            mImgContinueLoginReward.setVisibility(View.VISIBLE);
            mTxtContinueLoginUpgrade.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        // Top spacing for daily rows: the last row and every row whose index is in
        // getChangeTypeIndex get 24dp, all others 16dp. The last-row test runs first, so the last
        // row gets 24dp whether or not it is in that list.
        mRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                outRect.top = 0;
                List<Integer> indexs = mTaskCenterAdapter.getChangeTypeIndex();
                if (pos == mTaskCenterAdapter.getItemCount() - 1) {
                    outRect.top = DensityUtils.dp2px(24);
                } else if (indexs.contains(pos)) {
                    outRect.top = DensityUtils.dp2px(24);
                } else {
                    outRect.top = DensityUtils.dp2px(16);
                }
            }
        });

        // Same spacing rules as the daily list, but read from the VIP adapter's own type-change
        // indices and item count.
        mRcvVipTask.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                outRect.top = 0;
                List<Integer> indexs = mTaskVipAdapter.getChangeTypeIndex();
                if (pos == mTaskVipAdapter.getItemCount() - 1) {
                    outRect.top = DensityUtils.dp2px(24);
                } else if (indexs.contains(pos)) {
                    outRect.top = DensityUtils.dp2px(24);
                } else {
                    outRect.top = DensityUtils.dp2px(16);
                }
            }
        });

        // Only the first login day gets a 6dp left inset; the rest sit flush against their
        // neighbour.
        mRcvContinueLogin.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int index = parent.getChildAdapterPosition(view);
                if (index == 0) {
                    outRect.left = DensityUtils.dp2px(6);
                } else {
                    outRect.left = DensityUtils.dp2px(0);
                }
            }
        });

        // VIP rows: a tap claims only when the item is in status 1 (claimable). The item is
        // flagged vipTask so userGetTaskRewardFailed resets the row in the VIP list, and it is set
        // to status 2 before the server replies, so a second tap does nothing.
        mTaskVipAdapter.setOnClickOptionListener(new TaskCenterAdapter.OnClickOptionListener() {
            @Override
            public void OnClickOption(int position, TaskTypeBean taskTypeBean, TaskProgressBean taskProgressBean) {
                // Checks the status of the type's current task, not the passed taskProgressBean,
                // and also marks that current task as claimed.
                if (taskTypeBean.getCurrentShowTask().status == 1) {
                    taskTypeBean.vipTask = true;
                    if (taskTypeBean.taskType == 0)
                        BuriedPointUtils.addBuriedPointCount("viptask_coincost_receive");
                    else if (taskTypeBean.taskType == 1)
                        BuriedPointUtils.addBuriedPointCount("viptask_getscore_receive");
                    else
                        BuriedPointUtils.addBuriedPointCount("viptask_rechargetask_receive");
                    presenter.userGetTaskReward(position, taskTypeBean, taskProgressBean);
                    mTaskVipAdapter.getItem(position).getCurrentShowTask().status = 2;
                    mTaskVipAdapter.notifyItemChanged(position);
                    // A claim on a task whose jump url contains the recharge-config route also
                    // records recharge source state 14.
                    if (!StringUtil.isEmpty(taskTypeBean.taskJumpUrl) && taskTypeBean.taskJumpUrl.contains("forward://RechargeConfig")) {
                        RechargeSourceBean.getInstance().onStateStart(14);
                    }
                    fillUnGet();
                }
            }

            // Level variant of a VIP row: checks and claims the specific taskProgressBean the row
            // passed in, rather than the type's current task.
            @Override
            public void OnClickOptionLevel(int position, TaskTypeBean taskTypeBean, TaskProgressBean taskProgressBean) {
                if (taskProgressBean.status == 1) {
                    taskTypeBean.vipTask = true;
                    if (taskTypeBean.taskType == 0)
                        BuriedPointUtils.addBuriedPointCount("viptask_coincost_receive");
                    else if (taskTypeBean.taskType == 1)
                        BuriedPointUtils.addBuriedPointCount("viptask_getscore_receive");
                    else
                        BuriedPointUtils.addBuriedPointCount("viptask_rechargetask_receive");
                    presenter.userGetTaskReward(position, taskTypeBean, taskProgressBean);
                    taskProgressBean.status = 2;
                    mTaskVipAdapter.notifyItemChanged(position);
                    if (!StringUtil.isEmpty(taskTypeBean.taskJumpUrl) && taskTypeBean.taskJumpUrl.contains("forward://RechargeConfig")) {
                        RechargeSourceBean.getInstance().onStateStart(14);
                    }
                    fillUnGet();
                }
            }
        });

        // Daily rows: status 1 claims the reward right away, as in the VIP list; any other status
        // runs the task's action (bind phone, or open its jump url).
        mTaskCenterAdapter.setOnClickOptionListener(new TaskCenterAdapter.OnClickOptionListener() {
            @Override
            public void OnClickOption(int position, TaskTypeBean taskTypeBean, TaskProgressBean taskProgressBean) {
                if (taskProgressBean.status == 1) {
                    // Cleared so userGetTaskRewardFailed resets this row in the daily list, not
                    // the VIP one.
                    taskTypeBean.vipTask = false;
                    // Analytics only: a url with the guide-video route logs either the win-prize
                    // or the dozer event depending on isWinReward(); any other non-empty url logs
                    // the recharge event.
                    if (!TextUtils.isEmpty(taskTypeBean.taskJumpUrl)) {
                        if (taskTypeBean.taskJumpUrl.contains("forward://PushCoinGuideVideo"))
                            if (taskTypeBean.isWinReward()) {
                                BuriedPointUtils.addBuriedPointCount("daily_winprize_received");
                            } else {
                                BuriedPointUtils.addBuriedPointCount("daily_dozer_received");
                            }
                        else {
                            BuriedPointUtils.addBuriedPointCount("daily_recharge_receive");
                        }
                    }
                    presenter.userGetTaskReward(position, taskTypeBean, taskProgressBean);
                    taskProgressBean.status = 2;
                    mTaskCenterAdapter.notifyItemChanged(position);
                    if (!StringUtil.isEmpty(taskTypeBean.taskJumpUrl) && taskTypeBean.taskJumpUrl.contains("forward://RechargeConfig")) {
                        RechargeSourceBean.getInstance().onStateStart(14);
                    }
                    fillUnGet();
                } else {
                    // Type 4 opens the bind-phone dialog instead of a url. The reward amount is
                    // saved under SP_KEY_BIND_PHONE_GIFT_COIN first, and the Runnable reloads the
                    // list with true after the dialog's flow finishes.
                    if (taskTypeBean.taskType == 4) {
                        BuriedPointUtils.addBuriedPointCount("daily_bindphone_go");
                        SPUtil.setInt(mContext, "SP_KEY_BIND_PHONE_GIFT_COIN", (int) taskProgressBean.coin);
                        UserDialogUtils.showBindPhoneDlg(mContext, new Runnable() {
                            @Override
                            public void run() {
                                presenter.userTaskList(true);
                            }
                        });
                        return;
                    }
                    // Other tasks jump through a BannerBean built from the task's url and name,
                    // the same path banners use.
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.bannerLinkUrl = taskTypeBean.taskJumpUrl;
                    bannerBean.bannerTitle = taskTypeBean.taskName;
                    if (!StringUtil.isEmpty(taskTypeBean.taskJumpUrl) && taskTypeBean.taskJumpUrl.contains("forward://PushList")) {
                        if (taskTypeBean.isWinReward()) {
                            BuriedPointUtils.addBuriedPointCount("daily_winprize_go");
                        } else {
                            BuriedPointUtils.addBuriedPointCount("daily_dozer_go");
                        }
                        // For the push-list route, a task name containing "体验" passes params "2",
                        // all others "0".
                        bannerBean.params = taskTypeBean.taskName.contains("体验") ? "2" : "0";
                    } else {
                        // Every url without the push-list route is treated as a recharge jump: it
                        // sets recharge source 15 and records state 13 before leaving the screen.
                        BuriedPointUtils.addBuriedPointCount("daily_recharge_go");
                        PayParamsBean.rechargeSource = 15;
                        RechargeSourceBean.getInstance().onStateStart(13);
                    }
                    IntentUtil.fillRechargeSourcePageBean(bannerBean, "recharge_sourcePage_task");
                    IntentUtil.skipAction(mContext, bannerBean, false);
                }
            }

            // Level rows shown in the daily list claim the same way as the VIP level rows, but
            // vipTask is not set here, so the failure path reads whatever value the bean already
            // holds.
            @Override
            public void OnClickOptionLevel(int position, TaskTypeBean taskTypeBean, TaskProgressBean taskProgressBean) {
                if (taskProgressBean.status == 1) {
                    if (taskTypeBean.taskType == 0)
                        BuriedPointUtils.addBuriedPointCount("viptask_coincost_receive");
                    else if (taskTypeBean.taskType == 1)
                        BuriedPointUtils.addBuriedPointCount("viptask_getscore_receive");
                    else
                        BuriedPointUtils.addBuriedPointCount("viptask_rechargetask_receive");
                    presenter.userGetTaskReward(position, taskTypeBean, taskProgressBean);
                    taskProgressBean.status = 2;
                    mTaskCenterAdapter.notifyItemChanged(position);
                    if (!StringUtil.isEmpty(taskTypeBean.taskJumpUrl) && taskTypeBean.taskJumpUrl.contains("forward://RechargeConfig")) {
                        RechargeSourceBean.getInstance().onStateStart(14);
                    }
                    fillUnGet();
                }
            }
        });
        // Sign-in button: only acts once the sign adapter holds sign data, and on success updates
        // that data locally instead of reloading the list.
        mTxtSignGet.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                SignInfoEntity.DataBean dataBean = mTaskSignAdapter.getSignInfoEntity();
                if (dataBean != null) {
                    BuriedPointUtils.addBuriedPointCount("task_signin_receive");
                    showProgressDialog();
                    BaseSubscriber s = new BaseSubscriber() {
                        @Override
                        protected void onDone(String result) {
                            UMStatisticsHelper.onEvent(mContext, "sign");
                            // The balance refresh and analytics run before the finishing check, so
                            // they happen even if the screen closed during the request.
                            UserServerAPI.updateUserInfoBalance(mContext);
                            if (!ActivityUtils.checkNoFinish(mContext)) {
                                return;
                            }
                            hideProgressDialog();
                            AnimUtils.cancelAnim(mTxtSignGet);
                            mTxtSignGet.setVisibility(View.GONE);
                            SignInfoEntity.DataBean data1 = mTaskSignAdapter.getSignInfoEntity();
                            // The day just signed is the first signable index reported by the
                            // adapter; that reward is marked status 1, the day counts as signed
                            // (isSignStatus 1, signStatus true) and signNum goes up by one, so the
                            // tip and its position can be recomputed.
                            int index = mTaskSignAdapter.getFirstCanSignIndex();
                            data1.rewardList.get(index).status = 1;
                            data1.isSignStatus = 1;
                            data1.signStatus = true;
                            data1.signNum += 1;
                            mTaskSignAdapter.notifyItemChanged(index);
                            fillSignTip();
                            // Lets other screens know that a sign-in happened.
                            EventBus.getDefault().post(new SignSuccessEvent());
                        }

                        @Override
                        public void onFailed(String failed) {
                            super.onFailed(failed);
                            if (!ActivityUtils.checkNoFinish(mContext)) {
                                return;
                            }
                            hideProgressDialog();
                        }
                    };
                    UserServerAPI.userSign(mContext, s);
                }
            }
        });

        // Tab switch: style 1 and the first color mark the selected tab, style 2 and the second
        // color the other tab, and only the matching content pane stays visible. The VIP handler
        // below mirrors this.
        mLayerTextViewDaily.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.addBuriedPointCount("dailytask_go");
                mLayerTextViewDaily.setStyle(1);
                mLayerTextViewVip.setStyle(2);
                mViewVip.setVisibility(View.GONE);
                mViewDaily.setVisibility(View.VISIBLE);
                mTxtViewDaily.setTextColor(ContextCompat.getColor(mContext, R.color.color_A95407));
                mTxtViewVip.setTextColor(ContextCompat.getColor(mContext, R.color.color_8C79CE));
            }
        });

        mLayerTextViewVip.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.addBuriedPointCount("viptask_go");
                mLayerTextViewDaily.setStyle(2);
                mLayerTextViewVip.setStyle(1);
                mViewDaily.setVisibility(View.GONE);
                mViewVip.setVisibility(View.VISIBLE);
                mTxtViewDaily.setTextColor(ContextCompat.getColor(mContext, R.color.color_8C79CE));
                mTxtViewVip.setTextColor(ContextCompat.getColor(mContext, R.color.color_A95407));
            }
        });

        // Continuous-login day tap: below the day's vipLimit only a toast is shown. At or above
        // it, a day with finishStatus 1 is claimed with position -3, so the reward callbacks leave
        // the two task lists alone. The item is not changed locally; it changes only on success.
        mTaskContinueLoginAdapter.setBaseOnItemClickListener(position -> {
            TaskContinueLoginBean bean = mTaskContinueLoginAdapter.getItem(position);
            int myLev = UserUtils.getUserLevel(mContext);
            if (myLev < bean.vipLimit) {
                Toaster.toast(getString(R.string.task_upgrade_level_get, bean.vipLimit));
            } else {
                if (bean.finishStatus == 1) {
                    BuriedPointUtils.addBuriedPointCount("task_signin_receive");
                    presenter.userGetTaskReward(-3, mTaskContinueLoginAdapter.getTaskTypeBean(), bean.mTaskProgressBean);
                }
            }
        });

        // Both the gift text and the gift image toggle the same detail popup; dispatchTouchEvent
        // also closes it on the next touch anywhere.
        mViewVipGift.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mFytVipGiftDetail.getVisibility() == View.VISIBLE) {
                    mFytVipGiftDetail.setVisibility(View.GONE);
                } else {
                    mFytVipGiftDetail.setVisibility(View.VISIBLE);
                }
            }
        });

        mViewVipGiftImg.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mFytVipGiftDetail.getVisibility() == View.VISIBLE) {
                    mFytVipGiftDetail.setVisibility(View.GONE);
                } else {
                    mFytVipGiftDetail.setVisibility(View.VISIBLE);
                }
            }
        });

        // Collects the saved-up coins: nothing happens without a bean, and a total of "0" only
        // shows a toast. On success the button is hidden and the bean is zeroed so the VIP badge
        // clears.
        mTxtVipGot.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mCollectionCoinBean == null)
                    return;
                BuriedPointUtils.addBuriedPointCount("viptask_upgradevip_receive");
                if (TextUtils.equals(mCollectionCoinBean.totalCoin, "0")) {
                    Toaster.toast(R.string.collect_coin_got_null);
                    return;
                }
                showProgressDialog();
                HttpFactory.getHttpApi()
                        .openSavingPort(ParamsUtils.getMapUserIdParams())
                        .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        mTxtVipGot.setVisibility(View.GONE);
                        mCollectionCoinBean.canOpenFlag = 0;
                        mCollectionCoinBean.totalCoin = "0";
                        hideProgressDialog();
                        Toaster.toast(R.string.collect_coin_got_wait);
                        EventBus.getDefault().post(new GetCollectionCoinEvent());
                        fillUnGet();
                    }

                    @Override
                    public void onFailed(String failed) {
                        super.onFailed(failed);
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgressDialog();
                    }
                });
            }
        });

        // setOnClickListener replaces the previous listener, so this one is what the button runs.
        // It also requires canOpenFlag == 1, uses the app-wide progress dialog, and on success
        // redraws the gift card through fillCollectionCoinBean after zeroing the bean.
        mTxtVipGot.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mCollectionCoinBean == null || mCollectionCoinBean.canOpenFlag != 1)
                    return;
                if (TextUtils.equals(mCollectionCoinBean.totalCoin, "0")) {
                    Toaster.toast(R.string.collect_coin_got_null);
                    return;
                }
                AppManager.showProgressDialog();
                HttpFactory.getHttpApi()
                        .openSavingPort(ParamsUtils.getMapUserIdParams())
                        .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        Toaster.toast(R.string.collect_coin_got_wait);
                        AppManager.hideProgressDialog();
                        EventBus.getDefault().post(new GetCollectionCoinEvent());
                        mCollectionCoinBean.totalCoin = "0";
                        mCollectionCoinBean.canOpenFlag = 0;
                        fillCollectionCoinBean();
                        fillUnGet();
                    }

                    @Override
                    public void onFailed(String failed) {
                        super.onFailed(failed);
                        AppManager.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppManager.hideProgressDialog();
                    }
                });
            }
        });
    }

    /**
     * Recomputes both tab badges: daily from its task list alone, VIP from its task list or a
     * collectable gift (canOpenFlag == 1). Reads mTaskWrapBean without a null check, so it may
     * only run after the first list response.
     */
    private void fillUnGet() {
        mViewDailyUnGet.setVisibility(TaskWrapBean.hadUnGetCoin(mTaskWrapBean.taskModelList) ? View.VISIBLE : View.GONE);
        mViewVipUnGet.setVisibility(TaskWrapBean.hadUnGetCoin(mTaskWrapBean.vipTaskModelList) || (mCollectionCoinBean != null && mCollectionCoinBean.canOpenFlag == 1) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fillUserInfo();
        if (mFirst) {
            mFirst = false;
            // On the first resume the VIP pane is made INVISIBLE rather than GONE, so it keeps its
            // layout space while the daily pane shows.
            mViewVip.setVisibility(View.INVISIBLE);
        } else {
            // Later resumes reload the whole list, for example after returning from a page opened
            // by a task's jump url.
            presenter.userTaskList(false);
        }
    }

    @NonNull
    @Override
    public TaskCenterPresenter createPresenter() {
        return new TaskCenterPresenter();
    }

    /**
     * The collection-gift card is only shown from VIP level 1 upward.
     */
    private boolean canShowCollectionCoin() {
        return UserUtils.getUserLevel(mContext) >= 1;
    }

    /**
     * Users who already have a phone number lose the bind-phone task (type 4). Only the first such
     * entry is removed, and the list is changed in place. With no phone the list is left as it is.
     */
    private void checkFilterBindPhone(List<TaskTypeBean> list) {
        if (!TextUtils.isEmpty(UserUtils.getPhone(this))) {
            TaskTypeBean taskBind = null;
            for (TaskTypeBean taskType : list) {
                if (taskType.taskType == 4) {
                    taskBind = taskType;
                    break;
                }
            }
            if (taskBind != null) {
                list.remove(taskBind);
            }
        }
    }

    @Override
    public void filUserTaskListSuccess(TaskWrapBean userTaskBean) {
        // mTaskWrapBean and userTaskBean are the same object from here on, so the list assignments
        // further down also change the argument.
        mTaskWrapBean = userTaskBean;
        UserServerAPI.checkUserRechargeChangeAndSendEvent(this, userTaskBean.userLevel);
        fillUserInfo();
        if (canShowCollectionCoin()) {
            mCytGift.setVisibility(View.VISIBLE);
        } else {
            mCytGift.setVisibility(View.GONE);
        }
        fillCollectionCoinBean();
        List<TaskTypeBean> originList = userTaskBean.taskModelList;
        List<TaskTypeBean> originVipList = userTaskBean.vipTaskModelList == null ? new ArrayList<>() : userTaskBean.vipTaskModelList;
        // When game type 5 is hidden, every task whose name contains "推币" is dropped from both
        // lists. These copies replace the originals, so the server lists themselves are not
        // changed.
        if (UserUtils.isHideGameType(5, true)) {
            originList = new ArrayList<>();
            for (TaskTypeBean itemType : userTaskBean.taskModelList) {
                if (!itemType.taskName.contains("推币")) {
                    originList.add(itemType);
                }
            }

            List<TaskTypeBean> vipSourceList = originVipList;
            originVipList = new ArrayList<>();
            for (TaskTypeBean itemType : vipSourceList) {
                if (!itemType.taskName.contains("推币")) {
                    originVipList.add(itemType);
                }
            }
        }
        // 未全部领取的任务排在前面
        List<TaskTypeBean> listTodo = new ArrayList<>();
        List<TaskTypeBean> listDone = new ArrayList<>();
        for (TaskTypeBean taskItem : originList) {
            boolean allTaskDone = true;
            for (TaskProgressBean progressItem : taskItem.progressModelList) {
                if (progressItem.status != 2) {
                    allTaskDone = false;
                    break;
                }
            }
            if (allTaskDone) {
                listDone.add(taskItem);
            } else {
                listTodo.add(taskItem);
            }
        }

        List<TaskTypeBean> list2 = new ArrayList<>();
        list2.addAll(listTodo);
        list2.addAll(listDone);

        // The bind-phone filter runs after sorting, so removing that entry does not change the
        // order of the others.
        checkFilterBindPhone(list2);
        checkFilterBindPhone(originVipList);
        mTaskWrapBean.taskModelList = list2;
        mTaskWrapBean.vipTaskModelList = originVipList;

        // The VIP adapter gets a copy without the continuous-login task (type 16), while
        // mTaskWrapBean.vipTaskModelList keeps it, so fillUnGet still counts its unclaimed
        // rewards.
        List<TaskTypeBean> taskTypeVipList = new ArrayList<>();
        taskTypeVipList.addAll(mTaskWrapBean.vipTaskModelList);
        boolean hadLoginGift = false;
        TaskTypeBean taskContinueLogin = null;
        // Because of the assignments above, userTaskBean.vipTaskModelList is already the filtered
        // VIP list here.
        for (TaskTypeBean taskTypeBean : userTaskBean.vipTaskModelList) {
            if (taskTypeBean.taskType == 16) {
                taskContinueLogin = taskTypeBean;
                break;
            }
        }
        if (taskContinueLogin != null) {
            taskTypeVipList.remove(taskContinueLogin);
            mTaskContinueLoginAdapter.setData(taskContinueLogin);
            hadLoginGift = true;
            // Must follow setData, because fillContinueLogin reads the task the adapter has just
            // received.
            fillContinueLogin();
        }
        if (hadLoginGift) {
            mCytLogin.setVisibility(View.VISIBLE);
        } else {
            mCytLogin.setVisibility(View.GONE);
        }
        SignInfoEntity.DataBean signInfo = userTaskBean.signList;
        // With no sign rewards the whole sign block is hidden and the daily tab's top margin when
        // that block is gone is set to 0, so the tabs move up.
        if (signInfo == null || ListUtils.isEmpty(signInfo.rewardList)) {
            AnimUtils.cancelAnim(mTxtSignGet);
            mTxtSignGet.setVisibility(View.GONE);
            mGroupSign.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLayerTextViewDaily.getLayoutParams();
            layoutParams.goneTopMargin = 0;
        } else {
            mGroupSign.setVisibility(View.VISIBLE);
            // isSignStatus 0 means today is not signed yet, so the button shows and pulses;
            // otherwise its animation is stopped before it is hidden.
            if (userTaskBean.signList.isSignStatus == 0) {
                mTxtSignGet.setVisibility(View.VISIBLE);
                AnimUtils.startBreathAnim(mTxtSignGet);
            } else {
                AnimUtils.cancelAnim(mTxtSignGet);
                mTxtSignGet.setVisibility(View.GONE);
            }
            // The sign adapter is created once and after that only given new data, so the strip
            // keeps the same adapter across reloads.
            if (mTaskSignAdapter == null) {
                mTaskSignAdapter = new TaskSignAdapter(userTaskBean.signList);
                mRcvSign.setAdapter(mTaskSignAdapter);
            } else {
                mTaskSignAdapter.setSignInfoEntity(userTaskBean.signList);
            }
            mTaskSignAdapter.setData(userTaskBean.signList.rewardList);
            fillSignTip();
        }
        mTaskCenterAdapter.setData(list2);
        mTaskVipAdapter.setData(taskTypeVipList);
        mViewLoading.setVisibility(View.GONE);
        mViewContent.setVisibility(View.VISIBLE);
        mViewDailyUnGet.setVisibility(TaskWrapBean.hadUnGetCoin(mTaskCenterAdapter.getData()) ? View.VISIBLE : View.GONE);
        // Each response cancels the previous ticker before starting a new one, so only one
        // countdown ever runs.
        if (mSubscriptionCountDown != null) {
            mSubscriptionCountDown.unsubscribe();
        }
        mSubscriptionCountDown = Observable.interval(0, 1, TimeUnit.SECONDS).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long l) {
                // userTaskBean.time is the remaining time in milliseconds, and l counts seconds
                // since subscribing. For example time 5000 at tick 3 leaves 2000 ms, which is
                // passed on as 2 seconds. Once the time is negative, the title is cleared and a
                // reload is requested on every tick until a new response replaces this ticker.
                long timeCount = userTaskBean.time - l * 1000;
                if (timeCount < 0) {
                    mTxtTaskTitle.setText("");
                    presenter.userTaskList(true);
                } else {
                    mTxtTaskTitle.setText(getString(R.string.task_center_date_refresh, DateUtils.convertSecToHHmmss(timeCount / 1000)));
                }
            }
        });
        fillUnGet();
    }

    /**
     * Places the tip bubble above the sign strip using the adapter's measurements. The tip text is
     * centered on the item at margin, and the arrow sits 5dp left of margin.
     */
    private void fillSignTip() {
        String tip = mTaskSignAdapter.getTipText();
        if (TextUtils.isEmpty(tip)) {
            mViewSignTip.setVisibility(View.GONE);
            mTxtSignTip.setVisibility(View.GONE);
        } else {
            mViewSignTip.setVisibility(View.VISIBLE);
            mTxtSignTip.setVisibility(View.VISIBLE);
            int margin = mTaskSignAdapter.getTipMargin();
            int rcvWidth = mTaskSignAdapter.getRcvWidth();
            int sizeText = mTaskSignAdapter.getSizeText();
            mTxtSignTip.setText(tip);
            // Measured width plus 4dp of padding on each side, so the tip's real size is used in
            // the overflow test.
            int textWidth = InputUtils.measureTextWidth(mTxtSignTip) + 2 * DensityUtils.dp2px(4);
            mTaskSignAdapter.getSignDays();
            String sub_tip = getString(R.string.task_continue_sign_end);
            SpannableString span = new SpannableString(sub_tip);
            // Colors the first "7" in the end-of-streak text, so that string must contain a "7"
            // for the span range to be valid.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_D541FF)), sub_tip.indexOf("7"), sub_tip.indexOf("7") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTxtSignContinue.setText(span);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTxtSignTip.getLayoutParams();
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mViewSignTip.getLayoutParams();
            // 提示超出列表右边时向左对齐
            if (textWidth + margin - sizeText / 2 > rcvWidth) {
                layoutParams.setMargins(margin + sizeText / 2 - textWidth, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            } else {
                layoutParams.setMargins(margin - sizeText / 2, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            }
            layoutParams2.setMargins(margin - DensityUtils.dp2px(5), layoutParams2.topMargin, layoutParams2.rightMargin, layoutParams2.bottomMargin);
        }
    }

    @Override
    public void filUserTaskListFailed() {
        // Only the loader is hidden; the content stays in whatever state it had before.
        mViewLoading.setVisibility(View.GONE);
    }

    @Override
    public void userGetTaskRewardSuccess(int position, TaskTypeBean taskTypeBean, TaskProgressBean taskProgressBean) {
        if (position == -3) {
            mTaskContinueLoginAdapter.getLoginCoinSuccess(taskProgressBean);
            fillContinueLogin();
        }
        long coin = taskProgressBean.coin;
        String desc;
        // The dialog text names coins when any were paid, and otherwise the points amount.
        if (coin == 0) {
            desc = mContext.getString(R.string.user_get_task_suc_integral, String.valueOf(taskProgressBean.integrate));
        } else {
            desc = mContext.getString(R.string.user_get_task_suc_coin, String.valueOf(coin));
        }
        // Any reward dialog still open is dismissed first, so quick successive claims never stack
        // dialogs.
        if (mDialogSuccess != null) {
            mDialogSuccess.dismiss();
        }
        mDialogSuccess = CountdownDlgUtils.showUserSignScuDlg(mContext, desc, true);
        fillUnGet();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Returns the daily adapter's unclaimed count under "bundle_all", or 0 while the list is
        // still empty.
        int unget = mTaskCenterAdapter.getItemCount() > 0 ? mTaskCenterAdapter.getUnGetCoin() : 0;
        intent.putExtra("bundle_all", unget);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void userGetTaskRewardFailed(int position, TaskTypeBean taskTypeBean, TaskProgressBean taskProgressBean) {
        if (position >= 0) {
            if (taskTypeBean.vipTask) {
                taskProgressBean.status = 1;
                mTaskVipAdapter.notifyItemChanged(position);
            } else {
                taskProgressBean.status = 1;
                mTaskCenterAdapter.notifyItemChanged(position);
            }
        }
        fillUnGet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling the ticker stop events and countdown ticks from reaching
        // this finished screen.
        EventBus.getDefault().unregister(this);
        if (mSubscriptionCountDown != null) {
            mSubscriptionCountDown.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event) {
        mTxtBalance.setText(CoinUtils.getMaxShowCoinStr(String.valueOf(UserUtils.getUserAmount(this))));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(CollectionCoinBeanTaskEvent event) {
        mCollectionCoinBean = event.mCollectionCoinBean;
        fillCollectionCoinBean();
    }

    /**
     * Does nothing until both the gift bean and a list response exist; the list response and the
     * gift event each call it, so whichever comes last draws the card.
     */
    private void fillCollectionCoinBean() {
        if (mCollectionCoinBean == null || mTaskWrapBean == null)
            return;
        mTxtVipGift.setText("x" + CoinUtils.getMaxShowCoinStr(mCollectionCoinBean.totalCoin));
        int level = UserUtils.getUserLevel(this);
        // Progress is the share of the current level already paid, for example levelAmount 1000
        // and upperLevelLimitAmount 250 give (1000 - 250) / 1000 * 100 = 75.
        mProgressBar.setProgress((int) (1f * (mTaskWrapBean.levelAmount - mTaskWrapBean.upperLevelLimitAmount) / mTaskWrapBean.levelAmount * 100));
        if (mCollectionCoinBean.canOpenFlag == 1) {
            mTxtVip.setText(getString(R.string.task_coin_get_vip_tip, level));
            mTxtNextLevelTip.setText(getString(R.string.task_coin_get_tip));
            mTxtVipGot.setVisibility(View.VISIBLE);
            AnimUtils.startBreathAnim(mTxtVipGot);
        } else {
            // Below level 10 the text names level + 1 and the amount still needed; at 10 or above
            // the bar is forced to 100 and the maximum-level texts are shown.
            if (level < 10) {
                mTxtVip.setText(getString(R.string.task_vip_upgrade_get, level + 1));
                mTxtNextLevelTip.setText(getString(R.string.task_vip_next_less, mTaskWrapBean.upperLevelLimitAmount, level + 1));
            } else {
                mProgressBar.setProgress(100);
                mTxtVip.setText(R.string.task_vip_level_max);
                mTxtNextLevelTip.setText(R.string.task_vip_level_max_tip);
            }
            mTxtVipGot.setVisibility(View.GONE);
            AnimUtils.cancelAnim(mTxtVipGot);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mFytVipGiftDetail.getVisibility() == View.VISIBLE) {
            mFytVipGiftDetail.setVisibility(View.GONE);
            if (!ViewHelper.isClickCurrentView(mViewVipGift, ev)) {
                super.dispatchTouchEvent(ev);
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
