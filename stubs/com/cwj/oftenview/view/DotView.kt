// Stand-in for the oftenview DotView (not served): only the members the app calls.
package com.cwj.oftenview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * A small red dot. Setting [targetView] draws it over the target's top-right corner (in the
 * overlay of the target's parent, following the target's layout); [remove] takes it off again.
 */
class DotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var isShow: Boolean = true,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val size = (8 * resources.displayMetrics.density).toInt()
    private val follow = OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> place() }

    var targetView: View? = null
        set(value) {
            field?.let {
                it.removeOnLayoutChangeListener(follow)
                (it.parent as? ViewGroup)?.overlay?.remove(this)
            }
            field = value
            if (value == null) return
            (value.parent as? ViewGroup)?.overlay?.add(this)
            value.addOnLayoutChangeListener(follow)
            place()
        }

    fun remove(view: View) {
        if (view === targetView) targetView = null
    }

    private fun place() {
        val target = targetView ?: return
        val left = target.right - size
        layout(left, target.top, left + size, target.top + size)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (isShow) canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint)
    }
}
