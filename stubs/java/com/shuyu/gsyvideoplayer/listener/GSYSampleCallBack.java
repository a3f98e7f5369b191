/*
 * Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, whose players need native
 * ijkplayer/exo code; not served here): the player events a caller overrides; each does nothing unless overridden.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }
}
