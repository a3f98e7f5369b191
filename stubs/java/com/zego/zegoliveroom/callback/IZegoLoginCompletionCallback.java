/*
 * Plain stand-in for the Zego LiveRoom SDK (vendor-distributed, with native code; not served
 * here): the answer to ZegoLiveRoom.loginRoom, with the streams of the room.
 */
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoLoginCompletionCallback {
    void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList);
}
