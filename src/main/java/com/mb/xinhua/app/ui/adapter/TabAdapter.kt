package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.FiltrateBean
import com.ruffian.library.widget.RView
import com.wc.bot.lib_base.ext.inVisible
import com.wc.bot.lib_base.ext.visible

/**
 * Shows each filter tab's name. The selected tab gets a visible indicator and dark text, and the
 * others get a hidden indicator and grey text.
 */
class TabAdapter : BaseQuickAdapter<FiltrateBean, BaseViewHolder>(R.layout.item_tab) {
    override fun convert(holder: BaseViewHolder, item: FiltrateBean) {
        val tvName: TextView = holder.getView(R.id.name)

        tvName.setText(item.name)
        val vSelected: RView = holder.getView(R.id.vSelected)
        if (item.selected) {
            vSelected.visible()
            tvName.setTextColor(Color.parseColor("#111E36"))
        } else {
            vSelected.inVisible()
            tvName.setTextColor(Color.parseColor("#666D7F"))
        }
    }
}
