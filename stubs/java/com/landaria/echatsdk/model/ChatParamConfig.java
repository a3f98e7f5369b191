/*
 * Stand-in for the EChat customer-chat SDK's chat-opening parameters (the SDK is a chat service
 * that no registry serves): what the app sets before opening the chat.
 */
package com.landaria.echatsdk.model;

public class ChatParamConfig {

    private String echatTag;
    private String metaData;
    private String pushInfo;

    public void setEchatTag(String echatTag) {
        this.echatTag = echatTag;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public void setPushInfo(String pushInfo) {
        this.pushInfo = pushInfo;
    }
}
