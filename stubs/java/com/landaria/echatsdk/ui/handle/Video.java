/*
 * Stand-in for the EChat customer-chat SDK's "video" page function (video chat with an agent;
 * the SDK is a chat service that no registry serves): the chat service is not reachable, so no
 * video call starts.
 */
package com.landaria.echatsdk.ui.handle;

import android.app.Activity;
import android.content.Intent;

import com.landaria.echatsdk.ui.webview.AgentWeb;
import com.landaria.echatsdk.utils.LogUtils;

public class Video extends BaseHandle {

    public Video(Activity activity, AgentWeb agentWeb, int defaultMode) {
        super(activity, agentWeb);
    }

    @Override
    public int getRequiredMode() {
        return 0;
    }

    @Override
    public String handle(String value) {
        LogUtils.wTag(TAG, "video: chat service not reachable");
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
