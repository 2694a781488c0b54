/*
 * Binds one filter category row, with the highlight driven only by the item's selected flag. To
 * move the selection, the caller must change the flags and notify the adapter.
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

class TypeAdapter : BaseQuickAdapter<FiltrateBean, BaseViewHolder>(R.layout.item_one_recyclerview) {

    override fun convert(holder: BaseViewHolder, item: FiltrateBean) {
        holder.setText(R.id.tvTitle, item.name)
        val vSelected = holder.getView<RView>(R.id.vSelected)
        val clAll = holder.getView<ConstraintLayout>(R.id.clAll)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        // Both branches set the indicator, background and title colour. A recycled row therefore
        // drops an earlier selected look: white and #0077FF when selected, #F9F9F9 and #2E3C57
        // otherwise.
        if (item.selected) {
            vSelected.visible()
            clAll.setBackgroundColor(Color.parseColor("#FFFFFF"))
            tvTitle.setTextColor(Color.parseColor("#0077FF"))
        } else {
            vSelected.gone()
            clAll.setBackgroundColor(Color.parseColor("#F9F9F9"))
            tvTitle.setTextColor(Color.parseColor("#2E3C57"))
        }

    }

}
