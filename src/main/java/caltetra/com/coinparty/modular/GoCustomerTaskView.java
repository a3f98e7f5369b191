/*
 * Shows a compact task widget on a game screen. A presenter fetches the player's task list, a
 * one-second ticker counts down the task window, and the widget shows either a coin-task face or a
 * boss-task face. Taps open reward, challenge, dialog or web screens. The host calls
 * onVideoComplete with a room type, and the config flag mShow decides whether the presenter
 * starts. queryGoCustomerTaskSuccess then stores the result, restarts the countdown and picks the
 * face through getCurBossTaskBean and checkBossView. Host game events (pushCoin, checkBossPush,
 * checkDevilPress) advance progress locally and ask for a fresh query once a target is met.
 * onDestroy stops the ticker, releases the presenter and hides the open dialog.
 */
package caltetra.com.coinparty.modular;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.bean.task.GoCustomerBossBean;
import caltetra.com.coinparty.bean.task.GoCustomerBossTaskBean;
import caltetra.com.coinparty.bean.task.GoCustomerTaskBean;
import caltetra.com.coinparty.bean.task.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.bean.task.GoCustomerTaskWrapBean;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.databinding.WeightGoCustomerTaskBinding;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.bean.MainConfigBase;
import caltetra.com.coinparty.main.home.MainConfigUtils;
import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.task.gocustomer.GoCustomerTaskContract;
import caltetra.com.coinparty.modular.task.gocustomer.GoCustomerTaskDialogUtils;
import caltetra.com.coinparty.modular.task.gocustomer.GoCustomerTaskPresenter;
import caltetra.com.coinparty.modular.task.gocustomer.RushLevelChargeBean;
import caltetra.com.coinparty.modular.task.gocustomer.RushLevelChargeDlg;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.utils.guide.ArcadeJumpContract;
import caltetra.com.coinparty.modular.utils.guide.ArcadeJumpPresenter;
import caltetra.com.coinparty.utils.DimensionUtils;
import caltetra.com.coinparty.utils.GameAppUtils;
import caltetra.com.coinparty.weight.OnFilterMultipleClickListener;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * The view starts hidden and becomes visible only after a query returns tasks with time left.
 */
public class GoCustomerTaskView extends ConstraintLayout {

    /**
     * Inflated in the constructor and attached to this layout, so every child view below is
     * reached through it.
     */
    private WeightGoCustomerTaskBinding mBinding;

    private Context mContext;
    private GoCustomerTaskPresenter mPresenter;
    private Dialog mDialog;

    /**
     * Latest query result. The countdown and the progress methods change its fields in place until
     * the next query replaces it.
     */
    private GoCustomerTaskWrapBean mWrapBean;

    /**
     * Ticker for the countdown. It is cancelled before each restart so at most one ticker updates
     * the labels.
     */
    private Subscription mSubscriptionCountDown;

    /**
     * Created on the first jump to a type 6 boss room and reused by later jumps.
     */
    private ArcadeJumpPresenter jumpPresenter;

    /**
     * Set only when the main config is available; otherwise it keeps its previous value, which
     * starts as false and then skips the presenter and the type 6 layout.
     */
    private boolean mShow;

    private int mType;
    /**
     * Set through initParams; compared with the boss room price range and passed to the challenge
     * dialog.
     */
    private int roomAmount;

    /**
     * True when the first task in the list has status 2; it drives the claim button and its text.
     */
    private boolean hasUnGetReward;

    private boolean mLandscape;
    private boolean inPreview;

    /**
     * Index of the first task with status 1, or -1 when none is in progress; pushCoin can also
     * move it.
     */
    private int lastNorTaskUndo = -1;
    /**
     * Index of the first in-progress task of type 1 with a rule model, or -1.
     */
    private int lastBossTaskUndo = -1;
    /**
     * Rule model of that boss task; null when there is none, which disables every boss action.
     */
    private GoCustomerBossBean lastBossUndo;

    private boolean isBossTask;

    /**
     * Receives position 1 after a jump has started a room screen.
     */
    private ComDlgMMBack dlgMMBack;

