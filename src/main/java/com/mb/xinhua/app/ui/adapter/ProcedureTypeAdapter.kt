/*
 * Binds FiltrateBean filter options to title chips and colours each chip by its selected flag. The
 * adapter only reads selected, so whatever toggles that flag must refresh the adapter before the
 * colours change.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.FiltrateBean
import com.ruffian.library.widget.RTextView

class ProcedureTypeAdapter :
    BaseQuickAdapter<FiltrateBean, BaseViewHolder>(R.layout.item_procedure_type) {

    override fun convert(holder: BaseViewHolder, item: FiltrateBean) {
        //审核类型集合
        holder.getView<RTextView>(R.id.tvTitle).text = item.name
        // Both branches set the text and background colours, so a recycled holder never keeps the
        // previous item's selected look.
        if (item.selected) {
            holder.getView<RTextView>(R.id.tvTitle).helper.setTextColorNormal(Color.parseColor("#FFFFFF"))
            holder.getView<RTextView>(R.id.tvTitle).helper.setBackgroundColorNormal(Color.parseColor("#0077FF"))
        } else {
            holder.getView<RTextView>(R.id.tvTitle).helper.setTextColorNormal(Color.parseColor("#666D7F"))
            holder.getView<RTextView>(R.id.tvTitle).helper.setBackgroundColorNormal(Color.parseColor("#F5F6FA"))
        }

    }
}
