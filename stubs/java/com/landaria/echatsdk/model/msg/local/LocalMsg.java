/*
 * Stand-in for the EChat customer-chat SDK's local media message (the SDK is a chat service that
 * no registry serves): the fields its upload service reads and writes.
 */
package com.landaria.echatsdk.model.msg.local;

public class LocalMsg {

    public String clientFileId;
    public int fileType;
    public String localFile;
    public String originMediaTokenMsgJson;
    /**
     * 1 sending, 2 sent, 3 failed, 4 cancelled.
     */
    public int sendStatus;
    public boolean isUploading;
    public int progress;

    public String getClientFileId() {
        return clientFileId;
    }
}
