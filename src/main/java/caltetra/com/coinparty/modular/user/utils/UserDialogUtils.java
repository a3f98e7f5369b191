/*
 * Static helpers that build and show the user's dialogs. Most of them fill a
 * CenterInsideDialogBean with a title, an inner view, bottom button text and a ratio string, and
 * hand it to DialogUtils.showCommCenterInsideDialog; the others use CommonDialog, AlertDialog or a
 * plain Dialog. The bind-phone and gift-code dialogs send their requests through HttpFactory on
 * the IO schedulers, and they close and run onSuccess only from the request's success callback.
 * Entered values go back to the caller through a Handler.Callback message or a ComDlgMMBack
 * callback. The verification dialog loads a URL stored in SharedPreferences into a BridgeWebView,
 * and it releases that web view when the user closes the dialog or when the page asks to close it.
 */
package caltetra.com.coinparty.modular.user.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.bean.CodeExchangeBean;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.databinding.DialogBindPhoneBinding;
import caltetra.com.coinparty.databinding.DialogBindPhoneButtonBinding;
import caltetra.com.coinparty.databinding.DialogChooseEffectBinding;
import caltetra.com.coinparty.databinding.DialogGiftCodeBinding;
import caltetra.com.coinparty.databinding.DialogInputInvitationCodeBinding;
import caltetra.com.coinparty.databinding.DialogUserSignSucBinding;
import caltetra.com.coinparty.databinding.DialogWeightVerifiedBinding;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.user.adapter.UserHeadEffectAdapter;
import caltetra.com.coinparty.modular.user.adapter.UserRoomEffectAdapter;
import caltetra.com.coinparty.modular.user.bean.UserEffectBean;
import caltetra.com.coinparty.modular.user.bean.UserVerifyParamsBean;
import caltetra.com.coinparty.modular.user.ui.UserTeenSetAct;
import caltetra.com.coinparty.utils.web.WebViewUtils;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

/**
 * The user's dialogs: bind phone, real-name check (the server's H5 page), gift code, invitation
 * code, room and avatar effects, teen mode prompt, phone permission note, debug market and the
 * short success note.
 */
public class UserDialogUtils {

    /**
     * @return true when the number is not a mainland mobile number; the user is told why and the
     * caller stops
     */
    public static boolean checkPhone(String phone) {
        // TextUtils.isEmpty covers both null and "", so both get the enter-number prompt.
        if (TextUtils.isEmpty(phone)) {
            Toaster.toast("请输入手机号");
            return true;
        }
        // Exactly eleven digits, the first being 1: "12345678901" passes, while "1234567890" (ten
        // digits) or a number with a leading "+" fails.
        if (!phone.matches("^1\\d{10}$")) {
            Toaster.toast("请输入正确的手机号");
            return true;
        }
        return false;
    }

    /**
     * Settings of a web view shown inside a dialog.
     */
    public static void initWebView(BridgeWebView webView) {
        WebViewUtils.initWebViewActivity(webView);
    }

    /**
     * Takes the dialog's web view out of its container and releases it.
     */
    public static void removeWebView(ViewGroup viewWeb, BridgeWebView webView) {
        // A null container only skips the detach step; the web view is still destroyed below.
        if (viewWeb != null) {
            viewWeb.removeView(webView);
        }
        WebViewUtils.onDestroy(webView);
    }

