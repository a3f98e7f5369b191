/*
 * Plain stand-in for Umeng share (com.umeng.umsdk:share-core, a share service; not served
 * here): keeps the platform keys and file providers the app configures.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> sConfig = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        sConfig.put("weixin.appId", appId);
        sConfig.put("weixin.appSecret", appSecret);
    }

    public static void setWXFileProvider(String authority) {
        sConfig.put("weixin.fileProvider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        sConfig.put("qq.appId", appId);
        sConfig.put("qq.appKey", appKey);
    }

    public static void setQQFileProvider(String authority) {
        sConfig.put("qq.fileProvider", authority);
    }
}
