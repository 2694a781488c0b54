package com.mb.xinhua.app.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 瀑布流间距（单位 px）
 * @param spanCount 列数，需与 StaggeredGridLayoutManager 的列数一致
 * @param horizontalSpacing 相邻两列之间的间距
 * @param verticalSpacing 上下两项之间的间距
 */
class StaggeredGridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        // Full-span rows (headers, footers) get no column gap.
        if (params.isFullSpan) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // The gap is split so that every column keeps the same width: with 2 columns and 10 px,
        // the left column gets 5 px on its right and the right column 5 px on its left.
        val spanIndex = params.spanIndex
        outRect.left = spanIndex * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (spanIndex + 1) * horizontalSpacing / spanCount
        outRect.bottom = verticalSpacing
    }
}
