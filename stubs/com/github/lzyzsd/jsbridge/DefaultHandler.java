// Stand-in for the JsBridge library (not served): only the members the app calls.
package com.github.lzyzsd.jsbridge;

/** Used for page messages that name no registered handler: it answers with no data. */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack(null);
        }
    }
}
