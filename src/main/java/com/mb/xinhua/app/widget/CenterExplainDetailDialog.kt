/*
 * A center dialog that fills six labels from a CompareList. Each entry in dataDtoList is matched
 * by its quotaType to one TextView, which then shows that entry's oneMonth value. The close icon
 * and the confirm text both dismiss it.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.CompareList
import com.mb.xinhua.app.databinding.DialogExplainDetailBinding

class CenterExplainDetailDialog(context: Context, mData: CompareList) :
    CenterPopupView(context) {
    private lateinit var binding: DialogExplainDetailBinding
    private var datas: CompareList = mData
    override fun getImplLayoutId() = R.layout.dialog_explain_detail

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogExplainDetailBinding.bind(popupImplView)
        binding.imageClose.setOnClickListener {
            dismiss()
        }
        binding.textSure.setOnClickListener {
            dismiss()
        }
        for (data in datas.dataDtoList) {
            // Quota types other than 1, 2, 4, 7, 12 and 13 are ignored. If two entries share a
            // type, the later one overwrites the earlier one's text.
            when (data.quotaType) {
                1 -> binding.textAISC.setText(data.oneMonth)
                2 -> binding.textAIXX.setText(data.oneMonth)
                4 -> binding.textAIRS.setText(data.oneMonth)
                7 -> binding.textGWMB.setText(data.oneMonth)
                12 -> binding.textGWFW.setText(data.oneMonth)
                13 -> binding.textAIJD.setText(data.oneMonth)
            }
        }
    }
}
