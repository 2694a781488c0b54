// Stand-in for the AndroidPicker library (not served): only the members the app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/** One wheel of options. */
public class OptionWheelLayout extends LinearLayout {
    private final WheelView wheelView;
    private final List<Object> data = new ArrayList<>();

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setData(List<?> data) {
        this.data.clear();
        this.data.addAll(data);
        wheelView.setData(this.data, 0);
    }

    /** Selects the first option equal to the value or showing it as its text. */
    public void setDefaultValue(Object value) {
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            String text = item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item);
            if (item != null && (item.equals(value) || text.equals(value))) {
                wheelView.selectPosition(i);
                return;
            }
        }
    }
}
