/*
 * Plain stand-in for the Zego LiveRoom SDK (vendor-distributed, with native code; not served
 * here): the kinds of stream update that IZegoRoomCallback.onStreamUpdated reports.
 */
package com.zego.zegoliveroom.constants;

public class ZegoConstants {
    public static class StreamUpdateType {
        public static final int Added = 2001;
    }
}
