/*
 * Builds two login dialogs on the shared centered-dialog helper: an agreement prompt whose text
 * carries two tappable links, and a phone login form that requests a verification code, counts
 * down before a resend, and submits the phone and code. Each method inflates its layouts, fills a
 * CenterInsideDialogBean and shows it through DialogUtils.showCommCenterInsideDialog. Click
 * listeners are attached only after that, because they capture the returned Dialog. No state is
 * shared between calls, and login outcomes reach the caller's LoginCallBack through
 * UserServerAPI.loginSuccess or its onFailed.
 */
package caltetra.com.coinparty.modular.login;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.H5AddressUtils;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserAgentUtils;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

public class LoginDialogUtils {


    /**
     * Shows the agreement dialog and returns it. Tapping agree logs the agree_agreement event and
     * calls dialogNoticeCallback.positive with the dialog and the tapped view, which leaves any
     * dismissal to the callback. Tapping disagree only dismisses. The callback must be non-null
     * because it is invoked directly.
     */
    public static Dialog showConfirmDialog(Context context, DialogUtils.DialogNoticeCallbackWithView dialogNoticeCallback) {
        CenterInsideDialogBean dlgBean = new CenterInsideDialogBean(true);
        dlgBean.dialogNoticeCallback = dialogNoticeCallback;
        dlgBean.title = context.getString(R.string.login_dialog_title);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View insideView = layoutInflater.inflate(R.layout.dialog_login_content, null);

        TextView txt0 = insideView.findViewById(R.id.txt_0);
        String content = context.getString(R.string.login_dialog_content_0);
        String text0 = context.getString(R.string.login_dialog_content_index_text_0);
        String text1 = context.getString(R.string.login_dialog_content_index_text_1);
        // Both link texts must appear inside content. Each is wrapped at its first occurrence;
        // true selects the privacy-policy link and false the user-minor link.
        SpannableString spannableString = new SpannableString(content);
        setSpan(context, spannableString, content, text0, true);
        setSpan(context, spannableString, content, text1, false);

        txt0.setText(spannableString);
        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // links would be drawn but would not respond.
        txt0.setMovementMethod(LinkMovementMethod.getInstance());

        View bottomView = layoutInflater.inflate(R.layout.dialog_login_button, null);

        dlgBean.viewInside = insideView;
        dlgBean.viewCenterBottomText = bottomView;
        dlgBean.dlgDimensionRatio = "327:410";

        final Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, dlgBean);

