/*
 * Builds an about page of tappable rows that all share one single-click listener dispatching on
 * view id. The help, user agreement and minors' agreement rows open pages in WebActivity, and the
 * privacy row opens UserPrivateSettingAct. The version row asks SystemAPI for update info and
 * shows an update dialog. Two debug rows either flip a stored base-URL flag or store a chosen
 * market value, then log out, start LoginActivity in a new task and kill the process. The
 * AppUpdateManager obtained in initData follows the activity's resume and pause, and the update
 * dialog is dismissed on destroy.
 */
package caltetra.com.coinparty.modular.user.aboutus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.UpdateBean;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.H5AddressUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.widget.UserCenterCommonLayout;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.update.AppUpdateManager;
import caltetra.com.coinparty.modular.update.UpdateContract;
import caltetra.com.coinparty.modular.update.UpdateDialogUtils;
import caltetra.com.coinparty.modular.update.UpdateEntity;
import caltetra.com.coinparty.modular.update.UpdatePresenter;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class AboutUsActivity extends BaseMvpActivity<UpdateContract.UpdateView, UpdatePresenter> implements UpdateContract.UpdateView {


    /**
     * Rows looked up in initView; initEvent relies on these fields already being set when it
     * attaches the listener.
     */
    private UserCenterCommonLayout mCommonQuestion, mCommonContract, mCommonContractMinor, mCommonVersion;

    private UserCenterCommonLayout common_switch_url, common_market, common_private;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, AboutUsActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }


    @Override
    protected void initView() {

        mCommonQuestion = findViewById(R.id.common_question);
        mCommonContract = findViewById(R.id.common_contract);

        common_private = findViewById(R.id.common_private);


        mCommonContractMinor = findViewById(R.id.common_contract_minor);
        mCommonVersion = findViewById(R.id.common_version);

        common_switch_url = findViewById(R.id.common_switch_url);
        common_market = findViewById(R.id.common_market);
    }

    @Override
    protected void initData() {
        // The displayed version is a fixed string, not read from the installed package.
        mCommonVersion.setTextEnd("V2.5.6");
        mCommonContractMinor.setTextEnd(getString(R.string.about_us_contract_ed));
        mCommonContractMinor.setTextEndVisible(true);

        // mUpdateManager stays null until this runs, which is why onResume and onPause check it
        // before use.
        mUpdateManager = AppUpdateManager.getInstance(mContext.getApplicationContext());
        mUpdateManager.updateManagerInit();
    }

    @Override
    protected void initEvent() {
        mCommonQuestion.setOnClickListener(mOnSingleClickListener);
        mCommonContract.setOnClickListener(mOnSingleClickListener);
        mCommonContractMinor.setOnClickListener(mOnSingleClickListener);
        mCommonVersion.setOnClickListener(mOnSingleClickListener);
        common_switch_url.setOnClickListener(mOnSingleClickListener);
        common_market.setOnClickListener(mOnSingleClickListener);
        common_private.setOnClickListener(mOnSingleClickListener);
    }

    /**
     * Dispatches on the clicked view's id; ids not listed here do nothing.
     */
    private OnSingleClickListener mOnSingleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            int vId = view.getId();
            if (vId == R.id.common_question) {
                WebActivity.start(mContext, getString(R.string.about_us_question), UserUtils.getCommonProblemUrl(mContext));
            } else if (vId == R.id.common_private) {
                skipAct(UserPrivateSettingAct.class);
            } else if (vId == R.id.common_contract) {
                WebActivity.start(mContext, getString(R.string.about_us_contract), H5AddressUtils.getProtocolAddressUrl(mContext));
            } else if (vId == R.id.common_contract_minor) {
                WebActivity.start(mContext, getString(R.string.new_user_reward_contract_end), H5AddressUtils.getUserMinorUrl(mContext));
            } else if (vId == R.id.common_version) {
                SystemAPI.checkUpdate(mContext, true, new SystemAPI.checkUpdateCallback() {
                    @Override
                    public void onSuccess(UpdateEntity result) {

                        mUpdateManager.registerObservable();

                        // Copies the five response fields into an UpdateBean, the type
                        // showUpdateDialog takes. The returned dialog is kept so onDestroy can
                        // dismiss it.
                        UpdateBean updateInfoBean = new UpdateBean();
                        updateInfoBean.content = result.data.content;
                        updateInfoBean.market = result.data.market;
                        updateInfoBean.url = result.data.url;
                        updateInfoBean.version = result.data.version;
                        updateInfoBean.force = result.data.force;
                        mUpdateDialog = UpdateDialogUtils.showUpdateDialog(mContext, mUpdateManager, updateInfoBean);
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed() {

                    }
                });


            } else if (vId == R.id.common_switch_url) {
                showProgressDialog(false);
                // The flag defaults to true when never stored, so the first tap saves false. For
                // example, unset reads true and saves false; a second tap reads false and saves
                // true.
                boolean isDebugSwitch = SPUtil.getBoolean(mContext, "DEBUG_SWITCH_BASE_URL", true);
                SPUtil.setBoolean(mContext, "DEBUG_SWITCH_BASE_URL", !isDebugSwitch);
                // Two chained one-second delays: logout runs about one second after the tap, and
                // the relaunch and process kill about one second after that.
                common_switch_url.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SystemAPI.logoutApp(mContext, true);
                        common_switch_url.postDelayed(() -> {
                            Intent reLoginIntent = new Intent(mContext, LoginActivity.class);
                            // The login screen is started just before the current process is
                            // killed, so the changed setting is read again by a new process.
                            reLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(reLoginIntent);
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }, 1000);
                    }
                }, 1000);
            } else if (vId == R.id.common_market) {
                // When Constans.isDebug is false, the market row only shows a toast and returns.
                if (!Constans.isDebug) {
                    Toaster.toast("正式环境不可设置");
                    return;
                }
                // The dialog's callback carries the chosen value in msg.obj. It is stored as text
                // under DEBUG_MARKET, followed by the same delayed logout, relaunch and kill as
                // the URL switch.
                UserDialogUtils.showUserMarketDlg(mContext, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        String info = msg.obj.toString();
                        SPUtil.setString(mContext, "DEBUG_MARKET", info);
                        common_market.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SystemAPI.logoutApp(mContext, true);
                                common_market.postDelayed(() -> {
                                    Intent reLoginIntent = new Intent(mContext, LoginActivity.class);
                                    reLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(reLoginIntent);
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                }, 1000);
                            }
                        }, 1000);
                        return false;
                    }
                });
            }
        }
    };

    @NonNull
    @Override
    public UpdatePresenter createPresenter() {
        return new UpdatePresenter();
    }

    /**
     * Set in initData and used by the version-check callback and the lifecycle methods.
     */
    private AppUpdateManager mUpdateManager;

    /**
     * Last dialog returned by showUpdateDialog, kept so onDestroy can dismiss it.
     */
    private Dialog mUpdateDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against the manager not yet being assigned by initData.
        if (mUpdateManager != null) {
            mUpdateManager.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mUpdateManager != null) {
            mUpdateManager.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses only a dialog that is still showing, so the window is not left attached to a
        // destroyed activity.
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            mUpdateDialog.dismiss();
        }
    }
}
