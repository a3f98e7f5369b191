package caltetra.com.coinparty.modular.thirdPart;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import caltetra.com.coinparty.BuildConfig;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.user.bean.PayOrderBean;
import caltetra.com.coinparty.modular.user.event.ThirdLoginEvent;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * WeChat login and mini-program payment through the WeChat open SDK. WeChat answers both in
 * com.caltetra.ddzww.wxapi.WXEntryActivity, which reports the login as a ThirdLoginEvent and the
 * payment through its WechatCallback.
 */
public class WeChatHelper {

    private static IWXAPI getApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, BuildConfig.WX_APP_ID, true);
        api.registerApp(BuildConfig.WX_APP_ID);
        return api;
    }

    /**
     * Asks WeChat for the user's authorisation. Without WeChat the login fails at once with
     * ThirdLoginEvent state 4.
     */
    public static void oauthAndObtainUserInfo(Context context, SHARE_MEDIA platform) {
        IWXAPI api = getApi(context);
        if (platform != SHARE_MEDIA.WEIXIN || !api.isWXAppInstalled()) {
            EventBus.getDefault().post(new ThirdLoginEvent(4, context.getString(R.string.share_no_wx)));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login_" + System.currentTimeMillis();
        api.sendReq(req);
    }

    /**
     * Drops this app's registration with WeChat, so the next login asks again.
     */
    public static void deleteOauth(Context context) {
        WXAPIFactory.createWXAPI(context, BuildConfig.WX_APP_ID).unregisterApp();
    }

    /**
     * Opens the payment mini-program (originalId) for the order. Without WeChat the user is told
     * and nothing is paid.
     */
    public static void goSmallAppPay(Activity activity, PayOrderBean payOrderBean, String originalId) {
        String path = "pages/pay/index?userId=" + UserUtils.getUserId(activity)
                + "&configId=" + payOrderBean.configId
                + "&payAmount=" + payOrderBean.payAmount;
        if (!launchMiniProgram(activity, originalId, path)) {
            Toaster.toast(R.string.share_no_wx);
        }
    }

    /**
     * Opens the payment mini-program of the pay provider with its prepay ticket. False, opening
     * nothing, when WeChat is not installed.
     */
    public static boolean goEBallSmallAppPay(Context context, String miniProgramOrgId, String prePayTn) {
        return launchMiniProgram(context, miniProgramOrgId, "pages/pay/index?prePayTn=" + prePayTn);
    }

    private static boolean launchMiniProgram(Context context, String userName, String path) {
        IWXAPI api = getApi(context);
        if (!api.isWXAppInstalled()) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = Constans.isDebug ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW : WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }
}
