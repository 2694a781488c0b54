/*
 * Binds each Value to a condition chip whose text and background colors follow isSelected, and
 * always gives grey text to the entry whose dictValue is "自定义".
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.Value
import com.ruffian.library.widget.RTextView

class PolishSelectAdapter : BaseQuickAdapter<Value, BaseViewHolder>(R.layout.item_polish_condition) {

    override fun convert(holder: BaseViewHolder, item: Value) {
        holder.getView<RTextView>(R.id.text).apply {
            text = item.dictValue
            if (item.isSelected) {
                helper.apply {
                    setTextColorNormal(Color.parseColor("#165DFF"))
                    setBackgroundColorNormal(Color.parseColor("#E0EAFF"))
                }
            } else {
                helper.apply {
                    setTextColorNormal(Color.parseColor("#333333"))
                    setBackgroundColorNormal(Color.parseColor("#FFFFFF"))
                }
            }

            // Runs after the selection colors, so it overrides only the text color of this entry;
            // its background still follows isSelected.
            if (item.dictValue == "自定义") {
                helper.setTextColorNormal(Color.parseColor("#999999"))
            }
        }
    }
}
