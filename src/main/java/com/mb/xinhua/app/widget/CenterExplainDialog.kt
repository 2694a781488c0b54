/*
 * A fixed explanatory center dialog whose text all comes from the dialog_explain layout. The code
 * only binds the inflated view and makes the confirm text and the close icon dismiss it.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogExplainBinding

class CenterExplainDialog(context: Context) : CenterPopupView(context) {
    private lateinit var binding: DialogExplainBinding
    override fun getImplLayoutId() = R.layout.dialog_explain

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogExplainBinding.bind(popupImplView)
        binding.textConfirm.setOnClickListener {
            this.dismiss()
        }
        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
    }
}
