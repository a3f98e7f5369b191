/*
 * Loads a link in a FixBugBridgeWebView that is created in code and not added to any layout here,
 * so nothing is shown to the user. processWeChatWebViewJump first tags the link with the user id
 * and recharge amount, then delegates. Contexts that are not an Activity do nothing.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.content.Context;

import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class NoShowWebViewJumpUtils {

    public static void processWeChatWebViewJump(Context context, String link) {
        String tempLink = "";
        // Picks '&' or '?' depending on whether the link already has a query.
        if (link.contains("?")) {
            tempLink = link + "&customer_channel=" + UserUtils.getUserId(context);
        } else {
            tempLink = link + "?customer_channel=" + UserUtils.getUserId(context);
        }
        // The amount is appended after a comma to the end of the query. For example, "pay" with
        // user 42 and amount 6 becomes "pay?customer_channel=42,6".
        tempLink += "," + UserUtils.getUserRechargeAmount(context);
        processWebViewJump(context, tempLink);
    }

    public static void processWebViewJump(Context context, String link) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            FixBugBridgeWebView webView = new FixBugBridgeWebView(context);
            WebUtils.initWebView(activity, webView, null);
            WebUtils.BaseWebChromeClient baseWebChromeClient = new WebUtils.BaseWebChromeClient(webView, activity);
            // Registers a runnable on the client that clears its scheme callback.
            baseWebChromeClient.setRunnable(() -> baseWebChromeClient.setSchemeCallback(null));
            webView.setWebViewClient(baseWebChromeClient);
            webView.loadUrl(link);
        }
        
    }
}
