/*
 * Stand-in for the EChat customer-chat SDK's settings (the chat service behind it is not
 * reachable, so it never sends any): defaults only, plus the upload bookkeeping that the SDK's
 * upload services keep.
 */
package com.landaria.echatsdk.core;

import android.content.pm.ActivityInfo;

import com.landaria.echatsdk.data.source.WebSocketMessageDataSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SdkConfig {

    private static final SdkConfig INSTANCE = new SdkConfig();
    private static boolean sDebug;

    /**
     * Largest upload in bytes; 0 leaves it to the caller's default.
     */
    public long uploadFileSize;

    private final WebSocketMessageDataSource messageDataSource = new WebSocketMessageDataSource();
    private final Map<String, Object> uploadStatusCache = Collections.synchronizedMap(new HashMap<String, Object>());
    private int uploadFailCount;
    private int uploadChannel = 1;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public boolean isStoragePermissionAllowed() {
        return true;
    }

    public boolean isStoragePermissionRequestEnabled() {
        return true;
    }

    /**
     * An ActivityInfo screen orientation; unspecified by default.
     */
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    public int getScreenOrientation() {
        return getOrientation();
    }

    public WebSocketMessageDataSource getMessageDataSource() {
        return messageDataSource;
    }

    public Map<String, Object> getUploadStatusCache() {
        return uploadStatusCache;
    }

    public int getUploadFailCount() {
        return uploadFailCount;
    }

    public void setUploadFailCount(int uploadFailCount) {
        this.uploadFailCount = uploadFailCount;
    }

    public int getUploadChannel() {
        return uploadChannel;
    }

    public void setUploadChannel(int uploadChannel) {
        this.uploadChannel = uploadChannel;
    }
}
