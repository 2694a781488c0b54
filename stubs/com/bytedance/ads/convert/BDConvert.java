// Stand-in for the ByteDance ad conversion SDK (not served): accepts init and reports nothing.
package com.bytedance.ads.convert;

import android.app.Application;
import android.util.Log;

import com.bytedance.ads.convert.config.BDConvertConfig;

public class BDConvert {
    public static void init(Application application, BDConvertConfig config) {
        if (config.getEnableLog()) {
            Log.d("BDConvert", "init: ad conversion is not reported (stand-in)");
        }
    }
}