        View viewAgree = bottomView.findViewById(R.id.view_agree);
        View viewDisagree = bottomView.findViewById(R.id.view_disagree);
        viewAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMStatisticsHelper.onEvent(context,"agree_agreement");
                dialogNoticeCallback.positive(dialog, v);
            }
        });
        viewDisagree.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();

            }
        });

        return dialog;

    }

    /**
     * Attaches one ClickableSpan to the first occurrence of subText in content. If subText is
     * absent, indexOf returns -1 and SpannableString.setSpan rejects the negative start with an
     * exception, so callers must pass text that occurs in content.
     */
    private static void setSpan(Context context, SpannableString spannableString, String content, String subText, boolean isPrivacy) {
        int start = content.indexOf(subText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Each tap builds a fresh BannerBean holding the target URL and page title and
                // hands it to IntentUtil.skipAction, so the URL is read at tap time rather than
                // when the span is created.
                BannerBean bannerBean = new BannerBean();
                bannerBean.bannerLinkUrl = isPrivacy ? H5AddressUtils.getPrivacyPolicyUrl(context) : H5AddressUtils.getUserMinorUrl(context);
                bannerBean.bannerTitle = isPrivacy ? context.getString(R.string.user_private_web_title_dlg) : context.getString(R.string.new_user_reward_contract_end);
                IntentUtil.skipAction(context, bannerBean, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super runs first because it applies the default link color and underline. The
                // two lines after it replace those, so reversing the order would lose the custom
                // color and bring back the underline.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(ApplicationEntrance.getInstance(), R.color.color_D541FF));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, start, start + subText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Sets style 2 when either input is empty and style 1 once both are filled. Callers pass
     * trimmed text, so whitespace-only input counts as empty. Only the style changes; the click
     * handler repeats its own checks.
     */
    private static void setLoginEnable(String phone, String code, MoreLayerTextView textView) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            textView.setStyle(2);
        }else{
            textView.setStyle(1);
        }
    }

    /**
     * Shows the phone login dialog and returns it. The send-code button checks the phone and
     * requests a code. The login button checks phone and code, signs the request, and on success
     * closes the dialog and passes the response to UserServerAPI.loginSuccess. On a failed login
     * the dialog stays open for another try.
     */
    public static Dialog showPhoneLoginDlg(Context context, UserServerAPI.LoginCallBack loginCallBack) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View insideView = layoutInflater.inflate(R.layout.dialog_phone_login, null);
        TextView txtTip = insideView.findViewById(R.id.txt_tip);
        EditText edtCode = insideView.findViewById(R.id.edt_code);
        EditText edtPhone = insideView.findViewById(R.id.edt_phone);
        MoreLayerTextView tvSendCode = insideView.findViewById(R.id.more_layer_send_code);

        SPUtil.getInt(context, "SP_KEY_BIND_PHONE_GIFT_COIN", 0);
        txtTip.setVisibility(View.GONE);

        tvSendCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String phone = edtPhone.getText().toString().trim();
                // When checkPhone returns true, the handler stops here and no code request is
                // sent.
                if (UserDialogUtils.checkPhone(phone)) {
                    return;
                }
                Map<String, String> dataMap = new LinkedHashMap<>();
                dataMap.put("mobileNum", phone);
                // The send-code request carries only mobileNum; unlike the login request below, no
                // auth entry is added before getParamMap.
                Map<String, String> params = ApiConfig.getParamMap(context, dataMap);
                HttpFactory.getHttpApi().loginSendCode(params).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
                    // The countdown starts only after onDone reports the send; nothing in this
                    // method changes the button when the send fails.
                    @Override
                    protected void onDone(String data) {
                        // 60 second countdown before the code can be requested again
                        Observable.interval(0, 1, TimeUnit.SECONDS)
                                .take(61)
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
                                        // interval(0, 1, SECONDS) emits 0, 1, 2 and so on, and
                                        // take(61) stops after 60, so lastSeconds runs from 59
                                        // down to -1. Ticks 0 to 59 show 59 down to 0 with the
                                        // button disabled. Tick 60, one minute after the send,
                                        // gives -1 and turns the button back on as a resend
                                        // button.
                                        int lastSeconds = (int) (59 - aLong);
                                        if (lastSeconds < 0) {
                                            tvSendCode.setEnabled(true);
                                            tvSendCode.setText(context.getString(R.string.bind_phone_resend_code));
                                            tvSendCode.setStyle(15);
                                        } else {
                                            tvSendCode.setEnabled(false);
                                            tvSendCode.setText(context.getString(R.string.bind_phone_send_code_input, String.valueOf(lastSeconds)));
                                            tvSendCode.setStyle(2);
                                        }
                                    }
                                });
                    }

                });
            }
        });


        CenterInsideDialogBean dlgBean = new CenterInsideDialogBean(true);
        dlgBean.title = context.getString(R.string.login_phone);

        dlgBean.viewInside = insideView;
        dlgBean.dlgDimensionRatio = "327:320";
        dlgBean.moreLayerTextStyle = 2;
        dlgBean.centerBottomText = "登录";
        // With autoDismiss false, each close in this method is an explicit dismiss: cancel, the
        // negative callback, or a successful login.
        dlgBean.autoDismiss = false;
        // positive is left empty because login is driven by the click listener on view_agree;
        // negative hides the keyboard before dismissing.
        dlgBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {

            }

            @Override
            public void negative(Dialog dialog, View view) {
                KeyboardUtil.hideKeyboard(context, edtCode);
                dialog.dismiss();
            }
        };

        // The bottom area gets the inflated dialog_bind_phone_button layout. Its view_agree serves
        // as the login button and view_disagree as cancel.
        View bottomView = layoutInflater.inflate(R.layout.dialog_bind_phone_button, null);
        dlgBean.viewInside = insideView;
        dlgBean.viewCenterBottomText = bottomView;

        Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, dlgBean);
        MoreLayerTextView viewPos = bottomView.findViewById(R.id.view_agree);
        // The login button starts in style 2 because both fields begin empty. The two watchers
        // below recompute it after every edit of either field.
        viewPos.setStyle(2);
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginEnable(edtPhone.getText().toString().trim(), edtCode.getText().toString().trim(), viewPos);
            }
        });
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginEnable(edtPhone.getText().toString().trim(), edtCode.getText().toString().trim(), viewPos);
            }
        });
        viewPos.setText("登录");
        View viewDisagree = bottomView.findViewById(R.id.view_disagree);
        // The login checks run again on click. A phone that checkPhone rejects stops here, and an
        // empty code shows a toast. Only after both checks pass is the keyboard hidden and the
        // request sent.
        viewPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edtPhone.getText().toString().trim();
                String code = edtCode.getText().toString().trim();
                if (UserDialogUtils.checkPhone(phone)) {
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    Toaster.toast(R.string.bind_phone_plz_enter_code_toast);
                    return;
                }

                KeyboardUtil.hideKeyboard(context, edtCode);

                Map<String, String> dataMap = new LinkedHashMap<>();
                dataMap.put("mobileNum", phone);
                dataMap.put("code", code);
                dataMap.put("idfa", UserAgentUtils.getLoginUUID(context));
                // auth is computed from mobileNum, code and idfa before it is added, so it never
                // covers its own value. The LinkedHashMap keeps those entries in insertion order.
                String auth = ApiConfig.getAuth(context, dataMap);
                dataMap.put("auth", auth);
                Map<String, String> params = ApiConfig.getParamMap(context, dataMap);
                // The progress dialog shown here is hidden on each of the three outcomes below:
                // onDone, onFailed and onError.
                AppManager.showProgressDialog();
                HttpFactory.getHttpApi().phoneLogin(params).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String data) {
                        // The login dialog is dismissed before loginSuccess runs. On either
                        // failure it stays open, and after the super call only
                        // loginCallBack.onFailed is notified.
                        dialog.dismiss();
                        AppManager.hideProgressDialog();
                        UserServerAPI.loginSuccess(context, data, loginCallBack);
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        AppManager.hideProgressDialog();
                        loginCallBack.onFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppManager.hideProgressDialog();
                        loginCallBack.onFailed();
                    }

                });
            }
        });
        viewDisagree.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                KeyboardUtil.hideKeyboard(context, edtCode);
                dialog.dismiss();

            }
        });
        return dialog;
    }
}
