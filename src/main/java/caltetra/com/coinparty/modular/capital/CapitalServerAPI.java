/*
 * Posts recharge requests to the payment server and, for Alipay, starts payment with the order
 * string the server returns. Each method collects request fields in a LinkedHashMap and passes it
 * to ApiConfig.getParamMap. Only aliPayRecharge sends a request: it runs on the io schedulers,
 * parses the response into AliRechargeEntity, hands data.orderString to AliHelper.aliPay, then
 * passes it to the caller's callback. Request failures reach the caller only when the callback
 * also implements AliPayParamsCallback2.
 */
package caltetra.com.coinparty.modular.capital;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.modular.grabdoll.entity.AliRechargeEntity;
import caltetra.com.coinparty.modular.thirdPart.AliHelper;
import caltetra.com.coinparty.modular.user.bean.PayOrderBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

public class CapitalServerAPI {
    private static final String TAG = "CapitalServerAPI";

    public static void wechatRecharge(Context context, int orderConfigId, int cardId, int pps, int payAmount, int isCardRecharge,
            final WXPayParamsCallback callback){
        // A LinkedHashMap keeps the keys in insertion order, so the order below is the order
        // handed to ApiConfig.getParamMap.
        Map<String, String> map = new LinkedHashMap<>();
        String userID = UserUtils.getUserId(context);

        map.put("userId", userID);
        map.put("configId", orderConfigId + "");
        map.put("cardId", cardId + "");
        map.put("prizeId", pps + "");
        map.put("balanceReal", payAmount + "");
        // The card-recharge flag is sent under the key "isCyclial".
        map.put("isCyclial", isCardRecharge + "");
        Map<String, String> mapParam = ApiConfig.getParamMap(context, map);
    }

    /**
     * A null payOrderBean returns at once, with no request and no callback call. Otherwise the
     * fields come from PaymentApi.getParams, the same map the Yeepay and mini-program flows use.
     */
    public static void aliPayRecharge(final Activity context, PayOrderBean payOrderBean, final AliPayParamsCallback callback){
        if(payOrderBean == null){
            return;
        }
        Map<String, String> map = PaymentApi.getParams(context, payOrderBean);

        Map<String, String> mapParam = ApiConfig.getParamMap(context, map);
        HttpFactory.getHttpApi().aliCoinRecharge(mapParam)
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String data) {
                        AliRechargeEntity bean=new Gson().fromJson(data,AliRechargeEntity.class);
                        // AliHelper.aliPay is called before the callback, so callback.params gets
                        // the order string only after payment has been started with it.
                        AliHelper.aliPay(context,bean.data.orderString);

                        if(callback != null){
                            callback.params(bean.data.orderString);
                        }

                    }

                    @Override
                    public void onFailed(String s) {
                        super.onFailed(s);
                        // The instanceof test is false for a null callback and for a plain
                        // AliPayParamsCallback, so only AliPayParamsCallback2 implementations hear
                        // about failed requests.
                        if(callback instanceof AliPayParamsCallback2){
                            ((AliPayParamsCallback2) callback).onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors and server failures end in the same onFailed call, so
                        // callers cannot tell them apart.
                        super.onError(e);
                        if(callback instanceof AliPayParamsCallback2){
                            ((AliPayParamsCallback2) callback).onFailed();
                        }
                    }
                });
    }

    public static void wechatOrder(final Activity context, int pps,final WXPayParamsCallback callback){
        Map<String, String> map = new LinkedHashMap<>();
        String userID = UserUtils.getUserId(context);

        map.put("userId", userID);
        map.put("exchangeId", pps + "");
        Map<String, String> mapParam = ApiConfig.getParamMap(context, map);
    }

    /**
     * Adds payMethod to the same fields that wechatRecharge above collects.
     */
    public static void unionPayRecharge(final Activity context, int orderConfigId, int cardId, int pps, int payAmount, int isCardRecharge,final AliPayParamsCallback callback, PaymentApi.UnionPayCallback unionPayCallback, int payMethod){
        Map<String, String> map = new LinkedHashMap<>();
        String userID = UserUtils.getUserId(context);

        map.put("userId", userID);
        map.put("configId", orderConfigId + "");
        map.put("cardId", cardId + "");
        map.put("prizeId", pps + "");
        map.put("balanceReal", payAmount + "");
        map.put("isCyclial", isCardRecharge + "");
        map.put("payMethod", payMethod + "");
        Map<String, String> mapParam = ApiConfig.getParamMap(context, map);

    }

    /**
     * Receives the order string returned by the server once a request succeeds.
     */
    public interface AliPayParamsCallback{

        void params(String data);

    }

    /**
     * Adds a failure notice to AliPayParamsCallback. aliPayRecharge calls it on both onFailed and
     * onError.
     */
    public interface AliPayParamsCallback2 extends AliPayParamsCallback{
        void onFailed();
    }

    /**
     * Receives a string result, with the same shape as AliPayParamsCallback but a separate type.
     */
    public interface WXPayParamsCallback{
        void params(String data);
    }
}
