/*
 * Binds collected templates into their own item_template_collect row, which has no image, type or
 * divider to hide. It sets name and creation time and picks the imageMore icon from isCollect and
 * the favorite flag.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.MaterialBean

class CollectTemplateAdapter(var isCollect: Boolean = true) :
    BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_template_collect) {

    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        holder.setText(R.id.textName, item.title)
            .setText(R.id.textTime, item.createTime)
        // Collect mode maps isFavorites 1 to ic_collect_add and anything else to
        // ic_collect_delete; non-collect mode always shows ic_more_into_grey.
        if (isCollect) {
            if (item.isFavorites == 1) {
                holder.getView<ImageView>(R.id.imageMore)
                    .setImageResource(R.mipmap.ic_collect_add)
            }
            else
                holder.getView<ImageView>(R.id.imageMore)
                    .setImageResource(R.mipmap.ic_collect_delete)
        } else
            holder.getView<ImageView>(R.id.imageMore)
                .setImageResource(R.mipmap.ic_more_into_grey)
    }
}
