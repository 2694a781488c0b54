package com.mb.xinhua.app.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向翻页（ViewPager2）的页间距：每一页左侧留 leftMargin，右侧留 rightMargin（单位 px）。
 * 例如 (0, 8dp) 让相邻两页之间隔开 8dp。
 */
class HorizontalMarginItemDecoration(
    private val leftMargin: Int,
    private val rightMargin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = leftMargin
        outRect.right = rightMargin
    }
}
