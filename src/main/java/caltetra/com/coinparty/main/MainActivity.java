/*
 * Runs the home screen. It binds and sizes the header, banner and game-card views. On each resume,
 * at most once every 5 seconds, it requests main-page info and user info, and each of those
 * callbacks bumps a shared counter so the home dialog sequence may start once both have arrived. A
 * user-info reply always leads to the presenter's game-list query, whose reply either renders the
 * game column directly or first asks whether the online push room is open; rendering ends with an
 * extra-config query that drives the invite tab and challenge countdown, and the first game list
 * also triggers the banner-config request. The collection-coin widget is filled from
 * CollectCoinDialogUtils callbacks or EventBus, and a one-second ticker counts foreground seconds
 * and reports an award through the presenter when the level's threshold is reached. EventBus
 * events refresh amounts, mail, sign-in and teen-mode state, and room notifications queue catch
 * banners in mCatchUserNames that slide in one at a time.
 */
package caltetra.com.coinparty.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.banner.BannerPresenter;
import caltetra.com.coinparty.bean.collectioncoin.CollectionCoinBean;
import caltetra.com.coinparty.bean.home.ActivityDialogResultBean;
import caltetra.com.coinparty.bean.home.MainGameBean;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.bean.home.SignInfoEntity;
import caltetra.com.coinparty.bean.room.BannerConfigBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AndroidUtil;
import caltetra.com.coinparty.common.utils.AnimUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.CrashHandler;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.GifUtils;
import caltetra.com.coinparty.common.utils.H5AddressUtils;
import caltetra.com.coinparty.common.utils.HardWareAnimatorListener;
import caltetra.com.coinparty.common.utils.InputUtils;
import caltetra.com.coinparty.common.utils.JRTTUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.RouterUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.SystemNoticeUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.CoinAmountView;
import caltetra.com.coinparty.common.widget.HomeGameContentView;
import caltetra.com.coinparty.common.widget.HomeTabView;
import caltetra.com.coinparty.common.widget.IntegralView;
import caltetra.com.coinparty.common.widget.SystemNoticeView;
import caltetra.com.coinparty.common.widget.banner.Banner;
import caltetra.com.coinparty.common.widget.notice.NoticeView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.bean.MainConfigBase;
import caltetra.com.coinparty.main.bean.MainConfigBean;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.main.game.RoomPushLinkActivity;
import caltetra.com.coinparty.main.game.arcade.ArcadeRoomListActivity;
import caltetra.com.coinparty.main.game.halloween.HalloweenRoomListActivity;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomListAct;
import caltetra.com.coinparty.main.home.HomeAutoFlingAdapter;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.main.home.MainConfigUtils;
import caltetra.com.coinparty.main.home.dialog.ActivityDialogParamsBean;
import caltetra.com.coinparty.main.home.dialog.HomeShowDialogUtils;
import caltetra.com.coinparty.main.home.event.ActivityDialogUnreadChangeEvent;
import caltetra.com.coinparty.main.home.event.CollectionCoinBeanEvent;
import caltetra.com.coinparty.main.home.event.CollectionCoinBeanTaskEvent;
import caltetra.com.coinparty.main.home.event.GetCollectionCoinEvent;
import caltetra.com.coinparty.main.home.event.MailClearEvent;
import caltetra.com.coinparty.main.home.event.RefreshCollectionCoinEvent;
import caltetra.com.coinparty.main.home.event.SignSuccessEvent;
import caltetra.com.coinparty.main.home.event.SystemNoticeChangeEvent;
import caltetra.com.coinparty.main.home.event.UserTicketDotEvent;
import caltetra.com.coinparty.main.task.center.TaskCenterActivity;
import caltetra.com.coinparty.modular.collectcoin.CollectCoinDialogUtils;
import caltetra.com.coinparty.modular.collectcoin.CollectionCoinParamsBean;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.UserInfoEntity;
import caltetra.com.coinparty.modular.grabdoll.event.PersonExtendEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CommDollViewUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.GameStatusUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.GTHelper;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.UserCenterActivity;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.edit.EditUserInformationEvent;
import caltetra.com.coinparty.modular.user.event.FirstChargeSuccessEvent;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.event.UserTeenModeChange;
import caltetra.com.coinparty.modular.user.event.VIPLevelChangeEvent;
import caltetra.com.coinparty.modular.user.ui.UserTeenSetAct;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.modular.user.vip.VipPrivilegeFragment;
import caltetra.com.coinparty.utils.GameAppUtils;
import caltetra.com.coinparty.utils.GameTypeUtils;
import caltetra.com.coinparty.utils.ThreadUtils;
import caltetra.com.coinparty.weight.AvatarImageView;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 首页主界面
 **/
public class MainActivity extends BaseMvpActivity<MainContract.MainView, MainPresenter> implements MainContract.MainView {

    /**
     * 图片集合
     */
    protected Banner home_banner;
    /**
     * banner adapter
     */
    protected HomeAutoFlingAdapter mBannerAdapter;
    /**
     * Pull-to-refresh container. Its refresh listener goes through refreshMainPageInfo, and the
     * spinner is closed by initUserInfo's callbacks or, when a refresh is throttled, after a 500
     * ms delay.
     */
    private SmartRefreshLayout refresh_layout;
    /**
     * Queue of pending catch-banner payloads. Each is a tag string ("TAG_CATCH_DOLL",
     * "TAG_PUSH_JP_PRIZE" or "TAG_PUSH_POOL_PRIZE") followed by the notification message. The head
     * is the entry on screen or about to be, and catchDollAnim pops it when its slide ends or when
     * no view can be built for it.
     */
    public List<String> mCatchUserNames = new ArrayList<>();
    /**
     * True while a catch banner is sliding in. catchDollAnim returns at once while it is set, so a
     * new entry only waits in the queue.
     */
    boolean isCatchAnim;
    /**
     * Taps still needed on the title image to trigger a log upload. checkUploadLog counts it down
     * from 4 and puts it back to 4 after an upload or a slow tap.
     */
    private long clickCount = 4;
    private static final String TAG = "MainActivity";

    //从首页进入的房间列表游戏类型
    public int mFromRoomListType = -1;

    /**
     * True only when the banner config offers neither a first-recharge nor a daily-pack entry but
     * does offer a recharge model. checkBannerSpecialRechargeUnread only touches the charge dot
     * while it is set.
     */
    private boolean mShowSpecialCharge = false;
    /**
     * Latest game list from the presenter, kept so queryMainGameOnlineSuccess can mark the push
     * entry and render the same list after the online-status request returns.
     */
    private List<MainGameBean> mainGameBeans;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Starts the load counter at zero, so checkRefreshHomeDialogUtils needs two callbacks
        // (main page info and user info) before it can start the dialog sequence.
        mUserInfoMainPageInfoLoadStatus = 0;
        Log.checkUploadCmdLog();
        BuriedPointUtils.index();

        SystemNoticeUtils.resetCloseSystemNoticeFlag();
        mSystemNoticeView = new SystemNoticeView(this);

        refresh_layout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mImgAvatar = (AvatarImageView) findViewById(R.id.img_avatar);
        iv_user_level = (ImageView) findViewById(R.id.iv_user_level);
        mViewUserCenter = findViewById(R.id.view_user_center);
        mTxtName = (TextView) findViewById(R.id.txt_nickname);
        mIntegralView = (IntegralView) findViewById(R.id.view_integral);
        mCoinAmountView = (CoinAmountView) findViewById(R.id.view_coin_amount);
        mIntegralView.setFromHome(true);
        mCoinAmountView.setFromHome(true);
        mHomeTabRecharge = (HomeTabView) findViewById(R.id.home_tab_recharge);
        mFytBanner = findViewById(R.id.fyt_banner);
        mHomeTabRank = (HomeTabView) findViewById(R.id.home_tab_rank);
        mHomeTabMessage = (HomeTabView) findViewById(R.id.home_tab_message);
        mHomeTabTask = (HomeTabView) findViewById(R.id.home_tab_task);
        mHomeTabInvitation = (HomeTabView) findViewById(R.id.home_tab_invitation);
        mHomeTabInvitationSpace = findViewById(R.id.home_tab_invitation_space);
        // The invitation tab and its spacer stay hidden until queryExtraConfigSuccess reads the
        // invite switch.
        mHomeTabInvitation.setVisibility(View.GONE);
        mHomeTabInvitationSpace.setVisibility(View.GONE);
        home_banner = (Banner) findViewById(R.id.home_banner);
        home_banner.setShowInficator(false);
        mHomeGameContentPush = (HomeGameContentView) findViewById(R.id.home_content_game_push);
        mHomeGameContentPushOnline = (HomeGameContentView) findViewById(R.id.home_content_game_push_online);
        mHomeGameContentHalloween = (HomeGameContentView) findViewById(R.id.home_content_game_halloween);
        mHomeGameContentArcade = (HomeGameContentView) findViewById(R.id.home_content_game_arcade);
        mHomeGameContentGrab = (HomeGameContentView) findViewById(R.id.home_content_game_grab);
        mNoticeView = (NoticeView) findViewById(R.id.notice_view);
        mViewActivity = findViewById(R.id.fyt_activity);
        mImgActivityDialog = (ImageView) findViewById(R.id.img_recharge_activity);
        mViewOther = findViewById(R.id.img_other);
        mImgBGTab = (ImageView) findViewById(R.id.img_bg_tab);
        mImgBGTitle = (ImageView) findViewById(R.id.img_title_bg);
        mRlCatchAnim = (RelativeLayout) findViewById(R.id.rl_catch_anim);
        mLytTab = findViewById(R.id.lyt_tab);
        mViewUnreadCardReward = findViewById(R.id.view_unread_card_reward);
        civ_header_dot = findViewById(R.id.civ_header_dot);
        mTxtCollectCoinAmount = (RollingTextView) findViewById(R.id.txt_collect_coin);
        // The roll time is mCoinAnimDuration (600 ms), the same value used for the unit's slide in
        // setUnitMargin and as the delay before the "+N" label rises in showChangeCoin, so the
        // three motions line up.
        mTxtCollectCoinAmount.setAnimationDuration(mCoinAnimDuration);
        mTxtCollectCoinAmount
                .setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
        mTxtCollectCoinAmount.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        Typeface typeface = FontsUtils.getInstance(mContext).getTypefaceByType(0);
        mTxtCollectCoinAmount.setTypeface(typeface);
        // Off-screen paint with 18sp text and the rolling amount's typeface; setUnitMargin
        // measures the amount string with it to place the unit and the "+N" label.
        mPaintCoin = new TextPaint();
        mPaintCoin.setTextSize(DensityUtils.sp2px(mContext, 18));
        mPaintCoin.setTypeface(typeface);
        mTxtCollectCoinAmountUnit = (TextView) findViewById(R.id.txt_collect_unit);
        mTxtCollectCoinAmounChange = (TextView) findViewById(R.id.txt_collect_coin_change);
        // Base X offset of 32dp for the unit and change labels; the amount's measured width is
        // added to it to get each label's position.
        mCoinUnitTranslationX = DensityUtils.dp2px(32);
        mTxtCollectCoinAmountUnit.setTranslationX(mCoinUnitTranslationX);
        mTxtCollectCoinNickName = (TextView) findViewById(R.id.txt_collect_coin_name);
        mViewCollectCoinWelcome = findViewById(R.id.fyt_collect_coin_online_tip);
        mViewCollectCoinAmount = findViewById(R.id.lyt_collect_coin);
        mTxtCollectCoinTopTipStart = (TextView) findViewById(R.id.txt_collect_coin_top_tip_start);
        mTxtCollectCoinTopTipEnd = (TextView) findViewById(R.id.txt_collect_coin_top_tip_end);
        mViewCollectCoinLevelUpPoint = findViewById(R.id.img_gif_level_up_point);
        mViewCollectCoin = (ImageView) findViewById(R.id.gif_collect_coin);
        mViewContent = findViewById(R.id.lyt_content);
        mViewUnreadMailWaitGet = findViewById(R.id.text_unread_mail);
        mViewBadgeShadowTop = findViewById(R.id.shadow_badge_top);
        mViewBadgeShadowBottom = findViewById(R.id.shadow_badge_bottom);
        mViewBadgeGuide = findViewById(R.id.lyt_shadow_badge);
        stub_teen_mode = findViewById(R.id.stub_teen_mode);
        lyt_amount = findViewById(R.id.lyt_amount);
        mViewUnreadActivity = findViewById(R.id.img_unread_activity);
        mViewUnreadCharge = findViewById(R.id.img_unread_charge);
        mViewFirstChargeTip = findViewById(R.id.img_first_charge_tip);
        mImgCharge = (ImageView) findViewById(R.id.img_charge);
        mLytGameType = findViewById(R.id.lytGameType);
        // Binds the challenge-countdown views that checkShowGoCustomerCountDown and fillRushTime
        // later show, hide and fill.
        initRushView();

        // Runs after every view lookup above, since it resizes mImgBGTitle, mViewActivity,
        // mViewContent and others, and its checkTeenMode call reads stub_teen_mode, lyt_amount and
        // mViewUnreadActivity.
        fillUI();
        // EventBus throws when the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Map of H5 game type to its dynamically added card; fillMainGameBean clears and refills
        // it on every render.
        mOtherGames = new SparseArray<>();

