/*
 * Stand-in for the game's push server (not the real one): a plain TCP server on 127.0.0.1 that
 * speaks the app push client's wire format (4-byte big-endian body length, 1-byte command, UTF-8
 * JSON body). It handshakes, binds users, answers room entry and exit, game starts and operations
 * with the result messages the rooms handle, relays barrage to a room and sends room
 * notifications. The HTTP stand-in holds the users: their coins, claw wins and an admin's bans
 * (a game-banned user's start is refused, a chat-banned user's chat dropped). The HTTP stand-in
 * answers the allot request with getAddress().
 */
package standin.push;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.http.StandInServer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PushServer {

    static final byte HANDSHAKE = 1, HEARTBEAT = 2, BIND = 3, UNBIND = 4, KICK = 5, ERROR = 7,
            ROOM_IO = 10, START_GAME = 11, OPERATE = 12, ROOM_EXTEND = 13, BARRAGE = 14;
    static final int LOGIN = 1, LOGOUT = 2;
    static final String SPLIT = "@#";

    /** Arcade games: {operation success, machine busy, start notice, round over notice, leave operation, too few coins, user banned}. */
    private static final Map<String, int[]> ARCADE = new HashMap<>();

    static {
        ARCADE.put("gem", new int[]{7, 2, 53, 54, 8, 4, 5});
        ARCADE.put("magicBall", new int[]{8, 3, 50, 51, 4, 5, 6});
        ARCADE.put("coinCow", new int[]{8, 3, 50, 51, 10, 5, 6});
        ARCADE.put("devil", new int[]{8, 3, 50, 51, 11, 5, 6});
    }

    private static PushServer instance;
    private static volatile double catchRate = 0.3;

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final ServerSocket server;
    private final List<Conn> conns = new ArrayList<>();
    /** Read without the server's lock by the HTTP stand-in, which calls in while holding its own. */
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private int seq;

    private PushServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::accept, "push-standin-accept");
        t.setDaemon(true);
        t.start();
    }

    /** Starts the server on a free port once and returns its address, "127.0.0.1:port". */
    public static synchronized String start() throws IOException {
        if (instance == null) instance = new PushServer();
        return getAddress();
    }

    /** "127.0.0.1:port", or null while not started. */
    public static synchronized String getAddress() {
        return instance == null ? null : "127.0.0.1:" + instance.server.getLocalPort();
    }

    public static synchronized void stop() {
        if (instance == null) return;
        dropConnections();
        try {
            instance.server.close();
        } catch (IOException ignored) {
        }
        instance = null;
    }

    /** Closes every client connection; rooms and games in progress stay. */
    public static void dropConnections() {
        PushServer s = instance;
        if (s == null) return;
        synchronized (s) {
            for (Conn c : new ArrayList<>(s.conns)) c.close();
        }
    }

    /** How many connections are in the room now (the people in it). */
    public static int membersOf(String game, int roomId) {
        PushServer s = instance;
        if (s == null) return 0;
        Room room = s.rooms.get(game + ":" + roomId);
        return room == null ? 0 : room.members.size();
    }

    /** The user id of the room's player, or null. */
    public static String playerOf(String game, int roomId) {
        PushServer s = instance;
        if (s == null) return null;
        Room room = s.rooms.get(game + ":" + roomId);
        return room == null || System.currentTimeMillis() > room.endsAt ? null : room.player;
    }

    /** Chance (0..1) that a claw catch wins. */
    public static void setCatchRate(double rate) {
        catchRate = rate;
    }

    /** Sends a room notification (RoomNotifyEntity) of the given type to every bound user. */
    public static void notifyAllUsers(int type, int roomId, String message) {
        PushServer s = instance;
        if (s == null) return;
        synchronized (s) {
            s.broadcast(null, s.notice("doll", roomId, "", type, message));
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Conn c = new Conn(socket);
                synchronized (this) {
                    conns.add(c);
                }
                Thread t = new Thread(c::read, "push-standin-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private synchronized void handle(Conn c, byte cmd, JsonObject in) {
        String game = str(in, "game", "doll");
        int roomId = num(in, "roomId");
        switch (cmd) {
            case HANDSHAKE: {
                c.deviceId = str(in, "deviceId", "");
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("heartbeat", 30000);
                out.put("sessionId", ++seq);
                c.send(HANDSHAKE, out);
                break;
            }
            case HEARTBEAT:
                c.send(HEARTBEAT, null);
                break;
            case BIND:
                bind(c, str(in, "userId", ""), str(in, "tags", ""));
                break;
            case UNBIND: {
                String userId = c.userId;
                leaveAll(c);
                c.userId = null;
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("success", userId != null);
                out.put("userId", userId);
                c.send(UNBIND, out);
                break;
            }
            case ROOM_IO:
                roomIo(c, room(game, roomId), num(in, "operate"), str(in, "mac", ""));
                break;
            case START_GAME:
            case OPERATE:
                if (c.userId == null) {
                    c.send(OPERATE, result(game, roomId, num(in, "operate"), 3));
                } else if (ARCADE.containsKey(game)) {
                    arcadeOperate(c, room(game, roomId), num(in, "operate"), str(in, "mac", ""), str(in, "expand", ""));
                } else {
                    machineOperate(c, room(game, roomId), cmd, num(in, "operate"), in);
                }
                break;
            case ROOM_EXTEND: {
                int operate = num(in, "operate");
                Map<String, Object> out = result(game, roomId, operate, operate == 2 ? 2 : 0);
                out.put("option", operate);
                out.put("content", str(in, "content", ""));
                c.send(ROOM_EXTEND, out);
                break;
            }
            case BARRAGE:
                barrage(c, room(game, roomId), str(in, "content", ""));
                break;
            default: {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("message", "unknown command " + cmd);
                c.send(ERROR, out);
            }
        }
    }

    private void bind(Conn c, String userId, String nick) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", !userId.isEmpty());
        out.put("userId", userId);
        if (!userId.isEmpty()) {
            // One live binding per user: an older connection of the user on another device is kicked.
            for (Conn other : new ArrayList<>(conns)) {
                if (other != c && userId.equals(other.userId) && !other.deviceId.equals(c.deviceId)) {
                    Map<String, Object> kick = new LinkedHashMap<>();
                    kick.put("deviceId", other.deviceId);
                    kick.put("userId", userId);
                    other.send(KICK, kick);
                    leaveAll(other);
                    other.userId = null;
                }
            }
            c.userId = userId;
            c.nick = nick;
        }
        c.send(BIND, out);
    }

    private void roomIo(Conn c, Room room, int operate, String mac) {
        if (operate == LOGOUT) {
            room.members.remove(c);
            return;
        }
        if (c.userId == null) {
            c.send(ROOM_IO, result(room.game, room.roomId, operate, 3));
            return;
        }
        room.members.add(c);
        String player = room.player();
        boolean self = c.userId.equals(player);
        Map<String, Object> out = result(room.game, room.roomId, operate, self ? 4 : player != null ? 2 : 1);
        out.put("mac", mac);
        if (self) {
            out.put("countDown", room.secondsLeft());
            out.put("gameId", room.gameId);
            out.put("expand", "video" + room.gameId + SPLIT + room.score);
        }
        if (ARCADE.containsKey(room.game)) {
            out.put("result", self ? 6 : player != null ? 2 : 1);
            if (self) out.put("extend", "0" + SPLIT + "stream" + room.gameId);
        }
        c.send(ROOM_IO, out);
        Map<String, Object> notice = notice(room.game, room.roomId, mac, 19, c.nick + SPLIT + c.userId);
        for (Conn m : new ArrayList<>(room.members)) {
            if (m != c) m.send(BARRAGE, notice);
        }
    }

    /** Claw (doll, multi), coin pusher (push) and other machines. */
    private void machineOperate(Conn c, Room room, byte cmd, int operate, JsonObject in) {
        boolean push = "push".equals(room.game);
        String player = room.player();
        boolean self = c.userId.equals(player);
        Map<String, Object> out = result(room.game, room.roomId, operate, 0);
        out.put("option", operate);
        out.put("mac", str(in, "mac", ""));
        if (cmd == START_GAME && operate == 1) {
            if (player != null && !self) {
                out.put("result", 6);
            } else if (banned(c.userId, 0)) {
                out.put("result", 7);
            } else if (!charge(c.userId, room.roomId, 1)) {
                out.put("result", 5);
            } else {
                room.start(c.userId, push ? 60 : 30, ++seq);
                out.put("result", 2);
                out.put("gameId", room.gameId);
                out.put("countDown", push ? 60 : 30);
                if (push) {
                    out.put("expand", "video" + room.gameId + SPLIT + "0");
                } else {
                    out.put("mac", "grab" + room.gameId + SPLIT + "video" + room.gameId);
                }
                broadcast(c, notice(room.game, room.roomId, str(in, "mac", ""), 2,
                        c.userId + SPLIT + c.nick + SPLIT + "2"));
            }
        } else if (!self) {
            if (player == null) return;
            out.put("result", 6);
        } else if (push && operate == 2 && !charge(c.userId, room.roomId, num(in, "num"))) {
            out.put("result", 5);
        } else if (push && operate == 2) {
            room.score += num(in, "num");
            room.start(c.userId, 60, room.gameId);
            out.put("result", 10);
            out.put("num", num(in, "num"));
            out.put("gameId", room.gameId);
        } else if (push && operate == 4 || !push && operate == 6) {
            // Leaving the pusher, or the claw's catch, ends the game: its result to the player, a notice to the rest.
            if (!push) {
                out.put("result", random.nextDouble() < catchRate ? 1 : 0);
                out.put("gameId", room.gameId);
                if (out.get("result").equals(1) && StandInServer.get() != null) StandInServer.get().countGrab(c.userId);
            } else {
                // The deplane result: gameId, fun-play win, fun coins, kept coins, pool score.
                out.put("result", 16);
                out.put("expand", room.gameId + SPLIT + "0" + SPLIT + "0" + SPLIT + "0" + SPLIT + room.score);
            }
            c.send(OPERATE, out);
            Map<String, Object> over = notice(room.game, room.roomId, str(in, "mac", ""), 1, String.valueOf(room.gameId));
            room.player = null;
            broadcast(c, over);
            // A claw win is told to every user (notice 22), as the win marquee reads it.
            String win = !push && out.get("result").equals(1) && StandInServer.get() != null
                    ? StandInServer.get().clawWinNotice(c.userId, room.roomId, room.gameId) : null;
            if (win != null) broadcast(null, notice(room.game, room.roomId, "", 22, win));
            return;
        } else {
            return;
        }
        c.send(OPERATE, out);
    }

    /** A game starts with its first operation, for the room's price; the coin cow's push ("N@#") costs N prices, the gem's added score one. */
    private void arcadeOperate(Conn c, Room room, int operate, String mac, String expand) {
        int[] codes = ARCADE.get(room.game);
        String player = room.player();
        Map<String, Object> out = result(room.game, room.roomId, operate, codes[0]);
        out.put("mac", mac);
        if (player != null && !c.userId.equals(player)) {
            out.put("result", codes[1]);
            c.send(OPERATE, out);
            return;
        }
        if (operate == codes[4]) {
            room.player = null;
            c.send(OPERATE, out);
            if ("gem".equals(room.game)) {
                // The gem game's settlement: the coins won (none here) to the room.
                Map<String, Object> won = notice(room.game, room.roomId, mac, 7, "0" + SPLIT);
                for (Conn m : new ArrayList<>(room.members)) m.send(BARRAGE, won);
            }
            Map<String, Object> over = notice(room.game, room.roomId, mac, codes[3], "0");
            for (Conn m : new ArrayList<>(room.members)) m.send(BARRAGE, over);
            return;
        }
        if (player == null && banned(c.userId, 0)) {
            out.put("result", codes[6]);
            c.send(OPERATE, out);
            return;
        }
        int pushed = "coinCow".equals(room.game) && operate == 2 ? Math.max(1, parseInt(expand.split(SPLIT)[0]))
                : "gem".equals(room.game) && operate == 2 ? 1 : 0;
        // The devil's shells ("amount@#bullets@#") and auto fire ("cfgId@#") cost their own price.
        long shells = !"devil".equals(room.game) || player == null ? 0 : operate == 1 ? parseInt(expand.split(SPLIT)[0])
                : operate == 7 && StandInServer.get() != null ? StandInServer.get().autoFirePrice(expand.split(SPLIT)[0]) : 0;
        if ((player == null || pushed > 0) && !charge(c.userId, room.roomId, Math.max(1, pushed))
                || shells > 0 && StandInServer.get() != null && !StandInServer.get().chargeCoins(c.userId, room.roomId, shells)) {
            out.put("result", codes[5]);
            c.send(OPERATE, out);
            return;
        }
        if (player == null) {
            room.start(c.userId, 180, ++seq);
            Map<String, Object> started = notice(room.game, room.roomId, mac, codes[2], c.nick);
            for (Conn m : new ArrayList<>(room.members)) {
                if (m != c) m.send(BARRAGE, started);
            }
        } else {
            room.start(c.userId, 180, room.gameId);
        }
        // The coin cow's push answers its count ("N@#"), the rest the game's recording id.
        out.put("expand", "coinCow".equals(room.game) && pushed > 0 ? pushed + SPLIT : "stream" + room.gameId);
        c.send(OPERATE, out);
        if ("devil".equals(room.game) && operate == 2) {
            // Each shot of the devil's player kills a small monster (type 1): it counts for the
            // player's bounty and is reported to the room, the seat in mac.
            if (StandInServer.get() != null) StandInServer.get().devilKill(c.userId, 1);
            Map<String, Object> kill = notice(room.game, room.roomId, mac, 9, "1");
            for (Conn m : new ArrayList<>(room.members)) m.send(BARRAGE, kill);
        }
    }

    /** The content ends with "typeCode:N", the notice type; chat (20) goes out as nick：text@#level@#userId@#effect. */
    private void barrage(Conn c, Room room, String content) {
        if (c.userId == null) return;
        int at = content.lastIndexOf("typeCode:");
        int type = at < 0 ? 20 : Integer.parseInt(content.substring(at + 9).trim());
        if (type == 20 && banned(c.userId, 1)) return;
        String text = at < 0 ? content : content.substring(0, at);
        String message = type == 20 ? c.nick + "：" + text + SPLIT + "0" + SPLIT + c.userId + SPLIT + "0"
                : c.nick + SPLIT + c.userId;
        room.members.add(c);
        Map<String, Object> out = notice(room.game, room.roomId, "", type, message);
        for (Conn m : new ArrayList<>(room.members)) m.send(BARRAGE, out);
    }

    /** Takes count times the room's price through the HTTP stand-in, which holds the balances; without it nothing is charged and the step is refused. */
    private static boolean charge(String userId, int roomId, int count) {
        StandInServer http = StandInServer.get();
        return http != null && http.chargeGame(userId, roomId, count);
    }

    /** Whether an admin forbade the user (type 0 games, 1 speech), as the HTTP stand-in holds it. */
    private static boolean banned(String userId, int type) {
        StandInServer http = StandInServer.get();
        return http != null && http.isBanned(userId, type);
    }

    private Map<String, Object> result(String game, int roomId, int operate, int result) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("game", game);
        out.put("roomId", roomId);
        out.put("operate", operate);
        out.put("result", result);
        return out;
    }

    private Map<String, Object> notice(String game, int roomId, String mac, int type, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("game", game);
        out.put("roomId", roomId);
        out.put("roomType", "push".equals(game) ? 5 : 3);
        out.put("mac", mac);
        out.put("type", type);
        out.put("message", message);
        return out;
    }

    /** To every bound user but except. */
    private void broadcast(Conn except, Map<String, Object> notice) {
        for (Conn c : new ArrayList<>(conns)) {
            if (c != except && c.userId != null) c.send(BARRAGE, notice);
        }
    }

    private Room room(String game, int roomId) {
        String key = game + ":" + roomId;
        Room room = rooms.get(key);
        if (room == null) {
            room = new Room(game, roomId);
            rooms.put(key, room);
        }
        return room;
    }

    private void leaveAll(Conn c) {
        for (Room room : rooms.values()) room.members.remove(c);
    }

    private static int parseInt(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    private static String str(JsonObject o, String key, String dflt) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : dflt;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static final class Room {
        final String game;
        final int roomId;
        final Set<Conn> members = ConcurrentHashMap.newKeySet();
        volatile String player;
        int gameId;
        int score;
        volatile long endsAt;

        Room(String game, int roomId) {
            this.game = game;
            this.roomId = roomId;
        }

        void start(String userId, int seconds, int gameId) {
            if (this.gameId != gameId) score = 0;
            endsAt = System.currentTimeMillis() + seconds * 1000L;
            player = userId;
            this.gameId = gameId;
        }

        /** The player, or null once the game time ran out. */
        String player() {
            if (player != null && System.currentTimeMillis() > endsAt) player = null;
            return player;
        }

        int secondsLeft() {
            return (int) Math.max(0, (endsAt - System.currentTimeMillis()) / 1000);
        }
    }

    private final class Conn {
        final Socket socket;
        final DataOutputStream out;
        String deviceId = "";
        String userId;
        String nick = "";

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        void read() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                while (true) {
                    int length = in.readInt();
                    byte cmd = in.readByte();
                    byte[] body = new byte[length];
                    in.readFully(body);
                    JsonObject json = length == 0 ? new JsonObject()
                            : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                    handle(this, cmd, json);
                }
            } catch (Exception e) {
                close();
            }
        }

        void send(byte cmd, Map<String, Object> body) {
            byte[] data = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
            synchronized (out) {
                try {
                    out.writeInt(data.length);
                    out.writeByte(cmd);
                    out.write(data);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            synchronized (PushServer.this) {
                conns.remove(this);
                leaveAll(this);
            }
        }
    }
}
