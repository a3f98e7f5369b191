/*
 * Gives an empty body to each room callback it overrides, so a subclass can override only the
 * events it cares about. Used as it is, an instance ignores kick-outs, disconnects, reconnects,
 * stream and room updates, network quality, custom commands, fatal errors and token expiry
 * warnings.
 */
package caltetra.com.coinparty.modular.zego;

import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

/**
 * The class is not abstract, so it can also be passed directly wherever room events should be
 * discarded.
 */
public class AbZegoRoomCallback implements IZegoRoomCallback {

    @Override
    public void onKickOut(int reason, String roomID, String customReason) {

    }

    @Override
    public void onDisconnect(int errCode, String roomID) {

    }

    @Override
    public void onReconnect(int errCode, String roomID) {

    }

    @Override
    public void onTempBroken(int errCode, String roomID) {

    }

    @Override
    public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {

    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamList, String roomID) {

    }

    @Override
    public void onRoomInfoUpdated(ZegoRoomInfo roomInfo, String roomID) {

    }

    @Override
    public void onNetworkQuality(String userID, int txQuality, int rxQuality) {

    }

    @Override
    public void onRecvCustomCommand(String userId, String userName, String content, String roomId) {

    }

    @Override
    public void onFatalError(int errorCode) {

    }

    @Override
    public void onTokenWillExpired(String roomID, int remainTimeInSecond) {

    }
}
