/*
 * Stand-in for the game's HTTP server (not the real one). It answers the app's HttpApi paths on
 * 127.0.0.1 with the {success, errorCode, errorInfo, data} envelope that the client reads, keeps a
 * little state per user (session, balances, sign-in, mail, tasks, exchanges, appeals, account
 * deletion, cards, fun play, claw wins, bans, challenge tasks and the devil bounty), prints the SMS codes it "sends", and takes its room lists, banners, goods, tasks and
 * mail from data.json beside it. Payments are created but never reported paid.
 */
package standin.http;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** The system property through which the app and the tests reach this server. */
    public static final String SERVER_PROPERTY = "coinparty.server";
    /** Push stand-in address ("127.0.0.1:port") when the harness gives one. */
    public static final String PUSH_PROPERTY = "coinparty.push";
    /** The codes that BaseSubscriber and BaseSubscribe answer with a new login. */
    public static final String TOKEN_EMPTY = "00008", TOKEN_OVERDUE = "00009";

    private static final String DATA_RESOURCE = "standin/http/data.json";
    private static final String DATA_FILE = "stubs/host/standin/http/data.json";

    /** Paths answered without a session: start-up, sign-in and logs. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("",
            "app/system/info", "api/market/float/check", "news/api/version/check/android",
            "app/login/mobile/send/code", "app/login/mobile", "app/login/mobtech",
            "news/api/user/login/wechat", "news/api/user/login/tencent",
            "news/api/user/delete", "news/ad/report/jrtt/sdk/info/jsonp", "news/ad/report/jrtt/sdk/callback/info/jsonp",
            "rtc/v1/play/", "pay/order", "h5/", "words/room", "wawaccvideo/", "app/sports/arcade/img/settle/upload/callback/jsonp"));

    /** The games of the onlooker switch's room types. */
    private static final Map<Integer, String> ONLOOKER_GAMES = Map.of(0, "doll", 3, "push", 8, "magicBall", 9, "gem", 10, "coinCow");

    private interface Handler {
        Object on(Call c);
    }

    /** One request: its path, parameters and the user its token names (null on open paths). */
    static final class Call {
        final String path;
        final Map<String, String> p;
        final String body;
        User u;

        Call(String path, Map<String, String> p, String body) {
            this.path = path;
            this.p = p;
            this.body = body;
        }

        String str(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        /** The first of the keys that is given, e.g. the phone under the names the callers use. */
        String any(String... keys) {
            for (String k : keys) {
                if (!str(k).isEmpty()) {
                    return str(k);
                }
            }
            return "";
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A failed answer: success false with this errorCode and errorInfo. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String info) {
            super(info);
            this.code = code;
        }
    }

    /** A body that is sent as it is, not wrapped in the envelope. */
    private static final class Raw {
        final String type, text;

        Raw(String type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    static final class User {
        int id;
        String uid, login, phone = "", token, nickname, avatar, teenPwd = "";
        long coins, points, recharge;
        int vipLevel, treaty = -1, grabs, uploads;
        boolean deletionRequested, newGiftTaken, bigGiftTaken, noticeRewarded, invited;
        int invitedCount, inviteAmount;
        /** Moderation by an admin, indexed by the request's type: 0 game, 1 speech, 2 account. */
        final int[] bans = new int[3];
        final long created = System.currentTimeMillis();
        final Set<String> signDays = new HashSet<>();
        /** Open H5 mini-game records. */
        final Set<String> h5Records = new HashSet<>();
        final Set<Long> mailRead = new HashSet<>(), mailClaimed = new HashSet<>();
        /** Piggy bank: coins stored, the online part of them; coupon scenes received and their cards. */
        long saving = -1, savingOnline;
        final Set<String> scenesReceived = new HashSet<>();
        final JsonArray cards = new JsonArray();
        final Set<String> tasksReceived = new HashSet<>(), codesUsed = new HashSet<>();
        /** Puzzle pieces held, by room type. */
        final Map<String, JsonArray> pieces = new HashMap<>();
        final List<JsonObject> coinLog = new ArrayList<>(), pointLog = new ArrayList<>();
        final List<JsonObject> exchanges = new ArrayList<>(), appeals = new ArrayList<>();
        final Map<String, String> settings = new HashMap<>();
        /** Challenge tasks: coins spent per task set, rewards paid (subtask ids), the gift held for a recharge; the bounty's start and its kills by monster type. */
        final Map<String, Long> challengeSpent = new HashMap<>();
        final Set<String> challengePaid = new HashSet<>();
        String challengeGift;
        long bountyStart;
        final Map<Integer, Integer> bountyKills = new HashMap<>();
        /** The open fun-play game (status, roomId, amount, bonusPoint, haveFunTimes), or null. */
        JsonObject funPlay;
    }

    /** A created payment. Nothing in the server sets paid; only a test's own code may. */
    static final class Order {
        final String orderNum;
        final int userId;
        final String configId;
        /** The request's parameters: the card used (cardId) and a fun-play offer's room (haveFunRoomId). */
        final Map<String, String> p;
        boolean paid, settled;

        Order(String orderNum, int userId, String configId, Map<String, String> p) {
            this.orderNum = orderNum;
            this.userId = userId;
            this.configId = configId;
            this.p = p;
        }
    }

    private static StandInServer running;

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer http;
    final JsonObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> logs = new HashSet<>();

    final Map<String, User> users = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Set<String> oldTokens = new HashSet<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** Rooms shut to onlookers ("type:roomId"), with the player who shut them. */
    final Map<String, String> onlookerBans = new HashMap<>();
    private int nextUserId = 100001, nextId = 1;

    private StandInServer() throws IOException {
        data = loadData();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("answers").entrySet()) {
            final JsonElement answer = e.getValue();
            routes.put(e.getKey(), c -> answer.deepCopy());
        }
        for (JsonElement log : data.getAsJsonArray("logs")) {
            logs.add(log.getAsString());
            routes.put(log.getAsString(), c -> null);
        }
        routeSession();
        routeUser();
        routeRewards();
        routeRooms();
        routePay();
        routeHome();
        routeGuideAndPuzzle();
        routeChallenge();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 50);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "http-standin");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on a free port once and returns its base URL, http://127.0.0.1:port. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new StandInServer();
        }
        return running.baseUrl();
    }

    /** The running server, or null. */
    public static synchronized StandInServer get() {
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts this server (and the push stand-in), prints the base URL and runs until killed. */
    public static void main(String[] args) throws Exception {
        String base = start();
        System.setProperty(SERVER_PROPERTY, base);
        System.out.println("stand-in game server: " + base + " (" + running.routes.size()
                + " paths), push stand-in: " + running.pushAddress());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- transport

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith("pay/order/")) {
            path = "pay/order";
        } else if (path.startsWith("h5/")) {
            path = "h5/";
        } else if (path.startsWith("wawaccvideo/")) {
            path = "wawaccvideo/";
        }
        Map<String, String> params = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String ossCallback = ex.getRequestHeaders().getFirst("x-oss-callback");
        // Aliyun OSS, given an x-oss-callback header, posts the callback's callbackBody (in its
        // callbackBodyType) to callbackUrl and relays that answer to the PUT. This stub reads only
        // callbackUrl and ignores callbackBody. It hands the handler that URL's own query string
        // instead, and only when the URL's path is one of this server's routes. Otherwise the PUT
        // falls to the bucket route, which keeps nothing of the uploaded object and answers an
        // empty body.
        if (path.equals("wawaccvideo/") && ossCallback != null) {
            // OSS calls the upload's callbackUrl and answers the PUT with the callback's answer.
            java.net.URI cb = java.net.URI.create(JsonParser.parseString(new String(java.util.Base64.getDecoder()
                    .decode(ossCallback), StandardCharsets.UTF_8)).getAsJsonObject().get("callbackUrl").getAsString());
            if (routes.containsKey(cb.getPath().replaceFirst("^/+", ""))) {
                path = cb.getPath().replaceFirst("^/+", "");
                query = cb.getRawQuery();
            }
        }
        parseForm(query, params);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        Handler handler = routes.get(path);
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        String text;
        if (handler == null) {
            status = 404;
            text = envelope(false, "404", "no such path: " + path, null);
        } else {
            Call c = new Call(path, params, body);
            try {
                Object answer;
                synchronized (this) {
                    c.u = session(c);
                    answer = handler.on(c);
                }
                if (answer instanceof Raw) {
                    contentType = ((Raw) answer).type;
                    text = ((Raw) answer).text;
                } else {
                    text = envelope(true, null, null, answer);
                }
            } catch (Fail f) {
                text = envelope(false, f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                text = envelope(false, "00001", e.toString(), null);
            }
        }
        byte[] out = text.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String envelope(boolean success, String code, String info, Object answer) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("errorCode", code == null ? "" : code);
        o.addProperty("errorInfo", info == null ? "" : info);
        if (answer != null) {
            o.add("data", answer instanceof JsonElement ? (JsonElement) answer : gson.toJsonTree(answer));
        }
        return o.toString();
    }

    /** The user whose token the request carries; open paths may go without one. */
    private User session(Call c) {
        String token = c.str("token");
        User u = tokens.get(token);
        if (u != null || OPEN.contains(c.path) || logs.contains(c.path)) {
            return u;
        }
        if (oldTokens.contains(token)) {
            throw new Fail(TOKEN_OVERDUE, "登录已过期，请重新登录");
        }
        throw new Fail(TOKEN_EMPTY, "登录已失效，请重新登录");
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = StandInServer.class.getClassLoader().getResourceAsStream(DATA_RESOURCE);
        if (in == null) {
            in = Files.newInputStream(new File(DATA_FILE).toPath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray list(String name) {
        return data.getAsJsonArray(name).deepCopy();
    }

    private JsonObject obj(String name) {
        return data.getAsJsonObject(name).deepCopy();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /**
     * The push server's charge for a game step: count times the room's price from the user's
     * coins; false (nothing taken) when the user has too few.
     */
    public synchronized boolean chargeGame(String userId, int roomId, int count) {
        JsonObject r = find(list("rooms"), "roomId", String.valueOf(roomId));
        return r != null && chargeCoins(userId, roomId, (long) r.get("amount").getAsInt() * count);
    }

    /**
     * The push server's notice of a claw win to every user (type 22, as the win marquee reads it):
     * grab@#userId@#portrait@#level@#0@#goods@#roomId@#0@#0@#nickname@#roomType; null for an unknown user or room.
     */
    public synchronized String clawWinNotice(String userId, int roomId, int grabId) {
        JsonObject r = find(list("rooms"), "roomId", String.valueOf(roomId));
        User u = userById(userId);
        return u == null || r == null ? null : String.join("@#", String.valueOf(grabId), userId, u.avatar, String.valueOf(u.vipLevel), "0",
                r.get("goodsName").getAsString(), String.valueOf(roomId), "0", "0", u.nickname, r.get("roomType").getAsString());
    }

    /** The price of an arcade auto fire option. */
    public synchronized long autoFirePrice(String cfgId) {
        JsonObject f = find(obj("arcadeRoom").getAsJsonArray("autoFireConfigs"), "cfgId", cfgId);
        return f == null ? 0 : f.get("amount").getAsLong();
    }

    /** The push server's report of a devil-room kill: it counts for the user's running bounty, whose reward is paid when its last count is reached. */
    public synchronized void devilKill(String userId, int type) {
        User u = userById(userId);
        if (u != null && bounty(u).get("status").getAsInt() == 1) {
            u.bountyKills.merge(type, 1, Integer::sum);
            JsonObject b = bounty(u);
            if (b.get("status").getAsInt() == 2) {
                credit(u, true, b.get("coinNum").getAsLong(), b.get("configName").getAsString());
            }
        }
    }

    /** The push server's charge of coins for a step in the room; false (nothing taken) when the user has too few. */
    public synchronized boolean chargeCoins(String userId, int roomId, long price) {
        JsonObject r = find(list("rooms"), "roomId", String.valueOf(roomId));
        User u = userById(userId);
        if (u == null || r == null || u.coins < price) {
            return false;
        }
        credit(u, true, -price, r.get("name").getAsString());
        spendOnChallenge(u, roomId, price);
        return true;
    }

    /** The user of that id, or null. */
    private User userById(String userId) {
        for (User u : users.values()) {
            if (String.valueOf(u.id).equals(userId)) {
                return u;
            }
        }
        return null;
    }

    /** The push server's count of a claw win. */
    public synchronized void countGrab(String userId) {
        User u = userById(userId);
        if (u != null) {
            u.grabs++;
        }
    }

    /** Whether an admin forbade the user: type 0 games, 1 speech, 2 the account. */
    public synchronized boolean isBanned(String userId, int type) {
        User u = userById(userId);
        return u != null && u.bans[type] == 1;
    }

    /** Adds coins (or points) to the user and its statement. */
    private void credit(User u, boolean coins, long amount, String what) {
        if (coins) {
            if (u.coins + amount < 0) {
                throw new Fail("30001", "金币不足");
            }
            u.coins += amount;
        } else {
            if (u.points + amount < 0) {
                throw new Fail("30002", "积分不足");
            }
            u.points += amount;
        }
        JsonObject r = new JsonObject();
        r.addProperty("recordId", nextId++);
        r.addProperty("type", amount >= 0 ? 1 : 2);
        r.addProperty("money", (amount >= 0 ? "+" : "") + amount);
        r.addProperty("createTime", System.currentTimeMillis());
        r.addProperty("useDescribe", what);
        (coins ? u.coinLog : u.pointLog).add(0, r);
    }

    private User login(String key, String phone) {
        User u = users.get(key);
        boolean isNew = u == null;
        if (isNew) {
            JsonObject d = obj("newUser");
            u = new User();
            u.id = nextUserId++;
            u.uid = String.valueOf(u.id);
            u.login = key;
            u.nickname = d.get("nickname").getAsString() + u.id;
            u.avatar = d.get("avatar").getAsString();
            u.coins = d.get("coins").getAsLong();
            u.points = d.get("points").getAsLong();
            u.vipLevel = d.get("vipLevel").getAsInt();
            u.cards.addAll(list("newUserCards"));
            users.put(key, u);
        }
        if (phone != null) {
            u.phone = phone;
        }
        if (u.token != null) {
            tokens.remove(u.token);
            oldTokens.add(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return u;
    }

    private JsonObject loginAnswer(User u, boolean isNew) {
        JsonObject d = new JsonObject();
        d.addProperty("uid", u.uid);
        d.addProperty("userId", u.id);
        d.addProperty("isNew", isNew ? 1 : 0);
        d.addProperty("firstLogin", isNew ? 1 : 0);
        d.addProperty("amount", u.coins);
        d.addProperty("nickname", u.nickname);
        d.addProperty("token", u.token);
        d.addProperty("avatarPic", u.avatar);
        return d;
    }

    /** The code last "sent" to a phone, as the console shows it; null if none is pending. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    private void sendSms(String phone, String purpose) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("00003", "手机号格式不正确");
        }
        // The account deletion screen takes a code of four digits.
        String code = "account deletion".equals(purpose) ? String.format("%04d", random.nextInt(10000)) : code();
        smsCodes.put(phone, code);
        System.out.println("[stand-in SMS] " + purpose + " code for " + phone + ": " + code);
    }

    /** Checks and uses up the code last sent to the phone. */
    private void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Fail("10002", "验证码错误");
        }
        smsCodes.remove(phone);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0,
                    i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    String pushAddress() {
        String address = System.getProperty(PUSH_PROPERTY);
        if (address == null || address.isEmpty()) {
            try {
                address = standin.push.PushServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return address;
    }

    // ---------------------------------------------------------------- session and account

    private void routeSession() {
        routes.put("", c -> new Raw("text/plain; charset=utf-8", pushAddress()));
        routes.put("app/login/mobile/send/code", c -> {
            sendSms(c.str("mobileNum"), "login");
            return null;
        });
        routes.put("app/login/mobile", c -> {
            String phone = c.str("mobileNum");
            checkSms(phone, c.str("code"));
            boolean isNew = !users.containsKey("phone:" + phone);
            return loginAnswer(login("phone:" + phone, phone), isNew);
        });
        // The carrier's one-tap verification is not had: its token stands for the line.
        routes.put("app/login/mobtech", c -> {
            String key = "mobtech:" + c.str("opToken");
            boolean isNew = !users.containsKey(key);
            return loginAnswer(login(key, null), isNew);
        });
        Handler third = c -> {
            String id = !c.str("unionid").isEmpty() ? c.str("unionid") : c.str("openid");
            if (id.isEmpty()) {
                throw new Fail("00003", "缺少授权信息");
            }
            String key = c.path + ":" + id;
            boolean isNew = !users.containsKey(key);
            User u = login(key, null);
            if (isNew && !c.str("nickname").isEmpty()) {
                u.nickname = c.str("nickname");
            }
            return loginAnswer(u, isNew);
        };
        routes.put("news/api/user/login/wechat", third);
        routes.put("news/api/user/login/tencent", third);
        routes.put("news/api/user/delete", c -> {
            if (c.u != null) {
                tokens.remove(c.u.token);
                oldTokens.add(c.u.token);
                c.u.token = null;
            }
            return null;
        });
        routes.put("api/user/webtoken", c -> c.u.token);
        routes.put("api/user/send/sms", c -> {
            sendSms(c.any("mobileNum", "mobile", "phone"), "bind");
            return null;
        });
        routes.put("api/user/retrieve/mobile", c -> {
            String phone = c.any("mobileNum", "mobile", "phone");
            checkSms(phone, c.any("code", "verifyCode", "smsCode"));
            if (c.u.phone.isEmpty()) {
                credit(c.u, true, data.getAsJsonObject("userInfo").get("bindingPhoneAmount").getAsLong(), "绑定手机号");
            }
            c.u.phone = phone;
            return null;
        });
        // The real-name page's submission: the name and ID card number, kept and marked verified.
        routes.put("api/user/idcard/update", c -> {
            if (c.str("realName").isEmpty() || !c.str("idCardNum").matches("\\d{17}[\\dXx]")) {
                throw new Fail("00003", "姓名或身份证号有误");
            }
            c.u.settings.put("realName", c.str("realName"));
            c.u.settings.put("idCardNum", c.str("idCardNum"));
            c.u.settings.put("identityStatus", "1");
            return null;
        });
        // Account deletion: a code to the account's phone, then the request.
        routes.put("app/user/loginout/send/sms", c -> {
            sendSms(c.str("loginOutPhone"), "account deletion");
            JsonObject d = new JsonObject();
            d.addProperty("status", 1);
            return d;
        });
        routes.put("app/user/loginout", c -> {
            String phone = c.str("loginOutPhone");
            if (!phone.equals(c.u.phone)) {
                throw new Fail("10003", "手机号与账号绑定的不一致");
            }
            checkSms(phone, c.str("code"));
            c.u.deletionRequested = true;
            return null;
        });
        routes.put("app/user/confirm/loginout", c -> {
            c.u.deletionRequested = true;
            return null;
        });
        routes.put("app/user/reset/loginout", c -> {
            c.u.deletionRequested = false;
            return null;
        });
        // A newer version than the client's is an update; otherwise the client's "up to date" failure.
        routes.put("news/api/version/check/android", c -> {
            JsonObject latest = obj("latestVersion");
            if (compareVersions(c.str("version"), latest.get("version").getAsString()) >= 0) {
                throw new Fail("20001", "已经是最新版本");
            }
            return latest;
        });
        routes.put("api/oss/sts/token", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("StatusCode", 200);
            // Aliyun STS hands out a fresh temporary key id, secret and security token on each
            // call. Here the id and secret are always the fixed word standin, and the security
            // token is the caller's own login token. This server verifies no OSS signature, and
            // the bucket path needs no session.
            o.addProperty("AccessKeyId", "standin");
            o.addProperty("AccessKeySecret", "standin");
            o.addProperty("SecurityToken", c.u.token);
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            o.addProperty("Expiration", utc.format(new Date(System.currentTimeMillis() + 3600000L)));
            return new Raw("application/json; charset=utf-8", o.toString());
        });
    }

    // ---------------------------------------------------------------- user

    private JsonObject userInfo(User u) {
        JsonObject d = obj("userInfo");
        d.addProperty("userId", String.valueOf(u.id));
        d.addProperty("uid", u.uid);
        d.addProperty("balance", u.coins);
        d.addProperty("bonusPoint", String.valueOf(u.points));
        d.addProperty("nickName", u.nickname);
        d.addProperty("portrait", u.avatar);
        d.addProperty("mobileNum", u.phone);
        d.addProperty("userLevel", u.vipLevel);
        d.addProperty("rechargeAmount", u.recharge);
        d.addProperty("teenModePwd", u.teenPwd);
        d.addProperty("userTreaty", u.treaty);
        d.addProperty("loginOutFailUserStatus", 0);
        d.addProperty("role", isAdmin(u) ? "admin" : "");
        for (Map.Entry<String, String> e : u.settings.entrySet()) {
            d.addProperty(e.getKey(), e.getValue());
        }
        return d;
    }

    private void routeUser() {
        routes.put("api/user/userinfo", c -> userInfo(c.u));
        routes.put("api/user/center/info", c -> {
            JsonObject d = userInfo(c.u);
            d.addProperty("userId", c.u.id);
            d.addProperty("grabSuccessCount", c.u.grabs);
            return d;
        });
        routes.put("api/user/balance", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("balance", String.valueOf(c.u.coins));
            d.addProperty("bonusPoint", String.valueOf(c.u.points));
            d.addProperty("rechargeTotal", c.u.recharge);
            d.addProperty("userId", String.valueOf(c.u.id));
            d.addProperty("userLevel", c.u.vipLevel);
            return d;
        });
        // Admin moderation of another user (upUserId).
        routes.put("api/user/extend/info", c -> {
            User u = moderated(c);
            JsonObject d = new JsonObject();
            d.addProperty("uid", u.uid);
            d.addProperty("nickName", u.nickname);
            d.addProperty("portrait", u.avatar);
            d.addProperty("userLevel", u.vipLevel);
            d.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.created)));
            d.addProperty("amount", String.valueOf(u.recharge));
            d.addProperty("balance", String.valueOf(u.coins));
            d.addProperty("bonusPoint", String.valueOf(u.points));
            d.addProperty("status", u.bans[0]);
            d.addProperty("messageStatus", u.bans[1]);
            d.addProperty("userStatus", u.bans[2]);
            return d;
        });
        routes.put("api/user/update/status", c -> {
            int type = c.num("type", -1);
            if (type < 0 || type > 2) {
                throw new Fail("00003", "参数错误");
            }
            moderated(c).bans[type] = c.num("status", 0);
            JsonObject d = new JsonObject();
            d.addProperty("status", 0);
            return d;
        });
        routes.put("api/group/update/perfect", c -> {
            // Each of the two may be changed once (the center's nickNameUpdateStatus/portraitUpdateStatus).
            if (!c.str("nickName").isEmpty()) {
                c.u.nickname = c.str("nickName");
                c.u.settings.put("nickNameUpdateStatus", "0");
            }
            if (!c.str("portrait").isEmpty()) {
                c.u.avatar = c.str("portrait");
                c.u.settings.put("portraitUpdateStatus", "0");
            }
            return userInfo(c.u);
        });
        // The avatar comes as a multipart file; the answer is the picture's address, which the
        // client then saves through api/group/update/perfect.
        routes.put("api/user/oss/upload/jsonp", c -> {
            if (!c.body.contains("filename=")) {
                throw new Fail("00003", "没有上传文件");
            }
            c.u.uploads++;
            return "{base}/h5/avatar/" + c.u.id + "-" + c.u.uploads + ".jpg";
        });
        routes.put("api/user/set/teen/mode/pwd", c -> {
            c.u.teenPwd = c.str("teenModePwd");
            return "";
        });
        routes.put("api/user/update/treaty", c -> {
            c.u.treaty = c.num("userTreaty", c.num("treaty", 1));
            return null;
        });
        // Switches the settings screen sets come back in the user info under the same names.
        routes.put("api/user/center/set/effect", c -> {
            for (Map.Entry<String, String> e : c.p.entrySet()) {
                if (e.getKey().endsWith("Switch") || e.getKey().endsWith("Status")) {
                    c.u.settings.put(e.getKey(), e.getValue());
                }
            }
            return null;
        });
        routes.put("api/vip/update/effect/level", c -> {
            c.u.settings.put("effectLevelRoom", c.str("effectLevelRoom"));
            c.u.settings.put("effectLevelPortrait", c.str("effectLevelPortrait"));
            return "";
        });
        routes.put("api/user/virtual/info", c -> page(c, c.u.coinLog));
        routes.put("api/user/bonus/point/info", c -> page(c, c.u.pointLog));
        // The room's player, as the push stand-in has it (room types 3 claw, 5 pusher, 9 gem).
        routes.put("app/game/operation/user", c -> {
            int type = c.num("roomType", 3);
            User player = userById(standin.push.PushServer.playerOf(type == 5 ? "push" : type == 9 ? "gem" : "doll", c.num("roomId", 0)));
            if (player == null) {
                throw new Fail("80011", "房间暂无玩家");
            }
            JsonObject d = new JsonObject();
            d.addProperty("userId", player.id);
            d.addProperty("nickName", player.nickname);
            d.addProperty("portrait", player.avatar);
            d.addProperty("photo", player.avatar);
            d.addProperty("userLevel", player.vipLevel);
            d.addProperty("totalMoney", player.coins);
            d.addProperty("holdSecond", 10);
            d.addProperty("canHoldRoom", 1);
            return d;
        });
    }

    private boolean isAdmin(User u) {
        for (JsonElement e : data.getAsJsonArray("adminPhones")) {
            if (e.getAsString().equals(u.phone)) {
                return true;
            }
        }
        return false;
    }

    private User moderated(Call c) {
        if (!isAdmin(c.u)) {
            throw new Fail("00005", "没有管理权限");
        }
        User u = userById(c.str("upUserId"));
        if (u == null) {
            throw new Fail("40011", "用户不存在");
        }
        return u;
    }

    private JsonArray page(Call c, List<JsonObject> all) {
        int size = Math.max(1, c.num("pageSize", 20));
        int from = (Math.max(1, c.num("pageNum", 1)) - 1) * size;
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            a.add(all.get(i));
        }
        return a;
    }

    // ---------------------------------------------------------------- sign-in, mail, tasks, exchanges

    private JsonObject signInfo(User u) {
        JsonArray rewards = list("signRewards");
        boolean signedToday = u.signDays.contains(today());
        int days = u.signDays.size();
        for (JsonElement e : rewards) {
            JsonObject r = e.getAsJsonObject();
            int day = r.get("day").getAsInt();
            r.addProperty("signIndex", day);
            r.addProperty("status", day <= days ? 1 : 0);
        }
        JsonObject d = new JsonObject();
        d.addProperty("signStatus", signedToday);
        d.addProperty("isSignStatus", signedToday ? 1 : 0);
        d.addProperty("isSignStatusV2", signedToday ? 1 : 0);
        d.addProperty("signNum", days);
        d.addProperty("nextCheckTime", System.currentTimeMillis() + 86400000L);
        d.add("rewardList", rewards);
        return d;
    }

    private JsonArray mail(User u) {
        JsonArray all = list("mail");
        for (JsonElement e : all) {
            JsonObject m = e.getAsJsonObject();
            long id = m.get("messageId").getAsLong();
            m.addProperty("status", u.mailRead.contains(id) ? 1 : 0);
            m.addProperty("receiveStatus", u.mailClaimed.contains(id) ? 1 : 0);
        }
        return all;
    }

    private JsonObject claimMail(User u, List<JsonObject> messages) {
        JsonObject d = new JsonObject();
        int coins = 0, points = 0;
        for (JsonObject m : messages) {
            long id = m.get("messageId").getAsLong();
            if (m.get("subType").getAsInt() == 1 && u.mailClaimed.add(id)) {
                u.mailRead.add(id);
                coins += m.get("coin").getAsInt();
                points += m.get("bonus").getAsInt();
            }
        }
        if (coins > 0) {
            credit(u, true, coins, "邮件奖励");
        }
        if (points > 0) {
            credit(u, false, points, "邮件奖励");
        }
        int left = 0;
        for (JsonElement e : mail(u)) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("subType").getAsInt() == 1 && m.get("receiveStatus").getAsInt() == 0) {
                left++;
            }
        }
        d.addProperty("totalCoin", coins);
        d.addProperty("totalBonus", points);
        d.addProperty("batchFlag", messages.size() > 1 ? 1 : 0);
        d.addProperty("unGetFlag", left > 0 ? 1 : 0);
        d.add("cardModels", new JsonArray());
        d.add("giveCardModels", new JsonArray());
        return d;
    }

    /** Task lists with the user's progress: done steps claimable, received ones claimed. */
    private JsonArray tasks(User u, String name, int position) {
        JsonArray all = new JsonArray();
        for (JsonElement e : list(name)) {
            JsonObject t = e.getAsJsonObject();
            if (position >= 0 && t.get("position").getAsInt() != position) {
                continue;
            }
            all.add(t);
            boolean login = t.get("taskType").getAsInt() == 16, bind = t.get("taskType").getAsInt() == 4;
            for (JsonElement pe : t.getAsJsonArray("progressModelList")) {
                JsonObject p = pe.getAsJsonObject();
                if (login) {
                    p.addProperty("finishNum", u.signDays.size());
                    p.addProperty("status", u.signDays.size() >= p.get("progressNum").getAsInt() ? 1 : 0);
                }
                if (bind) {
                    p.addProperty("finishNum", u.phone.isEmpty() ? 0 : 1);
                    p.addProperty("status", u.phone.isEmpty() ? 0 : 2);
                }
                if (u.tasksReceived.contains(p.get("progressId").getAsString())) {
                    p.addProperty("status", 2);
                }
            }
        }
        return all;
    }

    private void routeRewards() {
        routes.put("api/sign/insert", c -> {
            if (!c.u.signDays.add(today())) {
                throw new Fail("40001", "今天已经签到过了");
            }
            JsonObject r = find(list("signRewards"), "day", String.valueOf(c.u.signDays.size()));
            if (r != null) {
                credit(c.u, true, r.get("amount").getAsInt(), "签到奖励");
            }
            return signInfo(c.u);
        });
        // Listing the mailbox reads what it lists; the answer still shows the earlier state.
        routes.put("api/group/message/system/query/list", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : mail(c.u)) {
                l.add(e.getAsJsonObject());
            }
            JsonArray shown = page(c, l);
            for (JsonElement e : shown) {
                c.u.mailRead.add(e.getAsJsonObject().get("messageId").getAsLong());
            }
            return shown;
        });
        routes.put("api/user/receive/email/gift", c -> {
            List<JsonObject> chosen = new ArrayList<>();
            boolean all = "1".equals(c.str("type")) || "1".equals(c.str("receiveType"));
            for (JsonElement e : mail(c.u)) {
                JsonObject m = e.getAsJsonObject();
                if (all || m.get("messageId").getAsString().equals(c.str("messageId"))) {
                    chosen.add(m);
                }
            }
            if (chosen.isEmpty()) {
                throw new Fail("40002", "邮件不存在");
            }
            return claimMail(c.u, chosen);
        });
        routes.put("api/group/message/update/repair/email", c -> {
            c.u.mailRead.add((long) c.num("messageId", 0));
            return null;
        });
        // The one-off reward for turning system notices on.
        routes.put("api/user/update/extend/email/mark", c -> {
            if (c.u.noticeRewarded) {
                throw new Fail("40008", "奖励已领取");
            }
            c.u.noticeRewarded = true;
            credit(c.u, false, data.get("noticeRewardPoints").getAsInt(), "开启通知奖励");
            return null;
        });
        routes.put("api/mainpage/info", c -> {
            JsonObject d = obj("mainPage");
            int unread = 0, unclaimed = 0;
            for (JsonElement e : mail(c.u)) {
                JsonObject m = e.getAsJsonObject();
                unread += m.get("status").getAsInt() == 0 ? 1 : 0;
                unclaimed += m.get("subType").getAsInt() == 1 && m.get("receiveStatus").getAsInt() == 0 ? 1 : 0;
            }
            d.addProperty("msgUnreadCount", unread);
            d.addProperty("msgUnGetCount", unclaimed);
            d.addProperty("hasReceivedMsgGift", c.u.noticeRewarded ? 1 : 0);
            d.addProperty("nickName", c.u.nickname);
            d.addProperty("uid", c.u.uid);
            d.addProperty("bonusRate", data.get("bonusRate").getAsInt());
            d.addProperty("time", System.currentTimeMillis());
            d.add("userSignModel", signInfo(c.u));
            return d;
        });
        routes.put("api/mainpage/dialog", c -> {
            JsonObject d = obj("activityDialog");
            d.addProperty("newUserGift", c.u.newGiftTaken ? 0 : 1);
            d.addProperty("newUserGiftAmount", data.getAsJsonObject("newUserGifts").get("0").getAsInt());
            d.add("userSignModel", signInfo(c.u));
            return d;
        });
        // Invitations: the invited user names the inviter's uid once; the inviter is credited.
        Handler invitation = c -> {
            JsonObject d = new JsonObject();
            d.addProperty("count", c.u.invitedCount);
            d.addProperty("amount", c.u.inviteAmount);
            return d;
        };
        routes.put("api/invitation/list", invitation);
        routes.put("api/invitation/activity/detail", invitation);
        Handler accept = c -> {
            String code = c.any("uid", "invitationCode");
            User inviter = null;
            for (User u : users.values()) {
                if (u.uid.equals(code) && u != c.u) {
                    inviter = u;
                }
            }
            if (inviter == null) {
                throw new Fail("40009", "邀请码无效");
            }
            if (c.u.invited) {
                throw new Fail("40010", "已经接受过邀请");
            }
            c.u.invited = true;
            int reward = data.get("inviteReward").getAsInt();
            inviter.invitedCount++;
            inviter.inviteAmount += reward;
            credit(inviter, true, reward, "邀请好友");
            return null;
        };
        routes.put("api/invitation/insert", accept);
        routes.put("api/invitation/activity/code", accept);
        // H5 mini-games: entering opens a game record that the page plays under; leaving closes it.
        Handler enterH5 = c -> {
            String record = "H5-" + (nextId++);
            c.u.h5Records.add(record);
            return record;
        };
        routes.put("app/game/mini/into/jsonp", enterH5);
        routes.put("app/game/devil/crush/into/jsonp", enterH5);
        Handler exitH5 = c -> {
            if (!c.u.h5Records.remove(c.str("recordId"))) {
                throw new Fail("40011", "游戏记录不存在");
            }
            return null;
        };
        routes.put("app/game/mini/exit/jsonp", exitH5);
        routes.put("app/game/devil/crush/exit/jsonp", exitH5);
        routes.put("api/task/list", c -> {
            JsonObject d = new JsonObject();
            d.add("taskModelList", tasks(c.u, "tasks", c.num("position", 0)));
            d.add("vipTaskModelList", tasks(c.u, "vipTasks", c.num("position", 0)));
            d.add("signList", signInfo(c.u));
            d.addProperty("userLevel", c.u.vipLevel);
            d.addProperty("levelAmount", c.u.recharge);
            d.addProperty("upperLevelLimitAmount", 100);
            d.addProperty("time", msToMidnight());
            return d;
        });
        routes.put("api/task/receive/record", c -> {
            String progressId = c.str("progressId");
            JsonObject step = null;
            for (String name : new String[]{"tasks", "vipTasks"}) {
                JsonObject t = find(tasks(c.u, name, -1), "taskId", c.str("taskId"));
                if (t != null) {
                    step = find(t.getAsJsonArray("progressModelList"), "progressId", progressId);
                }
            }
            if (step == null || step.get("status").getAsInt() != 1) {
                throw new Fail("40003", step == null ? "任务不存在" : "任务未完成或已领取");
            }
            c.u.tasksReceived.add(progressId);
            credit(c.u, true, step.get("coin").getAsLong(), "任务奖励");
            if (step.get("integrate").getAsLong() > 0) {
                credit(c.u, false, step.get("integrate").getAsLong(), "任务奖励");
            }
            return null;
        });
        routes.put("api/recharge/exchange", c -> {
            int coins = c.num("balance", 0);
            int rate = data.get("bonusRate").getAsInt();
            if (coins <= 0) {
                throw new Fail("00003", "兑换数量不正确");
            }
            credit(c.u, false, -(long) coins * rate, "兑换金币");
            credit(c.u, true, coins, "积分兑换");
            JsonObject x = new JsonObject();
            x.addProperty("coins", coins);
            x.addProperty("points", coins * rate);
            c.u.exchanges.add(x);
            return null;
        });
        // Coin-card exchanges: a row costs coinCardNum of the user's unused 金币卡 (type 6, counted by number).
        routes.put("api/mxz/challenge/task/exchange/list", c -> {
            int balance = coinCards(c.u);
            JsonArray cards = list("exchangeCards");
            for (JsonElement e : cards) {
                JsonObject card = e.getAsJsonObject();
                card.addProperty("coinCardBalance", balance);
                card.addProperty("convertible", balance >= card.get("coinCardNum").getAsInt() ? 1 : 0);
            }
            return cards;
        });
        // The reward as the row shows it: giftPrice coins (0) or points (1), else giftNumber of its card.
        routes.put("api/mxz/challenge/task/exchange", c -> {
            JsonObject card = find(list("exchangeCards"), "ruleId", c.str("ruleId"));
            if (card == null) {
                throw new Fail("40004", "兑换项不存在");
            }
            int need = card.get("coinCardNum").getAsInt();
            if (coinCards(c.u) < need) {
                throw new Fail("40007", "金币卡数量不足");
            }
            for (JsonElement e : unusedCards(c.u, 6)) {
                JsonObject coinCard = e.getAsJsonObject();
                int take = Math.min(need, coinCard.get("number").getAsInt());
                need -= take;
                coinCard.addProperty("number", coinCard.get("number").getAsInt() - take);
                if (coinCard.get("number").getAsInt() == 0) {
                    coinCard.addProperty("status", 2);
                }
            }
            int type = card.get("rewardType").getAsInt();
            if (type == 0 || type == 1) {
                credit(c.u, type == 0, card.get("giftPrice").getAsLong(), "兑换" + card.get("giftName").getAsString());
            } else {
                JsonObject gift = card.getAsJsonObject("card").deepCopy();
                gift.addProperty("cardId", String.valueOf(100 + c.u.exchanges.size()));
                gift.addProperty("number", card.get("giftNumber").getAsInt());
                c.u.cards.add(gift);
            }
            c.u.exchanges.add(card);
            return "";
        });
        routes.put("api/activity/code/exchange/gift/v2", c -> {
            String code = c.any("giftCode", "exchangeCode", "code");
            JsonObject codes = data.getAsJsonObject("giftCodes");
            if (!codes.has(code)) {
                throw new Fail("40005", "兑换码无效");
            }
            if (!c.u.codesUsed.add(code)) {
                throw new Fail("40006", "兑换码已使用");
            }
            int coins = codes.get(code).getAsInt();
            credit(c.u, true, coins, "兑换码");
            JsonObject d = new JsonObject();
            d.addProperty("status", 1);
            d.addProperty("giftCoin", coins);
            d.addProperty("giftCode", code);
            d.add("rewards", new JsonArray());
            return d;
        });
        routes.put("api/user/insert/new/user/gift", c -> {
            JsonObject gifts = data.getAsJsonObject("newUserGifts");
            String type = c.str("type");
            if ("0".equals(type) ? !c.u.newGiftTaken : !c.u.bigGiftTaken) {
                credit(c.u, false, gifts.get(type.isEmpty() ? "0" : type).getAsInt(), "新手礼包");
                if ("0".equals(type)) {
                    c.u.newGiftTaken = true;
                } else {
                    c.u.bigGiftTaken = true;
                }
                return null;
            }
            throw new Fail("40007", "礼包已领取");
        });
        routes.put("api/appeal/insert", c -> {
            JsonObject a = new JsonObject();
            for (Map.Entry<String, String> e : c.p.entrySet()) {
                a.addProperty(e.getKey(), e.getValue());
            }
            a.remove("token");
            a.remove("auth");
            for (JsonObject done : c.u.appeals) {
                if (done.has("grabId") && done.get("grabId").getAsString().equals(c.str("grabId"))) {
                    throw new Fail("40012", "该记录已申诉");
                }
            }
            c.u.appeals.add(a);
            return null;
        });
        routes.put("api/grap/list", c -> {
            JsonArray records = list("gameRecords");
            int type = Math.max(c.num("roomType", 0), c.num("gameType", 0));
            JsonArray out = new JsonArray();
            for (JsonElement e : records) {
                JsonObject r = e.getAsJsonObject();
                // The query names the tab's game type (3 claw, 5 pusher); a record's roomType is its record type (0 claw, 3 pusher).
                if (type > 0 && r.get("gameType").getAsInt() != type) {
                    continue;
                }
                for (JsonObject a : c.u.appeals) {
                    if (a.has("grabId") && a.get("grabId").getAsString().equals(r.get("grabId").getAsString())) {
                        r.addProperty("isAppeal", 1);
                        JsonObject reason = find(data.getAsJsonObject("answers").getAsJsonArray("api/appeal/list"),
                                "code", a.has("appealType") ? a.get("appealType").getAsString() : "");
                        r.addProperty("appealType", reason == null ? "" : reason.get("type").getAsString());
                        r.addProperty("appealInfo", a.has("remark") ? a.get("remark").getAsString() : "");
                    }
                }
                out.add(r);
            }
            return c.num("pageNum", 1) > 1 ? new JsonArray() : out;
        });
    }

    // ---------------------------------------------------------------- rooms

    private JsonObject room(Call c) {
        String id = c.str("roomId");
        JsonObject r = find(list("rooms"), "roomId", id);
        if (r == null) {
            throw new Fail("80010", "房间不存在");
        }
        return r;
    }

    /** The rooms of a game type; -1 takes any level. */
    private JsonArray rooms(int roomType, int level) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("rooms")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("roomType").getAsInt() == roomType
                    && (level < 0 || r.get("roomLevel").getAsInt() == level)) {
                out.add(r);
            }
        }
        return out;
    }

    private JsonObject first(JsonArray rooms) {
        if (rooms.size() == 0) {
            throw new Fail("80010", "暂无空闲房间");
        }
        return rooms.get(0).getAsJsonObject();
    }

    private void routeRooms() {
        Handler byList = c -> {
            int type = c.num("gameType", 3);
            JsonObject d = new JsonObject();
            if (c.path.equals("app/sports/room/list")) {
                d.add("appSportsRoomModels", rooms(type == 9 ? 7 : type, -1));
            } else {
                int level = c.num("roomLevel", -1);
                d.add("appRoomModelList", rooms(type, type == 5 && level >= 0 ? level : -1));
            }
            return d;
        };
        routes.put("app/game/room/type/list/new", byList);
        routes.put("app/game/push/room/list", byList);
        routes.put("app/sports/room/list", byList);
        routes.put("app/game/push/link/room/list", c -> {
            JsonArray linked = new JsonArray();
            for (JsonElement e : rooms(5, -1)) {
                if (e.getAsJsonObject().has("linkMachineId")) {
                    linked.add(e);
                }
            }
            JsonObject d = new JsonObject();
            d.add("appRoomModelList", linked);
            return d;
        });
        Handler detail = c -> {
            JsonObject r = room(c);
            c.u.settings.put("lastRoomId", c.str("roomId"));
            return r;
        };
        routes.put("app/activity/room/info", detail);
        routes.put("app/push/room/info", detail);
        routes.put("app/game/room/info", detail);
        Handler arcade = c -> {
            JsonObject r = room(c);
            JsonObject d = obj("arcadeRoom");
            d.addProperty("roomId", r.get("roomId").getAsInt());
            d.addProperty("machineId", r.get("machineId").getAsString());
            d.addProperty("roomAmount", r.get("amount").getAsInt());
            d.addProperty("amount", r.get("amount").getAsInt());
            return d;
        };
        routes.put("app/sports/gemgame/room/detail", arcade);
        routes.put("app/sports/coincow/room/detail", arcade);
        routes.put("app/sports/magicball/room/detail", arcade);
        routes.put("app/sports/arcade/room/detail", arcade);
        Handler pushJump = c -> {
            int level = c.num("roomLevel", -1);
            JsonArray l = rooms(5, level);
            if (!c.str("roomPriceMin").isEmpty()) {
                l = new JsonArray();
                for (JsonElement e : rooms(5, -1)) {
                    int amount = e.getAsJsonObject().get("amount").getAsInt();
                    if (amount >= c.num("roomPriceMin", 0) && amount <= c.num("roomPriceMax", Integer.MAX_VALUE)) {
                        l.add(e);
                    }
                }
                return first(l);
            }
            return first(l.size() > 0 ? l : rooms(5, -1));
        };
        routes.put("app/push/room/for/jump/new", pushJump);
        routes.put("app/push/room/for/share/jump", pushJump);
        routes.put("app/push/link/room/for/jump/new", c -> first(rooms(5, -1)));
        routes.put("app/push/room/jump/checked/room/level", c -> {
            JsonArray l = rooms(5, c.num("roomLevel", -1));
            return first(l.size() > 0 ? l : rooms(5, -1)).get("roomId").getAsString();
        });
        routes.put("app/grab/room/jump/checked", c -> first(rooms(3, -1)).get("roomId").getAsInt());
        routes.put("app/sports/room/jump/checked", c -> {
            int type = c.num("type", c.num("gameType", -1));
            for (JsonElement e : rooms(7, -1)) {
                if (type < 0 || e.getAsJsonObject().get("type").getAsInt() == type) {
                    return e;
                }
            }
            return first(rooms(7, -1));
        });
        routes.put("app/video/key/config/v2/jsonp", c -> {
            JsonObject r = find(list("rooms"), "machineId", c.str("machineId"));
            return r == null ? obj("videoConfig") : r.get("videoConfig");
        });
        // The video relay is no part of the game server: its answer hands the offer back.
        routes.put("rtc/v1/play/", c -> {
            JsonObject o = new JsonObject();
            JsonObject offer = JsonParser.parseString(c.body.isEmpty() ? "{}" : c.body).getAsJsonObject();
            o.addProperty("code", 0);
            // SRS's WebRTC play API answers the client's offer with an SDP answer of its own. This
            // stub puts the offer's sdp back unchanged, or an empty one when the body gives none.
            // It always reports code 0 and makes the sessionid from the shared nextId counter.
            o.addProperty("sdp", offer.has("sdp") ? offer.get("sdp").getAsString() : "");
            o.addProperty("server", "standin");
            o.addProperty("sessionid", String.valueOf(nextId++));
            return new Raw("application/json; charset=utf-8", o.toString());
        });
        // A repair call answers the wait in seconds, the game's time limit included.
        routes.put("api/repair/insert", c -> {
            if (c.str("pic").isEmpty()) {
                throw new Fail("40012", "请上传故障截图");
            }
            return data.get("repairWaitSeconds").getAsInt();
        });
        // The OSS bucket (path style): an uploaded object is taken as it comes.
        routes.put("wawaccvideo/", c -> new Raw("text/plain; charset=utf-8", ""));
        // The settlement picture's OSS callback: the record's picture is the uploaded object.
        routes.put("app/sports/arcade/img/settle/upload/callback/jsonp", c -> {
            if (c.str("recordId").isEmpty() || c.str("imgUrl").isEmpty()) {
                throw new Fail("40013", "缺少记录或图片");
            }
            JsonObject d = new JsonObject();
            d.addProperty("recordId", c.str("recordId"));
            d.addProperty("imgUrl", c.str("imgUrl"));
            return d;
        });
        // The words that room chat keeps to its sender (a plain list).
        routes.put("words/room", c -> new Raw("text/plain; charset=utf-8", data.get("sensitiveWords").getAsString()));
        // The people in a room are the push stand-in's connections in it.
        routes.put("app/game/room/usercount", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("count", standin.push.PushServer.membersOf(c.num("roomType", 3) == 5 ? "push" : "doll", c.num("roomId", 0)));
            d.addProperty("dateStr", today());
            d.add("portrait", new JsonArray());
            return d;
        });
    }

    // ---------------------------------------------------------------- home: update, piggy bank, coupons

    /** Sets the version the server offers as the newest, with its notes. */
    public synchronized void setLatestVersion(String version, String content) {
        JsonObject v = data.getAsJsonObject("latestVersion");
        v.addProperty("version", version);
        v.addProperty("content", content);
    }

    private JsonObject savingInfo(User u) {
        JsonObject cfg = obj("savingPort");
        if (u.saving < 0) {
            u.saving = cfg.get("start").getAsLong();
        }
        JsonObject d = new JsonObject();
        d.addProperty("totalCoin", String.valueOf(u.saving));
        d.addProperty("ttlRechargeCoin", "0");
        d.addProperty("ttlCostCoin", String.valueOf(u.saving - u.savingOnline));
        d.addProperty("ttlOnlineCoin", String.valueOf(u.savingOnline));
        d.addProperty("canOpenFlag", u.saving > 0 ? 1 : 0);
        d.addProperty("canAddOnlineFlag", u.savingOnline < cfg.get("onlineLimit").getAsLong() ? 1 : 0);
        d.addProperty("inRechargeActivity", false);
        d.addProperty("onlineReturnCoin", cfg.get("onlineReturnCoin").getAsInt());
        return d;
    }

    private void routeHome() {
        routes.put("app/system/info", c -> {
            JsonObject d = data.getAsJsonObject("answers").getAsJsonObject("app/system/info").deepCopy();
            JsonObject latest = obj("latestVersion");
            latest.addProperty("update", compareVersions(c.str("version"), latest.get("version").getAsString()) < 0);
            d.add("versionModel", latest);
            return d;
        });
        routes.put("api/user/saving/port/info", c -> savingInfo(c.u));
        routes.put("api/user/open/saving/port", c -> {
            JsonObject info = savingInfo(c.u);
            if (info.get("canOpenFlag").getAsInt() != 1) {
                throw new Fail("40012", "存钱罐里还没有金币");
            }
            credit(c.u, true, c.u.saving, "存钱罐");
            c.u.saving = 0;
            c.u.savingOnline = 0;
            return null;
        });
        // 1: the online reward went in; 2: it went in and filled the online part (the app stops asking).
        routes.put("api/user/insert/saving/port/online", c -> {
            JsonObject info = savingInfo(c.u);
            if (info.get("canAddOnlineFlag").getAsInt() != 1) {
                return 2;
            }
            int add = info.get("onlineReturnCoin").getAsInt();
            c.u.saving += add;
            c.u.savingOnline += add;
            return savingInfo(c.u).get("canAddOnlineFlag").getAsInt() == 1 ? 1 : 2;
        });
        // A scene's cards are offered until the user receives them.
        routes.put("api/card/for/check/new", c -> {
            for (JsonElement e : list("couponScenes")) {
                JsonObject scene = e.getAsJsonObject();
                if (scene.get("sceneType").getAsString().equals(c.str("sceneType"))
                        && !c.u.scenesReceived.contains(scene.get("giveSceneId").getAsString())) {
                    return scene;
                }
            }
            return answer("api/card/for/check/new");
        });
        routes.put("api/card/receive/card", c -> {
            JsonObject scene = find(list("couponScenes"), "giveSceneId", c.str("openId"));
            if (scene == null || !c.u.scenesReceived.add(c.str("openId"))) {
                return 0;
            }
            c.u.cards.addAll(scene.getAsJsonArray("cardList"));
            return 1;
        });
        routes.put("api/card/list/new", c -> {
            // One state a tab: 1 unused (a received card's 0 too), 2 used, 3 expired.
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement e : c.u.cards) {
                if (Math.max(1, e.getAsJsonObject().get("status").getAsInt()) == c.num("status", 1)) {
                    cards.add(e.getAsJsonObject());
                }
            }
            return page(c, cards);
        });
        // Checkout offers the user's unused recharge cards (types 1 and 5).
        routes.put("api/recharge/amounts", c -> {
            JsonObject d = (JsonObject) answer("api/recharge/amounts");
            d.add("cardModels", unusedCards(c.u, 1, 5));
            return d;
        });
        // Charter cards (type 4): the ones named must be the user's and unused; they are used up and
        // the answer is the time they give, in milliseconds.
        routes.put("api/card/push/limit/active", c -> {
            List<JsonObject> use = new ArrayList<>();
            for (String id : c.str("useCards").split(",")) {
                JsonObject card = find(unusedCards(c.u, 4), "cardId", id);
                if (card == null || use.contains(card)) {
                    throw new Fail("40016", "包场卡不可用");
                }
                use.add(card);
            }
            long ms = 0;
            for (JsonObject card : use) {
                card.addProperty("status", 2);
                ms += card.get("pushCardEffectiveMinutes").getAsLong() * 60000;
            }
            return String.valueOf(ms);
        });
        // A pusher's info names the user's unused charter cards.
        Handler pushInfo = c -> {
            JsonObject d = (JsonObject) answer(c.path);
            List<String> ids = new ArrayList<>();
            for (JsonElement e : unusedCards(c.u, 4)) {
                ids.add(e.getAsJsonObject().get("cardId").getAsString());
            }
            d.addProperty("pushLimitCardIds", String.join(",", ids));
            return d;
        };
        routes.put("app/game/push/coin/info", pushInfo);
        routes.put("app/game/push/coin/info/v2", pushInfo);
        // Fun play: the user's open game, opened by a paid fun-play offer; its points turn into
        // its coins at the bonus rate.
        routes.put("api/user/have/fun/info", c -> c.u.funPlay == null ? answer("api/user/have/fun/info") : c.u.funPlay.deepCopy());
        routes.put("api/user/have/fun/exchange", c -> {
            int coins = c.num("exchangeNum", 0);
            long points = (long) coins * data.get("bonusRate").getAsInt();
            if (c.u.funPlay == null) {
                throw new Fail("40017", "没有进行中的畅玩");
            }
            if (coins <= 0 || c.u.funPlay.get("bonusPoint").getAsLong() < points) {
                throw new Fail("30002", "积分不足");
            }
            c.u.funPlay.addProperty("bonusPoint", c.u.funPlay.get("bonusPoint").getAsLong() - points);
            c.u.funPlay.addProperty("amount", c.u.funPlay.get("amount").getAsLong() + coins);
            return null;
        });
        // Onlookers: a player whose setting allows it shuts the room (type, roomId) to others while
        // playing it; the check lets in the player and anyone while the room is open.
        routes.put("api/user/ban/onlooker", c -> {
            if (!"1".equals(userInfo(c.u).get("userBanOnlookerSwitch").getAsString())) {
                throw new Fail("40018", "没有禁止围观的权限");
            }
            String room = c.str("type") + ":" + c.str("roomId");
            if ("1".equals(c.str("status"))) {
                onlookerBans.put(room, String.valueOf(c.u.id));
            } else {
                onlookerBans.remove(room);
            }
            return null;
        });
        routes.put("api/user/ban/onlooker/check", c -> {
            String by = onlookerBans.get(c.str("type") + ":" + c.str("roomId"));
            String game = ONLOOKER_GAMES.get(c.num("type", -1));
            boolean shut = by != null && !by.equals(String.valueOf(c.u.id)) && by.equals(standin.push.PushServer.playerOf(game, c.num("roomId", 0)));
            return shut ? 0 : 1;
        });
    }

    /** The user's unused 金币卡 (type 6), each counted by its number. */
    private static int coinCards(User u) {
        int n = 0;
        for (JsonElement e : unusedCards(u, 6)) {
            n += e.getAsJsonObject().get("number").getAsInt();
        }
        return n;
    }

    /** The user's unused cards (status 0 or 1) of the given types. */
    private static JsonArray unusedCards(User u, int... types) {
        JsonArray out = new JsonArray();
        for (JsonElement e : u.cards) {
            JsonObject card = e.getAsJsonObject();
            for (int type : types) {
                if (card.get("cardConfigType").getAsInt() == type && card.get("status").getAsInt() <= 1) {
                    out.add(card);
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- pusher guide, lucky puzzle

    private static long msToMidnight() {
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.DAY_OF_MONTH, 1);
        next.set(java.util.Calendar.HOUR_OF_DAY, 0);
        next.set(java.util.Calendar.MINUTE, 0);
        next.set(java.util.Calendar.SECOND, 0);
        next.set(java.util.Calendar.MILLISECOND, 0);
        return next.getTimeInMillis() - System.currentTimeMillis();
    }

    /** The user's puzzle of a room type: the pieces held, taken from data.json's start the first time. */
    private JsonArray pieces(User u, String roomType) {
        JsonObject puzzle = data.getAsJsonObject("puzzles").getAsJsonObject(roomType);
        if (puzzle == null) {
            throw new Fail("40013", "拼图活动未开启");
        }
        if (!u.pieces.containsKey(roomType)) {
            u.pieces.put(roomType, puzzle.getAsJsonArray("modelList").deepCopy());
        }
        return u.pieces.get(roomType);
    }

    private void routeGuideAndPuzzle() {
        // The guide offer ends when the user closes it or its reward is settled; a finished guide pays once.
        routes.put("app/user/click/guide", c -> {
            if ("0".equals(c.str("clickType"))) {
                c.u.settings.put("guideDisplayStatus", "0");
            }
            return null;
        });
        routes.put("app/user/receive/guide/amount", c -> {
            boolean offered = !"0".equals(userInfo(c.u).get("guideDisplayStatus").getAsString());
            c.u.settings.put("guideDisplayStatus", "0");
            if (offered && "1".equals(c.str("finishStatus"))) {
                credit(c.u, true, data.getAsJsonObject("userInfo").get("guideCoinAmount").getAsLong(), "新手引导奖励");
            }
            return null;
        });
        // The home banners carry a puzzle's link (its room type: 5 pusher, 6 devil) while the main info turns it on.
        routes.put("api/banner/list", c -> {
            JsonObject d = answer("api/banner/list").getAsJsonObject();
            JsonObject main = data.getAsJsonObject("mainPage");
            String[][] puzzles = {{"luckyPushMark", "5", "推币拼图"}, {"luckyArcadeMark", "6", "恶魔拼图"}};
            for (String[] p : puzzles) {
                if (main.get(p[0]).getAsInt() == 1) {
                    JsonObject banner = new JsonObject();
                    banner.addProperty("bannerId", 10 + Integer.parseInt(p[1]));
                    banner.addProperty("bannerTitle", p[2]);
                    banner.addProperty("bannerPic", "");
                    banner.addProperty("bannerLinkUrl", "forward://LuckyPuzzle");
                    banner.addProperty("params", p[1]);
                    d.getAsJsonArray("bannerRedisModels").add(banner);
                }
            }
            return d;
        });
        routes.put("api/lucky/puzzle/info", c -> {
            JsonObject d = data.getAsJsonObject("puzzles").getAsJsonObject(c.str("roomType")).deepCopy();
            d.add("modelList", pieces(c.u, c.str("roomType")).deepCopy());
            d.addProperty("begin", c.u.created);
            d.addProperty("end", c.u.created + 7 * 86400000L);
            return d;
        });
        // A box opens when the user holds every piece it needs; they are used up and its coins paid.
        routes.put("api/lucky/puzzle/open", c -> {
            JsonArray held = pieces(c.u, c.str("roomType"));
            JsonObject box = find(data.getAsJsonObject("puzzles").getAsJsonObject(c.str("roomType")).getAsJsonArray("ruleList"),
                    "configId", c.str("configId"));
            if (box == null) {
                throw new Fail("40014", "宝箱不存在");
            }
            for (JsonElement e : box.getAsJsonArray("modelList")) {
                JsonObject have = find(held, "type", e.getAsJsonObject().get("type").getAsString());
                if (have == null || have.get("num").getAsInt() < e.getAsJsonObject().get("num").getAsInt()) {
                    throw new Fail("40015", "拼图碎片不足");
                }
            }
            for (JsonElement e : box.getAsJsonArray("modelList")) {
                JsonObject have = find(held, "type", e.getAsJsonObject().get("type").getAsString());
                have.addProperty("num", have.get("num").getAsInt() - e.getAsJsonObject().get("num").getAsInt());
            }
            String coins = box.has("coinNum") ? box.get("coinNum").getAsString() : "";
            if (!coins.isEmpty()) {
                credit(c.u, true, Long.parseLong(coins), "拼图宝箱");
            }
            JsonObject d = new JsonObject();
            d.addProperty("coinNum", coins);
            return d;
        });
    }

    private JsonElement answer(String path) {
        return data.getAsJsonObject("answers").get(path).deepCopy();
    }

    // ---------------------------------------------------------------- challenge tasks, bounty

    /** Coins spent in a room count for the challenge task set ("normal" or "devil") that lists the room. */
    private void spendOnChallenge(User u, int roomId, long coins) {
        for (Map.Entry<String, JsonElement> set : data.getAsJsonObject("goCustomer").getAsJsonObject("sets").entrySet()) {
            for (JsonElement room : set.getValue().getAsJsonObject().getAsJsonArray("rooms")) {
                if (room.getAsInt() == roomId) {
                    u.challengeSpent.merge(set.getKey(), coins, Long::sum);
                }
            }
        }
    }

    /** The set's tasks in order, each with the user's progress and status: 1 running, 0 next, 2 done, 3 reward paid. */
    private JsonArray challengeTasks(User u, String set) {
        JsonArray tasks = data.getAsJsonObject("goCustomer").getAsJsonObject("sets").getAsJsonObject(set).getAsJsonArray("tasks").deepCopy();
        long left = u.challengeSpent.getOrDefault(set, 0L);
        boolean running = false;
        for (JsonElement e : tasks) {
            JsonObject t = e.getAsJsonObject();
            long target = t.get("targetCoinNum").getAsLong();
            t.addProperty("costTotal", Math.max(0, Math.min(left, target)));
            int status = left >= target ? (u.challengePaid.contains(t.get("subtaskId").getAsString()) ? 3 : 2) : running ? 0 : 1;
            running |= status == 1;
            t.addProperty("taskStatus", status);
            left = Math.max(0, left - target);
        }
        return tasks;
    }

    private void routeChallenge() {
        JsonObject config = data.getAsJsonObject("goCustomer");
        for (String set : new String[]{"normal", "devil"}) {
            String base = set.equals("devil") ? "api/mxz/devil/challenge/task/" : "api/mxz/challenge/task/";
            routes.put(base + "to/game", c -> {
                JsonObject d = new JsonObject();
                d.addProperty("endTime", config.get("endTime").getAsLong());
                d.addProperty("showEndTime", config.get("showEndTime").getAsLong());
                d.addProperty("taskStartCountdown", 0);
                JsonArray finished = new JsonArray();
                for (JsonElement e : challengeTasks(c.u, set)) {
                    int status = e.getAsJsonObject().get("taskStatus").getAsInt();
                    if (status >= 2) {
                        finished.add(e);
                    } else if (!d.has(status == 1 ? "currentTask" : "nextTask")) {
                        d.add(status == 1 ? "currentTask" : "nextTask", e);
                    }
                }
                d.add("finishedTasks", finished);
                return d;
            });
            // Every done task's rewards are paid, once.
            routes.put(base + "prize", c -> {
                JsonArray rewards = new JsonArray();
                for (JsonElement e : challengeTasks(c.u, set)) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("taskStatus").getAsInt() == 2) {
                        c.u.challengePaid.add(t.get("subtaskId").getAsString());
                        for (JsonElement r : t.getAsJsonArray("taskRewards")) {
                            int type = r.getAsJsonObject().get("rewardType").getAsInt();
                            if (type <= 1) {
                                credit(c.u, type == 0, r.getAsJsonObject().get("giftPrice").getAsLong(), "闯关奖励");
                            }
                            rewards.add(r);
                        }
                    }
                }
                if (rewards.size() == 0) {
                    throw new Fail("40011", "奖励已领取");
                }
                return rewards;
            });
        }
        // The paid gift of a task whose reward was taken is held for the user's next recharge.
        routes.put("api/mxz/challenge/recharge/gift/cache", c -> {
            for (String set : new String[]{"normal", "devil"}) {
                for (JsonElement e : challengeTasks(c.u, set)) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("subtaskId").getAsString().equals(c.str("subTaskId")) && t.get("taskStatus").getAsInt() == 3) {
                        c.u.challengeGift = c.str("subTaskId");
                        return null;
                    }
                }
            }
            throw new Fail("40012", "礼包不存在");
        });
        routes.put("api/bounty/task/gaming/jsonp", c -> bounty(c.u));
        routes.put("api/bounty/task/operate/jsonp", c -> {
            if (!obj("bounty").get("configId").getAsString().equals(c.str("configId"))) {
                throw new Fail("40013", "任务不存在");
            }
            c.u.bountyStart = System.currentTimeMillis();
            c.u.bountyKills.clear();
            return null;
        });
    }

    /**
     * The devil room's bounty with the user's kills: offered (0) until started, then running (1) for timeLimit
     * seconds, done (2) once every kill count is reached, else over (-1).
     */
    private JsonObject bounty(User u) {
        JsonObject d = obj("bounty");
        long limit = d.get("timeLimit").getAsLong() * 1000;
        long left = u.bountyStart == 0 ? limit : u.bountyStart + limit - System.currentTimeMillis();
        boolean done = u.bountyStart != 0;
        for (JsonElement e : d.getAsJsonArray("typeList")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("finish", Math.min(u.bountyKills.getOrDefault(t.get("type").getAsInt(), 0), t.get("num").getAsInt()));
            done &= t.get("finish").getAsInt() >= t.get("num").getAsInt();
        }
        d.addProperty("status", u.bountyStart == 0 ? 0 : done ? 2 : left > 0 ? 1 : -1);
        d.addProperty("lessMs", Math.max(0, left));
        return d;
    }

    // ---------------------------------------------------------------- payment (never paid)

    private JsonObject order(Call c) {
        String num = "SO" + System.currentTimeMillis() + (nextId++);
        orders.put(num, new Order(num, c.u.id, c.str("configId"), c.p));
        JsonObject d = new JsonObject();
        d.addProperty("orderId", num);
        // Alipay's app SDK takes a signed order string, and WeChat's mini-program pay takes real
        // account ids. Here orderString and orderId are both the bare order number, and both ids
        // are the fixed word standin.
        d.addProperty("orderString", num);
        // prePayTn is this server's own checkout address rather than anything from a payment
        // provider. serve folds every pay/order/<num> path into the single pay/order route, so the
        // number in the address is never read.
        d.addProperty("prePayTn", baseUrl() + "/pay/order/" + num);
        d.addProperty("miniProgramOrgId", "standin");
        d.addProperty("originalId", "standin");
        return d;
    }

    /** A paid order uses up the card it names; a fun-play offer opens the user's fun play in its room. */
    private void settle(Order o) {
        o.settled = true;
        User u = userById(String.valueOf(o.userId));
        JsonObject card = find(u.cards, "cardId", o.p.getOrDefault("cardId", ""));
        if (card != null) {
            card.addProperty("status", 2);
        }
        JsonObject offer = find((JsonArray) answer("api/recharge/have/fun/mxz"), "configId", o.configId);
        if (offer != null && o.p.containsKey("haveFunRoomId")) {
            u.funPlay = new JsonObject();
            u.funPlay.addProperty("status", 1);
            u.funPlay.addProperty("roomId", Long.parseLong(o.p.get("haveFunRoomId")));
            u.funPlay.addProperty("amount", offer.get("haveFunNum").getAsLong());
            u.funPlay.addProperty("bonusPoint", 0);
            u.funPlay.addProperty("haveFunTimes", offer.get("funPlayingTime").getAsLong());
        }
    }

    private void routePay() {
        routes.put("api/recharge/alipay/pay/new", this::order);
        routes.put("api/recharge/wechat/applets/tutelage/pay", this::order);
        routes.put("api/recharge/wechat/applets/tutelage/h5/pay", this::order);
        routes.put("api/recharge/wechat/applets/init/jsonp", this::order);
        routes.put("api/recharge/pay/result/orderNum/query", c -> {
            Order o = orders.get(c.str("orderNum"));
            if (o != null && o.paid && !o.settled) {
                settle(o);
            }
            return o != null && o.paid ? 1 : 0;
        });
        // A provider's checkout would take the payment and report it to the game server. This page
        // only shows text, for any order number or none, and never changes an order. An order's
        // paid flag is set only through StandInOrders.setPaid, after which the result query
        // settles it.
        routes.put("pay/order", c -> new Raw("text/html; charset=utf-8",
                "<html><body><p>Stand-in checkout: this order stays unpaid.</p></body></html>"));
        // The game's web pages are no part of this server: each address gets a plain page.
        routes.put("h5/", c -> new Raw("text/html; charset=utf-8",
                "<html><body><p>Stand-in page.</p></body></html>"));
    }
}
