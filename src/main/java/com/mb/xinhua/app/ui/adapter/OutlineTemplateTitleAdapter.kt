/*
 * Binds each PolishDictBean to a title row that shows its name, with the text color taken from
 * isSelected; the adapter keeps no selection state of its own, so callers change the flag and then
 * rebind.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.PolishDictBean

class OutlineTemplateTitleAdapter : BaseQuickAdapter<PolishDictBean, BaseViewHolder>(R.layout.item_outline_template_title) {

    override fun convert(holder: BaseViewHolder, item: PolishDictBean) {
        holder.getView<TextView>(R.id.textView).apply {
            text = item.name
            // Both branches set a color, so recycled rows never keep a stale highlight.
            if (item.isSelected) {
                setTextColor(Color.parseColor("#165DFF"))
            } else {
                setTextColor(Color.parseColor("#333333"))
            }
        }
    }
}
