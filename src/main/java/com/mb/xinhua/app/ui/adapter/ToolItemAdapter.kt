/*
 * Binds one ad slot as a single image loaded from its imageUrl. ToolNewAdapter uses it for the
 * grid inside each section.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.AdSlotsVo
import com.wc.bot.lib_base.ext.load

class ToolItemAdapter : BaseQuickAdapter<AdSlotsVo, BaseViewHolder>(R.layout.item_tool_item) {

    override fun convert(holder: BaseViewHolder, item: AdSlotsVo) {
        holder.getView<ImageView>(R.id.image).load(item.imageUrl)
    }

}
