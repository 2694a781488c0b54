/*
 * Holds the item view of a PagerGridView cell and caches its textWord TextView so binding code
 * need not look it up again.
 */
package com.mb.xinhua.app.ui.adapter

import android.view.View
import android.widget.TextView
import com.mb.xinhua.app.R
import me.simple.pager.PagerGridView

class InnerViewHolder(itemView: View) : PagerGridView.ItemViewHolder(itemView) {
    val tvItem: TextView = itemView.findViewById(R.id.textWord)
}
