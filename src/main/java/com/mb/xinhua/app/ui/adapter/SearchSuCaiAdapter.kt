/*
 * Binds each MaterialBean to a search row with its two tag names and its plain-text content, in
 * which the keyword is highlighted; setKey changes the keyword, and the change applies on the next
 * bind.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.utils.CommonUtil

class SearchSuCaiAdapter : BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_search_sucai) {
    var keyword = ""

    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        val content = item.content.replace("[\\n\\s]+".toRegex(), "")
        // Tags are removed after whitespace, so "<p>a b</p>" becomes "ab" before it is
        // highlighted.
        val contents = content.replace("<[^>]*>".toRegex(), "")
        holder.setText(R.id.textfirstTagName, item.firstTagName)
            .setText(R.id.textlastTagName, item.lastTagName)
            .setText(R.id.textContent, CommonUtil.stringToHighLight(contents, keyword))
    }

    fun setKey(key: String) {
        keyword = key
    }
}
