// Stand-in for the AndroidPicker library (not served): only the members the app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Collections;
import java.util.List;

/** Three wheels side by side; choosing in one wheel refills the wheels to its right. */
public class LinkageWheelLayout extends LinearLayout {
    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private final ProgressBar loadingView;
    private LinkageProvider provider;
    private Object firstValue;
    private Object secondValue;
    private Object thirdValue;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private boolean indicatorEnabled;
    private int indicatorColor = Color.LTGRAY;
    private int indicatorSize = 1;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        firstWheelView = addWheel(context);
        secondWheelView = addWheel(context);
        thirdWheelView = addWheel(context);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        firstWheelView.setOnWheelSelectedListener(position -> fill(position, 0, 0));
        secondWheelView.setOnWheelSelectedListener(position -> fill(firstWheelView.getCurrentPosition(), position, 0));
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheelView.setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        thirdWheelView.setVisibility(provider.thirdLevelVisible() ? VISIBLE : GONE);
        applyDefaultValue();
    }

    /** Values are looked up through the provider's find methods, now or when data arrives. */
    public void setDefaultValue(Object first, Object second, Object third) {
        firstValue = first;
        secondValue = second;
        thirdValue = third;
        if (provider != null) {
            applyDefaultValue();
        }
    }

    private void applyDefaultValue() {
        int first = 0;
        int second = 0;
        int third = 0;
        if (firstValue != null && !provider.provideFirstData().isEmpty()) {
            first = Math.max(0, provider.findFirstIndex(firstValue));
            if (secondValue != null && !provider.linkageSecondData(first).isEmpty()) {
                second = Math.max(0, provider.findSecondIndex(first, secondValue));
                if (thirdValue != null && provider.thirdLevelVisible()
                        && !provider.linkageThirdData(first, second).isEmpty()) {
                    third = Math.max(0, provider.findThirdIndex(first, second, thirdValue));
                }
            }
        }
        fill(first, second, third);
    }

    private void fill(int first, int second, int third) {
        if (provider == null) {
            return;
        }
        List<?> firstData = provider.provideFirstData();
        firstWheelView.setData(firstData, first);
        first = firstWheelView.getCurrentPosition();
        List<?> secondData = firstData.isEmpty() ? Collections.emptyList() : provider.linkageSecondData(first);
        secondWheelView.setData(secondData, second);
        second = secondWheelView.getCurrentPosition();
        List<?> thirdData = secondData.isEmpty() || !provider.thirdLevelVisible()
                ? Collections.emptyList() : provider.linkageThirdData(first, second);
        thirdWheelView.setData(thirdData, third);
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    /** A flat list has no fading of the outer rows. */
    public void setAtmosphericEnabled(boolean enabled) {
    }

    /** A flat list has no 3D curve. */
    public void setCurvedEnabled(boolean enabled) {
    }

    /** A flat list ends at its last row. */
    public void setCyclicEnabled(boolean enabled) {
    }

    public void setVisibleItemCount(int count) {
        for (WheelView wheel : wheels()) {
            wheel.setVisibleItemCount(count);
        }
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        applyIndicator();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        applyIndicator();
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        applyIndicator();
    }

    /**
     * The cast truncates toward zero, so 1.5f becomes 1 and 0.5f draws no indicator line, unlike
     * the library, which keeps the size as a float.
     */
    public void setIndicatorSize(float size) {
        setIndicatorSize((int) size);
    }

    private void applyIndicator() {
        for (WheelView wheel : wheels()) {
            wheel.setIndicator(indicatorColor, indicatorEnabled ? indicatorSize : 0);
        }
    }

    public void setTextColor(int color) {
        textColor = color;
        applyTextColors();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        applyTextColors();
    }

    private void applyTextColors() {
        for (WheelView wheel : wheels()) {
            wheel.setTextColors(textColor, selectedTextColor);
        }
    }

    public void setCurtainEnabled(boolean enabled) {
        for (WheelView wheel : wheels()) {
            wheel.setCurtainColor(enabled ? 0x11000000 : 0);
        }
    }

    private WheelView[] wheels() {
        return new WheelView[]{firstWheelView, secondWheelView, thirdWheelView};
    }
}
