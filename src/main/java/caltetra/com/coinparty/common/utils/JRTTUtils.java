/*
 * Sends install, registration and order events to a backend report endpoint, and forwards them to
 * an ad-attribution SDK when the server says to. Which SDK is active is fixed by the Constans
 * flags JRTT_SDK, KS_SDK and GDT_SDK. checkInit must succeed, so that initJRTT runs, before the
 * TurboAgent event calls are useful. If the system info lacks the needed app ids, checkInit
 * records a pending state that inWaitInit exposes, so a caller can retry later. Orders whose
 * WeChat payment could not be confirmed are kept as a JSON list in shared preferences.
 * checkProcessSchemeWeChatPayFailedOrder re-queries one of them per call and reports it as an
 * order once payment succeeds.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.bean.JRTTReportBean;
import caltetra.com.coinparty.common.bean.PayFailedWaitProcessBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.modular.pay.PayProcessContract;
import caltetra.com.coinparty.modular.pay.PayProcessPresenter;
import caltetra.com.coinparty.modular.system.ChannelUtils;
import caltetra.com.coinparty.modular.system.SystemSingleton;
import caltetra.com.coinparty.modular.system.bean.SystemInfoEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 今日头条统计工具类
 */

public class JRTTUtils {

    /**
     * These three values are sent to the server as eventType, and the callback compares the same
     * values to choose which SDK event to fire, so renaming one changes both.
     */
    public static final String JRTT_KEY_activate = "activate";//激活
    public static final String JRTT_KEY_register = "register";//注册
    public static final String JRTT_KEY_orders = "orders";//下单


    /**
     * The stored value is a Gson-serialized list of PayFailedWaitProcessBean, and the key passes
     * through SPKeyUtils.getKeyBindUser before every read and write.
     */
    private static final String SP_SCHEME_WECHAT_PAY_FAILED_ORDER_NUM = "SP_SCHEME_WECHAT_PAY_FAILED_ORDER_NUM";//scheme打开微信支付失败的订单id,app再次启动检查后调用客户端查询支付成功接口

    /**
     * 是否需等待信息获取初始化
     */
    private static boolean sWaitInit = false;

    /**
     * Set only inside initJRTT and never cleared in this class, so inWaitInitMain stays false once
     * any init has run.
     */
    private static boolean sInitialized = false;

    /**
     * True after a checkInit call that found no usable app id, until a later checkInit succeeds.
     */
    public static boolean inWaitInit() {
        return sWaitInit;
    }

    public static boolean inWaitInitMain() {
        return !sInitialized;
    }

    /**
     * checkInit, both report methods and the pending-order methods return at once when this is
     * true, that is when all three SDK flags are off.
     */
    public static boolean notUseFeedBackSDK(){
        return !Constans.JRTT_SDK && !Constans.KS_SDK && !Constans.GDT_SDK;
    }

    /**
     * Reads the cached system info and initializes only when the enabled SDK has its id; otherwise
     * it leaves sWaitInit set so a later call can try again.
     */
    public static void checkInit(final Activity activity) {
        if (notUseFeedBackSDK()){
            return;
        }
        SystemInfoEntity.DataBean systemInfo = SystemSingleton.getInstance().getSystemInfo();
        // For example, with KS_SDK on and ksAdAppId set, init runs even if adAppId is empty; GDT
        // needs both its id and its secret.
        if (systemInfo != null && ((!TextUtils.isEmpty(systemInfo.adAppId) && Constans.JRTT_SDK)
                || (!TextUtils.isEmpty(systemInfo.ksAdAppId) && Constans.KS_SDK)
                || (!TextUtils.isEmpty(systemInfo.gdtAdAppId) && !TextUtils.isEmpty(systemInfo.gdtAdAppSecret) && Constans.GDT_SDK))) {
            initJRTT(activity, systemInfo.adAppId, systemInfo.ksAdAppId, systemInfo.gdtAdAppId, systemInfo.gdtAdAppSecret ,systemInfo.marketAudit == 1);
        } else {
            sWaitInit = true;
        }
    }

    /**
     * Flags are checked in priority order, so only the first enabled flag's branch runs, and only
     * the KS branch calls TurboAgent.init.
     */
    private static void initJRTT(Activity activity, String adAppId, String ksAdAppId, String gdtAdAppId, String gdtAdAppSecret, boolean marketAudit) {
        sWaitInit = false;
        sInitialized = true;
        if (Constans.JRTT_SDK){
        } else if (Constans.KS_SDK) {
            // The SDK is configured with the app's name string resource and the channel from
            // ChannelUtils, with debug output off.
            TurboAgent.init(TurboConfig.TurboConfigBuilder.create(activity)
                    .setAppId(ksAdAppId)
                    .setAppName(activity.getString(R.string.app_name))
                    .setAppChannel(ChannelUtils.getChannel(activity))
                    .setEnableDebug(false)
                    .build());
        } else if (Constans.GDT_SDK) {
        }
    }

