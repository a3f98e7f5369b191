/*
 * Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, whose players need native
 * ijkplayer/exo code; not served here): names the system player kernel for PlayerFactory.
 */
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager {
}
