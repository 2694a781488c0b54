// Stand-in for the JsBridge library (not served): only the members the app calls.
package com.github.lzyzsd.jsbridge;

/** Handles a message from the page; the answer goes back through the function. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
