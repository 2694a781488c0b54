// Stand-in for RWidgetHelper (not served): only the members the app calls.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

/**
 * Normal-state background of an R view: a GradientDrawable with a fill colour (or a left-to-right
 * gradient) and a border. A GradientDrawable the view already has (e.g. a shape from its layout) is
 * reused, so its corner radius stays.
 */
public class RBaseHelper {
    private final View view;
    private GradientDrawable drawable;
    private int backgroundColorNormal;
    private int[] backgroundColorNormalArray;
    private int borderColorNormal;
    private int borderWidthNormal = -1;

    public RBaseHelper(View view) {
        this.view = view;
    }

    public int getBackgroundColorNormal() {
        return backgroundColorNormal;
    }

    public void setBackgroundColorNormal(int color) {
        backgroundColorNormal = color;
        backgroundColorNormalArray = null;
        background().setColor(color);
    }

    public int[] getBackgroundColorNormalArray() {
        return backgroundColorNormalArray;
    }

    public void setBackgroundColorNormalArray(int[] colors) {
        backgroundColorNormalArray = colors;
        GradientDrawable d = background();
        d.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        d.setColors(colors);
    }

    public int getBorderColorNormal() {
        return borderColorNormal;
    }

    public void setBorderColorNormal(int color) {
        borderColorNormal = color;
        applyBorder();
    }

    public void setBorderWidthNormal(int width) {
        borderWidthNormal = width;
        applyBorder();
    }

    /** Without a width set, the border is 1dp. */
    private void applyBorder() {
        int width = borderWidthNormal >= 0 ? borderWidthNormal : (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, view.getResources().getDisplayMetrics());
        background().setStroke(width, borderColorNormal);
    }

    private GradientDrawable background() {
        if (drawable == null || view.getBackground() != drawable) {
            Drawable current = view.getBackground();
            drawable = current instanceof GradientDrawable
                    ? (GradientDrawable) current.mutate() : new GradientDrawable();
            view.setBackground(drawable);
        }
        return drawable;
    }
}
