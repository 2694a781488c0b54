// Stand-in for the VasSonic library (not served): only the members the app calls.
package com.tencent.sonic.sdk;

/**
 * The process-wide engine. It keeps no cache: preCreateSession prepares nothing and every session
 * lets its client load the page itself.
 */
public final class SonicEngine {
    private static SonicEngine instance;

    private SonicEngine() {
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine();
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine.createInstance has not been called");
        }
        return instance;
    }

    /** Nothing is fetched ahead, so no session is prepared. */
    public boolean preCreateSession(String url, SonicSessionConfig sessionConfig) {
        return false;
    }

    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        return new SonicSession(url);
    }
}
