/*
 * Every connection runs on the single worker, which loops through connect, read and wait until
 * stop, while start, stop, send and health checks come from other threads. lock guards the worker
 * and the wake flag, and writeLock guards the socket and stream so that whole frames never
 * interleave. Other threads end a connection only by closing the socket, which makes the worker's
 * blocking read fail and unwind into cleanup. Nothing is sent until start has run and the server's
 * handshake reply has set handshaked, so send returns false before that.
 */
package caltetra.com.coinparty.modular.mpush.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.modular.grabdoll.entity.OptionResultEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.PersonExtendResultEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomExtendResultEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomStatusEntity;
import caltetra.com.coinparty.modular.mpush.api.Client;
import caltetra.com.coinparty.modular.mpush.api.ClientListener;
import caltetra.com.coinparty.modular.mpush.api.Constants;
import caltetra.com.coinparty.modular.mpush.api.Logger;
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
import caltetra.com.coinparty.modular.mpush.util.IOUtils;
import caltetra.com.coinparty.modular.mpush.util.thread.NamedThreadFactory;

/**
 * The push connection. One worker thread finds the push server (the allot server's answer, or the
 * "host:port" given as allot server), connects over TCP, handshakes, binds the configured user,
 * reads frames and hands them to the listener, sends heartbeats when the link is quiet and, after
 * a drop, reconnects with a growing wait until stop(). With the server setting of HttpFactory
 * (system property coinparty.server) set, the allot server and the push host are that server's,
 * whatever allot value is configured.
 * Frame: 4-byte big-endian body length, 1-byte command (Constants.CMD_*), UTF-8 JSON body.
 */
public final class MPushClient implements Client {

    /**
     * Used as the TCP connect timeout, the allot HTTP timeouts and the read timeout until the
     * handshake reply arrives.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    /** Wait before the first reconnect; it doubles with each failed attempt up to 10 s. */
    private static final long RETRY_WAIT = 1000;
    private static final long MAX_RETRY_WAIT = 10000;
    /**
     * One shared Gson instance encodes outgoing bodies and maps incoming JSON onto the listener's
     * message types.
     */
    private static final Gson GSON = new Gson();

    private final ClientConfig config;
    private final ClientListener listener;
    /**
     * Guards worker creation and the wake flag; loop() waits on it between connection attempts.
     */
    private final Object lock = new Object();
    /**
     * Guards out and socket together, so a write never sees a stream from one connection and a
     * socket from another.
     */
    private final Object writeLock = new Object();
    private Thread worker;
    /**
     * Starts true so that isRunning and reconnect treat a client that was never started as
     * stopped.
     */
    private volatile boolean stopped = true;
    private volatile boolean paused;
    /**
     * Set by wakeUp under lock and cleared by the worker after each wait, so a wake-up that comes
     * before the wait is not lost.
     */
    private boolean wake;
    /**
     * Non-null only while a connection is open; connectAndRead clears it in its cleanup.
     */
    private volatile Socket socket;
    private DataOutputStream out;
    private volatile boolean handshaked;
    /**
     * Milliseconds; the handshake reply may replace this default, and it then serves as both the
     * read timeout and the health check window.
     */
    private volatile int heartbeat = 30000;
    /**
     * Time of the last complete frame, which healthCheck compares against twice the heartbeat.
     */
    private volatile long lastRead;
    /**
     * Count of connection attempts since the last handshake; it drives the backoff in loop() and
     * is reset when a handshake reply arrives.
     */
    private int retries;

