// Stand-in for the XPopup library (not served): only the members the app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Lifecycle events of a popup. onKeyBoardStateChanged and onDrag are never raised here (no keyboard tracking, no dragging). */
public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    /** Return true when the back press was handled; otherwise the popup may dismiss itself. */
    boolean onBackPressed(BasePopupView popupView);

    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    void onClickOutside(BasePopupView popupView);
}
