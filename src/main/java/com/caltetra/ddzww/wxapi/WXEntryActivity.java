package com.caltetra.ddzww.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import caltetra.com.coinparty.BuildConfig;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.modular.user.bean.WeChatBean;
import caltetra.com.coinparty.modular.user.event.ThirdLoginEvent;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * WeChat's answers to this app. A login answer's code is exchanged for the user's token and
 * profile, which LoginActivity receives as a ThirdLoginEvent (3 with the user, 2 cancelled, 4
 * failed). A mini-program answer (the payment mini-program) goes to the WechatCallback that
 * PaymentApi set. Share answers need nothing more. WeChat Pay's own answers are sent to
 * WXPayEntryActivity, never here.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String WX_SNS_URL = "https://api.weixin.qq.com/sns/";

    public interface WechatCallback {
        void success();

        void failed();

        void cancel();
    }

    private static WechatCallback sWechatCallback;

    public static void setWechatCallback(WechatCallback callback) {
        sWechatCallback = callback;
    }

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, BuildConfig.WX_APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            if (!mApi.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            onAuthResp((SendAuth.Resp) resp);
        } else if (resp instanceof WXLaunchMiniProgram.Resp) {
            onMiniProgramResp(resp);
        }
        finish();
    }

    private void onAuthResp(SendAuth.Resp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            fetchUser(resp.code);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            EventBus.getDefault().post(new ThirdLoginEvent(2));
        } else {
            EventBus.getDefault().post(new ThirdLoginEvent(4, resp.errStr));
        }
    }

    private void onMiniProgramResp(BaseResp resp) {
        WechatCallback callback = sWechatCallback;
        sWechatCallback = null;
        if (callback == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback.success();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.cancel();
        } else {
            callback.failed();
        }
    }

    /**
     * Exchanges the login code for the access token, then reads the user's profile.
     */
    private static void fetchUser(String code) {
        Observable.fromCallable(() -> {
            OkHttpClient client = new OkHttpClient();
            JSONObject token = get(client, WX_SNS_URL + "oauth2/access_token?appid=" + BuildConfig.WX_APP_ID
                    + "&secret=" + BuildConfig.WX_SECRET_KEY + "&code=" + code + "&grant_type=authorization_code");
            WeChatBean bean = new WeChatBean();
            bean.accessToken = token.getString("access_token");
            bean.openid = token.getString("openid");
            bean.unionid = token.optString("unionid");
            JSONObject user = get(client, WX_SNS_URL + "userinfo?access_token=" + bean.accessToken + "&openid=" + bean.openid);
            bean.nickname = user.optString("nickname");
            bean.headimgurl = user.optString("headimgurl");
            bean.sex = user.optString("sex");
            if (bean.unionid == null || bean.unionid.isEmpty()) {
                bean.unionid = user.optString("unionid");
            }
            return bean;
        }).compose(SchedulersCompat.<WeChatBean>applyIoSchedulers())
                .subscribe(new Subscriber<WeChatBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new ThirdLoginEvent(4));
                    }

                    @Override
                    public void onNext(WeChatBean weChatBean) {
                        EventBus.getDefault().post(new ThirdLoginEvent(3, weChatBean));
                    }
                });
    }

    /**
     * A WeChat answer with an errcode is an error.
     */
    private static JSONObject get(OkHttpClient client, String url) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            JSONObject object = new JSONObject(response.body().string());
            if (object.optInt("errcode", 0) != 0) {
                throw new IllegalStateException(object.optString("errmsg"));
            }
            return object;
        }
    }
}
