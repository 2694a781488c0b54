// Stand-in for the IndicatorView library (not served): only the members the app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, one per page, the current page's dot drawn in the selected colour. */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize = 6 * getResources().getDisplayMetrics().density;
    private int pageSize;
    private int currentPosition;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageSize > 0 ? dotSize * (2 * pageSize - 1) : 0);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) dotSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = dotSize / 2;
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == currentPosition ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(getPaddingLeft() + radius + i * 2 * dotSize, cy, radius, paint);
        }
    }
}
