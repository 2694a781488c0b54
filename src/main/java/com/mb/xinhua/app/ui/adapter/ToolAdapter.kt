/*
 * Binds each tool entry as a single image loaded from the MobileToolBean's imageUrl through the
 * shared load extension.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.MobileToolBean
import com.wc.bot.lib_base.ext.load

class ToolAdapter : BaseQuickAdapter<MobileToolBean, BaseViewHolder>(R.layout.item_tool) {

    override fun convert(holder: BaseViewHolder, item: MobileToolBean) {
        holder.getView<ImageView>(R.id.image).load(item.imageUrl)
    }

}
