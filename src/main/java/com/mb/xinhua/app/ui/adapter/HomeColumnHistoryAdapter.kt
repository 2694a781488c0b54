/*
 * Binds each course item to a card, setting its name as the title and loading its image URL into
 * the card's image view through the shared load extension; the base adapter owns the data list and
 * row recycling.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.HomeCourseInfoBean
import com.wc.bot.lib_base.ext.load

/**
 * 往期专栏, 横向列表中的一张卡片: 封面和专栏名
 */
class HomeColumnHistoryAdapter :
    BaseQuickAdapter<HomeCourseInfoBean, BaseViewHolder>(R.layout.item_home_column_history) {

    override fun convert(holder: BaseViewHolder, item: HomeCourseInfoBean) {
        holder.setText(R.id.textTitle, item.name)
        holder.getView<ImageView>(R.id.imageView).load(item.imgUrl)
    }
}
