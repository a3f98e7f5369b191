package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.user.bean.CommSimpleBean;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * Only static members are declared, and nothing prevents instantiation.
 */
public class WebUtils {

    /**
     * True from the start of a challenge request until its onFinish, so later checkPushChallenge
     * calls return early.
     */
    public static boolean requestChallenge;

    /**
     * Data sent by page script under the name "js_call_service" is forwarded to CustomerUtils.
     */
    public static void initWebJS(BridgeWebView webView, Context mContext, BaseActivity baseactivity) {
        webView.registerHandler("js_call_service", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CustomerUtils.goCustomer(mContext, baseactivity, data);
            }
        });
    }

    /**
     * Only http and https URLs are changed; null, empty or other-scheme URLs come back as given.
     */
    public static String getExtraUrl(String url) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            String userId = UserUtils.getUserId(ApplicationEntrance.getInstance());
            StringBuilder stringBuilder = new StringBuilder(url);
            if (!url.contains("?")) {
                stringBuilder.append("?").append("userId").append("=").append(userId);
            } else {
                stringBuilder.append("&").append("userId").append("=").append(userId);
            }
            // The trailing parameters are fixed values that do not depend on the input.
            return stringBuilder.append("&globalType=").append(0).append("&packageName=").append("com.caltetra.ddzww").append("&versionService=").append("2.9.6").append("&version=").append("2.5.6").toString();
        }
        return url;
    }



    public static void initWebView(FixBugBridgeWebView webView) {
        initWebView(null, webView, null);
    }

    /**
     * Any exception while configuring is swallowed, and settings applied before the failure
     * remain.
     */
    public static void initWebView(Activity activity, FixBugBridgeWebView webView, Handler.Callback callback) {
        try {
            WebSettings webSetting = webView.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(false);
            webSetting.setUseWideViewPort(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setDatabaseEnabled(true);
            webSetting.setDisplayZoomControls(false);
            webSetting.setLoadWithOverviewMode(true);
            //加载图片数据
            webSetting.setLoadsImagesAutomatically(true);
            webSetting.setDatabaseEnabled(false);
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
            //在系统用户代理后追加标识
            webSetting.setUserAgentString(webSetting.getUserAgentString() + ";wawalip");
            // Compatibility mode lets an https page load some http content.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.setDefaultHandler(new DefaultHandler());
            // The scheme callback is used only together with the activity-backed client.
            if (activity != null) {
                BaseWebChromeClient baseWebChromeClient = new BaseWebChromeClient(webView, activity);
                baseWebChromeClient.setSchemeCallback(callback);
                webView.setWebViewClient(baseWebChromeClient);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null WebView is ignored.
     */
    public static void onDestroy(WebView webView) {
        if (webView != null) {
            // Clears every child of the parent, not only the WebView, detaching it before
            // destruction.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeAllViews();
            }
            // Clearing both clients stops callbacks into app code while the view is torn down.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            // Loads a blank page before stopLoading and destroy.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
    }


    /**
     * Despite its name it extends BridgeWebViewClient, so it handles navigation and SSL callbacks
     * as well as bridge messages.
     */
    public static class BaseWebChromeClient extends BridgeWebViewClient {

        /**
         * The activity is held through a soft reference, so it may be collected; each use checks
         * get() for null.
         */
        private SoftReference<Activity> activitySoftReference;
        private Handler.Callback schemeCallback;
        private Runnable mRunnable;

        public void setRunnable(Runnable runnable) {
            mRunnable = runnable;
        }

        public BaseWebChromeClient(FixBugBridgeWebView webView, Activity activity) {
            super(webView);
            activitySoftReference = new SoftReference<>(activity);
        }

        public void setSchemeCallback(Handler.Callback callback) {
            schemeCallback = callback;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        /**
         * 证书错误时不继续加载
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load for every certificate error, with no user prompt.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("Forward://") || url.startsWith("forward://")) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.bannerLinkUrl = url;
                // Everything after the first "?" becomes the params string; without "?" params
                // keeps its default value.
                if (url.contains("?")) {
                    bannerBean.params = url.substring(url.indexOf("?") + 1);
                }
                // With the activity collected nothing is dispatched, yet the link is still
                // consumed.
                if (activitySoftReference.get() != null) {
                    if (schemeCallback != null) {
                        Message msg = Message.obtain();
                        // The callback receives an empty Message, acting purely as a notification.
                        schemeCallback.handleMessage(msg);
                    }
                    IntentUtil.skipAction(activitySoftReference.get(), bannerBean, false);
                    if (mRunnable != null) {
                        mRunnable.run();
                    }
                }
                // Returning true keeps the WebView from loading the custom-scheme URL itself.
                return true;
            }

            // When starting the external activity throws, for example with no app to handle the
            // scheme, the exception is swallowed and the URL goes to the bridge client.
            if (url.startsWith("weixin://")) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK is needed because the view's context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                    if (mRunnable != null) {
                        mRunnable.run();
                    }
                    return true;
                } catch (Exception e) {
                }
            }

            // Other URLs, including the bridge library's own scheme, are handled by
            // BridgeWebViewClient.
            return super.shouldOverrideUrlLoading(view, url);
        }

    }


    /**
     * Shows the progress dialog and asks the server for an active challenge; a returned roomId
     * jumps into that room, otherwise the room list opens at a level.
     */
    public static void checkPushChallenge(final BaseActivity baseActivity, final int gameLevel) {
        baseActivity.showProgressDialog();
        // The dialog is shown before this guard; a request already running hides it in its own
        // onFinish.
        if (requestChallenge) return;
        requestChallenge = true;
        GrabDollApi.pushCoinCheckChallenge(baseActivity, new BaseSubscriber() {
            @Override
            protected void onDone(String json) {
                if (ActivityUtils.checkNoFinish(baseActivity)) {
                    // Records on CommUtils that a check has been answered, before the response is
                    // parsed.
                    CommUtils.pushChallengeState = 1;
                    CommonResponse<CommSimpleBean> response = CommonResponse.fromJson(json, CommSimpleBean.class);
                    CommSimpleBean data = response.getData();
                    // A non-empty roomId is parsed to an int and the room list is skipped.
                    if (data != null && !StringUtil.isEmpty(data.roomId)) {
                        CommUtils.jumpToRoom(baseActivity, 5, NumberUtils.getIntValue(data.roomId), null);
                    } else {
                        //tipChallenge 1:使用传入的等级 2:使用默认推币等级
                        int tipChallenge = 1;
                        int jumpToLevel = gameLevel;
                        // The containment test works on substrings: with pushPlayLevel "1,2" and
                        // level 3 the default level and tip mode 2 are used, but level 1 also
                        // matches a list "12".
                        if (!StringUtil.isEmpty(CommUtils.pushPlayLevel) && !CommUtils.pushPlayLevel.contains(String.valueOf(gameLevel))) {
                            tipChallenge = 2;
                            jumpToLevel = CommUtils.comPushJumpLevel;
                        }
                        Intent intent = RoomListActivity.getIntent(baseActivity, 5, jumpToLevel);
                        intent.putExtra("tipChallenge", tipChallenge);
                        // CLEAR_TOP returns to an existing RoomListActivity in the back stack
                        // instead of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        baseActivity.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Runs on success and failure alike, so the guard is always released and the
                // dialog hidden while the activity is alive.
                requestChallenge = false;
                if (ActivityUtils.checkNoFinish(baseActivity)) {
                    baseActivity.hideProgressDialog();
                }
            }
        });
    }

    /**
     * Returns null for null, empty or scheme-less input and for anything URL rejects.
     */
    public static URL stringToURL(String urlString)
    {
        if(urlString == null || urlString.length() == 0 || !urlString.contains("://"))return null;
        try
        {
            urlString = urlString.substring(urlString.indexOf("://"));
            urlString="http"+urlString;
            URL url = new URL(urlString);
            return url;
        }
        catch (Exception e)
        {
            return null;
        }
    }


    /**
     * Returns an insertion-ordered map that is empty when the string cannot be parsed or has no
     * query.
     */
    public static Map<String,String> getUrlParams(String urlString) {
        Map<String, String> params = new LinkedHashMap<>();
        URL url = WebUtils.stringToURL(urlString);
        if (url == null ) {
            return params;
        }
        String queryStr = null;
        try {
            queryStr = url.getQuery();
            if (null == queryStr) {
                return params;
            }
            if (queryStr.contains("url=")) {// 解析url参数
                int index = queryStr.indexOf("url=");
                String urlParam = queryStr.substring(index + 4);
                params.put("url", URLDecoder.decode(urlParam, "UTF-8"));
                queryStr = queryStr.substring(0, index);
            }
            if (queryStr.length() > 0) {
                String[] parts = queryStr.split("&");
                for (String part : parts) {
                    int i = part.indexOf("=");
                    // Pairs with an empty name or empty value, or without "=", are skipped.
                    if (i > 0 && i < part.length() - 1) {
                        String name = URLDecoder.decode(part.substring(0, i), "UTF-8");
                        String val = URLDecoder.decode(part.substring(i + 1), "UTF-8");
                        // A repeated name overwrites the earlier value but keeps its first
                        // position; a decoding error ends parsing and returns the pairs read so
                        // far.
                        params.put(name, val);
                    }
                }
            }
        } catch (Exception e) { // java.lang.IllegalArgumentException
        }
        return params;
    }

}
