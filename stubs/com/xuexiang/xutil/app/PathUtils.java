// Stand-in for the XUtil library (not served): the app's external cache path.
package com.xuexiang.xutil.app;

import android.content.Context;

import com.xuexiang.xutil.XUtil;

import java.io.File;

public class PathUtils {

    /** The external cache dir; the internal one if there is no external storage; java.io.tmpdir if no context was registered. */
    public static String getAppExtCachePath() {
        Context context = XUtil.getContext();
        if (context == null) {
            return System.getProperty("java.io.tmpdir");
        }
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }
}
