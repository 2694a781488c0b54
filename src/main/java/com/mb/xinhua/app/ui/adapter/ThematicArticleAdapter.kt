/*
 * Binds topic articles to rows that show a title and a publish time shortened by CommonUtil, while
 * the base adapter supplies data storage and view recycling.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.Detail
import com.mb.xinhua.app.utils.CommonUtil

/**
 * 专题文章 (没有图片的条目; 有图片的进轮播图)
 */
class ThematicArticleAdapter : BaseQuickAdapter<Detail, BaseViewHolder>(R.layout.item_thematic_article) {

    override fun convert(holder: BaseViewHolder, item: Detail) {
        // publishTime is cut to its yyyy-MM-dd part.
        holder.setText(R.id.textContent, item.title)
            .setText(R.id.textTime, CommonUtil.getSubStringTime(item.publishTime))
    }
}
