/*
 * Sends recharge requests: a coin exchange, the list of recharge options, and a first-recharge
 * offer checked at most once a day when the user returns from a room. Each request builds a
 * parameter map, passes it through ApiConfig to get the final map, and runs on SchedulersCompat's
 * IO schedulers. The first two hand their results to the caller's subscriber. roomBackHome handles
 * its own response and stores when the offer was last shown under first_charge_time.
 */
package caltetra.com.coinparty.modular.recharge;

import android.content.Context;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.main.home.dialog.HomeShowDialogUtils;
import caltetra.com.coinparty.modular.recharge.bean.FirstRechargeDlgBean;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class RechargeApi {
    private static final String TAG = "RechargeApi";

    /**
     * 兑换金币
     */
    public static void exchangeCoin(Context mContext, String balance, Subscriber mainSubscriber) {
        // Starts from the user-id parameters and adds the balance to exchange; the caller's
        // subscriber receives the raw result.
        Map<String, String> param = ParamsUtils.getUserIDParams();
        param.put("balance", balance);
        Map<String, String> paramMap = ApiConfig.getParamMap(mContext, param);
        HttpFactory.getHttpApi().exchangeCoin(paramMap).compose(SchedulersCompat.applyIoSchedulers()).subscribe(mainSubscriber);
    }

    /**
     * 充值数据
     */
    public static void rechargeData(Context mContext, BaseSubscriber mainSubscriber) {
        // LinkedHashMap keeps the parameters in insertion order; version and sourceId are fixed
        // values for this request.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("userId", UserUtils.getUserId(mContext));
        map.put("appType", Constans.APP_TYPE+"");
        map.put("version", "2");
        map.put("sourceId", "0");
        Map<String, String> paramsMap = ApiConfig.getParamMap(mContext, map);
        HttpFactory.getHttpApi().rechargeMoneyList(paramsMap)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(mainSubscriber);
    }

    // 房间返回弹出首充客户端
    public static void roomBackHome(final Context context, int roomBackArray) {
        // The request is skipped unless one of the checks below sets this flag.
        boolean requestHttp = false;
        // A stored time of 0 or less counts as never shown and always triggers the request.
        long lastFirstChargeTime = SPUtil.getLong(context, "first_charge_time");
        if (lastFirstChargeTime <= 0) {
            requestHttp = true;
        } else {
            // Otherwise the request goes out only when DateUtils.getGapCount returns a gap above 0
            // between the last show and now.
            int gapDays = DateUtils.getGapCount(new Date(lastFirstChargeTime), new Date(System.currentTimeMillis()));
            if (gapDays > 0) {
                requestHttp = true;
            }
        }
        Log.v(TAG, "roomBackHome===requestHttp==="+requestHttp);
        if (requestHttp) {
            // The request is sent with roomReturnFlag set to 1.
            Map<String, String> parMap = ApiConfig.getCommParamAuthMap(context, new String[]{"roomReturnFlag", "1"});
            HttpFactory.getHttpApi().firstRecharge(parMap).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
                @Override
                protected void onDone(String responseString) {
                    // Returns early when the activity check fails, so no dialog opens on a
                    // finishing screen. The cast requires context to be a BaseActivity; any other
                    // Context throws ClassCastException here.
                    if(! ActivityUtils.checkNoFinish((BaseActivity) context)){
                        return;
                    }
                    CommonResponse<FirstRechargeDlgBean> firstRet = CommonResponse.fromJson(responseString, FirstRechargeDlgBean.class);
                    FirstRechargeDlgBean firstRechargeDlgBean = firstRet.getData();
                    // The offer shows only when status is 1 and the option has a configId above 0.
                    // Otherwise nothing is stored, so the next room return asks again.
                    if (firstRechargeDlgBean != null && firstRechargeDlgBean.status == 1) {
                        RechargeTypeListEntity.DataBean.AmountListBean amountBean = firstRechargeDlgBean.rechargeAmountV2Model;
                        if (amountBean != null && amountBean.configId > 0) {
                            HomeShowDialogUtils.showHomeFirstDlg(context, amountBean.rechargePic, amountBean, null);
                            // The time is saved only after the dialog is shown, and this starts
                            // the gap checked above.
                            SPUtil.setLong(context, "first_charge_time", System.currentTimeMillis());
                            //首充来源：从房间返回触发弹窗
                            RechargeSourceBean.getInstance().onStateStart(8);
                        }
                    }
                }
            });

        }
    }
}
