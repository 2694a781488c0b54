/*
 * Binds a fixed tool entry into item_home_tool, the same layout HomeThematicToolAdapter uses, but
 * here img is a drawable resource id set directly.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.ui.fragment.HomeTool

class HomeToolAdapter : BaseQuickAdapter<HomeTool, BaseViewHolder>(R.layout.item_home_tool) {

    override fun convert(holder: BaseViewHolder, item: HomeTool) {
        holder.setText(R.id.textView, item.title).setImageResource(R.id.imageView, item.img)
    }

}
