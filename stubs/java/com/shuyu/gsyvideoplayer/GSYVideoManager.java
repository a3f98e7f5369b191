/*
 * Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, whose players need native
 * ijkplayer/exo code; not served here): the one manager that starts and pauses the current player and keeps the mute and raw-play
 * settings.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private StandardGSYVideoPlayer currentPlayer;
    private boolean needMute;
    private Context rawPlayContext;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void enableRawPlay(Context context) {
        rawPlayContext = context.getApplicationContext();
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        currentPlayer = player;
    }

    public void start() {
        if (currentPlayer != null) {
            currentPlayer.onVideoResume();
        }
    }

    public void pause() {
        if (currentPlayer != null) {
            currentPlayer.onVideoPause();
        }
    }
}
