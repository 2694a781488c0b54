// Stand-in for the ByteDance ad conversion SDK (not served): its config.
package com.bytedance.ads.convert.config;

public class BDConvertConfig {
    private boolean enableLog;

    public boolean getEnableLog() {
        return enableLog;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }
}
