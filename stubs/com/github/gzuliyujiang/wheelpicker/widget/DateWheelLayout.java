// Stand-in for the AndroidPicker library (not served): only the members the app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** Year, month and day wheels of Integer items, kept inside the range (100 years either side of today until set). */
public class DateWheelLayout extends LinearLayout {
    private final WheelView yearWheelView;
    private final WheelView monthWheelView;
    private final WheelView dayWheelView;
    private DateEntity startValue;
    private DateEntity endValue;
    private DateEntity defaultValue;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheelView = addWheel(context);
        monthWheelView = addWheel(context);
        dayWheelView = addWheel(context);
        DateEntity today = DateEntity.today();
        startValue = DateEntity.target(today.getYear() - 100, 1, 1);
        endValue = DateEntity.target(today.getYear() + 100, 12, 31);
        yearWheelView.setOnWheelSelectedListener(position -> fill(current(yearWheelView), current(monthWheelView), current(dayWheelView)));
        monthWheelView.setOnWheelSelectedListener(position -> fill(current(yearWheelView), current(monthWheelView), current(dayWheelView)));
        fill(today.getYear(), today.getMonth(), today.getDay());
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public WheelView getYearWheelView() {
        return yearWheelView;
    }

    public WheelView getMonthWheelView() {
        return monthWheelView;
    }

    public WheelView getDayWheelView() {
        return dayWheelView;
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        DateEntity value = defaultValue != null ? defaultValue : startValue;
        fill(value.getYear(), value.getMonth(), value.getDay());
    }

    public DateEntity getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(DateEntity defaultValue) {
        this.defaultValue = defaultValue;
        fill(defaultValue.getYear(), defaultValue.getMonth(), defaultValue.getDay());
    }

    private static int current(WheelView wheel) {
        Object item = wheel.getCurrentItemAny();
        return item instanceof Integer ? (Integer) item : 0;
    }

    private void fill(int year, int month, int day) {
        year = clamp(year, startValue.getYear(), endValue.getYear());
        setItems(yearWheelView, startValue.getYear(), endValue.getYear(), year);
        boolean firstYear = year == startValue.getYear();
        boolean lastYear = year == endValue.getYear();
        int minMonth = firstYear ? startValue.getMonth() : 1;
        int maxMonth = lastYear ? endValue.getMonth() : 12;
        month = clamp(month, minMonth, maxMonth);
        setItems(monthWheelView, minMonth, maxMonth, month);
        int monthLength = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDay = firstYear && month == startValue.getMonth() ? startValue.getDay() : 1;
        int maxDay = lastYear && month == endValue.getMonth() ? Math.min(endValue.getDay(), monthLength) : monthLength;
        setItems(dayWheelView, minDay, maxDay, clamp(day, minDay, maxDay));
    }

    private static void setItems(WheelView wheel, int from, int to, int selected) {
        List<Integer> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i);
        }
        wheel.setData(items, selected - from);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
