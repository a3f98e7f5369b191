/*
 * Stand-in for JsBridge's DefaultHandler (not served here): takes the page messages that name
 * no handler and acknowledges each with an empty answer.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
