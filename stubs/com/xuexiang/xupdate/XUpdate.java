// Stand-in for the XUpdate library (not served): only the members the app calls.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xutil.XUtil;

public class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    public static XUpdate get() {
        return INSTANCE;
    }

    /** Registers the application context, which XUtil's path helpers read. */
    public void init(Application application) {
        XUtil.init(application);
    }

    public static UpdateManager.Builder newBuild(Context context) {
        if (XUtil.getContext() == null) {
            XUtil.init(context.getApplicationContext());
        }
        return new UpdateManager.Builder(context);
    }
}
