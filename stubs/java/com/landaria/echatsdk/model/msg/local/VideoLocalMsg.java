/*
 * Stand-in for the EChat customer-chat SDK's local video message (file type 4; the SDK is a chat
 * service that no registry serves): the video and its thumbnail.
 */
package com.landaria.echatsdk.model.msg.local;

public class VideoLocalMsg extends LocalMsg {

    public String localVideoName;
    public String localVideoPath;
    public String localThumbnailPath;
}
