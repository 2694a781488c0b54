// Stand-in for the VasSonic library (not served): only the members the app calls.
package com.tencent.sonic.sdk;

/** A page load: once the bound client is ready, the client loads the URL. */
public class SonicSession {
    private final String url;
    private SonicSessionClient sessionClient;

    SonicSession(String url) {
        this.url = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (client == null || sessionClient != null) {
            return false;
        }
        sessionClient = client;
        client.session = this;
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    /** Ends the page load: the client is let go. */
    public void destroy() {
        sessionClient = null;
    }

    void onClientReady() {
        sessionClient.loadUrl(url, null);
    }
}