        //硬件加速选择性关闭
        ViewHelper.setLayerTypeSoftWithAndroidP(mFytBanner, mImgBGTitle, mHomeGameContentPush, mHomeGameContentPushOnline, mHomeGameContentHalloween,
                mHomeGameContentGrab, mHomeGameContentArcade, mViewOther, mImgBGTab, mHomeTabRank, mCoinAmountView, mIntegralView,
                mHomeTabMessage, mHomeTabTask, mHomeTabInvitation);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Two push formats are handled: direct "push_title" and "push_url" extras, or else a JSON
        // "msgBody" whose "url" and "title" fields are used. Either way the pair is wrapped in a
        // BannerBean and routed through IntentUtil.skipAction.
        String title = intent.getStringExtra("push_title");
        String url = intent.getStringExtra("push_url");
        Log.e(TAG, "onNewIntent===" + url);
        if (!StringUtil.isEmpty(url)) {
            BannerBean bean = new BannerBean();
            bean.bannerTitle = title;
            bean.bannerLinkUrl = url;
            IntentUtil.skipAction(mContext, bean, false);
        } else {
            // Reached only when "push_url" is empty. A body with non-empty "url" and "title"
            // builds a banner with those two values, exactly as the direct extras would.
            String body = intent.getStringExtra("msgBody");
            if (!StringUtil.isEmpty(body)) {
                try {
                    JSONObject jsonBody = new JSONObject(body);
                    // optString returns an empty string for a missing key, so a body without "url"
                    // opens nothing.
                    String u = jsonBody.optString("url");
                    String t = jsonBody.optString("title");
                    if (!StringUtil.isEmpty(u)) {
                        BannerBean bean = new BannerBean();
                        bean.bannerTitle = t;
                        bean.bannerLinkUrl = u;
                        IntentUtil.skipAction(mContext, bean, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Picks a layout for tall or short screens. It estimates, in pixels, the heights of the title,
     * banner and game-content blocks from the screen width, then compares what is left of the
     * screen height with 216dp.
     */
    private void fillUI() {
        int sw = SystemUtil.getScreenWidth(mContext);
        // Adds the navigation bar height to the reported screen height before the estimate.
        int sh = SystemUtil.getScreenHeight(mContext) + AndroidUtil.getNavigationBarHeight(this);

        // Banner estimate: width × 0.68, less 20dp, scaled by 1.92, then plus 20dp. For a
        // 1080-pixel-wide screen at 3 px per dp: 734.4 − 60 = 674.4, × 1.92 = 1294.8, + 60 =
        // 1354.8.
        float bannerHeight = sw * 0.68f;
        bannerHeight -= DensityUtils.dp2px(20);
        bannerHeight *= 1.92f;
        bannerHeight += DensityUtils.dp2px(20);
        // Content estimate: width × 0.61, less 20dp, scaled by 92/210, then plus 32dp. Same
        // screen: 658.8 − 60 = 598.8, × 92/210 ≈ 262.3, + 96 ≈ 358.3.
        float contentHeight = sw * 0.61f;
        contentHeight -= DensityUtils.dp2px(20);
        contentHeight = 92 * contentHeight / 210f;
        contentHeight += DensityUtils.dp2px(32);
        // Title estimate is the 375:104 ratio applied to the width: 1080 / 375 × 104 ≈ 299.5.
        float titleHeight = sw / 1.0f / 375.0f * 104.0f;

        // With a 2340-pixel height the leftover is 2340 − 299.5 − 1354.8 − 358.3 ≈ 327.4. That is
        // below 216dp (648 px), so this screen takes the short branch.
        float empHeight = sh - titleHeight - bannerHeight - contentHeight;
        // Tall screens get the full title background at a fixed 375:104 ratio, the activity and
        // content blocks pinned around guide_activity, 10dp top margins for the grab and other
        // cards, and a 60dp large tab background.
        if (empHeight > DensityUtils.dp2px(216)) {
            ((ConstraintLayout.LayoutParams) mImgBGTitle.getLayoutParams()).dimensionRatio = "375:104";
            mImgBGTitle.setImageResource(R.drawable.main_title_bg_full);

            // Padding is cleared before the activity block is constrained to end at the guide
            // where the content block begins.
            mViewActivity.setPadding(0, 0, 0, 0);
            ((ConstraintLayout.LayoutParams) mViewActivity.getLayoutParams()).bottomToTop = R.id.guide_activity;
            ((ConstraintLayout.LayoutParams) mViewContent.getLayoutParams()).topToBottom = R.id.guide_activity;
            ((ViewGroup.MarginLayoutParams) mHomeGameContentGrab.getLayoutParams())
                    .setMargins(0, DensityUtils.dp2px(10), 0, 0);
            ((ViewGroup.MarginLayoutParams) mViewOther.getLayoutParams())
                    .setMargins(0, DensityUtils.dp2px(10), 0, 0);

            mImgBGTab.getLayoutParams().height = DensityUtils.dp2px(60);
            mImgBGTab.setImageResource(R.drawable.home_bg_tab_large);
        } else {
            // Short screens keep the layout and only size the title background to 80dp plus the
            // status bar height.
            mImgBGTitle.getLayoutParams().height = DensityUtils.dp2px(80) + ScreenUtils.getStatusBarHeight(mContext);
        }
        // Teen-mode state is applied here so the amount row, overlay and activity dot match the
        // stored flag from the first layout.
        checkTeenMode();
    }

    @Override
    protected void initData() {
        // HomeDialogUtils is a singleton bound to this activity. It and HomeShowDialogUtils are
        // reset before any request callback can reach checkRefreshHomeDialogUtils.
        mHomeDialogUtils = HomeDialogUtils.getInstance(this);
        mHomeDialogUtils.resetData();
        HomeShowDialogUtils.reset();
        mBannerAdapter = new HomeAutoFlingAdapter();
        mBannerAdapter.setType(0);
        home_banner.setAdapter(mBannerAdapter);

        // The nickname goes through InputUtils.getMaxEmxLengthText with a limit of 8 here and in
        // the other header updates; the welcome tip uses 10.
        mTxtName.setText(InputUtils.getMaxEmxLengthText(UserUtils.getNickName(this), 8, true));

        // Fills integral, coin amount, avatar and level badge from values UserUtils already holds,
        // without waiting for a request.
        fillAmount();

        // The app-init report is skipped when Constans.isDebug is set.
        if (!Constans.isDebug) {
            UserServerAPI.userInitApp(mContext);
        }

        // GTHelper and the EChat setup run only while the "hasToastLoginPermission" preference is
        // false or absent.
        if (!SPUtil.getBoolean(mContext, "hasToastLoginPermission", false)) {
            GTHelper.init(mContext);
            ApplicationEntrance.initEChat();
        }
    }

    /**
     * Fetches collection-coin info without a dialog and passes the result to
     * fillCollectionCoinBean. Nothing is requested when canShowCollectionCoin reports the feature
     * closed.
     */
    private void refreshCollectionCoin() {
        if (canShowCollectionCoin()) {
            CollectionCoinParamsBean coinParamsBean = new CollectionCoinParamsBean(0);
            coinParamsBean.showDialog = false;
            coinParamsBean.callBack = new CollectCoinDialogUtils.CollectCoinInfoCallBack() {
                @Override
                public void onCollectCoinCallBack(CollectionCoinBean bean) {
                    fillCollectionCoinBean(bean);
                }
            };
            addSubscribe(CollectCoinDialogUtils.getShowCollectCoinDialogInfo(mContext, coinParamsBean));
        }
    }

    /**
     * The feature is open from user level 1; level 0 returns false. Each call also sets the coin
     * image to the open or closed background, and the view tag remembers the current resource so
     * the same drawable is not set twice.
     */
    private boolean canShowCollectionCoin() {
        int level = UserUtils.getUserLevel(mContext);
        boolean isOpen = level >= 1;
        int defaultBg = R.drawable.home_bg_push_normal;
        if (isOpen) {
            defaultBg = R.drawable.home_bg_push;
        }
        // The tag is null on the first call. After that the image is replaced only when the level
        // crosses 1 and the wanted resource changes.
        if (mViewCollectCoin.getTag() == null || (((Integer) mViewCollectCoin.getTag()).intValue() != defaultBg)) {
            mViewCollectCoin.setImageResource(defaultBg);
            mViewCollectCoin.setTag(defaultBg);
        }
        return isOpen;
    }

    /**
     * Shows a new total. The number and its unit come from CoinUtils.getMaxShowCoinStrWithUnit,
     * and the roll animates only when a previous bean exists, so the first fill jumps straight to
     * the value.
     */
    private void checkInitCollectionCoin(CollectionCoinBean collectionCoinBean) {
        if (!canShowCollectionCoin()) return;
        String[] amount = CoinUtils.getMaxShowCoinStrWithUnit(collectionCoinBean.totalCoin);
        boolean animate = mCollectionCoinBean != null;
        mTxtCollectCoinAmount.setText(amount[0], animate);
        String changeUnit = amount[1];
        String changeAmount = "";
        if (mCollectionCoinBean != null) {
            // The change is the new total minus the old total: "1200" before and "1250" now gives
            // "50". Both totals must parse as long integers.
            changeAmount = String.valueOf(Long.parseLong(collectionCoinBean.totalCoin) - (mCollectionCoinBean == null ? 0 : Long.parseLong(mCollectionCoinBean.totalCoin)));
        }
        setUnitMargin(changeUnit, changeAmount, animate);
        // The stored bean is replaced only after the delta is taken from the old one.
        // checkInitSubscription then reads the new bean's canAddOnlineFlag to start or stop the
        // online ticker.
        mCollectionCoinBean = collectionCoinBean;
        checkInitSubscription(false);
        // The amount block becomes visible only here, after a bean has passed the level check.
        mViewCollectCoinAmount.setVisibility(View.VISIBLE);
    }

    /**
     * Places the unit right after the amount and centres a "+N" label over it. With a 96 px base
     * offset, a 60 px wide amount and a 30 px wide "+50", the unit goes to 96 + 60 = 156 and the
     * label to 96 + 30 − 15 = 111.
     */
    private void setUnitMargin(String unit, String temp, boolean animate) {
        mTxtCollectCoinAmountUnit.setText(unit);
        String change = "+" + temp;
        float unitTarget = mCoinUnitTranslationX + mPaintCoin.measureText(mTxtCollectCoinAmount.getText().toString());
        float left = mCoinUnitTranslationX + (mPaintCoin.measureText(mTxtCollectCoinAmount.getText().toString()) / 2 - mTxtCollectCoinAmounChange.getPaint().measureText(change) / 2);
        mTxtCollectCoinAmountUnit.getPaint().measureText(unit);
        // Only a positive change shows the floating label. Empty, "0" and negative values skip it,
        // and the value must fit an int for Integer.parseInt.
        if (!TextUtils.isEmpty(temp) && !TextUtils.equals("0", temp) && Integer.parseInt(temp) > 0) {
            mTxtCollectCoinAmounChange.setTranslationX(left);
            showChangeCoin(change);
        }
        // When animating, the unit slides from its current offset to the new one inside
        // mAnimatorCoinUnit, which is built once with the 600 ms duration; otherwise it jumps
        // straight there.
        if (animate) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mTxtCollectCoinAmountUnit, View.TRANSLATION_X, mTxtCollectCoinAmountUnit.getTranslationX(), unitTarget);
            if (mAnimatorCoinUnit == null) {
                mAnimatorCoinUnit = new AnimatorSet();
                mAnimatorCoinUnit.setDuration(mCoinAnimDuration);
            }
            mAnimatorCoinUnit.playTogether(animator);
            mAnimatorCoinUnit.start();
        } else {
            mTxtCollectCoinAmountUnit.setTranslationX(unitTarget);
        }
    }

    /**
     * Unit-slide animator set, created on the first animated change and reused afterwards.
     */
    private AnimatorSet mAnimatorCoinUnit;
    /**
     * Float-and-fade set for the "+N" label, built once by showChangeCoin and reused.
     */
    private AnimatorSet mAnimatorChangeCoin;
    /**
     * Duration in ms of the "+N" label's float and fade.
     */
    private int mCoinAnimDurationChange = 1000;

    /**
     * Shows the "+N" label at once. After mCoinAnimDuration (600 ms) it floats 25dp up while
     * fading to transparent over 1000 ms.
     */
    private void showChangeCoin(String temp) {
        mTxtCollectCoinAmounChange.setText(temp);
        mTxtCollectCoinAmounChange.setVisibility(View.VISIBLE);
        if (mAnimatorChangeCoin == null) {
            mAnimatorChangeCoin = new AnimatorSet();
            ObjectAnimator tY = ObjectAnimator.ofFloat(mTxtCollectCoinAmounChange, View.TRANSLATION_Y, 0, -DensityUtils.dp2px(25));
            ObjectAnimator a = ObjectAnimator.ofFloat(mTxtCollectCoinAmounChange, View.ALPHA, 1, 0);
            mAnimatorChangeCoin.playTogether(tY, a);
            mAnimatorChangeCoin.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Alpha and offset are restored at the end so the next start begins from the
                    // label's resting state; INVISIBLE keeps its layout space.
                    mTxtCollectCoinAmounChange.setAlpha(1);
                    mTxtCollectCoinAmounChange.setTranslationY(0);
                    mTxtCollectCoinAmounChange.setVisibility(View.INVISIBLE);
                }
            });
            mAnimatorChangeCoin.setDuration(mCoinAnimDurationChange);
        }
        // The delay lets the rolling number finish before the label starts to rise.
        mTxtCollectCoinAmounChange.postDelayed(() -> {
            mAnimatorChangeCoin.start();
        }, mCoinAnimDuration);
    }

    /**
     * Switches the online tip to the level-up text with the current level and hides the nickname
     * and the tip's closing text; checkShowLevelUpGetCoin then animates it in.
     */
    private void showLevelUPUI() {
        mTxtCollectCoinNickName.setVisibility(View.GONE);
        mTxtCollectCoinTopTipStart.setText(getString(R.string.collect_coin_online_tip_level_up, String.valueOf(UserUtils.getUserLevel(mContext))));
        mTxtCollectCoinTopTipEnd.setVisibility(View.GONE);
    }

    /**
     * Undoing the level-up tip reuses hideWelcome, which restores the nickname and hides the tip
     * and its marker.
     */
    private void hideLevelUPUI() {
        hideWelcome();
    }

    private void fillAmount() {
        fillAmount(false);
    }

    /**
     * Reads integral, coin amount, portrait and level from UserUtils; animate applies only to the
     * integral view. A level above 0 shows its badge, and level 0 hides it.
     */
    private void fillAmount(boolean animate) {
        mIntegralView.setIntegral(UserUtils.getUserBounsPoint(this), animate);
        mCoinAmountView.setCoinAmount(String.valueOf(UserUtils.getUserAmount(this)));
        int level = UserUtils.getUserLevel(mContext);
        mImgAvatar.setImage(UserUtils.getPortrait(this), UserUtils.getUserLevel(mContext), GameAppUtils.getUserInfo().effectLevelPortrait);
        if (level > 0) {
            iv_user_level.setVisibility(View.VISIBLE);
            iv_user_level.setImageDrawable(ContextCompat.getDrawable(mContext, UserUtils.getUserLogo(level)));
        } else {
            iv_user_level.setVisibility(View.GONE);
        }
    }

