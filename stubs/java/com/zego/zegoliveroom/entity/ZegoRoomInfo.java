/*
 * Plain stand-in for the Zego LiveRoom SDK (vendor-distributed, with native code; not served
 * here): a room's information in a room callback.
 */
package com.zego.zegoliveroom.entity;

public class ZegoRoomInfo {
}
