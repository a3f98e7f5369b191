/*
 * Plain stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, whose
 * players need native ijkplayer/exo code; not served here). It decodes no video: it holds the
 * URL it is set up with, reports onPrepared when playback is started, then counts the media's
 * duration (from its metadata) while playing and reports onAutoComplete at its end. The start
 * button toggles play and pause; the standard widgets are shown through setViewShowState, which
 * subclasses may override.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Progress is only mPlayedMs plus the uptime since mResumedAt, and the end of the media is one
 * mCompletion runnable posted for the time left, so there is no seeking, buffering or playback
 * error, unlike the library, whose player reports these from its kernel.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    protected View mStartButton;
    protected ProgressBar mLoadingProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected LinearLayout mTopContainer;
    protected LinearLayout mBottomContainer;

    private String mUrl;
    private GSYSampleCallBack mCallBack;
    private boolean mPlaying;
    private long mDuration;
    private long mPlayedMs;
    private long mResumedAt;

    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            mPlaying = false;
            mPlayedMs = 0;
            setViewShowState(mStartButton, VISIBLE);
            if (mCallBack != null) {
                mCallBack.onAutoComplete(mUrl);
            }
        }
    };

    /**
     * fullFlag is ignored here, whereas the library uses it to mark the player as a fullscreen
     * instance.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mTopContainer = new LinearLayout(context);
        mBottomContainer = new LinearLayout(context);
        mLoadingProgressBar = new ProgressBar(context);
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        ImageView startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton = startButton;
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP));
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        addView(mLoadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlaying) {
                    onVideoPause();
                } else if (mUrl != null) {
                    onVideoResume();
                }
            }
        });
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    /**
     * cacheWithPlay and title are ignored in this stub, whereas the library caches while playing
     * and shows the title.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        removeCallbacks(mCompletion);
        mUrl = url;
        mPlaying = false;
        mPlayedMs = 0;
        mDuration = durationOf(getContext(), url);
        return true;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mCallBack = callBack;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        mPlayedMs = 0;
        setViewShowState(mLoadingProgressBar, VISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                setViewShowState(mLoadingProgressBar, GONE);
                if (mCallBack != null) {
                    mCallBack.onPrepared(mUrl);
                }
                onVideoResume();
            }
        });
    }

    public void onVideoResume() {
        if (mPlaying || mUrl == null) {
            return;
        }
        mPlaying = true;
        mResumedAt = SystemClock.uptimeMillis();
        setViewShowState(mStartButton, GONE);
        // A duration that reads as 0 posts no completion, so such media plays on and
        // onAutoComplete never comes, unlike the library, which reports it at the end of the
        // media.
        if (mDuration > 0) {
            postDelayed(mCompletion, Math.max(mDuration - mPlayedMs, 0));
        }
    }

    public void onVideoPause() {
        if (!mPlaying) {
            return;
        }
        mPlaying = false;
        mPlayedMs += SystemClock.uptimeMillis() - mResumedAt;
        removeCallbacks(mCompletion);
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void touchDoubleUp() {
        if (mPlaying) {
            onVideoPause();
        } else {
            onVideoResume();
        }
    }

    /**
     * Both drag handlers are empty here, whereas the library changes volume, brightness or the
     * seek position from the drag.
     */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private static long durationOf(Context context, String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Uri uri = Uri.parse(url);
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                retriever.setDataSource(uri.getPath());
            } else {
                retriever.setDataSource(context, uri);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
