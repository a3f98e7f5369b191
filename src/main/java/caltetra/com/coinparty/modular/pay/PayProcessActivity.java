/*
 * Runs one payment attempt: it launches an external payment, asks the server for the result when
 * the user returns, reports that result once through a static callback, and finishes. start stores
 * the callback and passes the order as JSON. initView picks one of three routes: a payment app, a
 * web page in a bridge web view, or a mini program. onActivityResult and onResume count the user's
 * returns and call checkPayResult, which may first show a confirmation dialog.
 * checkPayResultWithInterface then asks the presenter, whose answer arrives in paySuccess or
 * payFailed.
 */
package caltetra.com.coinparty.modular.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.BaseCommonDialogBean;
import caltetra.com.coinparty.bean.PayProcessBean;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.WebUtils;
import caltetra.com.coinparty.common.widget.DispatchDialog;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;
import caltetra.com.coinparty.databinding.DialogPayResultCheckBinding;
import caltetra.com.coinparty.modular.capital.PaymentApi;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.thirdPart.WeChatHelper;
import caltetra.com.coinparty.utils.ThreadUtils;

import rx.Observable;
import rx.Subscriber;

public class PayProcessActivity extends BaseMvpActivity<PayProcessContract.IPayProcessView,
        PayProcessPresenter> implements PayProcessContract.IPayProcessView {
    private PayProcessBean mPayProcessBean;

    private FixBugBridgeWebView mWebView;
    /**
     * Static so it outlives the activity launch. Each start call overwrites it, and every outcome
     * path sets it to null, so it reports only once.
     */
    public static PaymentApi.PayCallback sCallback;
    /**
     * Set when a server check begins and never reset, so one activity instance queries the result
     * at most once.
     */
    private boolean mInCheckPayResult;
    /**
     * True only once a payment route has actually launched; activity results are counted only
     * while it is set.
     */
    private boolean mGoPay = false;
    public final static int REQUEST_CODE_WECHAT = 10099;
    private int mOnActivityResultCount;
    /**
     * Counts the onResume calls that passed the gate in onResume. It delays the check and also
     * decides whether a back press cancels.
     */
    private int mOnActivityResultResumeCount;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_process;
    }

    public static void start(Context mContext, PayProcessBean payProcessBean, PaymentApi.PayCallback callBack) {
        Intent intent = new Intent(mContext, PayProcessActivity.class);
        // The bean travels as a JSON string extra, and initView parses it back with the same Gson
        // instance.
        intent.putExtra("bundle_all", ApplicationEntrance.getInstance().getGson().toJson(payProcessBean));
        sCallback = callBack;
        mContext.startActivity(intent);
    }

    public static void start(Context mContext, String prePayTn, String orderNum, PaymentApi.AlipayCallback callBack) {
        PayProcessBean payProcessBean = new PayProcessBean();
        // Method 23 selects the payment-app route in initView.
        payProcessBean.payMethodId = 23;
        payProcessBean.prePayTn = prePayTn;
        payProcessBean.orderNum = orderNum;
        start(mContext, payProcessBean, callBack);
    }

    @Override
    protected void initView() {
        mPayProcessBean = ApplicationEntrance.getInstance().getGson().fromJson(getIntent().getStringExtra("bundle_all"), PayProcessBean.class);
        // Method 24 covers both the web-page path and the mini-program path, and both later go
        // through the confirmation dialog.
        mEPayWeChatSmallApp = mPayProcessBean.payMethodId == 24;
        if (mPayProcessBean.payMethodId == 23) {

            String url = mPayProcessBean.prePayTn;
            boolean goEQuPay = PayUtils.goEQuPay(this, url);
            if (goEQuPay) {
                mGoPay = true;
            } else {
                // payFailed finishes the activity at once, so no result check follows.
                payFailed("未安装支付宝");
            }
        } else if (mPayProcessBean.payMethodId == 24 && mPayProcessBean.supportWh5 == 1) {
            mGoPay = true;
            mWebView = new FixBugBridgeWebView(this);
            WebUtils.initWebView(this, mWebView, null);
            // On this route prePayTn holds a URL, which is loaded directly.
            mWebView.loadUrl(mPayProcessBean.prePayTn);
        } else {
            // Any other method, including 24 without web support, goes to the mini program. The
            // return skips the failure call below once the launch succeeds.
            if (WeChatHelper.goEBallSmallAppPay(mContext, mPayProcessBean.miniProgramOrgId, mPayProcessBean.prePayTn)) {
                mGoPay = true;
                return;
            }
            payFailed("未安装微信");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 119 is counted, and only after a payment has launched.
        if (mGoPay && requestCode == 119) {
            mOnActivityResultCount++;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (sCallback != null) {
            // The callback is cancelled only while at most one gated resume has happened; from the
            // second one on, the pending check owns the callback.
            if (mOnActivityResultResumeCount <= 1) {
                sCallback.cancel();
                sCallback = null;
            }
        }
    }

    private long mTimeGoWeChatSmallApp;
    private Dialog mDialogWeChatPaySmallAppCheck;
    private boolean mEPayWeChatSmallApp;
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Pay check", "onResume");
        // Traced: on route 23, returning from payment makes the result count 1. That resume raises
        // the resume count to 1, and the next resume raises it to 2, which lets checkPayResult
        // query. On route 24, the first resume gives 1 even with no result, and the next resume
        // gives 2.
        if (mOnActivityResultCount == 1 || (mEPayWeChatSmallApp && mOnActivityResultCount == 0)) {
            mOnActivityResultResumeCount++;
            checkPayResult();
        }
    }

    private void checkPayResult() {
        if (isSchemePay()) {
            // A scheme payment skips the check if fewer than 2000 ms have passed since
            // mTimeGoWeChatSmallApp.
            if (System.currentTimeMillis() - mTimeGoWeChatSmallApp < 2000) {
                return;
            }
        }
        // The check starts after two gated resumes, or on route 24 after one activity result has
        // been counted.
        if (mOnActivityResultResumeCount > 1 || (mEPayWeChatSmallApp && mOnActivityResultCount > 0)) {
            if (mInCheckPayResult) {
                return;
            }
            // Set before any asynchronous work, so repeated resumes cannot start a second check.
            mInCheckPayResult = true;

            if (mEPayWeChatSmallApp) {
                // The dialog is built only once. Every button just dismisses it, and the dismiss
                // listener then starts the server query, whichever button was pressed.
                if (mDialogWeChatPaySmallAppCheck == null) {
                    BaseCommonDialogBean bean = new BaseCommonDialogBean(true);
                    bean.heightWrap = true;
                    int orientation = getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // In landscape the dialog takes 46% of the screen width.
                        bean.widthPercent = 0.46f;
                    }

                    DispatchDialog dialog = DialogUtils.getBaseFullScreenDialog(this, bean);
                    DialogPayResultCheckBinding binding = DialogPayResultCheckBinding.inflate(LayoutInflater.from(this));
                    binding.btnFailed.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    binding.btnSuccess.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    binding.imgCloseBase.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setContentView(binding.getRoot());
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            checkPayResultWithInterface();
                        }
                    });
                    dialog.show();

                }
                // Route 24 waits for the dialog to close instead of querying now.
                return;
            }
            checkPayResultWithInterface();
        }
    }

    private boolean isSchemePay() {
        // The same test as the web-page route in initView.
        return mPayProcessBean.payMethodId == 24 && mPayProcessBean.supportWh5 == 1;
    }

    private void checkPayResultWithInterface() {
        // interval(3, 2) combined with take(1) emits a single value, 3 seconds after subscribing,
        // so the query runs once after that delay.
        addSubscribe(Observable.interval(3, 2, TimeUnit.SECONDS)
                .take(1)
                .compose(ThreadUtils.io2Main())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mInCheckPayResult = true;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mInCheckPayResult = true;
                        unsubscribe();
                        presenter.queryEBaoPayResult(mPayProcessBean.prePayTn, mPayProcessBean.orderNum);
                    }
                }));
    }

    @NonNull
    @Override
    public PayProcessPresenter createPresenter() {
        return new PayProcessPresenter();
    }

    @Override
    public void paySuccess(String prePayTn) {
        if (sCallback != null) {
            sCallback.success();
            // Clearing the static field stops a later back press or a later activity from
            // reporting this order again.
            sCallback = null;
        }
        finish();
    }

    @Override
    public void payFailed(String prePayTn) {
        if (sCallback != null) {
            // Only a scheme payment whose callback is order-aware receives the order number; every
            // other failure calls the plain failed().
            if (sCallback instanceof PayCallbackWithOrderNumber && isSchemePay()) {
                ((PayCallbackWithOrderNumber) sCallback).failed(mPayProcessBean.orderNum);
            } else {
                sCallback.failed();
            }
            sCallback = null;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The web view exists only on the web-page route, so on other routes there is nothing
            // to release.
            WebUtils.onDestroy(mWebView);
        }
    }
}
