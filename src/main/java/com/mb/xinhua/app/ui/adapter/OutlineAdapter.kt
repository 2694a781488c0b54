/*
 * Binds each OutlineBean to an item_procedure_outline row, showing a numbered prefix and the
 * outline text.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.OutlineBean

class OutlineAdapter : BaseQuickAdapter<OutlineBean, BaseViewHolder>(R.layout.item_procedure_outline) {
    
    override fun convert(holder: BaseViewHolder, item: OutlineBean) {

        val tvOutline = holder.getView<TextView>(R.id.tvOutline)
        val tvPosition = holder.getView<TextView>(R.id.tvPosition)
        // position is zero-based, so an item at position 0 is shown as "1. ".
        tvPosition.text = "${(item.position + 1)}. "
        tvOutline.text = item.text
    }
}
