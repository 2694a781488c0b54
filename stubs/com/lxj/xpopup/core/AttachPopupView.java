// Stand-in for the XPopup library (not served): only the members the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Content placed just below the Builder's atView (shifted by offsetY, popupWidth wide if set). */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeIn(ViewGroup content, FrameLayout.LayoutParams self, FrameLayout.LayoutParams impl) {
        Rect anchor = anchorIn(content);
        impl.gravity = Gravity.TOP | Gravity.START;
        if (anchor == null) {
            impl.gravity = Gravity.CENTER;
            return;
        }
        impl.leftMargin = anchor.left;
        impl.topMargin = anchor.bottom + popupInfo.offsetY;
        if (popupInfo.popupWidth > 0) impl.width = popupInfo.popupWidth;
    }

    /** The atView's bounds in the coordinates of content, or null without an atView. */
    protected Rect anchorIn(ViewGroup content) {
        View atView = popupInfo.atView;
        if (atView == null) return null;
        int[] a = new int[2];
        int[] c = new int[2];
        atView.getLocationInWindow(a);
        content.getLocationInWindow(c);
        int left = a[0] - c[0], top = a[1] - c[1];
        return new Rect(left, top, left + atView.getWidth(), top + atView.getHeight());
    }
}
