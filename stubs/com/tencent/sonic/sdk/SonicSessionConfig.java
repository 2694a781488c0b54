// Stand-in for the VasSonic library (not served): only the members the app calls.
package com.tencent.sonic.sdk;

/** Session settings; the stand-in has none to set. */
public final class SonicSessionConfig {
    private SonicSessionConfig() {
    }

    public static class Builder {
        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
