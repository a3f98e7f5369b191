package caltetra.com.coinparty.modular.mpush;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.modular.mpush.api.ClientListener;
import caltetra.com.coinparty.modular.mpush.client.ClientConfig;
import caltetra.com.coinparty.modular.mpush.client.MPushClient;
import standin.push.PushServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The push client's bind and reconnect rules, against the stand-in push server. */
public class MPushClientTest {

    private static String address;
    private final List<MPushClient> clients = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        address = PushServer.start();
    }

    @After
    public void stopClients() {
        for (MPushClient c : clients) c.stop();
    }

    private MPushClient client(String userId, String deviceId, BlockingQueue<String> calls) {
        return client(address, userId, deviceId, calls);
    }

    /** Records each listener call as "method args..." (the Client argument left out). */
    private MPushClient client(String allot, String userId, String deviceId, BlockingQueue<String> calls) {
        ClientListener listener = (ClientListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ClientListener.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    StringBuilder sb = new StringBuilder(method.getName());
                    for (Object a : args) if (!(a instanceof MPushClient)) sb.append(' ').append(a);
                    calls.add(sb.toString());
                    return null;
                });
        ClientConfig config = ClientConfig.build().setAllotServer(allot).setDeviceId(deviceId).setUserId(userId).setTags("nick");
        MPushClient c = new MPushClient(config, listener);
        clients.add(c);
        c.start();
        return c;
    }

    private static void expect(BlockingQueue<String> calls, String... names) throws InterruptedException {
        for (String name : names) {
            String call = calls.poll(5, TimeUnit.SECONDS);
            assertTrue("expected " + name + " got " + call, call != null && call.startsWith(name));
        }
    }

    @Test
    public void bindsTheConfiguredUserAfterEachHandshakeAndReconnectsAfterADrop() throws Exception {
        BlockingQueue<String> calls = new LinkedBlockingQueue<>();
        MPushClient c = client("u1", "d1", calls);
        expect(calls, "onConnected", "onHandshakeOk", "onBind true u1");
        assertTrue(c.isRunning());

        PushServer.dropConnections();
        expect(calls, "onDisConnected", "onConnected", "onHandshakeOk", "onBind true u1");
        assertTrue(c.isRunning());

        c.stop();
        expect(calls, "onDisConnected");
        assertNull(calls.poll(1500, TimeUnit.MILLISECONDS));
        assertFalse(c.isRunning());
    }

    /** Started again while the stopped connection is still closing, the client connects anew. */
    @Test
    public void startRightAfterStopConnectsAgain() throws Exception {
        BlockingQueue<String> calls = new LinkedBlockingQueue<>();
        MPushClient c = client("u3", "d3", calls);
        expect(calls, "onConnected", "onHandshakeOk", "onBind true u3");

        c.stop();
        c.start();
        expect(calls, "onDisConnected", "onConnected", "onHandshakeOk", "onBind true u3");
        assertTrue(c.isRunning());
    }

    /** With the server setting, a plain host:port (the code's fallback) is asked of the setting's server too. */
    @Test
    public void withTheSettingAPlainAddressLeadsToTheStandIn() throws Exception {
        System.setProperty("coinparty.server", standin.http.StandInServer.start());
        try {
            BlockingQueue<String> calls = new LinkedBlockingQueue<>();
            client("127.0.0.1:1", "u5", "d5", calls);
            expect(calls, "onConnected", "onHandshakeOk", "onBind true u5");
        } finally {
            System.clearProperty("coinparty.server");
        }
    }

    @Test
    public void bindsOnlyWhenAUserIsSetAndForgetsItOnUnbind() throws Exception {
        BlockingQueue<String> calls = new LinkedBlockingQueue<>();
        MPushClient c = client(null, "d2", calls);
        expect(calls, "onConnected", "onHandshakeOk");
        assertNull(calls.poll(300, TimeUnit.MILLISECONDS));

        c.bindUser("u2", "nick");
        expect(calls, "onBind true u2");
        c.unbindUser();
        expect(calls, "onUnbind true u2");

        PushServer.dropConnections();
        expect(calls, "onDisConnected", "onConnected", "onHandshakeOk");
        assertNull(calls.poll(300, TimeUnit.MILLISECONDS));
    }
}
