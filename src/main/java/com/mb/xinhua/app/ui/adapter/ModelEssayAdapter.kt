/*
 * Binds each ModelEssayBean to an item_model_essay row, showing its first tag name, its title and
 * its HTML content parsed into styled text.
 */
package com.mb.xinhua.app.ui.adapter

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ModelEssayBean

class ModelEssayAdapter :
    BaseQuickAdapter<ModelEssayBean, BaseViewHolder>(R.layout.item_model_essay) {
    override fun convert(holder: BaseViewHolder, item: ModelEssayBean) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        holder.setText(R.id.tvType, item.firstTagName)
        tvTitle.text = (item.title)
        // All whitespace and newlines are removed before parsing, so "<p>a b</p>" renders as "ab".
        // Html.FROM_HTML_MODE_COMPACT needs API 24 or higher.
        holder.setText(
            R.id.tvMessage,
            Html.fromHtml(
                item.content.replace("[\\n\\s]+".toRegex(), ""),
                Html.FROM_HTML_MODE_COMPACT
            )
        )
    }
}
