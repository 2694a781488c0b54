// Stand-in for the VasSonic library (not served): only the members the app calls.
package com.tencent.sonic.sdk;

import android.os.Bundle;

import java.util.HashMap;

/** The app's side of a session: it does the loading in its WebView. */
public abstract class SonicSessionClient {
    SonicSession session;

    public abstract void loadUrl(String url, Bundle extraData);

    public abstract void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding,
                                             String historyUrl);

    public abstract void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType,
                                                      String encoding, String historyUrl,
                                                      HashMap<String, String> headers);

    /** The client is bound to its WebView: the session's page is loaded now. */
    public boolean clientReady() {
        if (session == null) {
            return false;
        }
        session.onClientReady();
        return true;
    }

    /** No cache is kept, so there is nothing to store when the page finishes. */
    public void pageFinish(String url) {
    }

    /** No cache is kept, so there is never a resource to give: null (the WebView loads it itself). */
    public Object requestResource(String url) {
        return null;
    }
}
