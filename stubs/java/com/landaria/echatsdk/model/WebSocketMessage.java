/*
 * Stand-in for the EChat customer-chat SDK's stored chat message (the SDK is a chat service that
 * no registry serves): its JSON data and time.
 */
package com.landaria.echatsdk.model;

public class WebSocketMessage {

    private String data;
    private long time;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
