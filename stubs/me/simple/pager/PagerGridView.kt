// Stand-in for PagerGridView (not served): only the members the app calls.
package me.simple.pager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PagerGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