    /**
     * When push-coin (type 5) or type 6 is hidden for this user, a non-empty list is emptied in
     * place and given a single invite banner, so the caller's own list changes. An empty or null
     * list is left alone. Both the banner list and the activity-entry list pass through here.
     */
    private void checkFilterCoinPushBanner(List<BannerBean> bannerBeans) {
        if ((UserUtils.isHideGameType(5, true) || UserUtils.isHideGameType(6, true)) && !ListUtils.isEmpty(bannerBeans)) {
            bannerBeans.clear();
            BannerBean bean = new BannerBean();
            bean.bannerTitle = "邀请";
            bean.bannerLinkUrl = "forward://InviteFriends";
            bean.bannerPic = "https://pic.cdn.example/online/images/appbanner/20221207101527233115.png";
            bannerBeans.add(bean);
        }
    }

    /**
     * An empty list after the filter hides the banner instead of starting it.
     */
    private void fillBanner(List<BannerBean> models) {
        checkFilterCoinPushBanner(models);
        if (!ListUtils.isEmpty(models)) {
            mBannerAdapter.setData(models);
            showBanner();
        } else {
            home_banner.setVisibility(View.GONE);
        }
    }

    private void showBanner() {
        home_banner.setVisibility(View.VISIBLE);
        home_banner.start();
    }

    /**
     * Gifs and the banner stop before super.onPause. isUiVisiable turns false so room
     * notifications stop queueing catch banners and the welcome tip won't start.
     */
    @Override
    protected void onPause() {
        pauseGameGif();
        super.onPause();
        isUiVisiable = false;
        HomeDialogUtils.getInstance(mContext).onPause();
    }

    /**
     * Public so other code can stop the coin-image gif, every fixed game-card gif and the banner
     * autoplay together.
     */
    public void pauseGameGif() {
        ViewHelper.pauseGif(mViewCollectCoin);
        mHomeGameContentPush.pauseGameGif();
        mHomeGameContentPushOnline.pauseGameGif();
        mHomeGameContentHalloween.pauseGameGif();
        mHomeGameContentGrab.pauseGameGif();
        mHomeGameContentArcade.pauseGameGif();

        if (home_banner != null) {
            home_banner.stop();
        }
    }

    /**
     * Counterpart of pauseGameGif; the banner is made visible and restarted through showBanner.
     */
    public void startGameGif() {
        ViewHelper.startGif(mViewCollectCoin);
        mHomeGameContentHalloween.startGameGif();
        mHomeGameContentPush.startGameGif();
        mHomeGameContentPushOnline.startGameGif();
        mHomeGameContentGrab.startGameGif();
        mHomeGameContentArcade.startGameGif();
        if (home_banner != null) {
            showBanner();
        }
    }



    /**
     * Returns without a request until HomeDialogUtils.isShowDlgDone is set. In that case only the
     * user-info callback bumps the load counter, so reaching two may take two refreshes.
     */
    private void mainPageInfo() {
        if (!HomeDialogUtils.isShowDlgDone) {
            return;
        }
        // Request parameters are built in insertion order and passed through ApiConfig.getParamMap
        // before the call.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", UserUtils.getUserId(mContext));
        map.put("clientUserId", UserUtils.getTencentUid(mContext));
        map.put("supportYeepay", "1");
        map.put("supportYeepayWeChatTutelage", "1");
        Map<String, String> paramMap = ApiConfig.getParamMap(mContext, map);
        addSubscribe(HttpFactory.getHttpApi().mainPageInfo(paramMap).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String response) {
                mMainInfoEntity = new Gson().fromJson(response, MainPageInfoEntity.class);
                // A null or unsuccessful response changes nothing, including the load counter.
                if (mMainInfoEntity == null || !mMainInfoEntity.success) {
                    return;
                }
                // The reply's switches are copied into CommUtils, UserUtils, ApplicationEntrance
                // and SharedPreferences for other screens to read.
                CommUtils.videoZegoL3Switch = mMainInfoEntity.data.videoZegoL3Switch;
                mViewUnreadCardReward.setVisibility(mMainInfoEntity.data.getStatusShow == 1 ? View.VISIBLE : View.GONE);
                UserUtils.setSP_bonusRate(mContext, mMainInfoEntity.data.bonusRate);
                UserUtils.setShowVoice(mContext, mMainInfoEntity.data.voiceSwitch);
                UserUtils.setShowFriendOnline(mContext, mMainInfoEntity.data.onlinePushSwitch);
                ApplicationEntrance.setPayTypeList(mMainInfoEntity.data.payMethodList);
                UserUtils.setMsgCenterNotice(mContext, mMainInfoEntity.data.msgUnreadCount > 0);
                SPUtil.setBoolean(mContext, "SP_USER_RECOMMEND_ZFB", mMainInfoEntity.data.abcDiscount == 1);
                SPUtil.setBoolean(mContext, "manyDailyPkgSwitch", mMainInfoEntity.data.manyDailyPkgSwitch == 1);
                SPUtil.setBoolean(mContext, "SP_KEY_INVITE_URL_SWITCH", mMainInfoEntity.data.invitationAddressSwitch == 1);
                UserUtils.setTencentSig(mContext, mMainInfoEntity.data.sig);
                fillActiveUser();
                // Mail badge order: unclaimed items show the dedicated view; otherwise unread
                // messages light the tab dot; otherwise both are off. With msgUnGetCount 2 the
                // view shows and the tab dot is left as it was.
                if (mMainInfoEntity.data.msgUnGetCount > 0) {
                    mViewUnreadMailWaitGet.setVisibility(View.VISIBLE);
                } else if (mMainInfoEntity.data.msgUnreadCount > 0) {
                    mViewUnreadMailWaitGet.setVisibility(View.GONE);
                    mHomeTabMessage.setShowUnread(true);
                } else {
                    mViewUnreadMailWaitGet.setVisibility(View.GONE);
                    mHomeTabMessage.setShowUnread(false);
                }
                mHomeTabRank.setSettleVisible(mMainInfoEntity.data.rankMsg == 1);
                // The entity goes to HomeDialogUtils before this callback counts toward the dialog
                // start.
                HomeDialogUtils.setMainInfoEntity(mMainInfoEntity);
                checkRefreshHomeDialogUtils();
                // The task dot is recomputed after mMainInfoEntity is replaced, since taskDotState
                // reads its taskFinishPoint and sign model.
                taskDotState();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Turns the active-user lists of the last main-page reply into portrait lists. Four go
     * straight to the fixed cards. Six H5 lists are stored by game type (15, 16, 17, 19, 20, 21)
     * in mapH5Avatars and mapH5Count for fillOtherGameAvatars.
     */
    private void fillActiveUser() {
        //正常抓娃娃头像
        List<String> grabUsers = new ArrayList<>();
        //推币机头像
        List<String> pushUsers = new ArrayList<>();
        //至暗时刻头像
        List<String> devilUsers = new ArrayList<>();
        //其他游戏头像
        List<String> otherUsers = new ArrayList<>();
        // Returns when no main-page reply has arrived yet.
        if (mMainInfoEntity == null) return;
        if (!ListUtils.isEmpty(mMainInfoEntity.data.activeUserModels)) {
            for (MainPageInfoEntity.DataBean.ActiveUserBean data : mMainInfoEntity.data.activeUserModels) {
                grabUsers.add(data.portrait);
            }
        }
        if (!ListUtils.isEmpty(mMainInfoEntity.data.pushActiveUserModels)) {
            for (MainPageInfoEntity.DataBean.ActiveUserBean data : mMainInfoEntity.data.pushActiveUserModels) {
                pushUsers.add(data.portrait);
            }
        }
        if (!ListUtils.isEmpty(mMainInfoEntity.data.devilActiveUserModels)) {
            for (MainPageInfoEntity.DataBean.ActiveUserBean data : mMainInfoEntity.data.devilActiveUserModels) {
                devilUsers.add(data.portrait);
            }
        }
        if (!ListUtils.isEmpty(mMainInfoEntity.data.otherActiveUserModels)) {
            for (MainPageInfoEntity.DataBean.ActiveUserBean data : mMainInfoEntity.data.otherActiveUserModels) {
                otherUsers.add(data.portrait);
            }
        }
        // An H5 type whose list is empty keeps the entry from an earlier reply, since the maps are
        // never cleared; its count is stored only together with its avatars.
        if (!ListUtils.isEmpty(mMainInfoEntity.data.devilCrushActiveUserModels)) {
            ArrayList<String> strings = new ArrayList<>();
            for (MainPageInfoEntity.DataBean.ActiveUserBean data : mMainInfoEntity.data.devilCrushActiveUserModels) {
                strings.add(data.portrait);
            }
            mapH5Avatars.put(15, strings);
            mapH5Count.put(15, mMainInfoEntity.data.devilCrushActiveUserCount);
        }
        if (!ListUtils.isEmpty(mMainInfoEntity.data.hcrActiveUserModels)) {
            ArrayList<String> strings = new ArrayList<>();
            for (MainPageInfoEntity.DataBean.ActiveUserBean data : mMainInfoEntity.data.hcrActiveUserModels) {
                strings.add(data.portrait);
            }
            mapH5Avatars.put(16, strings);
            mapH5Count.put(16, mMainInfoEntity.data.hcrActiveUserCount);
        }
        if (!ListUtils.isEmpty(mMainInfoEntity.data.jjxjActiveUserModels)) {
            ArrayList<String> strings = new ArrayList<>();
            for (MainPageInfoEntity.DataBean.ActiveUserBean data : mMainInfoEntity.data.jjxjActiveUserModels) {
                strings.add(data.portrait);
            }
            mapH5Avatars.put(17, strings);
            mapH5Count.put(17, mMainInfoEntity.data.jjxjActiveUserCount);
        }
        if (!ListUtils.isEmpty(mMainInfoEntity.data.tankActiveUserModels)) {
            ArrayList<String> strings = new ArrayList<>();
            for (MainPageInfoEntity.DataBean.ActiveUserBean data : mMainInfoEntity.data.tankActiveUserModels) {
                strings.add(data.portrait);
            }
            mapH5Avatars.put(19, strings);
            mapH5Count.put(19, mMainInfoEntity.data.tankActiveUserCount);
        }
        if (!ListUtils.isEmpty(mMainInfoEntity.data.tcdxcActiveUserModels)) {
            ArrayList<String> strings = new ArrayList<>();
            for (MainPageInfoEntity.DataBean.ActiveUserBean data : mMainInfoEntity.data.tcdxcActiveUserModels) {
                strings.add(data.portrait);
            }
            mapH5Avatars.put(20, strings);
            mapH5Count.put(20, mMainInfoEntity.data.tcdxcActiveUserCount);
        }
        if (!ListUtils.isEmpty(mMainInfoEntity.data.fkdqjActiveUserModels)) {
            ArrayList<String> strings = new ArrayList<>();
            for (MainPageInfoEntity.DataBean.ActiveUserBean data : mMainInfoEntity.data.fkdqjActiveUserModels) {
                strings.add(data.portrait);
            }
            mapH5Avatars.put(21, strings);
            mapH5Count.put(21, mMainInfoEntity.data.fkdqjActiveUserCount);
        }
        // Applies the stored H5 data to cards that already exist. fillMainGameBean calls it again
        // after creating cards, so the cards get filled whichever of the two replies comes first.
        fillOtherGameAvatars();
        // The push card and the push-online card show the same avatars and count.
        mHomeGameContentPush.setOnlineAvatar(pushUsers);
        mHomeGameContentPushOnline.setOnlineAvatar(pushUsers);
        mHomeGameContentPush.setOnlineCount(mMainInfoEntity.data.pushActiveUserCount);
        mHomeGameContentPushOnline.setOnlineCount(mMainInfoEntity.data.pushActiveUserCount);

        mHomeGameContentGrab.setOnlineAvatar(grabUsers);
        mHomeGameContentGrab.setOnlineCount(mMainInfoEntity.data.activeUserCount);

        mHomeGameContentHalloween.setOnlineAvatar(devilUsers);
        mHomeGameContentHalloween.setOnlineCount(mMainInfoEntity.data.devilActiveUserCount);

        mHomeGameContentArcade.setOnlineAvatar(otherUsers);
        mHomeGameContentArcade.setOnlineCount(mMainInfoEntity.data.otherActiveUserCount);
    }

    /**
     * Refreshes only the header nickname and avatar after a profile edit; the level badge and
     * amounts are not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserInformationEvent infomationEvent) {
        //编辑用户信息
        mTxtName.setText(InputUtils.getMaxEmxLengthText(UserUtils.getNickName(mContext), 8, true));
        mImgAvatar.setImage(UserUtils.getPortrait(this), UserUtils.getUserLevel(mContext), GameAppUtils.getUserInfo().effectLevelPortrait);
    }

    /**
     * Clears mInWaitNextCheck first, so a pending delayed refresh started by a type 52
     * notification finds it cleared and skips its own call. Both outcomes close the refresh
     * spinner and query the game list, so the game list always follows a user-info attempt.
     */
    public void initUserInfo() {
        mInWaitNextCheck = false;
        UserServerAPI.getUserInfo(mContext, new UserServerAPI.UserInfoCallBack() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                mSystemNoticeView.fillMain(mContext);
                mTxtName.setText(InputUtils.getMaxEmxLengthText(UserUtils.getNickName(mContext), 8, true));
                mHomeGameContentPush.setPushTaskRewardVisible(entity.data.finishNewTaskV2 != 0);
                String userTeen = entity.data.teenModePwd;
                String mCurTeenPwd = SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE");
                // The teen flag is re-applied only when the stored value and the server value
                // differ in emptiness, for example stored empty and server non-empty. In both
                // branches the server value, or "" for null, is saved.
                if ((TextUtils.isEmpty(mCurTeenPwd) && !TextUtils.isEmpty(userTeen)) || !TextUtils.isEmpty(mCurTeenPwd) && TextUtils.isEmpty(userTeen)) {
                    SPUtil.setString(mContext, "SP_OPEN_TEEN_MODE", ConvertUtil.NVL(userTeen, ""));
                    checkTeenMode();
                } else {
                    SPUtil.setString(mContext, "SP_OPEN_TEEN_MODE", ConvertUtil.NVL(userTeen, ""));
                }
                CommUtils.commentSwitch = entity.data.commentStatus;

                HomeDialogUtils.setsUserInfoEntity(entity);
                // Counts this callback toward the dialog start after the entity reaches
                // HomeDialogUtils.
                checkRefreshHomeDialogUtils();
                checkBannerSpecialRechargeUnread();
                fillAmount();
                // Once the dialog sequence is done and the update check has run, the welcome-tip
                // check runs first and refreshes the collection coin itself; otherwise the coin is
                // refreshed directly.
                if (HomeDialogUtils.isShowDlgDone && HomeDialogUtils.hasCheckUpdateDlg) {
                    checkShowVipOnlineTip();
                } else {
                    refreshCollectionCoin();
                }
                refresh_layout.finishRefresh();
                presenter.queryMainGameList();
                UserServerAPI.setUserPushJumpLevel();
                JRTTUtils.checkJRTTReportSplit();
            }

            @Override
            public void onFailed() {
                // Failure records the error with HomeDialogUtils and does not bump the load
                // counter.
                HomeDialogUtils.setUserInfoInfoError();
                refresh_layout.finishRefresh();
                presenter.queryMainGameList();
            }
        });
    }

