/*
 * Stand-in for the EChat customer-chat SDK's activity result contract (the SDK is a chat service
 * that no registry serves).
 */
package com.landaria.echatsdk.ui.common;

import android.content.Intent;

public interface OnActivityResultCallback {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
