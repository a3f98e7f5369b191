/*
 * Base activity that every screen extends. It hooks the lifecycle to pause background music,
 * report analytics, check for a forced update and cache the content height, and it blocks a second
 * launch of the same activity class within one second. The int-layout setContentView then runs
 * initViews, initFromWhere, setStatusBar and setBackListener in that order, so subclass hooks see
 * an inflated layout. The skipAct overloads tag each intent with the caller's simple class name
 * under "fromWhere". The progress-dialog helpers share mProgressDialog, and processLoadAndComplete
 * ties that dialog to an Rx request's lifecycle.
 */
package caltetra.com.coinparty.common.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.landaria.echatsdk.core.EChatSDK;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.UpdateBean;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.DeviceUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.SplashActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.MediaController;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.update.AppUpdateManager;
import caltetra.com.coinparty.modular.update.UpdateDialogUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 说明：activity基类，防止短时间内重复打开同一页面，以及页面跳转
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Request codes that subclasses pass to startActivityForResult and match again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_IMAGE = 100;
    public static final int REQUEST_CODE_ADD_ALIPAY = 101;
    public static final int REQUEST_CODE_EXTERNAL_STORADGE = 102;
    public static final int REQUEST_CODE_CHOOSE_ADDRESS = 103;
    public static final int REQUEST_CODE_ROOM_DETAIL = 104;
    public static final int REQUEST_CODE_TICKET_DETAIL = 105;
    public static final int REQUEST_CODE_DISPATCH_DETAIL = 106;
    public static final int REQUEST_CODE_RECHARGE_COMFIRM = 107;
    public static final int REQUEST_CODE_MY_DOLL = 108;
    public static final int REQUEST_CODE_REPLACE_DOLL = 110;
    public static final int REQUEST_CODE_ALL_PRODUCT = 109;
    public static final int REQUEST_CODE_LOTTERY_DETAIL = 112;
    public static final int REQUEST_CODE_MOMENTS_DETAIL = 111;
    public static final int REQUEST_CODE_EDIT_MOMENT = 113;
    public static final int REQUEST_CODE_PAYSUCCESS = 114;
    public static final int REQUEST_CODE_MY_DOO = 115;
    public static final int REQUEST_CODE_PAY_PAL_H5_RECHARGE = 116;
    public static final int REQUEST_CODE_TASK = 117;
    public static final int REQUEST_ROOM_LIST_TYPE = 118;
    public static final int REQUEST_CODE_PERMISSION = 123;
    public static final int REQUEST_CODE_PERMISSION_UPLOAD_LOG = 124;
    /**
     * Extra key for an int the launching screen passes along; skipAct, skipActForResult and
     * fillFlagIntent write it.
     */
    public static final String BUNDLE_FLAGS = "bundle_flags";

    public static String statusBarColor = "#000000";
    protected Dialog mProgressDialog;
    protected int maxImage = 9;
    protected String fromWhere;
    /**
     * Milliseconds between content-height measurements; it shares one static timestamp across
     * every activity.
     */
    private static final int CHECK_SCREEN_HEIGHT_DURATION = 5 * 1000;//五秒检查一次内容区域高度
    /**
     * Static, so a measurement in one activity delays the next one in any other activity.
     */
    private static long sLastCheckScreenHeightDate = 0;
    protected AppCompatActivity mContext;
    /**
     * Time of the last back press that showed the exit toast; backAgainExit uses it.
     */
    protected long mLastTime;
    private AppUpdateManager baseUpdateManager;
    /**
     * Created lazily by addSubscribe and unsubscribed in onDestroy.
     */
    private CompositeSubscription mCompositeDisposable;
    /**
     * Last permitted launch time per target class name, shared across all instances; each distinct
     * class keeps one entry.
     */
    private static Map<String, Long> sStartActivityRecords = new HashMap<>();

    /**
     * Subclasses return true to keep background music playing; checkPauseBGM reads this at the
     * start of onCreate.
     */
    protected boolean needBGM() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before mContext is assigned; it only needs needBGM and the media controller.
        checkPauseBGM();
        mContext = this;
        fillInAnim();
        UMStatisticsHelper.onCreate(mContext);
    }

    /**
     * Only this int overload runs the setup hooks; setContentView(View) bypasses them.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
        initFromWhere();
        setStatusBar();
        setBackListener();
    }

    /**
     * 设置子类的setBackListener();
     */
    public void setBackListener() {

    }

    protected void initViews() {
        // 空实现
    }

    protected void setStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
    }

    protected void initFromWhere() {
        // fromWhere stays null when the extra is absent, for example when the platform launched
        // the activity directly.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("fromWhere")) {
            fromWhere = getIntent().getExtras().getString("fromWhere");
        }
    }

    protected void fillInAnim() {

    }

    protected void fillOutAnim() {

    }

    /**
     * Routes through startActivityForResult below, so repeated taps within one second are dropped.
     */
    public void skipAct(Class aty) {
        Intent mIntent = new Intent(mContext, aty);
        mIntent.putExtra("fromWhere", this.getClass().getSimpleName());
        checkAdClearTopFlag(aty, mIntent);
        startActivity(mIntent);
    }

    public void skipActForResult(Class aty, int intFlags, int requestCode) {
        Intent mIntent = new Intent(mContext, aty);
        mIntent.putExtra(BUNDLE_FLAGS, intFlags);
        checkAdClearTopFlag(aty, mIntent);
        mIntent.putExtra("fromWhere", this.getClass().getSimpleName());
        startActivityForResult(mIntent, requestCode);
    }

    /**
     * Only MainActivity and LoginActivity get CLEAR_TOP, so returning to them removes the
     * activities stacked above. The Bundle overloads of skipAct do not call this.
     */
    private void checkAdClearTopFlag(Class aty, Intent mIntent) {
        if (TextUtils.equals(aty.getName(), MainActivity.class.getName()) || TextUtils.equals(aty.getName(), LoginActivity.class.getName())) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    public void skipAct(Class aty, int intFlags) {
        Intent mIntent = new Intent(mContext, aty);
        mIntent.putExtra(BUNDLE_FLAGS, intFlags);
        checkAdClearTopFlag(aty, mIntent);
        mIntent.putExtra("fromWhere", this.getClass().getSimpleName());
        startActivity(mIntent);
    }

    public void skipAct(Class aty, Bundle bundle) {
        Intent mIntent = new Intent(mContext, aty);
        mIntent.putExtras(bundle);
        mIntent.putExtra("fromWhere", this.getClass().getSimpleName());
        startActivity(mIntent);
    }

    public void skipAct(Class aty, Bundle bundle, int intFlags) {
        Intent mIntent = new Intent(mContext, aty);
        mIntent.putExtras(bundle);
        mIntent.putExtra(BUNDLE_FLAGS, intFlags);
        mIntent.putExtra("fromWhere", this.getClass().getSimpleName());
        startActivity(mIntent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        hideEChat();
    }

    /**
     * Preloads the chat SDK only after the user has accepted the privacy rules. Any exception is
     * swallowed so onStart still completes.
     */
    protected void hideEChat() {
        try {
            boolean has = SPUtil.getBoolean(mContext, "SP_HAS_AGREE_PRIVATE_RULE", false);
            if (has) {
                EChatSDK.preload(mContext);//提前预加载sdk
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMStatisticsHelper.onResume(mContext);
        checkFillScreenHeight();
        // The manager exists only if this activity already showed a forced-update dialog, so only
        // then is there an update to resume.
        if (baseUpdateManager != null) {
            baseUpdateManager.resume();
        }
        checkForceVersion();
    }

    /**
     * Splash, login and main screens are skipped. Elsewhere a forced update shows the dialog once
     * per activity instance, because later onResume calls find baseUpdateManager set.
     */
    private void checkForceVersion() {
        if (mContext instanceof SplashActivity || mContext instanceof LoginActivity || mContext instanceof MainActivity) {
            return;
        }
        UpdateBean bean = ApplicationEntrance.getSystemInfoBean().getUpdateBean();
        if (bean != null && bean.update && bean.force && baseUpdateManager == null) {
            baseUpdateManager = AppUpdateManager.getInstance(mContext.getApplicationContext());
            baseUpdateManager.updateManagerInit();
            baseUpdateManager.cancel();
            UpdateDialogUtils.showUpdateDialog(mContext, baseUpdateManager, bean);
        }
    }

    public void checkFillScreenHeight() {
        long now = System.currentTimeMillis();
        // Measures when 5 s have passed since the last check, or when no height is cached yet.
        // Example: a check at t=0 followed by a resume at t=3000 is skipped unless sScreenHeight
        // is still 0.
        if ((now - sLastCheckScreenHeightDate > CHECK_SCREEN_HEIGHT_DURATION) || ApplicationEntrance.sScreenHeight == 0) {
            sLastCheckScreenHeightDate = now;
            Window window = BaseActivity.this.getWindow();
            if (window != null) {
                View view = window.getDecorView().findViewById(android.R.id.content);
                if (view != null) {
                    // Posting defers the read until after layout; a height of 0 (not laid out yet)
                    // leaves the cached value unchanged.
                    view.post(() -> {
                        if (view.getHeight() != 0) {
                            ApplicationEntrance.sScreenHeight = view.getHeight();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMStatisticsHelper.onPause(mContext);
        if (baseUpdateManager != null) {
            baseUpdateManager.onPause();
        }
    }

    @Override
    public void finish() {
        super.finish();
        fillOutAnim();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before super.onDestroy, while the window it belongs to is still
        // attached.
        hideProgressDialog();
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMStatisticsHelper.onActivityResult(mContext, requestCode, resultCode, data);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup in this activity and its subclasses passes through
        // DeviceUtils.getResources.
        return DeviceUtils.getResources(super.getResources());
    }

    /**
     * Shortens the prefix before the last "的娃娃机" suffix. Example: "ABCDEFG的娃娃机" has a 7-char
     * prefix, so it becomes "ABCDE…的娃娃机"; a prefix of 6 or fewer chars is kept. Null or empty
     * input returns "".
     */
    public String getMachineName(String machineName) {
        if (TextUtils.isEmpty(machineName)) return "";
        if (machineName.endsWith("的娃娃机")) {
            String preName = machineName.substring(0, machineName.lastIndexOf("的娃娃机"));
            if (preName.length() > 6) {
                preName = preName.substring(0, 5) + "…";
                machineName = preName + "的娃娃机";
            } else {
                machineName = preName + "的娃娃机";
            }
        }
        return machineName;
    }

    /**
     * Fills the share-URL template's three placeholders: the public account id, the user's stored
     * redirect (or the default when empty), and the parameter as {market}.
     */
    public String getShareUrl(String parameter) {
        String url = Constans.SHARE_WECHAT_PUBLIC_URL.replace("{wechatShareId}", Constans.WECHAT_PUBLIC_ID);
        String redirectUri = UserUtils.getWxRedirectUrl(mContext);

        redirectUri = !StringUtil.isEmpty(redirectUri) ? redirectUri : Constans.WECHAT_REDIRECT_URI;
        return url
                .replace("{redirectUri}", redirectUri)
                .replace("{market}", parameter);
    }

    //------------- 等待框 -----------------

    protected boolean progressCancelOut() {
        // Default passed as the cancelOut flag when a dialog is shown without one; subclasses
        // override it.
        return true;
    }

    /**
     * Creates a dialog only when none is showing, so overlapping requests using
     * processLoadAndComplete share one dialog.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            if (!isDestroyed() && !isFinishing()) {
                mProgressDialog = Toaster.showWaitingDialog(mContext, "", progressCancelOut());
            }
        }
    }

    /**
     * Unlike the no-argument form, this overload and the ones below always create a new dialog,
     * dismissing a showing one first.
     */
    public void showProgressDialog(boolean cancelOut) {
        if (!isDestroyed() && !isFinishing()) {
            hideProgressDialog();
            mProgressDialog = Toaster.showWaitingDialog(mContext, "", cancelOut);
        }
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, progressCancelOut());
    }

    public void showProgressDialog(String message, boolean cancelOut) {
        if (!isDestroyed() && !isFinishing()) {
            hideProgressDialog();
            mProgressDialog = Toaster.showWaitingDialog(mContext, message, cancelOut);
        }
    }

    /**
     * Clears the field only when the dialog is showing; a dialog that was already dismissed keeps
     * its reference until the next show.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    // 返回键再按一次退出程序
    public void backAgainExit() {
        // Example: a press at t toasts and records t; a second press before t+3000 stops push and
        // exits the app; a later press toasts again.
        long curTime = System.currentTimeMillis();
        if (curTime - mLastTime > 3000) {
            Toaster.toast(R.string.home_back_again_exit);
            mLastTime = curTime;
        } else {
            Toaster.resetToastOnExit();
            CoreOptionUtil.getInstance(mContext).stopPush();
            AppManager.getInstance().AppExit();
        }
    }

    public static Intent fillFlagIntent(Intent intent, int intFlags) {
        intent.putExtra(BUNDLE_FLAGS, intFlags);
        return intent;
    }

    /**
     * Subclasses check this in async callbacks before touching views.
     */
    protected boolean checkCanNotFillUI() {
        return isDestroyed() || isFinishing();
    }

    /**
     * Any number of subscriptions may be added; onDestroy unsubscribes them all together.
     */
    public void addSubscribe(Subscription subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeSubscription();
        }
        mCompositeDisposable.add(subscription);
    }


    protected void fillAlienScreen() {
        // 适配刘海屏
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The display-cutout mode only exists from API 28, but the fullscreen flags below are
        // applied on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN |                           // 隐藏状态栏
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |               // 布局内容不会因为导航栏的消失而变动
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);                // 布局内容不会因为状态栏的消失而变动
    }

    //----------------- 网络请求，在发起请求时自动弹出/隐藏进度条 -----------
    public <T> Observable.Transformer<T, T> processLoadAndComplete() {
        // Use with compose(): the dialog appears on subscribe and is hidden on completion, error
        // or unsubscribe, so it closes however the request ends. Repeated hides are harmless
        // because hideProgressDialog checks the field first.
        return observable -> {
            return observable
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showProgressDialog();
                        }
                    })
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            hideProgressDialog();
                        }
                    })
                    .doOnCompleted(new Action0() {
                        @Override
                        public void call() {
                            hideProgressDialog();
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideProgressDialog();
                        }
                    });
        };
    }

    /**
     * Stops music for any activity whose needBGM returns false, so a music screen must override it
     * to keep playing.
     */
    private void checkPauseBGM() {
        if (!needBGM()) {
            MediaController.getInstance().pause();
            MediaController.getInstance().stop();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (intent.getComponent() != null) {
            String className = intent.getComponent().getClassName();
            long nowTime = System.currentTimeMillis();
            if (sStartActivityRecords.containsKey(className)) {
                // Example: class X launched at t=0 is recorded. A request at t=800 is dropped and
                // the record stays 0. A request at t=1200 passes and the record becomes 1200.
                if (nowTime - sStartActivityRecords.get(className) > 1000) {
                    sStartActivityRecords.put(className, nowTime);
                } else {
                    return;
                }
            } else {//第一次
                sStartActivityRecords.put(className, nowTime);
            }
        }
        super.startActivityForResult(intent, requestCode);
    }

}
