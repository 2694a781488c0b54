// Stand-in for the JsBridge library (not served): only the members the app calls.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
