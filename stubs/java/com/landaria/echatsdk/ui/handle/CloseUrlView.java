/*
 * Stand-in for the EChat customer-chat SDK's "closeUrlView" page function (the SDK is a chat
 * service that no registry serves): closes the screen that shows the page.
 */
package com.landaria.echatsdk.ui.handle;

import android.app.Activity;
import android.content.Intent;

import com.landaria.echatsdk.ui.webview.AgentWeb;

public class CloseUrlView extends BaseHandle {

    public CloseUrlView(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public int getRequiredMode() {
        return 0;
    }

    @Override
    public String handle(String value) {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
