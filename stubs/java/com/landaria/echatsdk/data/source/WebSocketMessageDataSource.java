/*
 * Stand-in for the EChat customer-chat SDK's message store (the SDK is a chat service that no
 * registry serves): the messages saved in this process, kept in memory.
 */
package com.landaria.echatsdk.data.source;

import com.landaria.echatsdk.model.WebSocketMessage;
import com.landaria.echatsdk.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WebSocketMessageDataSource {

    private final List<WebSocketMessage> messages = new ArrayList<>();

    /**
     * The saved messages whose data names the client file id.
     */
    public synchronized List<WebSocketMessage> getWebSocketMessagesBySyncInClientFileId(String clientFileId) {
        List<WebSocketMessage> found = new ArrayList<>();
        for (WebSocketMessage message : messages) {
            JSONObject data = JsonUtil.fromJson(message.getData());
            if (data != null && data.optString("clientFileId").equals(clientFileId)) {
                found.add(message);
            }
        }
        return found;
    }

    /**
     * Keeps the message (once) and hands back its id, its place counted from 1.
     */
    public void save(WebSocketMessage message, GetMessageIdCallback callback) {
        long id;
        synchronized (this) {
            int index = messages.indexOf(message);
            if (index < 0) {
                messages.add(message);
                index = messages.size() - 1;
            }
            id = index + 1;
        }
        callback.onLoaded(id);
    }

    public interface GetMessageIdCallback {
        void onLoaded(Long messageId);
    }
}
