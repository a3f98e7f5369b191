/*
 * Plain stand-in for VAP's util.ScaleType (io.github.tencent:vap is not served here): how an
 * AnimView fits its effect.
 */
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_CENTER
}
