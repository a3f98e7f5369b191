/*
 * A jsbridge BridgeWebView that passes every URL given to either loadUrl overload through
 * WebViewUtils.getExtraUrl before the base view loads it, so callers can pass plain URLs. All
 * three constructors route the context through getFixedContext, which returns it as given.
 * addExtraParam is a separate string helper and does not touch the view.
 */
package caltetra.com.coinparty.common.widget.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.Map;

import caltetra.com.coinparty.utils.web.WebViewUtils;

public class FixBugBridgeWebView extends BridgeWebView {

    public FixBugBridgeWebView(@NonNull Context context) {
        super(getFixedContext(context));
    }

    public FixBugBridgeWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public FixBugBridgeWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(WebViewUtils.getExtraUrl(url));
    }

    @Override
    public void loadUrl(@NonNull String url, @NonNull Map<String, String> additionalHttpHeaders) {
        super.loadUrl(WebViewUtils.getExtraUrl(url), additionalHttpHeaders);
    }

    /**
     * The separator depends only on whether a '?' appears anywhere in the URL: "a.html" with (k,
     * v) gives "a.html?k=v", and "a.html?x=1" gives "a.html?x=1&k=v". Name and value are appended
     * without encoding.
     */
    public String addExtraParam(String url, String paramName, String paramValue) {
        String newUrl;
        // A null or empty URL is returned unchanged, so it does not become "?k=v".
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        if (!url.contains("?")) {
            builder.append("?");
            builder.append(paramName);
            builder.append("=");
            builder.append(paramValue);
        } else {
            builder.append("&");
            builder.append(paramName);
            builder.append("=");
            builder.append(paramValue);
        }
        newUrl = builder.toString();
        return newUrl;
    }

    private static Context getFixedContext(Context context) {
        return context;
    }
}
