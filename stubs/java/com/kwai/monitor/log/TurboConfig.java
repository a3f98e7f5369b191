/*
 * Plain stand-in for the Kwai ad-attribution monitor (com.kwai.monitor, vendor AAR, an ad
 * service; not served here): the settings TurboAgent.init takes, made by TurboConfigBuilder.
 */
package com.kwai.monitor.log;

import android.content.Context;

/**
 * Holds the app id, name and channel copied from TurboConfigBuilder; in this stub, create ignores
 * its context and setEnableDebug stores nothing.
 */
public class TurboConfig {
    final String appId;
    final String appName;
    final String appChannel;

    private TurboConfig(TurboConfigBuilder builder) {
        appId = builder.appId;
        appName = builder.appName;
        appChannel = builder.appChannel;
    }

    public static class TurboConfigBuilder {
        private String appId;
        private String appName;
        private String appChannel;

        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder();
        }

        public TurboConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public TurboConfigBuilder setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            return this;
        }

        public TurboConfig build() {
            return new TurboConfig(this);
        }
    }
}
