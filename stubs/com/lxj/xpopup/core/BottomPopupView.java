// Stand-in for the XPopup library (not served): only the members the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Content at the bottom edge of the screen. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeIn(ViewGroup content, FrameLayout.LayoutParams self, FrameLayout.LayoutParams impl) {
        impl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
