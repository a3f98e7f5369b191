/*
 * Common base for the JavaScript-callable handlers: it keeps the host activity weakly and the
 * AgentWeb strongly, and offers two ways to call back into the page through AgentWeb's JS access.
 * Subclasses supply handle(), getRequiredMode() and onActivityResult().
 */
package com.landaria.echatsdk.ui.handle;

import android.app.Activity;
import android.text.TextUtils;

import com.landaria.echatsdk.ui.webview.AgentWeb;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class BaseHandle implements InjectHandle {
    protected static final String TAG = "EChat_Handle";
    protected WeakReference<Activity> activityRef = null;
    protected AgentWeb agentWeb;

    public BaseHandle(Activity activity, AgentWeb agentWeb) {
        activityRef = new WeakReference<>(activity);
        this.agentWeb = agentWeb;
    }

    @Override
    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    @Override
    public void callJsFunction(String functionName, Object value) {
        // Calls the page's callEchatJs with one JSON string such as
        // {"functionName":"f","value":1}, leaving value out when it is null. Nothing happens
        // without an AgentWeb, and any failure is swallowed.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("functionName", functionName);
            if (value != null) {
                jsonObj.put("value", value);
            }
            if (agentWeb != null)
                agentWeb.getJsAccess().callJs("callEchatJs", jsonObj.toString());
        } catch (Exception e) {
        }
    }

    @Override
    public void evaluateJs(String js, String value) {
        try {
            // Unlike callJsFunction, this calls the page function named by js directly with value.
            // An empty name does nothing, and any failure is swallowed.
            if (TextUtils.isEmpty(js))
                return;

            if (agentWeb != null) {
                agentWeb.getJsAccess().callJs(js, value);
            }
        } catch (Exception e) {
        }
    }


}
