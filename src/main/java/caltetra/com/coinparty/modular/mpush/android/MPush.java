/*
 * Front for the push client. checkInit stores the application context, setClientConfig supplies
 * the config, and create builds the MPushClient from that config once, under this object's lock.
 * Each room call goes through send, which packs game, roomId and the given name-value pairs into
 * an insertion-ordered map and hands it with a command byte to the client. Account binding writes
 * into the config while no client exists. stopPush drops the client, after which send returns
 * false without sending until create runs again; send checks only that a client exists, not that
 * it is running.
 */
package caltetra.com.coinparty.modular.mpush.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.modular.mpush.api.Client;
import caltetra.com.coinparty.modular.mpush.api.ClientListener;
import caltetra.com.coinparty.modular.mpush.api.Constants;
import caltetra.com.coinparty.modular.mpush.client.ClientConfig;
import caltetra.com.coinparty.modular.mpush.client.MPushClient;
import caltetra.com.coinparty.modular.mpush.util.receiver.MpushReceiverUtil;

/**
 * The app's one push client (MPush.I): holds the config, creates the client once (create) and
 * turns each room call into a frame of the client's wire format (Constants.CMD_* with a JSON body
 * naming the game). A call made while the client is not running is dropped.
 */
public final class MPush {

    public static final MPush I = new MPush();

    /**
     * Volatile, so a client set or cleared under the lock in create and stopPush is seen by
     * unsynchronized readers such as send.
     */
    public volatile Client client;
    private ClientConfig clientConfig;
    /**
     * Kept so stopPush can unregister the receiver; only the first checkInit sets it.
     */
    private Context context;

    private MPush() {
    }

    public MPush checkInit(Context context) {
        // Storing the application context rather than the caller's keeps an Activity from being
        // held by this singleton.
        if (this.context == null) this.context = context.getApplicationContext();
        return this;
    }

    public void setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public synchronized void create(ClientListener listener) {
        // A second create is ignored while a client exists; clientConfig must already be set,
        // since it is passed as it is, null included.
        if (client == null) client = new MPushClient(clientConfig, listener);
    }

    public boolean hasStarted() {
        return client != null;
    }

    public boolean hasRunning() {
        // hasStarted only means a client object exists; this also asks the client whether it is
        // running, and isClientEnable is the same check.
        return client != null && client.isRunning();
    }

    public boolean isClientEnable() {
        return hasRunning();
    }

    /**
     * With a client the binding goes through it at once; without one, userId and alias are written
     * into the config (alias as its tags) that create later passes on; with neither, nothing
     * happens.
     */
    public void bindAccount(String userId, String alias) {
        if (client != null) {
            client.bindUser(userId, alias);
        } else if (clientConfig != null) {
            clientConfig.setUserId(userId).setTags(alias);
        }
    }

    public void unbindAccount() {
        if (client != null) {
            client.unbindUser();
        } else if (clientConfig != null) {
            // Without a client, only the stored userId is cleared; the tags set by bindAccount
            // stay.
            clientConfig.setUserId(null);
        }
    }

    public void pausePush() {
        if (client != null) client.pause();
    }

    public void resumePush() {
        if (client != null) client.resume();
    }

    /**
     * Synchronized with create so the two cannot interleave; the receiver is unregistered only
     * when a client was actually stopped and a context is known.
     */
    public synchronized void stopPush() {
        if (client != null) {
            client.stop();
            client = null;
            if (context != null) MpushReceiverUtil.instance(context).unregister();
        }
    }

    public void doRoomReconnect() {
        if (client != null) client.reconnect();
    }

    /**
     * Package-private, so only this package can forward connectivity changes to the client.
     */
    void onNetStateChange(boolean isConnected) {
        if (client != null) client.onNetStateChange(isConnected);
    }

    /** Sends a frame the server does not know; the server answers with an error frame. */
    public void sendTestErrorBarrageMessage() {
        send((byte) 99, Constants.GAME_DOLL, 0);
    }

