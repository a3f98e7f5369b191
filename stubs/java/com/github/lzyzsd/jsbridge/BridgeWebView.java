/*
 * Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge is not served here): a
 * WebView that joins page script and native handlers. Messages are JSON objects (handlerName,
 * data, callbackId, or responseId and responseData for an answer). When a page has loaded,
 * BridgeWebViewClient has the bridge script evaluated in it; the script gives the page
 * window.WebViewJavascriptBridge (init, send, registerHandler, callHandler) and posts its messages
 * to the native side through a JavascriptInterface. Native messages sent before that wait in a
 * queue.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String NATIVE_OBJECT = "JsBridgeNative";

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0,defaultHandler=null;"
            + "function post(m){window." + NATIVE_OBJECT + ".post(JSON.stringify(m));}"
            + "function send(m,cb){if(cb){var id='cb_'+(++seq)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}post(m);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "send:function(d,cb){send({data:d},cb);},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){send({handlerName:n,data:d},cb);},"
            + "_receive:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb){cb(m.responseData);}return;}"
            + "var id=m.callbackId;var reply=function(d){if(id){post({responseId:id,responseData:d});}};"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,reply);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final List<JSONObject> startupQueue = new ArrayList<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private boolean pageReady;
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageChannel(), NATIVE_OBJECT);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler of that name; its answer comes back through responseCallback. */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        sendToPage(handlerName, data, responseCallback);
    }

    /** Hands data to the page's default handler (the one given to WebViewJavascriptBridge.init). */
    public void send(String data, CallBackFunction responseCallback) {
        sendToPage(null, data, responseCallback);
    }

    @Override
    public void loadUrl(String url) {
        pageReady = false;
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        pageReady = false;
        super.loadUrl(url, additionalHttpHeaders);
    }

    private void sendToPage(String handlerName, String data, CallBackFunction responseCallback) {
        try {
            JSONObject message = new JSONObject();
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
            message.put("data", data);
            if (responseCallback != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                callbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
            queueMessage(message);
        } catch (JSONException ignored) {
        }
    }

    private void queueMessage(final JSONObject message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    queueMessage(message);
                }
            });
            return;
        }
        if (pageReady) {
            dispatchMessage(message);
        } else {
            startupQueue.add(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        evaluateJavascript("WebViewJavascriptBridge._receive(" + JSONObject.quote(message.toString()) + ");", null);
    }

    /** Called by BridgeWebViewClient when a page has loaded: puts in the script, then the queue. */
    void onBridgePageFinished() {
        evaluateJavascript(BRIDGE_JS, null);
        pageReady = true;
        List<JSONObject> queued = new ArrayList<>(startupQueue);
        startupQueue.clear();
        for (JSONObject message : queued) {
            dispatchMessage(message);
        }
    }

    /** Handles one message posted by the page: an answer to a native call, or a call of a handler. */
    void handlePageMessage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callback = callbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(stringOf(message.opt("responseData")));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction reply = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) {
                    return;
                }
                try {
                    JSONObject response = new JSONObject();
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                    queueMessage(response);
                } catch (JSONException ignored) {
                }
            }
        };
        String handlerName = message.optString("handlerName", null);
        BridgeHandler handler = handlerName != null ? handlers.get(handlerName) : defaultHandler;
        if (handler != null) {
            handler.handler(stringOf(message.opt("data")), reply);
        }
    }

    private static String stringOf(Object value) {
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    /** The object the page script posts to; calls arrive on a WebView thread and move to the view's. */
    private class PageChannel {
        @JavascriptInterface
        public void post(final String json) {
            BridgeWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    handlePageMessage(json);
                }
            });
        }
    }
}
