/*
 * Stand-in for the EChat customer-chat SDK's web-view wrapper (the SDK is a chat service that no
 * registry serves): holds the page's WebView and calls page functions in it.
 */
package com.landaria.echatsdk.ui.webview;

import android.webkit.WebView;

import org.json.JSONObject;

public class AgentWeb {

    private final WebView webView;
    private final JsAccess jsAccess = new JsAccess() {
        @Override
        public void callJs(String function, String... params) {
            StringBuilder js = new StringBuilder(function).append('(');
            for (int i = 0; params != null && i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                js.append(JSONObject.quote(params[i]));
            }
            final String script = js.append(')').toString();
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript(script, null);
                }
            });
        }
    };

    public AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public JsAccess getJsAccess() {
        return jsAccess;
    }

    public interface JsAccess {
        /**
         * Calls the page's function with the parameters as JavaScript strings.
         */
        void callJs(String function, String... params);
    }
}
