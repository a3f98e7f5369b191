/*
 * Configures the host's WebView through AgentWeb settings and sends every download to an external
 * browser chooser instead of downloading in the app. File-URL access is switched on only when a
 * bit is set in the host activity's mode. The activity must implement JavaScriptModeCallback and
 * is held weakly. configure() reads the mode once when the WebView is set up, while downloads go
 * through setDownloadListener() to openBrowser(). Once the activity has been collected, getMode()
 * reports 0, so no mode bit counts as enabled and a download attempt ends in openBrowser's catch.
 */
package com.landaria.echatsdk.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Browser;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.landaria.echatsdk.ui.webview.AbsAgentWebSettings;
import com.landaria.echatsdk.ui.webview.AgentWeb;
import com.landaria.echatsdk.ui.webview.IAgentWebSettings;
import com.landaria.echatsdk.ui.webview.WebListenerManager;
import com.landaria.echatsdk.utils.LogUtils;
import com.landaria.echatsdk.utils.ToastUtils;
import com.landaria.echatsdk.utils.privacy.I18nUtils;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public class CustomSettings extends AbsAgentWebSettings implements JavaScriptModeCallback {
    private static final String TAG = "EChatWeb";
    static final Pattern URL_PATTERN = Pattern.compile(
            "(?i)((?:http|https|file):\\/\\/|(?:inline|data|about|chrome|javascript):)(.*)");

    /**
     * Held weakly so these settings do not keep the activity alive; it is only assigned when the
     * activity implements JavaScriptModeCallback, which is what lets getMode() cast it.
     */
    private WeakReference<Activity> activityRef = null;

    private WebSettings webSettings;

    /**
     * Rejects any activity that does not implement JavaScriptModeCallback with
     * UnsupportedOperationException, so getActivity() can only return such an activity or null.
     */
    public CustomSettings(Activity activity) {
        if (activity instanceof JavaScriptModeCallback) {
            this.activityRef = new WeakReference<>(activity);
        } else {
            throw new UnsupportedOperationException("must implements JavaScriptModeCallback");
        }
    }

    @Override
    protected void setAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public IAgentWebSettings configure(WebView webView) {
        // The base configuration runs first and the file-URL flags below are layered on top of it.
        // The mode is read only here, so a later change of mode does not toggle these flags.
        super.configure(webView);
        this.webSettings = webView.getSettings();
        // Both file-URL flags are set only when bit 8 is in the mode. For example, mode 10 (8 + 2)
        // enables them, while mode 2 leaves the WebView defaults.
        if (isModeEnabled(8)) {
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        }
        return this;
    }

    @Override
    public WebListenerManager setDownloadListener(WebView webView, DownloadListener mDownloadListener) {
        // Wraps the download in a listener that logs the request fields and opens the URL
        // externally using the host activity as context.
        return super.setDownloadListener(webView, new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtils.iTag(TAG, String.format("%s - %s - %s - %s -%s ", url, userAgent, contentDisposition, mimetype, contentLength));
                openBrowser(getActivity(), url);
            }
        });
    }

    public void openBrowser(Context context, String openUrl) {
        try {
            // URI_INTENT_SCHEME turns intent: URLs into the intent they describe, and turns a
            // plain URL into a VIEW intent for that data. A parse error, or a null context when
            // the activity is gone, lands in the catch below and is only logged.
            Intent intent = Intent.parseUri(openUrl, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Forcing ACTION_VIEW with the BROWSABLE category, and dropping any explicit component
            // on the intent and its selector, leaves the target to be chosen among browsable
            // activities rather than named by the URL.
            intent.setAction(Intent.ACTION_VIEW);
            // to Browser
            intent.setComponent(null);
            // Selector
            Intent selector = intent.getSelector();
            if (selector != null) {
                selector.addCategory(Intent.CATEGORY_BROWSABLE);
                selector.setComponent(null);
            }
            // Tags the request with this app's package name as the browser application id.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
            // The chooser opens only if at least one activity resolves the intent; otherwise a
            // toast asks the user to install a browser.
            if ((intent.resolveActivity(context.getPackageManager())) != null) {
                context.startActivity(Intent.createChooser(intent, I18nUtils.getInstance(context).getString("choose_browser")));
            } else {
                ToastUtils.showShort(I18nUtils.getInstance(context).getString("please_install_browser"));
                LogUtils.e("not install browser");
            }

        } catch (Exception e) {
            LogUtils.eTag(TAG, "Open Browser url: " + openUrl, e);
        }
    }

    @Override
    public int getMode() {
        // Delegates to the host activity's current mode, and falls back to 0 once the weak
        // reference is cleared.
        if (getActivity() != null) {
            return ((JavaScriptModeCallback) getActivity()).getMode();
        }
        return 0;
    }

    @Override
    public int getDefaultMode() {
        return 0;
    }

    private Activity getActivity() {
        return this.activityRef == null ? null : this.activityRef.get();
    }

    /**
     * True only when every bit of mode is also set in getMode(). For example, with getMode() = 10,
     * isModeEnabled(8) and isModeEnabled(2) hold, but isModeEnabled(12) does not, since 12 & 10 =
     * 8.
     */
    private boolean isModeEnabled(int mode) {
        return (mode & getMode()) == mode;
    }
}