    /**
     * Set once the welcome tip has finished or been skipped; fillCollectionCoinBean shows the
     * level-up tip only after that.
     */
    private boolean mOnlineChecked = false;
    /**
     * Set while a random-delay refresh from a type 52 notification is pending; any initUserInfo
     * call clears it.
     */
    private boolean mInWaitNextCheck = false;
    /**
     * Lets the welcome-tip check run only on its first call per activity.
     */
    private boolean mFirstCheckWelcome = true;

    /**
     * The first call may show a welcome tip for level 3 and up while the screen is visible, but
     * only while UserUtils.hasShowVipOnlineTip is false. Every other path marks the online check
     * done and refreshes the collection coin at once.
     */
    private void checkShowVipOnlineTip() {
        mOnlineChecked = false;
        if (mFirstCheckWelcome) {
            mFirstCheckWelcome = false;
            int level = UserUtils.getUserLevel(mContext);
            if (level >= 3 && !UserUtils.hasShowVipOnlineTip(mContext) && isUiVisiable) {
                // The shown flag is saved before the animation, so leaving the screen
                // mid-animation still counts as shown.
                UserUtils.setHasShowVipOnlineTip(mContext, true);
                mTxtCollectCoinNickName.setVisibility(View.VISIBLE);
                mTxtCollectCoinTopTipStart.setText(R.string.collect_coin_online_tip_hi);
                mTxtCollectCoinTopTipEnd.setVisibility(View.VISIBLE);
                mViewCollectCoinLevelUpPoint.setVisibility(View.GONE);
                mTxtCollectCoinNickName.setText(InputUtils.getMaxEmxLengthText(UserUtils.getNickName(mContext), 10, true));
                // Posted so the tip has been laid out. checkInitVipTipAnim and the reverse
                // animation use its height as the slide distance, and that height is 0 before
                // layout.
                mViewCollectCoinWelcome.post(() -> {
                    checkInitVipTipAnim();
                    int height = mViewCollectCoinWelcome.getHeight();
                    ObjectAnimator scaleXReverse = ObjectAnimator.ofFloat(mViewCollectCoinWelcome, View.SCALE_X, 1, 0.2f);
                    ObjectAnimator scaleYReverse = ObjectAnimator.ofFloat(mViewCollectCoinWelcome, View.SCALE_Y, 1, 0.2f);
                    // Reverse: shrink to 0.2 and drop by the tip's height over 200 ms, after a
                    // 3000 ms hold.
                    ObjectAnimator tYReverse = ObjectAnimator.ofFloat(mViewCollectCoinWelcome, View.TRANSLATION_Y, 0, height);
                    AnimatorSet animatorSetReverse = new AnimatorSet();
                    animatorSetReverse.playTogether(scaleXReverse, scaleYReverse, tYReverse);
                    animatorSetReverse.setDuration(200);
                    animatorSetReverse.setStartDelay(3000);
                    animatorSetReverse.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // When the reverse ends the tip is hidden, and only then is the check
                            // marked done and the coin refreshed.
                            hideWelcome();
                            mOnlineChecked = true;
                            refreshCollectionCoin();

                        }
                    });

                    // The show animator is shared with checkShowLevelUpGetCoin, so listeners from
                    // an earlier use are removed before this one chains the reverse.
                    mAnimatorSetShowVipTip.removeAllListeners();
                    mAnimatorSetShowVipTip.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animatorSetReverse.start();
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            mViewCollectCoinWelcome.setVisibility(View.VISIBLE);
                        }
                    });
                    mAnimatorSetShowVipTip.start();
                });
                // Returning here leaves mOnlineChecked false until the reverse animation ends.
                return;
            }
        }
        mOnlineChecked = true;
        refreshCollectionCoin();
    }

    private void hideWelcome() {
        mTxtCollectCoinNickName.setVisibility(View.VISIBLE);
        mViewCollectCoinWelcome.setVisibility(View.GONE);
        mViewCollectCoinLevelUpPoint.setVisibility(View.GONE);
    }


    /**
     * Plays the level-up tip when the level is above 1 and the current bean has canOpenFlag 1. The
     * tip animates in only if the nickname was visible, meaning no level-up tip was already on
     * screen. It then stays up with its marker, with no reverse.
     */
    private void checkShowLevelUpGetCoin() {
        int level = UserUtils.getUserLevel(mContext);
        if (level <= 1 || mCollectionCoinBean == null || mCollectionCoinBean.canOpenFlag != 1) {
            return;
        }
        // Read before showLevelUPUI hides the nickname.
        boolean topTipShowing = mTxtCollectCoinNickName.getVisibility() != View.GONE;
        showLevelUPUI();
        checkInitVipTipAnim();
        if (topTipShowing) {
            // Replaces the welcome-tip listeners so the reverse animation is not chained here.
            mAnimatorSetShowVipTip.removeAllListeners();
            mAnimatorSetShowVipTip.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mViewCollectCoinWelcome.setVisibility(View.VISIBLE);
                    mViewCollectCoinLevelUpPoint.setVisibility(View.VISIBLE);
                }
            });
            mAnimatorSetShowVipTip.start();
        }
    }

    /**
     * Shared scale-and-slide-in animation for the online tip; built once by checkInitVipTipAnim
     * and reused with different listeners.
     */
    private AnimatorSet mAnimatorSetShowVipTip;

    /**
     * Builds the show animation once: scale from 0.2 to 1 and rise from the tip's height to 0 over
     * 200 ms. The height is captured at creation, so the first call must come after layout.
     */
    private void checkInitVipTipAnim() {
        if (mAnimatorSetShowVipTip == null) {
            int height = mViewCollectCoinWelcome.getHeight();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(mViewCollectCoinWelcome, View.SCALE_X, 0.2f, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(mViewCollectCoinWelcome, View.SCALE_Y, 0.2f, 1);
            ObjectAnimator tY = ObjectAnimator.ofFloat(mViewCollectCoinWelcome, View.TRANSLATION_Y, height, 0);
            mAnimatorSetShowVipTip = new AnimatorSet();
            mAnimatorSetShowVipTip.playTogether(scaleX, scaleY, tY);
            mAnimatorSetShowVipTip.setDuration(200);
        }
    }

    private void taskDotState() {
        taskDotState(false);
    }

    /**
     * Decides the task tab dot, and fromResult forces it on. Otherwise it is on when: main info
     * reports a finished task point; the coin bean can be opened; the task page was never shown to
     * this user; it was last shown on another day; or sign-in is still open. Shown today, already
     * signed and nothing to open leaves it off.
     */
    private void taskDotState(boolean fromResult) {
        boolean dot = false;
        if (fromResult) {
            dot = true;
        } else {
            if ((mMainInfoEntity != null && mMainInfoEntity.data.taskFinishPoint == 1) || (mCollectionCoinBean != null && mCollectionCoinBean.canOpenFlag == 1)) {
                dot = true;
            } else {
                boolean isShowNotice = SPUtil.getBoolean(mContext, "user_task_show_" + UserUtils.getUserId(mContext), false);
                if (!isShowNotice) {
                    dot = true;
                } else {
                    // The stored day string is compared with DateUtils.getCurrentYYMMDD, so the
                    // dot comes back once the date changes.
                    String lastTaskShowTime = SPUtil.getString(mContext, "user_task_show_today_" + UserUtils.getUserId(mContext));
                    if (!TextUtils.equals(DateUtils.getCurrentYYMMDD(), lastTaskShowTime)) {
                        dot = true;
                    } else {
                        if (checkCanSignIn()) {
                            dot = true;
                        }
                    }
                }
            }
        }
        if (dot) {
            mHomeTabTask.setShowUnread(true);
        } else {
            mHomeTabTask.setShowUnread(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startGameGif();
        // Main-page and user-info requests are throttled to one every 5 seconds by
        // refreshMainPageInfo.
        refreshMainPageInfo();

        // The reveal setup runs once per activity. An idle handler shows the coin image and
        // content when the main queue is first idle, and returning false removes it after that
        // single run.
        if (mContentHandler == null) {
            CrashHandler.checkUploadCrashInfo(false);
            mContentHandler = new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    mViewCollectCoin.setVisibility(View.VISIBLE);
                    mViewContent.setVisibility(View.VISIBLE);
                    return false;
                }
            };
            Looper.myQueue().addIdleHandler(mContentHandler);
            // Fallback after 800 ms: if the content is still hidden and the activity is alive, it
            // is shown and the idle handler removed.
            mViewContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ActivityUtils.checkNoFinish(MainActivity.this) && mViewContent.getVisibility() != View.VISIBLE) {
                        mViewCollectCoin.setVisibility(View.VISIBLE);
                        mViewContent.setVisibility(View.VISIBLE);
                        Looper.myQueue().removeIdleHandler(mContentHandler);
                    }
                }
            }, 800);
        }
        mHomeDialogUtils.onResume();
        // isUiVisiable turns true after the dialog helper resumes; catch banners and the welcome
        // tip check it.
        isUiVisiable = true;
        fillAmount();

        // The invite dot stays lit until a per-user preference records that it was seen.
        mHomeTabInvitation.setShowUnread(!SPUtil.getBoolean(mContext, "invite_user_dot_" + UserUtils.getUserUid(mContext), false));
        checkPushNotice();
        // The first resume runs JRTTUtils.checkInit if JRTTUtils reports it is waiting; later
        // resumes call its WeChat-pay failed-order check.
        if (mFirst) {
            mFirst = false;
            if (JRTTUtils.inWaitInitMain()) {
                JRTTUtils.checkInit(this);
            }
        } else {
            JRTTUtils.checkProcessSchemeWeChatPayFailedOrder();
        }
    }

    /**
     * Time of the last refresh that was allowed through; it starts at 0, so the first one always
     * passes.
     */
    private long mLastRequest;

    /**
     * Throttle shared by onResume and pull-to-refresh: a call within 5000 ms of the last accepted
     * one only closes the spinner after 500 ms. If one was accepted at t = 0, a pull at t = 3000
     * is throttled and one at t = 5000 goes through.
     */
    private void refreshMainPageInfo() {
        if (System.currentTimeMillis() - mLastRequest >= TIME_ONRESUME_REQUEST) {
            mLastRequest = System.currentTimeMillis();
            mainPageInfo();
            initUserInfo();
            // Banner config is re-queried here only after the first game list has arrived, since
            // queryMainGameListSuccess makes the first banner request.
            if (mHadGetGameList) {
                presenter.queryBannerConfig(BannerPresenter.BANNER_TYPE_HOME, BannerPresenter.LOCATION_TYPE_OTHER);
            }
        } else {
            refresh_layout.finishRefresh(500);
        }
    }


    /**
     * Time of the previous counted tap in checkUploadLog.
     */
    private long mLastTime;

    @Override
    protected void initEvent() {
        // Every tab and game card shares mOnSingleClickListener, which dispatches on the clicked
        // view's id.
        mHomeTabRecharge.setOnClickListener(mOnSingleClickListener);
        mHomeTabRank.setOnClickListener(mOnSingleClickListener);
        mHomeTabMessage.setOnClickListener(mOnSingleClickListener);
        mHomeTabTask.setOnClickListener(mOnSingleClickListener);
        mHomeTabInvitation.setOnClickListener(mOnSingleClickListener);
        mHomeGameContentPush.setOnClickListener(mOnSingleClickListener);
        mHomeGameContentPushOnline.setOnClickListener(mOnSingleClickListener);
        mHomeGameContentArcade.setOnClickListener(mOnSingleClickListener);
        mHomeGameContentGrab.setOnClickListener(mOnSingleClickListener);
        mHomeGameContentHalloween.setOnClickListener(mOnSingleClickListener);
        mViewUserCenter.setOnClickListener(mOnSingleClickListener);
        mViewOther.setOnClickListener(mOnSingleClickListener);
        mViewCollectCoin.setOnClickListener(mOnSingleClickListener);
        flRushTask.setOnClickListener(mOnSingleClickListener);
        // Rapid taps on the title image drive the hidden log-upload gesture in checkUploadLog.
        mImgBGTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUploadLog();
            }
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshMainPageInfo();
            }
        });

        refresh_layout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // The activity unread dot is moved by the header's offset so it travels with the
                // pulled content.
                mViewUnreadActivity.setTranslationY(offset);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            @SuppressLint("RestrictedApi")
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
        CoreOptionUtil.getInstance(mContext).checkMpush(mContext);
        UMStatisticsHelper.init(mContext);
    }

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onDestroy() {
        // Tears down what this activity started: the dialog helper, online ticker, challenge
        // countdown and idle handlers. EventBus is unregistered last, after super.onDestroy.
        mHomeDialogUtils.onDestroy();
        if (mSubscription != null)
            mSubscription.unsubscribe();
        cancelGoCustomerTaskCountDown();
        if (mMainGameHandler != null)
            Looper.myQueue().removeIdleHandler(mMainGameHandler);
        if (mContentHandler != null)
            Looper.myQueue().removeIdleHandler(mContentHandler);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Keeps at most one online ticker. firstCheck, from a VIP level change, first checks the
     * pending seconds against the new level's threshold, then drops the old ticker. A ticker is
     * also dropped when there is no bean or canAddOnlineFlag is 0. A live ticker is kept, and a
     * new one starts only when canAddOnlineFlag is 1.
     */
    private void checkInitSubscription(boolean firstCheck) {
        if (mSubscription != null) {
            if (firstCheck) {
                checkGetCoin();
                mSubscription.unsubscribe();
            }
            if (mCollectionCoinBean == null || mCollectionCoinBean.canAddOnlineFlag == 0) {
                mSubscription.unsubscribe();
            }
        }
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            return;
        }
        if (mCollectionCoinBean == null || mCollectionCoinBean.canAddOnlineFlag != 1) {
            return;
        }
        // Ticks every second, but a second is added only on ticks where ApplicationEntrance
        // reports the app in the foreground. mCurrentOnlineDuration is not reset on restart, so
        // seconds carry over between tickers.
        mSubscription = Observable
                .interval(1, TimeUnit.SECONDS)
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
                        if (ApplicationEntrance.isAppForeground()) {
                            mCurrentOnlineDuration++;
                            checkGetCoin();
                        }
                    }
                });
    }

    /**
     * The online ticker. Type 52 notifications also consult it and skip their delayed refresh
     * while it runs.
     */
    private Subscription mSubscription;

    /**
     * The threshold is read from LEVEL_COLLECTION_COIN_ONLINE_DURATION at the user's level; a level
     * past the array's end reads its last entry. With a threshold of 60, the sixtieth foreground
     * tick reports one onlineReturnCoin award.
     */
    private void checkGetCoin() {
        int level = Math.min(UserUtils.getUserLevel(mContext), VipPrivilegeFragment.LEVEL_COLLECTION_COIN_ONLINE_DURATION.length - 1);
        if (mCurrentOnlineDuration >= VipPrivilegeFragment.LEVEL_COLLECTION_COIN_ONLINE_DURATION[level]) {
            // The counter restarts as soon as the threshold is reached, before the report's result
            // is known.
            mCurrentOnlineDuration = 0;
            // The presenter's reply comes back as savePortOnlineSuccess or
            // savePortOnlineOverLimit.
            presenter.savePortOnline(String.valueOf(mCollectionCoinBean.onlineReturnCoin));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipLevelChangeEvent(VIPLevelChangeEvent levelChangeEvent) {
        // A level change re-fetches the coin info and restarts the ticker with the new level's
        // threshold.
        refreshCollectionCoin();
        checkInitSubscription(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MailClearEvent event) {
        // Reloads mail badges; this is still subject to mainPageInfo's isShowDlgDone gate.
        mainPageInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignSuccessEvent(SignSuccessEvent event) {
        // Sign-in changes the banner entries and the sign condition of the task dot.
        presenter.queryBannerConfig(BannerPresenter.BANNER_TYPE_HOME, BannerPresenter.LOCATION_TYPE_OTHER);
        taskDotState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCollectionCoinEvent(RefreshCollectionCoinEvent event) {
        // Clearing the flag first cancels any pending type 52 refresh, since this call already
        // does that work.
        mInWaitNextCheck = false;
        initUserInfo();
    }

    @Override
    public void onBackPressed() {
        backAgainExit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event) {
        fillAmount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstChargeSuccessEvent(FirstChargeSuccessEvent event) {
        // A first charge refreshes amounts and re-queries banners, which changes the charge entry.
        fillAmount();
        presenter.queryBannerConfig(BannerPresenter.BANNER_TYPE_HOME, BannerPresenter.LOCATION_TYPE_OTHER);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomNotifyEvent event) {
        RoomNotifyEntity notifyEntity = event.roomNotifyEntity;
        Log.v(TAG, "房间列表状态监听 onEvent: " + notifyEntity.toString());
        // Dispatch on the notification type; types not listed are ignored.
        switch (notifyEntity.getType()) {
            case 2:
            case 29:
                // Types 2 and 29: the message is split with Constans.BARRAGE_SPLITE_REGEX. With
                // more than two parts, the first part is passed along with the number at index 3
                // for type 29 or index 2 for type 2, or 0 when that index is missing. A type 29
                // message of three parts has no index 3, so 0 is passed. An empty message passes
                // "" and 2.
                String message = notifyEntity.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    String[] gotMsg = message.split(Constans.BARRAGE_SPLITE_REGEX);
                    if (gotMsg.length > 2) {
                        int startIndex = notifyEntity.getType() == 29 ? 3 : 2;
                        GameStatusUtils.gameStart(gotMsg[0], notifyEntity, startIndex < gotMsg.length ? NumberUtils.getIntValue(gotMsg[startIndex], 0) : 0);
                    }
                } else {
                    GameStatusUtils.gameStart("", notifyEntity, 2);
                }
                break;
            case 1:
            case 30:
                // Types 1 and 30 report a game over with an empty message.
                GameStatusUtils.gameOver("", notifyEntity);
                break;
            case 38:
                String messageBody = notifyEntity.getMessage();
                if (!TextUtils.isEmpty(messageBody)) {
                    // Type 38 stores the notice text, then posts SystemNoticeChangeEvent, which
                    // this activity also receives to redraw its notice view.
                    SystemNoticeUtils.fillSystemNotice(messageBody);
                    EventBus.getDefault().post(new SystemNoticeChangeEvent());
                }
                break;
            case 39:
                // Type 39 is dropped entirely when push-coin is hidden. Otherwise it is queued
                // only while the screen is visible and the body passes
                // CommDollViewUtils.isPushJpReward.
                if (UserUtils.isHideGameType(5, true)) return;
                if (isUiVisiable) {
                    String body = notifyEntity.getMessage();
                    if (CommDollViewUtils.isPushJpReward(body)) {
                        mCatchUserNames.add("TAG_PUSH_JP_PRIZE" + body);
                        // Always starts the queue head, not the new item. If a banner is already
                        // sliding, isCatchAnim makes this call do nothing and the item waits.
                        catchDollAnim(mCatchUserNames.get(0));
                    }
                }
                break;
            case 44:
                // Type 44 with a non-empty message restarts at SplashActivity and finishes every
                // other activity.
                if (!TextUtils.isEmpty(notifyEntity.getMessage())) {
                    SplashActivity.start(mContext);
                    AppManager.getInstance().finishAllActivityWithOutOneActivity(SplashActivity.class);
                }
                break;
            case 52:
                // Type 52 does nothing while the online ticker runs. Otherwise a user-info refresh
                // is scheduled after a random 1 to 15 seconds: nextInt(15) gives 0–14, and
                // take(idle + 1) completes after that many one-second ticks, so idle 4 means 5
                // seconds.
                Subscription mSubscriptionDelayUpdate = mSubscription;
                if (mSubscriptionDelayUpdate != null && !mSubscriptionDelayUpdate.isUnsubscribed()) {
                    return;
                }
                int idle = new Random().nextInt(15);
                // Pending timers share this flag. The first to complete calls initUserInfo, which
                // clears it, so later ones skip unless another type 52 sets it again; any other
                // initUserInfo in the meantime also cancels them.
                mInWaitNextCheck = true;
                addSubscribe(Observable
                        .interval(1, TimeUnit.SECONDS).take(idle + 1)
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {
                                if (mInWaitNextCheck) {
                                    mInWaitNextCheck = false;
                                    initUserInfo();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error only clears the flag; no refresh is made.
                                mInWaitNextCheck = false;
                            }

                            @Override
                            public void onNext(Long aLong) {

                            }
                        }));
                break;
            case 22:
                // Types 22 and 104 queue catch banners with their own tags, but only while the
                // screen is visible.
                if (isUiVisiable) {
                    mCatchUserNames.add("TAG_CATCH_DOLL" + notifyEntity.getMessage());
                    catchDollAnim(mCatchUserNames.get(0));
                }
                break;
            case 104:
                if (isUiVisiable) {
                    mCatchUserNames.add("TAG_PUSH_POOL_PRIZE" + notifyEntity.getMessage());
                    catchDollAnim(mCatchUserNames.get(0));
                }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemNoticeChangeEvent(SystemNoticeChangeEvent event) {
        mSystemNoticeView.fillMain(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCollectionCoinEvent(GetCollectionCoinEvent event) {
        initUserInfo();
        refreshCollectionCoin();
    }

    /**
     * Plays queued catch banners one at a time. The view built for the payload is added to
     * mRlCatchAnim and slides in from the right screen edge to its place over 1000 ms. At the end
     * it is removed, the flag cleared, the head popped and the next entry started.
     */
    public void catchDollAnim(String catchData) {
        if (isCatchAnim) return;
        View catchDollAnim = CommDollViewUtils.getCatchDollAnim(mContext, catchData, "from_home");
        // An item with no view is dropped from the head, and the next queued item starts.
        if (catchDollAnim == null) {
            if (!mCatchUserNames.isEmpty())
                mCatchUserNames.remove(0);
            if (!mCatchUserNames.isEmpty())
                catchDollAnim(mCatchUserNames.get(0));
            return;
        }
        isCatchAnim = true;
        mRlCatchAnim.addView(catchDollAnim);
        ObjectAnimator translation = ObjectAnimator.ofFloat(catchDollAnim, View.TRANSLATION_X, SystemUtil.getScreenWidth(mContext), 0);
        translation.setDuration(1000);
        translation.addListener(new HardWareAnimatorListener(catchDollAnim));
        translation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view lives only for the slide and is removed as soon as it reaches its
                // place.
                mRlCatchAnim.removeView(catchDollAnim);
                isCatchAnim = false;
                if (!mCatchUserNames.isEmpty())
                    mCatchUserNames.remove(0);
                if (!mCatchUserNames.isEmpty())
                    catchDollAnim(mCatchUserNames.get(0));
            }
        });
        translation.start();
    }

    /**
     * Applies a banner config: the banner list, the notice line, the activity entry and its unread
     * dot, and one charge entry. The config's dialog models go to the shared HomeDialogUtils
     * first.
     */
    @Override
    public void fillBannerSuccess(BannerConfigBean bannerConfigBean) {
        mBannerConfigBean = bannerConfigBean;
        HomeDialogUtils.getInstance(mContext).activityDialogModels = mBannerConfigBean.activityDialogModels;
        fillBanner(bannerConfigBean.bannerRedisModels);
        // With notice text, the row wraps its content and, on tap, opens the activity link tagged
        // with the discount recharge source. Without text it collapses to a 10dp invisible spacer.
        if (bannerConfigBean.contentModel != null && !TextUtils.isEmpty(bannerConfigBean.contentModel.content)) {
            //活动图
            mViewActivity.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mViewActivity.setVisibility(View.VISIBLE);
            mNoticeView.fillText(bannerConfigBean.contentModel.content);
            mNoticeView.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    if (!TextUtils.isEmpty(bannerConfigBean.contentModel.activityLinkUrl)) {
                        BannerBean bean = new BannerBean();
                        bean.bannerLinkUrl = bannerConfigBean.contentModel.activityLinkUrl;
                        bean.bannerTitle = bannerConfigBean.contentModel.content;
                        IntentUtil.fillRechargeSourcePageBean(bean, "recharge_sourcePage_discount");
                        IntentUtil.skipAction(mContext, bean, false);
                    }
                }
            });
        } else if (mViewActivity != null) {
            mViewActivity.getLayoutParams().height = DensityUtils.dp2px(10);
            mViewActivity.setVisibility(View.INVISIBLE);
        }
        // The activity-entry list goes through the same hidden-game filter as the banner, so it
        // may become a single invite entry.
        checkFilterCoinPushBanner(bannerConfigBean.mainPageActivityModels);
        if (!ListUtils.isEmpty(bannerConfigBean.mainPageActivityModels)) {
            ViewHelper.display(bannerConfigBean.mainPageActivityModels.get(0).bannerPic, mImgActivityDialog, R.drawable.iv_room_holder);
            mImgActivityDialog.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    BuriedPointUtils.addBuriedPointCount("act_pop0");
                    IntentUtil.skipAction(mContext, bannerConfigBean.mainPageActivityModels.get(0), false);
                    UMStatisticsHelper.onEvent(mContext, "index1_banner0");
                }
            });
            // Only an entry linking to the activity-list route can show the unread dot; the tag
            // records that for onActivityDialogUnreadChangeEvent.
            if (TextUtils.equals(bannerConfigBean.mainPageActivityModels.get(0).bannerLinkUrl, "forward://ActivityList")) {
                mViewUnreadActivity.setTag(true);
                // request the activity dialog info to decide whether to show the unread prompt.
                HttpFactory.getHttpApi().mainActivityDialog(ParamsUtils.getMapUserIdParams())
                        .compose(SchedulersCompat.applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String response) {
                        // The reply is parsed into ActivityDialogResultBean. Each kind of dialog
                        // it could show sets a flag on ActivityDialogParamsBean, and
                        // hasUnreadDialog then decides the dot.
                        CommonResponse bean = CommonResponse.fromJson(response, ActivityDialogResultBean.class);
                        ActivityDialogResultBean contentBean = (ActivityDialogResultBean) bean.getData();
                        ActivityDialogParamsBean activityDialogParamsBean = new ActivityDialogParamsBean();
                        activityDialogParamsBean.contentBean = contentBean;
                        // The gift egg counts only when the server flags a new-user gift with a
                        // positive amount and ApplicationEntrance.hasGoOtherPage is set.
                        if (contentBean.newUserGift == 1 && ApplicationEntrance.getInstance().hasGoOtherPage && contentBean.newUserGiftAmount > 0) {
                            activityDialogParamsBean.canShowUserGiftEgg = true;
                        }
                        // Return-user data comes from HomeDialogUtils.getmMainInfoEntity(), not
                        // from this reply.
                        contentBean.returnBonus = HomeDialogUtils.getmMainInfoEntity().returnBonus;
                        contentBean.returnUser = HomeDialogUtils.getmMainInfoEntity().returnUser;
                        if (contentBean.returnUser == 1 && contentBean.returnBonus > 0) {
                            activityDialogParamsBean.canShowBackDialog = true;
                        }
                        // With push-coin hidden, every activity whose non-empty link lacks
                        // "InviteFriends" is removed; entries with empty links stay. The loop runs
                        // backwards so a removal does not shift entries not yet visited.
                        if (!ListUtils.isEmpty(contentBean.activityModels) && UserUtils.isHideGameType(5, true)) {
                            for (int i = contentBean.activityModels.size() - 1; i >= 0; i--) {
                                String linkUrl = contentBean.activityModels.get(i).bannerLinkUrl;
                                if (!StringUtil.isEmpty(linkUrl)) {
                                    if (!linkUrl.contains("InviteFriends")) {
                                        contentBean.activityModels.remove(i);
                                    }
                                }
                            }
                        }
                        if (!ListUtils.isEmpty(contentBean.activityModels)) {
                            activityDialogParamsBean.canShowLimitActivities = true;
                        }
                        // setting information about the big gift packs.
                        if (contentBean.newUserGiftPacksSwitch == 1 && contentBean.newUserGiftPacks != null) {
                            activityDialogParamsBean.canShowUserBigGift = true;
                        }
                        // A sign dialog counts only when user info is loaded, sign-in is enabled,
                        // and today's sign status is false.
                        if (HomeDialogUtils.sUserInfoEntity != null && UserUtils.getSignEnable(mContext) == 1 && contentBean.userSignModel != null && !contentBean.userSignModel.signStatus) {
                            activityDialogParamsBean.canShowSignDialog = true;
                        }
                        if (activityDialogParamsBean.hasUnreadDialog()) {
                            mViewUnreadActivity.setVisibility(View.VISIBLE);
                        } else {
                            mViewUnreadActivity.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            } else {
                // Any other link keeps the dot off and marks the entry as ineligible for later
                // unread events.
                mViewUnreadActivity.setTag(false);
                mViewUnreadActivity.setVisibility(View.GONE);
            }
        } else {
            mViewUnreadActivity.setTag(false);
            mViewUnreadActivity.setVisibility(View.GONE);
            mImgActivityDialog.setOnClickListener(null);
        }
        // Only one charge entry is used, in this order: first recharge, daily gift pack, special
        // recharge, none.
        if (!ListUtils.isEmpty(bannerConfigBean.mainPageFirstRechargeModels)) {
            mShowSpecialCharge = false;
            // The breathing tip shows until it is tapped on a given day. The per-user key holds
            // the day of the last tap, so a match with today hides it.
            boolean hasShowFirstNotice = TextUtils.equals(DateUtils.getCurrentYYMMDD(), SPUtil.getString(mContext, UserUtils.getKeyAppendUserID("SP_KEY_MAIN_BANNER_CHARGE_FIRST")));
            mViewFirstChargeTip.setVisibility(hasShowFirstNotice ? View.GONE : View.VISIBLE);
            if (hasShowFirstNotice) {
                AnimUtils.cancelAnim(mViewFirstChargeTip);
            } else {
                AnimUtils.startBreathAnim(mViewFirstChargeTip);
            }
            mViewUnreadCharge.setVisibility(View.VISIBLE);
            ViewHelper.display(bannerConfigBean.mainPageFirstRechargeModels.get(0).bannerPic, mImgCharge, R.drawable.iv_room_holder);
            mImgCharge.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    AnimUtils.cancelAnim(mViewFirstChargeTip);
                    mViewFirstChargeTip.setVisibility(View.GONE);
                    // The tap stores today's date, so the tip comes back with the first config
                    // applied on a later day.
                    SPUtil.setString(mContext, UserUtils.getKeyAppendUserID("SP_KEY_MAIN_BANNER_CHARGE_FIRST"), DateUtils.getCurrentYYMMDD());
                    mHomeDialogUtils.checkUserFirstRecharge(-1);
                }
            });
        } else {
            if (!ListUtils.isEmpty(bannerConfigBean.mainPageDailyGiftPkgModels)) {
                mShowSpecialCharge = false;
                mViewFirstChargeTip.setVisibility(View.GONE);
                mViewUnreadCharge.setVisibility(View.VISIBLE);
                ViewHelper.display(bannerConfigBean.mainPageDailyGiftPkgModels.get(0).bannerPic, mImgCharge, R.drawable.iv_room_holder);
                mImgCharge.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        BuriedPointUtils.addBuriedPointCount("index_first");
                        // When the pack dialog is dismissed, the dot goes away and the
                        // first-charge handler runs to refresh amounts and banners.
                        HomeShowDialogUtils.showUserDailyRechargeGiftPack(MainActivity.this, "index", new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mViewUnreadCharge.setVisibility(View.GONE);
                                onFirstChargeSuccessEvent(new FirstChargeSuccessEvent());
                            }
                        }, false);
                        RechargeSourceBean.getInstance().onStateStart(2);
                    }
                });
            } else if (!ListUtils.isEmpty(bannerConfigBean.mainPageRechargeModels)) {
                // Special recharge: checkBannerSpecialRechargeUnread decides the dot from the
                // user's rechargeNormalFlag.
                mShowSpecialCharge = true;
                mViewFirstChargeTip.setVisibility(View.GONE);
                checkBannerSpecialRechargeUnread();
                ViewHelper.display(bannerConfigBean.mainPageRechargeModels.get(0).bannerPic, mImgCharge, R.drawable.iv_room_holder);
                mImgCharge.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        IntentUtil.skipAction(mContext, bannerConfigBean.mainPageRechargeModels.get(0), false);
                    }
                });
            } else {
                // With no charge model the dot is off and taps do nothing.
                mViewUnreadCharge.setVisibility(View.GONE);
                mImgCharge.setOnClickListener(null);
            }
        }
    }

    /**
     * 首页banner签到是否可签到
     */
    private boolean checkCanSignIn() {
        if (UserUtils.getSignEnable(mContext) != 1) return false;
        // A missing entity, data or sign model counts as not signable.
        if (mMainInfoEntity == null || mMainInfoEntity.data == null || mMainInfoEntity.data.userSignModel == null)
            return false;
        return !mMainInfoEntity.data.userSignModel.signStatus;
    }

    @Override
    public void fillBannerFailed() {
        // A failed config collapses the notice row to the 10dp spacer, the same as an empty
        // notice.
        if (mViewActivity != null) {
            mViewActivity.getLayoutParams().height = DensityUtils.dp2px(10);
            mViewActivity.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 117 with a positive "bundle_all" extra forces the task dot on.
        if (requestCode == 117 && data != null) {
            int recharge = data.getIntExtra("bundle_all", -1);
            if (recharge > 0) {
                taskDotState(true);
            }
        }
    }

    // 连续快速点击标题栏后上传日志
    private void checkUploadLog() {
        // Four taps, each within 800 ms of the one before, trigger the upload: the count goes 4 →
        // 3 → 2 → 1 → 0, then "DONE" is shown and the count reset. A slower tap resets the count
        // to 4 without counting itself, so four more quick taps are then needed.
        long current = System.currentTimeMillis();
        // At a full count the reference time is the current tap, so the first tap always counts.
        if (clickCount == 4) {
            mLastTime = current;
        }
        if (current - mLastTime < 800) {
            clickCount--;
            mLastTime = current;
            if (clickCount == 0) {
                Toaster.toast("DONE");
                clickCount = 4;
                if (mContext != null) {
                    Log.uploadCmdFile();
                    CrashHandler.checkUploadCrashInfo(true);
                }
            }
        } else {
            clickCount = 4;
            mLastTime = current;
        }
    }

    /**
     * Shared 600 ms duration for the amount roll, the unit slide and the delay before the "+N"
     * label rises.
     */
    private int mCoinAnimDuration = 600;
    private CollectionCoinBean mCollectionCoinBean;
    /**
     * Foreground seconds counted by the online ticker toward the level threshold.
     */
    private long mCurrentOnlineDuration;
    /**
     * Minimum gap in ms between accepted refreshMainPageInfo calls.
     */
    private static final long TIME_ONRESUME_REQUEST = 5000;
    private View mFytBanner;

    /**
     * Credits the reported award locally: "1200" plus an onlineReturnCoin of 50 becomes "1250",
     * the number rolls, the unit jumps to its new place and "+50" rises. It relies on
     * mCollectionCoinBean being set, as a ticker is only started with a bean.
     */
    @Override
    public void savePortOnlineSuccess() {
        int add = mCollectionCoinBean.onlineReturnCoin;
        mCollectionCoinBean.totalCoin = String.valueOf(Long.parseLong(mCollectionCoinBean.totalCoin) + add);
        String[] amount = CoinUtils.getMaxShowCoinStrWithUnit(mCollectionCoinBean.totalCoin);
        mTxtCollectCoinAmount.setText(amount[0], true);
        setUnitMargin(amount[1], String.valueOf(add), false);
    }

    /**
     * Over the limit the award is still shown, then the ticker stops. checkInitSubscription starts
     * a new one when a later bean has canAddOnlineFlag 1.
     */
    @Override
    public void savePortOnlineOverLimit() {
        savePortOnlineSuccess();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Set by the first game list; until then refreshMainPageInfo does not request banner config.
     */
    private boolean mHadGetGameList;

    @Override
    public void queryMainGameListSuccess(List<MainGameBean> beans) {
        // Display types are filled in before the list is scanned and stored.
        GameTypeUtils.fillShowType(beans);
        boolean hasOnline = false;
        if (!ListUtils.isEmpty(beans)) {
            for (int i = 0; i < beans.size(); i++) {
                MainGameBean model = beans.get(i);
                // The first type 5 entry is enough to ask the presenter whether the online push
                // room is open before rendering.
                if (model.type == 5) {
                    // 当游戏列表接口中有当前游戏时，请求
                    hasOnline = true;
                    break;
                }
            }
        }
        mainGameBeans = beans;
        if (hasOnline) {
            presenter.queryMainGameOnline();
        } else {
            fillMainGameBean(beans);
        }

        // The first game list triggers the first banner-config request.
        if (!mHadGetGameList) {
            mHadGetGameList = true;
            presenter.queryBannerConfig(BannerPresenter.BANNER_TYPE_HOME, BannerPresenter.LOCATION_TYPE_OTHER);
        }
    }

    @Override
    public void queryMainGameOnlineSuccess(int isOpen) {
        if (!ListUtils.isEmpty(mainGameBeans)) {
            // isOpen 1 marks the first push entry as having the online room, so fillMainGameBean
            // adds that card after it; any other value renders the list unchanged.
            if (isOpen == 1) {
                for (int i = 0; i < mainGameBeans.size(); i++) {
                    MainGameBean gameBean = mainGameBeans.get(i);
                    if (gameBean.type == 5) {
                        gameBean.hasOnline = true;
                        break;
                    }
                }
                fillMainGameBean(mainGameBeans);
            } else {
                fillMainGameBean(mainGameBeans);
            }
        }
    }

    @Override
    public void queryExtraConfigSuccess(MainConfigBean extraConfigBean) {
        // The invite tab follows the "SP_KEY_INVITE_SWITCH" preference and is shown when the
        // preference is absent. showInvitation remembers the choice so the countdown code can
        // restore the tab after hiding it.
        if (SPUtil.getBoolean(this, "SP_KEY_INVITE_SWITCH", true)) {
            mHomeTabInvitation.setVisibility(View.VISIBLE);
            mHomeTabInvitationSpace.setVisibility(View.VISIBLE);
            showInvitation = true;
        } else {
            mHomeTabInvitation.setVisibility(View.GONE);
            mHomeTabInvitationSpace.setVisibility(View.GONE);
            showInvitation = false;
        }
        // The config is stored in MainConfigUtils before the countdown reads it from there.
        MainConfigUtils.getInstance().setMainConfigBean(extraConfigBean);
        fillMainConfigBean();
    }

    /**
     * Column that holds the game cards; fillMainGameBean rebuilds it in list order.
     */
    private LinearLayout mLytGameType;
    private SparseArray<HomeGameContentView> mOtherGames;
    private MessageQueue.IdleHandler mMainGameHandler;

    /**
     * Rebuilds the game column from the list. Fixed cards are hidden, detached and re-added in
     * list order, then the arcade card follows, then a new card for each H5 game. Afterwards it
     * fills H5 avatars, sets the rank tab and asks for the extra config.
     */
    private void fillMainGameBean(List<MainGameBean> beans) {
        mLytGameType.removeAllViews();
        mOtherGames.clear();
        // Card height is 96/200 of the content width, so 1000 px gives 480 px.
        int contentHeight = mViewContent.getWidth() * 96 / 200;
        mHomeGameContentGrab.setVisibility(View.GONE);
        mHomeGameContentPush.setVisibility(View.GONE);
        mHomeGameContentPushOnline.setVisibility(View.GONE);
        mHomeGameContentHalloween.setVisibility(View.GONE);
        mHomeGameContentArcade.setVisibility(View.GONE);
        // Records the types in list order as ",type," pieces in CommUtils.showGameTypeStr; a list
        // of types 5 then 3 gives ",5,,3,".
        StringBuilder builder = new StringBuilder();
        curRankId = 0;
        String arcadeIcon = "";
        for (MainGameBean item : beans) {
            View view = null;
            boolean addOnline = false;
            //记录游戏类型
            builder.append(",");
            builder.append(item.type);
            builder.append(",");
            switch (item.type) {
                // Type 5 is the push card; when hasOnline is set, the push-online card is added
                // right after it.
                case 5:
                    addOnline = item.hasOnline;
                    view = mHomeGameContentPush;
                    view.setVisibility(View.VISIBLE);
                    mHomeGameContentPush.setNameIcon(item.icon);
                    setRankGame(mHomeGameContentPush);
                    curRankId = mHomeGameContentPush.getId();
                    break;
                case 6:
                    view = mHomeGameContentHalloween;
                    view.setVisibility(View.VISIBLE);
                    mHomeGameContentHalloween.setNameIcon(item.icon);
                    setRankGame(mHomeGameContentHalloween);
                    curRankId = mHomeGameContentHalloween.getId();
                    break;
                case 3:
                    view = mHomeGameContentGrab;
                    view.setVisibility(View.VISIBLE);
                    mHomeGameContentGrab.setNameIcon(item.icon);
                    setRankGame(mHomeGameContentGrab);
                    curRankId = mHomeGameContentGrab.getId();
                    break;
                // Types 8, 9 and 10 share the arcade card. Only the first such entry's icon is
                // kept, and the card itself is added after the loop.
                case 8:
                case 9:
                case 10:
                    if (StringUtil.isEmpty(arcadeIcon)) {
                        setRankGame(mHomeGameContentArcade);
                        curRankId = mHomeGameContentArcade.getId();
                        arcadeIcon = item.icon;
                    }
                    break;
                default:
                    break;
            }
            if (view != null) {
                // The first card in the column gets no top margin; later ones get 10dp.
                int topMargin = mLytGameType.getChildCount() == 0 ? 0 : DensityUtils.dp2px(10);
                // Size and margin are set when the card has no params or has not been measured
                // yet.
                if (view.getLayoutParams() == null) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight);
                    layoutParams.setMargins(0, topMargin, 0, 0);
                    view.setLayoutParams(layoutParams);
                } else if (view.getHeight() == 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.height = contentHeight;
                    params.topMargin = topMargin;
                    view.setLayoutParams(params);
                }
                mLytGameType.addView(view);
                if (addOnline) {
                    mLytGameType.addView(mHomeGameContentPushOnline);
                    if (mHomeGameContentPushOnline.getHeight() == 0) {
                        ViewGroup.LayoutParams layoutParams = mHomeGameContentPushOnline.getLayoutParams();
                        layoutParams.height = contentHeight;
                        mHomeGameContentPushOnline.setLayoutParams(layoutParams);
                    }
                    mHomeGameContentPushOnline.setVisibility(View.VISIBLE);
                    mHomeGameContentPushOnline.setNewVisible(true);
                    setRankGame(mHomeGameContentPushOnline);
                    curRankId = mHomeGameContentPushOnline.getId();
                }
            }
        }
        CommUtils.showGameTypeStr = builder.toString();
        //填充街机类型
        if (!UserUtils.isHideGameType(9, false) || !UserUtils.isHideGameType(10, false) || !UserUtils.isHideGameType(8, false)) {
            // Shown when at least one of arcade types 8, 9 and 10 is not hidden for the user,
            // whether or not the list contains them; an empty icon is passed when none did.
            mHomeGameContentArcade.setVisibility(View.VISIBLE);
            mHomeGameContentArcade.setNameIcon(arcadeIcon);
            mLytGameType.addView(mHomeGameContentArcade);
            if (mHomeGameContentArcade.getHeight() == 0) {
                ViewGroup.LayoutParams layoutParams = mHomeGameContentArcade.getLayoutParams();
                layoutParams.height = contentHeight;
                mHomeGameContentArcade.setLayoutParams(layoutParams);
            }
            //设置默认街机背景
            if (!UserUtils.isHideGameType(9, false) && !UserUtils.isHideGameType(10, false) && !UserUtils.isHideGameType(8, false)) {
                // The gif matches the visible arcade types: all three give the combined gif, and
                // pairs and single types have their own. For example, 8 hidden with 9 and 10 shown
                // picks home_tab_gif_gem_cow.
                mHomeGameContentArcade.setGifSource(R.drawable.home_tab_gif_gem_ball_cow);
            } else if (!UserUtils.isHideGameType(9, false) && !UserUtils.isHideGameType(10, false)) {
                mHomeGameContentArcade.setGifSource(R.drawable.home_tab_gif_gem_cow);
            } else if (!UserUtils.isHideGameType(9, false) && !UserUtils.isHideGameType(8, false)) {
                mHomeGameContentArcade.setGifSource(R.drawable.home_tab_gif_gem_ball);
            } else if (!UserUtils.isHideGameType(10, false) && !UserUtils.isHideGameType(8, false)) {
                mHomeGameContentArcade.setGifSource(R.drawable.home_tab_gif_cow_ball);
            } else if (!UserUtils.isHideGameType(10, false)) {
                mHomeGameContentArcade.setGifSource(R.drawable.home_tab_gif_cow);
            } else if (!UserUtils.isHideGameType(9, false)) {
                mHomeGameContentArcade.setGifSource(R.drawable.home_tab_gif_gem);
            } else if (!UserUtils.isHideGameType(8, false)) {
                mHomeGameContentArcade.setGifSource(R.drawable.home_tab_gif_ball);
            }
        }

        //H5游戏入口
        for (final MainGameBean item : beans) {
            // Each H5 entry gets a new card with a 10dp top margin, added after the arcade card
            // and stored by type. Its click opens the entry's game URL through RouterUtils.
            if (item.h5 == 1) {
                HomeGameContentView bean = new HomeGameContentView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, contentHeight);
                layoutParams.topMargin = DensityUtils.dp2px(10);
                bean.setLayoutParams(layoutParams);
                mLytGameType.addView(bean);
                mOtherGames.put(item.type, bean);
                bean.setH5GameTypeBean(item);
                bean.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        RouterUtils.startMxzH5Game(mContext, item.type, item.gameUrl);
                    }
                });
            }
        }
        fillOtherGameAvatars();
        // The rank tab hides only when both push-coin (5) and grab (3) are hidden.
        if (UserUtils.isHideGameType(5, false) && UserUtils.isHideGameType(3, false)) {
            mHomeTabRank.setVisibility(View.GONE);
        } else {
            mHomeTabRank.setVisibility(View.VISIBLE);
        }
        // Extra config is requested after every render, which in turn refreshes the invite tab and
        // the challenge countdown.
        presenter.queryExtraConfig();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionCoinBeanEvent(CollectionCoinBeanEvent event) {
        fillCollectionCoinBean(event.mCollectionCoinBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityDialogUnreadChangeEvent(ActivityDialogUnreadChangeEvent event){
        // The dot follows the event only for an entry that links to the activity list, as tagged
        // by fillBannerSuccess; otherwise it stays off.
        if (mViewUnreadActivity.getTag() != null && (Boolean) mViewUnreadActivity.getTag() && event.hasUnread) {
            mViewUnreadActivity.setVisibility(View.VISIBLE);
        } else {
            mViewUnreadActivity.setVisibility(View.GONE);
        }
    }

    private void fillCollectionCoinBean(CollectionCoinBean collectionCoinBean) {
        // Posted first, so listeners of CollectionCoinBeanTaskEvent get the bean even when the
        // widget is hidden here.
        EventBus.getDefault().post(new CollectionCoinBeanTaskEvent(collectionCoinBean));
        if (!canShowCollectionCoin()) {
            mViewCollectCoinAmount.setVisibility(View.GONE);
            return;
        }
        // checkInitCollectionCoin already reconciles the ticker, so the next call finds it in the
        // same state and changes nothing.
        checkInitCollectionCoin(collectionCoinBean);
        checkInitSubscription(false);
        // The level-up tip waits until the welcome check is done; a bean that can't be opened
        // clears any tip.
        if (mCollectionCoinBean.canOpenFlag == 1) {
            if (mOnlineChecked) {
                checkShowLevelUpGetCoin();
            }
        } else {
            hideLevelUPUI();
        }
        // The task dot is updated because the bean's canOpenFlag is one of its conditions.
        taskDotState();
    }

    public void setShowDlgDone() {
        // Runs once per activity and only after user info is loaded; the welcome check is
        // scheduled 1000 ms later.
        if (HomeDialogUtils.sUserInfoEntity != null && !mFirstCheckDlgDoneWithOnline) {
            mFirstCheckDlgDoneWithOnline = true;
            mViewCollectCoinWelcome.postDelayed(this::checkShowVipOnlineTip, 1000);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Any request code other than 118 clears the room-list type recorded by the game-card
        // clicks.
        if (requestCode != 118) {
            mFromRoomListType = -1;
        }
        super.startActivityForResult(intent, requestCode);
    }

    private void checkPushNotice() {
        // The prompt shows at most once. It needs "shouldToastPushTip" to be set,
        // "hasToastPushTip" not yet set, and notifications turned off. The shown flag is saved
        // before the dialog opens.
        if (SPUtil.getBoolean(mContext, "shouldToastPushTip", false)
                && !SPUtil.getBoolean(mContext, "hasToastPushTip", false)
                && !NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
            SPUtil.setBoolean(mContext, "hasToastPushTip", true);
            CommonDialog dialog = new CommonDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.push_notice_title))
                    .setMessage(mContext.getString(R.string.push_notice_content))
                    .setPositiveButton(mContext.getString(R.string.push_notice_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SystemUtil.goToPushSetting(mContext);
                        }
                    })
                    .setNegativeButton(mContext.getString(R.string.push_notice_cancel), null)
                    .create();
            dialog.show();
        }
    }

    /**
     * Public entry that shows the badge guide with its top and bottom shades; tapping the user
     * center hides it again.
     */
    public void showBadgeGuide() {
        mViewBadgeGuide.setVisibility(View.VISIBLE);
        mViewBadgeShadowTop.setVisibility(View.VISIBLE);
        mViewBadgeShadowBottom.setVisibility(View.VISIBLE);
    }

    private void hideBadgeGuide() {
        mViewBadgeGuide.setVisibility(View.GONE);
        mViewBadgeShadowTop.setVisibility(View.GONE);
        mViewBadgeShadowBottom.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserTeenModeChange change) {
        checkTeenMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserTicketDotEvent event) {
        if (event.getNewCard) {//获取新票劵回来
            SPUtil.setBoolean(mContext, "shouldShowCenterTicketDot", true);
            if (civ_header_dot != null)
                civ_header_dot.setVisibility(View.VISIBLE);
        } else {//邮箱领奖回来
            // The mail-reward branch raises the cached unclaimed count, shows the unclaimed view
            // and clears the tab dot, the same precedence mainPageInfo applies.
            if (HomeDialogUtils.mMainInfoEntity != null)
                HomeDialogUtils.mMainInfoEntity.msgUnGetCount++;
            mViewUnreadMailWaitGet.setVisibility(View.VISIBLE);
            mHomeTabMessage.setShowUnread(false);
        }
    }

    /**
     * A non-empty stored password means teen mode is on. The amount row is hidden (INVISIBLE keeps
     * its space), the overlay is inflated from the stub the first time and shown, and the activity
     * dot shrinks to 0×0. Turning it off reverses each step and gives the dot 30dp.
     */
    private void checkTeenMode() {
        String mCurTeenPwd = SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE");
        ViewGroup.LayoutParams layoutParams = mViewUnreadActivity.getLayoutParams();
        if (!TextUtils.isEmpty(mCurTeenPwd)) {
            lyt_amount.setVisibility(View.INVISIBLE);
            // A ViewStub loses its parent once inflated, so this block runs only once.
            if (stub_teen_mode.getParent() != null) {
                stub_teen_mode.inflate();
                View stv_btn = findViewById(R.id.stv_btn);
                csl_teen_mode = findViewById(R.id.csl_teen_mode);
                mHomeTeenTabMessage = (HomeTabView) findViewById(R.id.home_teen_tab_message);
                mHomeTeenTabHelper = (HomeTabView) findViewById(R.id.home_teen_tab_help);
                // The overlay gets a click listener that does nothing, which makes it clickable so
                // it takes taps meant for the views below it.
                csl_teen_mode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                stv_btn.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        UMStatisticsHelper.onEvent(mContext, "teenage");
                        UserTeenSetAct.start(mContext, 5);
                    }
                });
                mHomeTeenTabMessage.setOnClickListener(mOnSingleClickListener);
                mHomeTeenTabHelper.setOnClickListener(mOnSingleClickListener);
            }
            // Checking the width first means repeated calls leave the size alone once it is set.
            if (layoutParams.width != 0) {
                layoutParams.height = layoutParams.width = 0;
            }
            if (csl_teen_mode != null) {
                csl_teen_mode.setVisibility(View.VISIBLE);
            }
        } else {
            lyt_amount.setVisibility(View.VISIBLE);
            if (csl_teen_mode != null) {
                csl_teen_mode.setVisibility(View.GONE);
            }
            if (layoutParams.width == 0) {
                layoutParams.width = layoutParams.height = DensityUtils.dp2px(30);
            }
        }
    }

    /**
     * True until the first onResume.
     */
    private boolean mFirst = true;
    /**
     * Invite-tab visibility chosen by queryExtraConfigSuccess; restored when the challenge entry
     * hides.
     */
    boolean showInvitation;

    /**
     * Counts the main-page and user-info callbacks; on the second, the count resets.
     * HomeDialogUtils then starts showing from step 1 only if the dialog sequence is done, nothing
     * is showing, and neither the multi daily-pack dialog nor the activity dialog is open.
     * Example: user info, then main info, gives 1, then 2.
     */
    private void checkRefreshHomeDialogUtils() {
        mUserInfoMainPageInfoLoadStatus++;
        if (mUserInfoMainPageInfoLoadStatus >= 2) {
            mUserInfoMainPageInfoLoadStatus = 0;
            boolean bannerShow = HomeShowDialogUtils.sDialogUserDailyRechargeGiftPackMulti != null || HomeShowDialogUtils.sDialogActivity != null;
            if (HomeDialogUtils.isShowDlgDone && !HomeDialogUtils.isCurrentShow() && !bannerShow) {
                HomeDialogUtils.getInstance(mContext).startShowDlg(1);
            }
        }
    }

    /**
     * Only in special-recharge mode: the charge dot shows while the user's rechargeNormalFlag is
     * 0.
     */
    private void checkBannerSpecialRechargeUnread() {
        if (mShowSpecialCharge) {
            if (HomeDialogUtils.sUserInfoEntity != null && HomeDialogUtils.sUserInfoEntity.data.rechargeNormalFlag == 0) {
                mViewUnreadCharge.setVisibility(View.VISIBLE);
            } else {
                mViewUnreadCharge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Public accessor for the current collection-coin bean; null until the first fill.
     */
    public CollectionCoinBean getCollectionCoinBean() {
        return mCollectionCoinBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonExtendEvent event) {
        // Result 9 re-fetches user info with no callback.
        if (event.personExtendResultEntity.result == 9) {
            UserServerAPI.getUserInfo(mContext, null);
        }
    }

    /**
     * Public counter used by checkRefreshHomeDialogUtils; reset by initView.
     */
    public int mUserInfoMainPageInfoLoadStatus;
    private HomeDialogUtils mHomeDialogUtils;
    /**
     * Host for the sliding catch banners.
     */
    public RelativeLayout mRlCatchAnim;
    private View mViewUserCenter;
    private View mViewUnreadMailWaitGet;
    private HomeTabView mHomeTabRank;
    private HomeTabView mHomeTabMessage;
    private HomeTabView mHomeTabTask;
    private HomeTabView mHomeTabInvitation, mHomeTeenTabMessage, mHomeTeenTabHelper;
    private View mHomeTabInvitationSpace;
    private IntegralView mIntegralView;
    private CoinAmountView mCoinAmountView;
    private View mViewOther;
    private HomeTabView mHomeTabRecharge;
    private MainPageInfoEntity mMainInfoEntity;
    private HomeGameContentView mHomeGameContentPush, mHomeGameContentPushOnline, mHomeGameContentHalloween, mHomeGameContentGrab, mHomeGameContentArcade;
    private AvatarImageView mImgAvatar;
    private ImageView iv_user_level;
    private TextView mTxtName;
    private ImageView mImgBGTab;
    private ImageView mImgBGTitle;
    private View mViewBadgeShadowTop, mViewBadgeShadowBottom, mViewBadgeGuide;
    private SystemNoticeView mSystemNoticeView;
    private View mViewUnreadCardReward;
    private RollingTextView mTxtCollectCoinAmount;
    private TextView mTxtCollectCoinAmounChange;
    private TextView mTxtCollectCoinAmountUnit;
    private TextView mTxtCollectCoinNickName;
    private TextView mTxtCollectCoinTopTipStart;
    private TextView mTxtCollectCoinTopTipEnd;
    private View mViewCollectCoinWelcome;
    private View mViewCollectCoinAmount;
    private View mViewCollectCoinLevelUpPoint;
    private ImageView mViewCollectCoin;
    private Paint mPaintCoin;
    private int mCoinUnitTranslationX;
    private View mViewContent;
    /**
     * True between onResume and onPause.
     */
    private boolean isUiVisiable;
    private NoticeView mNoticeView;
    private View mViewActivity;
    private ImageView mImgActivityDialog;
    private ImageView mImgCharge;
    private View mViewUnreadActivity;
    private MessageQueue.IdleHandler mContentHandler;
    private View mViewUnreadCharge;
    private View mViewFirstChargeTip;
    private BannerConfigBean mBannerConfigBean;
    private Subscription mSubscriptionGoCustomerCountDown;
    private TextView txtTaskGoDayCount;
    private TextView txt_task_go_start;
    private TextView txtTaskGoDayTip;
    private TextView txtTaskGoHourTip;
    private TextView txtTaskGoHour;
    private View flRushTask;
    private ViewStub stub_teen_mode;
    private View csl_teen_mode;
    private View home_tab_rush_space;
    private View lyt_amount;
    private View mLytTab;
    private View civ_header_dot;
    /**
     * H5 avatars and counts by game type, written by fillActiveUser and never cleared; both are
     * always put together.
     */
    private SparseArray<ArrayList<String>> mapH5Avatars = new SparseArray<>();
    private SparseArray<Integer> mapH5Count = new SparseArray<>();

    /**
     * One listener for all home tabs and cards, dispatching on view id.
     */
    private final OnSingleClickListener mOnSingleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int i = v.getId();
            if (i == R.id.home_tab_recharge) {
                BuriedPointUtils.index_tab_recharge();
                RechargeActivity.start(mContext, "recharge_sourcePage_index");
                RechargeSourceBean.getInstance().onStateStart(3);
            } else if (i == R.id.home_tab_task) {
                BuriedPointUtils.index_tab_task();
                TaskCenterActivity.start(mContext);
            } else if (i == R.id.home_tab_rank) {
                // Opening the rank clears its settle mark on the tab and in the cached main info,
                // then reports the click; the reply is ignored.
                H5AddressUtils.goRank(mContext);
                mHomeTabRank.setSettleVisible(false);
                if (mMainInfoEntity != null)
                    mMainInfoEntity.data.rankMsg = 0;
                HttpFactory.getHttpApi().clickRank(ParamsUtils.getMapUserIdParams())
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .subscribe(new BaseSubscriber<ResponseBody>() {
                            @Override
                            protected void onDone(String response) {
                            }

                            @Override
                            public void onFailed(String msg) {
                                super.onFailed(msg);
                            }
                        });
            } else if (i == R.id.home_teen_tab_help) {
                BuriedPointUtils.index_tab_help();
                BannerBean bannerBean = new BannerBean();
                bannerBean.bannerTitle = getString(R.string.about_us_question);
                String commonProblemUrl = UserUtils.getCommonProblemUrl(mContext);
                // Falls back to Constans.COMMON_PROBLEM_URL when the user has no help link.
                bannerBean.bannerLinkUrl = StringUtil.isEmpty(commonProblemUrl) ? Constans.COMMON_PROBLEM_URL : commonProblemUrl;
                IntentUtil.skipAction(mContext, bannerBean, false);
            } else if (i == R.id.home_tab_message || i == R.id.home_teen_tab_message) {
                UMStatisticsHelper.onEvent(mContext, "index_tab_mailbox");
                HomeShowDialogUtils.showSystemMessageDialog(mContext);
                // The mailbox dialog clears the tab dot but leaves the unclaimed view as it is.
                mHomeTabMessage.setShowUnread(false);
            } else if (i == R.id.home_content_game_push) {
                // Records type 5 for room lists and picks the push room list. If pushPlayLevel is
                // non-empty and the user never played (per "SP_KEY_PUSH_PLAYED") and the value
                // contains "0", it opens level 0. Otherwise a positive comPushJumpLevel is used,
                // and failing that, level 1. For example, pushPlayLevel "0,1" with no play yet
                // opens level 0.
                mFromRoomListType = 5;
                BuriedPointUtils.index_pushcoin();
                if (!StringUtil.isEmpty(CommUtils.pushPlayLevel)) {
                    if (!SPUtil.getBoolean(mContext, "SP_KEY_PUSH_PLAYED", false) && CommUtils.pushPlayLevel.contains(String.valueOf(0))) {
                        LevelRoomListAct.start(mContext, true, 0);
                    } else {
                        if (CommUtils.comPushJumpLevel > 0) {
                            LevelRoomListAct.start(mContext, true, CommUtils.comPushJumpLevel);
                        } else {
                            LevelRoomListAct.start(mContext, false, 1);
                        }
                    }
                } else {
                    LevelRoomListAct.start(mContext, false, 1);
                }
            } else if (i == R.id.home_content_game_push_online) {
                skipAct(RoomPushLinkActivity.class);
            } else if (i == R.id.home_content_game_grab) {
                BuriedPointUtils.index_doll();
                mFromRoomListType = 3;
                RoomListActivity.start(mContext, 3);
            } else if (i == R.id.home_content_game_halloween) {
                //至暗模式
                UMStatisticsHelper.onEvent(mContext, "index_ghosts");
                HalloweenRoomListActivity.start(mContext, 6);
            } else if (i == R.id.home_content_game_arcade) {
                ArcadeRoomListActivity.start(mContext, 7);
            } else if (i == R.id.view_user_center) {
                BuriedPointUtils.index_user();
                // The header dot is cleared and the guide's visibility passed on; a visible guide
                // is then hidden and the dialog helper advanced.
                civ_header_dot.setVisibility(View.GONE);
                boolean showGuide = mViewBadgeGuide.getVisibility() == View.VISIBLE;
                UserCenterActivity.start(mContext, showGuide);
                if (showGuide) {
                    hideBadgeGuide();
                    mHomeDialogUtils.nextStep();
                }
            } else if (i == R.id.img_other) {
                BuriedPointUtils.index_more();
                Toaster.toast(R.string.wait_develop);
            } else if (i == R.id.home_tab_invitation) {
                BuriedPointUtils.addBuriedPointCount("index_tab_invite");
                Bundle bundle = new Bundle();
                bundle.putString("title", mContext.getString(R.string.invite_user));
                bundle.putString("url", UserUtils.getInviteUrl(mContext));
                skipAct(WebActivity.class, bundle, 5);
                mHomeTabInvitation.setShowUnread(false);
            } else if (i == R.id.gif_collect_coin) {
                // The coin dialog opens only when GifUtils allows it; it shows a loading view and
                // feeds the result back through fillCollectionCoinBean.
                if (!GifUtils.checkShowCollectionCoin(null)) {
                    return;
                }
                BuriedPointUtils.index_polycoinbeast();
                CollectionCoinParamsBean coinParamsBean = new CollectionCoinParamsBean(0);
                coinParamsBean.showDialog = true;
                coinParamsBean.showLoading = true;
                coinParamsBean.iBaseView = MainActivity.this;
                coinParamsBean.callBack = new CollectCoinDialogUtils.CollectCoinInfoCallBack() {
                    @Override
                    public void onCollectCoinCallBack(CollectionCoinBean bean) {
                        fillCollectionCoinBean(bean);
                    }
                };
                addSubscribe(CollectCoinDialogUtils.getShowCollectCoinDialogInfo(mContext, coinParamsBean));
            } else if (i == R.id.flRushTask) {
                // A positive level from checkUserLv goes into the level toast and ends the tap.
                // Otherwise the challenge page opens only if showMainChallenge(true) allows it.
                MainConfigBase base = MainConfigUtils.getInstance().getMainConfigBean();
                int level = base.checkUserLv();
                if (level > 0) {
                    Toaster.toast(mContext.getString(R.string.challenge_tip_level, level));
                    return;
                }
                boolean isShow = base.showMainChallenge(true);
                if (!isShow) {
                    Toaster.toast(R.string.challenge_tip_no);
                } else {
                    String url = GameAppUtils.getSystemInfoBean().urlChallengeTask;
                    String title = getString(R.string.go_customer_title);
                    WebActivity.start(mContext, title, url);
                }
            }
        }
    };
    /**
     * Ensures setShowDlgDone schedules the welcome check only once.
     */
    private boolean mFirstCheckDlgDoneWithOnline = false;
    private int curRankId = 0;

    /**
     * Applies avatars and count to each H5 card that has a stored avatar list. fillActiveUser
     * stores both together, so the count is present whenever the list is.
     */
    private void fillOtherGameAvatars() {
        if (mOtherGames.size() > 0 && mapH5Avatars.size() > 0) {
            for (int i = 0; i < mOtherGames.size(); i++) {
                int type = mOtherGames.keyAt(i);
                if (mapH5Avatars.get(type) != null) {
                    mOtherGames.get(type).setOnlineAvatar(mapH5Avatars.get(type));
                    mOtherGames.get(type).setOnlineCount(mapH5Count.get(type));
                }
            }
        }
    }

    private void setRankGame(View view) {
    }

    private void initRushView() {
        flRushTask = findViewById(R.id.flRushTask);
        txtTaskGoDayCount = (TextView) findViewById(R.id.txt_task_go_day_count);
        txtTaskGoDayTip = (TextView) findViewById(R.id.txt_task_go_day_tip);
        txtTaskGoHourTip = (TextView) findViewById(R.id.txt_task_go_hour_tip);
        txtTaskGoHour = (TextView) findViewById(R.id.txt_task_go_hour);
        txt_task_go_start = (TextView) findViewById(R.id.txt_task_go_start);
        home_tab_rush_space = findViewById(R.id.home_tab_rush_space);
    }

    private void fillMainConfigBean() {
        checkShowGoCustomerCountDown();
    }

    /**
     * The field is nulled after unsubscribing, so later calls do nothing.
     */
    private void cancelGoCustomerTaskCountDown() {
        if (mSubscriptionGoCustomerCountDown != null) {
            mSubscriptionGoCustomerCountDown.unsubscribe();
            mSubscriptionGoCustomerCountDown = null;
        }
    }

    /**
     * Shows or hides the challenge entry from the stored config. Any running countdown is
     * cancelled first, so at most one runs. While the entry shows, the invite tab is hidden, and
     * it comes back only if showInvitation is set.
     */
    private void checkShowGoCustomerCountDown() {
        MainConfigBean mainConfigBean = MainConfigUtils.getInstance().getMainConfigBean();
        if (mainConfigBean == null) return;
        cancelGoCustomerTaskCountDown();
        boolean showMainChallenge = mainConfigBean.showMainChallenge(false);
        if (showMainChallenge) {
            // updateChallengeTime(0) gives the starting state: a positive value starts the
            // countdown, -2 hides the entry, and any other value shows the ended text.
            long time = mainConfigBean.updateChallengeTime(0);
            flRushTask.setVisibility(View.VISIBLE);
            home_tab_rush_space.setVisibility(View.VISIBLE);
            mHomeTabInvitation.setVisibility(View.GONE);
            mHomeTabInvitationSpace.setVisibility(View.GONE);
            if (time > 0) {
                // The first tick comes at once, then one every second, each calling
                // updateChallengeTime(1000). A result of -1 ends the countdown with the ended
                // text, a positive value refreshes the time, and anything else stops it and hides
                // the entry.
                mSubscriptionGoCustomerCountDown = Observable
                        .interval(0, 1, TimeUnit.SECONDS)
                        .compose(ThreadUtils.io2Main())
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                long sysDeadlineTime = mainConfigBean.updateChallengeTime(1000);
                                boolean inPreview = mainConfigBean.inPreview;
                                if (sysDeadlineTime == -1) {
                                    cancelGoCustomerTaskCountDown();
                                    fillRushTime(-1, 0, false);
                                } else if (sysDeadlineTime > 0) {
                                    fillRushTime(0, sysDeadlineTime, inPreview);
                                } else {
                                    cancelGoCustomerTaskCountDown();
                                    flRushTask.setVisibility(View.GONE);
                                    home_tab_rush_space.setVisibility(View.GONE);
                                    if (showInvitation) {
                                        mHomeTabInvitation.setVisibility(View.VISIBLE);
                                        mHomeTabInvitationSpace.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
            } else if (time == -2) {
                flRushTask.setVisibility(View.GONE);
                home_tab_rush_space.setVisibility(View.GONE);
                if (showInvitation) {
                    mHomeTabInvitation.setVisibility(View.VISIBLE);
                    mHomeTabInvitationSpace.setVisibility(View.VISIBLE);
                }
            } else {
                fillRushTime(-1, 0, false);
            }
        } else {
            flRushTask.setVisibility(View.GONE);
            home_tab_rush_space.setVisibility(View.GONE);
            if (showInvitation) {
                mHomeTabInvitation.setVisibility(View.VISIBLE);
                mHomeTabInvitationSpace.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A result of -1 shows only the ended text. Otherwise the start text shows during preview, and
     * the time is split into days and hours: 90,000,000 ms is 1 day and (90,000,000 − 86,400,000)
     * / 3,600,000 = 1 hour. Under a day, a DateUtils countdown string replaces the day and hour
     * fields.
     */
    private void fillRushTime(int result, long time, boolean inPreview) {
        if (result == -1) {
            txtTaskGoDayCount.setVisibility(View.GONE);
            txtTaskGoDayTip.setVisibility(View.GONE);
            txtTaskGoHourTip.setVisibility(View.GONE);
            txtTaskGoHour.setVisibility(View.GONE);
            txt_task_go_start.setVisibility(View.VISIBLE);
            txt_task_go_start.setText(R.string.go_customer_end);
        } else {
            if (inPreview) {
                txt_task_go_start.setVisibility(View.VISIBLE);
                txt_task_go_start.setText(R.string.go_customer_start);
            } else {
                txt_task_go_start.setVisibility(View.GONE);
            }
            int day = (int) (time / 86400000L);
            // The cast applies to the remainder before the division; a remainder under one day
            // fits in an int.
            int hour = (int) (time - (day * 86400000L)) / 3600000;
            if (day == 0) {
                txtTaskGoDayCount.setVisibility(View.GONE);
                txtTaskGoDayTip.setVisibility(View.GONE);
                txtTaskGoHourTip.setVisibility(View.GONE);
                String leftTime = DateUtils.getHMDCountDown(time % 86400000L);
                txtTaskGoHour.setVisibility(View.VISIBLE);
                txtTaskGoHour.setText(leftTime);
            } else {
                txtTaskGoDayCount.setText(String.valueOf(day));
                txtTaskGoHour.setText(String.valueOf(hour));
                txtTaskGoDayCount.setVisibility(View.VISIBLE);
                txtTaskGoDayTip.setVisibility(View.VISIBLE);
                txtTaskGoHour.setVisibility(View.VISIBLE);
            }
        }
    }

}
