/*
 * Plain stand-in for VAP's AnimView (io.github.tencent:vap, an alpha-video renderer, is not
 * served here). It renders nothing: startPlay shows the view and reports it running for the
 * file's duration (from its media metadata) times the loop count, then hides it again as a
 * finished effect. A file whose duration cannot be read finishes at once; stopPlay finishes it
 * at once too.
 */
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private int loop = 1;
    private int loopsLeft;
    private long duration;
    private boolean running;

    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            if (--loopsLeft > 0 && duration > 0) {
                postDelayed(this, duration);
                return;
            }
            running = false;
            setVisibility(GONE);
        }
    };

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(File file) {
        removeCallbacks(loopEnd);
        duration = durationOf(file);
        loopsLeft = Math.max(loop, 1);
        running = true;
        setVisibility(VISIBLE);
        postDelayed(loopEnd, duration);
    }

    public void stopPlay() {
        removeCallbacks(loopEnd);
        running = false;
        setVisibility(GONE);
    }

    private static long durationOf(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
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
