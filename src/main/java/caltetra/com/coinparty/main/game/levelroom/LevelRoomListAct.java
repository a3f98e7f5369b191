/*
 * Shows the push-coin level rooms as a two-column grid, with one or two auto-turning banners above
 * it and a queue of sliding win notices on top. Each resume or pull-to-refresh asks the presenter
 * for the banner config and the level list. The banner config reply stores the two banner lists
 * and then asks for prize-pool info, and that reply, on success or failure, calls fillBannerData
 * to choose the banner layout. The level list reply fills the grid, may start a one-second
 * countdown through MyHandler, and writes CommUtils.comPushJumpLevel and CommUtils.pushPlayLevel,
 * which the quick-start button reads. EventBus notices are appended to mCatchUserNames and shown
 * one at a time by catchDollAnim.
 */
package caltetra.com.coinparty.main.game.levelroom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.to.aboomy.pager2banner.Banner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.banner.BannerPresenter;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.bean.room.BannerConfigBean;
import caltetra.com.coinparty.common.base.BaseLoadingRefreshLayout;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.HardWareAnimatorListener;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.recyclerview.GridSpacingItemDecoration;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.main.game.RoomListDialogUtils;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CommDollViewUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LevelRoomListAct extends BaseMvpActivity<LevelRoomListContract.LevelRoomListView, LevelRoomListPresenter>
        implements LevelRoomListContract.LevelRoomListView {
    /**
     * The what code for one-second countdown ticks, both sent and handled only by MyHandler.
     */
    public static final int MSG_WHAT_NEW_ROOM_TIME_COUNT = 1;
    private static final String TAG = "LevelRoomListAct";
    protected View mCytBanner;
    protected View mFytBannerPush;
    protected View mFytBanner;
    /**
     * Banner container height for the full-width layout, computed once in initData and applied by
     * fillFullStartBanner.
     */
    protected int mBannerFullHeight;
    public RelativeLayout mRlCatchAnim;
    /**
     * True while a notice is on screen; catchDollAnim returns at once while it is set, so later
     * notices wait in mCatchUserNames.
     */
    protected boolean isCatchAnim;
    /**
     * Set from each banner config reply; fillBannerData may append the pool banners to these lists
     * in place, or create them when they are null.
     */
    private List<BannerBean> bannerFirsts;
    private List<BannerBean> bannerSeconds;
    private SmartRefreshLayout refresh_layout;
    private BaseLoadingRefreshLayout stateView;
    private Banner firstBanner;
    private Banner secondBanner;
    private BannerItemAdapter bannerFirstAdapter;
    private BannerItemAdapter bannerSecondAdapter;
    private RecyclerView recyclerview;
    private boolean isUiVisible;
    private MyHandler myHandler;
    /**
     * Seconds left on the level-0 lock, set from lessMs and decremented by MyHandler on each tick.
     */
    private long newRoomLockTime;
    private GridLayoutManager listManager;
    private LevelRoomItemAdapter itemAdapter;
    private View fl_quick_start;
    private TextView tv_quick_start_name;


    private RoomListDialogUtils dialogUtils;
    /**
     * Read from the intent: when true, initView opens the room list straight away and the first
     * onResume skips loading, then clears the flag so later resumes load as usual.
     */
    private boolean isSkip = false;
    private int skipRoomType = 0;
    /**
     * Pool banner built on the first pool-info success with filterType 4 and kept for the life of
     * the activity; because the same instance is reused, fillBannerData checks contains() before
     * adding it.
     */
    private PushPoolBannerBean poolBannerBean;
    /**
     * Weekly rank banner: the latest pool-info reply tagged filterType 2 when it carries a ranked
     * user id, otherwise null.
     */
    private PushPoolBannerBean poolWeekBannerBean;
    /**
     * Sent to pushRoomJump by the quick-start button; no code in this class assigns it, so it
     * keeps its initial 0.
     */
    private int jumpRoomType = 0;
    /**
     * FIFO queue of tag-prefixed notice messages; the head is the one being shown and is removed
     * only after its animation ends, or when no view could be built for it.
     */
    public List<String> mCatchUserNames = new ArrayList<>();

    /**
     * The extra keys used here must match the ones initView reads back.
     */
    public static void start(Context context, boolean isSkip, int skipRoomType) {
        Intent starter = new Intent(context, LevelRoomListAct.class);
        starter.putExtra("isSkip", isSkip);
        starter.putExtra("skipRoomType", skipRoomType);
        context.startActivity(starter);
    }

    @Override
    public void fillBannerSuccess(BannerConfigBean bannerConfigBean) {
        // Nothing is drawn yet: drawing waits for the pool-info reply, whose success and failure
        // handlers both call fillBannerData.
        bannerFirsts = bannerConfigBean.bannerRedisModels;
        bannerSeconds = bannerConfigBean.pushOtherBannerModels;
        presenter.pushPrizePoolInfo();
    }

    @Override
    public void fillBannerFailed() {
        // On failure the whole banner area is hidden and no pool info is requested.
        mCytBanner.setVisibility(View.GONE);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_level_room_list;
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        // Defaults of false and 0 apply when the activity is started without start().
        isSkip = getIntent().getBooleanExtra("isSkip", false);
        skipRoomType = getIntent().getIntExtra("skipRoomType", 0);

        stateView = findViewById(R.id.stateView);
        refresh_layout = findViewById(R.id.refresh_layout);
        mCytBanner = findViewById(R.id.cyt_banner);
        mFytBannerPush = findViewById(R.id.fyt_banner_push);
        mFytBanner = findViewById(R.id.fyt_banner);
        firstBanner = findViewById(R.id.firstBanner);
        secondBanner = findViewById(R.id.secondBanner);
        recyclerview = findViewById(R.id.recyclerview);
        fl_quick_start = findViewById(R.id.fl_quick_start);
        tv_quick_start_name = findViewById(R.id.tv_quick_start_name);
        mRlCatchAnim = findViewById(R.id.rl_catch_anim);
        // With isSkip, the room list for skipRoomType opens on top immediately; 5 is the same game
        // type passed to the list, banner and dialog calls.
        if (isSkip) {//直接跳转
            RoomListActivity.start(mContext, 5, skipRoomType);
        }
        // onResume later asks this helper to show dialogs from ROOM_BACK_CHECK_INDEX.
        dialogUtils = new RoomListDialogUtils(mContext, 0, 5);
    }


    @Override
    protected void initData() {
        mCommonTitle.setShowCoinAmountAdd(true);
        mCommonTitle.setCoinAmountTxtPadding(DensityUtils.dp2px(4.0F), DensityUtils.dp2px(4.0F));
        mCommonTitle.setMiddleTitle(getString(R.string.room_name_push));
        FontsUtils.setTextViewTypefaceBold(tv_quick_start_name);
        firstBanner.setAutoTurningTime(3000);
        secondBanner.setAutoTurningTime(3000);
        // The usable width (screen minus 40dp) is scaled to a 335:144 ratio; e.g. 1080px at 3x
        // density gives (1080 - 120) * 144 / 335 = 412px.
        mBannerFullHeight = (int) ((SystemUtil.getScreenWidth(mContext) - DensityUtils.dp2px(40.0F)) * 144f / 335);
        bannerFirstAdapter = new BannerItemAdapter();
        bannerSecondAdapter = new BannerItemAdapter();
        itemAdapter = new LevelRoomItemAdapter();
        listManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(listManager);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, DensityUtils.dp2px(mContext, 10), false);
        recyclerview.addItemDecoration(itemDecoration);
        recyclerview.setAdapter(itemAdapter);
        firstBanner.setAdapter(bannerFirstAdapter);
        secondBanner.setAdapter(bannerSecondAdapter);
        UMStatisticsHelper.onEvent(mContext, "dozer_level");
    }

    @Override
    protected void initEvent() {
        mCommonTitle.setOnCommonTitleClickListener(new CommonAppTitle.OnCommonTitleClickListenerAdapter() {
            @Override
            public void onClickCoinAmount(View view) {
                skipAct(RechargeActivity.class);
            }
        });

        // Repeats the two loads from onResume; fillLevelListSuccess and fillLevelListError end the
        // refresh spinner.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.queryBannerConfig(5, BannerPresenter.LOCATION_TYPE_PUSH);
                presenter.queryList(0);
            }
        });


        itemAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View v, int pos) {
                // A null entry is ignored; the event name carries the level type, e.g.
                // "dozer_level3".
                LevelRoomListEntity entity = itemAdapter.getPositionData(pos);
                if (entity != null) {
                    UMStatisticsHelper.onEvent(mContext, "dozer_level" + entity.type);
                    RoomListActivity.start(mContext, 5, entity.type);
                }
            }
        });


        bannerFirstAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View view, int pos) {
                // The clicked item is taken from the banner's current page, not from pos; pos is
                // used only in the event name.
                int position = firstBanner.getCurrentPager();
                BannerBean bannerBean = bannerFirstAdapter.getPositionData(position);
                if (bannerBean != null) {
                    onBannerClick(bannerBean);
                    UMStatisticsHelper.onEvent(mContext, "dozer0_lbanner" + pos);
                }
            }
        });
        bannerSecondAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View view, int pos) {
                int position = secondBanner.getCurrentPager();
                BannerBean bannerBean = bannerSecondAdapter.getPositionData(position);
                if (bannerBean != null) {
                    onBannerClick(bannerBean);
                    UMStatisticsHelper.onEvent(mContext, "dozer0_rbanner" + pos);
                }
            }
        });

        fl_quick_start.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                UMStatisticsHelper.onEvent(mContext, "dozer_quickstart_level");
                // If the user has not played push yet and the level string built in
                // fillLevelListSuccess includes level 0, the quick start opens the level-0 no-play
                // room; otherwise it uses the normal jump.
                if (!SPUtil.getBoolean(mContext, "SP_KEY_PUSH_PLAYED", false)
                        && !StringUtil.isEmpty(CommUtils.pushPlayLevel)
                        && CommUtils.pushPlayLevel.contains(String.valueOf(0))) {
                    presenter.pushRoomJumpNoPlay(0);
                } else {
                    presenter.pushRoomJump(jumpRoomType);
                }
            }
        });
    }

    /**
     * filterType 0 is an ordinary link banner: its link, title and params are copied into a fresh
     * bean for IntentUtil, and recharge links also record source 10. Pool banners open the pool
     * web page. A banner of any other filterType that is not a PushPoolBannerBean does nothing.
     */
    private void onBannerClick(BannerBean bannerBean) {
        if (bannerBean.filterType == 0) {
            BannerBean bannerBeanNew = new BannerBean();
            bannerBeanNew.bannerLinkUrl = bannerBean.bannerLinkUrl;
            bannerBeanNew.bannerTitle = bannerBean.bannerTitle;
            bannerBeanNew.params = bannerBean.params;
            IntentUtil.skipAction(mContext, bannerBeanNew, false);
            if (IntentUtil.isRechargeIntent(bannerBean.bannerLinkUrl)) {
                RechargeSourceBean.getInstance().onStateStart(10);
            }
        } else if (bannerBean instanceof PushPoolBannerBean) {
            PushPoolBannerBean pushPoolBannerBean = (PushPoolBannerBean) bannerBean;
            String poolWebUrl = SPUtil.getString(mContext, "URL_PUSH_POOL_RANK");
            String url;
            // The pool banner (type 4) passes the stored page URL and its own pool link through
            // ConvertUtil.NVL. The weekly rank banner uses its ranking link when no URL is stored,
            // and otherwise the stored URL with "?isToList=1" appended.
            if (pushPoolBannerBean.filterType == 4) {
                url = ConvertUtil.NVL(poolWebUrl, pushPoolBannerBean.jump2PoolLinkUrl);
            } else {
                if (TextUtils.isEmpty(poolWebUrl)) {
                    url = pushPoolBannerBean.jump2RankingLinkUrl;
                } else {
                    url = poolWebUrl + "?isToList=1";
                }
            }
            WebActivity.start(mContext, mContext.getString(R.string.push_prize_pool_web_title), url);
        }
    }

    /**
     * Chooses among three layouts. With a pool banner: a weekly banner gives two side banners,
     * with the pool banner appended to the first list and the weekly one to the second; without a
     * weekly banner, an empty second list gives one full-width banner and a non-empty one gives
     * side banners. With no pool banner, which happens only until pool info first succeeds, an
     * empty first list hides the area; otherwise the same full or side choice is made.
     */
    private void fillBannerData() {
        if (poolBannerBean != null) {
            mCytBanner.setVisibility(View.VISIBLE);
            if (poolWeekBannerBean != null) {//双百幅
                fillSideStartBanner();
                if (bannerFirsts == null) {
                    bannerFirsts = new ArrayList<>();
                }
                // fillBannerData runs again after every pool-info reply, including the one
                // requested by a type-104 notice, while the list may still hold this instance, so
                // the check stops it being added twice.
                if (!bannerFirsts.contains(poolBannerBean)) {
                    bannerFirsts.add(poolBannerBean);
                }
                bannerFirstAdapter.setData(bannerFirsts, true);
                if (bannerSeconds == null) {
                    bannerSeconds = new ArrayList<>();
                }
                if (!bannerSeconds.contains(poolWeekBannerBean)) {
                    bannerSeconds.add(poolWeekBannerBean);
                }
                bannerSecondAdapter.setData(bannerSeconds, true);
            } else {
                if (ListUtils.isEmpty(bannerSeconds)) {//单满幅
                    fillFullStartBanner();
                    if (bannerFirsts == null) {
                        bannerFirsts = new ArrayList<>();
                    }
                    if (!bannerFirsts.contains(poolBannerBean)) {
                        bannerFirsts.add(poolBannerBean);
                    }
                    bannerFirstAdapter.setData(bannerFirsts, true);
                } else {//单百幅+第二列Banner
                    fillSideStartBanner();
                    if (bannerFirsts == null) {
                        bannerFirsts = new ArrayList<>();
                    }
                    if (!bannerFirsts.contains(poolBannerBean)) {
                        bannerFirsts.add(poolBannerBean);
                    }
                    bannerFirstAdapter.setData(bannerFirsts, true);
                    bannerSecondAdapter.setData(bannerSeconds, true);
                }
            }
        } else {
            if (ListUtils.isEmpty(bannerFirsts)) {
                mCytBanner.setVisibility(View.GONE);

            } else {
                mCytBanner.setVisibility(View.VISIBLE);
                if (ListUtils.isEmpty(bannerSeconds)) {//单满幅
                    fillFullStartBanner();
                    bannerFirstAdapter.setData(bannerFirsts, true);
                } else {//单百幅+第二列Banner
                    fillSideStartBanner();
                    bannerFirstAdapter.setData(bannerFirsts, true);
                    bannerSecondAdapter.setData(bannerSeconds, true);
                }
            }
        }
    }

    /**
     * Full layout: the second banner frame is hidden and the first frame takes the whole usable
     * width at mBannerFullHeight.
     */
    private void fillFullStartBanner() {
        mFytBannerPush.setVisibility(View.GONE);
        mCytBanner.getLayoutParams().height = mBannerFullHeight;
        mFytBanner.getLayoutParams().width = SystemUtil.getScreenWidth(mContext) - DensityUtils.dp2px(40.0F);
    }

    /**
     * Side layout: the first banner takes 63.1% of the usable width with a 210:90 shape; e.g.
     * 960px usable gives width 605 and height 259.
     */
    private void fillSideStartBanner() {
        mFytBannerPush.setVisibility(View.VISIBLE);
        int width = (int) ((SystemUtil.getScreenWidth(mContext) - DensityUtils.dp2px(40.0F)) * 0.631);
        mCytBanner.getLayoutParams().height = (int) (width * 90f / 210f);
        mFytBanner.getLayoutParams().width = width;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // While this is false, notification events are dropped rather than queued, so no notices
        // build up while paused.
        isUiVisible = false;
        if (firstBanner != null) {
            firstBanner.stopTurning();
        }
        if (secondBanner != null) {
            secondBanner.stopTurning();
        }
        if (bannerFirstAdapter != null) {
            bannerFirstAdapter.resetPoolAnim();
        }
        if (itemAdapter != null) {
            itemAdapter.resetPoolAnim();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isUiVisible = true;
        // The coin amount is re-read from local storage on each resume; RefreshAmountEvent updates
        // it between resumes.
        mCommonTitle.setCoinAmount(String.valueOf(UserUtils.getUserAmount(this)));
        // Loading is skipped once after a direct jump, since the room list was opened over this
        // screen in initView.
        if (!isSkip) {
            presenter.queryBannerConfig(5, BannerPresenter.LOCATION_TYPE_PUSH);
            presenter.queryList(0);
            UserServerAPI.updateUserInfoBalance(mContext);
            if (dialogUtils != null) {
                dialogUtils.startShowDlg(RoomListDialogUtils.ROOM_BACK_CHECK_INDEX);
            }
        } else {
            isSkip = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent amountEvent) {
        mCommonTitle.setCoinAmount(String.valueOf(UserUtils.getUserAmount(mContext)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomNotifyEvent roomNotifyEvent) {
        RoomNotifyEntity notifyEntity = roomNotifyEvent.roomNotifyEntity;
        Log.v(TAG, "中奖: " + notifyEntity.toString());
        switch (notifyEntity.getType()) {
            case 22:
                if (isUiVisible) {
                    mCatchUserNames.add("TAG_CATCH_DOLL" + notifyEntity.getMessage());
                    catchDollAnim(mCatchUserNames.get(0));
                }
                break;
            case 39:
                // Type 39 is shown only when game type 5 is not hidden and the message counts as a
                // JP reward.
                if (!UserUtils.isHideGameType(5, true) && isUiVisible) {
                    String msg = notifyEntity.getMessage();
                    if (CommDollViewUtils.isPushJpReward(msg)) {
                        mCatchUserNames.add("TAG_PUSH_JP_PRIZE" + msg);
                        catchDollAnim(mCatchUserNames.get(0));
                    }
                }
                break;
            case 104:
                if (isUiVisible) {
                    mCatchUserNames.add("TAG_PUSH_POOL_PRIZE" + notifyEntity.getMessage());
                    catchDollAnim(mCatchUserNames.get(0));
                    // A pool prize also reloads pool info so the pool sum and banners pick up the
                    // new amount.
                    presenter.pushPrizePoolInfo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public LevelRoomListPresenter createPresenter() {
        return new LevelRoomListPresenter();
    }

    @Override
    public void fillLevelListSuccess(LevelRoomEntity levelRoomEntity) {
        // The spinner is stopped first so it also ends when the reply is null.
        refresh_layout.finishRefresh();
        if (levelRoomEntity == null) {
            return;
        }
        List<LevelRoomListEntity> list = levelRoomEntity.roomLevelModels;
        if (!ListUtils.isEmpty(list)) {
            // Price texts are copied by index; extra texts are ignored, and rooms past the end of
            // the text list keep their own priceRange.
            if (!ListUtils.isEmpty(levelRoomEntity.levelText)) {
                for (int i = 0; i < levelRoomEntity.levelText.size(); i++) {
                    if (list.size() > i) {
                        list.get(i).priceRange = levelRoomEntity.levelText.get(i);
                    }
                }
            }
            // The level-0 room is removed when its lock has run out and the server does not force
            // it to show; only the first type-0 entry is removed, and the break ends the loop
            // before the shifted indexes matter.
            if (levelRoomEntity.lessMs <= 0 && levelRoomEntity.isShowRoomLevel0 != 1) {
                for (int i = 0; i < list.size(); i++) {
                    LevelRoomListEntity tmp = list.get(i);
                    if (tmp.type == 0) {
                        list.remove(tmp);
                        break;
                    }
                }
            }
            itemAdapter.setData(list, true);
            fl_quick_start.setVisibility(View.VISIBLE);
            // State 4 is shown only when the adapter holds no items, so an empty or failed reload
            // leaves earlier rooms on screen.
            stateView.showStateView(2);
            // The countdown runs only while level 0 is first in the list, not forced to show,
            // still locked, and the user has played push before. lessMs becomes whole seconds, so
            // 90500 ms gives 90. Pending ticks are removed first so that repeated loads do not run
            // two tick chains, and the adapter receives the full milliseconds, or -1 when there is
            // no countdown.
            if (!list.isEmpty() && list.get(0).type == 0
                    && levelRoomEntity.isShowRoomLevel0 != 1
                    && levelRoomEntity.lessMs > 0
                    && SPUtil.getBoolean(mContext, "SP_KEY_PUSH_PLAYED", false)) {
                if (myHandler == null) {
                    myHandler = new MyHandler(this);
                }
                newRoomLockTime = levelRoomEntity.lessMs / 1000;
                myHandler.removeMessages(MSG_WHAT_NEW_ROOM_TIME_COUNT);
                myHandler.sendEmptyMessageDelayed(MSG_WHAT_NEW_ROOM_TIME_COUNT, 1000);
                itemAdapter.setNewLevelLimitTime(levelRoomEntity.lessMs);
            } else {
                itemAdapter.setNewLevelLimitTime(-1);
            }
        } else {
            if (itemAdapter.getItemCount() <= 0) {
                stateView.showStateView(4);
            }
        }
        // Walks the list from last to first. The first entry that qualifies becomes
        // comPushJumpLevel: level 0 when it is unlocked or forced to show, and other levels when
        // the play amount is at least lowerAmount. pushPlayLevel joins the qualifying level-0
        // entry and every non-zero type, in reverse order. E.g. rooms [1, 2] with lowerAmount 100
        // and 500 and a play amount of 200 give "21" and jump level 1. If nothing qualifies,
        // comPushJumpLevel keeps its earlier value.
        if (!ListUtils.isEmpty(list)) {
            boolean selected = false;
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = list.size() - 1; i >= 0; i--) {
                LevelRoomListEntity tmp = list.get(i);
                if (tmp.type == 0) {
                    if (levelRoomEntity.lessMs > 0 || levelRoomEntity.isShowRoomLevel0 == 1) {
                        if (!selected) {
                            CommUtils.comPushJumpLevel = tmp.type;
                            selected = true;
                        }
                        stringBuilder.append(tmp.type);
                    }
                } else {
                    if (!selected && UserUtils.getPlayAmount(ApplicationEntrance.getInstance()) >= tmp.lowerAmount) {
                        CommUtils.comPushJumpLevel = tmp.type;
                        selected = true;
                    }
                    stringBuilder.append(tmp.type);
                }
                CommUtils.pushPlayLevel = stringBuilder.toString();
            }
        }

    }

    @Override
    public void fillLevelListError() {
        // Same spinner and empty-state rules as the success path, so a failed reload keeps
        // existing rooms.
        refresh_layout.finishRefresh();
        if (itemAdapter.getItemCount() <= 0) {
            stateView.showStateView(4);
        }
    }

    @Override
    public void pushPrizePoolSuc(PushPoolBannerBean pushPoolBannerBean) {
        // The grid items read the static pool sum, so the adapter is refreshed right after it is
        // set.
        PushPoolNumUpdateListener.poolSumNumber = pushPoolBannerBean.poolAmount;
        itemAdapter.notifyDataSetChanged();
        // The pool banner is built only once, so it keeps the pool link from the first reply.
        if (poolBannerBean == null) {
            poolBannerBean = new PushPoolBannerBean();
            poolBannerBean.jump2PoolLinkUrl = pushPoolBannerBean.jump2PoolLinkUrl;
            poolBannerBean.filterType = 4;
        }
        // The previous weekly banner is removed before it is replaced, so the second list does not
        // keep an old entry next to the new one.
        if (poolWeekBannerBean != null && bannerSeconds != null) {
            bannerSeconds.remove(poolWeekBannerBean);
        }
        if (pushPoolBannerBean.rankModel != null && !StringUtil.isEmpty(pushPoolBannerBean.rankModel.userId)) {
            // The reply object itself becomes the weekly banner; without a ranked user it is
            // dropped, and fillBannerData falls back to the single-banner layouts.
            poolWeekBannerBean = pushPoolBannerBean;
            poolWeekBannerBean.filterType = 2;
        } else {
            poolWeekBannerBean = null;
        }
        fillBannerData();
    }

    @Override
    public void pushPrizePoolFail() {
        // On failure the banners are still drawn, using the stored config and any pool beans from
        // earlier replies.
        fillBannerData();
    }

    @Override
    public void pushRoomJumpSuc(RoomDetailEntity detailEntity) {
        // The level-limit dialog stops the jump only when the room needs a higher user level and
        // the home info has its tips switch set to 1; with no home info, or with the switch off,
        // the jump goes ahead.
        int canPlayUserLevel = detailEntity.data.getCanPlayUserLevel();
        if (canPlayUserLevel > UserUtils.getUserLevel(LevelRoomListAct.this)) {
            MainPageInfoEntity.DataBean mainInfoEntity = HomeDialogUtils.mMainInfoEntity;
            if (mainInfoEntity != null && mainInfoEntity.playLevelUpTipsSwitch == 1) {
                PushCoinDlgUtils.showPushLevelLimitDlg(LevelRoomListAct.this, canPlayUserLevel);
                return;
            }
        }
        // After the video config arrives, the message is applied to the room data, and the detail
        // screen opens with the jumpTip extra only if ActivityUtils.checkNoFinish passes for this
        // context.
        GrabDollApi.getVideosConfig(mContext, detailEntity.data.machineId, new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                detailEntity.data.processWebrtcMessage(message);
                if (ActivityUtils.checkNoFinish(mContext)) {
                    Intent intent = CommUtils.grabDollDetailIntent(mContext, detailEntity.data);
                    if (intent != null) {
                        intent.putExtra("jumpTip", true);
                        startActivity(intent);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void pushRoomJumpFail(int code) {
        // Every failure code gives the same toast, posted through runOnUiThread; the code itself
        // is not checked.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.toast(mContext.getString(R.string.room_not_found));
            }
        });
    }

    /**
     * Each notice slides in from the right edge over 1s, holds for 3s, and slides out to the left
     * over 3s. Only then is it removed and the queue advanced, so each entry takes about 7s.
     */
    public void catchDollAnim(String userName) {
        if (isCatchAnim) {
            return;
        }
        View catchDollAnim = CommDollViewUtils.getCatchDollAnim(mContext, userName, "from_home");
        // With no view the head entry is dropped and the next queued entry starts.
        if (catchDollAnim == null) {
            if (!mCatchUserNames.isEmpty()) {
                mCatchUserNames.remove(0);
            }
            if (!mCatchUserNames.isEmpty()) {
                catchDollAnim(mCatchUserNames.get(0));
            }
            return;
        }
        isCatchAnim = true;
        mRlCatchAnim.addView(catchDollAnim);
        // Starts one screen width to the right and ends at its resting position.
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(catchDollAnim, View.TRANSLATION_X, SystemUtil.getScreenWidth(mContext), 0);
        showAnimator.setDuration(1000);
        showAnimator.addListener(new HardWareAnimatorListener(catchDollAnim));
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mRlCatchAnim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(catchDollAnim, View.TRANSLATION_X, 0, -SystemUtil.getScreenWidth(mContext));
                        animator.setDuration(3000);
                        animator.addListener(new HardWareAnimatorListener(catchDollAnim));
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                ActivityUtils.safeRemoveViewInAnim(catchDollAnim, mRlCatchAnim);
                                // The flag is cleared before the head is dequeued, so the
                                // recursive call for the next entry is not blocked.
                                isCatchAnim = false;
                                if (!mCatchUserNames.isEmpty()) {
                                    mCatchUserNames.remove(0);
                                }
                                if (!mCatchUserNames.isEmpty()) {
                                    catchDollAnim(mCatchUserNames.get(0));
                                }
                            }
                        });
                        animator.start();
                    }
                }, 3000);

            }
        });
        showAnimator.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the activity through a WeakReference and ignores ticks once it is gone or finishing,
     * so a pending tick does not keep the activity alive.
     */
    public static class MyHandler extends Handler {
        private WeakReference<LevelRoomListAct> mainActWeakReference;

        public MyHandler(LevelRoomListAct levelRoomListAct) {
            mainActWeakReference = new WeakReference<>(levelRoomListAct);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LevelRoomListAct activity = mainActWeakReference.get();
            if (activity != null && !activity.isFinishing()) {
                if (msg.what == MSG_WHAT_NEW_ROOM_TIME_COUNT) {
                    // The count drops before it is checked: a lock of 90 seconds shows 89 after
                    // the first second. At zero no further tick is sent and the list is reloaded,
                    // which removes level 0 when the server reports its lock has ended. Only the
                    // row at position 0 is updated, and only while it is on screen; ticks continue
                    // while it is scrolled away.
                    activity.newRoomLockTime--;
                    if (activity.newRoomLockTime > 0) {
                        View view = activity.listManager.findViewByPosition(0);
                        if (view != null) {
                            TextView tvTimeDown = view.findViewById(R.id.tv_update_time);
                            if (tvTimeDown != null) {
                                tvTimeDown.setText(DateUtils.convertDayTime(activity.newRoomLockTime));
                            }
                        }
                        sendEmptyMessageDelayed(MSG_WHAT_NEW_ROOM_TIME_COUNT, 1000);
                    } else {
                        activity.getPresenter().queryList(0);
                    }
                }
            }
        }
    }
}
