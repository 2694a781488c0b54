// Stand-in for the JsBridge library (not served): only the members the app calls.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

/**
 * The client for a BridgeWebView. The bridge runs through a JavaScript interface the view adds
 * itself, so the client adds nothing to WebViewClient.
 */
public class BridgeWebViewClient extends WebViewClient {
    public BridgeWebViewClient(BridgeWebView webView) {
    }
}