    /**
     * Shortcut for activation and registration events: no recharge data and no retry.
     */
    public static void checkJRTTReport(final String type) {
        checkJRTTReport(type, null, null, false);
    }

    /**
     * 检测并上报
     *
     * @param type
     * @param rechargeId
     * @param amount 下单金额
     * @param canRetry 下单上报失败时是否重试
     */
    public static void checkJRTTReport(final String type, final String rechargeId, final String amount, final boolean canRetry) {
        if (notUseFeedBackSDK()){
            return;
        }
        // eventType is always sent; rechargeId and amount are added only when rechargeId is
        // non-empty, in which case amount goes in even if it is null.
        final Map<String, String> childParamMap = new HashMap<>();
        childParamMap.put("eventType", type);
        if (!TextUtils.isEmpty(rechargeId)) {
            childParamMap.put("rechargeId", rechargeId);
            childParamMap.put("amount", amount);
        }
        // The event fields are merged into the common request parameters built by
        // ApiConfig.getParamMap.
        Map<String, String> paramMap = ApiConfig.getParamMap(ApplicationEntrance.getInstance(), childParamMap);

        // The request runs on the IO scheduler and the result arrives on the main thread, which
        // the Handler created in the retry branch relies on for its Looper.
        HttpFactory.getHttpApi().jrttReport(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<JRTTReportBean>() {

                    @Override
                    public void onSucceeded(JRTTReportBean varResultBean) {
                        if (varResultBean == null) {
                            return;
                        }
                        // A report value of 1 means forward the event to the active SDK; -1 is the
                        // only value that can trigger a retry, and any other value does nothing.
                        if (varResultBean.report == 1) {
                            if (Constans.JRTT_SDK) {
                                if (TextUtils.equals(type, JRTT_KEY_activate)) {
                                    onEventCustomer(JRTT_KEY_activate);
                                } else if (TextUtils.equals(type, JRTT_KEY_register)) {
                                    onEventRegister(varResultBean);
                                } else if (TextUtils.equals(type, JRTT_KEY_orders)) {
                                    onEventPurchase(varResultBean);
                                }
                            } else if (Constans.KS_SDK) {
                                if (TextUtils.equals(type, JRTT_KEY_activate)) {
                                    TurboAgent.onAppActive();
                                } else if (TextUtils.equals(type, JRTT_KEY_register)) {
                                    TurboAgent.onRegister();
                                } else if (TextUtils.equals(type, JRTT_KEY_orders)) {
                                    // The paid amount comes from the server response, not from the
                                    // amount argument.
                                    TurboAgent.onPay(varResultBean.amount);
                                }
                            } else if (Constans.GDT_SDK ){
                            }
                        } else if (varResultBean.report == -1 && canRetry && TextUtils.equals(type, JRTT_KEY_orders)) {//激活、注册不重试,对于失败的下单订单，三秒后重试
                            // The retry passes canRetry=false, so an order report is retried at
                            // most once, 3000 ms after the first reply.
                            new Handler().postDelayed(() -> checkJRTTReport(type, rechargeId, amount, false), 3000);
                        }
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<JRTTReportBean> rsp) {

                    }
                });

    }

    /**
     * Asks the server through jrttReportSplit whether a purchase should be reported and forwards
     * the result to the active SDK as a purchase.
     */
    public static void checkJRTTReportSplit() {
        if (notUseFeedBackSDK()){
            return;
        }
        // The call is skipped only when both conditions hold: for example, recharge amount 0 and
        // level 0 skips it, while amount 0 and level 2 still sends.
        if (UserUtils.getUserRechargeAmount(ApplicationEntrance.getInstance()) <= 0 && UserUtils.getUserLevel(ApplicationEntrance.getInstance()) == 0) {//不上传
            return;
        }
        HashMap<String, String> childParamMap = new HashMap<>();

        Map<String, String> paramMap = ApiConfig.getParamMap(ApplicationEntrance.getInstance(), childParamMap);

        HttpFactory.getHttpApi().jrttReportSplit(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<JRTTReportBean>() {

                    @Override
                    public void onSucceeded(JRTTReportBean varResultBean) {
                        if (varResultBean.report == 1) {
                            if (Constans.JRTT_SDK) {
                                onEventPurchase(varResultBean);
                            } else if (Constans.KS_SDK) {
                                TurboAgent.onPay(varResultBean.amount);
                            } else if (Constans.GDT_SDK){
                                onGDTPurchase(varResultBean);
                            }

                        }
                    }

                    @Override
                    protected boolean toastError() {
                        return false;
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<JRTTReportBean> rsp) {

                    }
                });
    }

