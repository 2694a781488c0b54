/*
 * Shows model essays in the shared item_file row with only name and creation time, hiding the
 * image, type label and divider. The trailing imageMore icon shows favorite state when isCollect
 * is true, and a grey "more" icon otherwise.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ModelEssayBean

class CollectModelEssayAdapter(var isCollect: Boolean = true) :
    BaseQuickAdapter<ModelEssayBean, BaseViewHolder>(R.layout.item_file) {

    override fun convert(holder: BaseViewHolder, item: ModelEssayBean) {
        holder.setText(R.id.textName, item.title)
            .setText(R.id.textTime, item.createTime)
        holder.setGone(R.id.image, true)
        holder.setGone(R.id.textType, true)
        holder.setGone(R.id.vSegmentation, true)
        // With isCollect set, isFavorites == 1 picks ic_collect_add and any other value, including
        // 0, picks ic_collect_delete; isFavorites is ignored when isCollect is false.
        if (isCollect) {
            if (item.isFavorites == 1) {
                holder.getView<ImageView>(R.id.imageMore)
                    .setImageResource(R.mipmap.ic_collect_add)
            } else
                holder.getView<ImageView>(R.id.imageMore)
                    .setImageResource(R.mipmap.ic_collect_delete)
        } else
            holder.getView<ImageView>(R.id.imageMore)
                .setImageResource(R.mipmap.ic_more_into_grey)
    }
}
