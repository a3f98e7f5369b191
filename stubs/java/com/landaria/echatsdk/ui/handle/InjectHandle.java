/*
 * Stand-in for the EChat customer-chat SDK's page function handler contract (the SDK is a chat
 * service that no registry serves).
 */
package com.landaria.echatsdk.ui.handle;

import android.app.Activity;
import android.content.Intent;

public interface InjectHandle {

    Activity getActivity();

    void callJsFunction(String functionName, Object value);

    void evaluateJs(String js, String value);

    /**
     * The mode bits that must all be on for handle to run.
     */
    int getRequiredMode();

    /**
     * Handles the page's call; the text returned goes back to the page.
     */
    String handle(String value);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
