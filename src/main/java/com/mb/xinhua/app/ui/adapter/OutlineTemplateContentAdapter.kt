/*
 * Binds each Value to a bordered text row: dictValue is rendered as HTML, and isSelected picks the
 * border color, so a change to the flag shows only after that item is bound again.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.Value
import com.ruffian.library.widget.RTextView

class OutlineTemplateContentAdapter : BaseQuickAdapter<Value, BaseViewHolder>(R.layout.item_outline_template_content) {

    override fun convert(holder: BaseViewHolder, item: Value) {
        holder.getView<RTextView>(R.id.textView).apply {
            text = Html.fromHtml(item.dictValue)
            // Both branches set the border, so a recycled view never keeps the color of the item
            // it showed before.
            if (item.isSelected) {
                helper.setBorderColorNormal(Color.parseColor("#165DFF"))
            } else {
                helper.setBorderColorNormal(Color.parseColor("#F5F6FA"))
            }
        }
    }
}
