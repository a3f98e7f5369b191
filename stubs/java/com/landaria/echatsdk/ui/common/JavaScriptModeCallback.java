/*
 * Stand-in for the EChat customer-chat SDK's page mode contract (the SDK is a chat service that
 * no registry serves): the mode bits that enable page functions.
 */
package com.landaria.echatsdk.ui.common;

public interface JavaScriptModeCallback {

    int getMode();

    int getDefaultMode();
}
