/*
 * Declares the callback contract that a push client reports events to. It covers connection
 * lifecycle events with the Client instance, raw pushed bytes with a message id, bind and unbind
 * outcomes, and a kick notice. It also carries room notifications, room entry or exit results and
 * operation results for several game types, each as its own entity or message type. Every method
 * is abstract, so adding an event here forces every implementation to add it too.
 */
package caltetra.com.coinparty.modular.mpush.api;

import caltetra.com.coinparty.modular.grabdoll.entity.OptionResultEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.PersonExtendResultEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomExtendResultEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomStatusEntity;
import caltetra.com.coinparty.modular.mpush.message.custom.CoinCowBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.CoinCowIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.CoinCowOperateMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.DevilBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.DevilGameOperateMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.DevilIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameOperateMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.MagicBallBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.MagicBallIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.MagicBallOperateMessage;

public interface ClientListener {
    void onConnected(Client client);

    void onDisConnected(Client client);

    /**
     * The heartbeat arrives as a plain int next to the client; this interface does not fix its
     * unit.
     */
    void onHandshakeOk(Client client, int heartbeat);

    /**
     * The payload is handed over as raw bytes, so decoding is left to the implementation;
     * messageId identifies the push.
     */
    void onReceivePush(Client client, byte[] message, int messageId);

    /**
     * Unlike the connection callbacks, no Client is passed; the kicked session is named only by
     * its device and user id strings.
     */
    void onKickUser(String deviceId, String userId);

    /**
     * The outcome is a success flag plus a message string, the same pair shape that onUnbind uses.
     */
    void onBind(boolean success, String msg);

    void onUnbind(boolean success, String msg);

    void roomNotify(RoomNotifyEntity roomNotifyEntity);

    void inOrOutRoomResult(RoomStatusEntity roomStatusEntity);

    void roomExtendResult(RoomExtendResultEntity roomExtendResultEntity);

    void onReceiveOptionMachine(OptionResultEntity optionResultEntity);

    /**
     * Each game type from here on has three callbacks in the same order: room notify, room in/out
     * result, then operation result.
     */
    void coinCowRoomNotify(CoinCowBarrageMessage coinCowBarrageMessage);

    void ioCoinCowRoomResult(CoinCowIORoomMessage coinCowIORoomMessage);

    void coinCowOptionResult(CoinCowOperateMessage coinCowOperateMessage);

    void magicBallRoomNotify(MagicBallBarrageMessage magicBallBarrageMessage);

    void ioMagicBallRoomResult(MagicBallIORoomMessage magicBallIORoomMessage);

    void magicBallOptionResult(MagicBallOperateMessage magicBallOperateMessage);

    void devilRoomNotify(DevilBarrageMessage devilBarrageMessage);

    void ioDevilRoomResult(DevilIORoomMessage devilIORoomMessage);

    void devilOptionResult(DevilGameOperateMessage devilGameOperateMessage);

    void gemGameRoomNotify(GemGameBarrageMessage gemGameBarrageMessage);

    void ioGemGameRoomResult(GemGameIORoomMessage gemGameIORoomMessage);

    void gemGameOptionResult(GemGameOperateMessage gemGameOperateMessage);

    void personExtendResult(PersonExtendResultEntity personExtendResultEntity);
}
