/*
 * Plain stand-in for the Zego LiveRoom SDK (vendor-distributed, with native code; not served
 * here): the room events a ZegoLiveRoom reports.
 */
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoRoomCallback {
    void onKickOut(int reason, String roomID, String customReason);

    void onDisconnect(int errCode, String roomID);

    void onReconnect(int errCode, String roomID);

    void onTempBroken(int errCode, String roomID);

    void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID);

    void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamList, String roomID);

    void onRoomInfoUpdated(ZegoRoomInfo roomInfo, String roomID);

    void onNetworkQuality(String userID, int txQuality, int rxQuality);

    void onRecvCustomCommand(String userId, String userName, String content, String roomId);

    void onFatalError(int errorCode);

    void onTokenWillExpired(String roomID, int remainTimeInSecond);
}
