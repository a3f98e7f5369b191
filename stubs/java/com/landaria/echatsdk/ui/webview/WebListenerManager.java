/*
 * Stand-in for the EChat customer-chat SDK's web listener contract (the SDK is a chat service
 * that no registry serves).
 */
package com.landaria.echatsdk.ui.webview;

import android.webkit.DownloadListener;
import android.webkit.WebView;

public interface WebListenerManager {

    WebListenerManager setDownloadListener(WebView webView, DownloadListener downloadListener);
}