    public void startGame(byte operate, int roomId, byte result, String mac, int sessionId) {
        // The map keeps this order: game, roomId, operate, result, mac, sessionId.
        send(Constants.CMD_START_GAME, Constants.GAME_DOLL, roomId, "operate", operate, "result", result, "mac", mac,
                "sessionId", sessionId);
    }

    public void multiStartGame(byte operate, int roomId, String mac, long machineId, long grabId, byte result, int sessionId) {
        send(Constants.CMD_START_GAME, Constants.GAME_MULTI, roomId, "operate", operate, "mac", mac, "machineId", machineId,
                "grabId", grabId, "result", result, "sessionId", sessionId);
    }

    public void pushCoinStartGame(byte operate, int roomId, long mac, long gameId, byte result, int countCoin,
                                  String expand, int coin, int sessionId) {
        // mac is a long here but is sent as its decimal string, e.g. 12345 becomes "12345"; the
        // same holds in pushCoinOptionMachine.
        send(Constants.CMD_START_GAME, Constants.GAME_PUSH, roomId, "operate", operate, "mac", String.valueOf(mac),
                "gameId", gameId, "result", result, "countCoin", countCoin, "expand", expand, "num", coin,
                "sessionId", sessionId);
    }

    public void eggOptionMessage(byte operate, int roomId, long machineId, byte result, int eggId, int gifUrl,
                                 String nickName, String headImgUrl, String eggName, int sessionId) {
        // headImgUrl goes out under the key headImg, and gifUrl is sent as an int.
        send(Constants.CMD_OPERATE, Constants.GAME_EGG, roomId, "operate", operate, "machineId", machineId, "result", result,
                "eggId", eggId, "gifUrl", gifUrl, "nickName", nickName, "headImg", headImgUrl, "eggName", eggName,
                "sessionId", sessionId);
    }

    public void runMeetingOptionMessage(byte operate, int roomId, long machineId, byte result, int eggId, String mac,
                                        int sessionId) {
        send(Constants.CMD_OPERATE, Constants.GAME_RUN_MEETING, roomId, "operate", operate, "machineId", machineId,
                "result", result, "eggId", eggId, "mac", mac, "sessionId", sessionId);
    }

    public void devilOptionMessage(byte operate, String mac, int roomId, byte result, String expand) {
        send(Constants.CMD_OPERATE, Constants.GAME_DEVIL, roomId, "operate", operate, "mac", mac, "result", result,
                "expand", expand);
    }

    public void magicBallOptionMessage(byte operate, String mac, int roomId, String expand) {
        // Unlike devilOptionMessage, this frame has no result key; the gem and coin cow calls
        // below match it.
        send(Constants.CMD_OPERATE, Constants.GAME_MAGIC_BALL, roomId, "operate", operate, "mac", mac, "expand", expand);
    }

    public void gemGameOptionMessage(byte operate, String mac, int roomId, String expand) {
        send(Constants.CMD_OPERATE, Constants.GAME_GEM, roomId, "operate", operate, "mac", mac, "expand", expand);
    }

    public void coinCowOptionMessage(byte operate, String mac, int roomId, String expand) {
        send(Constants.CMD_OPERATE, Constants.GAME_COIN_COW, roomId, "operate", operate, "mac", mac, "expand", expand);
    }

    public void optionDollMachine(byte operate, int roomId, byte result, String mac) {
        send(Constants.CMD_OPERATE, Constants.GAME_DOLL, roomId, "operate", operate, "result", result, "mac", mac);
    }

    public void multiOptionMachine(byte operate, int roomId, String mac, long grabId, long machineId, String machineImg,
                                   byte result) {
        send(Constants.CMD_OPERATE, Constants.GAME_MULTI, roomId, "operate", operate, "mac", mac, "grabId", grabId,
                "machineId", machineId, "machineImg", machineImg, "result", result);
    }

    public void pushCoinOptionMachine(byte operate, int roomId, long mac, long gameId, byte result, int countCoin,
                                      String expand, int roomState, int sessionId) {
        send(Constants.CMD_OPERATE, Constants.GAME_PUSH, roomId, "operate", operate, "mac", String.valueOf(mac),
                "gameId", gameId, "result", result, "countCoin", countCoin, "expand", expand, "roomState", roomState,
                "sessionId", sessionId);
    }

