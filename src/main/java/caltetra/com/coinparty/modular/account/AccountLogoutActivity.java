/*
 * Runs the account cancellation screen in two steps. First, the user reads a notice, ticks the
 * agreement and waits out a ten-second countdown before the confirm button moves them to the
 * verification layout. There, a code is requested for the phone number, which starts a
 * sixty-second resend timer. Text watchers enable the logout button only when the phone and code
 * are well formed. The first logout tap calls the presenter's accountLogout; its success hides the
 * inputs, so the next tap calls accountLogoutAgain, whose success clears local session data and
 * opens the login screen.
 */
package caltetra.com.coinparty.modular.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.H5AddressUtils;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ValidatorUtil;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.thirdPart.WeChatHelper;
import caltetra.com.coinparty.modular.user.set.SettingActivity;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;

/**
 * The presenter comes from createPresenter, and it reports back through logoutSuccess,
 * accountLogoutAgainSuccess and the two verify-code error callbacks below.
 */
public class AccountLogoutActivity extends BaseMvpActivity<AccountLogoutVerifyContract.AccountLogoutVerifyView, AccountLogoutVerifyPresenter>
        implements AccountLogoutVerifyContract.AccountLogoutVerifyView {

    private EditText mEdtPhone, mEdtVerifyCode;
    private TextView mTxtConfirm;
    /**
     * mViewPre holds the notice and agreement step and mViewNext the verification step; only one
     * of them is visible at a time.
     */
    private View mViewCancel, mViewConfirm, mViewAgree, mViewContractUser, mViewContractUserPrivate, mViewVerifyContent, mViewOption, mViewPre, mViewNext;
    private TextView mTxtCount, mTxtTip, mTxtContent0, mViewSend;
    /**
     * Seconds before another verification code may be requested.
     */
    private static final int COUNT_DOWN = 60;
    /**
     * Seconds the user must wait after ticking the agreement before the confirm button will
     * advance.
     */
    private static final int COUNT_DOWN_PRE = 10;
    /**
     * Both timers are kept so they can be cancelled on untick, on code errors and in onDestroy.
     */
    private Subscription mSubscription, mSubscriptionPre;
    /**
     * True while the agreement countdown runs; the confirm click does nothing while it is set.
     */
    private boolean mInCountDown = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_account_logout;
    }

    @Override
    protected void initView() {
        mViewAgree = findViewById(R.id.view_agree);
        mViewContractUser = findViewById(R.id.view_contract_user);
        mViewContractUserPrivate = findViewById(R.id.view_contract_user_private);
        mTxtContent0 = findViewById(R.id.txt_content_0);
        mTxtConfirm = findViewById(R.id.txt_confirm);
        // The confirm button becomes selected only when the agreement countdown completes.
        mTxtConfirm.setSelected(false);
        mEdtPhone = findViewById(R.id.edt_phone);
        mEdtVerifyCode = findViewById(R.id.edt_verify_code);
        mViewSend = findViewById(R.id.txt_get_verify_code);
        mViewConfirm = findViewById(R.id.txt_logout);
        mViewCancel = findViewById(R.id.txt_cancel);
        mTxtTip = findViewById(R.id.txt_tip);
        mTxtCount = findViewById(R.id.txt_tip_content);
        mViewVerifyContent = findViewById(R.id.lyt_verify_content);
        mViewOption = findViewById(R.id.lyt_option);
        mViewPre = findViewById(R.id.scroll_pre);
        mViewNext = findViewById(R.id.lyt_next);
        //禁止注销状态已记录时，清除记录并展示注销取消提示
        if (SPUtil.getBoolean(this, "SP_B_BAN_LOGOUT_FAILED", false)) {
            mViewNext.setVisibility(View.VISIBLE);
            mViewPre.setVisibility(View.GONE);
            // The flag is cleared before the reset request, so the notice appears once even if
            // that request fails.
            SPUtil.setBoolean(this, "SP_B_BAN_LOGOUT_FAILED", false);
            //调用重置注销状态接口
            HttpFactory.getHttpApi().resetLogoutCancelStatus(ApiConfig.getCommParamMap(this))
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .subscribe(new BaseSubscriber<ResponseBody>() {
                        // The response body is not used; the call only asks the server to reset
                        // the cancellation status.
                        @Override
                        protected void onDone(String response) {

                        }
                    });
            //隐藏视图
            mViewOption.setVisibility(View.GONE);
            // With the verification content gone, a later logout tap takes the accountLogoutAgain
            // path, because the click handler branches on this visibility.
            mViewVerifyContent.setVisibility(View.GONE);
            mTxtTip.setText(R.string.set_account_logout_tip_cancel);
            mTxtCount.setText(R.string.set_account_logout_tip_cancel_content);
        }
    }

    @Override
    protected void initData() {

    }

    private OnSingleClickListener mOnSingleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.txt_logout) {
                // The visibility of the verification inputs tells which step is current: it
                // becomes GONE after logoutSuccess or on the restored-flag path, and the next tap
                // then sends the second confirmation.
                if (mViewVerifyContent.getVisibility() == View.GONE) {
                    logout(true);
                } else {
                    logout(false);
                }
            } else if (viewId == R.id.txt_cancel) {
                Intent intent = new Intent(mContext, SettingActivity.class);
                // CLEAR_TOP returns to an existing SettingActivity in the task and removes the
                // activities above it, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (viewId == R.id.txt_get_verify_code) {
                requestVerifyCode();
            } else if (viewId == R.id.view_agree) {
                //勾选协议逻辑
                fillAgreeStatus();
            } else if (viewId == R.id.view_contract_user) {
                BannerBean bean = new BannerBean();
                String url = UserUtils.getProtocolAddressUrl(mContext);
                // Falls back to the built-in protocol address when no address is stored for the
                // user.
                bean.bannerLinkUrl = StringUtil.isEmpty(url) ? Constans.PROTOCOL_ADDRESS_URL : url;
                bean.bannerTitle = getString(R.string.about_us_contract);
                IntentUtil.skipAction(mContext, bean, false);
            } else if (viewId == R.id.view_contract_user_private) {
                WebActivity.start(mContext, mContext.getString(R.string.login_contract_private), H5AddressUtils.getPrivacyPolicyUrl(mContext));
            } else if (viewId == R.id.txt_confirm) {
                // Without the agreement ticked, a dialog appears: the positive button only closes
                // it and the negative button leaves the screen.
                if (!mViewAgree.isSelected()) {
                    String positive = getString(R.string.set_account_logout_verify_must_agree_contract_pos);
                    String negative = getString(R.string.set_account_logout_verify_must_agree_contract_neg);
                    new CommonDialog.Builder(mContext)
                            .setTitle(getString(R.string.common_tip))
                            .setMessage(getString(R.string.set_account_logout_verify_must_agree_contract))
                            .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onBackPressed();
                                }
                            })
                            .create()
                            .show();
                } else if (!mInCountDown) {

                    mViewPre.setVisibility(View.GONE);
                    mViewNext.setVisibility(View.VISIBLE);

                }
            }
        }
    };

    @Override
    protected void initEvent() {
        mViewCancel.setOnClickListener(mOnSingleClickListener);
        mViewConfirm.setOnClickListener(mOnSingleClickListener);
        mViewSend.setOnClickListener(mOnSingleClickListener);
        mViewAgree.setOnClickListener(mOnSingleClickListener);
        mViewContractUser.setOnClickListener(mOnSingleClickListener);
        mViewContractUserPrivate.setOnClickListener(mOnSingleClickListener);
        mTxtConfirm.setOnClickListener(mOnSingleClickListener);
        // Bolds the first occurrence of the highlighted phrase inside the notice text; if a
        // translation lacks that phrase, indexOf returns -1 and the text is shown without bold.
        String subContent = getString(R.string.set_account_logout_content_tip_content_0_bold);
        String content = getString(R.string.set_account_logout_content_tip_content_0);
        int index = content.indexOf(subContent);
        SpannableString spannableString = new SpannableString(content);
        if (index != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, index + subContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mTxtContent0.setText(spannableString);
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the logout button after every edit to the phone field.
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
                // Same check for the code field, so the button follows whichever field changed
                // last.
                checkLogoutEnable();
            }
        });
        // The watchers are registered before this setText, so filling in the stored phone also
        // runs checkLogoutEnable; setSelection puts the cursor after the last digit.
        String phone = UserUtils.getPhone(this);
        if (!TextUtils.isEmpty(phone)) {
            mEdtPhone.setText(phone);
            mEdtPhone.setSelection(phone.length());
        }
    }

    /**
     * Toggles the agreement. Unticking cancels the countdown and restores the plain confirm label
     * and unselected state. Ticking starts a new countdown.
     */
    private void fillAgreeStatus() {
        if (mViewAgree.isSelected()) {
            mTxtConfirm.setSelected(false);
            mViewAgree.setSelected(false);
            mTxtConfirm.setText(R.string.set_account_logout_confirm);
            if (mSubscriptionPre != null) {
                mSubscriptionPre.unsubscribe();
            }
        } else {
            mViewAgree.setSelected(true);
            startCountDownPre();
        }
    }

    @Override
    @NonNull
    public AccountLogoutVerifyPresenter createPresenter() {
        return new AccountLogoutVerifyPresenter();
    }

    /**
     * Invalid input leaves empty strings here, because getPhone and getVerifyCode show a toast and
     * return "" rather than stopping the call.
     */
    private void logout(boolean again) {
        String phone = getPhone();
        String code = getVerifyCode();
        if (again) {
            presenter.accountLogoutAgain(phone, code);
        } else {
            presenter.accountLogout(phone, code);
        }
    }

    /**
     * The request and the resend timer start only when the phone passes validation; otherwise
     * getPhone has already shown the reason as a toast.
     */
    private void requestVerifyCode() {
        String phone = getPhone();
        if (!TextUtils.isEmpty(phone)) {
            presenter.requestVerifyCode(phone);
            startCountDown();
        }
    }

    private void startCountDownPre() {
        mInCountDown = true;
        // interval(0, 1s) emits 0, 1, … and take(11) keeps 0 to 10, so the label counts 10 down to
        // 0. Completion then marks the button selected and clears mInCountDown.
        mSubscriptionPre = Observable.interval(0, 1, TimeUnit.SECONDS).take(COUNT_DOWN_PRE + 1)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(v -> {
                    mTxtConfirm.setText(getString(R.string.set_account_logout_confirm_input, String.valueOf(COUNT_DOWN_PRE - v)));
                }, throwable -> {
                    // An error also clears the flag, so the confirm button is not blocked after a
                    // failed timer.
                    mInCountDown = false;
                    Log.e("error", throwable.toString());
                }, () -> {
                    mTxtConfirm.setSelected(true);
                    mTxtConfirm.setText(R.string.set_account_logout_confirm);
                    mInCountDown = false;
                });
    }

    private void startCountDown() {
        // A previous timer is cancelled first, so two countdowns never write to the send button at
        // once.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mViewSend.setEnabled(false);
        mSubscription = Observable.interval(0, 1, TimeUnit.SECONDS).compose(SchedulersCompat.applyIoSchedulers())
                .take(COUNT_DOWN + 1).subscribe(v -> {
                    // take(61) emits v from 0 to 60, giving 59 down to 0. At v = 60 the value is
                    // -1, which switches the label to "get again" and re-enables the button about
                    // sixty seconds after the request.
                    long countDown = COUNT_DOWN - 1 - v;
                    int finalCount = (int) countDown;
                    if (finalCount < 0) {
                        mViewSend.setText(R.string.set_account_logout_verify_code_re_get);
                        mViewSend.setEnabled(true);
                    } else {
                        final String inputStr = getString(R.string.set_account_logout_verify_code_count_down_input, finalCount);
                        mViewSend.setText(inputStr);
                    }
                },
                throwable -> {
                },
                () -> {

                });
    }

    private String getVerifyCode() {
        return getVerifyCode(true);
    }

    /**
     * Returns the trimmed code when it has exactly four characters. An empty field returns "" with
     * an optional toast, and any other length returns "" without one; for example "123" gives "".
     */
    private String getVerifyCode(boolean showToast) {
        String phone = mEdtVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            if (showToast)
                Toaster.toast(getString(R.string.set_account_logout_verify_code_empty));
        } else {
            if (phone.length() != 4) {
                return "";
            }
        }
        return phone;
    }

    private String getPhone() {
        return getPhone(true);
    }

    /**
     * Returns the trimmed phone only when it matches eleven digits; otherwise it returns "" and,
     * if asked, shows an empty or illegal-number toast.
     */
    private String getPhone(boolean showToast) {
        String phone = mEdtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            if (showToast)
                Toaster.toast(getString(R.string.set_account_logout_verify_phone_empty));
        } else {
            if (!ValidatorUtil.isMatch(phone, "[0-9]{11}")) {
                if (showToast)
                    Toaster.toast(getString(R.string.set_account_logout_verify_phone_illegal));
                return "";
            }
        }
        return phone;
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard after the finish request so it does not stay open over the
        // previous screen.
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so their callbacks stop updating views after the activity is
        // destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mSubscriptionPre != null) {
            mSubscriptionPre.unsubscribe();
        }
    }

    @Override
    public void logoutSuccess() {
        // The first step succeeded; the screen switches to the final confirmation instead of
        // closing.
        showSecondaryConfirmation();
    }

    @Override
    public void accountLogoutAgainSuccess() {
        // The second step succeeded. It resets the stored private-rule agreement, logs out of the
        // app, removes the WeChat authorisation and opens the login screen.
        SPUtil.setBoolean(mContext, "SP_HAS_AGREE_PRIVATE_RULE", false);
        SystemAPI.logoutApp(mContext, false);
        WeChatHelper.deleteOauth(mContext);
        skipAct(LoginActivity.class);
    }

    private void showSecondaryConfirmation() {
        // Only the inputs are hidden; the logout button stays, and its next tap is routed to
        // accountLogoutAgain.
        mViewVerifyContent.setVisibility(View.GONE);
        mTxtTip.setText(R.string.set_account_logout_tip_again);
        mTxtCount.setText(R.string.set_account_logout_tip_again_content);
    }

    private void checkLogoutEnable() {
        // The quiet variants are used so typing never raises toasts.
        String phone = getPhone(false);
        String code = getVerifyCode(false);
        // Enabled only when both the phone and code pass validation. For example, eleven digits
        // with a three-character code gives an empty code, so the button is disabled and gets the
        // grey-style drawable.
        boolean enable = true;
        if (TextUtils.isEmpty(phone)) {
            enable = false;
        } else {
            if (TextUtils.isEmpty(code)) {
                enable = false;
            }
        }
        mViewConfirm.setEnabled(enable);
        mViewConfirm.setBackground(ContextCompat.getDrawable(mContext, enable ? R.drawable.round_comm_red_n : R.drawable.round_comm_left_btn_n));
    }

    @Override
    public void requestVerifyCodeErrorOverMaxCount() {
        // The resend timer is stopped and the code field cleared. The send button stays disabled
        // with the over-limit text, and in this class only requestVerifyCodeFailed enables it
        // again.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mEdtVerifyCode.setText("");
        mViewSend.setText(R.string.set_account_logout_verify_over_max_count);
        mViewSend.setEnabled(false);
    }

    @Override
    public void requestVerifyCodeFailed() {
        // On a failed request the timer is stopped and the button re-enabled at once, so the user
        // can retry without waiting sixty seconds.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mViewSend.setText(R.string.set_account_logout_verify_code_re_get);
        mViewSend.setEnabled(true);
    }
}
