/*
 * Plain stand-in for the Zego LiveRoom SDK (vendor-distributed, with native code; not served
 * here): the audio/video preset level handed to ZegoLiveRoom.setAVConfig.
 */
package com.zego.zegoliveroom.constants;

public class ZegoAvConfig {
    private final int level;

    public ZegoAvConfig(int level) {
        this.level = level;
    }
}
