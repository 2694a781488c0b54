/*
 * Shows Content items in the item_diamond_three layout, loading each item's imageUrl into its
 * single ImageView through the load extension; nothing else is bound.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.Content
import com.wc.bot.lib_base.ext.load

class WisdomThreeAdapter : BaseQuickAdapter<Content, BaseViewHolder>(R.layout.item_diamond_three, null){
    override fun convert(holder: BaseViewHolder, item: Content) {
        holder.getView<ImageView>(R.id.image).load(item.imageUrl)
    }
}
