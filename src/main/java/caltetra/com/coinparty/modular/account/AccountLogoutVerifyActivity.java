/*
 * Screen that checks a phone number and SMS code before cancelling the user's account. initView
 * looks up the views that initEvent then wires: the click listeners, two text watchers and the
 * stored phone pre-fill. One single-click listener dispatches by view id to logout, cancel,
 * code-request, copy or service actions. Every text change re-runs checkLogoutEnable, so the
 * confirm button is enabled only while both fields validate. Requesting a code calls the presenter
 * and starts a countdown on the send button held in mSubscription, which the presenter's failure
 * and over-limit callbacks cancel before resetting the button.
 */
package caltetra.com.coinparty.modular.account;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.ValidatorUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.thirdPart.WeChatHelper;
import caltetra.com.coinparty.modular.user.set.SettingActivity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import rx.Observable;
import rx.Subscription;

/**
 * 账号注销验证页
 */
public class AccountLogoutVerifyActivity extends BaseMvpActivity<AccountLogoutVerifyContract.AccountLogoutVerifyView, AccountLogoutVerifyPresenter> implements AccountLogoutVerifyContract.AccountLogoutVerifyView {

    /**
     * Countdown length in seconds; startCountDown takes COUNT_DOWN + 1 ticks so the label runs
     * from 59 down to 0 before the button is re-enabled.
     */
    private static final int COUNT_DOWN = 60;
    private CommonAppTitle mTitle;
    private View ll_logout;
    private View ll_no_phone;

    private EditText mEdtPhone, mEdtVerifyCode;
    private TextView mViewSend;
    private View mViewConfirm, mViewCancel;
    private View stv_copy;
    private View stv_call_service;

    /**
     * Only one countdown is kept: startCountDown replaces it, and the failure callbacks and
     * onDestroy unsubscribe it.
     */
    private Subscription mSubscription;
    private boolean mInCountDown;
    private boolean mOverMaxCount;

    /**
     * Set to true in initView, so initEvent takes the phone-verification branch.
     */
    private boolean hasUserPhone;

    @Override
    protected int getContentView() {
        return R.layout.activity_account_logout_verify;
    }

    @Override
    protected void initView() {
        mTitle = findViewById(R.id.title);
        ll_logout = findViewById(R.id.ll_logout);
        ll_no_phone = findViewById(R.id.ll_no_phone);
        hasUserPhone = true;
        mEdtPhone = findViewById(R.id.edt_phone);
        mEdtVerifyCode = findViewById(R.id.edt_verify_code);
        mViewSend = findViewById(R.id.txt_get_verify_code);
        mViewConfirm = findViewById(R.id.txt_logout);
        mViewCancel = findViewById(R.id.txt_cancel);
    }

