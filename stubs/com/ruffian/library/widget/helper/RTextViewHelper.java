// Stand-in for RWidgetHelper (not served): only the members the app calls.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/** RBaseHelper plus the text colour and the left/top/right icons of a TextView. */
public class RTextViewHelper extends RBaseHelper {
    private final TextView textView;

    public RTextViewHelper(TextView textView) {
        super(textView);
        this.textView = textView;
    }

    public int getTextColorNormal() {
        return textView.getCurrentTextColor();
    }

    public void setTextColorNormal(int color) {
        textView.setTextColor(color);
    }

    public void setIconNormalLeft(Drawable icon) {
        setIcon(0, icon);
    }

    public void setIconNormalTop(Drawable icon) {
        setIcon(1, icon);
    }

    public void setIconNormalRight(Drawable icon) {
        setIcon(2, icon);
    }

    private void setIcon(int side, Drawable icon) {
        Drawable[] d = textView.getCompoundDrawables();
        d[side] = icon;
        textView.setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], d[2], d[3]);
    }
}
