/*
 * Stand-in for the EChat customer-chat SDK's static entry (the SDK is a chat service that no
 * registry serves). The chat service is not reachable, so no handshake ever hands over upload
 * servers: the server list is empty and every upload fails at once.
 */
package com.landaria.echatsdk;

import com.landaria.echatsdk.core.SdkConfig;
import com.landaria.echatsdk.model.UploadServiceData;

public class EChatSdk {

    public static SdkConfig getConfig() {
        return SdkConfig.getInstance();
    }

    public static UploadServiceData getUploadServiceData() {
        return new UploadServiceData();
    }
}