    @Override
    protected void initEvent() {
        // Both watchers call checkLogoutEnable after every edit, keeping the confirm button's
        // enabled state and background in step with the inputs.
        if (hasUserPhone) {
            mViewCancel.setOnClickListener(mOnSingleClickListener);
            mViewConfirm.setOnClickListener(mOnSingleClickListener);
            mViewSend.setOnClickListener(mOnSingleClickListener);
            mEdtPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    checkLogoutEnable();
                }
            });
            mEdtVerifyCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    checkLogoutEnable();
                }
            });
            // Pre-fills the stored phone and moves the cursor to its end; setText fires the phone
            // watcher, so the confirm state is evaluated at once.
            String phone = UserUtils.getPhone(this);
            if (!TextUtils.isEmpty(phone))
            {
                mEdtPhone.setText(phone);
                mEdtPhone.setSelection(phone.length());
            }
        } else {
            stv_copy.setOnClickListener(mOnSingleClickListener);
            stv_call_service.setOnClickListener(mOnSingleClickListener);
        }
    }

    @Override
    protected void initData() {

    }

    private final OnSingleClickListener mOnSingleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.txt_logout) {
                logout();
            } else if (id == R.id.txt_cancel) {
                // CLEAR_TOP returns to an existing SettingActivity in the task and finishes the
                // activities above it, including this one.
                Intent intent = new Intent(mContext, SettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (id == R.id.txt_get_verify_code) {
                requestVerifyCode();
            } else if (id == R.id.stv_copy) {
                // Copies the user's uid to the clipboard under the label "ID".
                ViewHelper.copyTextClipboard(mContext, UserUtils.getUserUid(mContext), "ID");
            } else if (id == R.id.stv_call_service) {
                WebActivity.start(mContext, getString(R.string.set_account_email_service), Constans.URL_ONLINE_SERVICE);
            }
        }
    };

    /**
     * 注销
     */
    private void logout() {
        // Both getters run with showError, so a bad field raises a toast; the confirm button is
        // only enabled by checkLogoutEnable when both return non-empty values.
        String phone = getPhone();
        String verifyCode = getVerifyCode();
        presenter.accountLogout(phone, verifyCode);
    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode() {
        String phone = getPhone();
        // getPhone returns "" for an empty or malformed number, so neither the request nor the
        // countdown starts then; the countdown starts without waiting for the server reply.
        if (!TextUtils.isEmpty(phone)) {
            presenter.requestVerifyCode(phone);
            startCountDown();
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Cancels any running countdown so two intervals never update the button together.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mViewSend.setEnabled(false);
        mInCountDown = true;
        // interval(0, 1s) emits 0, 1, 2, ... immediately and then once a second; take(61) stops it
        // after the value 60.
        int maxCount = COUNT_DOWN + 1;
        mSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(SchedulersCompat.applyIoSchedulers())
                .take(maxCount)
                .subscribe(aLong -> {
                    // Worked example: tick 0 gives 61 - 2 - 0 = 59, tick 59 gives 0, and the last
                    // tick 60 gives -1, which restores the re-get text and enables the button.
                    int remindCount = maxCount - 2 - aLong.intValue();
                    if (remindCount < 0) {
                        mInCountDown = false;
                        mViewSend.setText(R.string.set_account_logout_verify_code_re_get);
                        mViewSend.setEnabled(true);
                    } else {
                        mViewSend.setText(getString(R.string.set_account_logout_verify_code_count_down_input, remindCount));
                    }
                }, throwable -> {

                }, () -> {
                });
    }

    private String getVerifyCode() {
        return getVerifyCode(true);
    }

    /**
     * Returns the trimmed code; empty input returns "" (toasting when showError), and any length
     * other than 4 returns "" silently, e.g. "12345" gives "" while "1234" is returned as is.
     */
    private String getVerifyCode(boolean showError) {
        String smsCode = mEdtVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            if (showError) {
                Toaster.toast(getString(R.string.set_account_logout_verify_code_empty));
            }
        } else if (smsCode.length() != 4) {
            return "";
        }
        return smsCode;
    }

    private String getPhone() {
        return getPhone(true);
    }

    /**
     * Returns the trimmed phone only if it passes the [0-9]{11} check; e.g. a 10-digit entry
     * toasts the illegal-phone message when showError and returns "".
     */
    private String getPhone(boolean showError) {
        String phone = mEdtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            if (showError) {
                Toaster.toast(getString(R.string.set_account_logout_verify_phone_empty));
            }
        } else if (!ValidatorUtil.isMatch(phone, "[0-9]{11}")) {
            if (showError) {
                Toaster.toast(getString(R.string.set_account_logout_verify_phone_illegal));
            }
            return "";
        }
        return phone;
    }


    @NonNull
    @Override
    public AccountLogoutVerifyPresenter createPresenter() {
        return new AccountLogoutVerifyPresenter();
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard as the screen closes.
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so it does not keep updating mViewSend after the activity is
        // destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void logoutSuccess() {
        // Clears the local login state and the WeChat authorisation before moving to the login
        // screen.
        SystemAPI.logoutApp(mContext, false);
        WeChatHelper.deleteOauth(mContext);
        skipAct(LoginActivity.class);
    }

    @Override
    public void accountLogoutAgainSuccess() {

    }

    /**
     * 检查可否点击注销
     */
    private void checkLogoutEnable() {
        // showError is false here so typing never raises toasts; only a valid 11-digit phone plus
        // a 4-character code enables the button and switches it to the red background.
        String phone = getPhone(false);
        String vCode = getVerifyCode(false);
        boolean enable = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(vCode);
        mViewConfirm.setEnabled(enable);
        boolean background = enable;
        mViewConfirm.setBackground(ContextCompat.getDrawable(mContext, background ? R.drawable.round_comm_red_n : R.drawable.round_comm_left_btn_n));
    }

    @Override
    public void requestVerifyCodeErrorOverMaxCount() {
        // The server refused further codes, so the countdown stops and the verify field is
        // cleared; clearing it fires the watcher, which disables confirm, and the send button
        // stays disabled.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mOverMaxCount = true;
        mEdtVerifyCode.setText("");
        mViewSend.setText(R.string.set_account_logout_verify_over_max_count);
        mViewSend.setEnabled(false);
    }

    @Override
    public void requestVerifyCodeFailed() {
        // Stops the countdown and re-enables the send button at once so the user can request
        // again.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mViewSend.setText(R.string.set_account_logout_verify_code_re_get);
        mViewSend.setEnabled(true);

    }
}
