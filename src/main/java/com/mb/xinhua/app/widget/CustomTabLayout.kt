/*
 * Tab layout whose selected-tab indicator is kept narrower than its tab. Each non-null indicator
 * is wrapped so that every bounds change insets it by indicatorWidthPadding on both sides, and
 * full-width indicators are refused.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.mb.xinhua.app.R

class CustomTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    internal var indicatorWidthPadding: Int = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout)
        // Falls back to 4dp when the attribute is absent. For example, on a 2.625 density screen 4
        // × 2.625 = 10.5, which is truncated to 10 px per side.
        indicatorWidthPadding =
            ta.getDimensionPixelSize(R.styleable.CustomTabLayout_indicatorWidthPadding,
                dpToPx(context, 4f)
            )
        ta.recycle()
    }

    override fun setTabIndicatorFullWidth(tabIndicatorFullWidth: Boolean) {
        super.setTabIndicatorFullWidth(false)
    }

    override fun setSelectedTabIndicator(indicator: Drawable?) {
        if (indicator != null) {
            super.setSelectedTabIndicator(object : DrawableWrapper(indicator) {
                // indicatorWidthPadding is read at each bounds change, so a later change takes
                // effect on the next layout. The second super call leaves the wrapped drawable
                // with the narrowed bounds: with padding 10, bounds 0..120 become 10..110.
                override fun onBoundsChange(bounds: Rect) {
                    super.onBoundsChange(bounds)
                    val modifiedBounds = Rect(bounds)
                    modifiedBounds.left += indicatorWidthPadding
                    modifiedBounds.right -= indicatorWidthPadding
                    super.onBoundsChange(modifiedBounds)
                }
            })
        } else {
            super.setSelectedTabIndicator(indicator)
        }
    }

    private fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
