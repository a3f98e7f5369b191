/*
 * Mutable settings holder with fluent setters, each returning this, so calls can be chained after
 * build(). Connection settings are read when a connection is made, while userId and tags are
 * volatile because bindUser writes them on a caller thread and the worker thread reads them on
 * each handshake. The logging flag is stored here and also pushed into the logger, which means the
 * logger has to be set first.
 */
package caltetra.com.coinparty.modular.mpush.client;

import caltetra.com.coinparty.modular.mpush.api.Logger;

/**
 * Settings of the push client, built by CoreOptionUtil.initPush and read live by the client, so a
 * later setUserId or setTags applies to the next bind.
 */
public final class ClientConfig {

    private String publicKey;
    private String allotServer;
    private String deviceId;
    private String clientVersion;
    private Logger logger;
    private boolean logEnabled;
    private boolean enableHttpProxy;
    private volatile String userId;
    private volatile String tags;

    /**
     * Starts with every field unset and both flags false.
     */
    public static ClientConfig build() {
        return new ClientConfig();
    }

    public ClientConfig setPublicKey(String publicKey) {
        this.publicKey = publicKey;
        return this;
    }

    public ClientConfig setAllotServer(String allotServer) {
        this.allotServer = allotServer;
        return this;
    }

    public ClientConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ClientConfig setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
        return this;
    }

    public ClientConfig setLogger(Logger logger) {
        this.logger = logger;
        return this;
    }

    public ClientConfig setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        // A logger set after this call keeps its own state, so call setLogger before
        // setLogEnabled.
        if (logger != null) logger.enable(logEnabled);
        return this;
    }

    public ClientConfig setEnableHttpProxy(boolean enableHttpProxy) {
        this.enableHttpProxy = enableHttpProxy;
        return this;
    }

    /**
     * Null or empty means no bind is sent after a handshake.
     */
    public ClientConfig setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ClientConfig setTags(String tags) {
        this.tags = tags;
        return this;
    }

    public String getAllotServer() {
        return allotServer;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public Logger getLogger() {
        return logger;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isEnableHttpProxy() {
        return enableHttpProxy;
    }

    public String getUserId() {
        return userId;
    }

    public String getTags() {
        return tags;
    }
}
