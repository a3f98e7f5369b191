/*
 * Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, whose players need native
 * ijkplayer/exo code; not served here): holds the player kernel chosen for playback.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> sPlayManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }
}
