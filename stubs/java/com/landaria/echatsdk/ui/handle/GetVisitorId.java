/*
 * Stand-in for the EChat customer-chat SDK's "getVisitorId" page function (the SDK is a chat
 * service that no registry serves): the visitor id comes from the chat service, which is not
 * reachable, so there is none ("").
 */
package com.landaria.echatsdk.ui.handle;

import android.app.Activity;
import android.content.Intent;

import com.landaria.echatsdk.ui.webview.AgentWeb;

public class GetVisitorId extends BaseHandle {

    public GetVisitorId(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public int getRequiredMode() {
        return 0;
    }

    @Override
    public String handle(String value) {
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
