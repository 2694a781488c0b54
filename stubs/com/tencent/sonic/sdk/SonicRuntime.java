// Stand-in for the VasSonic library (not served): only the members the app calls.
package com.tencent.sonic.sdk;

import android.content.Context;

/** What the host app gives the engine; this stand-in needs nothing but the context. */
public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }
}
