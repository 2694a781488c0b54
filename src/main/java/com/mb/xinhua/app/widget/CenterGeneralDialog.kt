/*
 * A reusable two-button center dialog that shows a title and message from its constructor. The
 * button labels default to 取消 and 确定.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogGeneralBinding

class CenterGeneralDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val cancel: String = "取消",
    private val confirm: String = "确定"
) : CenterPopupView(context) {
    private lateinit var binding: DialogGeneralBinding
    override fun getImplLayoutId() = R.layout.dialog_general

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogGeneralBinding.bind(popupImplView)
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        binding.tvCancel.text = cancel
        binding.tvConfirm.text = confirm
        binding.tvConfirm.setOnClickListener {
            // confirmClick runs before the dismiss, so its work happens while the dialog is still
            // showing.
            confirmClick.invoke()
            this.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Assign this after construction, for example dialog.confirmClick = { ... }. The default does
     * nothing, and the cancel button never calls it.
     */
    var confirmClick: () -> Unit = {}
}