    public MPushClient(ClientConfig config, ClientListener listener) {
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void start() {
        synchronized (lock) {
            // Cleared before the alive check, so a start made while an old worker is still winding
            // down keeps that worker looping instead of starting a second one.
            stopped = false;
            if (worker != null && worker.isAlive()) return;
            worker = new NamedThreadFactory("mpush-conn-").newThread(new Runnable() {
                @Override
                public void run() {
                    loop();
                }
            });
            worker.start();
        }
    }

    @Override
    public void stop() {
        stopped = true;
        // Closing the socket breaks the worker's blocking read, and the wake-up ends a backoff
        // wait, so the loop sees stopped soon after.
        closeSocket();
        wakeUp();
    }

    @Override
    public boolean isRunning() {
        // All three must hold: a socket that is open but not yet handshaked does not count as
        // running.
        return !stopped && handshaked && socket != null;
    }

    @Override
    public boolean healthCheck() {
        if (!isRunning()) return false;
        // For example, with a heartbeat of 30000 ms, 60001 ms without any frame counts as a dead
        // link; closing the socket ends read() and the worker reconnects.
        if (System.currentTimeMillis() - lastRead > 2L * heartbeat) {
            log("health check: no data for %d ms, reconnecting", System.currentTimeMillis() - lastRead);
            closeSocket();
            return false;
        }
        return write(Constants.CMD_HEARTBEAT, null);
    }

    @Override
    public void reconnect() {
        // If the client is stopped, reconnect acts as start; otherwise it only cuts short the
        // current backoff wait.
        if (stopped) {
            start();
        } else {
            wakeUp();
        }
    }

    @Override
    public void onNetStateChange(boolean isConnected) {
        // Only a network that comes back triggers anything; losing the network is left to the read
        // timeout and the health check.
        if (isConnected && !isRunning()) reconnect();
    }

    @Override
    public void pause() {
        // The worker finishes the current connection and then waits with no timeout until resume
        // or stop.
        paused = true;
        closeSocket();
    }

    @Override
    public void resume() {
        paused = false;
        wakeUp();
    }

    @Override
    public void bindUser(String userId, String tags) {
        // The ids are saved first, so a bind that cannot be sent now is sent by the handshake
        // handler on the next connection.
        config.setUserId(userId).setTags(tags);
        if (isRunning()) sendBind();
    }

    @Override
    public void unbindUser() {
        String userId = config.getUserId();
        // The stored id is cleared even when nothing is sent, so later handshakes no longer bind
        // it.
        config.setUserId(null);
        if (userId != null && isRunning()) {
            Map<String, Object> body = new HashMap<>();
            body.put("userId", userId);
            write(Constants.CMD_UNBIND, body);
        }
    }

    @Override
    public boolean send(byte cmd, Map<String, Object> body) {
        // Short-circuits: nothing is written before the handshake, even though the socket may
        // already be open.
        return isRunning() && write(cmd, body);
    }

    private void loop() {
        while (!stopped) {
            if (!paused) {
                connectAndRead();
            }
            if (stopped) break;
            // Backoff doubles per attempt and the shift is capped at 4: retries 0, 1, 2, 3 give
            // 1000, 2000, 4000, 8000 ms, and 4 or more gives 16000, capped to 10000. While paused
            // the wait is 0, meaning no timeout.
            long wait = paused ? 0 : Math.min(RETRY_WAIT << Math.min(retries, 4), MAX_RETRY_WAIT);
            retries++;
            synchronized (lock) {
                try {
                    // A timed wait runs once and leaves after its timeout or a wake-up; a wait of
                    // 0 loops until wake or stop, so a spurious wake-up does not end a pause.
                    while (!wake && !stopped) {
                        lock.wait(wait);
                        if (wait > 0) break;
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the worker thread for good; the start method's alive check
                    // then allows a new worker to be created.
                    return;
                }
                wake = false;
            }
        }
    }

    private void connectAndRead() {
        // Each attempt uses a fresh socket; the finally block closes it whatever happens.
        Socket s = new Socket();
        boolean connected = false;
        try {
            InetSocketAddress address = resolve();
            log("connecting to %s", address);
            s.connect(address, CONNECT_TIMEOUT);
            s.setTcpNoDelay(true);
            // Until the handshake reply raises it, a 10 s read timeout bounds how long the server
            // may take to answer.
            s.setSoTimeout(CONNECT_TIMEOUT);
            // Published under writeLock so that write() and closeSocket() on other threads see the
            // new connection as soon as it exists.
            synchronized (writeLock) {
                out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
                socket = s;
            }
            // A stop or pause that came while connecting leaves connected false, so the listener
            // gets no onConnected or onDisConnected for this socket.
            if (stopped || paused) return;
            connected = true;
            // Starts the health check window from the moment of connecting rather than from an old
            // value.
            lastRead = System.currentTimeMillis();
            listener.onConnected(this);
            Map<String, Object> hello = new HashMap<>();
            hello.put("deviceId", config.getDeviceId());
            hello.put("clientVersion", config.getClientVersion());
            hello.put("osName", "android");
            // The reply is handled in dispatch; read() below must be running to receive it.
            write(Constants.CMD_HANDSHAKE, hello);
            read(s);
        } catch (Exception e) {
            log("connection ended: %s", e);
        } finally {
            // Resetting the handshake flag first makes isRunning false before the socket fields
            // are cleared.
            handshaked = false;
            synchronized (writeLock) {
                // Clears the fields only if they still belong to this socket, so cleanup cannot
                // wipe out a newer connection.
                if (socket == s) {
                    socket = null;
                    out = null;
                }
            }
            IOUtils.close(s);
            // onDisConnected is paired only with a connection that reported onConnected.
            if (connected) listener.onDisConnected(this);
        }
    }

    private void read(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        // Counts read timeouts in a row; any complete frame resets it to zero.
        int silent = 0;
        while (!stopped) {
            int length;
            try {
                length = in.readInt();
            } catch (SocketTimeoutException e) {
                // A quiet period gets one heartbeat; a second one in a row means the link is dead.
                if (++silent > 1 || !handshaked) throw e;
                write(Constants.CMD_HEARTBEAT, null);
                continue;
            }
            byte cmd = in.readByte();
            // The length prefix sizes the body exactly, and readFully blocks until the whole body
            // has arrived.
            byte[] body = new byte[length];
            in.readFully(body);
            silent = 0;
            lastRead = System.currentTimeMillis();
            try {
                // An empty body becomes an empty JSON object. A parse error or a bad field in a
                // handler is logged and only that frame is skipped; IOExceptions still end the
                // connection.
                dispatch(s, cmd, body.length == 0 ? new JsonObject()
                        : JsonParser.parseString(new String(body, Constants.UTF_8)).getAsJsonObject());
            } catch (RuntimeException e) {
                log("bad frame %d: %s", cmd, e);
            }
        }
    }

    private void dispatch(Socket s, byte cmd, JsonObject body) throws IOException {
        // Frames without a game field are treated as doll; any game other than gem, magicBall,
        // coinCow and devil goes to the generic handlers below.
        String game = body.has("game") ? body.get("game").getAsString() : Constants.GAME_DOLL;
        switch (cmd) {
            case Constants.CMD_HANDSHAKE:
                if (body.has("heartbeat")) heartbeat = body.get("heartbeat").getAsInt();
                // From here on the read timeout equals the heartbeat, so a quiet link leads to a
                // heartbeat after one period and to a drop after two periods in a row.
                s.setSoTimeout(heartbeat);
                handshaked = true;
                // A handshake counts as a successful connection, so the next drop starts the
                // backoff again at 1000 ms.
                retries = 0;
                listener.onHandshakeOk(this, heartbeat);
                // Binds again on every new connection whenever a non-empty user id is stored.
                if (config.getUserId() != null && config.getUserId().length() > 0) sendBind();
                break;
            case Constants.CMD_BIND:
                // A frame without success throws here, and read() logs it and skips the frame.
                listener.onBind(body.get("success").getAsBoolean(), string(body, "userId"));
                break;
            case Constants.CMD_UNBIND:
                listener.onUnbind(body.get("success").getAsBoolean(), string(body, "userId"));
                break;
            case Constants.CMD_KICK:
                listener.onKickUser(string(body, "deviceId"), string(body, "userId"));
                break;
            case Constants.CMD_PUSH:
                String content = string(body, "content");
                // A missing or null content becomes an empty array, and a missing messageId
                // becomes 0.
                listener.onReceivePush(this, content == null ? Constants.EMPTY_BYTES : content.getBytes(Constants.UTF_8),
                        body.has("messageId") ? body.get("messageId").getAsInt() : 0);
                break;
            case Constants.CMD_ROOM_IO:
                if (Constants.GAME_GEM.equals(game)) {
                    listener.ioGemGameRoomResult(GSON.fromJson(body, GemGameIORoomMessage.class));
                } else if (Constants.GAME_MAGIC_BALL.equals(game)) {
                    listener.ioMagicBallRoomResult(GSON.fromJson(body, MagicBallIORoomMessage.class));
                } else if (Constants.GAME_COIN_COW.equals(game)) {
                    listener.ioCoinCowRoomResult(GSON.fromJson(body, CoinCowIORoomMessage.class));
                } else if (Constants.GAME_DEVIL.equals(game)) {
                    listener.ioDevilRoomResult(GSON.fromJson(body, DevilIORoomMessage.class));
                } else {
                    // The doll, multi, push, egg and runMeeting games all share this generic room
                    // status type.
                    listener.inOrOutRoomResult(GSON.fromJson(body, RoomStatusEntity.class));
                }
                break;
            case Constants.CMD_OPERATE:
                if (Constants.GAME_GEM.equals(game)) {
                    listener.gemGameOptionResult(GSON.fromJson(body, GemGameOperateMessage.class));
                } else if (Constants.GAME_MAGIC_BALL.equals(game)) {
                    listener.magicBallOptionResult(GSON.fromJson(body, MagicBallOperateMessage.class));
                } else if (Constants.GAME_COIN_COW.equals(game)) {
                    listener.coinCowOptionResult(GSON.fromJson(body, CoinCowOperateMessage.class));
                } else if (Constants.GAME_DEVIL.equals(game)) {
                    listener.devilOptionResult(GSON.fromJson(body, DevilGameOperateMessage.class));
                } else {
                    listener.onReceiveOptionMachine(GSON.fromJson(body, OptionResultEntity.class));
                }
                break;
            case Constants.CMD_BARRAGE:
                if (Constants.GAME_GEM.equals(game)) {
                    listener.gemGameRoomNotify(GSON.fromJson(body, GemGameBarrageMessage.class));
                } else if (Constants.GAME_MAGIC_BALL.equals(game)) {
                    listener.magicBallRoomNotify(GSON.fromJson(body, MagicBallBarrageMessage.class));
                } else if (Constants.GAME_COIN_COW.equals(game)) {
                    listener.coinCowRoomNotify(GSON.fromJson(body, CoinCowBarrageMessage.class));
                } else if (Constants.GAME_DEVIL.equals(game)) {
                    listener.devilRoomNotify(GSON.fromJson(body, DevilBarrageMessage.class));
                } else {
                    listener.roomNotify(GSON.fromJson(body, RoomNotifyEntity.class));
                }
                break;
            case Constants.CMD_ROOM_EXTEND:
                listener.roomExtendResult(GSON.fromJson(body, RoomExtendResultEntity.class));
                break;
            case Constants.CMD_PERSON_EXTEND:
                listener.personExtendResult(GSON.fromJson(body, PersonExtendResultEntity.class));
                break;
            case Constants.CMD_ERROR:
                log("server error: %s", body);
                break;
            default:
                break;
        }
    }

    private void sendBind() {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", config.getUserId());
        body.put("tags", config.getTags());
        body.put("deviceId", config.getDeviceId());
        write(Constants.CMD_BIND, body);
    }

    private boolean write(byte cmd, Map<String, Object> body) {
        // The JSON is built outside the lock, so only the byte writes are serialized; a null body
        // makes an empty frame with length 0.
        byte[] data = body == null ? Constants.EMPTY_BYTES : GSON.toJson(body).getBytes(Constants.UTF_8);
        synchronized (writeLock) {
            // Before a connection or after its cleanup, the write fails without throwing.
            if (out == null) return false;
            try {
                out.writeInt(data.length);
                out.writeByte(cmd);
                out.write(data);
                out.flush();
                return true;
            } catch (IOException e) {
                log("send %d failed: %s", cmd, e);
                // Closing the socket makes the reader fail as well, so a failed write also tears
                // down and replaces the connection.
                IOUtils.close(socket);
                return false;
            }
        }
    }

    /**
     * The push server's address: an http(s) allot server is asked for "host:port" (the first of a
     * comma list); any other allot value is that address itself. With the setting, the setting's
     * server is asked in either case (on the allot URL's path, or on "/" for a plain host:port).
     */
    private InetSocketAddress resolve() throws IOException {
        String allot = config.getAllotServer();
        String setting = HttpFactory.serverOverride();
        boolean local = setting != null;
        String address = allot == null ? "" : allot.trim();
        // The allot server is asked whenever the setting is present, even when the allot value is
        // a plain host:port.
        if (address.startsWith("http") || local) {
            if (local) {
                String path = address.startsWith("http") ? URI.create(address).getRawPath() : null;
                address = setting + (path == null || path.isEmpty() ? "/" : path);
            }
            // For example, an answer of "a:3000,b:3000" keeps "a:3000".
            address = allot(address).split(",")[0].trim();
        }
        int colon = address.lastIndexOf(':');
        // An address with no colon, or one that starts with a colon, has no usable host and port,
        // and the attempt fails into the backoff.
        if (colon <= 0) throw new IOException("no push server address: " + address);
        // With the setting, only the port comes from the allot answer and the host is always taken
        // from the setting's URI.
        String host = local ? URI.create(setting).getHost() : address.substring(0, colon);
        return new InetSocketAddress(host, Integer.parseInt(address.substring(colon + 1).trim()));
    }

    private String allot(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) (config.isEnableHttpProxy()
                ? new URL(url).openConnection() : new URL(url).openConnection(Proxy.NO_PROXY));
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(CONNECT_TIMEOUT);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        InputStream is = null;
        try {
            // The POST has an empty body; opening and closing the output stream sends the request
            // before the reply is read.
            OutputStream os = connection.getOutputStream();
            os.close();
            is = connection.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = is.read(b)) != -1) buf.write(b, 0, n);
            return new String(buf.toByteArray(), Constants.UTF_8).trim();
        } finally {
            IOUtils.close(is);
            connection.disconnect();
        }
    }

    private void closeSocket() {
        // Reads the volatile field once, so a connection that is already cleared gives null to
        // IOUtils.close.
        IOUtils.close(socket);
    }

    private void wakeUp() {
        synchronized (lock) {
            wake = true;
            // notifyAll together with the wake flag reaches the worker whether it is already
            // waiting or only about to wait.
            lock.notifyAll();
        }
    }

    private static String string(JsonObject body, String key) {
        // Absent keys and JSON nulls both become null instead of throwing.
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private void log(String s, Object... args) {
        Logger logger = config.getLogger();
        // Both the config flag and the logger's own enabled state must allow a message before it
        // is written.
        if (logger != null && config.isLogEnabled()) logger.d(s, args);
    }
}
