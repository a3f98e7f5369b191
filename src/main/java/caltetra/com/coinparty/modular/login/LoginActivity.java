/*
 * Runs the login screen, where the user can sign in through WeChat OAuth, one-tap phone
 * verification with FlyVerify, a phone-number dialog, or debug-only test logins. Every entry point
 * except the debug buttons first requires the protocol checkbox, whose state is saved under
 * "SP_HAS_AGREE_PRIVATE_RULE". Each successful path ends the same way: it clears isLoginRequest,
 * hides progress, binds the user in CoreOptionUtil, then calls checkGetSystemLaunchInfo, which
 * routes to the next screen. WeChat results arrive later as ThirdLoginEvent over EventBus, which
 * is registered in onCreate and unregistered in onDestroy. A shared Handler runs the 5-second
 * mInLogin reset and the 500 ms delayed quick-login request.
 */
package caltetra.com.coinparty.modular.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.fly.verify.FlyVerify;
import cn.fly.verify.PreVerifyCallback;
import cn.fly.verify.VerifyCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.UiSettings;
import cn.fly.verify.datatype.VerifyResult;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.SystemLaunchBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.AndroidUtil;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.H5AddressUtils;
import caltetra.com.coinparty.common.utils.JRTTUtils;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.RouterUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.system.SystemInfoEvent;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.GTHelper;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.thirdPart.WeChatHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.WeChatBean;
import caltetra.com.coinparty.modular.user.event.ThirdLoginEvent;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserAgentUtils;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    private View mViewLogin;
    private Guideline mGuidelineLogin;
    private View mImgBG;
    /**
     * Mirrors the saved agreement flag. The checkbox toggles it, and showConfirmDialog reloads it
     * from SPUtil. While it is false, the WeChat, phone dialog and quick login entries show
     * login_protocol_tip and stop.
     */
    private boolean checkProtocol = false;
    /**
     * Loaded from and saved to "hasToastLoginPermission". It is set before checkPermissionDlg
     * runs, so once it is saved, neither the checkbox nor the confirm dialog runs the permission
     * step again.
     */
    private boolean hasToastPermission = false;
    /**
     * Kept only in memory, so the confirm dialog appears at most once for each instance of this
     * activity.
     */
    private boolean hasShowLoginRule = false;
    private Dialog checkProtocolDlg;
    private TextView mTvProtocol;
    private ImageView iv_protocol_check;
    /**
     * True while a one-tap verify is in flight. The verify callbacks clear it on cancel, switch
     * account or failure, and mRunnableResetLogin clears it 5 s after the last phoneLogin call; a
     * successful verify leaves it for that reset.
     */
    private boolean mInLogin;
    /**
     * Set only in onEvent before loginThirdSucBack, so a second success event arriving during the
     * server call is dropped instead of starting another login.
     */
    private boolean isLoginRequest;
    private SystemLaunchBean mSystemLaunchBean;

    /**
     * Set to WEIXIN only in testLogin. onEvent compares against it, so while it is still null the
     * log type becomes 2 and the buried point uses the "_Q" tag.
     */
    private SHARE_MEDIA mPlatfalm;
    /**
     * Permissions requested by checkPermissionDlg; onCreate sets an empty array, and an empty list
     * sends checkPermissionDlg straight to userSystemOpen.
     */
    private String[] mPermissionList;
    /**
     * Created lazily by phoneLogin or addDelayRunnable, both reached on the UI thread, so posted
     * runnables run there.
     */
    private Handler mHandler;
    private boolean mSupportMobileQuickLogin;

    /**
     * The pending loginQuick call for the latest verify token; replacing it cancels the previous
     * post, so only the newest token reaches the server.
     */
    private Runnable mRunnableQuick;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // With CLEAR_TOP, an existing LoginActivity in the task is brought forward and the
        // activities above it are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // On API 28 and later the window may extend into the short-edge display cutout, so the
        // background can draw under a notch.
        if (Build.VERSION.SDK_INT >= 28) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN);
        mPermissionList = new String[0];
        // Quick login is enabled only when the config value is exactly 1; any other value hides
        // the button in initEvent.
        mSupportMobileQuickLogin = Constans.supportMobileQuickLogin() == 1;
        // initView must run first, because initEvent and fillUI dereference the views it looks up.
        initView();
        initEvent();
        fillUI();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();

        // Registration is needed before a WeChat flow can start, since its outcome is delivered
        // only through onEvent.
        EventBus.getDefault().register(this);
        ApplicationEntrance.getInstance().hasGoOtherPage = false;

        // FlyVerify is initialized here only when quick login is supported; the checkbox handler
        // also re-initializes it when agreement is withdrawn.
        if (mSupportMobileQuickLogin) {
            FlyVerify.init(ApplicationEntrance.getInstance(), "YOUR_FLYVERIFY_APP_KEY", "YOUR_FLYVERIFY_APP_SECRET");
        }
    }

    /**
     * Prepares one-tap verification after agreement. When goPerLoginInit is true, the policy grant
     * is reported before preVerify. The dialog-themed UI hides the switch-account option and
     * starts with its checkbox checked. A preVerify success is ignored and a failure is only
     * logged, so phoneLogin can still be attempted afterwards.
     */
    private void preLogin(boolean goPerLoginInit) {
        if (goPerLoginInit) {
            FlyVerify.submitPolicyGrantResult(true);
        }

        UiSettings uiSettings = new UiSettings.Builder().setDialogTheme(true).setSwitchAccHidden(true).setCheckboxDefaultState(true).build();
        FlyVerify.setUiSettings(uiSettings);

        FlyVerify.setDebugMode(true);
        FlyVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
            }

            @Override
            public void onFailure(VerifyException e) {
                int code = e.getCode();//错误码
                String msg = e.getMessage();//错误提示
                Throwable cause = e.getCause();
                if (cause != null) {
                    String innerMsg = cause.getMessage();
                    Log.e("秒验   ", innerMsg);
                }
                Log.e("秒验   ", msg);
            }
        });
    }

    /**
     * index counts attempts from 0 to 2. Only the user's first call (index 0) is blocked by
     * mInLogin, and retries come from onFailure. Trace: code 6119144 at index 0 calls
     * phoneLogin(1), and a repeat calls phoneLogin(2). A third failure fails index < 2 and shows
     * the failure toast, so there are at most three attempts.
     */
    private void phoneLogin(int index) {
        if (index == 0 && mInLogin) {
            return;
        }
        // The 5 s reset of mInLogin is posted on every call, replacing any reset still pending.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.removeCallbacks(mRunnableResetLogin);
        mHandler.postDelayed(mRunnableResetLogin, 5 * 1000);
        mInLogin = true;
        FlyVerify.verify(new VerifyCallback() {
            @Override
            public void onComplete(VerifyResult data) {
                String opToken = data.getOpToken();
                String token = data.getToken();
                String operator = data.getOperator();

                // The verify result is used only if the activity can still be used. The work then
                // moves to the UI thread, because it touches the progress dialog and mHandler.
                if (AndroidUtil.checkCanUse(LoginActivity.this)) {
                    runOnUiThread(() -> {
                        showProgressDialog();
                        // Cancels a quick login that is still pending from an earlier verify, then
                        // schedules one 500 ms later with the new tokens.
                        if (mHandler != null && mRunnableQuick != null) {
                            mHandler.removeCallbacks(mRunnableQuick);
                        }
                        mRunnableQuick = () -> {
                            loginQuick(token, opToken, operator);
                        };
                        addDelayRunnable(mRunnableQuick);
                    });
                }
            }

            @Override
            public void onUserCanceled() {
                mInLogin = false;
                hideProgressDialog();
                //用户点击取消按钮
            }

            @Override
            public void onOtherLogin() {
                mInLogin = false;
                //用户点击切换账号按钮
            }

            @Override
            public void onFailure(VerifyException e) {
                Log.e("秒验   ", e.toString());
                // A failure is handled only while mInLogin is still true. If the 5 s reset has
                // already fired, the failure is logged and nothing else happens.
                if (mInLogin) {
                    mInLogin = false;
                    int code = e.getCode();
                    // These three codes end the attempt at once. The four codes below are retried
                    // while attempts remain, and any other code shows the failure toast.
                    if (code == 6119000 || code == 6119002 || code == 6119004) {
                        hideProgressDialog();
                        Toaster.toast(R.string.phone_login_failed);
                    } else {
                        if (index < 2 && (code == 6119144 || code == 6119127 || code == 6119128 || code == 6119129)) {
                            phoneLogin(index + 1);
                        } else {
                            hideProgressDialog();
                            Toaster.toast(R.string.phone_login_failed);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the FlyVerify tokens to the server. A successful response is stored through
     * UserServerAPI.loginSuccess, and the same bind-and-route steps as the other login paths
     * follow.
     */
    private void loginQuick(String mobToken, String opToken, String operator) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobToken", mobToken);
        params.put("opToken", opToken);
        params.put("operator", operator);
        params.put("idfa", UserAgentUtils.getLoginUUID(this));
        // auth is computed from the four entries already in the map, so it must be added last.
        // LinkedHashMap keeps this insertion order for getParamMap.
        params.put("auth", ApiConfig.getAuth(this, params));

        Map<String, String> map = ApiConfig.getParamMap(this, params);
        showProgressDialog();
        HttpFactory.getHttpApi().mobtechLogin(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        hideProgressDialog();
                        UserServerAPI.loginSuccess(mContext, result, null);
                        isLoginRequest = false;
                        hideProgressDialog();
                        CoreOptionUtil.getInstance(mContext).bindUser(UserUtils.getUserId(mContext), UserUtils.getNickName(mContext));
                        checkGetSystemLaunchInfo();
                    }

                    @Override
                    public void onFailed(String msg) {
                        // The base class handles the failure first; this override only removes the
                        // progress dialog.
                        super.onFailed(msg);
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgressDialog();
                    }
                });
    }

    private void initEvent() {
        // Read here so the checkbox and confirm-dialog handlers see whether the permission step
        // already ran in an earlier session.
        hasToastPermission = SPUtil.getBoolean(mContext, "hasToastLoginPermission", false);
        mViewLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // 微信登录
                testLogin(v);
            }
        });

        iv_protocol_check.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Each tap flips and saves the agreement. The first time it becomes true, the
                // permission step runs once.
                checkProtocol = !checkProtocol;
                SPUtil.setBoolean(mContext, "SP_HAS_AGREE_PRIVATE_RULE", checkProtocol);
                iv_protocol_check.setImageDrawable(ContextCompat.getDrawable(mContext, checkProtocol ? R.drawable.ic_dialog_check_p : R.drawable.ic_check_n));
                if (!hasToastPermission && checkProtocol) {
                    hasToastPermission = true;
                    SPUtil.setBoolean(mContext, "hasToastLoginPermission", true);
                    checkPermissionDlg();
                }

                // Agreeing runs the one-time SDK setup and reports the policy grant to FlyVerify.
                // Withdrawing re-initializes FlyVerify and reports the policy as not granted,
                // whether or not quick login is supported.
                if (checkProtocol) {
                    ApplicationEntrance.sShouldReInitEChat = true;
                    Log.e("sShouldReInitEChat", "sShouldReInitEChat  设置 ");
                    perLoginInit();
                    preLogin(true);
                } else {
                    FlyVerify.init(ApplicationEntrance.getInstance(), "YOUR_FLYVERIFY_APP_KEY", "YOUR_FLYVERIFY_APP_SECRET");
                    FlyVerify.submitPolicyGrantResult(false);
                }
            }
        });

        View viewOtherLogin = findViewById(R.id.fyt_login_other);
        View viewPhoneQuick = findViewById(R.id.view_login_quick);
        viewOtherLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (!checkProtocol) {
                    Toaster.toast(R.string.login_protocol_tip);
                    return;
                }
                // Opens the phone-number login dialog; a failure reported back leaves the screen
                // unchanged.
                LoginDialogUtils.showPhoneLoginDlg(mContext, new UserServerAPI.LoginCallBack() {
                    @Override
                    public void onSuccess(String tag) {
                        isLoginRequest = false;
                        hideProgressDialog();
                        CoreOptionUtil.getInstance(mContext).bindUser(UserUtils.getUserId(mContext), UserUtils.getNickName(mContext));
                        checkGetSystemLaunchInfo();
                    }

                    @Override
                    public void onFailed() {
                    }
                });
            }
        });


        // The quick login button is visible and wired only when quick login is supported.
        if (mSupportMobileQuickLogin) {
            viewPhoneQuick.setVisibility(View.VISIBLE);
            viewPhoneQuick.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    if (!checkProtocol) {
                        Toaster.toast(R.string.login_protocol_tip);
                        return;
                    }
                    phoneLogin(0);
                }
            });
        } else {
            viewPhoneQuick.setVisibility(View.GONE);
        }

    }

    /**
     * A single final instance, so the removeCallbacks call in phoneLogin can cancel the reset
     * posted by an earlier call.
     */
    private final Runnable mRunnableResetLogin = new Runnable() {
        @Override
        public void run() {
            mInLogin = false;
        }
    };

    /**
     * Removes only an earlier post of this same runnable before re-posting it with a 500 ms delay.
     * Different runnable instances are not cancelled here, which is why phoneLogin removes the old
     * mRunnableQuick itself.
     */
    private void addDelayRunnable(Runnable runnable) {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 500);
    }

    private void initView() {
        mViewLogin = findViewById(R.id.view_login);
        mImgBG = findViewById(R.id.img_bg);
        mGuidelineLogin = findViewById(R.id.guide_line_login);
        mTvProtocol = findViewById(R.id.tv_protocol);
        iv_protocol_check = findViewById(R.id.iv_protocol_check);
        initProtocol();
        // The two test login buttons appear only in debug builds; test_login passes false and
        // test_login_cq passes true.
        if (Constans.isDebug) {
            View testLogin = findViewById(R.id.test_login);
            testLogin.setVisibility(View.VISIBLE);
            testLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    testLoginWx(false);
                }
            });

            View testLoginCq = findViewById(R.id.test_login_cq);
            testLoginCq.setVisibility(View.VISIBLE);
            testLoginCq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    testLoginWx(true);
                }
            });
        }
    }

    /**
     * Scales the background to width × 1157 / 828. Example: width 1080 gives (int) 1509.13 = 1509.
     * With screen height 2400 and no navigation bar, the cap is 2400 × 0.675 = 1620. Since 1509 <
     * 1620, the image is anchored to the top of cyt_container, its bottom constraint is dropped,
     * and the login guideline moves to 71.6%; otherwise the layout's defaults stay.
     */
    private void fillUI() {
        int imgBGHeightTarget = (int) ((SystemUtil.getScreenWidth(mContext) / 1f) / 828 * 1157);
        float imgBGHeightMax = (SystemUtil.getScreenHeight(mContext) + AndroidUtil.getNavigationBarHeight(this)) * 0.675f;
        if (imgBGHeightTarget < imgBGHeightMax) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mImgBG.getLayoutParams();
            layoutParams.topToTop = R.id.cyt_container;
            layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            mGuidelineLogin.setGuidelinePercent(0.716f);
        }
    }

    /**
     * Reloads the agreement from SPUtil. The rule dialog is shown only if the user has not agreed,
     * it has not been shown by this instance, and "shouldNotShowLoginRule" is unset. Its positive
     * button only dismisses the dialog and may run the permission step; it does not set
     * checkProtocol. When the dialog is not shown, the checkbox icon is synced to the saved state
     * instead.
     */
    private boolean showConfirmDialog() {
        checkProtocol = SPUtil.getBoolean(this, "SP_HAS_AGREE_PRIVATE_RULE", false);
        boolean shouldShow = !checkProtocol && !hasShowLoginRule
                && !SPUtil.getBoolean(mContext, "shouldNotShowLoginRule", false);
        if (shouldShow) {
            hasShowLoginRule = true;
            checkProtocolDlg = LoginDialogUtils.showConfirmDialog(mContext, new DialogUtils.DialogNoticeCallbackWithView() {
                @Override
                public void positive(Dialog dialog, View view) {
                    dialog.dismiss();
                    if (!hasToastPermission) {
                        hasToastPermission = true;
                        SPUtil.setBoolean(mContext, "hasToastLoginPermission", true);
                        checkPermissionDlg();
                    }
                }

                @Override
                public void negative(Dialog dialog, View view) {

                }
            });
        } else {
            iv_protocol_check.setImageDrawable(ContextCompat.getDrawable(mContext, checkProtocol ? R.drawable.ic_dialog_check_p : R.drawable.ic_check_n));
        }
        return shouldShow;
    }

    /**
     * Requests READ_PHONE_STATE only when the list is non-empty and the permission is not yet
     * granted. The tip dialog's button triggers the request with code 123, which
     * onRequestPermissionsResult matches. Every other case calls userSystemOpen directly.
     */
    private void checkPermissionDlg() {
        if (mPermissionList.length == 0) {
            SystemAPI.userSystemOpen(mContext);
        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            UserDialogUtils.showLoginImeiTipDlg(mContext, new ComDlgCallBack() {
                @Override
                public void onDialogBtnBack(Dialog dialog, View view, int backValue) {
                    // 申请权限。
                    ActivityCompat.requestPermissions(mContext, mPermissionList, 123);
                }
            });
        } else {
            SystemAPI.userSystemOpen(mContext);
        }
    }

    private void initProtocol() {
        String strUseRule = getString(R.string.login_protocol_content_user_rule);
        String strUsePrivate = getString(R.string.login_protocol_content_user_private);
        String content = getString(R.string.login_protocol_input, strUseRule, strUsePrivate);
        SpannableString spannableString = new SpannableString(content);
        // The formatted string must contain both link texts. indexOf returns the first match, and
        // a -1 would make setSpan throw.
        int startRule = content.indexOf(strUseRule);
        int startPrivate = content.indexOf(strUsePrivate);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UMStatisticsHelper.onEvent(mContext, "agreement_aboutus");
                //跳转到服务协议
                BannerBean bannerBean = new BannerBean();
                String protocolAddressUrl = UserUtils.getProtocolAddressUrl(mContext);
                // Falls back to the fixed protocol URL when no user-specific address is stored.
                bannerBean.bannerLinkUrl = StringUtil.isEmpty(protocolAddressUrl) ? Constans.PROTOCOL_ADDRESS_URL : protocolAddressUrl;
                bannerBean.bannerTitle = mContext.getString(R.string.about_us_contract);
                IntentUtil.skipAction(mContext, bannerBean, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.blue_4A90E2));
                ds.setUnderlineText(true);
            }
        }, startRule, startRule + strUseRule.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(mContext, mContext.getString(R.string.user_private_web_title_dlg),
                        H5AddressUtils.getPrivacyPolicyUrl(mContext));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.blue_4A90E2));
                ds.setUnderlineText(true);
            }
        }, startPrivate, startPrivate + strUsePrivate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvProtocol.setText(spannableString);
        // LinkMovementMethod is required for the ClickableSpans to receive taps.
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Starts WeChat OAuth once the protocol is agreed. The progress dialog stays up until a
     * ThirdLoginEvent reaches onEvent.
     */
    public void testLogin(View v) {
        if (!checkProtocol) {
            Toaster.toast(R.string.login_protocol_tip);
            return;
        }
        mPlatfalm = SHARE_MEDIA.WEIXIN;
        showProgressDialog();
        WeChatHelper.oauthAndObtainUserInfo(mContext, mPlatfalm);
    }

    private boolean perLoginInit;

    /**
     * The flag makes GTHelper.init and initEChat run once per activity instance, however many
     * times the checkbox is toggled on.
     */
    private void perLoginInit() {
        if (!perLoginInit) {
            perLoginInit = true;
            GTHelper.init(mContext);
            ApplicationEntrance.initEChat();
        }
    }

    /**
     * Reached only from the debug buttons. Success follows the same bind-and-route steps; failure
     * clears the request flag and progress.
     */
    public void testLoginWx(final boolean cy) {
        UserServerAPI.testLogin(mContext, cy, new UserServerAPI.LoginCallBack() {
            @Override
            public void onSuccess(String tag) {
                isLoginRequest = false;
                hideProgressDialog();
                CoreOptionUtil.getInstance(mContext).bindUser(UserUtils.getUserId(mContext), UserUtils.getNickName(mContext));
                checkGetSystemLaunchInfo();
            }

            @Override
            public void onFailed() {
                isLoginRequest = false;
                hideProgressDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ThirdLoginEvent event) {
        if (event.stateEvent == 2) {
            hideProgressDialog();
            Toaster.toast(R.string.login_failed_tip);
        } else if (event.stateEvent == 4) {
            hideProgressDialog();
            // The OAuth removal is wrapped so that an exception cannot stop the toast and log
            // upload below.
            try {
                WeChatHelper.deleteOauth(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String msg = event.errorMsg;
            Toaster.toast(StringUtil.isEmpty(msg) ? getString(R.string.common_retry) : msg);
            // Log type is 1 when the platform is WEIXIN and 2 otherwise, including when mPlatfalm
            // is null.
            int type = mPlatfalm == SHARE_MEDIA.WEIXIN ? 1 : 2;
            String currentDate = DateUtils.getDateToString(System.currentTimeMillis(), Constans.TIME_REGEX_ALL);
            SystemAPI.uploadLog(mContext, type, "", currentDate, "", "2.9.6 onFailed " + msg);

        } else if (event.stateEvent == 3) {
            WeChatBean weChatBean = event.chatBean;
            if (weChatBean != null) {
                if (isLoginRequest) return;

                isLoginRequest = true;
                UserServerAPI.loginThirdSucBack(mContext, weChatBean, mPlatfalm, new UserServerAPI.LoginCallBack() {
                    @Override
                    public void onSuccess(String tag) {
                        BuriedPointUtils.addUserLogin(mPlatfalm == SHARE_MEDIA.WEIXIN ? "LogonChanne_X" : "LogonChanne_Q");
                        isLoginRequest = false;
                        hideProgressDialog();
                        CoreOptionUtil.getInstance(mContext).bindUser(UserUtils.getUserId(mContext), UserUtils.getNickName(mContext));
                        checkGetSystemLaunchInfo();
                    }

                    @Override
                    public void onFailed() {
                        isLoginRequest = false;
                        hideProgressDialog();
                    }
                });
            }
        }
    }


    /**
     * If the single-game route starts, only this activity finishes. Otherwise the room list or
     * main screen is started, then AppManager finishes this activity along with its predecessor.
     */
    private void loginTargetAct() {
        if (RouterUtils.startSingleGameApply(this, mSystemLaunchBean)) {
            finish();
            return;
        } else if (UserUtils.isInApply(mContext)) {
            RoomListActivity.start(mContext, 3);
        } else {
            skipAct(MainActivity.class);
        }
        AppManager.getInstance().finishOneAndLastActivity(this);
    }

    private void checkGetSystemLaunchInfo() {
        // The bean is stored before routing because loginTargetAct reads it. Routing is skipped
        // when the activity can no longer be used by the time the callback arrives.
        SystemAPI.systemLaunchInfo(true, systemLaunchBean -> {
            mSystemLaunchBean = systemLaunchBean;
            if (AppManager.checkCanUse(mContext)) {
                hideProgressDialog();
                loginTargetAct();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemInfoEvent(SystemInfoEvent systemInfoEvent) {
        // When JRTTUtils is still waiting to initialize, the system info event triggers its init
        // with this activity.
        if (JRTTUtils.inWaitInit()) {
            JRTTUtils.checkInit(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyboardUtil.hideKeyboard(mContext);
        // Whenever a top activity exists, every other activity is finished, so login remains the
        // only screen.
        if (AppManager.getTopActivity() != null) {
            AppManager.getInstance().finishAllActivityWithOutOneActivity(LoginActivity.class);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each window attach; hasShowLoginRule and the saved flags keep the rule dialog
        // from repeating.
        showConfirmDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(mContext).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(mContext).release();
        EventBus.getDefault().unregister(this);
        // Dismissing the rule dialog here keeps it from outliving its host activity.
        if (null != checkProtocolDlg) {
            checkProtocolDlg.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        backAgainExit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 from checkPermissionDlg is handled. For the READ_PHONE_STATE
        // entry, a grant stores the MD5 of a non-empty IMEI. userSystemOpen is called whether the
        // permission was granted or denied.
        if (requestCode == 123) {
            for (int i = 0; i < permissions.length; i++) {
                if (TextUtils.equals(Manifest.permission.READ_PHONE_STATE, permissions[i])) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // 允许
                        String imei = UserAgentUtils.getIMEI(mContext, "");
                        if (!StringUtil.isEmpty(imei)) {
                            SPUtil.setString(mContext, "SP_DEVICES_INFO_IMEI", StringUtil.md5(imei));
                        }
                    }
                    SystemAPI.userSystemOpen(mContext);
                }
            }
        }
    }
}
