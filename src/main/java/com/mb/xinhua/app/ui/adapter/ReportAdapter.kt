/*
 * Binds each string to an image cell, loading it with the shared load extension and using the
 * add-image mipmap as the placeholder.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.ruffian.library.widget.RImageView
import com.wc.bot.lib_base.ext.load

class ReportAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.mine_item_feedback) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<RImageView>(R.id.ivImage).load(item, placeImg = R.mipmap.ic_button_addimage)
    }
}
