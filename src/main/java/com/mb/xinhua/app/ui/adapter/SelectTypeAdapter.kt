/*
 * Binds each FiltrateBean to a filter-option row, showing its name and copying its selected flag
 * onto both the label and a second view, so the styling of both changes together.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.FiltrateBean
import com.ruffian.library.widget.RTextView
import com.ruffian.library.widget.RView

class SelectTypeAdapter : BaseQuickAdapter<FiltrateBean, BaseViewHolder>(R.layout.item_select_type) {
    override fun convert(holder: BaseViewHolder, item: FiltrateBean)
    {
        holder.setText(R.id.text,item.name)
        holder.getView<RTextView>(R.id.text).isSelected = item.selected
        holder.getView<RView>(R.id.view).isSelected = item.selected
    }
}
