/*
 * Stand-in for the EChat customer-chat SDK's base web settings (the SDK is a chat service that no
 * registry serves): turns on JavaScript and DOM storage and sets the download listener.
 */
package com.landaria.echatsdk.ui.webview;

import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings, WebListenerManager {

    protected AgentWeb agentWeb;

    protected abstract void setAgentWeb(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebListenerManager setDownloadListener(WebView webView, DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
        return this;
    }
}
