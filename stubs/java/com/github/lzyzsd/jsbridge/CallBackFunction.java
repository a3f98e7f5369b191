/*
 * Stand-in for JsBridge's CallBackFunction (not served here): carries one answer across the
 * bridge, to the page or to a native caller.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
