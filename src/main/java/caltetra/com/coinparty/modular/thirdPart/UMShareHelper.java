package caltetra.com.coinparty.modular.thirdPart;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.user.bean.ShareContentBean;

/**
 * Shares to WeChat friends or moments through the Umeng share service (the stand-in under
 * stubs/, which finds no share app installed). Without the platform's app the user is told and
 * nothing is shared.
 */
public class UMShareHelper {

    public static void shareText(Activity activity, ShareContentBean bean) {
        checkInstall(activity, bean);
    }

    public static void shareSingle(Activity activity, ShareContentBean bean) {
        checkInstall(activity, bean);
    }

    public static void shareImagePlatform(Activity activity, ShareContentBean bean) {
        checkInstall(activity, bean);
    }

    /**
     * The stand-in share service has no share sheet to hand the content to: past this check there
     * is nothing more to do here.
     */
    private static void checkInstall(Activity activity, ShareContentBean bean) {
        if (!UMShareAPI.get(activity).isInstall(activity, bean.platform)) {
            Toaster.toast(R.string.share_no_wx);
        }
    }
}
