/*
 * Static helpers that start and stop playback of live streams on the SDK object shared by
 * ZegoApiManager, and relay player events to app listeners. Each play or playRtmp call registers a
 * new player callback on that shared object and replaces the previous one, so events reach only
 * the listeners passed to the latest call. The quality and size-change listeners are kept in
 * static fields that outlive individual plays. The last reported width and height are kept in
 * mWidth and mHeight to detect changes.
 */
package caltetra.com.coinparty.modular.system.utils;

import android.text.TextUtils;
import android.view.SurfaceView;

import com.zego.zegoavkit2.ZegoStreamExtraPlayInfo;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;

public class ZegoLiveUtils {
    public static final boolean ZEGO_STREAM_QUALITY_SWITCH = true;// 直播平台视频相关接口开关

    public static final int ZEGO_STREAM_QUALITY_GOOD = 1;
    public static final int ZEGO_STREAM_QUALITY_NORMAL = 2;
    public static final int ZEGO_STREAM_QUALITY_BAD = 3;
    public static final int ZEGO_STREAM_QUALITY_VERY_GOOD = 0;

    private static ZegoLiveRoom mZegoLiveRoom;
    private static VideoQualityCallback videoQualityCallback;
    private static WifiLevelCallback wifiLevelCallback;
    private static OnVideoSizeChangedListener onVideoSizeChangedListener;

    /**
     * Last video size seen by play's callback; setOnVideoSizeChangedListener resets it to 0 so the
     * next reported size counts as a change.
     */
    public static int mWidth;
    public static int mHeight;

    static {
        // Runs at class load, which creates the manager singleton if needed; that object is never
        // replaced, so this reference stays the same one ZegoApiManager uses even after
        // releaseSDK.
        mZegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
    }

    /**
     * 播放视频流
     *
     * @param playSurfaceView 视频承载的view
     */
    public static void play(final SurfaceView playSurfaceView, final boolean zoomViewMode, boolean useL3, final String playStreamID, final PlayerListener playerListener) {
        // The extra-info path is taken only when the caller asks for it and the global switch
        // equals 1; for example, useL3 true with the switch at 0 falls back to the plain
        // startPlayingStream.
        boolean enableL3 = false;
        if(CommUtils.videoZegoL3Switch == 1){
            enableL3 = true;
        }
        // The view mode is set before playback starts and again when play succeeds, using 2 for
        // zoomViewMode and 1 otherwise.
        mZegoLiveRoom.setViewMode(zoomViewMode ? 2 : 1, playStreamID);
        if (useL3 && enableL3) {
            ZegoStreamExtraPlayInfo zegoStreamExtraPlayInfo = new ZegoStreamExtraPlayInfo();
            zegoStreamExtraPlayInfo.mode = 2;
            mZegoLiveRoom.startPlayingStream(playStreamID, playSurfaceView, zegoStreamExtraPlayInfo);
        } else {
            mZegoLiveRoom.startPlayingStream(playStreamID, playSurfaceView);
        }
        Log.v("ZegoLiveUtils", "play===="+useL3+"==="+enableL3);

        // Registered after the stream is started; it replaces any callback from an earlier play or
        // playRtmp, so the previous playerListener gets no more events, even for streams still
        // playing.
        mZegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int stateCode, String streamID) {
                // A state code of 0 counts as success; any other code goes to onError with the
                // stream ID.
                if (stateCode == 0) {
                    mZegoLiveRoom.setViewMode(zoomViewMode ? 2 : 1, streamID);
                    if(playerListener != null){
                        // Unlike playRtmp, success is reported here with a size of 0 by 0; real
                        // sizes arrive through the size-change listener.
                        playerListener.onCompleted(0, 0);
                    }
                    Log.v("zego","onPlayStateUpdate  "+streamID);
                    // Only non-zoom streams with a non-empty ID are activated, with axis argument
                    // 1.
                    if(!TextUtils.isEmpty(streamID) && !zoomViewMode){
                        activateVideoPlayStream(streamID,true,1);
                    }
                    if (zoomViewMode){
                        // In zoom mode the speaker follows the background-music setting.
                        boolean isMusicBgmSwitch = SettingUtils.getMusicBgmSwitch(ApplicationEntrance.getInstance());
                        mZegoLiveRoom.enableSpeaker(isMusicBgmSwitch);
                    }
                }else{
                    if(playerListener != null){
                        playerListener.onError(stateCode,streamID);
                    }
                }
            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int videoWidth, int videoHeight) {
                Log.v("zego", "streamID: " + streamID + "  width: " + videoWidth + "  height: " + videoHeight);
                // Notifies when either dimension differs from the stored ones. For example,
                // 640×480 followed by 640×360 is reported.
                if(mWidth != videoWidth || mHeight != videoHeight){
                    mWidth = videoWidth;
                    mHeight = videoHeight;
                    if(onVideoSizeChangedListener != null){
                        onVideoSizeChangedListener.onVideoSizeChanged(true);
                    }
                }
            }

