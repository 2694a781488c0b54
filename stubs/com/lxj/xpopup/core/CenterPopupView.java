// Stand-in for the XPopup library (not served): only the members the app calls.
package com.lxj.xpopup.core;

import android.content.Context;

/** Content centred over a dimmed screen (BasePopupView's default placement). */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
