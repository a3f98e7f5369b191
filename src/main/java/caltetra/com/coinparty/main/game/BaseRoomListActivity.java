/*
 * Lists the game rooms of one game type, read from the launching intent, in a pull-to-refresh
 * RecyclerView with banner carousels above it and a quick-start button, and sends a tapped room to
 * the matching game screen. queryGameList and queryBanner ask the presenter for data. Its
 * callbacks (fillGameListSuccess, fillBannerSuccess, pushPrizePoolSuc and the rest) fill the
 * adapters, and the banner answer can set off a second prize pool request. Room changes arrive
 * over EventBus and either rebind single rows, remove rows, or queue a sliding notice that is
 * shown one at a time. Subclasses only build the room adapter in initAdapter, and the shared flag
 * isPushShareQuest blocks a second video-config request while one is still in flight.
 */
package caltetra.com.coinparty.main.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.banner.BannerPresenter;
import caltetra.com.coinparty.bean.room.BannerConfigBean;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.HardWareAnimatorListener;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.utils.WxUtils;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.game.levelroom.BannerItemAdapter;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomEntity;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomListEntity;
import caltetra.com.coinparty.main.game.levelroom.PushPoolBannerBean;
import caltetra.com.coinparty.main.game.levelroom.PushPoolNumUpdateListener;
import caltetra.com.coinparty.main.game.list.RoomListContract;
import caltetra.com.coinparty.main.game.list.RoomListPresenter;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.UserInfoEntity;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CommDollViewUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.UserCenterActivity;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.guide.NewUserVideoPlayerAct;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.modular.utils.GuideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for RoomListPresenter, so every fill and push method below is a presenter
 * callback that updates the adapters or starts a room screen.
 */
public abstract class BaseRoomListActivity extends BaseMvpActivity<RoomListContract.RoomListView, RoomListPresenter> implements RoomListContract.RoomListView {
    public static final String TAG = "RoomListActivity";
    /**
     * Assigned by the subclass in initAdapter. initData attaches it to mRcv, and the click
     * listener, updateRoomStatus, updateBossRoomStatus and onRoomRemove all read it, so it must
     * not stay null.
     */
    protected BaseRecycleViewHolderAdapter<RoomListEntity.DataBean, ? extends BaseRecycleViewHolderAdapter.BaseViewHolder> mRoomListAdapter;
    /**
     * Stays true until the first onResume. That first resume only starts the dialog sequence at
     * index 1, while every later resume reloads the list, the banners and the balance.
     */
    protected boolean mFirst = true;
    protected RecyclerView mRcv;
    protected LoadStatusLayout mLoadStatusLayout;
    protected SmartRefreshLayout mSmartRefreshLayout;

    public RelativeLayout mRlCatchAnim;
    /**
     * Works as a first-in first-out queue of notice contents. Each entry is prefixed with a tag
     * such as TAG_CATCH_DOLL that tells CommDollViewUtils which notice view to build, and index 0
     * is the notice on screen or about to be shown.
     */
    public List<String> mCatchUserNames = new ArrayList<>();
    /**
     * True while a notice view is sliding in, holding or sliding out. catchDollAnim returns at
     * once while it is set, so at most one notice is on screen.
     */
    protected boolean isCatchAnim;
    protected View fl_quick_start;
    protected TextView tv_quick_start_name;
    /**
     * Comes from the roomLevel extra and defaults to 0. For game type 5, values 1 to 3 pick the
     * primary, mid and high titles. Any value of 2 or more switches on the level-room backgrounds,
     * the prize pool banner and the direct quick-start jump.
     */
    protected int levelRoomType = 0;
    /**
     * Set in onResume and cleared in onPause. Notice events that arrive while it is false are
     * dropped rather than queued.
     */
    private boolean isUiVisible;

    protected Banner mBanner;
    protected BannerItemAdapter mBannerAdapter;
    /**
     * Height of the banner row in the full-width layout, computed once in initData and reused by
     * fillFullStartBanner.
     */
    protected int mBannerFullHeight;

    /**
     * Created at the end of initView. onResume, onActivityResult and the room click paths use it
     * to decide which dialog to show next.
     */
    private RoomListDialogUtils dialogUtils;
    private View flWxServices;
    private TextView tvGift;

    /**
     * Second carousel that sits beside mBanner in the side layout. fillFullStartBanner hides its
     * container.
     */
    protected Banner mBannerPush;
    protected BannerItemAdapter mBannerAdapterPush;
    protected View mFytBanner, mFytBannerPush;
    /**
     * Row that holds both carousels. Its height switches between the full and side layouts, and it
     * is hidden when there is no banner at all or the banner request failed.
     */
    protected View mCytBanner;

    // 所有广告
    private List<BannerBean> bannerFirsts, bannerSeconds;
    // 奖池广告
    private PushPoolBannerBean poolBannerBean;
    // 推币顶上面奖池
    private PushPoolBannerBean poolWeekBannerBean;

    // 游戏类型
    protected int mGameType;

    @Override
    protected int getContentView() {
        return R.layout.activity_game_list;
    }

