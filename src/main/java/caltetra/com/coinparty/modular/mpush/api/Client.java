package caltetra.com.coinparty.modular.mpush.api;

import java.util.Map;

/**
 * A push connection: start connects (and keeps reconnecting) until stop.
 */
public interface Client {

    void start();

    void stop();

    /** Connected and handshake done. */
    boolean isRunning();

    /** Sends a heartbeat; false when the link is down or has gone silent. */
    boolean healthCheck();

    /** Drops the wait before the next reconnect attempt. */
    void reconnect();

    void onNetStateChange(boolean isConnected);

    void pause();

    void resume();

    void bindUser(String userId, String tags);

    void unbindUser();

    /** Sends one frame; false when not running. */
    boolean send(byte cmd, Map<String, Object> body);
}
