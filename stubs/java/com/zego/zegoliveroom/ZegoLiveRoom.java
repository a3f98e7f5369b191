/*
 * Plain stand-in for the Zego LiveRoom SDK's ZegoLiveRoom (vendor-distributed, with native code
 * and a video cloud; not served here). It decodes no video: it logs in and out of rooms, keeps
 * the streams started on a view, and reports on the main thread as the SDK would: a login
 * answers 0 with the streams that were started in that room, a started stream reports play
 * state 0 and its view's size, and a snapshot of a playing stream is a blank frame of that size
 * (null for a stream that is not playing).
 */
package com.zego.zegoliveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zego.zegoavkit2.ZegoStreamExtraPlayInfo;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.IZegoSnapshotCompletionCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZegoLiveRoom {
    private static final Map<String, String> sConfig = new HashMap<>();
    private static String sUserId;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Set<String>> roomStreams = new HashMap<>();
    private final Map<String, View> playingViews = new HashMap<>();
    private boolean initialized;
    private String currentRoom;
    private IZegoLivePlayerCallback playerCallback;
    private IZegoRoomCallback roomCallback;
    private ZegoAvConfig avConfig;

    public static void setTestEnv(boolean testEnv) {
        sConfig.put("test_env", String.valueOf(testEnv));
    }

    /** Takes "key=value" settings. */
    public static void setConfig(String config) {
        int split = config.indexOf('=');
        if (split > 0) {
            sConfig.put(config.substring(0, split), config.substring(split + 1));
        }
    }

    public static void setUser(String userID, String userName) {
        sUserId = userID;
    }

    public static void requireHardwareEncoder(boolean require) {
        sConfig.put("hardware_encoder", String.valueOf(require));
    }

    public static void requireHardwareDecoder(boolean require) {
        sConfig.put("hardware_decoder", String.valueOf(require));
    }

    public boolean initSDK(long appID, byte[] signKey, Context context) {
        initialized = sUserId != null;
        return initialized;
    }

    public boolean unInitSDK() {
        initialized = false;
        playingViews.clear();
        currentRoom = null;
        return true;
    }

    public void setAVConfig(ZegoAvConfig config) {
        avConfig = config;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    public boolean enableRateControl(boolean enable) {
        sConfig.put("rate_control", String.valueOf(enable));
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        sConfig.put("speaker", String.valueOf(enable));
        return true;
    }

    public boolean setViewMode(int viewMode, String streamID) {
        return playingViews.containsKey(streamID);
    }

    public boolean loginRoom(final String roomID, int role, final IZegoLoginCompletionCallback callback) {
        if (!initialized) {
            return false;
        }
        currentRoom = roomID;
        final ZegoStreamInfo[] streams = streamsOf(roomID);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoginCompletion(0, streams);
                }
            }
        });
        return true;
    }

    public boolean logoutRoom() {
        currentRoom = null;
        playingViews.clear();
        return true;
    }

    public boolean startPlayingStream(String streamID, View view) {
        return startPlayingStream(streamID, view, null);
    }

    public boolean startPlayingStream(final String streamID, final View view, ZegoStreamExtraPlayInfo info) {
        if (!initialized || streamID == null) {
            return false;
        }
        playingViews.put(streamID, view);
        if (currentRoom != null) {
            Set<String> streams = roomStreams.get(currentRoom);
            if (streams == null) {
                streams = new LinkedHashSet<>();
                roomStreams.put(currentRoom, streams);
            }
            streams.add(streamID);
        }
        // Posted, as the SDK reports from its own thread: callers set the player callback after
        // starting the stream.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playerCallback == null || playingViews.get(streamID) != view) {
                    return;
                }
                playerCallback.onPlayStateUpdate(0, streamID);
                if (view != null) {
                    playerCallback.onVideoSizeChangedTo(streamID, view.getWidth(), view.getHeight());
                }
            }
        });
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return playingViews.remove(streamID) != null;
    }

    /** 0 when the stream is playing, -1 otherwise. */
    public int activateVideoPlayStream(String streamID, boolean active, int videoLayer) {
        return playingViews.containsKey(streamID) ? 0 : -1;
    }

    public boolean takeSnapshotOfStream(String streamID, final IZegoSnapshotCompletionCallback callback) {
        final View view = playingViews.get(streamID);
        if (view == null) {
            // No stream plays there: the snapshot is refused and no callback follows.
            return false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
                if (callback != null) {
                    callback.onZegoSnapshotCompletion(frame);
                }
            }
        });
        return true;
    }

    private ZegoStreamInfo[] streamsOf(String roomID) {
        List<ZegoStreamInfo> list = new ArrayList<>();
        Set<String> streams = roomStreams.get(roomID);
        if (streams != null) {
            for (String id : streams) {
                ZegoStreamInfo info = new ZegoStreamInfo();
                info.streamID = id;
                list.add(info);
            }
        }
        return list.toArray(new ZegoStreamInfo[0]);
    }
}