    /**
     * Type 6 reads showDevilChallenge, while every other type reads showGoCustomerTask with the
     * type itself.
     */
    public void setType(int type) {
        mType = type;
        MainConfigBase mainConfigBean = MainConfigUtils.getInstance().getMainConfigBean();
        if (null != mainConfigBean) {
            mShow = mType == 6 ? mainConfigBean.showDevilChallenge(true) :
                    mainConfigBean.showGoCustomerTask(true,mType);
        }
    }

    public GoCustomerTaskView(@NonNull Context context) {
        this(context, null);
    }

    public GoCustomerTaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoCustomerTaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated children are added directly under this
        // ConstraintLayout.
        mBinding = WeightGoCustomerTaskBinding.inflate(LayoutInflater.from(context), this, true);

        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Hidden at runtime until data arrives; the layout editor skips this so the preview stays
        // visible.
        if (!isInEditMode()) {
            setVisibility(GONE);
        }

        mContext = context;

        initEvent();
    }

    /**
     * Must be called before the boss checks, because roomAmount stays 0 until it is set.
     */
    public void initParams(int amount){
        roomAmount = amount;
    }

    /**
     * Wires the boss go image, the claim button and the card body; every handler reads the state
     * left by the last query.
     */
    private void initEvent() {
        mBinding.ivBossChallengeGo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //点击进入Boss挑战界面
                if (isBossTask && null != lastBossUndo) {
                    // Position 1 from the dialog is the confirm button, and only that leads to the
                    // boss room.
                    GoCustomerTaskDialogUtils.showChallengeBossDlg(mContext, roomAmount, mType, lastBossUndo, new ComDlgMMBack() {
                        @Override
                        public void onBtnMMBack(Dialog dialog, View v, int position) {
                            if (1 == position) {
                                //跳到boss房
                                jumpBossRoom();
                            }
                        }
                    });
                }
            }
        });

        mBinding.txtTaskGet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //领取奖励
                if (mWrapBean != null && hasUnGetReward) {
                    //领取任务奖励
                    mPresenter.getGoCustomerTaskReward(mWrapBean, mType);

                }else if(!hasUnGetReward && mType == 6 && isBossTask && null != lastBossUndo){
                     //点击进入Boss挑战界面
                    GoCustomerTaskDialogUtils.showChallengeBossDlg(mContext, roomAmount, mType, lastBossUndo, new ComDlgMMBack() {
                        @Override
                        public void onBtnMMBack(Dialog dialog, View v, int position) {
                            if (1 == position) {
                                //跳到boss房
                                jumpBossRoom();
                            }
                        }
                    });
                }
            }
        });

        mBinding.cytContent.setOnClickListener(new OnFilterMultipleClickListener() {
            @Override
            protected void onFilterMultipleClick(View view) {

                // Landscape opens the task dialog in place; portrait opens the challenge web page
                // instead.
                if(mLandscape) {
                    mDialog = GoCustomerTaskDialogUtils.showGoCustomerTaskDlg(mContext, mType, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            if (mType == 6) {
                                if (null != lastBossUndo) {
                                    // Checks whether the player is already in a room that fits the
                                    // boss. Example: min 10, max 50, roomAmount 20 and the same
                                    // type give true, so the dialog only closes; roomAmount 60
                                    // gives false and jumps.
                                    boolean isBossType = lastBossUndo.roomPriceMin <= roomAmount
                                            && lastBossUndo.roomPriceMax >= roomAmount
                                            && mType==lastBossUndo.roomType;
                                    mDialog.dismiss();
                                    if (!isBossType ) {
                                        jumpBossRoom();
                                    }
                                }
                            }else{
                                // While the user is playing, the challenge dialog is shown instead
                                // of jumping; jumpBossRoom would only toast in that state.
                                if(CommUtils.isUserInPlaying((Activity) mContext) && null != lastBossUndo){
                                    GoCustomerTaskDialogUtils.showChallengeBossDlg(mContext, roomAmount, mType, lastBossUndo, null);
                                }else {
                                    jumpBossRoom();
                                }
                            }
                            return false;
                        }
                    });

                    // On close, the balance is refreshed and tasks are queried again so the card
                    // reflects anything claimed inside the dialog.
                    mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (mPresenter != null) {
                                UserServerAPI.updateUserInfoBalance(mContext, true, null);
                                mPresenter.queryGoCustomerTask(mType);
                            }
                        }
                    });
                }else{
                    String url = GameAppUtils.getSystemInfoBean().urlChallengeTask;
                    Intent intent = WebActivity.getIntent(mContext, mContext.getString(R.string.go_customer_title), url);
                    intent.putExtra("BUNDLE_FROM_GAME", true);
                    // Boss name and room context are added only when a boss task is known.
                    if (null != lastBossUndo) {
                        intent.putExtra("bossName", lastBossUndo.bossTaskName);
                        intent.putExtra("roomAmount", roomAmount);
                        intent.putExtra("curRoomType", mType);
                    }

                    // Without an Activity context nothing is opened.
                    if(mContext instanceof Activity) {
                        ((Activity) mContext).startActivityForResult(intent,121);
                    }

                }
            }
        });
    }

    /**
     * Entry point from the host: it applies the type, starts or refreshes the query when shown,
     * then applies the type 6 layout.
     */
    public void onVideoComplete(int type) {
        setType(type);

        if(mShow){
            initPresenter();
        }

        setDevilView();
    }

    /**
     * Requires mWrapBean to be non-null. Before the task starts it shows the start label with 20dp
     * side margins; afterwards it uses 12dp margins. Type 6 margins are left alone because
     * setDevilView owns that layout.
     */
    private void fillPreview() {

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBinding.imgGoCustomerTask.getLayoutParams();

        if(mWrapBean.taskStartCountdown > 0){
            mBinding.txtTaskGoStart.setVisibility(VISIBLE);
            if(mType != 6) {
                params.setMarginEnd(DimensionUtils.dp2px(20f));
                params.setMarginStart(DimensionUtils.dp2px(20f));
                mBinding.imgGoCustomerTask.setLayoutParams(params);
            }
        }else{
            mBinding.txtTaskGoStart.setVisibility(GONE);
            if(mType != 6) {
                params.setMarginEnd(DimensionUtils.dp2px(12f));
                params.setMarginStart(DimensionUtils.dp2px(12f));
                mBinding.imgGoCustomerTask.setLayoutParams(params);
            }

            if(mWrapBean.endTime > 0){
                // Whole days left. Example: endTime 172,800,000 ms gives 172,800,000 / 86,400,000
                // = 2, so the day labels appear.
                int day = (int) (mWrapBean.endTime / (1000 * 60 * 60 * 24));
                if(day > 0){
                    mBinding.txtTaskGoDayCount.setVisibility(VISIBLE);
                    mBinding.txtTaskGoDayTip.setVisibility(VISIBLE);
                }
            }else{
                mBinding.txtTaskGoDayCount.setVisibility(GONE);
                mBinding.txtTaskGoDayTip.setVisibility(GONE);
                mBinding.txtTaskGoHourTip.setVisibility(GONE);
                // With no time left, the hour field shows the end text and the day and hour labels
                // are hidden.
                mBinding.txtTaskGoHour.setText(R.string.go_customer_end);
            }
        }
    }

    /**
     * The presenter and its view callbacks are built only once; every call still issues a fresh
     * query.
     */
    private void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new GoCustomerTaskPresenter();
            GoCustomerTaskContract.IGoCustomerTaskView view = new GoCustomerTaskContract.IGoCustomerTaskView() {

                @Override
                public void showProgressDialog() {

                }

                @Override
                public void showToast(String info) {

                }

                @Override
                public void hideProgressDialog() {

                }

                @Override
                public void queryGoCustomerTaskSuccess(GoCustomerTaskWrapBean wrapBean) {
                    mWrapBean = wrapBean;

                    // && binds tighter than ||, so the card hides when both timers have run out or
                    // when the list is empty. Example: showEndTime 5000 with endTime 0 still
                    // shows.
                    if (mWrapBean.showEndTime <= 0 && mWrapBean.endTime <= 0 ||
                            ListUtils.isEmpty(wrapBean.lists)) {
                        //隐藏
                        setVisibility(GONE);

                        checkCardViewParams(false);

                    } else {
                        setVisibility(VISIBLE);

                        checkCardViewParams(true);

                        // Restarted on every successful query so the ticker works from the new
                        // times.
                        initCountDown();

                        // Only the first task's status decides whether a reward is waiting.
                        if (wrapBean.lists.get(0).taskStatus == 2) {
                            hasUnGetReward = true;
                            showTaskContent();
                        }else {
                            hasUnGetReward = false;
                        }

                        fillPreview();

                        // Runs after hasUnGetReward is set, because it ends in setTypeView, which
                        // reads that flag.
                        getCurBossTaskBean();
                    }
                }

                @Override
                public void getGoCustomerTaskRewardSuccess(List<GoCustomerTaskRewardBean> rewards) {
                    // An empty reward list leaves the flag and the card unchanged and sends no new
                    // query.
                    if (ListUtils.isEmpty(rewards)) {
                        return;
                    }

                    boolean hasAmount = false;

                    RushLevelChargeBean levelChargeBean = null;

                    // Any reward of type 0 or 1 triggers one balance refresh event. When several
                    // rewards carry a recharge gift with positive expiry, the last one wins.
                    for (GoCustomerTaskRewardBean bean : rewards) {
                        if (  bean.rewardType == 0
                                || bean.rewardType == 1) {

                            hasAmount = true;
                        }

                        if (null != bean.rechargeGiftModel && bean.rechargeGiftModel.expireMinute > 0) {
                            levelChargeBean = bean.rechargeGiftModel;
                        }
                    }

                    if (hasAmount) {
                        EventBus.getDefault().post(new RefreshAmountEvent(false));
                    }

                    Dialog dialog = GoCustomerTaskDialogUtils.showGetGoCustomerDialogRewardDialog(mContext, mLandscape, rewards);

                    if(null != dialog) {
                        // Final copy so the dismiss listener can read the chosen gift.
                        RushLevelChargeBean finalLevelChargeBean = levelChargeBean;
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if(null != finalLevelChargeBean) {

                                    // receiveTime is reset to 0 before the gift dialog opens.
                                    finalLevelChargeBean.receiveTime = 0;
                                    RushLevelChargeDlg levelChargeDlg = new RushLevelChargeDlg(mContext, mLandscape, false);
                                    levelChargeDlg.setDlgData(finalLevelChargeBean);
                                    levelChargeDlg.show();
                                }
                            }
                        });
                    }

                    // The flag is cleared and the face redrawn at once, so the claim button hides
                    // before the new query returns.
                    hasUnGetReward = false;

                    checkBossView();
                    mPresenter.queryGoCustomerTask(mType);
                }
            };

            mPresenter.setView(view);
        }

        mPresenter.queryGoCustomerTask(mType);
    }

    //根据跑豆更新数据
    public void pushCoin(int costCoin) {
        boolean isRefresh = false;
        int pos = -1;
        // Does nothing while hidden or before the first query result.
        if(getVisibility() == View.VISIBLE && mWrapBean != null && !ListUtils.isEmpty(mWrapBean.lists)){
            for(int i=0;i<mWrapBean.lists.size();i++){
                GoCustomerTaskBean bean = mWrapBean.lists.get(i);
                if(bean.taskStatus==1 && bean.ruleModel == null) {
                    bean.costTotal += costCoin;
                    if(pos == -1) {
                        pos = mWrapBean.lists.indexOf(bean);
                    }

                    if (bean.costTotal > bean.targetCoinNum) {
                        bean.costTotal = bean.targetCoinNum;
                    }

                    if (bean.costTotal == bean.targetCoinNum) {
                        // Stores the position after the finished task; checkBossType compares this
                        // value with lastBossTaskUndo.
                        lastNorTaskUndo = i + 1;
                        isRefresh = true;
                    }
                }
            }
        }

        if(isRefresh){
            // The server is queried only when some task reached its target, not on every coin.
            mPresenter.queryGoCustomerTask(mType);
        }
    }

    /**
     * The push payload is reduced to a reward type, which is matched against the boss rule data
     * ids.
     */
    public void checkBossPush(String data){
        int type = CommUtils.getPushRewardType(data);
        checkBossType(type);
    }

    /**
     * Counts the event only while the boss task is the current undone task. Every counter with a
     * matching dataId goes up by one. It returns true, after asking for a query, only when every
     * counter has reached its count. Example: counters 2/3 and 3/3 with a match on the first give
     * 3/3 and 3/3, so it refreshes.
     */
    private boolean checkBossType(int type) {
        if(getVisibility() == View.VISIBLE && lastBossUndo != null && lastBossTaskUndo == lastNorTaskUndo){
            List<GoCustomerBossTaskBean> bossTaskBeans = lastBossUndo.ruleDataIdList;
            if (!ListUtils.isEmpty(bossTaskBeans)) {
                boolean isRefresh = true;
                for (GoCustomerBossTaskBean bossTaskBean : bossTaskBeans) {
                    //根据type特定
                    if (bossTaskBean.dataId == type) {
                        bossTaskBean.finishedCount++;
                    }

                    if (bossTaskBean.finishedCount < bossTaskBean.count) {
                        isRefresh = false;
                    }
                }

                if(isRefresh){
                    mPresenter.queryGoCustomerTask(mType);

                    return true;
                }

            }
        }

        return false;
    }

    //恶魔城点击事件，prisoner
    public void checkDevilPress(int prisoner) {
        // When the boss rule consumed the event, the normal task is not counted as well.
        if (checkBossType(prisoner)){
            return;
        }

        if(getVisibility() == View.VISIBLE && mWrapBean != null && !ListUtils.isEmpty(mWrapBean.lists)){
            boolean isRefresh = false;
            for(int i=0;i<mWrapBean.lists.size();i++){
                GoCustomerTaskBean bean = mWrapBean.lists.get(i);
                // Only the first in-progress task that is not type 1 is examined; the break below
                // stops the scan even if that task has no rule.
                if(bean.taskStatus==1 && bean.taskType!=1) {
                    GoCustomerBossBean rule = bean.ruleModel;
                    if(null != rule){
                        List<GoCustomerBossTaskBean> bossTaskBeans = rule.ruleDataIdList;
                        if (!ListUtils.isEmpty(bossTaskBeans)) {

                            // Set to true first and cleared by any counter still short, so a
                            // refresh needs every condition met.
                            isRefresh = true;
                            for (GoCustomerBossTaskBean bossTaskBean : bossTaskBeans) {
                                if (bossTaskBean.dataId == prisoner) {
                                    bossTaskBean.finishedCount++;
                                }

                                if (bossTaskBean.finishedCount < bossTaskBean.count) {
                                    isRefresh = false;
                                }
                            }

                        }
                    }

                    break;
                }
            }

            if(isRefresh){
                mPresenter.queryGoCustomerTask(mType);
            }
        }
    }

    /**
     * Rebuilds the indexes from scratch on every query. Example: statuses [2,1,1] with index 2 as
     * the boss task give lastNorTaskUndo 1 and lastBossTaskUndo 2, so the coin face is shown.
     */
    private void getCurBossTaskBean() {
        if (mWrapBean != null && !ListUtils.isEmpty(mWrapBean.lists)) {
            //重置
            lastNorTaskUndo = -1;
            lastBossTaskUndo = -1;
            lastBossUndo = null;

            for (int i = 0; i < mWrapBean.lists.size(); i++) {
                GoCustomerTaskBean bean = mWrapBean.lists.get(i);
                if (bean.taskStatus == 1) {
                    if(lastNorTaskUndo < 0) {
                        lastNorTaskUndo = i;
                    }

                    if(null != bean.ruleModel && bean.taskType == 1){
                        lastBossTaskUndo = i;
                        lastBossUndo = bean.ruleModel;
                        // Stops at the first boss task, so later boss tasks are ignored until this
                        // one finishes.
                        break;
                    }
                }
            }

            checkBossView();
        }
    }

    /**
     * The boss face appears only when the boss task is also the first undone task. The -1 check
     * stops two empty indexes from counting as a match.
     */
    private void checkBossView(){
        //比较该显示boss界面还是金币界面
        if(lastBossTaskUndo == lastNorTaskUndo && lastNorTaskUndo!=-1){
            setTypeView(true);
        }else{
            setTypeView(false);
        }
    }

    /**
     * The interval emits at once and then every second. Each tick takes 1000 ms off endTime and
     * showEndTime.
     */
    private void initCountDown() {
        cancelCountDown();

        mSubscriptionCountDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (mWrapBean != null) {
                            mWrapBean.endTime -= 1000;
                            mWrapBean.showEndTime -= 1000;

                            boolean isStart = false;
                            long mEndTime = 0;
                            // While the start countdown is positive it is the displayed time. When
                            // it drops below zero, endTime is shown on the same tick instead.
                            if (mWrapBean.taskStartCountdown > 0) {
                                mEndTime = mWrapBean.taskStartCountdown - 1000;
                                mWrapBean.taskStartCountdown = mEndTime;
                                isStart = true;

                                fillPreview();
                                if(mEndTime < 0){
                                    mEndTime = mWrapBean.endTime;
                                }
                            }else{
                                if(mWrapBean.endTime > 0){
                                    mEndTime = mWrapBean.endTime;
                                }

                                fillPreview();
                                // When the display window closes, the ticker and presenter are
                                // released and the card hides. This is checked only after the task
                                // has started.
                                if (mWrapBean.showEndTime <= 0) {
                                    onDestroy();
                                    setVisibility(GONE);

                                    checkCardViewParams(false);
                                    return;
                                }
                            }


                            if (mEndTime > 0) {

                                // Example: 90,000,000 ms gives day = 1 and hour = (90,000,000 −
                                // 86,400,000) / 3,600,000 = 1.
                                long day = mEndTime / (1000 * 60 * 60 * 24);
                                long hour = (mEndTime - day * 1000 * 60 * 60 * 24) / (1000 * 60 * 60);
                                if (day == 0) {
                                    mBinding.txtTaskGoDayCount.setVisibility(GONE);
                                    mBinding.txtTaskGoDayTip.setVisibility(GONE);
                                    mBinding.txtTaskGoHourTip.setVisibility(GONE);

                                    // On the last day, the remainder within one day is formatted
                                    // by DateUtils in a single text field.
                                    String tips = DateUtils.getHMDCountDown(mEndTime % (86400 * 1000));
                                    mBinding.txtTaskGoHour.setText(tips);
                                } else {
                                    mBinding.txtTaskGoDayCount.setText(String.valueOf(day));
                                    mBinding.txtTaskGoHour.setText(String.valueOf(hour));

                                    mBinding.txtTaskGoDayCount.setVisibility(VISIBLE);
                                    mBinding.txtTaskGoDayTip.setVisibility(VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    private void cancelCountDown() {
        if (mSubscriptionCountDown != null) {
            mSubscriptionCountDown.unsubscribe();
            mSubscriptionCountDown = null;
        }
    }

    /**
     * Setting the presenter to null makes refreshTask and the dialog dismiss listener skip their
     * queries.
     */
    public void onDestroy() {
        cancelCountDown();

        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }

        if(mDialog != null){
            DialogUtils.hideDialog(mDialog);
        }
    }

    /**
     * The unread dot always follows the claim button's visibility.
     */
    private void showGet(boolean isShow) {
        mBinding.txtTaskGet.setVisibility(isShow ? VISIBLE : GONE);
        mBinding.imgUnread.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void showTaskContent() {

    }

    public void checkCardViewParams(boolean isShow){

    }

    public void setShowAtLeft(boolean isShowAtLeft){

    }

    public void onStartPlayingStatus() {
        refreshTask();
    }

    /**
     * Skipped before the presenter exists, after onDestroy, or while the card is hidden.
     */
    public void refreshTask() {
        if (null != mPresenter && getVisibility() == VISIBLE) {
            mPresenter.queryGoCustomerTask(mType);
        }
    }

    public void setLandscape(boolean landscape) {
        mLandscape = landscape;
    }

    /**
     * The claim text depends on the type. On the boss face with nothing to claim, type 6 reuses
     * the claim button as a go button, while other types show the separate go image.
     */
    public void setTypeView(boolean isBoss){
        isBossTask = isBoss;

        Log.v("GoCustomerTaskView", "setTypeView===="+isBossTask+"===="+hasUnGetReward);
        if(hasUnGetReward){
            //有待领取的奖励
            if(mType == 6) {
                mBinding.txtTaskGet.setText(R.string.go_customer_faq_get);
            }else{
                mBinding.txtTaskGet.setText(R.string.mail_get_all);
            }
        }
        showGet(hasUnGetReward);

        if (isBossTask){
            //boss界面
            mBinding.flBoss.setVisibility(View.VISIBLE);
            mBinding.imgGoCustomerTask.setVisibility(View.INVISIBLE);
            if(!hasUnGetReward) {
                //没有奖励的时候显示
                if(mType == 6) {
                    mBinding.txtTaskGet.setVisibility(VISIBLE);
                    mBinding.txtTaskGet.setText(R.string.challenge_boss_go);
                }else{
                    mBinding.ivBossChallengeGo.setVisibility(View.VISIBLE);
                }
            }

            // The boss image loads only when a small boss picture URL is present.
            if(null != lastBossUndo && !TextUtils.isEmpty(lastBossUndo.bossPicSmall)){
                ViewHelper.display(lastBossUndo.bossPicSmall, mBinding.ivBoss, Integer.valueOf(-1));
            }

        }else{
            //金币界面
            mBinding.flBoss.setVisibility(View.GONE);
            mBinding.ivBossChallengeGo.setVisibility(View.GONE);
            mBinding.imgGoCustomerTask.setVisibility(View.VISIBLE);
        }
    }

    public void setDlgMMBack( ComDlgMMBack dlgBack){
        dlgMMBack = dlgBack;
    }

    //跳到boss房
    private void jumpBossRoom() {
        Activity activity = (Activity) mContext;

        if(CommUtils.isUserInPlaying((Activity) mContext)){
            Toaster.toast(R.string.sys_msg_tip);
        }else if(null != lastBossUndo) {
            //跳转
            if(lastBossUndo.roomType == 6){
                //跳到boss城堡
                if(null == jumpPresenter) {
                    // Built once with progress callbacks sent to the host when it is a
                    // BaseMvpActivity, and registered there as well.
                    jumpPresenter = new ArcadeJumpPresenter();
                    ArcadeJumpContract.IArcadeJumpView jumpView = new ArcadeJumpContract.IArcadeJumpView() {
                        @Override
                        public void showProgressDialog() {
                            if(activity instanceof BaseMvpActivity) {
                                ((BaseMvpActivity) activity).showProgressDialog();
                            }
                        }

                        @Override
                        public void hideProgressDialog() {
                            if(activity instanceof BaseMvpActivity) {
                                ((BaseMvpActivity) activity).hideProgressDialog();
                            }

                        }

                        @Override
                        public void showToast(String info) {

                        }

                        @Override
                        public void jumpArcadeSuccess(RoomListEntity.DataBean dataBean, int roleNum) {

                            // Video config is fetched before the castle screen starts, and the
                            // returned message is applied to the room data first.
                            GrabDollApi.getVideosConfig(activity, dataBean.machineId, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    dataBean.processWebrtcMessage(msg);
                                    DevilCastleMainAct.start(mContext, dataBean.roomId, NumberUtils.getIntValue(dataBean.amount), dataBean.videoType, dataBean.videoPullUrl, dataBean.videoPullUrlSRS);

                                    if(dlgMMBack != null){
                                        dlgMMBack.onBtnMMBack(null,null,1);
                                    }
                                    return false;
                                }
                            });
                        }

                        @Override
                        public void jumpArcadeFail() {

                        }
                    };

                    jumpPresenter.setView(jumpView);

                    if (activity instanceof BaseMvpActivity) {
                        ((BaseMvpActivity) activity).addPresenter(jumpPresenter);
                    }
                }

                // Searches type 6 rooms within the boss minimum and maximum price, passed as
                // strings.
                jumpPresenter.jumpArcade(6, -1, "",0,
                        String.valueOf(lastBossUndo.roomPriceMin),
                        String.valueOf(lastBossUndo.roomPriceMax));

            }else{

                CommUtils.pushRoomJump(mContext, -1,
                        String.valueOf(lastBossUndo.roomPriceMin),
                        String.valueOf(lastBossUndo.roomPriceMax),
                        new BaseSubscribe<RoomDetailEntity.DataBean>() {
                            @Override
                            public void onSucceeded(RoomDetailEntity.DataBean resultBeans) {
                                // Handled only while the activity can still be used, because the
                                // reply may arrive after it has closed.
                                if(AppManager.checkCanUse(activity)) {

                                    if (activity instanceof BaseMvpActivity) {
                                        ((BaseMvpActivity) activity).hideProgressDialog();
                                    }

                                    // A null room means no match, which the player is told through
                                    // a toast.
                                    if (resultBeans == null) {
                                        Toaster.toast(R.string.room_not_found);
                                    } else {
                                        //初始化视频链接
                                        CommUtils.initVideoConfig(resultBeans.videoConfig);
                                        GrabDollApi.getVideosConfig(activity, resultBeans.machineId, new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {
                                                resultBeans.processWebrtcMessage(msg);

                                                // When no intent can be built, nothing starts and
                                                // dlgMMBack is not called.
                                                Intent intent = CommUtils.grabDollDetailIntent(mContext, resultBeans);

                                                if (null != intent) {
                                                    mContext.startActivity(intent);

                                                    if(dlgMMBack != null){
                                                        dlgMMBack.onBtnMMBack(null,null,1);
                                                    }
                                                }
                                                return false;
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onFailed(HttpParamsResultBean<RoomDetailEntity.DataBean> errorMsg) {

                            }
                        });
            }
        }

    }

    /**
     * Applies only when the card is shown and the type is 6. Setting a constraint to -1 clears it.
     * The countdown moves next to the barrier above the claim button, the claim button sits under
     * the countdown, and the boss image and texts shrink. Nothing here restores the default
     * layout.
     */
    private void setDevilView(){
        if(!mShow){
            return;
        }
        if(mType == 6){
            mBinding.cslContent.setBackgroundResource(R.drawable.trans);

            ConstraintLayout.LayoutParams params;

            //时间
            params = (ConstraintLayout.LayoutParams) mBinding.fytCountdown.getLayoutParams();
            params.startToStart = -1;
            params.topToTop = mBinding.imgGoCustomerTask.getId();
            params.endToEnd = -1;
            params.startToEnd = mBinding.barrier.getId();
            params.bottomToTop = mBinding.txtTaskGet.getId();
            mBinding.fytCountdown.setLayoutParams(params);

            //领取
            params = (ConstraintLayout.LayoutParams) mBinding.txtTaskGet.getLayoutParams();
            params.startToStart = mBinding.fytCountdown.getId();
            params.topToBottom = mBinding.fytCountdown.getId();
            params.bottomToBottom = mBinding.imgGoCustomerTask.getId();
            params.endToEnd = -1;
            params.topToTop = -1;
            params.topMargin = 0;
            mBinding.txtTaskGet.setLayoutParams(params);

            //任务
            params = (ConstraintLayout.LayoutParams) mBinding.imgGoCustomerTask.getLayoutParams();
            params.endToEnd = -1;
            params.topMargin = DensityUtils.dp2px(3);
            mBinding.imgGoCustomerTask.setLayoutParams(params);

            //boss
            params = (ConstraintLayout.LayoutParams) mBinding.flBoss.getLayoutParams();
            params.endToEnd = -1;
            params.topMargin = DensityUtils.dp2px(3);
            mBinding.flBoss.setLayoutParams(params);

            FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) mBinding.ivBoss.getLayoutParams();
            flParams.height = DensityUtils.dp2px(36);
            flParams.topMargin = DensityUtils.dp2px(4);
            mBinding.ivBoss.setMaxWidth(DensityUtils.dp2px(50));
            mBinding.ivBoss.setLayoutParams(flParams);

            mBinding.txtTaskGoDayCount.setTextSize(10);
            mBinding.txtTaskGoDayTip.setTextSize(12);

            mBinding.txtTaskGoHour.setTextSize(10);
            mBinding.txtTaskGoHourTip.setTextSize(12);

            mBinding.txtTaskGoStart.setTextSize(12);

            mBinding.txtTaskGet.setTextSize(9);
        }
    }
}