            @Override
            public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality streamQuality) {
                // Forwards the SDK's quality value unchanged to the current quality callback, if
                // one is set.
                if (videoQualityCallback != null) {
                    videoQualityCallback.videoQuality(streamID, streamQuality.quality);
                }
            }

            @Override
            public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

            }

            @Override
            public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

            }
        });
    }

    /**
     * Defaults to non-zoom mode with L3 requested; whether L3 is used still depends on the switch
     * checked in play.
     */
    public static void play(final SurfaceView playSurfaceView, final String playStreamID,  final PlayerListener playerListener) {
        play(playSurfaceView, false, true, playStreamID, playerListener);
    }

    public static void play(final SurfaceView playSurfaceView, final boolean zoomViewMode, final String playStreamID, final PlayerListener playerListener) {
        play(playSurfaceView, zoomViewMode, true, playStreamID, playerListener);
    }

    /**
     * Does nothing unless the global switch is 1. Otherwise it stops the stream and replays it
     * with a null listener, which drops the listener from the earlier play call.
     */
    public static void changePlayL3(final SurfaceView playSurfaceView, final boolean zoomViewMode,final String playStreamID,final boolean useL3) {
        if(CommUtils.videoZegoL3Switch == 1){
            mZegoLiveRoom.stopPlayingStream(playStreamID);
            play(playSurfaceView, zoomViewMode, useL3,playStreamID, null);
        }
    }

    /**
     * 播放rtmp流
     * @param playSurfaceView 视频承载的view
     * @param playStreamID 视频流ID，rtmp url的“/”后面的字符串
     * @param playerListener 监听播放状态
     */
    public static void playRtmp(final SurfaceView playSurfaceView, final String playStreamID, final PlayerListener playerListener) {
        ZegoStreamExtraPlayInfo zegoStreamExtraPlayInfo = new ZegoStreamExtraPlayInfo();
        // The stream URL is the stored base followed by the stream ID, so the base must end with a
        // slash; when none is stored, a built-in base is used.
        String rtmpBaseStream =  SPUtil.getString(ApplicationEntrance.getInstance(),"SP_DEVIL_GAME_URL_BASE_STREAM");
        if (StringUtil.isEmpty(rtmpBaseStream)) {
            rtmpBaseStream = "rtmp://203.0.113.10:1935/1234567890/";
        }
        zegoStreamExtraPlayInfo.rtmpUrls = new String[]{rtmpBaseStream + playStreamID};
        mZegoLiveRoom.startPlayingStream(playStreamID, playSurfaceView, zegoStreamExtraPlayInfo);
        mZegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int stateCode, String streamID) {
                if (stateCode == 0) {
                    // On success the view mode is always 2 and the speaker follows the
                    // background-music setting; onCompleted is not called here.
                    mZegoLiveRoom.setViewMode(2, streamID);
                    /*按背景音乐开关设置扬声器*/
                    boolean isMusicBgmSwitch = SettingUtils.getMusicBgmSwitch(ApplicationEntrance.getInstance());
                    mZegoLiveRoom.enableSpeaker(isMusicBgmSwitch);
                } else {
                    if(playerListener != null){
                        playerListener.onError(stateCode, streamID);
                    }
                }
            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int videoWidth, int videoHeight) {
                if(playerListener != null) {
                    // onCompleted is called on every size report with the real dimensions, not
                    // only the first one.
                    playerListener.onCompleted(videoWidth, videoHeight);
                }
            }

            @Override
            public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality streamQuality) {
                if (videoQualityCallback != null) {
                    videoQualityCallback.videoQuality(streamID, streamQuality.quality);
                }
            }

            @Override
            public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

            }

            @Override
            public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

            }
        });
    }

    /**
     * 停止播放
     */
    public static void stopPlay(String streamID, String otherStreamID) {
        // Stops two streams in one call; both IDs go to the SDK as given.
        mZegoLiveRoom.stopPlayingStream(streamID);
        mZegoLiveRoom.stopPlayingStream(otherStreamID);
    }

    /**
     * 设置拉流状态
     */
    public static int activateVideoPlayStream(String streamId, boolean active, int axis)
    {
        // Returns the SDK's result code unchanged.
        return mZegoLiveRoom.activateVideoPlayStream(streamId, active, axis);
    }


    public static ZegoLiveRoom getZegoLiveRoom() {
        return mZegoLiveRoom;
    }

    public static void setVideoQualityCallback(VideoQualityCallback callback) {
        videoQualityCallback = callback;
    }

    public static void setWifiLevelCallback(WifiLevelCallback callback) {
        wifiLevelCallback = callback;
    }

    public static void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener){
        // Zeroing the stored size means the next reported size differs unless it is 0 by 0, so the
        // new listener is notified on the first report.
        mWidth = 0;
        mHeight = 0;
        onVideoSizeChangedListener =listener;
    }

    public enum Level {
        GOOD,
        MIDDLE,
        LOW
    }

    public interface PlayerListener {
        void onCompleted(int w, int h);

        void onError(int code, String id);
    }

    public interface OnVideoSizeChangedListener{
        void onVideoSizeChanged(boolean changed);
    }


    public interface VideoQualityCallback {
        void videoQuality(String streamID, int level);
    }

    public interface WifiLevelCallback {
        void wifiLevelCallback(ZegoLiveUtils.Level level);
    }
}
