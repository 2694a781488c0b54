// Stand-in for the XPopup library (not served): the settings an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss = false;
    public boolean hasShadowBg = true;
    public View atView;
    public int popupWidth = 0;
    public int offsetY = 0;
    public int animationDuration = 200;
    public XPopupCallback xPopupCallback;
}
