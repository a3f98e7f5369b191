/*
 * Plays a live video stream over WebRTC inside a player view, and also records, zips and uploads
 * periodic snapshots of that stream. initView parses a webrtc URL, builds the EGL renderer, the
 * frame sink and the connection factory, and setSRS creates a peer connection. startPlayStream or
 * an angle switch then calls connectWebrtc, which creates an offer; getRemoteSdp posts it to an
 * HTTP signaling endpoint and sets the answer as the remote description. ICE state changes drive a
 * connect timeout, a frame watchdog and reconnects, while the first decoded frame sizes the
 * renderer, shows it and enables audio. Recording saves one frame per second into a per-record
 * cache folder; stopRecord zips it on ZipThread, and upload sends the zip to an OSS bucket.
 */
package caltetra.com.coinparty.modular.webrtc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import io.antmedia.webrtcandroidframework.core.ProxyVideoSink;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.SRSRepoBean;
import caltetra.com.coinparty.bean.SRSRequestBean;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.screenRecord.RecordUtils;
import caltetra.com.coinparty.common.utils.AndroidUtil;
import caltetra.com.coinparty.common.utils.BitmapUtil;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.FileUtil;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OSSUploadUtils;
import caltetra.com.coinparty.modular.grabdoll.view.BasePlayerLayout;
import caltetra.com.coinparty.modular.system.utils.SettingUtils;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.webrtc.AudioTrack;
import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoTrack;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebRtcPlayerLayout extends BasePlayerLayout {
    private static final String TAG = "WebRtcPlayerLayout";
    private static final Logger log = LoggerFactory.getLogger(WebRtcPlayerLayout.class);

    private SurfaceViewRenderer mRemoteSurfaceView;
    private AudioTrack mAudioTrack;
    private VideoTrack mVideoTrack;

    private OSS mOSS;
    private PeerConnectionFactory mPeerConnectionFactory;
    private PeerConnection mPeerConnection;
    private ProxyVideoSink mRemoteVideoSink;

    /**
     * Set by the first frame with nonzero width, so the layout scaling runs once per connection.
     * failedReconnect clears it, so the next connection's first frame lays out the renderer again.
     */
    private boolean mSetWidth = false;

    private EglBase rootEglBase;

    /**
     * Host and last path segment of the first pull URL, filled by initView. The second pair comes
     * from setPullUrlSecond and is used when connectWebrtc runs with false.
     */
    private String mRequestIp = "";
    private String mVideoUrl = "";
    private String mRequestIpSecond = "";
    private String mVideoUrlSecond = "";
    /**
     * Delay after ICE enters CHECKING before videoLoadFailed fires, unless CONNECTED, COMPLETED or
     * FAILED arrives first.
     */
    private static final long TIME_OUT = 4 * 1000;
    public static final String FILE_TYPE = ".zip";
    /**
     * Root of the recording cache. Each record gets a subfolder named by mCurrentRecordId, plus a
     * sibling zip with the same name and FILE_TYPE; the constructor sets it before initOSS may
     * delete its contents.
     */
    private final String cacheDir;
    /**
     * Milliseconds between the snapshot ticks of myHandler.
     */
    public static final int TIME_CORP_PIC = 1000;
    /**
     * Lets the listener in savePushRecord act on only one frame; it is cleared once that frame has
     * been handed to the save chain.
     */
    private boolean mNeedGetPic;
    private long mIndexePic;

    /**
     * True from the start of connectWebrtc until the offer fails, a non-offer is created, or the
     * HTTP answer call returns. While it is true, connectWebrtc and both angle switches do
     * nothing.
     */
    private boolean mInProcess;

    private boolean mIsSelfGaming;
    private boolean mThisGameShowRenewTip;
    private boolean mHideHeader;
    /**
     * Horizontal scale computed on the first landscape frame in room types 9 and 6. It stays zero
     * until then, and setFullScreenMode treats zero as not known yet.
     */
    private float mGemScaleX;

    /**
     * Stream name now shown; startScreenRecord only starts capturing when it is non-empty.
     */
    private String mCurrentStreamId;
    /**
     * Time of the last pause handled by onPause or the last reconnect by onResume. Zero means no
     * pause yet, so onResume does nothing; both methods skip calls within 1000 ms of it.
     */
    private long mLastPauseOrResumeDate;

    /**
     * Set once the first frame has been laid out; onPause and failedReconnect do nothing until it
     * is true.
     */
    private boolean mVideoCompleted;

    private Handler mHandlerTimeOut;
    private Runnable mRunnableTimeOut;

    /**
     * Angle of the last connectWebrtc call, reused by onResume to reconnect the same angle.
     */
    private boolean mFirstAngel = true;

    private int mRoomType;

    /**
     * Cap on snapshots per record: 1000 / 1000 * 40 = 40 frames, about forty seconds at one frame
     * per TIME_CORP_PIC.
     */
    public static final int COUNT_CORP_MAX = 1000 / TIME_CORP_PIC * 40;
    /**
     * Snapshots saved in the current record. It also names each file, so the first file is 1.jpg,
     * and startScreenRecord resets it.
     */
    private int count = 0;
    /**
     * Gates myHandler's capture loop; startScreenRecord sets it, and stopRecord and onDestroy
     * clear it.
     */
    private boolean isPlaying = false;
    /**
     * Record id, an underscore and the user id; it names the cache folder, the zip and the
     * uploaded object.
     */
    private String mCurrentRecordId;
    /**
     * 是否为全屏模式,全屏和普通模式等比例放大
     */
    private boolean fullScreenMode;

    private static final int MSG_TAKE_PHOTO = 1 << 4;

    /**
     * Initial delay of the frame watchdog, in milliseconds. setSRS divides it by 1000, so the
     * default 4000 waits 4 s before the first check, and any value under 1000 gives no delay.
     */
    private long mTimeOutLoadVideo = TIME_OUT;

    /**
     * Frame watchdog, started at most once per connection on CONNECTED or COMPLETED. stopPullVideo
     * and pauseConnection null it, so the next connection can start its own.
     */
    private Subscription mSubscriptionVideo;
    /**
     * Wall-clock time of the last frame with nonzero width. The frame sink writes it and the
     * watchdog reads it.
     */
    private long mLastVideoFrameDate;
    /**
     * The watchdog calls videoLoadFailed when no sized frame has arrived within this many
     * milliseconds.
     */
    private static final long TIME_OUT_LOAD_VIDEO = 2 * 1000;
    private static final long TIME_OUT_SWITCH_ANGEL = 4 * 1000;

    /**
     * 是否为全屏模式
     */
    public void setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
        // mGemScaleX is only known after the first landscape frame, so until then toggling just
        // stores the mode for the frame handler to apply. Full screen stretches X by that factor,
        // and normal mode restores 1.
        if (mGemScaleX != 0 && mRemoteSurfaceView != null) {
            if (fullScreenMode) {
                mRemoteSurfaceView.setScaleX(mGemScaleX);
            } else {
                mRemoteSurfaceView.setScaleX(1f);
            }
        }
    }

    /**
     * The watchdog reads this only when it starts, so it must be set before the connection reaches
     * CONNECTED.
     */
    public void setTimeOutLoadVideo(long mTimeOutLoadVideo) {
        this.mTimeOutLoadVideo = mTimeOutLoadVideo;
    }

    @SuppressLint("HandlerLeak")
    private final Handler myHandler = new Handler(){
        // Each tick runs only while recording is on, a record id is set and fewer than 40 frames
        // are saved. It asks the renderer for its next frame as a full-scale bitmap and
        // reschedules itself one second later. Once any condition fails, no new message is sent
        // and the loop ends.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TAKE_PHOTO && isPlaying && count < COUNT_CORP_MAX && !TextUtils.isEmpty(mCurrentRecordId)) {
                if (mRemoteSurfaceView != null) {
                    EglRenderer.FrameListener frameListener = new EglRenderer.FrameListener() {
                        @Override
                        public void onFrame(Bitmap bitmap) {
                            // The listener is one-shot: on the first bitmap it receives, it
                            // removes itself through the UI thread.
                            removeFrameListener(this);
                            // count is read before it is incremented, so files run 1.jpg, 2.jpg
                            // and so on inside the record folder.
                            String path = cacheDir + File.separator + mCurrentRecordId + File.separator + (count + 1) + ".jpg";
                            count++;
                            BitmapUtil.compressSize(bitmap, path, 440, 10) ;
                        }
                    };
                    mRemoteSurfaceView.addFrameListener(frameListener, 1f);
                }
                myHandler.sendEmptyMessageDelayed(MSG_TAKE_PHOTO, TIME_CORP_PIC);
            }
        }
    };

    private void initPauseHandler() {
    }

    /**
     * Takes the cache root before initOSS, whose background thread first deletes whatever earlier
     * records left there.
     */
    public WebRtcPlayerLayout(@NonNull Context context, int roomType) {
        super(context);

        mRoomType = roomType;
        cacheDir = RecordUtils.getCacheDir();
        initOSS(true);
    }

    private void initOSS(final boolean needDeleteCache) {
        // Runs the credential fetch off the calling thread. mOSS is assigned only when this thread
        // finishes, so it stays null until then.
        new Thread(() -> {
            if (needDeleteCache) {
                FileUtil.deleteFolderFile(new File(cacheDir));
            }

            OSSCredentialProvider ossCredentialProvider = UserServerAPI.ossProviderToken(mContext);
            // 初始化阿里Oss上传类
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数

            mOSS = new OSSClient(mContext, OSSUploadUtils.endpoint(conf), ossCredentialProvider, conf);
        }).start();

    }

    /**
     * For a URL ending in /live/abc, the host goes to mRequestIpSecond and abc to mVideoUrlSecond.
     * It must run before showSecondAngel.
     */
    public void setPullUrlSecond(String pullUrlSecond) {
        mRequestIpSecond = Uri.parse(pullUrlSecond).getHost();
        String[] splits = pullUrlSecond.split("/");
        mVideoUrlSecond = splits[splits.length - 1];
    }

    /**
     * An empty URL goes to videoLoadFailed. Otherwise the view builds the renderer, sink, hidden
     * view and factory, then a peer connection through setSRS; no offer is sent until
     * startPlayStream.
     */
    @Override
    public void initView(int roomType, int roomId, String pullUrl) {
        if (TextUtils.isEmpty(pullUrl)) {
            videoLoadFailed();
            return;
        }

        if (pullUrl.startsWith("webrtc")) {
            // The host names the signaling server and the last path segment names the stream, as
            // in setPullUrlSecond.
            mRequestIp = Uri.parse(pullUrl).getHost();
            String[] splits = pullUrl.split("/");
            mVideoUrl = splits[splits.length - 1];

            Log.e("webRTC", "mRequestIp  " + mRequestIp);
            Log.e("webRTC", "mVideoUrl  " + mVideoUrl);
            Log.e("webRTC", "srsUrl  " + pullUrl);

            mRoomType = roomType;
            mRoomId = roomId;
            // One EGL context serves the renderer and is passed to createConnectionFactory;
            // onDestroy releases it only after the renderer.
            rootEglBase = EglBase.create();

            // 创建surfaceViewRenderer
            mRemoteSurfaceView = new SurfaceViewRenderer(getContext());
            mRemoteSurfaceView.init(rootEglBase.getEglBaseContext(), null);
            mRemoteSurfaceView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            mRemoteSurfaceView.setMirror(false);
            mRemoteSurfaceView.setEnableHardwareScaler(true);
            mRemoteSurfaceView.setZOrderMediaOverlay(true);

            // Runs for every decoded frame, off the UI thread. It records arrival time for the
            // watchdog, does the one-time layout on the first sized frame, and always forwards the
            // frame to the renderer through super.onFrame.
            mRemoteVideoSink = new ProxyVideoSink() {
                @Override
                public void onFrame(VideoFrame videoFrame) {
                    if (videoFrame.getRotatedWidth() != 0) {
                        mLastVideoFrameDate = System.currentTimeMillis();
                    }

                    // Only the first sized frame of a connection enters here. mSetWidth is set at
                    // once, so later frames skip this branch even before the posted layout has
                    // run.
                    if (!mSetWidth && videoFrame.getRotatedWidth() != 0) {
                        Log.e("WebRtcPlayerLayout", "mRemoteVideoSink  frame ");
                        mSetWidth = true;
                        int rotatedWidth = videoFrame.getRotatedWidth();
                        int rotatedHeight = videoFrame.getRotatedHeight();
                        mContext.runOnUiThread(() -> {
                            // onDestroy may have released the view before this posted block runs.
                            if (mRemoteSurfaceView == null) {
                                return;
                            }

                            int frameWidth = mContext.findViewById(android.R.id.content).getWidth();
                            int height = mContext.findViewById(android.R.id.content).getHeight();
                            float scaleY = 1;
                            // 街机游戏 等比例放大
                            if ((roomType == 9 || roomType == 6) && rotatedWidth > rotatedHeight) {
                                // In room types 9 and 6, a landscape frame is scaled by frame
                                // aspect times content aspect: a 640x480 frame in 1080x1920
                                // content gives 480 * (1080 / 1920) / 640 = 0.421875. Type 6
                                // applies it at once; type 9 only stores it unless full screen
                                // mode is on.
                                scaleY = rotatedHeight * (frameWidth / 1.0f / height) / rotatedWidth;
                                mGemScaleX = scaleY;
                                if (roomType != 9 || fullScreenMode) {
                                    mRemoteSurfaceView.setScaleX(scaleY);
                                }
                            } else if (roomType == 5 || roomType == 10) {
                                // Room types 5 and 10 scale Y by the inverse ratio: a 480x640
                                // frame in 1080x1920 content gives 480 * (1920 / 1080) / 640,
                                // about 1.333.
                                scaleY = rotatedWidth * (height / 1.0f / frameWidth) / rotatedHeight;
                                mRemoteSurfaceView.setScaleY(scaleY);
                            }

                            // From here on, onPause may drop the connection and failedReconnect
                            // may rebuild it.
                            mVideoCompleted = true;

                            // initView added the renderer as GONE; it becomes visible only once a
                            // frame is ready, so no empty surface is shown.
                            mFirstSurfaceView.setVisibility(View.VISIBLE);
                            // Audio and the completed callback wait 100 ms after the view is
                            // shown. Both are skipped if checkCanUse rejects the context by then.
                            mRemoteSurfaceView.postDelayed(() -> {
                                if (AndroidUtil.checkCanUse(mContext)) {
                                    openAudioTrack();

                                    if (liveCallBack != null) {
                                        liveCallBack.completed();
                                    }
                                }
                            }, 100);
                        });
                    } else {
                        // Every other frame, including zero-width ones before the first sized
                        // frame, re-applies the audio switch. This enables a track that
                        // onAddRemoteStream left disabled, and later setting changes take effect
                        // on the next frame.
                        openAudioTrack();
                    }

                    super.onFrame(videoFrame);
                }
            };

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams
                    .WRAP_CONTENT);
            showParams = params;
            params.gravity = Gravity.CENTER;
            mFirstSurfaceView = mRemoteSurfaceView;
            addView(mFirstSurfaceView, params);
            mFirstSurfaceView.setVisibility(GONE);
            // The sink forwards to the renderer only after setTarget; tracks are attached to the
            // sink later, in onAddRemoteStream.
            mRemoteVideoSink.setTarget(mRemoteSurfaceView);
            mPeerConnectionFactory = WebRtcPlayerUtils.createConnectionFactory(rootEglBase, mContext);

            // The peer connection is created now, but the offer waits for startPlayStream.
            setSRS();

            mCurrentStreamId = mVideoUrl;
        } else {
            // A URL that does not start with webrtc reports failure but, unlike videoLoadFailed,
            // does not call onDestroy.
            if (liveCallBack instanceof LiveCallBack2) {
                ((LiveCallBack2) liveCallBack).failed();
            }
        }
    }

    /**
     * Both arguments are ignored; it always negotiates the first angle parsed by initView.
     */
    @Override
    public void startPlayStream(String userId, String pullStream) {
        Log.e("WebRtcPlayerLayout", "startPlayStream");
        connectWebrtc(true);
    }

    /**
     * Does nothing without a peer connection or while a negotiation is pending, so repeated calls
     * collapse into one. The offer is set as the local description with this same observer, so a
     * failure there also clears mInProcess.
     */
    private void connectWebrtc(boolean mFirstAngel) {
        if (mPeerConnection != null && !mInProcess) {
            mInProcess = true;
            this.mFirstAngel = mFirstAngel;

            mPeerConnection.createOffer(new SdpObserver() {
                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {
                    Log.e("WebRtcPlayerLayout", "onCreateSuccess  type  " + sessionDescription.type);

                    // Only an offer goes on. mInProcess stays true across the HTTP round trip
                    // until getRemoteSdp's subscriber clears it.
                    if (sessionDescription.type == SessionDescription.Type.OFFER) {
                        mPeerConnection.setLocalDescription(this, sessionDescription);
                        String sdpDescription = sessionDescription.description;
                        getRemoteSdp(sdpDescription, mFirstAngel);
                    } else {
                        mInProcess = false;
                    }
                }

                @Override
                public void onSetSuccess() {
                }

                @Override
                public void onCreateFailure(String s) {
                    mInProcess = false;
                    Log.e("WebRtcPlayerLayout", "onCreateFailure  " + s);
                }

                @Override
                public void onSetFailure(String s) {
                    mInProcess = false;
                    Log.e("WebRtcPlayerLayout", "onSetFailure  " + s);
                }
            }, new MediaConstraints());
        }
    }

    /**
     * Ignored while a negotiation is pending. Otherwise the current connection, its tracks and its
     * timers are dropped, and a fresh connection is negotiated for the first stream; mSetWidth is
     * not reset here, so the renderer keeps its earlier scaling.
     */
    @Override
    public void showFirstAngel() {
        Log.e("WebRtcPlayerLayout", "showFirstAngel");
        if (mInProcess) {
            return;
        }

        mCurrentStreamId = mVideoUrl;
        stopPullVideo();
        setSRS();
        connectWebrtc(true);
    }

    /**
     * Same steps as showFirstAngel, but with the second stream, whose host and name
     * setPullUrlSecond must already have filled.
     */
    @Override
    public void showSecondAngel() {
        Log.e("WebRtcPlayerLayout", "showSecondAngel");
        if (mInProcess) {
            return;
        }

        mCurrentStreamId = mVideoUrlSecond;
        stopPullVideo();
        setSRS();
        connectWebrtc(false);
    }

    /**
     * Does nothing for an empty record id. With no current stream, the id is still stored but no
     * capture starts. The cache root is created before the record folder because mkdir makes only
     * the last level. Pending ticks are removed first so a restart runs a single loop, whose first
     * capture comes after 500 ms.
     */
    @Override
    public void startScreenRecord(String recordId) {
        if (!TextUtils.isEmpty(recordId)) {
            count = 0;
            mCurrentRecordId = recordId + "_" + UserUtils.getUserId(mContext);
            if (!TextUtils.isEmpty(mCurrentStreamId)) {
                File file = new File(cacheDir);
                File file1 = new File(cacheDir + File.separator + mCurrentRecordId);
                if (!file.exists()) {
                    file.mkdir();
                }
                if (!file1.exists()) {
                    file1.mkdir();
                }
                isPlaying = true;
                myHandler.removeMessages(MSG_TAKE_PHOTO);
                myHandler.sendEmptyMessageDelayed(MSG_TAKE_PHOTO, 500);
            }
        }
    }

    /**
     * The argument is ignored; ZipThread zips and uploads the folder named by mCurrentRecordId.
     * Without a record id, a temporary one with the current time is made, and ZipThread acts only
     * if a folder with that name exists.
     */
    @Override
    public void stopRecord(String recordId) {
        isPlaying = false;
        myHandler.removeMessages(MSG_TAKE_PHOTO);

        if (TextUtils.isEmpty(mCurrentRecordId)) {
            mCurrentRecordId = Constans.TEMP_RECORDID + "_" + System.currentTimeMillis();
        }
        ZipThread zipThread = new ZipThread(mCurrentRecordId);
        zipThread.start();
    }

    @Override
    public void getCurrentBitmap(Handler.Callback success) {

    }

    @Override
    public void onGameState(int state) {

    }

    /**
     * Reconnects the last angle only after a pause has set mLastPauseOrResumeDate and more than
     * 1000 ms have passed. For example, a resume 500 ms after the pause is ignored.
     * failedReconnect itself still does nothing before the first frame.
     */
    @Override
    public void onResume() {
        Log.e("WebRtcPlayerLayout", "onResume");
        long currentTimeMillis = System.currentTimeMillis();
        if (mLastPauseOrResumeDate != 0 && currentTimeMillis - mLastPauseOrResumeDate > 1000) {
            Log.e("WebRtcPlayerLayout", "onResume   failedReconnect");
            mLastPauseOrResumeDate = currentTimeMillis;
            failedReconnect(mFirstAngel);
        }
    }

    /**
     * Rebuilds the connection for the given angle and clears mSetWidth, so the next first frame
     * lays out the renderer again. Before any frame has been shown it does nothing, which leaves
     * early failures to the timeouts that end in videoLoadFailed.
     */
    private void failedReconnect(boolean firstAngel) {
        if (mVideoCompleted) {
            mSetWidth = false;
            stopPullVideo();
            setSRS();
            connectWebrtc(firstAngel);
        }
    }

    /**
     * Skipped when there is no connection or no frame has been shown yet, and also within 1000 ms
     * of the previous pause or resume.
     */
    @Override
    public void onPause() {
        Log.e("WebRtcPlayerLayout", "onPause");
        if (mPeerConnection == null || !mVideoCompleted) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastPauseOrResumeDate > 1000) {
            mLastPauseOrResumeDate = currentTimeMillis;

            pauseConnection();
        }
    }

    /**
     * Drops the connection only when ICE is CONNECTED or COMPLETED; in any other state the
     * connection stays and its timers keep running. Tracks are disabled and cleared before
     * dispose, so no reference to a disposed track remains.
     */
    private void pauseConnection() {
        if (mPeerConnection.iceConnectionState() == PeerConnection.IceConnectionState.CONNECTED ||
                mPeerConnection.iceConnectionState() == PeerConnection.IceConnectionState.COMPLETED) {
            try {
                if (mAudioTrack != null) {
                    mAudioTrack.setEnabled(false);
                    mAudioTrack = null;
                }

                if (mVideoTrack != null) {
                    mVideoTrack.setEnabled(false);
                    mVideoTrack = null;
                }

                mPeerConnection.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPeerConnection = null;
            if (mSubscriptionVideo != null) {
                mSubscriptionVideo.unsubscribe();
                mSubscriptionVideo = null;
            }
        }
    }

    /**
     * Common teardown before a new connection: stops the watchdog, disposes the connection and its
     * tracks, and cancels the ICE timeout. Dropping the timeout handler lets the next CHECKING
     * state arm a fresh one. The factory, renderer and EGL context are kept for reuse.
     */
    private void stopPullVideo() {
        if (mSubscriptionVideo != null) {
            mSubscriptionVideo.unsubscribe();
            mSubscriptionVideo = null;
        }

        if (mPeerConnection != null) {
            try {
                if (mAudioTrack != null) {
                    mAudioTrack.setEnabled(false);
                    mAudioTrack = null;
                }

                if (mVideoTrack != null) {
                    mVideoTrack.setEnabled(false);
                    mVideoTrack = null;
                }

                mPeerConnection.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPeerConnection = null;
        }

        if (mHandlerTimeOut != null) {
            mHandlerTimeOut.removeCallbacks(mRunnableTimeOut);
            mHandlerTimeOut = null;
        }
    }

    /**
     * Tracks are disabled before the connection is disposed, the connection before its factory,
     * and the renderer before its EGL context.
     */
    @Override
    public void onDestroy() {
        // The capture loop stops first, so no new frame listener is added to a renderer that is
        // about to be released.
        isPlaying = false;
        myHandler.removeMessages(MSG_TAKE_PHOTO);

        if (mSubscriptionVideo != null) {
            mSubscriptionVideo.unsubscribe();
        }

        if (mPeerConnection != null) {
            try {
                if (mAudioTrack != null) {
                    mAudioTrack.setEnabled(false);
                    mAudioTrack = null;
                }

                if (mVideoTrack != null) {
                    mVideoTrack.setEnabled(false);
                    mVideoTrack = null;
                }

                mPeerConnection.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPeerConnection = null;
        }

        // The factory is disposed only after the connection it made.
        if (mPeerConnectionFactory != null) {
            mPeerConnectionFactory.dispose();
            mPeerConnectionFactory = null;
        }

        if (mRemoteSurfaceView != null) {
            mRemoteSurfaceView.release();
            mRemoteSurfaceView = null;
        }

        if (rootEglBase != null) {
            rootEglBase.release();
            rootEglBase = null;
        }

        if (mHandlerTimeOut != null) {
            mHandlerTimeOut.removeCallbacks(mRunnableTimeOut);
            mHandlerTimeOut = null;
        }
    }

    @Override
    public void videoComplete() {

    }

    /**
     * Leaving the room runs the full onDestroy teardown.
     */
    @Override
    public void onLevelRoom() {
        onDestroy();
    }

    /**
     * Adds a one-shot frame listener and saves the first bitmap under
     * RecordUtils.getSavePath(indexePic), off the main thread. The callback runs on the main
     * thread only after the save chain finishes without error. With no renderer, nothing happens
     * and the callback is never called.
     */
    @Override
    public void savePushRecord(long indexePic, GetCurrentSnapShotCallBack snapShotCallBack) {
        mIndexePic = indexePic;
        mNeedGetPic = true;
        if (mRemoteSurfaceView != null) {
            EglRenderer.FrameListener frameListener = new EglRenderer.FrameListener() {
                @Override
                public void onFrame(Bitmap bitmap) {
                    // Removal is posted to the UI thread, so more frames can arrive before it
                    // takes effect; this flag makes only the first one count.
                    if (!mNeedGetPic) {
                        return;
                    }
                    removeFrameListener(this);
                    Observable.just("").subscribeOn(Schedulers.io()).map(s -> {
                        String savePath = RecordUtils.getSavePath(indexePic);

                        File file = new File(savePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        FileUtil.saveBitmapInCache(mContext, UserUtils.getUserId(mContext) + "_" + System.currentTimeMillis(), bitmap, savePath + File.separator);

                        // 设置抓取回调应该在图片保存成功之后
                        int fileChildSize = RecordUtils.getFileChildSize(file);

                        // 尝试保证文件应该已经保存成功，等待
                        for (int i = 0; i < 5; ++i) {
                            // Polls up to five times, 100 ms apart, for the folder's child count
                            // to differ from the count taken after saving. It leaves after about
                            // 500 ms at most, whether or not the count changed.
                            if (RecordUtils.getFileChildSize(file) != fileChildSize) {
                                break;
                            }
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        // 只有在抓取的情况下才会开始删除最早的游戏直播
                        if (indexePic >= 0) {
                            // For non-negative indices an old record may be deleted. If
                            // checkDeleteOldRecord returns true, the same wait of up to 500 ms
                            // watches for the count to change before the callback fires.
                            int fileChildSizeTemp = RecordUtils.getFileChildSize(file);
                            if (RecordUtils.checkDeleteOldRecord(file, false)) {
                                // 阻塞以便更新本地快照状态
                                for (int i = 0; i < 5; ++i) {
                                    if (RecordUtils.getFileChildSize(file) != fileChildSizeTemp) {
                                        break;
                                    }
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        return "";
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(String s) {
                            // Runs on the main thread after the file work. onError is empty, so a
                            // failure means the caller is never called back.
                            snapShotCallBack.getCurrentSnapShot();
                        }
                    });
                    mNeedGetPic = false;
                }
            };
            mRemoteSurfaceView.addFrameListener(frameListener, 1f);
        }
    }

    /**
     * Without a factory it reports failure. Otherwise it replaces mPeerConnection with a new one
     * whose listener manages the ICE timeout, the frame watchdog and reconnects; callers dispose
     * the old connection first through stopPullVideo.
     */
    private void setSRS() {
        if (mPeerConnectionFactory == null) {
            videoLoadFailed();
            return;
        }

        mPeerConnection = WebRtcPlayerUtils.generatePeerConnection(mPeerConnectionFactory, new WebRtcPlayerUtils.onIceConnectionChangeListener() {
            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                // The 4 s timeout is armed on the first CHECKING only. A non-null handler means a
                // timeout is already pending or was cancelled on this connection.
                if (iceConnectionState == PeerConnection.IceConnectionState.CHECKING) {
                    if (mHandlerTimeOut == null) {
                        mHandlerTimeOut = new Handler(Looper.getMainLooper());
                        mRunnableTimeOut = new Runnable() {
                            @Override
                            public void run() {
                                Log.e("WebRtcPlayerLayout", "videoLoadFailed  mHandlerTimeOut ");
                                videoLoadFailed();
                            }
                        };
                        mHandlerTimeOut.postDelayed(mRunnableTimeOut, TIME_OUT);
                    }
                } else if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED ||
                        iceConnectionState == PeerConnection.IceConnectionState.COMPLETED) {
                    // Connected in time: the pending timeout is cancelled, but the handler is
                    // kept.
                    if (mHandlerTimeOut != null) {
                        mHandlerTimeOut.removeCallbacks(mRunnableTimeOut);
                    }

                    if (mSubscriptionVideo == null) {
                        // Checks once a second after the initial delay. With the defaults, the
                        // first check comes 4 s after connecting, and it fails when the last sized
                        // frame is more than 2 s old.
                        mSubscriptionVideo = Observable.interval(mTimeOutLoadVideo / 1000, 1, TimeUnit.SECONDS)
                                .compose(SchedulersCompat.applyIoSchedulers())
                                .subscribe(new Subscriber<Long>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        if (System.currentTimeMillis() - mLastVideoFrameDate > TIME_OUT_LOAD_VIDEO) {
                                            Log.e("WebRtcPlayerLayout", "videoLoadFailed  mSubscriptionVideo ");
                                            videoLoadFailed();
                                        }
                                    }
                                });
                    }
                } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                    // Always reconnects to the first angle, whatever angle was showing. Posted,
                    // because the failed connection may not be disposed inside its own callback.
                    mContext.runOnUiThread(() -> failedReconnect(true));
                    // Cancelled because the posted reconnect now takes over this connection.
                    if (mHandlerTimeOut != null) {
                        mHandlerTimeOut.removeCallbacks(mRunnableTimeOut);
                    }
                }
            }

            @Override
            public void onAddStream(MediaStream stream) {
                // onAddRemoteStream attaches the tracks on the UI thread.
                onAddRemoteStream(stream);
            }
        });
    }

    /**
     * Reports failure and tears everything down only when the callback is a LiveCallBack2;
     * otherwise nothing happens and the player stays as it is.
     */
    private void videoLoadFailed() {
        if (liveCallBack instanceof LiveCallBack2) {
            ((LiveCallBack2) liveCallBack).failed();
            onDestroy();
        }
    }

    /**
     * Signaling endpoint on port 1985 of the first URL's host; it is the same for both angles.
     */
    private String getRequestUrl() {
        return "http://" + mRequestIp + ":1985/rtc/v1/play/";
    }

    private void getRemoteSdp(String offerSdp, boolean firstAngel) {
        SRSRequestBean requestBean = new SRSRequestBean(offerSdp, "webrtc://" +
                (firstAngel ? mRequestIp : mRequestIpSecond) + "/live/" +
                (firstAngel ? mVideoUrl : mVideoUrlSecond));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                ApplicationEntrance.getInstance().getGson().toJson(requestBean));
        Log.e("WebRtcPlayerLayout", "getWebRtcSDP   url  " + getRequestUrl());
        HttpFactory.getHttpApi().getWebRtcSDP(getRequestUrl(), requestBody)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Subscriber<SRSRepoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("WebRtcPlayerLayout", "getWebRtcSDP  onError  " + e.toString());
                        mInProcess = false;
                        failedReconnect(firstAngel);
                    }

                    @Override
                    public void onNext(SRSRepoBean srsRepoBean) {
                        Log.e("WebRtcPlayerLayout", "getWebRtcSDP  code  " + srsRepoBean.code);
                        mInProcess = false;
                        if (srsRepoBean.code == 0) {
                            String fixedAnswerSDP = WebRtcUtils.convertAnswerSdp(offerSdp, srsRepoBean.sdp);
                            SessionDescription answerSdp = new SessionDescription(SessionDescription.Type.ANSWER, fixedAnswerSDP);
                            // SdpAdapter ignores every outcome of this call.
                            mPeerConnection.setRemoteDescription(new SdpAdapter("setRemoteDescription"), answerSdp);
                        } else {
                            failedReconnect(firstAngel);
                        }
                    }
                });
    }

    /**
     * FrameListeners are called off the UI thread, so removal is posted to the UI thread and
     * skipped if the view has already been released.
     */
    private void removeFrameListener(EglRenderer.FrameListener frameListener) {
        mContext.runOnUiThread(() -> {
            if (mRemoteSurfaceView != null) {
                mRemoteSurfaceView.removeFrameListener(frameListener);
            }
        });
    }

    /**
     * Takes the first audio and the first video track of the stream on the UI thread. Audio starts
     * disabled, and the sink enables it once frames arrive; video is attached to mRemoteVideoSink
     * at once. A stream without a given track clears that field.
     */
    public void onAddRemoteStream(final MediaStream stream) {
        Log.e("WebRtcPlayerLayout", "onAddRemoteStream");
        mContext.runOnUiThread(() -> {
            // 音频先关闭，等收到视频帧后再打开
            if (!stream.audioTracks.isEmpty()) {
                mAudioTrack = stream.audioTracks.get(0);
                mAudioTrack.setEnabled(false);
            } else {
                mAudioTrack = null;
            }

            if (!stream.videoTracks.isEmpty()) {
                mVideoTrack = stream.videoTracks.get(0);
                mVideoTrack.setEnabled(true);
                mVideoTrack.addSink(mRemoteVideoSink);
            } else {
                mVideoTrack = null;
            }
        });
    }

    /**
     * Audio follows the stored music switch; with no track, nothing happens.
     */
    private void openAudioTrack() {
        if (mAudioTrack != null) {
            mAudioTrack.setEnabled(SettingUtils.getMusicBgmSwitch(mContext));
        }
    }

    /**
     * The part of the record id before the first underscore, minus its first two characters, is
     * read as a millisecond time stamp that picks a yyyyMMdd folder under UPLOAD_DIR. If that
     * folder object exists, the zip goes to folder + record id + .zip; otherwise the folder key is
     * uploaded first, and uploadVideo calls back here. Ids without an underscore, or with a first
     * part of two characters or fewer, upload nothing, and any exception is only printed.
     */
    private void upload(String recordId, String path) {
        try {
            if (!TextUtils.isEmpty(recordId) && recordId.contains("_")) {
                String[] split = recordId.split("_");
                if (split[0].length() > 2) {
                    long timeStamp = NumberUtils.getLongValue(split[0].substring(2));
                    String videoDir = Constans.UPLOAD_DIR + DateUtils.getDateToString(timeStamp, "yyyyMMdd") + "/";
                    Log.v("WebRtcPlayerLayout", "upload ========= videoDir: " + videoDir + "  videoDirExist: " + mOSS.doesObjectExist(Constans.BUCKET_NAME,
                            videoDir));
                    if (mOSS.doesObjectExist(Constans.BUCKET_NAME, videoDir)) {
                        uploadVideo(recordId, videoDir + recordId + WebRtcPlayerLayout.FILE_TYPE, path, false);
                    } else {
                        uploadVideo(recordId, videoDir, path, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the file at path to key videoDir with CRC64 checking. For the zip itself, the server
     * is asked to call OSS_CALLBACK with the object key as replayUrl; the folder upload gets no
     * callback.
     */
    private void uploadVideo(String recordId, String videoDir, String path, final boolean isAppendFolder) {
        Log.v("WebRtcPlayerLayout", "uploadVideo start ========= " + (isAppendFolder ? "上传目录" : "上传视频"));
        final long upload_start = System.currentTimeMillis();
        PutObjectRequest put = new PutObjectRequest(Constans.BUCKET_NAME, videoDir, path);
        put.setCRC64(OSSRequest.CRC64Config.YES);
        if (!isAppendFolder) {
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", Constans.OSS_CALLBACK + "?replayUrl=" + videoDir);
                    put("callbackBody", "{}");
                }
            });
        }

        // Logs an integer percent: 512 of 2048 bytes gives 100 * 512 / 2048 = 25%.
        put.setProgressCallback((request, currentSize, totalSize) -> {
            Log.d("WebRtcPlayerLayout", "currentSize: " + currentSize + " totalSize: " + totalSize + "  上传进度: " + (int) (100 * currentSize / totalSize) + "%");
        });

        mOSS.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.v("WebRtcPlayerLayout", "upload success =========  " + " cost: " + (System.currentTimeMillis() - upload_start) / 1000f + "s");

                // After a folder upload, upload runs again and now finds the folder. After the zip
                // upload, the zip and the record's cache folder are deleted; a failed upload only
                // logs, so the files stay until initOSS next clears the cache.
                if (isAppendFolder) {
                    upload(recordId, path);
                } else {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }

                    FileUtil.deleteFolderFile(new File(cacheDir + File.separator + recordId), true);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                String clientErrStr = clientException != null ? clientException.toString() : "";
                Log.v("WebRtcPlayerLayout", "upload error =========  " + (serviceException != null ? serviceException.toString() : clientErrStr));
            }
        });
    }

    /**
     * Zips the record folder into a sibling zip and uploads it off the main thread, since zipping
     * and the blocking existence check in upload both take time. The id is copied at construction,
     * so a later record does not change which folder this thread handles.
     */
    class ZipThread extends Thread {
        String myCurrentId;

        public ZipThread(String id) {
            myCurrentId = id;
        }

        @Override
        public void run() {
            File file = new File(cacheDir + File.separator + myCurrentId);
            if (file.exists() && file.isDirectory()) {
                File filezip = new File(cacheDir + File.separator + myCurrentId + WebRtcPlayerLayout.FILE_TYPE);
                try {
                    FileUtil.zipFolder(file.getAbsolutePath(), filezip.getAbsolutePath());
                    Log.e("WebRtcPlayerLayout", "娃娃机  上传 zip "  + filezip.getPath());
                    upload(myCurrentId, filezip.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Observer that ignores every result; the tag argument is not stored.
     */
    public static class SdpAdapter implements SdpObserver {
        public SdpAdapter(String tag) {
        }

        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {

        }

        @Override
        public void onSetSuccess() {

        }

        @Override
        public void onCreateFailure(String s) {

        }

        @Override
        public void onSetFailure(String s) {

        }
    }
}
