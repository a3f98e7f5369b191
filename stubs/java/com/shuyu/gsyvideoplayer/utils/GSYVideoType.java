/*
 * Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, whose players need native
 * ijkplayer/exo code; not served here): the display type that players fit their video with.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int sShowType;

    public static void setShowType(int type) {
        sShowType = type;
    }
}