    public static void bindUID(){
    }

    private static void onEventRegister(JRTTReportBean data) {
    }

    private static void onEventPurchase(JRTTReportBean data) {
    }

    /**
     * Builds a one-field JSON object mapping the event name to "1"; a JSONException is only
     * printed.
     */
    private static void onEventCustomer(String eventName) {
        try {
            JSONObject object = new JSONObject();
            object.put(eventName, "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both page hooks forward to TurboAgent only when KS_SDK is on.
     */
    public static void onPageResume(){
         if (Constans.KS_SDK) {
            TurboAgent.onPageResume();
        } else if (Constans.GDT_SDK){

        }
    }

    public static void onPagePause(){
        if (Constans.KS_SDK) {
            TurboAgent.onPagePause();
        }
    }

    /**
     * Appends an order to the persisted pending list unless an entry with the same orderNumber is
     * already there, then rewrites the whole list.
     */
    public static void saveSchemeWeChatPayFailedOrderNumber (PayFailedWaitProcessBean processBean){
        if (notUseFeedBackSDK()){
            return;
        }
        List<PayFailedWaitProcessBean> list = getSchemeWeChatPayFailedOrder();

        if (!ListUtils.isEmpty(list)) {
            for (PayFailedWaitProcessBean bean : list) {
                // Matching uses only orderNumber, so a second bean for the same order with
                // different amounts is dropped.
                if (TextUtils.equals(bean.orderNumber, processBean.orderNumber)) {//如果要保存的对象已经存在在集合中，则不用保存
                    return;
                }
            }
        }
        list.add(processBean);
        // The list is written back as one JSON string, so each save costs a full read and rewrite.
        SPUtil.setString(ApplicationEntrance.getInstance(), SPKeyUtils.getKeyBindUser(SP_SCHEME_WECHAT_PAY_FAILED_ORDER_NUM), SystemSingleton.getInstance().mGson.toJson(list));

    }

    /**
     * Reads the pending-order JSON under the user-bound key and parses it into
     * PayFailedWaitProcessBean items through GsonUtils.
     */
    private static List<PayFailedWaitProcessBean> getSchemeWeChatPayFailedOrder() {
        String usersInfo = SPUtil.getString(ApplicationEntrance.getInstance(), SPKeyUtils.getKeyBindUser(SP_SCHEME_WECHAT_PAY_FAILED_ORDER_NUM));
        return GsonUtils.parseString2ListCheckNullSetEmpty(usersInfo, PayFailedWaitProcessBean.class);

    }

    /**
     * Processes at most one pending order per call, the first in the stored list.
     */
    public static void checkProcessSchemeWeChatPayFailedOrder() {
        if (notUseFeedBackSDK()){
            return;
        }
        List<PayFailedWaitProcessBean> list = getSchemeWeChatPayFailedOrder();
        if (!ListUtils.isEmpty(list)) {
            // The order is removed from the list that is written back below, so it leaves storage
            // whether or not the payment query later reports success.
            PayFailedWaitProcessBean bean = list.remove(0);
            PayProcessPresenter pay = new PayProcessPresenter();
            // Only paySuccess does anything; the other view callbacks are left empty because no
            // screen is shown.
            pay.setView(new PayProcessContract.IPayProcessView() {
                @Override
                public void paySuccess(String s) {
                    // configId is sent as rechargeId and rechargeMoney as amount, with canRetry
                    // false.
                    checkJRTTReport(JRTT_KEY_orders, String.valueOf(bean.configId), String.valueOf(bean.rechargeMoney), false);
                }

                @Override
                public void payFailed(String s) {

                }

                @Override
                public void showProgressDialog() {

                }

                @Override
                public void hideProgressDialog() {

                }

                @Override
                public void showToast(String s) {

                }
            });
            // The first argument is passed as an empty string and the order is identified only by
            // its orderNumber; the result arrives through the view set above.
            pay.queryEBaoPayResult("", bean.orderNumber);

            //更新缓存
            SPUtil.setString(ApplicationEntrance.getInstance(), SPKeyUtils.getKeyBindUser(SP_SCHEME_WECHAT_PAY_FAILED_ORDER_NUM), SystemSingleton.getInstance().mGson.toJson(list));
        }
    }

    public static void clearSchemeWeChatPayFailedOrder() {
        if (notUseFeedBackSDK()){
            return;
        }
        // Overwrites the stored pending list under the same user-bound key.
        SPUtil.setString(ApplicationEntrance.getInstance(), SPKeyUtils.getKeyBindUser(SP_SCHEME_WECHAT_PAY_FAILED_ORDER_NUM), "");
    }

    private static void onGDTPurchase(JRTTReportBean data) {
    }



}
