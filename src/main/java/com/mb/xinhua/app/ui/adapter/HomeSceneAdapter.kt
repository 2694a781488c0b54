/*
 * Binds each writing scene row from a HomeScene, setting title and content text and an image taken
 * from the item's drawable resource id rather than a URL.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.ui.fragment.HomeScene

class HomeSceneAdapter : BaseQuickAdapter<HomeScene, BaseViewHolder>(R.layout.item_home_write_scene) {

    override fun convert(holder: BaseViewHolder, item: HomeScene) {
        holder.setText(R.id.textViewOne, item.title)
            .setText(R.id.textViewTwo, item.content)
            .setImageResource(R.id.imageView,item.img)
    }

}
