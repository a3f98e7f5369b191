package standin.host;

import standin.http.StandInServer;
import standin.push.PushServer;

/**
 * Starts the stand-in servers (the game's push server and HTTP server) on this machine, once per
 * class loader, and points the app at them through the one setting, the system property
 * {@code coinparty.server}. Used by the tests and by {@link ProgramStart}.
 */
public final class StandIns {

    private static String sBaseUrl;

    private StandIns() {
    }

    public static synchronized String start() {
        if (sBaseUrl == null) {
            try {
                String pushAddress = PushServer.start();
                System.setProperty("coinparty.push", pushAddress);
                sBaseUrl = StandInServer.start();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in servers did not start", e);
            }
        }
        System.setProperty("coinparty.server", sBaseUrl);
        return sBaseUrl;
    }
}
