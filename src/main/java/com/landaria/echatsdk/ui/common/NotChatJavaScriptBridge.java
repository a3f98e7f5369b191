/*
 * Exposes one JavaScript entry point, callEchatNative, which looks up a named handler in a fixed
 * table and runs it only if the host activity's current mode allows it. The table is filled once
 * in the constructor, and every handler shares the same activity and AgentWeb. Activity results
 * are forwarded to all handlers, so any handler that started another activity can pick up its
 * reply. Mode checks read the activity on each call; after the activity is collected, every
 * non-zero requirement fails.
 */
package com.landaria.echatsdk.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.landaria.echatsdk.ui.handle.CloseUrlView;
import com.landaria.echatsdk.ui.handle.GetVisitorId;
import com.landaria.echatsdk.ui.handle.InjectHandle;
import com.landaria.echatsdk.ui.handle.IsSDKWebview;
import com.landaria.echatsdk.ui.handle.PreviewImage;
import com.landaria.echatsdk.ui.handle.UploadMediaV2;
import com.landaria.echatsdk.ui.handle.Video;
import com.landaria.echatsdk.ui.webview.AgentWeb;
import com.landaria.echatsdk.utils.JsonUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotChatJavaScriptBridge implements JavaScriptModeCallback, OnActivityResultCallback {

    private static final String TAG = "NotChatJS";

    private final AgentWeb agentWeb;

    private WeakReference<Activity> activityRef = null;
    /**
     * Keyed by the functionName sent from JavaScript; an unknown name makes callEchatNative return
     * null.
     */
    private HashMap<String, InjectHandle> handlers = null;

    /**
     * The activity must implement JavaScriptModeCallback, or construction throws before the
     * handler table is built.
     */
    public NotChatJavaScriptBridge(Activity activity, AgentWeb agentWeb) {
        if (activity instanceof JavaScriptModeCallback) {
            this.activityRef = new WeakReference<>(activity);
            this.agentWeb = agentWeb;
        } else {
            throw new UnsupportedOperationException("must implements JavaScriptModeCallback");
        }
        handlers = new HashMap<>();
        handlers.put("uploadMediaV2", new UploadMediaV2(activity, agentWeb));
        handlers.put("closeUrlView", new CloseUrlView(activity, agentWeb));
        handlers.put("isSDKWebview", new IsSDKWebview(activity, agentWeb));
        handlers.put("getVisitorId", new GetVisitorId(activity, agentWeb));
        // Video receives the activity's default mode read once at construction, not the live mode.
        handlers.put("video", new Video(activity, agentWeb, getDefaultMode()));
        handlers.put(PreviewImage.FUNCTION_NAME, new PreviewImage(activity, agentWeb));
    }

    private Activity getActivity() {
        return this.activityRef == null ? null : this.activityRef.get();
    }

    @Override
    public int getMode() {
        if (getActivity() != null) {
            return ((JavaScriptModeCallback) getActivity()).getMode();
        }
        return 0;
    }

    @Override
    public int getDefaultMode() {
        if (getActivity() != null) {
            return ((JavaScriptModeCallback) getActivity()).getDefaultMode();
        }
        return 0;
    }

    /**
     * Expects a JSON string with functionName, callback and value; optString reads any missing key
     * as an empty string.
     */
    @android.webkit.JavascriptInterface
    public String callEchatNative(String parms) {
        JSONObject jsParms = JsonUtil.fromJson(parms);
        String functionName = jsParms.optString("functionName");
        String callback = jsParms.optString("callback");
        String value = jsParms.optString("value");

        // A non-empty callback name replaces value entirely: the handler receives
        // {"callback":"<name>"} and the original value is dropped.
        if (!TextUtils.isEmpty(callback)) {
            JSONObject callbackObj = new JSONObject();
            try {
                callbackObj.putOpt("callback", callback);
            } catch (JSONException e) {
            }
            value = callbackObj.toString();
        }

        // A handler runs only if all bits of its required mode are set. For example, PreviewImage
        // needs 2, so mode 3 runs it while mode 1 returns null. A required mode of 0 always
        // passes.
        if (handlers.containsKey(functionName)) {
            InjectHandle injectHandle = handlers.get(functionName);
            if (isModeEnabled(injectHandle.getRequiredMode())) {
                return injectHandle.handle(value);
            }
        }
        return null;
    }


    private boolean isModeEnabled(int mode) {
        return (mode & getMode()) == mode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every handler receives every result, so each one has to filter by requestCode itself.
        for (Map.Entry<String, InjectHandle> entry : handlers.entrySet()) {
            entry.getValue().onActivityResult(requestCode, resultCode, data);
        }
    }
}
