// Stand-in for RWidgetHelper (not served): only the members the app calls.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RConstraintLayout extends ConstraintLayout {
    /**
     * This helper reads no attributes from the layout's attrs. The library's helper takes its
     * styling from them.
     */
    private final RBaseHelper helper = new RBaseHelper(this);

    public RConstraintLayout(Context context) {
        super(context);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
