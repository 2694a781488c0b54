/*
 * Binds each FiltrateBean to a row showing its name, with the label's selected state copied from
 * the bean; unlike SelectTypeAdapter, no separate indicator view is toggled.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.FiltrateBean
import com.ruffian.library.widget.RTextView

class SelectTypeTwoAdapter: BaseQuickAdapter<FiltrateBean, BaseViewHolder>(R.layout.item_select_type_two) {
    override fun convert(holder: BaseViewHolder, item: FiltrateBean) {
         holder.setText(R.id.text,item.name)
        holder.getView<RTextView>(R.id.text).isSelected = item.selected
    }
}
