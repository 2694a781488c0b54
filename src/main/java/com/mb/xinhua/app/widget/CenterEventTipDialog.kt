/*
 * An XPopup center dialog that shows the message passed in as content. Both the close icon and the
 * submit text only dismiss it.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogEventTipsBinding

class CenterEventTipDialog(
    context: Context,
    var content: String,
) : CenterPopupView(context) {
    private lateinit var binding: DialogEventTipsBinding
    override fun getImplLayoutId() = R.layout.dialog_event_tips

    override fun initPopupContent() {
        super.initPopupContent()
        // The binding exists only after this call, which runs once the layout from getImplLayoutId
        // is inflated, so no code may touch binding earlier.
        binding = DialogEventTipsBinding.bind(popupImplView)
        binding.textContent.setText(content)
        binding.imageClose.setOnClickListener {
            dismiss()
        }
        binding.textSubmit.setOnClickListener {
            dismiss()
        }
    }
}
