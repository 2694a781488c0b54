package com.mb.xinhua.app.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ContentBean

/**
 * Renders content items as a title and a message, each with whitespace runs removed and then
 * parsed as HTML in compact mode, so tags show as styled text. In search mode the type icon is
 * hidden.
 */
class ContentAdapter(private val isSearch: Boolean) :
    BaseQuickAdapter<ContentBean, BaseViewHolder>(R.layout.item_content) {
    
    var keyword = ""
    override fun convert(holder: BaseViewHolder, item: ContentBean) {
        // In search mode ivType is hidden; otherwise its visibility is left unchanged.
        if (isSearch) holder.setGone(R.id.ivType, true)
        // Removing whitespace before parsing also joins words: "a\n<b>b</b>" becomes "a" followed
        // by a bold "b", with no space between them.
        val htmlContent =
            item.content?.replace("[\\n\\s]+".toRegex(), "".trim())
        val messageContent = Html.fromHtml(
            htmlContent,
            Html.FROM_HTML_MODE_COMPACT
        )
        val htmlLabel = item.title?.replace("[\\n\\s]+".toRegex(), "".trim())
        val messageLabel = Html.fromHtml(
            htmlLabel,
            Html.FROM_HTML_MODE_COMPACT
        )

        holder.setText(R.id.tvTitle, messageLabel).setText(R.id.tvMessage, messageContent)
    }

    fun setKey(key: String) {
        keyword = key
    }
}
