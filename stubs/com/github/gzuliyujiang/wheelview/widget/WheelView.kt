// Stand-in for the AndroidPicker library (not served): only the members the app calls.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.contract.TextProvider

/**
 * A wheel drawn as a plain vertical list of texts: a tap selects a row, the selected row is shown in
 * the selected colour (on a light curtain when enabled) and kept in the middle of the visible rows.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ListView(context, attrs) {

    fun interface OnWheelSelectedListener {
        fun onWheelSelected(position: Int)
    }

    private val items = ArrayList<Any?>()
    private val rowHeight = (40 * resources.displayMetrics.density).toInt()
    private val textAdapter = TextAdapter()
    private var listener: OnWheelSelectedListener? = null
    private var textColor = Color.GRAY
    private var selectedTextColor = Color.BLACK
    private var curtainColor = 0
    private var visibleItemCount = 5

    /** Index of the selected row; 0 for an empty wheel. */
    var currentPosition = 0
        private set

    @get:JvmName("getCurrentItemAny")
    val currentItem: Any?
        get() = items.getOrNull(currentPosition)

    @Suppress("UNCHECKED_CAST")
    fun <T> getCurrentItem(): T = currentItem as T

    init {
        divider = null
        isVerticalScrollBarEnabled = false
        adapter = textAdapter
        setOnItemClickListener { _, _, position, _ ->
            selectPosition(position)
            listener?.onWheelSelected(position)
        }
    }

    /** The flat list draws no rounded curtain, so the corner choice has no effect. */
    fun setCurtainCorner(curtainCorner: Int) {
    }

    fun setData(data: List<*>, position: Int) {
        items.clear()
        items.addAll(data)
        selectPosition(position)
    }

    fun selectPosition(position: Int) {
        currentPosition = if (items.isEmpty()) 0 else position.coerceIn(0, items.size - 1)
        textAdapter.notifyDataSetChanged()
        setSelectionFromTop(currentPosition, rowHeight * (visibleItemCount / 2))
    }

    fun setOnWheelSelectedListener(listener: OnWheelSelectedListener?) {
        this.listener = listener
    }

    fun setTextColors(textColor: Int, selectedTextColor: Int) {
        this.textColor = textColor
        this.selectedTextColor = selectedTextColor
        textAdapter.notifyDataSetChanged()
    }

    /** 0 draws no curtain behind the selected row. */
    fun setCurtainColor(color: Int) {
        curtainColor = color
        textAdapter.notifyDataSetChanged()
    }

    /** Lines between rows; a size of 0 removes them. */
    fun setIndicator(color: Int, size: Int) {
        divider = if (size > 0) ColorDrawable(color) else null
        dividerHeight = size
    }

    fun setVisibleItemCount(count: Int) {
        visibleItemCount = count.coerceAtLeast(1)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val height = (rowHeight + dividerHeight) * visibleItemCount
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        }
    }

    private inner class TextAdapter : BaseAdapter() {
        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = convertView as? TextView ?: TextView(parent.context).apply {
                gravity = Gravity.CENTER
                textSize = 16f
                layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight)
            }
            val item = items[position]
            val selected = position == currentPosition
            row.text = if (item is TextProvider) item.provideText() else item?.toString() ?: ""
            row.setTextColor(if (selected) selectedTextColor else textColor)
            row.setBackgroundColor(if (selected) curtainColor else Color.TRANSPARENT)
            return row
        }
    }
}