    @Override
    protected void initView() {
        // Matched by unregister in onDestroy. Both @Subscribe methods below receive balance and
        // room events on the main thread.
        EventBus.getDefault().register(this);

        // bundle_all defaults to 3. The values handled throughout are 3, 5, 6 and 7, and
        // onBackPressed returns the same value under the same key.
        mGameType = getIntent().getIntExtra("bundle_all", 3);
        levelRoomType = getIntent().getIntExtra("roomLevel", 0);

        mCommonTitle.setShowCoinAmountAdd(true);
        mCommonTitle.setCoinAmountTxtPadding(DensityUtils.dp2px(4), DensityUtils.dp2px(4));

        View headView = findViewById(R.id.contentView);
        // Level rooms of 2 or more use different title and header backgrounds from the plain list.
        if (levelRoomType >= 2) {
            mCommonTitle.setBgSource(R.drawable.push_level_room_title_bg);
            headView.setBackgroundResource(R.drawable.push_room_list_mid_bg);
        }
        // Records one statistics event per game type: type 5, type 3, and a shared event for every
        // other type.
        if (mGameType == 5) {
            BuriedPointUtils.dozer();
        } else if (mGameType == 3) {
            BuriedPointUtils.claw();
        } else {
            UMStatisticsHelper.onEvent(mContext, "ghosts");
        }
        mBanner = findViewById(R.id.banner);
        mBannerPush = findViewById(R.id.banner_push);

        mFytBannerPush = findViewById(R.id.fyt_banner_push);
        mFytBanner = findViewById(R.id.fyt_banner);

        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        // Only pull-to-refresh is used. onLoadMore below is empty, so the list never pages.
        mSmartRefreshLayout.setEnableLoadMore(false);

        mRcv = findViewById(R.id.rcv);
        mLoadStatusLayout = findViewById(R.id.load_status_layout);
        mCytBanner = findViewById(R.id.cyt_banner);
        mRlCatchAnim = findViewById(R.id.rl_catch_anim);

        fl_quick_start = findViewById(R.id.fl_quick_start);
        tv_quick_start_name = findViewById(R.id.tv_quick_start_name);

        flWxServices = findViewById(R.id.flWxServices);
        tvGift = findViewById(R.id.tvGift);

        FontsUtils.setTextViewTypefaceBold(tv_quick_start_name);
        mBanner.setAutoTurningTime(3000);
        mBannerPush.setAutoTurningTime(3000);

        // In this mode the title bar shows the user's avatar and nickname instead of the game
        // name. setTitleText skips its title in the same mode, so the nickname set here is not
        // overwritten.
        if (UserUtils.isInApply(mContext)) {
            ImageView civHeader = findViewById(R.id.civHeader);
            civHeader.setVisibility(View.VISIBLE);
            UserServerAPI.getUserInfo(mContext, new UserServerAPI.UserInfoCallBack() {
                @Override
                public void onSuccess(UserInfoEntity userInfoEntity) {
                    // The user info request answers asynchronously, so it returns early when the
                    // activity is already finishing instead of touching the views of a closed
                    // screen.
                    if (!ActivityUtils.checkNoFinish(mContext)) {
                        return;
                    }
                    ViewHelper.display(UserUtils.getPortrait(mContext), civHeader, R.drawable.iv_logo);
                    mCommonTitle.setCoinAmount(String.valueOf(UserUtils.getUserAmount(mContext)));
                    mCommonTitle.setMiddleTitle(UserUtils.getNickName(mContext));
                }

                @Override
                public void onFailed() {

                }
            });
            civHeader.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    UserCenterActivity.start(mContext, false);
                }
            });
            mCommonTitle.setMiddleTitle(UserUtils.getNickName(mContext));
        }

        // Built last because it needs both levelRoomType and mGameType, which are read above.
        dialogUtils = new RoomListDialogUtils(mContext, levelRoomType, mGameType);
    }

    /**
     * Must assign mRoomListAdapter. initData calls it immediately before attaching that adapter to
     * mRcv.
     */
    public abstract void initAdapter();

    @Override
    protected void initData() {
        initAdapter();
        mRcv.setAdapter(mRoomListAdapter);

        // Keeps a 335:144 banner ratio across the screen width minus 40dp. For example, a 1080px
        // screen at density 3 gives (1080 − 120) × 144 / 335 = 412.6, which truncates to 412px.
        mBannerFullHeight = (int) ((SystemUtil.getScreenWidth(mContext) - DensityUtils.dp2px(40)) * 144f / 335f);
        mBannerAdapter = new BannerItemAdapter();
        mBannerAdapterPush = new BannerItemAdapter();
        // Runs after the banner adapters exist and before any request, so the title is in place
        // before data arrives.
        setTitleText();

        mBanner.setAdapter(mBannerAdapter);
        mBannerPush.setAdapter(mBannerAdapterPush);

        // Both requests answer through the RoomListView callbacks further down. The banner answer
        // then goes through queryBannerPool, which may make a second request for the prize pool.
        queryGameList();
        queryBanner();

        // Builds the quick-start rotation for game type 7 from the numbers 9, 10 and 8 of each
        // arcade game that is not hidden, separated by commas. With all three shown the result is
        // "9,10,8". The same numbers are passed to the onlooker check for gem (9), coin cow (10)
        // and magic ball (8) rooms.
        if (mGameType == 7) {
            arcadeRequestNameArray = new StringBuilder();
            if (!UserUtils.isHideGameType(9, false)) {
                arcadeRequestNameArray.append(9).append(",");
            }
            if (!UserUtils.isHideGameType(10, false)) {
                arcadeRequestNameArray.append(10).append(",");
            }
            if (!UserUtils.isHideGameType(8, false)) {
                arcadeRequestNameArray.append(8);
            }
        }
        WxUtils.initWxSmallView(mContext, flWxServices, tvGift);
    }

    /**
     * Also called on pull-to-refresh and on every resume after the first. The answer comes back in
     * fillGameListSuccess or fillGameListError.
     */
    protected void queryGameList() {
        // 游戏List
        presenter.queryGameList(mGameType, levelRoomType);
    }

    /**
     * Maps the game type to a title resource. Type 5 also depends on the level: 1 primary, 2 mid,
     * 3 high, and any other value the new-player title.
     */
    private void setTitleText() {
        int titleID = -1;
        switch (mGameType) {
            case 3:
                titleID = R.string.room_name_grab;
                break;
            case 5:
                titleID = levelRoomType == 1 ? R.string.push_level_room_primary :
                        (levelRoomType == 2 ? R.string.push_level_room_mid :
                                (levelRoomType == 3 ? R.string.push_level_room_high : R.string.push_level_room_new));
                break;
            case 6:
                titleID = R.string.room_name_halloween;
                break;
            case 7:
                titleID = R.string.room_name_arcade;
                break;
        }
        if (!UserUtils.isInApply(mContext)) {
            mCommonTitle.setMiddleTitle(getString(titleID));
        }
    }

    /**
     * Picks the banner location by game type: 3 grab, 5 push, 6 halloween, and any other type
     * arcade. The answer arrives in fillBannerSuccess or fillBannerFailed.
     */
    private void queryBanner() {
        presenter.queryBannerConfig(mGameType,
                mGameType == 3 ? BannerPresenter.LOCATION_TYPE_GRAB :
                        (mGameType == 5 ? BannerPresenter.LOCATION_TYPE_PUSH :
                                (mGameType == 6 ?
                                        BannerPresenter.LOCATION_TYPE_HALLOWEEN : BannerPresenter.LOCATION_TYPE_ARCADE)));
    }

    // 填充游戏的上下的首页位置banner, 充满整个行
    private void fillFullStartBanner() {
        // Full layout: hides the side carousel and gives the main carousel the whole row, with the
        // width set to the screen minus 40dp and the height set to mBannerFullHeight.
        mFytBannerPush.setVisibility(View.GONE);

        mCytBanner.getLayoutParams().height = mBannerFullHeight;
        int fullBannerWidth = SystemUtil.getScreenWidth(mContext) - DensityUtils.dp2px(40);
        mFytBanner.getLayoutParams().width = fullBannerWidth;
    }

    // 填充首页推币机会侧面的轮播banner
    private void fillSideStartBanner() {
        // Side layout: the main carousel takes 63.1% of the row at a 210:90 ratio. For a 960px
        // row, 960 × 0.631 = 605px wide and 605 × 90 / 210 = 259px high, and that height becomes
        // the row height.
        mFytBannerPush.setVisibility(View.VISIBLE);

        int fullBannerWidth = SystemUtil.getScreenWidth(mContext) - DensityUtils.dp2px(40);
        int bannerSingleWidth = (int) (fullBannerWidth * 0.631);
        int bannerSingleHeight = (int) (bannerSingleWidth * 90f / 210f);

        mCytBanner.getLayoutParams().height = bannerSingleHeight;
        mFytBanner.getLayoutParams().width = bannerSingleWidth;
    }

    @Override
    protected void initEvent() {
        // Reads mRoomListAdapter and mBannerAdapter, so it must run after initData has created
        // them.
        mRoomListAdapter.setBaseOnItemClickListener(new BaseRecycleViewHolderAdapter.BaseOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A position of -1 has no item behind it, so the tap is ignored.
                if (position == -1) {
                    return;
                }
                RoomListEntity.DataBean dataBean = ((RoomListEntity.DataBean) mRoomListAdapter.getItem(position));
                if (dataBean == null) {
                    return;
                }
                // A room above the user's level is blocked only when the main info switch
                // playLevelUpTipsSwitch is 1. When the switch is off, the tap goes on to the
                // status check.
                int playLevel = dataBean.getCanPlayUserLevel();
                if (playLevel > UserUtils.getUserLevel(mContext)) {
                    // 是否需要显示升级提示
                    if (HomeDialogUtils.mMainInfoEntity != null &&
                            HomeDialogUtils.mMainInfoEntity.playLevelUpTipsSwitch == 1) {
                        PushCoinDlgUtils.showPushLevelLimitDlg(mContext, playLevel);
                        return;
                    }
                }

                // Status "2" means the room is being restocked. updateRoomStatus only ever writes
                // "0" or "1", so this value comes from the list data.
                if ("2".equals(dataBean.status)) {
                    Toaster.toast(R.string.room_in_replenishment);
                    return;
                }

                // Stamps the list's game type onto the entity before it is handed to the room
                // launchers below.
                dataBean.roomType = mGameType;
                // 从房间列表进入房间
                UserServerAPI.intoRoomWay = 1;
                if (mGameType == 3) {
                    BuriedPointUtils.claw_room();
                    // 检查娃娃机加载 观看列表
                    OnLookersUtils.checkBanOnLookerWithRunnable(0, String.valueOf(dataBean.roomId), canJump -> {
                        if (!canJump) {
                            return;
                        }
                        // Drops repeated taps while a video-config request from any path is still
                        // pending.
                        if (isPushShareQuest) {
                            return;
                        }
                        isPushShareQuest = true;
                        GrabDollApi.getVideosConfig(mContext, dataBean.machineId, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                // Stores the video result on the entity. The flag is cleared
                                // before the finished-check, so the guard is released whether or
                                // not the room opens.
                                dataBean.processWebrtcMessage(msg);
                                isPushShareQuest = false;
                                if (!ActivityUtils.checkNoFinish(mContext)) {
                                    return false;
                                }
                                goGrab(dataBean);
                                return false;
                            }
                        });
                    });
                } else if (mGameType == 5) {
                    BuriedPointUtils.dozer_room();
                    // A shared push room with no room id of its own is first resolved through a
                    // detail request keyed by its amount and the current level. The onlooker check
                    // then uses the resolved room id.
                    if (dataBean.shareType == 1 && dataBean.roomId <= 0) {
                        if (isPushShareQuest) {
                            return;
                        }
                        isPushShareQuest = true;
                        GrabDollApi.roomPushShareDetail(mContext, dataBean.amount, levelRoomType, new GrabDollApi.GrabDollCallback2() {
                            @Override
                            public void onFailed(String message) {
                                isPushShareQuest = false;
                                Toaster.toast(R.string.common_load_error_tip);
                            }

                            @Override
                            public void onSuccess(String result) {
                                isPushShareQuest = false;
                                // Parses the raw JSON string into RoomDetailEntity. A null data
                                // field means no room matched, and the room-not-found toast is
                                // shown.
                                RoomDetailEntity entity = new Gson().fromJson(result, RoomDetailEntity.class);
                                if (entity.data != null) {
                                    // Loads the video config that came with the detail before the
                                    // machine's own config is requested.
                                    CommUtils.initVideoConfig(entity.data.videoConfig);
                                    OnLookersUtils.checkBanOnLookerWithRunnable(3, String.valueOf(entity.data.roomId), canJump -> {
                                        if (!canJump) {
                                            return;
                                        }
                                        GrabDollApi.getVideosConfig(mContext, dataBean.machineId, new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {
                                                dataBean.processWebrtcMessage(msg);
                                                if (!ActivityUtils.checkNoFinish(mContext)) {
                                                    return false;
                                                }
                                                goGrab(dataBean);
                                                return false;
                                            }
                                        });
                                    });
                                } else {
                                    Toaster.toast(R.string.room_not_found);
                                }
                            }
                        });
                    } else {
                        // Sets a flag that RoomListDialogUtils reads on the way back from the
                        // room.
                        if (dialogUtils != null) {
                            dialogUtils.checkFirstRecharge = true;
                        }
                        // 检查推币加载 观看列表
                        OnLookersUtils.checkBanOnLookerWithRunnable(3, String.valueOf(dataBean.roomId), canJump -> {
                            if (!canJump) {
                                return;
                            }
                            if (isPushShareQuest) {
                                return;
                            }
                            isPushShareQuest = true;
                            GrabDollApi.getVideosConfig(mContext, dataBean.machineId, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    dataBean.processWebrtcMessage(msg);
                                    isPushShareQuest = false;
                                    if (!ActivityUtils.checkNoFinish(mContext)) {
                                        return false;
                                    }
                                    goGrab(dataBean);
                                    return false;
                                }
                            });
                        });
                    }

                } else if (mGameType == 6) {// 恶魔城
                    UMStatisticsHelper.onEvent(mContext, "ghosts_room");
                    if (dialogUtils != null) {
                        dialogUtils.checkFirstRecharge = true;
                    }
                    // Devil castle rooms go straight to jumpArcadeRoom as room type 2, with no
                    // onlooker check.
                    jumpArcadeRoom(dataBean, 2);
                } else if (mGameType == 7) {// 街机  //神灯跳转
                    // Arcade items are routed by their data type: 4 goes to onlooker code 9 and
                    // room type 4, 5 goes to code 10 and room type 5, and anything else goes to
                    // code 8 and room type 3.
                    if (dataBean.type == 4) {// 钻石游戏
                        UMStatisticsHelper.onEvent(mContext, "stone_room");
                        OnLookersUtils.checkBanOnLookerWithRunnable(9, String.valueOf(dataBean.roomId), canJump -> {
                            if (!canJump) {
                                return;
                            }
                            jumpArcadeRoom(dataBean, 4);
                        });
                    } else if (dataBean.type == 5) {//摇钱树
                        UMStatisticsHelper.onEvent(mContext, "legend_room");
                        OnLookersUtils.checkBanOnLookerWithRunnable(10, String.valueOf(dataBean.roomId), canJump -> {
                            if (!canJump) {
                                return;
                            }
                            jumpArcadeRoom(dataBean, 5);
                        });
                    } else {
                        UMStatisticsHelper.onEvent(mContext, "magic_room");
                        OnLookersUtils.checkBanOnLookerWithRunnable(8, String.valueOf(dataBean.roomId), canJump -> {
                            if (!canJump) {
                                return;
                            }
                            jumpArcadeRoom(dataBean, 3);
                        });
                    }
                }
            }
        });

        // A pull reloads both the room list and the banners. fillGameListSuccess and
        // fillGameListError both call finishRefresh to stop the spinner.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                queryGameList();
                queryBanner();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }
        });

        mCommonTitle.setOnCommonTitleClickListener(new CommonAppTitle.OnCommonTitleClickListenerAdapter() {
            @Override
            public void onClickCoinAmount(View v) {
                // Only type 3 gets its own recharge source page. Every other type is reported with
                // the push page name.
                RechargeActivity.start(v.getContext(), mGameType == 3 ? "recharge_sourcePage_claw" : "recharge_sourcePage_dozer");
            }
        });

        mBannerAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Takes the pager's current page rather than the callback position, so the banner
                // opened is the one on screen. The position is still used in event names: game
                // type 5, level 2 and position 1 give "dozer3_lbanner1".
                int currPosition = mBanner.getCurrentPager();
                BannerBean data = mBannerAdapter.getPositionData(currPosition);
                if (data == null) {
                    return;
                }
                // Ordinary ads have filterType 0. Pool banners (filterType 4 or 2) skip tracking
                // and go to the pool page branch of onBannerClick.
                if (data.filterType == 0) {// 处理埋点
                    if (mGameType == 3) {
                        BuriedPointUtils.claw_banner();
                        UMStatisticsHelper.onEvent(mContext, "doll_banner" + (position));
                    } else if (mGameType == 5) {
                        BuriedPointUtils.dozer_banner();
                        UMStatisticsHelper.onEvent(mContext, "dozer" + (levelRoomType + 1) + "_lbanner" + (position));
                    } else if (mGameType == 6) {
                        UMStatisticsHelper.onEvent(mContext, "ghosts_banner");
                        UMStatisticsHelper.onEvent(mContext, "devil_banner" + (position));
                    } else {// 街机
                        UMStatisticsHelper.onEvent(mContext, "arcade_banner" + (position));
                    }
                }
                onBannerClick(data, currPosition);
            }
        });
        if (mBannerAdapterPush != null) {
            mBannerAdapterPush.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    // Same current-page lookup as the main carousel, but on the side carousel and
                    // its own adapter.
                    int currPosition = mBannerPush.getCurrentPager();
                    BannerBean data = mBannerAdapterPush.getPositionData(currPosition);
                    if (data == null) {
                        return;
                    }
                    if (data.filterType == 0) {// 处理埋点
                        BuriedPointUtils.dozer_guide();
                    }
                    onBannerClick(data, currPosition);
                }
            });
        }
        fl_quick_start.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Level 2 and above jump straight to a room chosen by the presenter. Lower levels
                // first play the intro video once per user, until the guide-played flag is stored.
                if (mGameType == 5) {
                    UMStatisticsHelper.onEvent(mContext, "dozer_quickstart" + (levelRoomType));
                    if (levelRoomType >= 2) {
                        presenter.pushRoomJump(levelRoomType);
                    } else {
                        // The key has the user id appended, so each account on the device keeps
                        // its own guide flag.
                        boolean isPushGuide = SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_PLAYED"), false);
                        if (isPushGuide) {
                            presenter.pushRoomJump(levelRoomType);
                        } else {
                            NewUserVideoPlayerAct.start(mContext, 2, levelRoomType, 1);
                        }
                    }

                } else if (mGameType == 3) {
                    GuideUtils.jumpGrabRoom((BaseMvpActivity) mContext, null);
                } else if (mGameType == 6) {
                    GuideUtils.jumpArcadeRoom((BaseMvpActivity) mContext, mGameType, null);
                } else if (mGameType == 7) {//神灯跳转
                    // Cycles through the arcade games that are not hidden. With "9,10,8", taps 0
                    // to 3 open 9, 10, 8 and then 9 again. With 8 hidden the string is "9,10,",
                    // whose trailing empty part String.split drops, leaving ["9","10"].
                    String[] playGameNames = arcadeRequestNameArray.toString().split(",");
                    int playGameName = NumberUtils.getIntValue(playGameNames[arcadeRequestCount % playGameNames.length]);
                    GuideUtils.jumpArcadeRoom((BaseMvpActivity) mContext, playGameName, null);
                    arcadeRequestCount++;
                }
            }
        });
    }

    /**
     * Ordinary banners are copied into a new BannerBean and passed to IntentUtil.skipAction. Pool
     * banners instead open a web page whose address depends on their filterType.
     */
    private void onBannerClick(BannerBean data, int position) {
        if (data.filterType == 0) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.bannerLinkUrl = data.bannerLinkUrl;
            bannerBean.bannerTitle = data.bannerTitle;
            // Reports the banner position counting from 1, so the first page is reported as 1.
            bannerBean.bannerPosition = position + 1;
            bannerBean.params = data.params;
            IntentUtil.fillRechargeSourcePageBean(bannerBean, "recharge_sourcePage_banner");
            IntentUtil.skipAction(mContext, bannerBean, false);
            // When the link leads to recharge, the recharge source is recorded with a code per
            // game type: 10 for type 5, 12 for type 3, 11 for type 6, and 28 for every other type.
            if (IntentUtil.isRechargeIntent(data.bannerLinkUrl)) {
                if (mGameType == 5) {
                    RechargeSourceBean.getInstance().onStateStart(10);
                } else if (mGameType == 3) {
                    RechargeSourceBean.getInstance().onStateStart(12);
                } else if (mGameType == 6) {
                    RechargeSourceBean.getInstance().onStateStart(11);
                } else {
                    RechargeSourceBean.getInstance().onStateStart(28);
                }
            }
        } else if (data instanceof PushPoolBannerBean) {
            PushPoolBannerBean rankBean = (PushPoolBannerBean) data;
            String jsLink = SPUtil.getString(mContext, "URL_PUSH_POOL_RANK");
            String url;
            // The filterType 4 pool banner lets ConvertUtil.NVL choose between the stored link and
            // the bean's pool link. The filterType 2 weekly banner uses the stored link with
            // "?isToList=1", or the bean's ranking link when nothing is stored.
            if (rankBean.filterType == 4) {
                url = ConvertUtil.NVL(jsLink, rankBean.jump2PoolLinkUrl);
            } else {
                // 奖池排行
                if (TextUtils.isEmpty(jsLink)) {
                    jsLink = rankBean.jump2RankingLinkUrl;
                } else {
                    jsLink = jsLink + "?isToList=1";
                }
                url = jsLink;
            }
            WebActivity.start(mContext, mContext.getString(R.string.push_prize_pool_web_title), url);
        }
    }

    private void goGrab(RoomListEntity.DataBean dataBean) {
        // List items of type 1 are ads. They are opened like a banner, from their link, picture
        // and params, instead of as a room.
        if (dataBean.type == 1) {// 广告
            BannerBean bannerBean = new BannerBean();
            bannerBean.bannerLinkUrl = dataBean.bannerLinkUrl;
            bannerBean.bannerPic = dataBean.bannerPic;
            bannerBean.params = dataBean.params;
            IntentUtil.skipAction(mContext, bannerBean, false);
        } else {
            // Request code 104 is what onActivityResult checks to run the room-back dialog.
            startActivityForResult(CommUtils.grabDollIntent(mContext, dataBean, false), 104);
        }
    }

    /**
     * Chooses the layout. With a pool banner, the side layout is used when there is a weekly
     * banner or a second list, and the full layout otherwise. Without a pool banner, the row is
     * hidden if the first list is empty, shown full if the second list is empty or the type is 3,
     * 6 or 7, and shown side by side otherwise.
     */
    private void fillBannerData() {
        if (poolBannerBean != null) {
            mCytBanner.setVisibility(View.VISIBLE);
            if (poolWeekBannerBean != null) {
                fillSideStartBanner();
                if (bannerFirsts == null) {
                    bannerFirsts = new ArrayList<>();
                }
                // This method runs again after each pool update while the lists persist, so the
                // contains check keeps the pool banner from being added twice.
                if (!bannerFirsts.contains(poolBannerBean)) {
                    bannerFirsts.add(poolBannerBean);
                }
                mBannerAdapter.setData(bannerFirsts, true);
                if (bannerSeconds == null) {
                    bannerSeconds = new ArrayList<>();
                }
                if (!bannerSeconds.contains(poolWeekBannerBean)) {
                    bannerSeconds.add(poolWeekBannerBean);
                }
                mBannerAdapterPush.setData(bannerSeconds, true);
            } else {
                // With only the pool banner and no second list, the pool banner takes the whole
                // row.
                if (ListUtils.isEmpty(bannerSeconds)) {// 在没有任何其他广告，只存在奖池广告时候，奖池占据整个位置
                    fillFullStartBanner();
                    if (bannerFirsts == null) {
                        bannerFirsts = new ArrayList<>();
                    }
                    if (!bannerFirsts.contains(poolBannerBean)) {
                        bannerFirsts.add(poolBannerBean);
                    }
                    mBannerAdapter.setData(bannerFirsts, true);
                } else {
                    fillSideStartBanner();
                    if (bannerFirsts == null) {
                        bannerFirsts = new ArrayList<>();
                    }
                    if (!bannerFirsts.contains(poolBannerBean)) {
                        bannerFirsts.add(poolBannerBean);
                    }
                    mBannerAdapter.setData(bannerFirsts, true);
                    mBannerAdapterPush.setData(bannerSeconds, true);
                }
            }
        } else {
            if (ListUtils.isEmpty(bannerFirsts)) {
                //用于获取奖池数据之后，无banner 的时候展位置
                mCytBanner.setVisibility(View.GONE);
            } else {
                mCytBanner.setVisibility(View.VISIBLE);
                if (ListUtils.isEmpty(bannerSeconds)) {
                    fillFullStartBanner();
                    mBannerAdapter.setData(bannerFirsts, true);
                } else {
                    // Types 3, 6 and 7 always use the full layout and leave the second list
                    // unused.
                    if (mGameType == 3 || mGameType == 6
                            || mGameType == 7) {// 娃娃全部展位上面
                        fillFullStartBanner();
                        mBannerAdapter.setData(bannerFirsts, true);
                    } else {
                        fillSideStartBanner();
                        mBannerAdapter.setData(bannerFirsts, true);
                        mBannerAdapterPush.setData(bannerSeconds, true);
                    }
                }
            }
        }
    }

    /**
     * Requests the level list only on the primary push level, and only until the per-user
     * mid-unlock flag has been stored.
     */
    private void checkMidUnlockDlg() {
        if (mGameType == 5 && levelRoomType == 1 &&
                !SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_LEVEL_ROOM_MID_UNLOCK"), false)) {
            presenter.queryList(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the game type to the caller under the same bundle_all key initView reads, then
        // closes the screen.
        Intent intent = new Intent();
        intent.putExtra("bundle_all", mGameType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isUiVisible = false;

        // Resets the pool banner animation and stops both carousels, so nothing turns while the
        // screen is hidden. onResume does not restart them itself.
        if (mBanner != null) {
            mBannerAdapter.resetPoolAnim();
            mBanner.stopTurning();
        }

        if (mBannerPush != null) {
            mBannerPush.stopTurning();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isUiVisible = true;
        // Refreshes the balance on every resume, because a room screen may have changed it.
        mCommonTitle.setCoinAmount(String.valueOf(UserUtils.getUserAmount(this)));

        if (mFirst) {
            mFirst = false;
            if (dialogUtils != null) {
                dialogUtils.startShowDlg(1);
            }
        } else {
            // 刷新列表
            queryGameList();
            queryBanner();
            UserServerAPI.updateUserInfoBalance(mContext);
            // Types 3 and 5 skip the back-check here. Their check runs from onActivityResult after
            // a request-104 return.
            if (mGameType != 3 &&
                    mGameType != 5) {
                if (dialogUtils != null) {
                    dialogUtils.startShowDlg(RoomListDialogUtils.ROOM_BACK_CHECK_INDEX);
                }
            }
        }
    }

    @NonNull
    @Override
    public RoomListPresenter createPresenter() {
        return new RoomListPresenter();
    }

    @Override
    public void fillGameListSuccess(List<RoomListEntity.DataBean> data) {
        mSmartRefreshLayout.finishRefresh();
        if (mGameType == 7 && !ListUtils.isEmpty(data) &&
                (UserUtils.isHideGameType(9, false) ||
                UserUtils.isHideGameType(10, false) ||
                UserUtils.isHideGameType(8, false))
        ) {
            // Walks backward so that removing an entry does not shift entries not yet visited. A
            // hidden 9 removes type 4 rows, a hidden 10 removes type 5 rows, and a hidden 8
            // removes type 3 rows.
            for (int i = data.size() - 1; i >= 0; i--) {
                RoomListEntity.DataBean dataBean = data.get(i);
                if (UserUtils.isHideGameType(9, false) &&
                        dataBean.type == 4) {
                    data.remove(dataBean);
                } else if (UserUtils.isHideGameType(10, false) &&
                        dataBean.type == 5) {
                    data.remove(dataBean);
                } else if (UserUtils.isHideGameType(8, false) &&
                        dataBean.type == 3) {
                    data.remove(dataBean);
                }
            }
        }
        mRoomListAdapter.setData(data);
        // An empty list, including one emptied by the filter above, shows the empty state and
        // hides the RecyclerView.
        if (ListUtils.isEmpty(data)) {//空
            showEmpty();
        } else {
            mRcv.setVisibility(View.VISIBLE);
            mLoadStatusLayout.showContent();
        }
    }

    private void showEmpty() {
        mRcv.setVisibility(View.GONE);
        mLoadStatusLayout.showEmpty();
    }

    @Override
    public void fillGameListError() {
        mSmartRefreshLayout.finishRefresh();
        showEmpty();
    }

    @Override
    public void fillBannerSuccess(BannerConfigBean data) {
        // Replaces both lists with the server's fresh ones. fillBannerData adds the pool banners
        // back afterward if they exist.
        bannerFirsts = data.bannerRedisModels;
        bannerSeconds = data.pushOtherBannerModels;
        queryBannerPool();
    }

    @Override
    public void fillBannerFailed() {
        // Hides the whole banner row on failure. The pool request is not made in this case.
        mCytBanner.setVisibility(View.GONE);
    }

    private void queryBannerPool() {
        // Only push level rooms of 2 or more have a prize pool. Every other screen fills the
        // banners at once.
        if (mGameType == 5 && levelRoomType >= 2) {
            getPresenter().pushPrizePoolInfo();
        } else {
            fillBannerData();
        }
    }

    @Override
    public void pushPrizePoolSuc(PushPoolBannerBean data) {
        // Static total that PushPoolNumUpdateListener reads, shared across screens.
        PushPoolNumUpdateListener.poolSumNumber = data.poolAmount;
        // The pool banner is created once, on the first success, and then kept. Only its link and
        // filterType 4 are copied from the first answer.
        if (poolBannerBean == null) {
            poolBannerBean = new PushPoolBannerBean();
            poolBannerBean.jump2PoolLinkUrl = data.jump2PoolLinkUrl;
            poolBannerBean.filterType = 4;
        }
        // Takes the previous weekly banner out of the second list before replacing it. Otherwise
        // fillBannerData's contains check would keep the old one next to the new one.
        if (poolWeekBannerBean != null && bannerSeconds != null) {
            bannerSeconds.remove(poolWeekBannerBean);
        }
        // With no ranked user there is no weekly banner, so the pool banner is shown alone or
        // beside the second list.
        if (data.rankModel == null || StringUtil.isEmpty(data.rankModel.userId)) {
            poolWeekBannerBean = null;
        } else {
            poolWeekBannerBean = data;
            poolWeekBannerBean.filterType = 2;
        }
        fillBannerData();
    }

    @Override
    public void pushPrizePoolFail() {
        fillBannerData();
    }

    @Override
    public void fillLevelListSuccess(LevelRoomEntity data) {
        if (data == null) {
            return;
        }
        setQuickStartName(data.roomLevelModels);
    }

    private void setQuickStartName(List<LevelRoomListEntity> data) {
    }

    @Override
    public void pushRoomJumpSuc(RoomDetailEntity data, final int status) {
        // The success answer carries the chosen room. Its machine's video config is fetched before
        // the room screen opens, and nothing is started once the screen is finishing.
        GrabDollApi.getVideosConfig(mContext, data.data.machineId, new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                data.data.processWebrtcMessage(msg);
                isPushShareQuest = false;

                if (!ActivityUtils.checkNoFinish(mContext)) {
                    return false;
                }
                Intent intent = CommUtils.grabDollDetailIntent(mContext, data.data);
                if (intent != null) {
                    intent.putExtra("jumpTip", true);
                    // Status 1 uses the first loading tip. Status 2 fills the second tip with the
                    // level's name, defaulting to the new-player name when the level is not 1, 2
                    // or 3.
                    if (status == 1) {
                        intent.putExtra("jumpLoadingTip", mContext.getString(R.string.push_level_room_jump_loading_tip1));
                    } else if (status == 2) {
                        String name = mContext.getString(R.string.push_level_room_tip_new_name);
                        if (levelRoomType == 1) {
                            name = mContext.getString(R.string.push_level_room_tip_primary_name);
                        } else if (levelRoomType == 2) {
                            name = mContext.getString(R.string.push_level_room_tip_mid_name);
                        } else if (levelRoomType == 3) {
                            name = mContext.getString(R.string.push_level_room_tip_high_name);
                        }
                        intent.putExtra("jumpLoadingTip", mContext.getString(R.string.push_level_room_jump_loading_tip2, name));
                    }
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    @Override
    public void pushRoomJumpFail() {
        // Posts the toast through runOnUiThread so it can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.toast(mContext.getString(R.string.room_not_found));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event) {
        // Reloads the balance from UserUtils whenever a refresh event is posted.
        mCommonTitle.setCoinAmount(String.valueOf(UserUtils.getUserAmount(mContext)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomNotifyEvent event) {
        RoomNotifyEntity notifyEntity = event.roomNotifyEntity;
        Log.v(TAG, "房间列表状态监听 onEvent: " + notifyEntity.toString());
        // Type 1 marks a room idle and type 2 busy. Type 27 removes rooms, and 22, 104 and 39
        // queue notices. Type 100 updates a boss room. Any other type is ignored.
        byte type = notifyEntity.getType();
        switch (type) {
            case 1:
                // Idle clears the portrait and sets status "0".
                updateRoomStatus(notifyEntity.getRoomId(), "0", "");
                break;
            case 2:
                String portrait = notifyEntity.getMessage();
                if (!StringUtil.isEmpty(portrait)) {
                    // The message is split with Constans.BARRAGE_SPLITE_REGEX, and the second part
                    // is the player's portrait shown on the busy room.
                    String[] splites = portrait.split(Constans.BARRAGE_SPLITE_REGEX);
                    if (splites.length > 1) {
                        updateRoomStatus(notifyEntity.getRoomId(), "1", splites[1]);
                    }
                }
                break;
            case 27:
                onRoomRemove(notifyEntity.getMessage());
                break;
            case 22://进行抓中的动画
                if (isUiVisible) {
                    // Appends to the queue and tries to show the head. If a notice is already
                    // running, catchDollAnim returns and the new entry waits its turn.
                    mCatchUserNames.add("TAG_CATCH_DOLL" + notifyEntity.getMessage());
                    catchDollAnim(mCatchUserNames.get(0));
                }
                break;
            case 104:// 进行推币奖池的动画
                if (isUiVisible) {
                    mCatchUserNames.add("TAG_PUSH_POOL_PRIZE" + notifyEntity.getMessage());
                    catchDollAnim(mCatchUserNames.get(0));
                    // A pool prize notice also means the pool total changed, so pool screens ask
                    // for fresh pool info.
                    if (mGameType == 5 && levelRoomType >= 2) {
                        presenter.pushPrizePoolInfo();
                    }
                }
                break;
            case 39:
                // Shown only when game type 5 is not hidden and CommDollViewUtils.isPushJpReward
                // accepts the message.
                if (!UserUtils.isHideGameType(5, true)) {
                    if (isUiVisible) {
                        String msg = notifyEntity.getMessage();
                        if (CommDollViewUtils.isPushJpReward(msg)) {
                            mCatchUserNames.add("TAG_PUSH_JP_PRIZE" + msg);
                            catchDollAnim(mCatchUserNames.get(0));
                        }
                    }
                }
                break;
            case 100:
                String msgContent = notifyEntity.getMessage();
                if (!StringUtil.isEmpty(msgContent)) {
                    // Needs at least three parts: room id, status and portrait. The portrait is
                    // kept only when the status is 1, and is cleared otherwise.
                    String[] splites = msgContent.split(Constans.BARRAGE_SPLITE_REGEX);
                    if (splites.length > 2) {
                        int status = NumberUtils.getIntValue(splites[1]);
                        updateBossRoomStatus(NumberUtils.getIntValue(splites[0]), status == 1 ? splites[2] : "");
                    }
                }
                break;
        }

    }

    private void updateRoomStatus(int roomId, String status, String portrait) {
        // Updates only the first row whose room id matches. The "socket" payload lets the adapter
        // rebind that row partially.
        for (int i = 0; i < mRoomListAdapter.getData().size(); i++) {
            RoomListEntity.DataBean dataBean = mRoomListAdapter.getData().get(i);
            if (dataBean.roomId == roomId) {
                dataBean.portrait = portrait;
                dataBean.status = status;
                mRoomListAdapter.notifyItemChanged(i, "socket");
                break;
            }
        }
    }

    private void updateBossRoomStatus(int roomId, String portrait) {
        for (int i = 0; i < mRoomListAdapter.getData().size(); i++) {
            RoomListEntity.DataBean dataBean = mRoomListAdapter.getData().get(i);
            if (dataBean.roomId == roomId) {
                if (!StringUtil.isEmpty(portrait)) {
                    // Wraps the single portrait in a one-element JSON array, because the row reads
                    // a list of portraits.
                    dataBean.portraits = JSON.parseArray("[\"" + portrait + "\"]");
                } else {
                    dataBean.portraits = null;
                }
                mRoomListAdapter.notifyItemChanged(i, "socket");
                break;
            }
        }
    }

    private void onRoomRemove(String roomIds) {
        if (StringUtil.isEmpty(roomIds)) {
            return;
        }
        int position = -1;
        // Splits on every run of characters other than digits and minus signs, so "12,34;56" gives
        // ["12","34","56"], matched as strings against each room id.
        List<String> removedIds = Arrays.asList(roomIds.split("[^0-9-]+"));
        List<RoomListEntity.DataBean> datas = mRoomListAdapter.getData();
        // Walks backward so removals do not skip rows. At the end, position holds the lowest
        // removed index. For example, removing indexes 1 and 3 from five rows leaves position 1
        // and three rows.
        for (int i = datas.size() - 1; i >= 0; i--) {
            RoomListEntity.DataBean dataBean = datas.get(i);
            if (removedIds.contains(String.valueOf(dataBean.roomId))) {
                datas.remove(dataBean);
                mRoomListAdapter.notifyItemRemoved(i);
                position = i;
            }
        }
        if (position >= 0) {
            // Rebinds every row from the lowest removed index to the end, because their positions
            // have shifted. In the example above that is two rows starting at 1.
            mRoomListAdapter.notifyItemRangeChanged(position, datas.size() - position);
        }
    }

    /**
     * Shows the queue head as a notice. When a notice ends or cannot be built, the head is removed
     * and the next entry starts, so the queue drains one notice at a time.
     */
    public void catchDollAnim(String content) {
        if (isCatchAnim) {
            return;
        }
        final View catchDollAnim = CommDollViewUtils.getCatchDollAnim(mContext, content, "from_home");
        // A content that gives no view is dropped at once and the next entry is tried, so one bad
        // entry does not block the queue.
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

        // The notice slides in from the right edge over one second, holds for three seconds, then
        // slides off the left edge over three seconds, about seven seconds per notice.
        final ObjectAnimator moveInAnim = ObjectAnimator.ofFloat(catchDollAnim, View.TRANSLATION_X, SystemUtil.getScreenWidth(mContext), 0);
        moveInAnim.setDuration(1000);
        moveInAnim.addListener(new HardWareAnimatorListener(catchDollAnim));
        moveInAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                mRlCatchAnim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator moveOutAnim = ObjectAnimator.ofFloat(catchDollAnim, View.TRANSLATION_X, 0, -SystemUtil.getScreenWidth(mContext));
                        moveOutAnim.setDuration(3000);
                        moveOutAnim.addListener(new HardWareAnimatorListener(catchDollAnim));
                        moveOutAnim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                super.onAnimationEnd(animator);
                                // Removes the view and clears isCatchAnim before the next entry is
                                // started, so the recursive call is not blocked by its own guard.
                                ActivityUtils.safeRemoveViewInAnim(catchDollAnim, mRlCatchAnim);
                                isCatchAnim = false;
                                if (!mCatchUserNames.isEmpty()) {
                                    mCatchUserNames.remove(0);
                                }
                                if (!mCatchUserNames.isEmpty()) {
                                    catchDollAnim(mCatchUserNames.get(0));
                                }
                            }
                        });
                        moveOutAnim.start();
                    }
                }, 3000);
            }
        });
        moveInAnim.start();
    }

    /**
     * Comma-separated arcade game numbers, built in initData and used only for game type 7.
     */
    private StringBuilder arcadeRequestNameArray;
    /**
     * Counts quick-start taps and is never reset. Taken modulo the list length, it picks the next
     * arcade game.
     */
    private int arcadeRequestCount;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from rooms opened by goGrab (request 104) run the back-check, and not when
        // the channel check or the in-apply mode excludes it.
        if (requestCode == 104 && !UMStatisticsHelper.isHuaWeiChannel(mContext) && !UserUtils.isInApply(mContext)) {
            if (dialogUtils != null) {
                dialogUtils.isRoomBack = true;
                dialogUtils.startShowDlg(RoomListDialogUtils.ROOM_BACK_CHECK_INDEX);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared in-flight guard for the video-config requests started from the room click paths and
     * from jumpArcadeRoom.
     */
    private boolean isPushShareQuest = false;

    /**
     * Fetches the machine's video config, then opens the screen for roomType: 3 magic ball, 2
     * devil castle, 4 gem, 5 coin cow. Any other value opens nothing.
     */
    private void jumpArcadeRoom(final RoomListEntity.DataBean dataBean, final int roomType) {
        if (dataBean == null) {
            return;
        }
        // Rooms with videoType 1 and a positive machine id go through the isPushShareQuest guard
        // and the finished-screen check. Other rooms take the second branch, which fetches the
        // config and opens the screen directly.
        if (dataBean.videoType == 1 && dataBean.machineId > 0) {
            if (isPushShareQuest) {
                return;
            }
            isPushShareQuest = true;
            GrabDollApi.getVideosConfig(mContext, dataBean.machineId, new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    dataBean.processWebrtcMessage(msg);
                    isPushShareQuest = false;
                    if (!ActivityUtils.checkNoFinish(mContext)) {
                        return false;
                    }
                    if (roomType == 3) {
                        MagicBallAct.start(mContext, dataBean);
                    } else if (roomType == 2) {
                        // The devil castle screen takes explicit fields rather than the entity,
                        // and the amount string is converted to an int with
                        // NumberUtils.getIntValue.
                        DevilCastleMainAct.start(
                                mContext, dataBean.roomId, NumberUtils.getIntValue(dataBean.amount),
                                dataBean.videoType, dataBean.videoPullUrl, dataBean.videoPullUrlSRS);
                    } else if (roomType == 4) {
                        GemGameAct.start(mContext, dataBean);
                    } else if (roomType == 5) {
                        CoinCowGameAct.start(mContext, dataBean);
                    }
                    return false;
                }
            });
        } else {
            GrabDollApi.getVideosConfig(mContext, dataBean.machineId, new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    dataBean.processWebrtcMessage(msg);

                    if (roomType == 3) {
                        MagicBallAct.start(mContext, dataBean);
                    } else if (roomType == 2) {
                        DevilCastleMainAct.start(
                                mContext, dataBean.roomId, NumberUtils.getIntValue(dataBean.amount),
                                dataBean.videoType, dataBean.videoPullUrl, dataBean.videoPullUrlSRS);
                    } else if (roomType == 4) {
                        GemGameAct.start(mContext, dataBean);
                    } else if (roomType == 5) {
                        CoinCowGameAct.start(mContext, dataBean);
                    }
                    return false;
                }
            });
        }
    }
}
