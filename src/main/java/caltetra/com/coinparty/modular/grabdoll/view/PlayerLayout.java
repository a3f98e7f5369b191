/*
 * Plays a room's live video through the Zego live-room SDK on two stacked SurfaceViews: one fills
 * the layout and the other is shrunk to 1×1. startPlayStream logs into the room named by the
 * stream id. That login callback, or a later stream-added callback, passes the stream list to
 * zegoPlayLiveStream, which plays the first id not ending in "_2". When that play completes,
 * playCompleted starts the "_2" stream on the second surface. showFirstAngel and showSecondAngel
 * then swap layout params to pick the visible camera and point the recorder at it, and the
 * lifecycle overrides stop both streams and release the surfaces.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zego.zegoliveroom.constants.ZegoConstants;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.lang.ref.SoftReference;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.screenRecord.ZegoRecordUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.system.utils.ZegoApiManager;
import caltetra.com.coinparty.modular.system.utils.ZegoLiveUtils;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.modular.zego.AbZegoRoomCallback;

@SuppressLint("ViewConstructor")
public class PlayerLayout extends BasePlayerLayout {

    private static final String TAG = "PlayerLayout";
    /**
     * Set once the first stream starts playing, so later stream-added callbacks or a repeated
     * login response cannot start it a second time.
     */
    private boolean hasPlayStream;
    /**
     * Mode given to startPlayStream; only "1" lets checkDelayUpdate play the stream by id when
     * login reports no streams.
     */
    private String videoMode;
    /**
     * Built in zegoPlayLiveStream for the first stream id and rebuilt whenever a non-"_2" stream
     * is found; null until then, so every recording method checks it first.
     */
    private ZegoRecordUtils recordUtils;
    /**
     * The id passed to startPlayStream, used both as the room to log into and as the fallback
     * stream id in checkDelayUpdate.
     */
    private String strRtmpId;
    /**
     * Value of UserUtils.getScreenRecord that lets stopRecord upload a GIF.
     */
    public static final int SHOULD_RECORD = 2;

    public PlayerLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(int roomType,int roomId, String eventMessage) {
        mRoomId = roomId;
        mRoomType = roomType;
        mFirstSurfaceView = new SurfaceView(mContext);
        mSecondSurfaceView = new SurfaceView(mContext);

        // -1 is MATCH_PARENT, so showParams fills the layout, while unShowParams keeps a surface
        // attached at 1×1 pixel without taking visible space.
        unShowParams = new FrameLayout.LayoutParams(1, 1);
        showParams = new FrameLayout.LayoutParams(-1, -1);
        addView(mFirstSurfaceView, showParams);
        addView(mSecondSurfaceView, unShowParams);
        // Both start hidden; videoComplete reveals the first and playCompletedSecond reveals the
        // second.
        mFirstSurfaceView.setVisibility(View.GONE);
        mSecondSurfaceView.setVisibility(View.GONE);
        ZegoApiManager.getInstance().initSDK(mContext);
        ZegoApiManager.getInstance().setRoomCallbackLocal(new AbZegoRoomCallback() {
            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] zegoStreamInfos, String s) {
                Log.d(TAG,"onStreamUpdated===" + s);
                // Only Added updates with at least one stream are acted on; deletions and empty
                // updates are ignored.
                if(type == ZegoConstants.StreamUpdateType.Added && zegoStreamInfos.length > 0){
                    zegoPlayLiveStream(zegoStreamInfos);
                }
            }
        });
    }

    @Override
    public void startPlayStream(String streamId, String videoMode) {
        Log.d(TAG,"startPlayStream==" + streamId + "====" + videoMode);
        // An empty id gets a failure toast and a warning upload, and no room login is attempted.
        if(TextUtils.isEmpty(streamId)){
            Toaster.toast(R.string.doll_video_load_fail_tip);
            UserServerAPI.pusherWarnUpload(mContext, String.valueOf(mRoomId), "startPlayStream===" + streamId);
            return;
        }
        // Stored before login because checkDelayUpdate reads both fields inside the login
        // callback.
        this.videoMode = videoMode;
        strRtmpId = streamId;
        // role 2: join the room as audience
        ZegoApiManager.getInstance().getZegoLiveRoom().loginRoom(streamId, 2, (errorCode, zegoStreamInfos) -> {
            // onDestroy nulls mContext, so a login result that arrives after the layout is
            // destroyed is dropped.
            if(mContext != null){
                if(errorCode == 0) {
                    if(zegoStreamInfos.length > 0){
                        zegoPlayLiveStream(zegoStreamInfos);
                    }else {
                        checkDelayUpdate();
                    }
                }else {
                    Toaster.toast(mContext.getString(R.string.doll_video_login_room_fail_tip));
                    UserServerAPI.pusherWarnUpload(mContext, String.valueOf(mRoomId), "errorCode===" + errorCode);
                }
            }
        });
    }

    /**
     * Handles a successful login with no streams. In mode "1" it wraps strRtmpId in a bare
     * ZegoStreamInfo and plays it directly. For example, id "abc" becomes the first stream, while
     * an id ending in "_2" would be skipped by zegoPlayLiveStream. Any other mode shows a failure
     * toast and uploads a warning.
     */
    private void checkDelayUpdate() {
        if("1".equals(videoMode)) {
            ZegoStreamInfo zegoStreamInfo = new ZegoStreamInfo();
            zegoStreamInfo.streamID = strRtmpId;
            zegoPlayLiveStream(new ZegoStreamInfo[]{zegoStreamInfo});
        }else {
            Toaster.toast(R.string.doll_video_load_fail_tip);
            UserServerAPI.pusherWarnUpload(mContext, String.valueOf(mRoomId), "zegoStreamInfos==null==");
        }
    }

    @Override
    public void onGameState(int bizGcResultPullResp) {
        // A result of 1 unmutes; any other value mutes. The second stream is switched only once
        // playCompleted has set its id.
        boolean isMute = bizGcResultPullResp != 1;
        ZegoLiveUtils.changePlayL3(mFirstSurfaceView, false, mFirstStreamId, isMute);
        if (!TextUtils.isEmpty(mSecondStreamId)) {
            ZegoLiveUtils.changePlayL3(mSecondSurfaceView, false, mSecondStreamId, isMute);
        }
    }

    @Override
    public void videoComplete() {
        // isVideoComplete is set by playCompleted, so the first surface appears only after its
        // stream reports completion.
        if (isVideoComplete) {
            if (mFirstSurfaceView != null) {
                mFirstSurfaceView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Picks the first-angle stream as the first id without a "_2" suffix; for ["r1_2", "r1"] that
     * is "r1". The full array goes to the listener so playCompleted can later find the "_2" id. If
     * no id qualifies, any earlier mFirstStreamId is kept.
     */
    private void zegoPlayLiveStream(ZegoStreamInfo[] zegoStreamInfos) {
        if(zegoStreamInfos.length > 0){
            for (ZegoStreamInfo zegoStreamInfo : zegoStreamInfos) {
                if (!zegoStreamInfo.streamID.endsWith("_2")) {
                    mFirstStreamId = zegoStreamInfo.streamID;
                    recordUtils = new ZegoRecordUtils(mContext, mFirstStreamId);
                    break;
                }
            }
            if(!TextUtils.isEmpty(mFirstStreamId) && !hasPlayStream) {
                hasPlayStream = true;
                ZegoLiveUtils.play(mFirstSurfaceView, mFirstStreamId, new NoLeakListener(this, zegoStreamInfos));
            }
        }
    }

    /**
     * Marks the first video complete and notifies liveCallBack. A second play starts only when
     * more than one stream was offered; it uses the first id ending in "_2". With a single stream,
     * mSecondStreamId keeps its previous value and nothing more happens.
     */
    private void playCompleted(ZegoStreamInfo[] zegoStreamInfos) {
        isVideoComplete = true;
        if (liveCallBack != null) {
            liveCallBack.completed();
        }
        if(zegoStreamInfos.length > 1){
            for (ZegoStreamInfo zegoStreamInfo : zegoStreamInfos) {
                if (zegoStreamInfo.streamID.endsWith("_2")) {
                    mSecondStreamId = zegoStreamInfo.streamID;
                    break;
                }
            }
            if (mSecondSurfaceView != null) {
                ZegoLiveUtils.play(mSecondSurfaceView, mSecondStreamId, new NoLeakSecondListener(this));
            }
        }
    }

    /**
     * Holds the layout through a SoftReference so the player callback does not keep the view
     * alive. Once the reference is cleared, completions and errors are dropped.
     */
    public static class NoLeakListener implements ZegoLiveUtils.PlayerListener{
        public boolean isFirstInit = true;
        private SoftReference<PlayerLayout> mReference;
        private ZegoStreamInfo[] mZegoStreamInfos;
        public NoLeakListener(PlayerLayout playerLayout, ZegoStreamInfo[] zegoStreamInfos) {
            mReference = new SoftReference<>(playerLayout);
            mZegoStreamInfos = zegoStreamInfos;
        }

        @Override
        public void onCompleted(int i, int i1) {
            if (mReference.get() != null) {
                mReference.get().playCompleted(mZegoStreamInfos);
            }
        }

        @Override
        public void onError(int i, String s) {
            if (mReference.get() != null) {
                UserServerAPI.pusherWarnUpload(mReference.get().mContext, String.valueOf(mReference.get().mRoomId), "playError===" + i + "==streamId==" + s);
            }
        }
    }

    /**
     * Second-angle counterpart of NoLeakListener; completion only reveals the second surface, and
     * errors are uploaded with a "second" tag.
     */
    public static class NoLeakSecondListener implements ZegoLiveUtils.PlayerListener{
        private SoftReference<PlayerLayout> mReference;
        public NoLeakSecondListener(PlayerLayout playerLayout) {
            mReference = new SoftReference<>(playerLayout);
        }
        @Override
        public void onCompleted(int i, int i1) {
            if (mReference.get() != null) {
                mReference.get().playCompletedSecond();
            }
        }

        @Override
        public void onError(int i, String s) {
            if (mReference.get() != null) {
                UserServerAPI.pusherWarnUpload(mReference.get().mContext, String.valueOf(mReference.get().mRoomId), "playError==second==" + i + "==streamId==" + s);
            }
        }
    }

    private void playCompletedSecond() {
        if (mSecondSurfaceView != null) {
            // Reset to 1×1 before it is shown, so the second angle stays out of view until
            // showSecondAngel gives it showParams.
            mSecondSurfaceView.setLayoutParams(unShowParams);
            mSecondSurfaceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFirstAngel() {
        mSecondSurfaceView.setLayoutParams(unShowParams);
        mFirstSurfaceView.setLayoutParams(showParams);
        if(recordUtils != null){
            recordUtils.setCurrentStreamId(mFirstStreamId);
        }
    }

    @Override
    public void showSecondAngel() {
        mFirstSurfaceView.setLayoutParams(unShowParams);
        mSecondSurfaceView.setLayoutParams(showParams);
        if(recordUtils != null){
            recordUtils.setCurrentStreamId(mSecondStreamId);
        }
    }

    @Override
    public void startScreenRecord(String path) {
        if(recordUtils != null){
            recordUtils.startRecord(path);
        }
    }

    @Override
    public void getCurrentBitmap(Handler.Callback callback) {
        if(recordUtils != null){
            recordUtils.getCurrentBitmap(callback);
        }
    }

    @Override
    public void stopRecord(String recordType) {
        // Uploads a GIF only when a recorder exists, the user setting equals SHOULD_RECORD and the
        // room type is not 5.
        if(recordUtils != null && UserUtils.getScreenRecord(mContext) == SHOULD_RECORD && mRoomType != 5){
            recordUtils.stopAnUpLoadGIF();
        }
    }

    @Override
    public void onResume() {
        // Restarts both streams with no listener, so the completion steps that reveal surfaces and
        // start the second play do not repeat.
        ZegoLiveUtils.play(mFirstSurfaceView, mFirstStreamId, null);
        ZegoLiveUtils.play(mSecondSurfaceView, mSecondStreamId, null);
    }

    @Override
    public void onPause() {
        // An exception from stopping the streams is printed rather than thrown out of the pause
        // callback.
        try {
            onStop();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onStop() {
        if(mFirstStreamId != null){
            ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(mFirstStreamId);
        }
        if(mSecondStreamId != null){
            ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(mSecondStreamId);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Cleared first so pending login callbacks stop at their mContext check. onStop runs
            // after the try, so the streams are stopped even if releasing a surface throws.
            mContext = null;
            if (mFirstSurfaceView != null){
                mFirstSurfaceView.getHolder().getSurface().release();
            }
            if (mSecondSurfaceView != null){
                mSecondSurfaceView.getHolder().getSurface().release();
            }
            mFirstSurfaceView = null;
            mSecondSurfaceView = null;
            removeAllViews();
        }catch (Exception e){
            e.printStackTrace();
        }
        onStop();
    }

    @Override
    public void onLevelRoom() {
        // Clears the room callback so stream-added events no longer reach this layout after
        // leaving the room.
        ZegoApiManager.getInstance().setRoomCallbackLocal(null);
    }

    @Override
    public void savePushRecord(long startTime, GetCurrentSnapShotCallBack callBack) {
        // Before any first stream is found, nothing runs and the callback is never invoked.
        if(recordUtils != null){
            recordUtils.pathGetCurrentPic(startTime, callBack);
        }
    }
}
