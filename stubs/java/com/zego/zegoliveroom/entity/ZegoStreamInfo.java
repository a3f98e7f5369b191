/*
 * Plain stand-in for the Zego LiveRoom SDK (vendor-distributed, with native code; not served
 * here): one stream of a room.
 */
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String streamID;
}
