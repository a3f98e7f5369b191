/*
 * Plain stand-in for the Zego LiveRoom SDK (vendor-distributed, with native code; not served
 * here): extra play options (play mode, RTMP URLs) for ZegoLiveRoom.startPlayingStream.
 */
package com.zego.zegoavkit2;

public class ZegoStreamExtraPlayInfo {
    public int mode;
    public String[] rtmpUrls;
}
