package caltetra.com.coinparty.utils.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.ref.SoftReference;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.utils.CustomerUtils;
import caltetra.com.coinparty.common.utils.JSONUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.Constants;
import caltetra.com.coinparty.utils.DeviceUtils;
import caltetra.com.coinparty.utils.GameAppUtils;
import caltetra.com.coinparty.utils.GameTypeUtils;
import caltetra.com.coinparty.utils.SystemUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewUtils {

    /**
     * These names match the method names that JsInteraction exposes to page script.
     */
    public static final String JS_rotate_screen = "rotate_screen";
    public static final String JS_arcadeClose = "arcadeClose";
    public static final String JS_mxzPay = "mxzPay";
    public static final String JS_mxzPaymentSuccess = "mxzPaymentSuccess";
    /**
     * MXZ_JS_METHOD is the name under which registerJSOriginal exposes JsInteraction.
     * MXZ_JS_METHOD_NAME_EVENT is used as the log tag in the callJS methods.
     */
    public static final String MXZ_JS_METHOD = "mxzJs";
    public static final String MXZ_JS_METHOD_NAME_EVENT = "arcadeGameEvent";
    private static String sOrderID;


    /**
     * Same as getExtraUrl(url, true), so the user token is always appended to http(s) links.
     */
    public static String getExtraUrl(String url){
    	return WebViewUtils.getExtraUrl(url,true);
    }

    /**
     * A page URL can carry this marker to get the token and device identifiers even when the
     * caller passed isTokenNeeded false; see getExtraUrl.
     */
    private static final String APPEND_OTHER_HTTP_PARAMS = "appendMxzToken=1";
    public static final String APPEND_OTHER_HTTP_PARAMS_KEY = "appendMxzToken";
    public static final String CHECK_IS_MXZ_GAME = "isMxzGame=true";
    public static final String CHECK_SHOW_LANDSCAPE = "screenOrientation=landscape";
    public static final String CHECK_SHOW_STATUS_BAR = "mxzStatusBarColor";
    public static final String CHECK_SHOW_CLOSE_LOCATION = "mxzCloseLocation";


    public static String getExtraUrl(String url, boolean isTokenNeeded) {
        if(!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))){
            String userId = UserUtils.getUserId(GameAppUtils.getInstance());
            StringBuilder sb = new StringBuilder(url);

            if (!url.contains("?")) {
                sb.append("?");
                sb.append("userId=");
                sb.append(userId);
            } else {
                sb.append("&");
                sb.append("userId=");
                sb.append(userId);
            }

            // The check looks at the incoming url, so a link that already carries display= gets no
            // audit flag. audit is 1 while SystemUtils.inUnderReview() is true, else 0.
            if (!url.contains("display=")) {
                    sb.append("&");
                    sb.append("audit=");
                    sb.append(SystemUtils.inUnderReview() ? "1" : "0");
            }

            boolean isNeedAppendOtherHttpParams = false;
            // The extra identifier block is triggered only by the appendMxzToken=1 marker, and
            // only when the incoming url has no token= yet.
            if (url.contains(APPEND_OTHER_HTTP_PARAMS) && !url.contains("token=")) {
                isNeedAppendOtherHttpParams = true;
            }

            sb.append("&");
            sb.append("appType=");
            sb.append(ApiConfig.APP_MACHINE_TYPE);

            sb.append("&");

            sb.append("currency=");
            sb.append(UserUtils.getUserCurrency(GameAppUtils.getInstance()));

            sb.append("&globalType=0");
            sb.append("&userLevel=");
            sb.append(UserUtils.getUserLevel(GameAppUtils.getInstance()));
            sb.append("&supportLocalGame=1");
            sb.append("&packageName=");
            sb.append(Constants.getPackageName());
            sb.append("&version=");
            sb.append("2.5.6");
            sb.append("&versionService=");
            sb.append("2.9.6");
            sb.append("&device=");
            sb.append(1);
            sb.append("&");
            sb.append("market");
            sb.append("=");
            sb.append(GameAppUtils.getChannel());
            sb.append("&deviceInformation=");
            // Device info is the only value here passed through Uri.encode; every other value is
            // appended exactly as returned.
            sb.append(Uri.encode(DeviceUtils.getDeviceInfoWeb(GameAppUtils.getInstance())));
            // On booleans, the non-short-circuit | gives the same result as ||. The token goes on
            // when the caller asked for it or the marker requested it.
            if (isTokenNeeded | isNeedAppendOtherHttpParams) {
                sb.append("&");
                sb.append("token=");
                sb.append(UserUtils.getUserToken(GameAppUtils.getInstance()));
            }
            // Adds oaid and imei as stored in SPUtil, the device unique id under the idfa key, and
            // fixed sourceId and language values.
            if (isNeedAppendOtherHttpParams) {
                Application context = GameAppUtils.getInstance();
                sb.append("&");
                sb.append("oaid");
                sb.append("=");
                sb.append(SPUtil.getString(context, "SP_DEVICES_INFO_OAID"));
                sb.append("&");
                sb.append("imei");
                sb.append("=");
                sb.append(SPUtil.getString(context, "SP_DEVICES_INFO_IMEI"));
                sb.append("&");
                sb.append("idfa");
                sb.append("=");
                sb.append(DeviceUtils.getUniqueId(context));
                sb.append("&");
                sb.append("sourceId");
                sb.append("=");
                sb.append("0");
                sb.append("&");
                sb.append("language");
                sb.append("=");
                sb.append("zh-CN");
            }
            // Collects one code per enabled game type, in the fixed order of these checks. For
            // example, if only grab, coin push and gem are enabled, the result is display=3_5_9.
            List<Integer> list = new ArrayList<>();
            if (GameTypeUtils.isShowGrab()) {
                list.add(3);
            }
            if (GameTypeUtils.isShowCoinPush()) {
                list.add(5);
            }
            if (GameTypeUtils.isShowGem()) {
                list.add(9);
            }

            if (GameTypeUtils.isShowCow()) {
                list.add(10);
            }

            if (GameTypeUtils.isShowDevil()) {
                list.add(6);
            }

            if (GameTypeUtils.isShowMagicBall()) {
                list.add(8);
            }

            // With no type enabled, the display parameter is left out entirely. The loop puts an
            // underscore between entries but not after the last one.
            if (!ListUtils.isEmpty(list)) {
                StringBuilder displayBuilder = new StringBuilder();
                for (int i = 0, size = list.size(); i < size; i++) {
                    displayBuilder.append(list.get(i));
                    if (i != size - 1) {
                        displayBuilder.append("_");
                    }
                }
                sb.append("&");
                sb.append("display=");
                sb.append(displayBuilder);
            }

            url = sb.toString();
        }
        return url;
    }

    /***
     * 给Url 添加参数
     */
    public static String appendParams(String url, String key, String param) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            StringBuilder sb = new StringBuilder(url);

            if (!url.contains("?")) {
                sb.append("?");
                sb.append(key);
                sb.append("=");
                sb.append(param);
            } else {
                sb.append("&");
                sb.append(key);
                sb.append("=");
                sb.append(param);
            }

            url = sb.toString();
        }
        return url;
    }


    public static void initWebViewActivity(Activity context, FixBugBridgeWebView webView) {
        initWebViewActivity( context,webView,null);
    }
    /**
     * Does nothing below Android P, where setDataDirectorySuffix does not exist. In a non-default
     * process, the WebView data directory gets the process name as suffix, or the package name if
     * the name is empty. The lock path then uses app_webview_suffix to match, while the default
     * process uses the plain app_webview folder.
     */
    public static void handleWebviewDir(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            String suffix = "";
            String processName = SystemUtils.getCurrentProcessName(context);
            if (!TextUtils.equals(context.getPackageName(), processName)) {//判断不等于默认进程名称
                suffix = TextUtils.isEmpty(processName)?context.getPackageName():processName;
                // The platform accepts this only before the first WebView in the process is
                // created; if it throws, the catch below just prints the error.
                WebView.setDataDirectorySuffix(suffix);
                suffix = "_"+suffix;
            }
            tryLockOrRecreateFile(context,suffix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the lock file already exists. If tryLock succeeds, the lock is released at
     * once and the file is kept. If tryLock returns null because another holder has it, the file
     * is deleted and created again empty. Any exception, including an overlapping lock held in
     * this same process, leads to the same delete-and-recreate path.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private static void tryLockOrRecreateFile(Context context, String suffix) {
        String lockFile = context.getDataDir().getAbsolutePath()+"/app_webview"+suffix+"/webview_data.lock";
        File file = new File(lockFile);
        if (file.exists()) {
            // try-with-resources closes the RandomAccessFile, and with it the channel, on every
            // path.
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                FileLock lock = raf.getChannel().tryLock();
                if (lock != null) {
                    lock.close();
                } else {
                    boolean isDel = file.delete();
                    createFile(file,isDel);
                }
            } catch (Exception e) {
                e.printStackTrace();
                boolean isDel = false;
                if (file.exists()) {
                    isDel = file.delete();
                }
                createFile(file,isDel);
            }
        }
    }

    /**
     * Re-creates the file only when the preceding delete reported success and the file is still
     * absent. A failed delete leaves the old file as it is, and errors are only printed.
     */
    private static void createFile(File file, boolean isDel) {
        try {
            if (isDel) {
                if (!file.exists()) {
                    file.createNewFile();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once for a null view. A null activity still gets the settings and bridge
     * handlers, but no BaseWebChromeClient is installed, so there is no SSL dialog, link
     * interception or user id push. Handlers that use the activity then receive null, and only
     * goWebBackHandler checks for that.
     */
    public static void initWebViewActivity(Activity context, FixBugBridgeWebView webView, Handler.Callback resultCallback) {
        if (null == webView) {
            return;
        }
        //webview 设置透明背景
        webView.setBackgroundColor(0);

        // 启用javascript
        WebSettings settings = webView.getSettings();
        // The settings below mirror initWebViewActivity(WebView); changing one without the other
        // makes the two kinds of views behave differently.
        settings.setJavaScriptEnabled(true);
        // 支持缩放
        settings.setSupportZoom(true);
        // 关闭WebView中缩放按钮
        settings.setBuiltInZoomControls(false);

        //当外界设置了 <meta name="viewport" content="" />
        //该属性支持 <meta> 元素。通过它您可以控制视口的大小和比例。
        //如果 <meta> 为设置该值，则WebView的Viewport 将由下面2个属性来定义
        // 该方法用于调整webview是否加载页面到一个最宽范围，该范围为设备窗口的大小。
        settings.setUseWideViewPort(true);

        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        //设置WebView是否使用预览模式加载界面
        settings.setLoadWithOverviewMode(true);
        //设置是否支持自动加载图片
        settings.setLoadsImagesAutomatically(true);

        settings.setDatabaseEnabled(false);
        //设置webview加载的页面的缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置支持javascript 脚本可以打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //禁止从file://类型的url去访问其他的任何url
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Appends the literal suffix ;agentString to the platform user agent, giving servers and
        // pages a marker to match on.
        settings.setUserAgentString(settings.getUserAgentString() + ";agentString");
        //让WebView支持 JS alert 弹框 注：加了onJsAlert()callback才起作用
        webView.setWebChromeClient(new WebChromeClient());
        // Compatibility mode lets an https page load some http subresources, such as images, while
        // the platform still blocks others.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setDefaultHandler(new DefaultHandler());
        if (context != null) {
            BaseWebChromeClient baseWebChromeClient = new BaseWebChromeClient(webView,context);
            baseWebChromeClient.setSchemeCallback(resultCallback);
            // BaseWebChromeClient extends BridgeWebViewClient, so bridge messages keep working
            // while it adds its own link and SSL handling.
            webView.setWebViewClient(baseWebChromeClient);
        }
        webView.registerHandler("getUserId", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction CallBackFunction) {
                // Replies with a JSON string built by concatenation, e.g.
                // {"userId":"42","UID":"abc"}.
                CallBackFunction.onCallBack("{\"userId\":\"" + UserUtils.getUserId(GameAppUtils.getInstance()) + "\",\"UID\":\"" + UserUtils.getUserUid(GameAppUtils.getInstance()) + "\"}");
            }
        });

        webView.registerHandler("bindSessionHandler", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction CallBackFunction) {
                // Replies with the raw token string, not wrapped in JSON.
                CallBackFunction.onCallBack(UserUtils.getUserToken(GameAppUtils.getInstance()));
            }
        });

        webView.registerHandler("goWebBackHandler", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction CallBackFunction) {
                if (context != null) {
                    // Triggers the activity's normal back handling, which can close the screen
                    // when the web view does not intercept it.
                    context.onBackPressed();
                }
            }
        });

        webView.registerHandler("js_call_service", new BridgeHandler() {
            @Override
            public void handler(String url, CallBackFunction CallBackFunction) {
                // The string the page sends is passed on unchanged as the url argument.
                CustomerUtils.goCustomer(context, null, url);
            }
        });

        webView.registerHandler("setWebUrl", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction CallBackFunction) {

                // Expects JSON such as {"url":"...","title":"..."}. Empty input, an empty url or
                // malformed JSON opens nothing, and parse errors are only printed.
                if (!StringUtil.isEmpty(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        String url = JSONUtils.getString(object, "url");
                        String title = JSONUtils.getString(object, "title");
                        if (!StringUtil.isEmpty(url)) {
                            WebActivity.start(context, title, url);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    /**
     * Applies the same settings as the bridge overload but sets no web client, default handler or
     * bridge handlers.
     */
    public static void initWebViewActivity(WebView webView) {
        if (null == webView) {
            return;
        }
        //webview 设置透明背景
        webView.setBackgroundColor(0);

        // 启用javascript
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 支持缩放
        settings.setSupportZoom(true);
        // 关闭WebView中缩放按钮
        settings.setBuiltInZoomControls(false);

        //当外界设置了 <meta name="viewport" content="" />
        //该属性支持 <meta> 元素。通过它您可以控制视口的大小和比例。
        //如果 <meta> 为设置该值，则WebView的Viewport 将由下面2个属性来定义
        // 该方法用于调整webview是否加载页面到一个最宽范围，该范围为设备窗口的大小。
        settings.setUseWideViewPort(true);

        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        //设置WebView是否使用预览模式加载界面
        settings.setLoadWithOverviewMode(true);
        //设置是否支持自动加载图片
        settings.setLoadsImagesAutomatically(true);

        settings.setDatabaseEnabled(false);
        //设置webview加载的页面的缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置支持javascript 脚本可以打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //禁止从file://类型的url去访问其他的任何url
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setUserAgentString(settings.getUserAgentString() + ";agentString");
        //让WebView支持 JS alert 弹框 注：加了onJsAlert()callback才起作用
        webView.setWebChromeClient(new WebChromeClient());
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /***
     * 绑定当前用户Id
     */
    public static void bindUserId(FixBugBridgeWebView webView) {
        // Pushes the current user id to the page's setUserIdHandler without a response callback;
        // BaseWebChromeClient calls this after every page finish.
        webView.callHandler("setUserIdHandler", UserUtils.getUserId(GameAppUtils.getInstance()), null);
    }

    /**
     * Order matters. The view is first detached, then its clients are cleared so later page events
     * are not delivered to them. A blank document replaces the page, loading stops, and only then
     * is destroy() called. removeAllViews on the parent also removes every sibling of the view.
     */
    public static void onDestroy(WebView webView) {
        if (null != webView) {

            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeAllViews();
            }

            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();

            webView.removeAllViews();
            webView.destroy();
        }
    }

    private static class JSApi {

        public Activity mActivity;

        public JSApi(Activity activity) {
            this.mActivity = activity;
        }
    }

    public static class JsInteraction {

        @JavascriptInterface
        public void rotate_screen(String screen) {
        }

        @JavascriptInterface
        public void arcadeClose() {
        }

        @JavascriptInterface
        public void mxzPay(String params) {
        }

        @JavascriptInterface
        public void mxzPaymentSuccess(String params) {
        }

        public JsInteraction() {
        }
    }


    public static class BaseWebChromeClient extends BridgeWebViewClient {
        /**
         * A SoftReference does not keep the activity reachable. Every use reads get() again, which
         * returns null once the activity has been collected.
         */
        private SoftReference<Activity> activitySoftReference;
        private Handler.Callback schemeCallback;
        private FixBugBridgeWebView webView;
        private Runnable mRunnable;

        public void setRunnable(Runnable runnable) {
            this.mRunnable = runnable;
        }

        public BaseWebChromeClient(FixBugBridgeWebView webView, Activity activity) {
            super(webView);
            this.webView = webView;
            activitySoftReference = new SoftReference<>(activity);
        }

        public void setSchemeCallback(Handler.Callback schemeCallback) {
            this.schemeCallback = schemeCallback;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Uses the stored bridge view rather than the view argument; both refer to the same
            // view when initWebViewActivity installs this client.
            bindUserId(webView);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            // With the activity gone there is nothing to show a dialog on, so the load is
            // cancelled. Otherwise the user's choice decides: continue calls proceed and cancel
            // calls cancel.
            if (activitySoftReference.get() == null) {
                handler.cancel();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activitySoftReference.get());
            // The message text comes from app resources, while the button labels are fixed English
            // strings.
            builder.setMessage(GameAppUtils.getInstance().getString(R.string.notification_error_ssl_cert_invalid));
            builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.proceed();
                }
            });
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            AlertDialog dialog = builder.create();
            DialogUtils.showDialog(activitySoftReference.get(),dialog);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("Forward://") || url.startsWith("forward://")) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.bannerLinkUrl = url;
                if (url.contains("?")) {
                    bannerBean.params = url.substring(url.indexOf("?") + 1);
                }
                if (activitySoftReference.get() != null) {
                    if (schemeCallback != null) {
                        Message msg = Message.obtain();
                        // An empty Message is sent before IntentUtil navigates, so the callback
                        // only learns that a forward link was followed.
                        schemeCallback.handleMessage(msg);
                    }
                    IntentUtil.skipAction(activitySoftReference.get(), bannerBean, false);
                    if (mRunnable != null){
                        mRunnable.run();
                    }
                }
                return true;
            } else if (url.startsWith("weixin://")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Context context = view.getContext();
                        if (context instanceof Activity) {
                            ((Activity) context).startActivityForResult(intent, 10099);
                        } else {
                            view.getContext().startActivity(intent);
                        }
                        if (mRunnable != null){
                            mRunnable.run();
                        }
                        return true;
                    } catch (Exception e) {

                    }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }

	/**
	 * Returns a query fragment with no leading ? or &, so the caller must join it.
	 */
	public static String getCloudGameUrlStr() {
		return "isShowNewUserGuide=" + "1";
	}
	
	
	public static Context getContext(Context context) {
		return context;
	}

    
    public static void goCloudGame(Context context, int serverId, String token){
	}

	/**
	 * webview 执行js
	 */
    public static void callJSOriginal(WebView webView, String function, String params){
    	// Wraps params in single quotes: function foo with params abc runs javascript:foo('abc').
    	// params must therefore contain no single quote or line break. Like any evaluateJavascript
    	// call, this must run on the UI thread.
    	Log.e(MXZ_JS_METHOD_NAME_EVENT, "callJSOriginal   javascript:" + function + "('" + params + "')");
    	webView.evaluateJavascript("javascript:" + function + "('" + params + "')",null);
    }
    
    
    /**
     * webview 执行js，参数按对象传入
     */
    public static void callJSOriginalObject(WebView webView, String function, String params){
    	// Inserts params without quotes, so it must already be a valid JavaScript expression. For
    	// example, params {"a":1} runs javascript:foo({"a":1}).
    	Log.e(MXZ_JS_METHOD_NAME_EVENT, "callJSOriginalObject   javascript:" + function + "(" + params + ")");
    	webView.evaluateJavascript("javascript:" + function + "(" + params + ")",null);
    }
    
    /**
     * 以 mxzJs 名称注册js接口
     */
    public static void registerJSOriginal(WebView webView,JsInteraction jsInteraction){
    	// The object becomes visible to page script as window.mxzJs only from the next page load
    	// after this call.
    	webView.addJavascriptInterface(jsInteraction,MXZ_JS_METHOD);
    }
}
