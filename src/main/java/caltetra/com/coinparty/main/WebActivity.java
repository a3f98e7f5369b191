/*
 * Hosts a bridge-enabled WebView that loads a page described by a RouterBean, which reaches it as
 * JSON in the launch intent, and lets that page drive native features through named JSBridge
 * handlers. initViews decodes the route and reads the mode flags from the URL and extras.
 * initWebView and initSkipIntent then configure and load the page: directly with a token header
 * for ordinary pages, or, for the DevilCrush game, only after fillMxzH5Game has a game record id.
 * initInteractive registers the handlers for payments, sharing, invitations, challenge-task jumps
 * and navigation. The int flag from "bundle_flags" and the challenge and game booleans then steer
 * onStart, onResume, onPageFinished, onBackPressed and onDestroy. mTitleList and mCurrentTitle
 * together decide which title the bar shows after each page load.
 */
package caltetra.com.coinparty.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.RouterBean;
import caltetra.com.coinparty.bean.invite.InvitationEntity;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.bean.task.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.common.Api.BaseReturnSubscriber;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.HuaweiFixUtils;
import caltetra.com.coinparty.common.utils.JSONUtils;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.utils.WebUtils;
import caltetra.com.coinparty.common.widget.smartrf.TransparentCatHeader;
import caltetra.com.coinparty.common.widget.textview.InvitationCodeView;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.main.game.arcade.ArcadeRoomListActivity;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomListAct;
import caltetra.com.coinparty.main.home.event.UserTicketDotEvent;
import caltetra.com.coinparty.main.web.WebApi;
import caltetra.com.coinparty.modular.capital.PaymentApi;
import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.h5game.DevilCrushContract;
import caltetra.com.coinparty.modular.h5game.DevilCrushPresenter;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.recharge.bean.RechargeParamBean;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.task.gocustomer.GoCustomerTaskDialogUtils;
import caltetra.com.coinparty.modular.task.gocustomer.RushLevelChargeDlg;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.PayOrderBean;
import caltetra.com.coinparty.modular.user.bean.ShareContentBean;
import caltetra.com.coinparty.modular.user.guide.NewUserVideoPlayerAct;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.ShareDialogUtils;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.modular.utils.guide.ArcadeJumpContract;
import caltetra.com.coinparty.modular.utils.guide.ArcadeJumpPresenter;
import caltetra.com.coinparty.utils.DimensionUtils;
import caltetra.com.coinparty.utils.GameAppUtils;
import caltetra.com.coinparty.utils.GameTypeUtils;
import caltetra.com.coinparty.utils.web.WebViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that shows one web page and connects it to payments, room jumps, sharing and game
 * sessions through the JS bridge. The route comes from the "bundle" extra that the static
 * start/getIntent helpers write.
 */
public class WebActivity extends BaseActivity {
    private static final String TAG = "WebActivity";

    /**
     * Convenience launcher: builds the intent with getIntent(context, url, title) and starts it
     * from the given context.
     */
    public static void start(Context context, String url, String title) {
        context.startActivity(getIntent(context, url, title));
    }

