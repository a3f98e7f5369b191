/*
 * Stub: the EChat customer-chat SDK's message conversion and event hand-off (no registry serves
 * the SDK). A stored chat message's data is read back as a local message (a video one for file
 * type 4); upload events go out as app-local broadcasts (action EVENT, or EVENT_ALT for the
 * alternate channel) with the extras "event" and "data", for whatever chat screen listens.
 */
package com.landaria.echatsdk.utils.privacy;

import android.content.Context;
import android.content.Intent;

import com.landaria.echatsdk.model.WebSocketMessage;
import com.landaria.echatsdk.model.msg.local.LocalMsg;
import com.landaria.echatsdk.model.msg.local.VideoLocalMsg;
import com.landaria.echatsdk.utils.JsonUtil;
import com.landaria.echatsdk.utils.LogUtils;
import com.landaria.echatsdk.utils.Utils;

import org.json.JSONObject;

public final class MessageConverter {

    public static final String ACTION_EVENT = "com.landaria.echatsdk.action.EVENT";
    public static final String ACTION_EVENT_ALT = "com.landaria.echatsdk.action.EVENT_ALT";

    private MessageConverter() {
    }

    /**
     * The message's data as a local message; null when it holds none.
     */
    public static LocalMsg toLocalMsg(WebSocketMessage message) {
        JSONObject data = JsonUtil.fromJson(message.getData());
        if (data == null) {
            return null;
        }
        Class<? extends LocalMsg> type = data.optInt("fileType") == 4 ? VideoLocalMsg.class : LocalMsg.class;
        return JsonUtil.fromJson(message.getData(), type);
    }

    public static void postEvent(String event, String data) {
        dispatch(event, data);
    }

    public static void dispatch(String event, String data) {
        send(ACTION_EVENT, event, data);
    }

    public static void dispatchAlternate(String event, String data) {
        send(ACTION_EVENT_ALT, event, data);
    }

    private static void send(String action, String event, String data) {
        Context app = Utils.getApp();
        LogUtils.iTag("EChat_Event", action, event);
        Intent intent = new Intent(action);
        intent.setPackage(app.getPackageName());
        intent.putExtra("event", event);
        intent.putExtra("data", data);
        app.sendBroadcast(intent);
    }
}
