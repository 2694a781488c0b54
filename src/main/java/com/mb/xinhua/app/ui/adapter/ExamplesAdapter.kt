/*
 * Lists filter options by name and shows a check image only on options whose selected flag is set.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.FiltrateBean
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class ExamplesAdapter : BaseQuickAdapter<FiltrateBean, BaseViewHolder>(R.layout.item_examples) {

    override fun convert(holder: BaseViewHolder, item: FiltrateBean) {

        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
        holder.setText(R.id.tvTitle,item.name)
        // Visibility is set both ways on every bind, so a recycled row does not keep the check of
        // another option.
        if (item.selected){
            ivSelect.visible()
        }else{
            ivSelect.gone()
        }
    }
}
