/*
 * Shows the magic-ball rules page as an in-app web dialog. It logs an analytics event, builds a
 * web view from the dialog layout and loads the given address without cache. It then hands the
 * view to the shared centered-dialog helper, whose negative callback closes the dialog and tears
 * the web view down.
 */
package caltetra.com.coinparty.modular.magicBall.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;

public class MagicBallDlgUtils {

    public static void showRuleDlg(final Context mContext, final String ruleUrl) {
        // The event is logged before the empty check, so a tap is counted even when no rules
        // address exists and no dialog appears.
        UMStatisticsHelper.onEvent(mContext,"magic_gameplay");

        if (StringUtil.isEmpty(ruleUrl)) {
            return;
        }

        // The view is inflated with no parent; it reaches the screen only through
        // centerInsideDialogBean.viewInside below.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_weight_verified, null);

        final ViewGroup viewWeb = (ViewGroup) dialogView.findViewById(R.id.fyt_web);
        BridgeWebView wvRule = (BridgeWebView) dialogView.findViewById(R.id.web_view);
        UserDialogUtils.initWebView(wvRule);
        // LOAD_NO_CACHE makes each opening fetch the page again, so a changed rules page shows on
        // the next tap.
        wvRule.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvRule.loadUrl(ruleUrl);

        CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(false);
        centerInsideDialogBean.viewInside = dialogView;
        centerInsideDialogBean.moreLayerTextStyle = 1;
        centerInsideDialogBean.title = mContext.getString(R.string.magic_ball_des_play_title);
        // Only the negative callback does work: it dismisses the dialog first, then passes both
        // the container and the web view to UserDialogUtils.removeWebView. The positive callback
        // is left empty.
        centerInsideDialogBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void negative(Dialog dialog, View view) {
                dialog.dismiss();
                UserDialogUtils.removeWebView(viewWeb, wvRule);
            }

            @Override
            public void positive(Dialog dialog, View view) {
            }
        };
        DialogUtils.showCommCenterInsideDialog(mContext, centerInsideDialogBean);

    }

}
