/*
 * Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd:jsbridge is not served here): a
 * native handler that a page reaches by name through BridgeWebView.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    /** Handles the page's data; the function, when the page asked for an answer, sends one back. */
    void handler(String data, CallBackFunction function);
}
