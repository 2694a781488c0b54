/*
 * Binds each ModelEssayBean to a search result: the title is highlighted with the current keyword,
 * and the content is shown as compact HTML after all whitespace is removed.
 */
package com.mb.xinhua.app.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ModelEssayBean
import com.mb.xinhua.app.utils.CommonUtil

class SearchFanWenAdapter : BaseQuickAdapter<ModelEssayBean, BaseViewHolder>(R.layout.item_search_fanwen) {
    /**
     * Set through setKey before the list refreshes; rows that are already bound keep the old
     * highlight until they are bound again.
     */
    var keyword = ""
    override fun convert(holder: BaseViewHolder, item: ModelEssayBean) {
        var content = item.content
        content = content.replace("[\\n\\s]+".toRegex(), "")
        val html = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        holder.apply {
            setText(R.id.textTitle, CommonUtil.stringToHighLight(item.title, keyword))
            setText(R.id.textType, item.firstTagName)
            setText(R.id.textContent, html)
        }
    }

    fun setKey(key: String) {
        keyword = key
    }
}
