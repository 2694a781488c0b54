/*
 * Binds article summaries with a title, flattened content, a source and a shortened publish time.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ContentBean

class HomeArticleAdapter : BaseQuickAdapter<ContentBean, BaseViewHolder>(R.layout.item_home_article) {

    /**
     * Content loses every newline and whitespace run, including the spaces between words.
     * publishTime is cut to its first ten characters, so a shorter string makes substring throw.
     */
    override fun convert(holder: BaseViewHolder, item: ContentBean) {

        // 新闻标题
        holder.setText(R.id.textTitle, item.title)
            .setText(R.id.textContent, item.content?.replace( "[\\n\\s]+".toRegex(), ""))
            .setText(R.id.textSource, item.source)
            .setText(R.id.textTime, item.publishTime.substring(0, 10))
    }
}
