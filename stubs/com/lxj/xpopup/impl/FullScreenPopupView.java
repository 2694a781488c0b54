// Stand-in for the XPopup library (not served): only the members the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/** Content filling the whole Activity content area. */
public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeIn(ViewGroup content, FrameLayout.LayoutParams self, FrameLayout.LayoutParams impl) {
        impl.width = FrameLayout.LayoutParams.MATCH_PARENT;
        impl.height = FrameLayout.LayoutParams.MATCH_PARENT;
    }
}
