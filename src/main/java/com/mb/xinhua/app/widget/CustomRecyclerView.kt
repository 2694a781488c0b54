/*
 * RecyclerView whose measured height only ever grows. It takes the larger of the parent's current
 * height and the earlier maximum. While the parent has no height yet, it falls back to
 * APP.recyclerHeight.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mb.xinhua.app.APP

class CustomRecyclerView : RecyclerView {
    var maxHeght = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val p = parent as ViewGroup
        val height: Int = p.height
        if (height == 0 && APP.recyclerHeight > 0) {
            maxHeght = APP.recyclerHeight
        }
        // Example: parent height 0 with APP.recyclerHeight 800 gives 800. A later height of 1200
        // gives 1200, and then 900 keeps 1200.
        if (height > maxHeght) {
            maxHeght = height
        }
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), maxHeght)
    }
}
