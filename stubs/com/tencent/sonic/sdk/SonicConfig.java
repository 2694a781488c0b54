// Stand-in for the VasSonic library (not served): only the members the app calls.
package com.tencent.sonic.sdk;

/** Engine settings; the stand-in has none to set. */
public final class SonicConfig {
    private SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
