/*
 * Binds each FiltrateBean to an item_one_recyclerview row showing its name. The item's selected
 * flag switches the background, the title colour and the visibility of the vSelected marker. Both
 * branches set all three values, so a recycled row never keeps the styling of its previous item.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.FiltrateBean
import com.ruffian.library.widget.RView
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class OneRecyclerAdapter : BaseQuickAdapter<FiltrateBean, BaseViewHolder>(R.layout.item_one_recyclerview) {
    
    override fun convert(holder: BaseViewHolder, item: FiltrateBean) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val clAll = holder.getView<ConstraintLayout>(R.id.clAll)
        val vSelected = holder.getView<RView>(R.id.vSelected)
        tvTitle.text = item.name

        if (item.selected) {
            clAll.setBackgroundColor(Color.parseColor("#FFFFFF"))
            tvTitle.setTextColor(Color.parseColor("#0077FF"))
            vSelected.visible()
        } else {
            clAll.setBackgroundColor(Color.parseColor("#F9F9F9"))
            tvTitle.setTextColor(Color.parseColor("#2E3C57"))
            vSelected.gone()
        }
    }
}
