package com.wc.bot.lib_base.util.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of one divider width between the items of a list or grid. In a grid every cell keeps
 * the same width. With startVisible the spacing is also put before the first item (in a grid:
 * around the outer edges too, except after the last row). Without an orientation set, the layout
 * manager decides (a GridLayoutManager is a grid).
 */
public class DefaultDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private int size;
    private DividerOrientation orientation;
    private boolean startVisible;

    public DefaultDecoration(@NonNull Context context) {
        this.context = context;
    }

    /** The divider width: [width] dp when [dp] is true, else pixels. */
    public void setDivider(int width, boolean dp) {
        size = dp ? Math.round(width * context.getResources().getDisplayMetrics().density) : width;
    }

    public DividerOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(DividerOrientation orientation) {
        this.orientation = orientation;
    }

    public boolean getStartVisible() {
        return startVisible;
    }

    public void setStartVisible(boolean startVisible) {
        this.startVisible = startVisible;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || size <= 0) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        DividerOrientation direction = orientation;
        if (direction == null) {
            direction = manager instanceof GridLayoutManager ? DividerOrientation.GRID : linearDirection(manager);
        }
        if (direction == DividerOrientation.GRID) {
            if (manager instanceof GridLayoutManager) {
                gridOffsets(outRect, position, (GridLayoutManager) manager);
                return;
            }
            direction = linearDirection(manager);
        }
        int lead = position > 0 || startVisible ? size : 0;
        if (direction == DividerOrientation.HORIZONTAL) {
            outRect.left = lead;
        } else {
            outRect.top = lead;
        }
    }

    private static DividerOrientation linearDirection(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            return DividerOrientation.HORIZONTAL;
        }
        return DividerOrientation.VERTICAL;
    }

    private void gridOffsets(Rect outRect, int position, GridLayoutManager manager) {
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int spanSize = lookup.getSpanSize(position);
        int row = lookup.getSpanGroupIndex(position, spanCount);
        // Across the rows each cell gives up the same total, so all cells keep one width.
        int start;
        int end;
        if (startVisible) {
            start = size - spanIndex * size / spanCount;
            end = (spanIndex + spanSize) * size / spanCount;
        } else {
            start = spanIndex * size / spanCount;
            end = size - (spanIndex + spanSize) * size / spanCount;
        }
        int lead = row > 0 || startVisible ? size : 0;
        if (manager.getOrientation() == RecyclerView.VERTICAL) {
            outRect.set(start, lead, end, 0);
        } else {
            outRect.set(lead, start, 0, end);
        }
    }
}
