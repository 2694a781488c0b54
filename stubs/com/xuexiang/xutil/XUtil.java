// Stand-in for the XUtil library (not served): holds the application context (set by XUpdate.get().init).
package com.xuexiang.xutil;

import android.content.Context;

public class XUtil {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
