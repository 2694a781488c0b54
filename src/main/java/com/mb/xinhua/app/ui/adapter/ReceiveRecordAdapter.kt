/*
 * Binds each ReceiveRecordBean to a row with a state label and its creation time; type 1, 2 or 3
 * picks the label text and its text and background colors.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ReceiveRecordBean
import com.ruffian.library.widget.RTextView

class ReceiveRecordAdapter : BaseQuickAdapter<ReceiveRecordBean, BaseViewHolder>(R.layout.item_receive_record) {

    override fun convert(holder: BaseViewHolder, item: ReceiveRecordBean) {
        holder.getView<RTextView>(R.id.textState).apply {
            // Empty defaults leave the label blank when item.type is not 1, 2 or 3.
            var state = ""
            var textColor = ""
            var bgColor = ""
            when (item.type) {
                1 -> {
                    state = "领取"
                    textColor = "#333333"
                    bgColor = "#FFC85A"
                }
                2 -> {
                    state = "已领取"
                    textColor = "#165DFF"
                    bgColor = "#FFFFFF"
                }
                3 -> {
                    state = "已逾期"
                    textColor = "#FF3D3D"
                    bgColor = "#FFFFFF"

                }
            }
            text = state
            // For any other type the color strings stay empty, so parseColor is skipped and the
            // recycled view keeps whatever colors it had before.
            if (textColor.isNotEmpty()) helper.setTextColorNormal(Color.parseColor(textColor))
            if (bgColor.isNotEmpty()) helper.setBackgroundColorNormal(Color.parseColor(bgColor))
        }
        holder.setText(R.id.textTime, item.createTimeStr)
    }

}
