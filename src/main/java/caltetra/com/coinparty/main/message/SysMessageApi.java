/*
 * Issues the system message list request and routes its outcome to a StringCallBack2. Page size
 * and number go into an ordered map, ApiConfig.getParamMap adds the shared request parameters, and
 * the call runs through the IO scheduler transformer before BaseSubscriber delivers the body.
 */
package caltetra.com.coinparty.main.message;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.callback.StringCallBack2;
import caltetra.com.coinparty.common.config.ApiConfig;

import okhttp3.ResponseBody;

public class SysMessageApi {

    /**
     * Fetches one page (from 1) of system messages; the callback gets the SystemMsgEntity JSON, or
     * onFailed for a failed answer or a transport error.
     */
    public static void systemMsgList(Context context, int pageSize, int pageNum, final StringCallBack2 callBack) {
        Map<String, String> params = new LinkedHashMap<>();
        // LinkedHashMap keeps pageSize ahead of pageNum in iteration order.
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        HttpFactory.getHttpApi().systemMsgList(ApiConfig.getParamMap(context, params))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        // A null callback is allowed, and every outcome is then dropped.
                        if (callBack != null) {
                            callBack.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        if (callBack != null) {
                            callBack.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base subscriber still handles the error;
                        // the callback learns only that the call failed, with no cause.
                        super.onError(e);
                        if (callBack != null) {
                            callBack.onFailed();
                        }
                    }
                });
    }
}
