/*
 * Binds each MaterialBean to a card that shows a length-capped tag title and its HTML content as
 * styled text.
 */
package com.mb.xinhua.app.ui.adapter

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.MaterialBean

class SourceMaterialAdapter : BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_source_material) {
    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        val textView = holder.getView<TextView>(R.id.tvTitle)
        val title = "${item.firstTagName}—${item.lastTagName}"
        // Titles over 12 characters keep the first 12 plus "...", so a 15-character title shows as
        // 12 characters and an ellipsis.
        if (title.length > 12) textView.text = "${title.subSequence(0,12)}..."
        else textView.text = title
        // Every newline and whitespace run is removed, even between words, before Html.fromHtml
        // parses the content.
        holder.setText(R.id.tvMessage,Html.fromHtml(item.content.replace("[\\n\\s]+".toRegex(), ""), Html.FROM_HTML_MODE_COMPACT)
        )
    }
}