    /**
     * Wraps url and title in a RouterBean and stores it as JSON under the "bundle" extra.
     * initViews later decodes that same key with the same Gson instance.
     */
    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("bundle", GameAppUtils.getGson().toJson(new RouterBean(url, title)));
        return intent;
    }

    /**
     * Adds "webChallengeTab" to the normal intent. initSkipIntent treats any value >= 0 as a room
     * challenge, and callChallengeRefresh sends the tab to the page once.
     */
    public static void startChallengeWeb(Context context, String url, String title, int webChallengeTab) {
        Intent intent = getIntent(context, url, title);
        intent.putExtra("webChallengeTab", webChallengeTab);
        context.startActivity(intent);
    }


    /**
     * Launches the page for a RouterBean the caller has already built, keeping any extra route
     * fields such as parameters or mxzH5GameType.
     */
    public static void start(Context context, RouterBean bean) {
        context.startActivity(getIntent(context, bean));
    }

    /**
     * Decoded route for this screen. Its url decides the challenge, task and game modes, and
     * fillMxzH5Game reuses its parameters as the game record id.
     */
    protected RouterBean mRouterBean;

    /**
     * Serializes the whole bean, not only url and title, so fields read later (mxzH5GameType,
     * parameters) survive the trip through the intent.
     */
    public static Intent getIntent(Context context, RouterBean bean) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("bundle", GameAppUtils.getGson().toJson(bean));
        return intent;
    }

    /**
     * Title bar: its middle title follows the loaded page, and it is hidden for flag 6, isNav=1
     * URLs and game mode.
     */
    protected CommonAppTitle mTitle;

    /*================ 自定义 webview======================= */
    protected FixBugBridgeWebView mWebView;
    /**
     * Pull-to-refresh wrapper around the page. Refresh is enabled only for flag 5, and for fish
     * URLs its layout size is forced to a phone aspect ratio.
     */
    private SmartRefreshLayout mRefresh;
    /**
     * Loading indicator. onPageFinished hides it, and onBackPressed reads its visibility to tell
     * whether the game page has finished loading.
     */
    private View gif_loading;
    /**
     * Title from the route, or from rankingListHandler once a ranking page is opened. It is used
     * when a URL has no entry in mTitleList.
     */
    private String mCurrentTitle;
    /**
     * URL of the last finished page, taken from the route at first and replaced in each
     * onPageFinished.
     */
    private String mCurrentUrl;
    /**
     * Title the page reported through onReceivedTitle. It is shown only when neither mTitleList
     * nor mCurrentTitle gives one.
     */
    private String mReceiveTitle;
    /**
     * Maps a page URL to the title the bar should show for it. initSkipIntent and
     * rankingListHandler fill it, onPageFinished reads it and back() clears it on exit.
     */
    private Map<String, String> mTitleList = new HashMap<>();
    /**
     * Parent of the WebView. onDestroy empties it before destroying the WebView so the view is
     * detached first.
     */
    private ViewGroup mContainer;


    /**
     * Value given to flag when the route URL equals the URL stored under SP_GOD_RANK_URL. It
     * replaces whatever came in "bundle_flags".
     */
    private static final int FLAG_RANK_GOD = 9;
    /**
     * Screen mode from the "bundle_flags" extra (default 0). 5 is the invite page (pull refresh,
     * invite title button, invitation data), 6 hides the title, calls native_js_balance on start
     * and logs on destroy, and 3 makes back close the screen at once.
     */
    private int flag;


    /**
     * Request code for a recharge screen. A RESULT_OK for it reloads the page so the new balance
     * shows.
     */
    private static final int REQUEST_CODE_RECHARGE = 1001;

    /**================invite  用户邀请===================*/
    private Dialog mInvitationCodeDialog;
    /**
     * Stub for the invitation share layout. initShareImgView inflates it only while getParent() is
     * non-null, which holds just once because inflating removes the stub.
     */
    private ViewStub stub_invite;
    /**
     * Floating back button, made visible and wired to onBackPressed only in game mode.
     * setStatusBarVisible also moves it.
     */
    private View imgBack;
    /**
     * Root of the inflated share layout. The invitation handler renders it to a bitmap and posts
     * its delayed capture on it.
     */
    private ScrollView mLlShareRoot; // 分享布局
    // 分享页面
    private ImageView mIvUserIcon; // 用户头像
    private TextView mTvUserName; // 用户名
    private InvitationCodeView mShareInvitationCode; // 邀请码
    private ImageView mImgShareQRCode; // 二维码
    /**
     * Set when the first share capture is scheduled. Once it is true, later invitationHandler
     * calls either reuse mDialogShare or do nothing.
     */
    private boolean invitationDlgShowing; // 是否正在显示邀请分享框
    /**
     * Reward amount from the invitation query. It feeds the success toast and the share texts,
     * which fall back to 50 when it is not positive.
     */
    private int inviteAmount;
    /**
     * Share dialog built once after the capture, then shown again directly on later invitation
     * requests.
     */
    private Dialog mDialogShare;
    /**
     * Share payload. It is created by initShareImgView and filled with the captured bitmap and
     * share options by the delayed runnable.
     */
    private ShareContentBean mShareContent;


    /**
     * URLs containing this path keep the default cache mode and get a fixed 375:667 page area,
     * centered.
     */
    private static final String URL_GAME_FISH = "fish/fish_en/";

    //================推币机============
    private boolean isChallengeWeb; // 推币机挑战Web页面
    /**
     * Pending challenge tab for the page, with -1 meaning none. callChallengeRefresh sends it once
     * and resets it.
     */
    private int webChallengeTab = -1;

    /**
     * Lets onResume skip its refresh on the first resume, because the page was loaded by initViews
     * just before.
     */
    private boolean isFirstLoad = true;

    /**
     * True when the route URL contains the configured challenge-task URL. Only then are the
     * challenge handlers registered and the page reloaded on resume.
     */
    private boolean mIsGoCustomerTask;
    /**
     * True when a challenge task page was opened from a game room (BUNDLE_FROM_GAME). The task
     * handlers then finish back to the room instead of opening room lists.
     */
    private boolean isRoomGoCustomerTask;
    /**
     * Boss and room values passed by the calling room. challengeBoss compares them to decide
     * whether the current room already meets the task.
     */
    private String bossName;
    private int roomAmount;
    private int curRoomType;



    /**
     * True when the route URL contains the configured DevilCrush game URL. Such a page is loaded
     * only after a game record exists.
     */
    private boolean mIsDevilCrush;

    /**
     * Created only in fillMxzH5Game. onBackPressed uses it in game mode to exit the game session
     * before closing.
     */
    private DevilCrushPresenter mDevilCrushPresenter;
    /**
     * Record id of the running game, either returned by startGame or taken from the route
     * parameters. It is sent on load and on exit.
     */
    private String mDevilCrushRecordId;

    /**
     * Created on the first boss jump to room type 6 and reused by later jumps.
     */
    private ArcadeJumpPresenter jumpPresenter;

    protected DialogFragment rechargeDlgFragment;
    private Dialog rechargeDlg;
    private boolean mIsCloudGame;
    /**
     * True when the intent carried a non-negative webChallengeTab. With isChallengeWeb, back opens
     * MainActivity.
     */
    private boolean isRoomChallenge;
    /**
     * Game mode for pages whose route has a non-zero mxzH5GameType or whose URL contains
     * isMxzGame=true. It adds the token to built URLs and enables the game back flow.
     */
    private boolean mIsMxzH5Game; // h5魔玩站参数
    private int mMxzH5GameType; // h5魔玩站参数

    /**
     * Sets the layout. View wiring happens in initViews, which reads the views this layout
     * provides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startHardware();
        // Any exception while inflating the layout ends the screen with an error toast instead of
        // letting the exception escape onCreate.
        try {
            setContentView(R.layout.activity_web);
        } catch (Exception e) {
            e.printStackTrace();
            Toaster.toast(R.string.common_web_load_error);
            finish();
        }
    }

    /**
     * Builds all state from the intent, then sets up the WebView, game mode, bridge handlers and
     * title bar in that order. Each later step uses mWebView and the mode flags that the earlier
     * steps set.
     */
    @SuppressLint({"WrongViewCast", "ClickableViewAccessibility"})
    @Override
    protected void initViews() {
        // Gson returns null for a missing "bundle" extra. In that case the route is rebuilt from
        // plain "url" and "title" extras.
        mRouterBean = GameAppUtils.getGson().fromJson(getIntent().getStringExtra("bundle"), RouterBean.class);
        if(mRouterBean == null) {
            mRouterBean = new RouterBean();
            mCurrentTitle = getIntent().getStringExtra("title");
            mCurrentUrl = getIntent().getStringExtra("url");
            mRouterBean.url = mCurrentUrl;
            mRouterBean.title = mCurrentTitle;
        }

        // Without a URL there is nothing to load, so the screen closes, and the return keeps the
        // rest of the setup from touching views with no route.
        if(TextUtils.isEmpty(mRouterBean.url)) {
            finish();
            return;
        }

        mTitle = (CommonAppTitle) findViewById(R.id.title);

        mRefresh = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        gif_loading = findViewById(R.id.gif_loading);
        mContainer = (ViewGroup) findViewById(R.id.view_container);
        stub_invite = (ViewStub) findViewById(R.id.stub_invite);
        imgBack = findViewById(R.id.img_back);
        mMxzH5GameType = mRouterBean.mxzH5GameType;

        Intent intent = getIntent();
        // Mode checks are substring tests of the route URL against URLs held by the system info
        // bean, so any route that embeds those URLs switches mode.
        mIsGoCustomerTask = mRouterBean.url.contains(ConvertUtil.NVL(GameAppUtils.getSystemInfoBean().urlChallengeTask, "null"));
        mIsDevilCrush =
                mRouterBean
                        .url
                        .contains(
                                ConvertUtil.NVL(GameAppUtils.getSystemInfoBean().urlDevilCrushGame, "null"));

        // Room details are read only for challenge task pages opened from a game. Otherwise the
        // room fields keep their zero and null defaults.
        if (mIsGoCustomerTask && intent != null) {
                isRoomGoCustomerTask = intent.getBooleanExtra("BUNDLE_FROM_GAME", false);
            if(isRoomGoCustomerTask) {
                bossName = intent.getStringExtra("bossName");
                roomAmount = intent.getIntExtra("roomAmount", 0);
                curRoomType = intent.getIntExtra("curRoomType", 0);
            }
        }


        // Creates and loads the WebView. mIsMxzH5Game is computed only afterwards, so URLs built
        // during this first load are built with it still false.
        initWebView();
        mIsMxzH5Game =
                null != mRouterBean && (mMxzH5GameType != 0 || mRouterBean.url.contains("isMxzGame=true"));
        // Both game variants share the same startup: a presenter session, the floating back button
        // and a delayed load with a record id.
        if (mIsMxzH5Game || mIsDevilCrush) {
            fillMxzH5Game();
        }

        // Registers the bridge handlers. In game mode startGameSuccess, or the parameters branch
        // of fillMxzH5Game, has already run it once before this call.
        initInteractive();

        initEvent();
        // Applies the software layer type to the title bar through the ViewHelper utility.
        ViewHelper.setLayerTypeSoftWithAndroidP(mTitle);
    }

    /**
     * Routes the title bar's start icon through onBackPressed, so the game exit, challenge and
     * history rules also apply to that tap.
     */
    private void initEvent() {
        mTitle.setOnCommonTitleClickListener(new CommonAppTitle.OnCommonTitleClickListener() {
            @Override
            public void onClickStartImage(View view) {
                onBackPressed();
            }

            @Override
            public void onClickEndImage(View view) {
            }

            @Override
            public void onClickCoinAmount(View view) {

            }
        });
    }


    /**
     * Runs on every start, not only the first. Flag 6 pings the page's balance handler, and flag 5
     * re-marks the invite dot, logs the event, resets the title button and re-queries the
     * invitation data.
     */
    @Override
    protected void onStart() {

        super.onStart();
        switch (flag) {
            case 6:
                mWebView.callHandler("native_js_balance", null, null);
                break;
            case 5:
                // The "seen" mark is stored per user uid, so the invite dot of each account is
                // cleared on its own.
                SPUtil.setBoolean(mContext, "invite_user_dot_" + UserUtils.getUserUid(mContext), true);
                UMStatisticsHelper.onEvent(mContext, "invitation");
                mTitle.setRightTitle(mContext.getString(R.string.invite_user_title),
                        new OnSingleClickListener() {
                            @Override
                            protected void onSingleClick(View view) {
                                BuriedPointUtils.addBuriedPointCount("invite_code");
                                // The invitation dialog returns the typed code in message.obj.
                                // acceptInvitation later uses mInvitationCodeDialog to dismiss it.
                                mInvitationCodeDialog = UserDialogUtils.showUserInvitationDlg(mContext, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(
                                            @NonNull
                                                    Message message) {
                                        String invitationCode = message.obj.toString();
                                        acceptInvitation(invitationCode);
                                        return false;
                                    }
                                });
                            }
                        });


                initInvitationData();
                break;
        }
    }

    /**
     * Binds the layout's WebView, applies the shared WebViewUtils setup, then installs the clients
     * before initSkipIntent loads anything, so the first load already goes through
     * MyWebViewClient.
     */
    @SuppressLint("NewApi")
    private void initWebView() {

        mWebView = (FixBugBridgeWebView) findViewById(R.id.webview);

        WebSettings settings = mWebView.getSettings();
        WebViewUtils.initWebViewActivity(mContext,mWebView);
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));
        mWebView.setWebChromeClient(new MyWebChromeClient());

        initSkipIntent(settings);
    }

    /**
     * Reads the remaining extras, adapts the layout to the URL, and starts the first load for
     * non-DevilCrush pages. Its flag value also sets up pull refresh or hides the title.
     */
    @RequiresApi(api = 21)
    private void initSkipIntent(WebSettings settings) {
        // Failures while reading extras are only logged. flag and webChallengeTab then keep their
        // defaults of 0 and -1.
        try {
            flag = getIntent().getIntExtra("bundle_flags", 0);
            mCurrentTitle = mRouterBean.title;
            mCurrentUrl = mRouterBean.url;
            webChallengeTab = getIntent().getIntExtra("webChallengeTab", -1);
            isRoomChallenge = (webChallengeTab >= 0);

            // The ranking page is recognised by an exact match with the stored URL, not by a
            // substring test.
            if (TextUtils.equals(mCurrentUrl, SPUtil.getString(mContext, "SP_GOD_RANK_URL"))) {
                flag = FLAG_RANK_GOD;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fish page gets a fixed portrait size: for a 1080 px wide screen, 1080 * 667 / 375 =
        // 1920 px high (integer division drops the fraction).
        if (!TextUtils.isEmpty(mCurrentUrl) && mCurrentUrl.contains(URL_GAME_FISH)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
            getApplication().getCacheDir().getAbsolutePath();
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) mRefresh.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            int width = SystemUtil.getScreenWidth(mContext);
            int height = width * 667 / 375;
            layoutParams.width = width;
            layoutParams.height = height;
        }
        // Seeds the title map with the first URL, so onPageFinished for that URL shows the route
        // title.
        mTitle.setMiddleTitle(mCurrentTitle);
        mTitleList.put(mCurrentUrl, mCurrentTitle);
        // The token goes in the header map of loadUrl, so it reaches the server as an HTTP header
        // of this first request only.
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtils.getUserToken(this));
        // DevilCrush pages skip this load. fillMxzH5Game loads them once a record id is known.
        if(!mIsDevilCrush) {
            // A URL that asks for screenOrientation=landscape hides the status bar margins, goes
            // full screen and turns to sensor landscape before loading.
            if(mRouterBean.url.contains("screenOrientation=landscape")) {
                setStatusBarVisible(false);
                showFullScreen();
                showLandscape();
            }
            normalLoadUrl(params);
        }



        // Challenge pages are recognised by "push_challenge" in the URL. This drives the refresh
        // calls, the jump-level update on resume and the back rule.
        isChallengeWeb = ConvertUtil.NVL(mCurrentUrl, "").contains("push_challenge");
        // Flag 5 turns pull-to-refresh on with a reload of the current page, and flag 6 hides the
        // title. Any other value changes nothing here.
        switch (flag) {
            default:
                break;
            case 5:
                mRefresh.setEnableRefresh(true);
                TransparentCatHeader catHeader = new TransparentCatHeader(mContext);
                catHeader.setPrimaryColors(ContextCompat.getColor(mContext, R.color.home_bg));
                mRefresh.setRefreshHeader(catHeader);
                mRefresh.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        if (mWebView != null) {
                            mWebView.reload();
                        }
                    }
                }); // 邀请用户
                break;
            case 6:
                mTitle.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * true pushes the WebView and back button below the status bar and may tint it, and false puts
     * both back at the top. The back button keeps its 8 dp offset either way: with a 72 px bar and
     * a dp2px(8) of 24, its top margin becomes 96 px.
     */
    protected void setStatusBarVisible(boolean isVisible) {
        // 状态栏是否显示
        if(isVisible) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mWebView.getLayoutParams();
            params.topMargin = statusBarHeight;
            mWebView.setLayoutParams(params);

            ViewGroup.MarginLayoutParams backParams = (ViewGroup.MarginLayoutParams) imgBack.getLayoutParams();
            backParams.topMargin = statusBarHeight + DimensionUtils.dp2px(8.0F);
            imgBack.setLayoutParams(backParams);

            // The color comes from the mxzStatusBarColor query value, written without '#'. The '#'
            // is added here before ImmersionBar parses it.
            if(mRouterBean.url.contains("mxzStatusBarColor")) {
                Map<String, String> params1 = WebUtils.getUrlParams(mRouterBean.url);
                if(params1.containsKey("mxzStatusBarColor")) {
                    String color = params1.get("mxzStatusBarColor");
                    if(!TextUtils.isEmpty(color)) {
                        String colorStr = "#" + color;
                        // If applying the color throws, the exception is ignored and the status
                        // bar keeps its earlier look.
                        try {
                            ImmersionBar.with(this)
                                    .statusBarColor(colorStr)
                                    .init();
                        } catch (Exception e) {

                        }
                    }
                }

            }
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mWebView.getLayoutParams();
            params.topMargin = 0;
            mWebView.setLayoutParams(params);

            ViewGroup.MarginLayoutParams backParams = (ViewGroup.MarginLayoutParams) imgBack.getLayoutParams();
            backParams.topMargin = DimensionUtils.dp2px(8.0F);
            imgBack.setLayoutParams(backParams);
        }
    }

    /**
     * Also keeps the screen on, which this window keeps until it closes because no path clears
     * FLAG_KEEP_SCREEN_ON.
     */
    protected void showFullScreen() {
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Loads the route URL with userId and the recordId/roomType params added (recordId empty
     * here), plus the header map. It is protected so subclasses can change how the first load
     * happens.
     */
    protected void normalLoadUrl(Map<String, String> params) {
        mWebView.loadUrl(getMxzH5GameUrl(""), params);
    }

    /**
     * Pages whose URL contains isNav=1 draw their own header: the title bar is hidden and dark
     * status bar text is used on the transparent bar. Other pages get light text.
     */
    @Override
    protected void setStatusBar() {

        if (!StringUtil.isEmpty(mCurrentUrl) && (mCurrentUrl.contains("isNav=1"))) {
            mTitle.setVisibility(View.GONE);
            ImmersionBar.with(this)
                    .transparentStatusBar()  //透明状态栏，不写默认透明色
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .transparentStatusBar()  //透明状态栏，不写默认透明色
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    /**
     * Registers every bridge handler by name, so the page can call them through JSBridge. Handlers
     * with empty bodies accept the call and do nothing, and the challenge handlers are added only
     * for task pages.
     */
    private void initInteractive() {
        fillOriginalJs();

        // 向web端提供填写邀请码方法
        mWebView.registerHandler("fillInvitationCode", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        // The page passes the ranking URL as data. The fixed ranking title is stored for that URL
        // so onPageFinished shows it after the load.
        mWebView.registerHandler("rankingListHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 展示排名列表，采用跳转html页面方式
                mCurrentTitle = mContext.getString(R.string.web_ranking_reward);
                mTitle.setMiddleTitle(mCurrentTitle);
                mTitleList.put(data, mCurrentTitle);
                mWebView.loadUrl(data);

            }
        });

        // 用户等级
        mWebView.callHandler("setUserLevelHandler", UserUtils.getUserLevel(mContext) + "", null);

        mWebView.registerHandler("vipDetailHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        // The data is the config id only. The order is placed with a null amount, so the price
        // comes from the config on the payment side.
        mWebView.registerHandler("rechargeTypeHandler", new BridgeHandler() {
            @Override
            public void handler(String configId, CallBackFunction function) {
                // 充值
                if (!TextUtils.isEmpty(configId)) {
                    wechatPay(Integer.valueOf(configId), null);
                }
            }
        });

        // Expects JSON like {"configId":"3","amountMoney":"6.0"}. A missing key throws
        // JSONException, which is logged, and then no payment starts.
        mWebView.registerHandler("wechatPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    UMStatisticsHelper.onEventChargeStart(mContext, "Recharge_Act", "home", UserUtils.getUserLevel(mContext));
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String payConfigId = jsonObject.getString("configId");
                        String amountMoney = jsonObject.getString("amountMoney");
                        wechatPay(Integer.valueOf(payConfigId), Double.valueOf(amountMoney));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        // Like wechatPay, plus an optional unionPayType that defaults to -1 when the page leaves
        // it out.
        mWebView.registerHandler("WebJSUnionpayPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    UMStatisticsHelper.onEventChargeStart(mContext, "Recharge_Act", "home", UserUtils.getUserLevel(mContext));
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String payConfigId = JSONUtils.getString(jsonObject, "configId");
                        String amountMoney = JSONUtils.getString(jsonObject, "amountMoney");
                        int unionPayType = JSONUtils.getInt(jsonObject, "unionPayType", -1);
                        unionPay(Integer.valueOf(payConfigId), Double.valueOf(amountMoney), unionPayType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });


        // Records only the recharge click statistic. No payment is started from here.
        mWebView.registerHandler("rechargeHandler", new BridgeHandler() {
            @Override
            public void handler(String configId, CallBackFunction function) {
                // 加充值点击数据统计
                UMStatisticsHelper.onEventChargeStart(mContext, "Recharge_Currency", "Recharge_Source_Html5", UserUtils.getUserLevel(mContext));
            }
        });

        // paypal充值结果
        mWebView.registerHandler("payPalH5PaymentResult", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String payResultStatus = JSONUtils.getString(jsonObject, "result");

                    if (TextUtils.equals("1", payResultStatus)) {
                        setResult(RESULT_OK);
                        finish();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // The page passes a room id string, and WebApi.roomDetail takes over from there.
        mWebView.registerHandler("updateNewsRoomHandler", new BridgeHandler() {
            @Override
            public void handler(String roomId, CallBackFunction function) {
                // 根据id跳转房间
                WebApi.roomDetail(mContext, roomId);
            }
        });


        // Lets the page close the screen with RESULT_OK, bypassing the back-stack and game-exit
        // rules in onBackPressed.
        mWebView.registerHandler("js_native_back", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                setResult(RESULT_OK);
                WebActivity.this.finish();
            }
        });

        // 1）呼叫客服
        mWebView.registerHandler("callQQ", new BridgeHandler() {
            @Override
            public void handler(String qqNumber, CallBackFunction function) {
                SystemUtil.callQQ(mContext, qqNumber);
            }
        });

        // 2）呼叫公众号

        mWebView.registerHandler("callWX", new BridgeHandler() {
            @Override
            public void handler(String wxId, CallBackFunction function) {
                IntentUtil.starActByRule(mContext, "forward://WXSmallRoutine");
            }
        });


        // The task id arrives as a string. Only values that parse to a positive int (for example
        // "12" becomes 12) are reported, and the raw server response string is passed back through
        // the page's callback.
        mWebView.registerHandler("newUserTaskDone", new BridgeHandler() {
            @Override
            public void handler(String taskId, CallBackFunction function) {
                Log.v(TAG, "newUserTaskDone: " + taskId);
                int taskIdInt = NumberUtils.getIntValue(taskId);
                if (taskIdInt > 0) {
                    UserServerAPI.userTaskDone(mContext, taskIdInt, new BaseReturnSubscriber() {
                        @Override
                        protected void onDone(String s) {
                            function.onCallBack(s);
                        }
                    });
                }
            }
        });


        // 获取 userToken

        mWebView.registerHandler("userWebToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                UserServerAPI.userWebToken(mContext, new BaseReturnSubscriber() {
                    @Override
                    protected void onDone(String s) {
                        CommonResponse response = CommonResponse.fromJson(s, String.class);
                        if (response != null && response.success) {
                            String userToken = (String) response.getData();
                            Log.v(TAG, "userWebToken received");
                            if (!StringUtil.isEmpty(userToken)) {
                                String returnToken = StringUtil.md5(userToken + UserUtils.getUserId(mContext));
                                function.onCallBack(returnToken);
                            }
                        }
                    }
                });
            }
        });

        // Throttled through the static DialogUtils.openPushVideoTime shared with other screens.
        // With a last open at 10000 ms, a call at 14000 ms is ignored (4000 <= 5000), while one at
        // 15001 ms opens the video. It also requires a stored guide URL.
        mWebView.registerHandler("videoTeachPlay", new BridgeHandler() {//跳转播放引导视频页
            @Override
            public void handler(String data, CallBackFunction function) {
                String spUrlPushGuide = UserUtils.getSpUrlPushGuide(mContext);
                long now = System.currentTimeMillis();

                if (!StringUtil.isEmpty(spUrlPushGuide) && now - DialogUtils.openPushVideoTime > 5000) {

                    DialogUtils.openPushVideoTime = System.currentTimeMillis();
                    NewUserVideoPlayerAct.start(mContext, 2, 0);
                }
            }
        });

        mWebView.registerHandler("p2pSessionHelp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        // Bridge route to the same recharge dialog that the page can also reach through the
        // JavaScript interface registered in fillOriginalJs.
        mWebView.registerHandler("mxzPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                if(!TextUtils.isEmpty(data)) {
                    mxzPay(data);
                }
            }
        });

        registerShareJs();

        checkRushTask();


    }

    /**
     * Asks challenge pages to reload their content. A pending tab is sent once as {"tab":"2"}, and
     * finally resets it to -1, even after an error, so later refreshes send an empty string.
     */
    private void callChallengeRefresh() {
        if(isChallengeWeb) {
            if(webChallengeTab >= 0) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("tab", "" + webChallengeTab);
                    mWebView.callHandler("reloadChallengePage", jsonObject.toString(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    webChallengeTab = -1;
                }

            } else {
                mWebView.callHandler("reloadChallengePage", "", null);
            }

        }
    }

    /**
     * Registers the challenge task handlers only for challenge task pages, so other pages cannot
     * trigger these room jumps or dialogs.
     */
    private void checkRushTask() {
        if(mIsGoCustomerTask) {
            // Opened outside a room, it opens a room list. Non-empty data with the devil game
            // shown opens list 6, otherwise the first shown game type in the order coin push, gem,
            // cow, magic ball, grab wins, and nothing opens if none is shown. Opened from a room,
            // it simply returns there.
            mWebView.registerHandler("challengeTaskGo", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                     if(!isRoomGoCustomerTask) {
                         if (!TextUtils.isEmpty(data) && GameTypeUtils.isShowDevil()) {
                             RoomListActivity.start(mContext, 6);
                             return;
                         }
                         if(GameTypeUtils.isShowCoinPush()) {
                             // A remembered push jump level above 0 opens the level list at that
                             // level. Otherwise the list opens at level 1 with the jump flag off.
                             if (CommUtils.comPushJumpLevel > 0) {
                                 LevelRoomListAct.start(mContext, true, CommUtils.comPushJumpLevel);
                             } else {
                                 LevelRoomListAct.start(mContext, false, 1);
                             }
                         } else if(GameTypeUtils.isShowGem()) {
                             ArcadeRoomListActivity.start(mContext, 7);

                         } else if(GameTypeUtils.isShowCow()) {
                             ArcadeRoomListActivity.start(mContext, 7);

                         } else if(GameTypeUtils.isShowMagicBall()) {
                             ArcadeRoomListActivity.start(mContext, 7);

                         } else if(GameTypeUtils.isShowGrab()) {
                             // 娃娃房间
                             RoomListActivity.start(mContext, 3);
                         }
                     } else {
                         finishWithFixBug();
                     }
                }
            });

            // The data is a GoCustomerTaskRewardBean in JSON. Its outer receiveTime and taskStatus
            // are copied into the nested gift model, because the dialog reads only that model.
            mWebView.registerHandler("challengeRecharge", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    Log.v("webview", "challengeRecharge===" + data);
                    if(!TextUtils.isEmpty(data)) {
                        GoCustomerTaskRewardBean bean = GameAppUtils.getGson().fromJson(data, GoCustomerTaskRewardBean.class);
                        if(bean != null && bean.rechargeGiftModel != null) {
                            bean.rechargeGiftModel.receiveTime = bean.receiveTime;
                            bean.rechargeGiftModel.taskStatus = bean.taskStatus;
                            RushLevelChargeDlg dlg = new RushLevelChargeDlg(mContext, false, true);
                            dlg.setDlgData(bean.rechargeGiftModel);
                            dlg.show();
                        }

                    }
                }
            });

            // The data must hold int roomPriceMin, roomPriceMax and roomType, or JSONException is
            // logged and nothing happens. With min 100, max 500, type 2 and a calling room of
            // amount 200 and type 2, the room already fits and the screen finishes.
            mWebView.registerHandler("challengeBoss", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    Log.v("WebActivity", "CHALLENGE_TASK_BOSS===" + data);

                    if(!TextUtils.isEmpty(data)) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int roomPriceMin = jsonObject.getInt("roomPriceMin");
                            int roomPriceMax = jsonObject.getInt("roomPriceMax");
                            int roomType = jsonObject.getInt("roomType");

                            if(isRoomGoCustomerTask) {
                               if(roomPriceMin <= roomAmount
                                       && roomPriceMax >= roomAmount
                                       && roomType == curRoomType) {
                                   // 当前房间已符合要求，直接返回房间
                                   finishWithFixBug();
                               } else  {
                                  // For a room that does not fit, a user still in a game gets a
                                  // confirm dialog, and anyone else is jumped straight to a
                                  // matching room.
                                  if(AppManager.isUserInPlaying()) {
                                      GoCustomerTaskDialogUtils.showWebChallengeBossDlg(mContext, roomPriceMin, roomPriceMax, roomType, bossName);
                                  } else {
                                      jumpBossRoom(roomType, roomPriceMin, roomPriceMax);
                                  }

                               }
                            } else {
                                jumpBossRoom(roomType, roomPriceMin, roomPriceMax);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Registers the invitation share handler and the ticket dot handler.
     */
    private void registerShareJs() {
        // 分享邀请
        mWebView.registerHandler("invitationHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (mShareContent == null) {
                    initShareImgView();
                }

                if (null != mDialogShare) {
                    mDialogShare.show();
                    return;
                }
                if (!invitationDlgShowing) {
                    showProgressDialog();
                    invitationDlgShowing = true;
                    mLlShareRoot.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BuriedPointUtils.addBuriedPointCount("invite_go");
                            hideProgressDialog();
                            mShareContent.shareBoardTitle = mContext.getString(R.string.invite_user);
                            mShareContent.shareBitmap = SystemUtil.getScrollViewBitmap(mLlShareRoot);
                            mShareContent.isOnlyPicture = true;
                            mShareContent.isShareQQ = true;
                            mShareContent.isOnlyAndroid = true;
                            mDialogShare = ShareDialogUtils.showShareBoardDialog(mContext, mShareContent);
                        }
                    }, 1500);

                }
            }
        });

        // Posts a UserTicketDotEvent(true) on the default EventBus, so subscribers can light the
        // ticket dot.
        mWebView.registerHandler("ticketDotHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 点亮劵红点
                EventBus.getDefault().post(new UserTicketDotEvent(true));
            }
        });


    }


    /**
     * On success the page reloads to show the new balance and a toast confirms it. Failure and
     * cancel only hide the progress dialog.
     */
    private void unionPay(int payConfigId, Double payPrice, int unionPayType) {
        showProgressDialog();
        PaymentApi.unionPayRecharge(mContext, payConfigId, 0, 0, 0, 0, new PaymentApi.UnionPayCallback() {
            @Override
            public void success() {
                hideProgressDialog();
                mWebView.reload();
                Toaster.toast(R.string.common_recharge_success);
            }

            @Override
            public void failed() {
                hideProgressDialog();
            }

            @Override
            public void cancel() {
                hideProgressDialog();
            }
        }, unionPayType);
    }

    /**
     * Sets the static recharge source to 16 before placing the order, so the payment flow records
     * this screen as the source. payPrice may be null when the call comes from
     * rechargeTypeHandler.
     */
    private void wechatPay(int payConfigId, Double payPrice) {
        PayParamsBean.rechargeSource = 16;

        showProgressDialog();
        PayOrderBean payBean = new PayOrderBean();
        payBean.configId = payConfigId;
        payBean.payAmount = payPrice;
        payBean.payType = 9;
        PaymentApi.wechatRecharge(mContext, payBean, new PaymentApi.WXPayCallback() {
            @Override
            public void success() {
                hideProgressDialog();
                mWebView.reload();
                Toaster.toast(R.string.common_recharge_success);
            }

            @Override
            public void failed() {
                hideProgressDialog();
            }

            @Override
            public void cancel() {
                hideProgressDialog();

            }
        });
    }

    /**
     * Same flow as wechatPay with the other payment API. The reload is skipped if the WebView was
     * already released in onDestroy.
     */
    private void aliPay(int payConfigId) {
        PayParamsBean.rechargeSource = 16;

        showProgressDialog();
        PayOrderBean payBean = new PayOrderBean();
        payBean.configId = payConfigId;
        payBean.payType = 9;
        PaymentApi.aliPayRecharge(mContext, payBean, new PaymentApi.AlipayCallback() {
            @Override
            public void success() {
                hideProgressDialog();
                if(mWebView != null) {
                    mWebView.reload();
                }

                Toaster.toast(R.string.common_recharge_success);
            }

            @Override
            public void failed() {
                hideProgressDialog();
            }

            @Override
            public void cancel() {
                hideProgressDialog();
            }
        });
    }


    /**
     * Fetches the invite count and amount. Results arriving after the screen has finished are
     * dropped. Otherwise it stops the pull-refresh animation, remembers the amount and pushes
     * code, count and amount, all as strings, to the page's invitatedInfoHandler.
     */
    private void initInvitationData() {
        WebApi.hasInvitedData(mContext, new WebApi.WebCallback() {
            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.checkNoFinish(mContext)) {
                    InvitationEntity data = new Gson().fromJson(result, InvitationEntity.class);
                    mRefresh.finishRefresh();

                    inviteAmount = data.data.amount;
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("invitationCode", UserUtils.getUserUid(mContext));
                        jsonObject.put("invitedCount", "" + data.data.count);
                        jsonObject.put("invitedAmount", "" + data.data.amount);
                        mWebView.callHandler("invitatedInfoHandler", jsonObject.toString(), null);
                    } catch (Exception e) {
                       e.printStackTrace();
                    }

                }


            }
        });
    }

    /**
     * On success it hides the keyboard and closes the code dialog, then toasts the reward. With
     * SP_KEY_INVITE_URL_SWITCH on that is inviteAmount, or 50 if it is not positive, otherwise a
     * fixed 100. It then refreshes the invitation data.
     */
    private void acceptInvitation(String invitationCode) {
        WebApi.acceptInvitation(mContext, invitationCode, new WebApi.WebCallback() {
            @Override
            public void onSuccess(String result) {
                KeyboardUtil.hideKeyboard(mContext, mInvitationCodeDialog.getWindow().getDecorView().getWindowToken());
                mInvitationCodeDialog.dismiss();
                if (SPUtil.getBoolean(mContext, "SP_KEY_INVITE_URL_SWITCH", false)) {
                    Toaster.toast(mContext.getString(R.string.invite_user_suc, inviteAmount > 0 ? inviteAmount : 50));
                } else {
                    Toaster.toast(mContext.getString(R.string.invite_user_suc, 100));
                }
                initInvitationData();
            }
        });
    }

    /**
     * Appends userId with '?' or '&' depending on whether the URL already has a query: "page"
     * becomes "page?userId=42" and "page?a=1" becomes "page?a=1&userId=42". In game mode it also
     * appends the token, and an empty or null URL is returned unchanged.
     */
    public String getAppendWebUrl(String url) {
        if (!StringUtil.isEmpty(url)) {
            if(!url.contains("?")) {
                url += "?userId=" + UserUtils.getUserId(mContext);
            } else {
                url += "&userId=" + UserUtils.getUserId(mContext);
            }

            if(mIsMxzH5Game) {
                url += "&token=" + UserUtils.getUserToken(mContext);
            }
        }
        return url;
    }

    /**
     * Code 112 with RESULT_OK reloads the page, unless the result says isNeedReload=false, in
     * which case its "url" is loaded with userId appended. Exceptions, such as those from a null
     * result intent, are caught and logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            default:
                break;
            case 112:
                if (resultCode == RESULT_OK) {
                    try {
                        String gameUrl = data.getStringExtra("url");
                        boolean isNeedReload = data.getBooleanExtra("isNeedReload", true);
                        if (isNeedReload) {
                            mWebView.reload();
                        } else {
                            mWebView.loadUrl(getAppendWebUrl(gameUrl));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_CODE_RECHARGE:
                if (resultCode == RESULT_OK) {
                    mWebView.reload();
                }
                break;
        }
    }


    /**
     * Steps back through WebView history first. Only at the first page does it clear the title map
     * and close the screen.
     */
    private void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            mTitleList.clear();
            finish();
        }
    }

    /**
     * Game mode: once loading is done, the presenter exits the session (type 15 for DevilCrush,
     * else mMxzH5GameType) and exitGameSuccess closes the screen, while during loading it closes
     * at once. A room challenge opens MainActivity, flag 3 closes directly, and the rest use
     * history.
     */
    @Override
    public void onBackPressed() {
        if (mIsDevilCrush || mIsMxzH5Game) {
            if (gif_loading.getVisibility() == View.GONE) {
                mDevilCrushPresenter.exitGame(mDevilCrushRecordId,
                        mIsDevilCrush ? 15 : mMxzH5GameType);
            } else {
                finishWithFixBug();
            }
        } else if(isChallengeWeb && isRoomChallenge) {
            Intent intent = new Intent(mContext,MainActivity.class);
            mContext.startActivity(intent);
        } else {
            switch (flag) {
                case 3:
                    finish();
                    break;
                default:
                    back();
                    break;
            }
        }
    }

    /**
     * Pauses the WebView together with the activity. onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        endHardware();
    }


    /**
     * Fills the share layout: it inflates once, then sets the reward texts by the same switch and
     * 50/100 rules as acceptInvitation and the stored QR image. Every call creates a fresh
     * ShareContentBean and reapplies avatar, name and invitation code.
     */
    private void initShareImgView() {
        if (stub_invite.getParent() != null) {
            stub_invite.inflate();
            // 邀请容器
            mLlShareRoot = (ScrollView) findViewById(R.id.ll_share_root);

            mIvUserIcon = (ImageView) findViewById(R.id.civ_user_header);
            mImgShareQRCode = (ImageView) findViewById(R.id.iv_download);
            mTvUserName = (TextView) findViewById(R.id.tv_user_name);
            mShareInvitationCode = (InvitationCodeView) findViewById(R.id.share_invitation_code);

            TextView tvInviteCoin = (TextView) findViewById(R.id.tv_invite_coin);
            TextView tvBottomInviteAmount = (TextView) findViewById(R.id.tv_bottom_invite_amount);

            if (SPUtil.getBoolean(mContext, "SP_KEY_INVITE_URL_SWITCH", false)) {
                tvInviteCoin.setText(String.valueOf((inviteAmount > 0) ? inviteAmount : 50));
                tvBottomInviteAmount.setText(mContext.getString(R.string.share_invite_code_tip, inviteAmount > 0 ? inviteAmount : 50));
            } else {
                tvInviteCoin.setText(String.valueOf(100));
                tvBottomInviteAmount.setText(mContext.getString(R.string.share_invite_code_tip, 100));
            }

            String shareQRCodeUrl = SPUtil.getString(mContext, "SP_STRING_SHARE_QRCODE");
            if (!TextUtils.isEmpty(shareQRCodeUrl)) {
                ViewHelper.display(shareQRCodeUrl, mImgShareQRCode, R.color.transparent); // 设置二维码
            }
        }
        mShareContent = new ShareContentBean();
        ViewHelper.display(UserUtils.getPortrait(mContext), mIvUserIcon, R.drawable.iv_logo);
        mTvUserName.setText(UserUtils.getShowUserName(UserUtils.getNickName(mContext)));
        mShareInvitationCode.setText(UserUtils.getUserUid(mContext));
    }

    /**
     * Resets the shared push challenge state and, on challenge pages, refreshes the jump level.
     * Every resume after the first also refreshes the challenge page and reloads challenge task
     * pages, so the state changed elsewhere shows up.
     */
    @Override
    public void onResume() {
        super.onResume();
        CommUtils.pushChallengeState = 0;
        if(isChallengeWeb) {
            UserServerAPI.setUserPushJumpLevel();
        }
        if(isFirstLoad) {
            isFirstLoad = false;
        } else {
            callChallengeRefresh();
            if(mIsGoCustomerTask) {
                mWebView.reload();
            }
        }
        mWebView.onResume();
    }

    /**
     * Starts game mode. It wires the presenter to this screen's progress dialog and closing, shows
     * the floating back button (moved right if mxzCloseLocation=right), and hides the title. It
     * then starts a new game or resumes the record given in the route.
     */
    private void fillMxzH5Game() {
        mDevilCrushPresenter = new DevilCrushPresenter();
        DevilCrushContract.IDevilCrushView devilCrushView = new DevilCrushContract.IDevilCrushView() {
            @Override
            public void showProgressDialog() {
                WebActivity.this.showProgressDialog();
            }

            @Override
            public void hideProgressDialog() {
                WebActivity.this.hideProgressDialog();
            }

            @Override
            public void startGameSuccess(String roomId) {
                // The returned room id becomes the record id used on exit. Handlers are registered
                // before the game URL with that id is loaded.
                mDevilCrushRecordId = roomId;
                initInteractive();
                mWebView.loadUrl(getMxzH5GameUrl(roomId));
            }

            @Override
            public void startGameFailed() {
                hideProgressDialog();
            }

            @Override
            public void exitGameSuccess() {
                finishWithFixBug();
            }

            @Override
            public void showToast(String toast) {
            }
        };
        mDevilCrushPresenter.setView(devilCrushView);

        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                onBackPressed();
            }
        });

        // 关闭按钮排列右侧
        if(mRouterBean.url.contains("mxzCloseLocation")) {
            Map<String, String> params = WebUtils.getUrlParams(mRouterBean.url);
            if(params.containsKey("mxzCloseLocation")) {
                String value = params.get("mxzCloseLocation");
                if(TextUtils.equals(value, "right")) {
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) imgBack.getLayoutParams();
                    params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    imgBack.setLayoutParams(params1);
                }
            }
        }

        mTitle.setVisibility(View.GONE);
        // Empty route parameters start a new game with the value "2", parsed to 2, and the page
        // loads in startGameSuccess. Non-empty parameters are taken as an existing record id and
        // loaded at once.
        if(TextUtils.isEmpty(mRouterBean.parameters)) {
            mRouterBean.parameters = "2";
            mDevilCrushPresenter.startGame(Integer.parseInt(mRouterBean.parameters), mMxzH5GameType);
        } else {
            mDevilCrushRecordId = mRouterBean.parameters;
            initInteractive();
            mWebView.loadUrl(getMxzH5GameUrl(mRouterBean.parameters));
        }


        // Type 20 games keep the status bar and lay the page out below it.
        if(mMxzH5GameType == 20) {
            setStatusBarVisible(true);
        }
    }


    /**
     * Finishes, then hands this activity to a device-specific helper from the common utils. The
     * game exit and task return paths use it in place of a plain finish().
     */
    private void finishWithFixBug() {
        finish();
        HuaweiFixUtils.fillHuaweiDeviceActivityFinishScreenOriginal(this);
    }

    /**
     * Teardown runs once, guarded by the null check. The WebView is detached from its container,
     * its clients are cleared so no callbacks reach this dying activity, and it is blanked,
     * stopped, emptied, destroyed and released. The presenter is destroyed after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            endHardware();
            mContainer.removeAllViews();
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }


        super.onDestroy();

        if (mDevilCrushPresenter != null) {
            mDevilCrushPresenter.destroy();
        }

        if (flag == 6) {
            // 唇膏退出
            BuriedPointUtils.lipstick_quit();
        }
    }

    /**
     * Opens the recharge discount dialog from page JSON. configId and price are required
     * (otherwise JSONException is logged and no dialog opens), and the rest default to 0, 100 or
     * -1. Without an explicit mxzRechargeType, isCyclial=1 gives type 3 with the card discount and
     * matchstickMan=1 gives type 5, the later check winning when both are set.
     */
    private void mxzPay(String data) {
        try {
            JSONObject object = new JSONObject(data);
            String configId = object.getString("configId");
            String price = object.getString("price");
            String rechargeWebContent = JSONUtils.getString(object, "rechargeDes");
            int isCyclial = JSONUtils.getInt(object, "isCyclial", 0); // 循环充值
            int addAmount = JSONUtils.getInt(object, "convertAmount", 0); // 加币
            int discount = JSONUtils.getInt(object, "cardDiscount", 100); // 折扣
            int matchstickMan = JSONUtils.getInt(object, "matchstickMan", 0); // 火柴人
            int extraAmount = JSONUtils.getInt(object, "alipayGiftAmount", 0); // 额外增送币
            int mxzRechargeType = JSONUtils.getInt(object, "mxzRechargeType", -1);

            RechargeParamBean params = new RechargeParamBean(0);
            RechargeTypeListEntity.DataBean.AmountListBean amountBean = new RechargeTypeListEntity.DataBean.AmountListBean();
            amountBean.configId = Integer.parseInt(configId);
            amountBean.rechargeMoney = Double.parseDouble(price);
            amountBean.alipayGiftAmount = extraAmount;
            amountBean.convertAmount = addAmount;
            amountBean.rechargeWebContent = rechargeWebContent;
            params.isLandSpace = !ScreenUtils.checkIsPortrait(mContext); // 是否是横屏模式
            params.amountBean = amountBean;
            params.isActivityCharge = true; // 是否是活动 模式
            params.centerTipText = getString(R.string.recharge_pay_web_tip);
            PayParamsBean.rechargeSource = 9;

            if(mxzRechargeType == -1) {
                if(isCyclial == 1) {
                    params.mxzRechargeType = 3;
                    params.activityCardDiscount = discount;
                }

                if(matchstickMan == 1) {
                    params.mxzRechargeType = 5;
                }
            } else {
                params.mxzRechargeType = mxzRechargeType;
            }

            // After a successful payment, matchstickMan pages get the original JSON back through
            // mxzPaymentSuccess instead of a reload, so the game page keeps its state.
            params.listener = new PayUtils.RechargeListenerWithSourceListener() {
                @Override
                public void rechargeSuccess(String payType, String outTradeNo, String paymentAmount,int source, int rechargeType) {
                    Toaster.toast(R.string.recharge_suc);
                    if(matchstickMan == 1) {
                        WebViewUtils.callJSOriginal(mWebView, "mxzPaymentSuccess", object.toString());
                    } else {
                        mWebView.reload();
                    }
                }

                @Override
                public void exchangeSuccess(int amount) {

                }

                @Override
                public void rechargeFail() {

                }
            };

            // JavaScript interface calls arrive off the main thread, so the dialog is posted to
            // the UI thread.
            runOnUiThread(() -> RechargeDlgUtils.showRechargeDiscountDlg(mContext,params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a room whose price is within [priceMin, priceMax]. Type 6 goes through the arcade
     * presenter and opens DevilCastleMainAct. Any other type asks pushRoomJump for a room and
     * opens its detail intent, but only when that intent is non-null. Both paths first close the
     * running game screens.
     */
    private void jumpBossRoom(int roomType, int priceMin, int priceMax) {
        showProgressDialog();
        if (roomType == 6) {
            if(jumpPresenter == null) {
                jumpPresenter = new ArcadeJumpPresenter();
                ArcadeJumpContract.IArcadeJumpView disView = new ArcadeJumpContract.IArcadeJumpView() {
                    @Override
                    public void jumpArcadeSuccess(RoomListEntity.DataBean bean, int state) {
                        GrabDollApi.getVideosConfig(mContext, bean.machineId, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                bean.processWebrtcMessage(msg);
                                AppManager.finishGameAct();
                                DevilCastleMainAct.start(mContext, bean.roomId, NumberUtils.getIntValue(bean.amount), bean.videoType, bean.videoPullUrl, bean.videoPullUrlSRS);
                                return false;
                            }
                        });
                    }

                    @Override
                    public void showProgressDialog() {
                        WebActivity.this.showProgressDialog();
                    }

                    @Override
                    public void hideProgressDialog() {
                        WebActivity.this.hideProgressDialog();
                    }

                    @Override
                    public void jumpArcadeFail() {
                    }

                    @Override
                    public void showToast(String toast) {
                    }
                };
                jumpPresenter.setView(disView);
            }
            jumpPresenter.jumpArcade(6,
                    -1, "",0,
                    String.valueOf(priceMin), String.valueOf(priceMax));
        } else {
            // The progress dialog is hidden only if this screen is still alive when the answer
            // arrives. A null room gives a "room not found" toast.
            CommUtils.pushRoomJump(mContext, -1, String.valueOf(priceMin), String.valueOf(priceMax), new BaseSubscribe<RoomDetailEntity.DataBean>() {
                @Override
                public void onSucceeded(RoomDetailEntity.DataBean data) {
                    if(ActivityUtils.checkNoFinish(mContext)) {
                        hideProgressDialog();
                        if (data == null) {
                            Toaster.toast(R.string.room_not_found);
                        } else {
                            CommUtils.initVideoConfig(data.videoConfig);

                            GrabDollApi.getVideosConfig(mContext, data.machineId, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    data.processWebrtcMessage(msg);
                                    Intent intent = CommUtils.grabDollDetailIntent(mContext, data);
                                    if (intent != null) {
                                        AppManager.finishGameAct();
                                        mContext.startActivity(intent);
                                    }
                                    return false;
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailed(HttpParamsResultBean<RoomDetailEntity.DataBean> response) {
                    if(ActivityUtils.checkNoFinish(mContext)) {
                        hideProgressDialog();
                    }
                }
            });
        }
    }


    /**
     * Builds the load URL from the route URL with userId (and the token in game mode), then adds
     * recordId and roomType through WebViewUtils.appendParams. Normal pages call it with an empty
     * record id.
     */
    protected String getMxzH5GameUrl(String recordId) {
        String url = WebViewUtils.appendParams(getAppendWebUrl(mRouterBean.url), "recordId", recordId);
        url = WebViewUtils.appendParams(url, "roomType", String.valueOf(mRouterBean.mxzH5GameType));
        return url;
    }

    /**
     * Registers a JavaScript interface object. Its mxzPay goes to the same recharge dialog as the
     * bridge handler, rotate_screen changes orientation, and arcadeClose closes the screen.
     * mxzPaymentSuccess does nothing here.
     */
    protected void fillOriginalJs() {
        WebViewUtils.registerJSOriginal(mWebView, new WebViewUtils.JsInteraction() {
            @Override
            @JavascriptInterface
            public void mxzPay(String data) {
                super.mxzPay(data);
                Log.e("JsInteraction", "mxzPay   " + data);
                mxzPayOut(data);
            }

            @Override
            @JavascriptInterface
            public void mxzPaymentSuccess(String data) {

            }

            @Override
            @JavascriptInterface
            public void rotate_screen(String data) {
                super.rotate_screen(data);
                Log.e("JsInteraction", "rotate_screen   " + data);
                rotateScreen(data);
            }

            @Override
            @JavascriptInterface
            public void arcadeClose() {
                finishWithFixBug();
            }
        });
    }

    /**
     * A JSON "type" of "landscape" goes full screen in sensor landscape. Any other value clears
     * full screen and no-limits layout and locks portrait, and a missing "type" is logged with no
     * change.
     */
    private void rotateScreen(String data) {
        if(!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String orientation = jsonObject.getString("type");
                if(TextUtils.equals("landscape", orientation)) {
                    showLandscape();
                } else {
                    // 退出全屏并切回竖屏
                    final WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(attrs);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sensor landscape lets the screen follow the device between the two landscape directions.
     */
    private void showLandscape() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * Entry point used by the JavaScript interface. It goes straight to the same mxzPay used by
     * the bridge handler.
     */
    private void mxzPayOut(String data) {
        mxzPay(data);
    }

    private void endHardware() {
    }

    private void startHardware() {
    }


    /*================ 实现类======================= */
    private class MyWebViewClient extends BridgeWebViewClient {
        MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * After every load it hides the loader, records the URL and picks the title: the mapped
         * title for this URL, else the route title, else the page's own title. It then sends the
         * user id to the page and refreshes invite data (flag 5) or the challenge page.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.v(TAG, "onPageFinished: " + url);

            gif_loading.setVisibility(View.GONE);
            mCurrentUrl = url;
            String title;
            if (mTitleList.containsKey(mCurrentUrl)) {
                title = mTitleList.get(mCurrentUrl);
            } else {
                title = TextUtils.isEmpty(mCurrentTitle) ? mReceiveTitle : mCurrentTitle;
            }
            mTitle.setMiddleTitle(title);

            mWebView.callHandler("setUserIdHandler", UserUtils.getUserId(mContext), null);

            if(flag == 5) {
                initInvitationData();
            } else if(isChallengeWeb) {
                callChallengeRefresh();
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("Forward://") || url.startsWith("forward://")) {
                BannerBean bean = new BannerBean();
                bean.bannerLinkUrl = url;
                if (url.contains("?")) {
                    int index = url.indexOf("?");
                    bean.params = url.substring(index + 1);
                }
                if(url.contains("forward://RechargeConfig")) {
                    PayParamsBean.rechargeSource = 16;
                }
                IntentUtil.skipAction(mContext, bean, false);
                return true;
            } else if (url.contains("alipays://") || url.contains("weixin://") || url.contains("alipayqr://") || url.contains("wtloginmqq://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (url.contains("wtloginmqq://")) {
                        Toaster.toast(R.string.web_need_update_qq);
                    } else {
                        Toaster.toast(url.contains("weixin://") ? mContext.getString(R.string.web_need_update_wx) : mContext.getString(R.string.web_need_update_zfb));
                    }
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


    /**
     * Chrome client whose real work is keeping the page's reported title for onPageFinished.
     */
    private class MyWebChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
        }

        /**
         * Stores the reported title only. The bar changes at the next onPageFinished, which uses
         * it when no other title is known.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.v(TAG, "onReceivedTitle: " + title);
            mReceiveTitle = title;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        }
    }

}
