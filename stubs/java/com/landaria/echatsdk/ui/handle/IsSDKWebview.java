/*
 * Stand-in for the EChat customer-chat SDK's "isSDKWebview" page function (the SDK is a chat
 * service that no registry serves): tells the page that it runs in the SDK's web view.
 */
package com.landaria.echatsdk.ui.handle;

import android.app.Activity;
import android.content.Intent;

import com.landaria.echatsdk.ui.webview.AgentWeb;

public class IsSDKWebview extends BaseHandle {

    public IsSDKWebview(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public int getRequiredMode() {
        return 0;
    }

    @Override
    public String handle(String value) {
        return "true";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
