// Stand-in for the XPopup library (not served): only the members the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.AttachPopupView;

/** Full-width content below the atView; the dimmed area covers only the part of the screen under it. */
public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeIn(ViewGroup content, FrameLayout.LayoutParams self, FrameLayout.LayoutParams impl) {
        Rect anchor = anchorIn(content);
        if (anchor != null) self.topMargin = anchor.bottom + popupInfo.offsetY;
        impl.gravity = Gravity.TOP;
        impl.width = FrameLayout.LayoutParams.MATCH_PARENT;
    }
}
