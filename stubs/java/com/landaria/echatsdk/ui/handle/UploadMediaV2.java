/*
 * Stand-in for the EChat customer-chat SDK's "uploadMediaV2" page function (the SDK is a chat
 * service that no registry serves): uploads go to the chat service's upload servers, which it
 * has not handed over while it is not reachable, so nothing is uploaded.
 */
package com.landaria.echatsdk.ui.handle;

import android.app.Activity;
import android.content.Intent;

import com.landaria.echatsdk.ui.webview.AgentWeb;
import com.landaria.echatsdk.utils.LogUtils;

public class UploadMediaV2 extends BaseHandle {

    public UploadMediaV2(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public int getRequiredMode() {
        return 0;
    }

    @Override
    public String handle(String value) {
        LogUtils.wTag(TAG, "uploadMediaV2: chat service not reachable, no upload server");
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
