/*
 * Opens the customer-chat screen of the EChat SDK for the current user. goCustomer first fires a
 * deleteServicePoint request, then builds a SHA-1 signature from a nonce, a token and a timestamp,
 * and adds user, network and device fields. The private overload then sends these to echatVerify
 * and uses the returned "data" as chat metadata. When an activity is available, the verify
 * subscription is registered with it through addSubscribe.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;

import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.model.ChatParamConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.modular.mpush.util.crypto.MD5Utils;
import caltetra.com.coinparty.modular.user.utils.UserAgentUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class CustomerUtils {

    /**
     * Passed to the SDK as the echat tag of every config built here.
     */
    private static final String KEY = "carnival";
    /**
     * Holds the config from the latest successful verification; it stays null until one completes.
     */
    private static ChatParamConfig sChatParamConfig;

    public static ChatParamConfig getsChatParamConfig() {
        return sChatParamConfig;
    }

    public static void goCustomer(Context context, BaseActivity baseActivity, String title) {

        Map<String, String> map = ParamsUtils.getMapUserIdParams();
        // The result of this request is ignored, and it runs independently of the verify call
        // below, with no order guaranteed between them.
        HttpFactory.getHttpApi().deleteServicePoint(map).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String response) {

            }
        });

        // 签名：随机串、令牌与时间戳排序后拼接，再做 sha1
        String random = RandomUtils.getRandom(10);
        String currentTimeMillis = String.valueOf(System.currentTimeMillis());
        List<String> timeStampList3 = new ArrayList<>();
        timeStampList3.add(random);
        timeStampList3.add("YOUR_ECHAT_SIGN_TOKEN");
        timeStampList3.add(currentTimeMillis);
        // Plain String order, so the parts are joined in sorted order rather than insertion order.
        // Example: "b", "a", "1" join as "1ab", since digits sort before letters.
        Collections.sort(timeStampList3, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });
        StringBuilder builder = new StringBuilder();
        for (String string : timeStampList3) {
            builder.append(string);
        }
        // The nonce and timeStamp sent alongside let the other side rebuild the same sorted string
        // and compare hashes.
        String signature = MD5Utils.sha1(builder.toString());
        Map<String, String> userIDParams = ParamsUtils.getUserIDParams();
        userIDParams.put("signature", signature);
        userIDParams.put("nonce", random);
        userIDParams.put("timeStamp", currentTimeMillis);
        userIDParams.put("network", NetUtils.getNetWorkType(context));
        userIDParams.put("phoneModel", UserAgentUtils.getDeviceInfo(context));

        // With no BaseActivity from either argument, the subscription is not attached to any
        // activity.
        if (baseActivity == null && !(context instanceof BaseActivity)) {
                goCustomer(context, userIDParams, title);
        } else {
            if (baseActivity == null) {
                baseActivity = (BaseActivity) context;
            }
            baseActivity.addSubscribe(goCustomer(context, userIDParams, title));

        }

    }

    /**
     * Parses the response as JSON and uses its "data" string as metadata, with the user id as push
     * info. It stores the config statically and then opens the chat activity. A JSON parse error
     * is only printed, so no chat screen opens.
     */
    private static Subscription goCustomer(Context context, Map<String, String> map, String R_title) {

        return HttpFactory.getHttpApi().echatVerify(ApiConfig.getParamMap(context, map)).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String metaData = JSONUtils.getString(object, "data");

                    ChatParamConfig config = new ChatParamConfig();
                    config.setEchatTag(KEY);
                    config.setMetaData(metaData);
                    config.setPushInfo(UserUtils.getUserId(context));
                    sChatParamConfig = config;
                    EChatSDK.openEChatActivity(context, config);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            // Adds nothing beyond the BaseSubscriber failure handling.
            @Override
            public void onFailed(String string) {
                super.onFailed(string);
            }

        });

    }

}
