// Stand-in for the FastBle library (not served): scan rules (only the timeout is set by the app).
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private final long scanTimeOut;

    private BleScanRuleConfig(long scanTimeOut) {
        this.scanTimeOut = scanTimeOut;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private long scanTimeOut = 10000;

        public Builder setScanTimeOut(long timeOut) {
            scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(scanTimeOut);
        }
    }
}
