/*
 * Shows filter options as chips whose look comes only from each item's selected flag. Toggling a
 * chip therefore means changing that flag and binding the row again.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.DictBatchChildBean
import com.ruffian.library.widget.RTextView

class UserFiltrateAdapter : BaseQuickAdapter<DictBatchChildBean, BaseViewHolder>(R.layout.item_user_filtrate) {
    override fun convert(holder: BaseViewHolder, item: DictBatchChildBean) {
        val textView = holder.getView<RTextView>(R.id.dictName)

        textView.text = item.dictName

        // The unselected colour has alpha 00 in AARRGGBB form, so the chip background is fully
        // transparent. Selected chips get a solid blue fill with white text.
        textView.helper.setBackgroundColorNormal(Color.parseColor(if (item.selected) "#165DFF" else "#00165DFF"))
        textView.setTextColor(Color.parseColor(if (item.selected) "#FFFFFF" else "#999999"))
    }
}
