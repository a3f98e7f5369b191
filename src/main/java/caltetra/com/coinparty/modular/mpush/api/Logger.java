package caltetra.com.coinparty.modular.mpush.api;

/**
 * Log sink of the push client (ClientConfig.setLogger). Messages are String.format patterns.
 */
public interface Logger {

    void enable(boolean enabled);

    void d(String s, Object... args);

    void i(String s, Object... args);

    void w(String s, Object... args);

    void e(Throwable e, String s, Object... args);
}
