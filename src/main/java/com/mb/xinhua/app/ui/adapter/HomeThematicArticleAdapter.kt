/*
 * Binds one article card inside a thematic strip: its title, its publish time shortened by
 * CommonUtil.getSubStringTime, and its cover image.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ThematicArticleBean
import com.mb.xinhua.app.utils.CommonUtil
import com.wc.bot.lib_base.ext.load

class HomeThematicArticleAdapter :
    BaseQuickAdapter<ThematicArticleBean, BaseViewHolder>(R.layout.item_home_thematic_article) {

    override fun convert(holder: BaseViewHolder, item: ThematicArticleBean) {
        holder.setText(R.id.textContent,item.title).setText(R.id.textTime,CommonUtil.getSubStringTime(item.publishTime))
        // The cover is fetched from imgUrl through the lib_base load extension rather than set
        // from a resource id.
        holder.getView<ImageView>(R.id.imageView).load(item.imgUrl)
    }
}
