/*
 * Starts recharge payments through several channels and turns their outcomes into PayCallback
 * success, failed or cancel calls. getParams builds the common order fields. Each flow wraps those
 * fields with ApiConfig.getParamMap, sends them through HttpFactory on the io schedulers, and
 * parses the reply. The parsed reply then goes either to PayProcessActivity, which reports back
 * through the passed callback, or to a WeChat or Alipay helper. SDK results come back through
 * listeners installed with the static setters AliHelper.setAliPayCallback and
 * WXEntryActivity.setWechatCallback. The Alipay and WeChat entry points also write the config id
 * and a pay-method code into the RechargeSourceBean singleton, then log a recharge-click point.
 */
package caltetra.com.coinparty.modular.capital;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.caltetra.ddzww.wxapi.WXEntryActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.PayProcessBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.JSONUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.entity.AliRechargeEntity;
import caltetra.com.coinparty.modular.pay.PayProcessActivity;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.thirdPart.AliHelper;
import caltetra.com.coinparty.modular.thirdPart.WeChatHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.PayOrderBean;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentApi {
    public static final int TYPE_RECHARGE_NORMAL = 1;
    public static final int TYPE_RECHARGE_YUANQI_ORDER = 0;
    public static final int TYPE_RECHARGE_FREIGHT = 2;
    public static final int TYPE_RECHARGE_EGG_TICKET = 4;
    public static final int TYPE_RECHARGE_APP_ACTIVITY = 9;

    public interface PayCallback {
        void success();

        void failed();

        void cancel();
    }

    /**
     * Adds no methods, so any PayCallback behaviour carries over unchanged.
     */
    public interface WXPayCallback extends PayCallback {
    }

    /**
     * Has the same three methods as PayCallback but does not extend it, so it cannot be passed
     * where a PayCallback is expected.
     */
    public interface UnionPayCallback {
        void success();

        void failed();

        void cancel();
    }

    public interface AlipayCallback extends PayCallback {

    }

    /**
     * Yeepay-routed Alipay recharge. It uses the same aliCoinRecharge request and getParams fields
     * as aliPayRecharge, but opens PayProcessActivity instead of calling the Alipay SDK directly.
     * A null order returns without notifying the callback.
     */
    public static void eBaoAliPayRecharge(final Activity context, PayOrderBean payOrderBean, final AlipayCallback callback) {
        if (payOrderBean == null) {
            return;
        }
        Map<String, String> map = PaymentApi.getParams(context, payOrderBean);

        //易宝调用支付方式
        Map<String, String> mapParam = ApiConfig.getParamMap(context, map);
        HttpFactory.getHttpApi().aliCoinRecharge(mapParam).compose(SchedulersCompat.<ResponseBody>applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String data) {
                AliRechargeEntity bean = new Gson().fromJson(data, AliRechargeEntity.class);

                // PayProcessActivity gets both the prePayTn and the orderString, plus the caller's
                // callback, so the final payment result is reported from there. Only request
                // failures are reported in this method.
                PayProcessActivity.start(context,bean.data.prePayTn,bean.data.orderString,callback);
            }

            @Override
            public void onFailed(String s) {
                super.onFailed(s);
                if (callback != null) {
                    callback.failed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.failed();
                }
            }
        });
    }

    /**
     * Delegates to CapitalServerAPI.unionPayRecharge and passes the caller's UnionPayCallback
     * through unchanged. The params listener added here uploads the returned data as log type 12,
     * stamped with the current time.
     */
    public static void unionPayRecharge(final Activity context, int orderConfigId, int cardId, int pps, int payAmount, int isCardRecharge, final UnionPayCallback callback, int payMethod) {
        CapitalServerAPI.unionPayRecharge(context, orderConfigId, cardId, pps, payAmount, isCardRecharge, new CapitalServerAPI.AliPayParamsCallback() {
            @Override
            public void params(String data) {
                SystemAPI.uploadLog(context, 12, DateUtils.getDateToString(System.currentTimeMillis(), Constans.TIME_REGEX_ALL), "", data, "");
            }
        }, callback, payMethod);
    }

    /**
     * Steps run in this order: the order request is subscribed, then the SDK result listener is
     * installed, then the recharge click is logged. Because the request completes asynchronously,
     * the listener is in place once this method returns. A null order returns before any of these
     * steps run.
     */
    public static void aliPayRecharge(final Activity context, PayOrderBean payOrderBean, final AlipayCallback callback) {
        if (payOrderBean == null) {
            return;
        }
        // Uses AliPayParamsCallback2 so that a failed order request also reaches the caller as
        // failed, with a retry toast.
        CapitalServerAPI.aliPayRecharge(context, payOrderBean, new CapitalServerAPI.AliPayParamsCallback2() {
            @Override
            public void onFailed() {
                if (callback != null) {
                    callback.failed();
                }

                Toaster.toast(R.string.common_recharge_fail_retry);
            }

            @Override
            public void params(String data) {
                // A successful order request logs the returned order string as log type 4, stamped
                // with the current time.
                SystemAPI.uploadLog(context, 4, DateUtils.getDateToString(System.currentTimeMillis(), Constans.TIME_REGEX_ALL), "", data, "");
            }
        });

        // Translates the Alipay SDK result into the caller's callback. Failure and cancel also
        // show a toast and upload a type-4 log with the SDK return value, or fixed text on cancel.
        // Success only notifies the callback.
        AliHelper.setAliPayCallback(new AliHelper.AliPayCallback() {
            @Override
            public void success(String retVal) {
                if (callback != null) {
                    callback.success();
                }
            }

            @Override
            public void failed(String retVal) {
                if (callback != null) {
                    callback.failed();
                }

                Toaster.toast(R.string.common_recharge_fail_retry);

                SystemAPI.uploadLog(context, 4, "", DateUtils.getDateToString(System.currentTimeMillis(), Constans.TIME_REGEX_ALL), "", retVal);
            }

            @Override
            public void cancel(String retVal) {
                if (callback != null) {
                    callback.cancel();
                }

                Toaster.toast(R.string.pay_cancel);

                SystemAPI.uploadLog(context, 4, "", DateUtils.getDateToString(System.currentTimeMillis(), Constans.TIME_REGEX_ALL), "", "取消支付");
            }
        });

        RechargeSourceBean.getInstance().rechargeConfigId = payOrderBean.configId;
        // Pay-method code 3 is recorded for this Alipay path; wechatRecharge records 1.
        RechargeSourceBean.getInstance().payMethod = 3;
        UserServerAPI.logRechargePoint(ApplicationEntrance.getInstance(), RechargeSourceBean.getInstance(), 1);//充值点击打点
    }

    /**
     * Shared failure path for the mini-program flow: it calls callback.failed when a callback
     * exists and shows no toast. The context is not used.
     */
    private static void processRequestWeChatSmallAppPayError(Context context, PayCallback callback) {
        if (callback != null) {
            callback.failed();
        }
    }

    /**
     * WeChat mini-program payment over H5 through ePayWeChatSmallAppPayH5. The server's prePayTn
     * and orderId are copied into a PayProcessBean with payMethodId 24, and supportWh5 is set to 1
     * so that PayProcessActivity adds the H5 parameters when it opens payment.
     */
    public static void wechatOrderSmallAppH5Pay(final Activity context, PayOrderBean payOrderBean, final PayCallback callback) {
        if (payOrderBean == null) {
            return;
        }

        Map<String, String> map = PaymentApi.getParams(context, payOrderBean);

        Map<String, String> mapParam = ApiConfig.getParamMap(context, map);
        HttpFactory.getHttpApi().ePayWeChatSmallAppPayH5(mapParam).compose(SchedulersCompat.<ResponseBody>applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String data) {
                AliRechargeEntity bean = new Gson().fromJson(data, AliRechargeEntity.class);
                PayProcessBean processBean = new PayProcessBean();
                processBean.payMethodId = 24;
                processBean.prePayTn = bean.data.prePayTn;
                processBean.orderNum = bean.data.orderId; //后台返回订单号
                processBean.supportWh5 = 1; //易宝地址加参数处理吊起支付

                PayProcessActivity.start(context,processBean,callback);

            }

            @Override
            public void onFailed(String s) {
                super.onFailed(s);
                if (callback != null) {
                    callback.failed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.failed();
                }
            }
        });
    }

    /**
     * Same as the H5 flow (payMethodId 24, prePayTn, orderId) but uses ePayWeChatSmallAppPay. It
     * also carries the returned miniProgramOrgId and leaves supportWh5 unset.
     */
    public static void wechatOrderSmallAppEPay(final Activity context, PayOrderBean payOrderBean, final PayCallback callback) {
        if (payOrderBean == null)
            return;

        Map<String, String> map = PaymentApi.getParams(context, payOrderBean);

        Map<String, String> mapParam = ApiConfig.getParamMap(context, map);
        HttpFactory.getHttpApi().ePayWeChatSmallAppPay(mapParam).compose(SchedulersCompat.<ResponseBody>applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String data) {
                AliRechargeEntity bean = new Gson().fromJson(data, AliRechargeEntity.class);
                PayProcessBean processBean = new PayProcessBean();
                processBean.payMethodId = 24;
                processBean.prePayTn = bean.data.prePayTn;
                processBean.miniProgramOrgId = bean.data.miniProgramOrgId;
                processBean.orderNum = bean.data.orderId; //后台返回订单号

                PayProcessActivity.start(context,processBean,callback);
            }

            @Override
            public void onFailed(String s) {
                super.onFailed(s);
                if (callback != null) {
                    callback.failed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.failed();
                }
            }
        });
    }

    /**
     * Direct WeChat mini-program payment. When ApplicationEntrance.isSmallAppEPay() is true, the
     * whole call is handed to wechatOrderSmallAppEPay and nothing below runs.
     */
    public static void wechatOrderSmallApp(final Activity context, final PayOrderBean payOrderBean, final PayCallback callback) {
        if (payOrderBean == null) {
            return;
        }

        if (ApplicationEntrance.isSmallAppEPay()) {
            wechatOrderSmallAppEPay(context, payOrderBean, callback);
            return;
        }
        // Unlike the other flows, this request does not use getParams. It sends only the user-id
        // params plus rechargeAmount.
        Map<String, String> map = ParamsUtils.getUserIDParams();
        // rechargeAmount is produced by NumberUtils.mul with 100.0 and NumberUtils.round to 0
        // places, then NumberUtils.moveLast0 is applied, and the result is converted with
        // String.valueOf.
        String rechargeAmount = String.valueOf(NumberUtils.moveLast0(NumberUtils.round(NumberUtils.mul(payOrderBean.payAmount, 100.0, 0), 0)));
        map.put("rechargeAmount", rechargeAmount);

        Map<String, String> mapParam = ApiConfig.getParamMap(context, map);

        HttpFactory.getHttpApi().queryWeChatSmallAppPayID(mapParam).compose(SchedulersCompat.<ResponseBody>applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jData = jsonObject.getJSONObject("data");
                    // originalId is read from the reply's "data" object and is what
                    // WeChatHelper.goSmallAppPay needs to open the mini-program.
                    String originalId = JSONUtils.getString(jData, "originalId");
                    //调起微信公众号或小程序支付
                    WeChatHelper.goSmallAppPay(context, payOrderBean, originalId);

                    // The WeChat result listener is installed right after the mini-program is
                    // launched. Failure and cancel show toasts; success only notifies the
                    // callback.
                    WXEntryActivity.setWechatCallback(new WXEntryActivity.WechatCallback() {
                        @Override
                        public void success() {
                            if(callback != null){
                                callback.success();
                            }
                        }

                        @Override
                        public void failed() {
                            if(callback != null){
                                callback.failed();
                            }

                            Toaster.toast(R.string.common_recharge_fail_retry);
                        }

                        @Override
                        public void cancel() {
                            if(callback != null){
                                callback.cancel();
                            }

                            Toaster.toast(R.string.pay_cancel);
                        }
                    });

                } catch (JSONException e) {
                    // Thrown when the reply has no "data" object or is not valid JSON; the caller
                    // then receives failed.
                    e.printStackTrace();
                    processRequestWeChatSmallAppPayError(context, callback);
                }
            }

            @Override
            public void onFailed(String s) {
                super.onFailed(s);
                processRequestWeChatSmallAppPayError(context, callback);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                processRequestWeChatSmallAppPayError(context, callback);
            }
        });
    }

    /**
     * The H5 check takes priority over the mini-program check. If neither holds, no payment
     * starts, but the click is still recorded with pay-method code 1 and logged. A null order
     * returns before any logging.
     */
    public static void wechatRecharge(Activity context, PayOrderBean payOrderBean, PayCallback callback) {
        if (payOrderBean == null) {
            return;
        }

        if (PayUtils.isSmallAppH5()) {
            wechatOrderSmallAppH5Pay(context, payOrderBean, callback);
        } else if (UserUtils.isUseWeChatSmallApp(context)) {//小程序支付
            wechatOrderSmallApp(context, payOrderBean, callback);

        }
        RechargeSourceBean.getInstance().rechargeConfigId = payOrderBean.configId;
        RechargeSourceBean.getInstance().payMethod = 1;
        UserServerAPI.logRechargePoint(ApplicationEntrance.getInstance(), RechargeSourceBean.getInstance(), 1);//充值点击打点
    }

    /**
     * Builds the order fields shared by the Alipay, Yeepay and mini-program flows. tickId is sent
     * as cardId, supportYeepay is always "1", and rechargeSource comes from the static
     * PayParamsBean field. This method also modifies the caller's bean when haveFunType is set.
     */
    public static Map<String, String> getParams(Activity context, PayOrderBean payOrderBean) {
        Map<String, String> map = new LinkedHashMap<>();
        String userID = UserUtils.getUserId(context);

        map.put("userId", userID);
        map.put("configId", payOrderBean.configId + "");
        map.put("cardId", payOrderBean.tickId + "");
        map.put("isCyclial", payOrderBean.isCardRecharge + "");
        map.put("isFirstRecharge", payOrderBean.isFirstRecharge + "");
        map.put("supportYeepay", "1");//是否支持易宝
        map.put("rechargeSource", PayParamsBean.rechargeSource + "");

        // 充值必送
        if (payOrderBean.haveFunType >= 0) {
            map.put("haveFunType", String.valueOf(payOrderBean.haveFunType));
            map.put("haveFunNum", String.valueOf(payOrderBean.haveFunNum));
            map.put("haveFunRoomId", String.valueOf(payOrderBean.haveFunRoomId));
            map.put("haveFunDiscountFlag", String.valueOf(payOrderBean.haveFunDiscountFlag));

            payOrderBean.mxzRechargeType = 0;
        }
        // 盲选
        if (payOrderBean.mxzRechargeType != -1) {
            map.put("mxzRechargeType", String.valueOf(payOrderBean.mxzRechargeType));
        }
        // 周卡月卡续费折扣
        if (payOrderBean.cardRenewalDiscount != 0) {
            map.put("cardRenewalDiscount", String.valueOf(payOrderBean.cardRenewalDiscount));
        }
        return map;
    }

}
