/*
 * Starts recharge payments from an activity and reports how they end. A recharge overload builds
 * or receives a PayOrderBean, shows the progress dialog, sets isPayPressing and picks wechatPay,
 * aliPay, eBaoAliPay or unionPay by the selectType code. Each of these hands the order to a
 * PaymentApi call and routes its callbacks into rechargeSuccess or rechargeFail, which hide the
 * dialog and notify the listener while the activity is still alive. The context is cast to
 * BaseActivity along the way, so callers must pass one. Helpers read the app's pay method list,
 * send pay errors to the server and open an alipays scheme link.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.TreeMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.bean.PayFailedWaitProcessBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.capital.PaymentApi;
import caltetra.com.coinparty.modular.pay.PayCallbackWithOrderNumber;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.PayMethodBean;
import caltetra.com.coinparty.modular.user.bean.PayOrderBean;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;

import okhttp3.ResponseBody;

public class PayUtils {
	public static final int TYPE_NORMAL_PAY = 0;
	public static final int TYPE_SPECIAL_PAY = 1;

	/**
	 * Each recharge overload sets this to true once a pay type is chosen; it is public and static,
	 * so other code reads the same flag.
	 */
	public static boolean isPayPressing = false;
	private static final String TAG = "PayUtils";


	public static final int TYPE_SPECIAL_PAY_LEVEL = 2;

	public static int umStatisticsType = 0;



	/**
	 * Same as the full overload, with an empty amountAppendStr.
	 */
	public static void recharge(Context context, String page, String source, int selectType, int configId, int tickId, int isCardRecharge, double payAmount, double rewardCoin,
							  final RechargeListenerWithSourceListener listener) {
		recharge(context, page, source, "", selectType, configId, tickId, isCardRecharge, payAmount, rewardCoin, listener);
	}

	public static void recharge(Context context, String page, String source, String amountAppendStr, int selectType, int configId, int tickId, int isCardRecharge, double payAmount, double rewardCoin,
							  final RechargeListenerWithSourceListener listener) {
		Log.e(TAG, "selectType===" + selectType + "=configId==" + configId + "=tickId==" + tickId + "=isCardRecharge====" + isCardRecharge + "=payAmount==" + payAmount + "=rewardCoin==" + rewardCoin);
		// -1 means no pay type was chosen, so only a toast is shown: no dialog, no order, no
		// callback.
		if (selectType == -1) {
			Toaster.toast(R.string.recharge_choose_type_tip);
		} else {
			((BaseActivity) context).showProgressDialog();
			// The cast above throws for a context that is not a BaseActivity. Only rechargeSuccess
			// or rechargeFail hide the dialog shown there.
			isPayPressing = true;

			PayOrderBean payOrderBean = new PayOrderBean();
			payOrderBean.page = page;
			payOrderBean.source = source;
			payOrderBean.amountAppendStr = amountAppendStr;
			payOrderBean.configId = configId;
			payOrderBean.tickId = tickId;
			payOrderBean.isCardRecharge = isCardRecharge;
			payOrderBean.payAmount = payAmount;
			payOrderBean.rewardCoin = rewardCoin;
			payOrderBean.payType = 1;
			// Codes 1, 8 and 24 share the WeChat path, and 3 and 23 use two separate Alipay entry
			// points. Codes 7, 9 and 10 go to unionPay with the code passed on as payTypeConstant.
			// Any other code matches no case and starts no payment.
			switch (selectType) {
				// WeChat pay methods
				case 1:
				case 8:
				case 24:

					wechatPay(context, payOrderBean, listener);
					break;
				case 3:
					aliPay(context, payOrderBean, listener);
					break;
				case 23:
					eBaoAliPay(context, payOrderBean, listener);
					break;
				case 7:
					// unionPay takes the order fields one by one rather than the bean, so
					// payOrderBean is not used on these branches.
					unionPay(context, page, source, amountAppendStr, configId, tickId, isCardRecharge, payAmount, rewardCoin, 7, listener);
					break;
				case 9:
					unionPay(context, page, source, amountAppendStr, configId, tickId, isCardRecharge, payAmount, rewardCoin, 9, listener);
					break;
				case 10:
					unionPay(context, page, source, amountAppendStr, configId, tickId, isCardRecharge, payAmount, rewardCoin, 10, listener);
					break;
			}
		}
	}

	/**
	 * Variant for a prebuilt order. The bean must already carry selectType and every order field,
	 * and payType is not set here. A null bean returns without a toast or dialog. Only the WeChat
	 * and Alipay codes have cases, so 7, 9 and 10 start nothing.
	 */
	public static void recharge(Context context, PayOrderBean payOrderBean, final RechargeListenerWithSourceListener listener) {
		if (payOrderBean == null) {
			return;
		}
		if (payOrderBean.selectType == -1) {
			Toaster.toast(R.string.recharge_choose_type_tip);
		} else {
			((BaseActivity) context).showProgressDialog();
			isPayPressing = true;
			switch (payOrderBean.selectType) {
				// WeChat pay methods
				case 1:
				case 8:
				case 24:
					wechatPay(context, payOrderBean, listener);
					break;
				case 3:
					aliPay(context, payOrderBean, listener);
					break;
				case 23:
					eBaoAliPay(context, payOrderBean, listener);
					break;
			}
		}
	}

	/**
	 * On success the recharge is first recorded in RechargeSourceBean, then payType 1 is reported.
	 * Every failure and cancel callback goes to rechargeFail.
	 */
	private static void wechatPay(final Context context, PayOrderBean bean, final RechargeListenerWithSourceListener listener) {
		PaymentApi.wechatRecharge((BaseActivity) context, bean, new PayCallbackWithOrderNumber() {
			@Override
			public void success() {
				RechargeSourceBean.getInstance().onRechargeSuc(true, 1, bean.payAmount, bean.configId);
				rechargeSuccess(context, bean.page, bean.source, bean.amountAppendStr, 1, bean.payAmount, bean.rewardCoin, listener);
			}

			@Override
			public void failed() {
				rechargeFail(context, listener);
			}

			@Override
			public void failed(String failedOrderNumber) {
				// When PaymentApi supplies the failed order number, it is saved with the amount
				// and configId through JRTTUtils before the usual failure path runs.
				JRTTUtils.saveSchemeWeChatPayFailedOrderNumber(new PayFailedWaitProcessBean(failedOrderNumber, bean.payAmount, bean.configId));
				rechargeFail(context, listener);
			}

			@Override
			public void cancel() {
				rechargeFail(context, listener);
			}
		});
	}

	private static void aliPay(final Context context, final PayOrderBean payOrderBean, final RechargeListenerWithSourceListener listener) {
		if (payOrderBean == null) {
			return;
		}
		// Same outcome routing as wechatPay, but success reports payType 3.
		PaymentApi.aliPayRecharge((BaseActivity) context, payOrderBean, new PaymentApi.AlipayCallback() {
			@Override
			public void success() {
				RechargeSourceBean.getInstance().onRechargeSuc(true, 1, payOrderBean.payAmount, payOrderBean.configId);
				rechargeSuccess(context, payOrderBean.page, payOrderBean.source, payOrderBean.amountAppendStr, 3, payOrderBean.payAmount, payOrderBean.rewardCoin, listener);
			}

			@Override
			public void failed() {
				rechargeFail(context, listener);
			}

			@Override
			public void cancel() {
				rechargeFail(context, listener);
			}
		});
	}

	private static void eBaoAliPay(final Context context, final PayOrderBean payOrderBean, final RechargeListenerWithSourceListener listener) {
		if (payOrderBean == null) {
			return;
		}
		// A different PaymentApi entry point, yet success reports the same payType 3 as aliPay, so
		// a listener cannot tell the two apart.
		PaymentApi.eBaoAliPayRecharge((BaseActivity) context, payOrderBean, new PaymentApi.AlipayCallback() {
			@Override
			public void success() {
				RechargeSourceBean.getInstance().onRechargeSuc(true, 1, payOrderBean.payAmount, payOrderBean.configId);
				rechargeSuccess(context, payOrderBean.page, payOrderBean.source, payOrderBean.amountAppendStr, 3, payOrderBean.payAmount, payOrderBean.rewardCoin, listener);
			}

			@Override
			public void failed() {
				rechargeFail(context, listener);
			}

			@Override
			public void cancel() {
				rechargeFail(context, listener);
			}
		});
	}
	/**
	 * 银联支付
	 */
	private static void unionPay(final Context context, final String page, final String source, final String amountAppendStr, final int configId, int tickId, int isCardRecharge, final double payAmount, final double rewardCoin, int payTypeConstant, final RechargeListenerWithSourceListener listener) {
		// The two zeros fill fixed argument slots and payTypeConstant goes last. Success always
		// reports payType 7, whether the constant was 7, 9 or 10.
		PaymentApi.unionPayRecharge((BaseActivity) context, configId, tickId, 0, 0, isCardRecharge, new PaymentApi.UnionPayCallback() {
			@Override
			public void success() {
				RechargeSourceBean.getInstance().onRechargeSuc(true, 1, payAmount, configId);
				rechargeSuccess(context, page, source, amountAppendStr, 7, payAmount, rewardCoin, listener);
			}

			@Override
			public void failed() {
				rechargeFail(context, listener);
			}

			@Override
			public void cancel() {
				rechargeFail(context, listener);
			}
		}, payTypeConstant);
	}

	/**
	 * Does nothing for a context that is not a BaseActivity or for a finishing activity, and that
	 * includes skipping the server log. The listener gets the amount as text, so 6.0 becomes
	 * "6.0". The reward is truncated, so 12.9 becomes 12.
	 */
	public static void rechargeSuccess(Context context, final String page, final String source, String amountAppendStr, int payType, final double payAmount, final double rewardCoin, final RechargeListenerWithSourceListener listener) {
		if (context instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) context;
			if (!baseActivity.isFinishing()) {
				baseActivity.hideProgressDialog();
				if (listener != null) {
					listener.rechargeSuccess(page, source, String.valueOf(payAmount), payType, (int) rewardCoin);
				}
				UserServerAPI.logRechargePoint(context, RechargeSourceBean.getInstance(), 2);
			}
		}
	}

	/**
	 * Unlike rechargeSuccess, the RechargeSourceBean log still runs when the activity is
	 * finishing, though it still needs a BaseActivity context.
	 */
	public static void rechargeFail(Context context, final RechargeListenerWithSourceListener listener) {
		if (context instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) context;
			if (!baseActivity.isFinishing()) {
				baseActivity.hideProgressDialog();
				if (listener != null) {
					listener.rechargeFail();
				}
			}
			RechargeSourceBean.getInstance().onLogRecharge(true, 2);
		}
	}

	public interface OnClickPayTypeListener {
		void onClickPayType(int type);
	}


	public interface RechargeListener {
		void rechargeSuccess(int payType);

		void rechargeFail();
	}

	public interface RechargeListenerWithSourceListener {
		void rechargeSuccess(String page, String source, String payAmount, int payType, int reward);

		void rechargeFail();

		void exchangeSuccess(int coin);
	}

	/**
	 * Adds exchangeSuccess to the simpler RechargeListener. The recharge methods here take
	 * RechargeListenerWithSourceListener instead.
	 */
	public interface RechargeListener2 extends RechargeListener {
		void exchangeSuccess(int coin);
	}


	/**
	 * 判断是否是支付宝小程序，合作商渠道h5支持跳转小程序
	 *
	 * @return
	 */
	public static boolean isSmallAppH5() {
		// The first entry with methodId 24 decides the result, and supportWh5 must equal 1. If
		// there is no such entry, the result is false.
		List<PayMethodBean> payTypeList = ApplicationEntrance.getPayTypeList();
		for (PayMethodBean payMethodBean : payTypeList) {
			if (payMethodBean.methodId == 24) {
				return payMethodBean.supportWh5 == 1;
			}
		}
		return false;
	}

	public static void uploadPayError(boolean payTypeIsNormalPay, String errorCode, String errorInfo) {
		ApplicationEntrance application = ApplicationEntrance.getInstance();
		// Flat key-value pairs for the shared parameter map; payType is "0" for normal pay and "1"
		// otherwise.
		TreeMap<String, String> params = ApiConfig.getCommParamMap(application, new String[]{
				"payType", payTypeIsNormalPay ? "0" : "1",
				"errorCode", errorCode,
				"errorInfo", errorInfo
		});
		// The request is sent and forgotten: onDone is empty and the response is ignored.
		HttpFactory.getHttpApi().uploadPayError(params).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
			@Override
			protected void onDone(String msg) {

			}
		});
	}

	/**
	 * The code is appended to the alipays scheme URI without encoding and started with request
	 * code 119, which the activity's onActivityResult must match. Any exception while starting,
	 * such as no app handling the scheme, shows the install toast and returns false.
	 */
	public static boolean goEQuPay(Activity mContext, String code) {
		String str = "alipays://platformapi/startapp?saId=10000007&qrcode=" + code;
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(str);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(content_url);
		try {
			mContext.startActivityForResult(intent, 119);
			return true;
		} catch (Exception e) {
			Toaster.toast(mContext.getString(R.string.install_ali_pay));
			return false;
		}
	}

	/**
	 * Codes 3 and 23 are the ones routed to aliPay and eBaoAliPay. A null list gives false.
	 */
	public static boolean hasZfbMethod(List<PayMethodBean> typeList) {
		if(typeList==null){
			return false;
		}
		for (PayMethodBean payMethodBean : typeList) {
			if (payMethodBean.methodId == 3 ||
					payMethodBean.methodId == 23) {
				return true;
			}
		}
		return false;
	}
}
