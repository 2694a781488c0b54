/*
 * Binds dictionary entries as selectable rows whose indicator icon depends on two flags, isKeyword
 * and selected.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.DictBatchChildBean
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class KeywordAdapter : BaseQuickAdapter<DictBatchChildBean, BaseViewHolder>(R.layout.item_examples) {
    override fun convert(holder: BaseViewHolder, item: DictBatchChildBean) {
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
        holder.setText(R.id.tvTitle, item.dictName)
        // Keyword entries always show the icon and swap its image between the selected and
        // unselected marks.
        if (item.isKeyword) {
            ivSelect.visible()
            if (item.selected) {
                ivSelect.setImageResource(R.mipmap.ic_examples_selected)
            } else {
                ivSelect.setImageResource(R.mipmap.ic_examples_unselected)
            }
        } else {
            // Other entries show the icon only while selected, without setting its image, and
            // remove it from the layout otherwise.
            if (item.selected) {
                ivSelect.visible()
            } else {
                ivSelect.gone()
            }
        }
    }
}