    /**
     * The operate value passed in is the only field besides game and roomId.
     */
    public void inOrOutRoom(byte operate, int roomId) {
        send(Constants.CMD_ROOM_IO, Constants.GAME_DOLL, roomId, "operate", operate);
    }

    public void inOrOutEggRoom(byte operate, int roomId, String mac) {
        send(Constants.CMD_ROOM_IO, Constants.GAME_EGG, roomId, "operate", operate, "mac", mac);
    }

    public void inOrOutDevilRoom(byte operate, int roomId, String mac) {
        send(Constants.CMD_ROOM_IO, Constants.GAME_DEVIL, roomId, "operate", operate, "mac", mac);
    }

    public void ioMagicBallRoomResult(byte operate, int roomId, String nickName) {
        send(Constants.CMD_ROOM_IO, Constants.GAME_MAGIC_BALL, roomId, "operate", operate, "nickName", nickName);
    }

    /**
     * Unlike the other room calls, roomId comes before operate in the parameter list.
     */
    public void pushCoinIORoom(int roomId, byte operate, String mac) {
        send(Constants.CMD_ROOM_IO, Constants.GAME_PUSH, roomId, "operate", operate, "mac", mac);
    }

    public void inOrOutGemRoom(byte operate, int roomId, String mac) {
        send(Constants.CMD_ROOM_IO, Constants.GAME_GEM, roomId, "operate", operate, "mac", mac);
    }

    public void inOrOutCoinCowRoom(byte operate, int roomId, String mac, String nickName) {
        send(Constants.CMD_ROOM_IO, Constants.GAME_COIN_COW, roomId, "operate", operate, "mac", mac, "nickName", nickName);
    }

    /**
     * The barrage calls differ only in the game name, except the push one, which adds headImg.
     */
    public void sendBarrage(int roomId, String content) {
        send(Constants.CMD_BARRAGE, Constants.GAME_DOLL, roomId, "content", content);
    }

    public void sendEggBarrage(int roomId, String content) {
        send(Constants.CMD_BARRAGE, Constants.GAME_EGG, roomId, "content", content);
    }

    public void sendMagicBallBarrage(int roomId, String content) {
        send(Constants.CMD_BARRAGE, Constants.GAME_MAGIC_BALL, roomId, "content", content);
    }

    public void sendCoinCowBarrage(int roomId, String content) {
        send(Constants.CMD_BARRAGE, Constants.GAME_COIN_COW, roomId, "content", content);
    }

    public void pushCoinSendBarrage(int roomId, String content, String headImg) {
        send(Constants.CMD_BARRAGE, Constants.GAME_PUSH, roomId, "content", content, "headImg", headImg);
    }

    public void roomExtend(byte operate, byte result, int roomId, String content) {
        send(Constants.CMD_ROOM_EXTEND, Constants.GAME_DOLL, roomId, "operate", operate, "result", result, "content", content);
    }

    /**
     * The arguments are reordered for the body: operate and result come before mac, grabId and
     * content.
     */
    public void multiRoomExtend(String mac, long grabId, int roomId, byte operate, String content, byte result) {
        send(Constants.CMD_ROOM_EXTEND, Constants.GAME_MULTI, roomId, "operate", operate, "result", result, "mac", mac,
                "grabId", grabId, "content", content);
    }

    /** keyValues: name, value, name, value ... */
    private boolean send(byte cmd, String game, int roomId, Object... keyValues) {
        // The field is read once into a local, so a stopPush between the null check and the send
        // cannot cause a call on null.
        Client c = client;
        if (c == null) return false;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("game", game);
        body.put("roomId", roomId);
        // Pairs are read two at a time and a trailing name without a value is skipped, e.g. 5
        // items give 2 pairs. Each name must be a String or the cast throws; a repeated name
        // overwrites the earlier value, and a name of game or roomId replaces those entries.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Returns whatever the client's send reports.
        return c.send(cmd, body);
    }
}