    /**
     * 绑定手机：发送验证码，校验后绑定，成功后执行 onSuccess
     */
    public static Dialog showBindPhoneDlg(Context context, Runnable onSuccess) {
        // Two bindings: the form with the phone and code fields, and a separate button row that
        // replaces the shared dialog's own bottom text.
        LayoutInflater inflater = LayoutInflater.from(context);
        DialogBindPhoneBinding binding = DialogBindPhoneBinding.inflate(inflater);
        DialogBindPhoneButtonBinding buttons = DialogBindPhoneButtonBinding.inflate(inflater);
        // Coin amount read from SharedPreferences under SP_KEY_BIND_PHONE_GIFT_COIN. A missing
        // value or 0 hides the tip; for example, 50 shows the tip with 50 inside it.
        int giftCoin = SPUtil.getInt(context, UserUtils.SP_KEY_BIND_PHONE_GIFT_COIN, 0);
        if (giftCoin > 0) {
            binding.txtTip.setVisibility(View.VISIBLE);
            binding.txtTip.setText("绑定手机号可获得" + giftCoin + "金币");
        } else {
            binding.txtTip.setVisibility(View.GONE);
        }
        // The send-code button checks the phone before any request is made, and it starts the
        // countdown only in onDone. If the send fails, the button stays enabled and the user can
        // retry at once.
        binding.moreLayerSendCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String phone = binding.edtPhone.getText().toString().trim();
                if (checkPhone(phone)) {
                    return;
                }
                Map<String, String> dataMap = new LinkedHashMap<>();
                dataMap.put("mobileNum", phone);
                HttpFactory.getHttpApi().getVerficode(ApiConfig.getParamMap(context, dataMap))
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .subscribe(new BaseSubscriber<ResponseBody>() {
                            @Override
                            protected void onDone(String result) {
                                // The countdown disables this same button, so the user cannot ask
                                // for another code while it runs.
                                startCodeCountdown(context, binding.moreLayerSendCode);
                            }
                        });
            }
        });

        CenterInsideDialogBean dlgBean = new CenterInsideDialogBean(true);
        dlgBean.title = "绑定手机";
        dlgBean.viewInside = binding.getRoot();
        dlgBean.viewCenterBottomText = buttons.getRoot();
        dlgBean.dlgDimensionRatio = "327:320";
        // The positive callback is left empty because binding is done by buttons.viewAgree further
        // down; the negative path still hides the keyboard.
        dlgBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {
            }

            @Override
            public void negative(Dialog dialog, View view) {
                KeyboardUtil.hideKeyboard(context, binding.edtCode);
            }
        };
        // The dialog is created before the button listeners are attached, because those listeners
        // dismiss this dialog instance.
        Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, dlgBean);
        buttons.viewAgree.setText("绑定");
        buttons.viewAgree.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The phone is checked again at bind time because the user may have edited it
                // after the code was sent.
                String phone = binding.edtPhone.getText().toString().trim();
                String code = binding.edtCode.getText().toString().trim();
                if (checkPhone(phone)) {
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toaster.toast(R.string.bind_phone_plz_enter_code_toast);
                    return;
                }
                KeyboardUtil.hideKeyboard(context, binding.edtCode);
                Map<String, String> dataMap = new LinkedHashMap<>();
                dataMap.put("mobileNum", phone);
                dataMap.put("code", code);
                // The phone and the code are sent together. Only onDone stores the phone locally,
                // closes the dialog and runs onSuccess. Nothing here closes the dialog on failure,
                // so the user can correct the input and try again.
                HttpFactory.getHttpApi().certificationPhone(ApiConfig.getParamMap(context, dataMap))
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .subscribe(new BaseSubscriber<ResponseBody>() {
                            @Override
                            protected void onDone(String result) {
                                UserUtils.setUserPhone(context, phone);
                                Toaster.toast("绑定成功");
                                dialog.dismiss();
                                if (onSuccess != null) {
                                    onSuccess.run();
                                }
                            }
                        });
            }
        });
        // Cancelling hides the keyboard before dismissing, the same as the shared negative
        // callback.
        buttons.viewDisagree.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                KeyboardUtil.hideKeyboard(context, binding.edtCode);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 60 s before another code can be asked for.
     */
    private static void startCodeCountdown(Context context, MoreLayerTextView tvSendCode) {
        // interval emits 0, 1, 2, … one second apart, with the first value at once; take(61)
        // completes after the value 60.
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
                        // Tick 0 shows 59 and tick 59 shows 0. Tick 60 gives -1, the only negative
                        // value, which turns the button back into an enabled resend button. The
                        // button is therefore locked for 60 seconds.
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

    /**
     * 实名认证（首页新用户流程、个人中心）
     *
     * @param amountCheck the recharge amount check instead of the plain one
     * @param needPhone   the page also binds a phone
     */
    public static Dialog showUserVerifiedDialog(Context context, boolean fromHome, boolean newUser, boolean amountCheck, boolean needPhone) {
        // amountCheck selects verifyType 2, otherwise 0. With 0, needPhone decides which page
        // showVerifiedDialog loads.
        UserVerifyParamsBean bean = new UserVerifyParamsBean();
        bean.fromHome = fromHome;
        bean.verifyType = amountCheck ? 2 : 0;
        bean.needPhone = needPhone;
        return showVerifiedDialog(context, bean, newUser);
    }

    /**
     * 实名认证：verifyType 1 人脸核验，2 金额核验
     */
    public static Dialog showUserVerifiedDialog(Context context, UserVerifyParamsBean bean) {
        // Callers that pass a prepared bean are never treated as new users, so the page always
        // receives newUser=0 from this overload.
        return showVerifiedDialog(context, bean, false);
    }

    private static Dialog showVerifiedDialog(Context context, UserVerifyParamsBean bean, boolean newUser) {
        String url;
        // verifyType is checked before needPhone. For example, type 0 with needPhone loads the
        // phone page, but type 2 with needPhone still loads the recharge page. needPhone also goes
        // to the page as a parameter in every case.
        if (bean.verifyType == 1) {
            url = UserUtils.getSP_CertificationActive(context);
        } else if (bean.verifyType == 2) {
            url = UserUtils.getSP_Certification_RECHARGE(context);
        } else if (bean.needPhone) {
            url = SPUtil.getString(context, UserUtils.SP_Certification_PHONE);
        } else {
            url = UserUtils.getSP_Certification(context);
        }
        DialogWeightVerifiedBinding binding = DialogWeightVerifiedBinding.inflate(LayoutInflater.from(context));
        // An Activity context gets the activity-aware web view setup; any other context falls back
        // to initWebView.
        if (context instanceof Activity) {
            WebViewUtils.initWebViewActivity((Activity) context, binding.webView);
        } else {
            initWebView(binding.webView);
        }
        // With no stored URL, nothing is loaded and the dialog still opens with an empty web view.
        if (!TextUtils.isEmpty(url)) {
            // Each addExtraParam result becomes the next URL, so every call adds to the URL built
            // so far. The flags are sent as "1" or "0".
            url = binding.webView.addExtraParam(url, "verifyType", String.valueOf(bean.verifyType));
            url = binding.webView.addExtraParam(url, "fromHome", bean.fromHome ? "1" : "0");
            url = binding.webView.addExtraParam(url, "newUser", newUser ? "1" : "0");
            url = binding.webView.addExtraParam(url, "needPhone", bean.needPhone ? "1" : "0");
            // realName and idCard are added only when they are non-empty; an empty value adds no
            // key at all.
            if (!TextUtils.isEmpty(bean.realName)) {
                url = binding.webView.addExtraParam(url, "realName", bean.realName);
            }
            if (!TextUtils.isEmpty(bean.idCard)) {
                url = binding.webView.addExtraParam(url, "idCard", bean.idCard);
            }
            binding.webView.loadUrl(url);
        }

        CenterInsideDialogBean dlgBean = new CenterInsideDialogBean(false);
        dlgBean.viewInside = binding.getRoot();
        dlgBean.title = "实名认证";
        // Whether a cancel control appears comes from bean.canClose. The first overload never sets
        // it, so that overload keeps the bean's initial value.
        dlgBean.showCancel = bean.canClose;
        dlgBean.dlgDimensionRatio = "327:460";
        dlgBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {
            }

            @Override
            public void negative(Dialog dialog, View view) {
                // Closing from the negative side releases the web view, just as the page's own
                // close request does.
                removeWebView(binding.fytWeb, binding.webView);
            }
        };
        Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, dlgBean);
        // The page closes the dialog itself once the check is done.
        binding.webView.registerHandler("dialogClose", (data, function) -> {
            // The dialog is hidden first, then the web view that sent this request is detached and
            // destroyed.
            DialogUtils.hideDialog(dialog);
            removeWebView(binding.fytWeb, binding.webView);
        });
        return dialog;
    }

    /**
     * 兑换码兑换礼包，成功后执行 onSuccess
     */
    public static Dialog showGiftCodeDialog(Context context, Runnable onSuccess) {
        DialogGiftCodeBinding binding = DialogGiftCodeBinding.inflate(LayoutInflater.from(context));
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when an
        // error text appears.
        binding.txtTip.setVisibility(View.INVISIBLE);
        CenterInsideDialogBean dlgBean = new CenterInsideDialogBean(true);
        dlgBean.title = "兑换码";
        dlgBean.viewInside = binding.getRoot();
        dlgBean.centerBottomText = "兑换";
        dlgBean.moreLayerTextStyle = 1;
        dlgBean.dlgDimensionRatio = "327:280";
        dlgBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {
                // An empty code shows the hint inside the dialog and sends no request.
                String code = binding.edtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    binding.txtTip.setVisibility(View.VISIBLE);
                    binding.txtTip.setText("请输入兑换码");
                    return;
                }
                KeyboardUtil.hideKeyboard(context, binding.edtCode);
                // The auth parameter map is built around the single field giftCode.
                HttpFactory.getHttpApi().codeExchangeGift(ApiConfig.getCommParamAuthMap(context, "giftCode", code))
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .subscribe(new BaseSubscribe<CodeExchangeBean>(false) {
                            @Override
                            public void onSucceeded(CodeExchangeBean data) {
                                // When the reply carries giftCoin above 0, the toast names the
                                // amount; for example, 100 fills user_get_task_suc_coin with
                                // "100". A null body or 0 coins gives the plain success text.
                                Toaster.toast(data != null && data.giftCoin > 0
                                        ? context.getString(R.string.user_get_task_suc_coin, String.valueOf(data.giftCoin)) : "兑换成功");
                                dialog.dismiss();
                                if (onSuccess != null) {
                                    onSuccess.run();
                                }
                            }

                            @Override
                            public void onFailed(HttpParamsResultBean<CodeExchangeBean> resultBean) {
                                binding.txtTip.setVisibility(View.VISIBLE);
                                binding.txtTip.setText(resultBean == null ? context.getString(R.string.net_server_query_error) : resultBean.errorInfo);
                            }
                        });
            }

            @Override
            public void negative(Dialog dialog, View view) {
                KeyboardUtil.hideKeyboard(context, binding.edtCode);
            }
        };
        return DialogUtils.showCommCenterInsideDialog(context, dlgBean);
    }

    /**
     * 读取手机状态权限说明，确认后由调用方申请权限
     */
    public static Dialog showLoginImeiTipDlg(Context context, ComDlgCallBack callBack) {
        // Cancel is turned off. The confirm button reports DIALOG_BACK_TYPE_SURE with a null view,
        // and the caller asks for the permission from that callback.
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setTitle("权限说明")
                .setMessage("为保障账号安全、识别设备，需要获取设备信息（电话权限），不会用于拨打电话。")
                .setCancelAble(false)
                .setPositiveButton(context.getString(R.string.common_know), (d, which) -> {
                    if (callBack != null) {
                        callBack.onDialogBtnBack((Dialog) d, null, ComDlgMMBack.DIALOG_BACK_TYPE_SURE);
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    /**
     * 青少年模式提示，可直接进入设置
     */
    public static Dialog showTeenUserDlg(Context context) {
        // The acknowledge button has no action of its own; the other button opens UserTeenSetAct
        // with argument 0.
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setTitle("青少年模式")
                .setMessage("为呵护未成年人健康成长，我们推出了青少年模式。开启后将限制充值等功能，可在个人中心设置。")
                .setPositiveButton(context.getString(R.string.common_know), null)
                .setNegativeButton("进入青少年模式", (d, which) -> UserTeenSetAct.start(context, 0))
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * 头像特效、进场特效选择。选中时点击的条目带着等级（tag），头像为 1，进场为 0。
     */
    public static Dialog showUserEffectDlg(Context context, List<UserEffectBean> effectBeans, ComDlgMMBack callback) {
        // A null list means the effects could not be loaded. The method shows a toast and returns
        // null instead of a dialog, so callers must handle null.
        if (effectBeans == null) {
            Toaster.toast(R.string.net_server_query_error);
            return null;
        }
        Dialog dialog = new Dialog(context, R.style.dialog_app);
        DialogChooseEffectBinding binding = DialogChooseEffectBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        ComDlgUtils.setDlgComAttributes(dialog, true, -1, -2, 0.5f, true);

        // Both lists show the same effectBeans. The head effects use a three-column grid, and the
        // room entry effects use a vertical list.
        UserHeadEffectAdapter headAdapter = new UserHeadEffectAdapter();
        binding.rcvHeadEffect.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rcvHeadEffect.setAdapter(headAdapter);
        headAdapter.setData(effectBeans);
        headAdapter.setOnItemClickListener(position -> {
            UserEffectBean bean = headAdapter.getData(position);
            // The head list reports its pick with index 1, and the room list below uses 0. The
            // chosen level is marked only after pickEffect accepts the item.
            if (pickEffect(dialog, binding.rcvHeadEffect, position, bean, 1, callback)) {
                headAdapter.setChooseLevel(bean.level);
            }
        });

        UserRoomEffectAdapter roomAdapter = new UserRoomEffectAdapter();
        binding.rcvRoomEffect.setLayoutManager(new LinearLayoutManager(context));
        binding.rcvRoomEffect.setAdapter(roomAdapter);
        roomAdapter.setData(effectBeans);
        roomAdapter.setOnItemClickListener(position -> {
            UserEffectBean bean = roomAdapter.getData(position);
            if (pickEffect(dialog, binding.rcvRoomEffect, position, bean, 0, callback)) {
                roomAdapter.setChooseLevel(bean.level);
                roomAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Returns false and reports nothing for a null item or a row with no bound holder. It also
     * returns false, after a toast, when effectSwitch is not 1. Otherwise it tags the row view
     * with the level as a string (level 3 gives "3") and passes that view with the index to the
     * callback, which can read the level from the tag. Nothing here closes the dialog, so several
     * picks can be made.
     */
    private static boolean pickEffect(Dialog dialog, RecyclerView rcv, int position, UserEffectBean bean, int index, ComDlgMMBack callback) {
        if (bean == null) {
            return false;
        }
        if (bean.effectSwitch != 1) {
            Toaster.toast(ApplicationEntrance.getInstance().getString(R.string.user_effect_unable));
            return false;
        }
        // The holder is null when the row at this position is not currently laid out.
        RecyclerView.ViewHolder holder = rcv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return false;
        }
        holder.itemView.setTag(String.valueOf(bean.level));
        if (callback != null) {
            callback.onBtnMMBack(dialog, holder.itemView, index);
        }
        return true;
    }

    /**
     * 填写邀请码，确认后以 msg.obj 交回
     */
    public static Dialog showUserInvitationDlg(Context context, Handler.Callback callback) {
        DialogInputInvitationCodeBinding binding = DialogInputInvitationCodeBinding.inflate(LayoutInflater.from(context));
        CenterInsideDialogBean dlgBean = new CenterInsideDialogBean(true);
        dlgBean.title = context.getString(R.string.invite_user_title);
        dlgBean.viewInside = binding.getRoot();
        dlgBean.centerBottomText = "确定";
        dlgBean.moreLayerTextStyle = 1;
        dlgBean.dlgDimensionRatio = "327:260";
        dlgBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {
                // An empty code only shows a toast, and the dialog stays open.
                String code = binding.etInvitationCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toaster.toast("请输入邀请码");
                    return;
                }
                KeyboardUtil.hideKeyboard(context, binding.etInvitationCode);
                // The dialog closes before the trimmed code is passed on as message.obj, a String.
                dialog.dismiss();
                Message message = Message.obtain();
                message.obj = code;
                // The callback is called directly rather than through a Handler, so it runs in
                // this click listener. callback must not be null.
                callback.handleMessage(message);
            }

            @Override
            public void negative(Dialog dialog, View view) {
                KeyboardUtil.hideKeyboard(context, binding.etInvitationCode);
            }
        };
        return DialogUtils.showCommCenterInsideDialog(context, dlgBean);
    }

    /**
     * 测试环境切换渠道，确认后以 msg.obj 交回
     */
    public static Dialog showUserMarketDlg(Context context, Handler.Callback callback) {
        EditText editText = new EditText(context);
        // The field starts with the saved DEBUG_MARKET value, or with the app channel when nothing
        // is saved.
        String market = SPUtil.getString(context, "DEBUG_MARKET");
        editText.setText(TextUtils.isEmpty(market) ? ApplicationEntrance.getInstance().getChannel() : market);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("渠道")
                .setView(editText)
                .setPositiveButton("确定", (d, which) -> {
                    String info = editText.getText().toString().trim();
                    // Blank input is dropped without any message. This method does not save the
                    // value; the callback receives it in msg.obj and decides what to do with it.
                    if (!TextUtils.isEmpty(info)) {
                        Message message = Message.obtain();
                        message.obj = info;
                        callback.handleMessage(message);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * 领取成功提示，isScuUi 时带成功图标；点击关闭
     */
    public static Dialog showUserSignScuDlg(Context context, String tips, boolean isScuUi) {
        Dialog dialog = new Dialog(context, R.style.dialog_app);
        DialogUserSignSucBinding binding = DialogUserSignSucBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        ComDlgUtils.setDlgComAttributes(dialog, true, -1, -1, 0.5f);
        binding.tvContent.setText(tips);
        binding.ivTop.setVisibility(isScuUi ? View.VISIBLE : View.GONE);
        // A tap anywhere on the root view closes the note.
        binding.getRoot().setOnClickListener(v -> dialog.dismiss());
        // show() is guarded so that a failure to show the dialog is only logged, for example one
        // caused by a context that can no longer host windows. The dialog is returned either way.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }
}
