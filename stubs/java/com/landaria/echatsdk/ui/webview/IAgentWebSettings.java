/*
 * Stand-in for the EChat customer-chat SDK's web settings contract (the SDK is a chat service
 * that no registry serves).
 */
package com.landaria.echatsdk.ui.webview;

import android.webkit.WebView;

public interface IAgentWebSettings {

    IAgentWebSettings configure(WebView webView);
}
