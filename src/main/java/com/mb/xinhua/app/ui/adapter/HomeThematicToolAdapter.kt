/*
 * Binds a thematic tool entry into the shared item_home_tool layout, showing its title and passing
 * its img to the load extension, so img is loaded rather than used as a drawable resource id.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.ui.fragment.HomeToolBean
import com.wc.bot.lib_base.ext.load

class HomeThematicToolAdapter : BaseQuickAdapter<HomeToolBean, BaseViewHolder>(R.layout.item_home_tool) {

    override fun convert(holder: BaseViewHolder, item: HomeToolBean) {
        holder.setText(R.id.textView, item.title)
        holder.getView<ImageView>(R.id.imageView).load(item.img)
    }
}
