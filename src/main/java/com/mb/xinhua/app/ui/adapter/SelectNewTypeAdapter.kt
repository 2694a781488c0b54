/*
 * Binds each FiltrateBean to a text chip that shows its name and sets the view's selected state
 * from selected, so any state-based styling of the chip follows the flag.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.FiltrateBean
import com.ruffian.library.widget.RTextView

class SelectNewTypeAdapter : BaseQuickAdapter<FiltrateBean, BaseViewHolder>(R.layout.item_select_new_type) {

    override fun convert(holder: BaseViewHolder, item: FiltrateBean) {
        holder.setText(R.id.text, item.name)
        holder.getView<RTextView>(R.id.text).isSelected = item.selected
    }
}
