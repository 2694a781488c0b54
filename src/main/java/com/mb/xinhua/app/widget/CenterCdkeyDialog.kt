/*
 * Center dialog that collects a redeem code. Confirm passes the typed text to confirmClick and
 * closes the dialog; an empty field only shows a toast.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogCdkeyBinding
import com.wc.bot.lib_base.ext.toast

class CenterCdkeyDialog(context: Context) : CenterPopupView(context) {
    private lateinit var binding: DialogCdkeyBinding

    var confirmClick: (String) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cdkey
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogCdkeyBinding.bind(popupImplView)
        binding.tvConfirm.setOnClickListener {
            // Only a zero-length field is rejected, so text made only of whitespace still reaches
            // confirmClick.
            if (binding.etName.text.toString().isNotEmpty()) {
                confirmClick.invoke(binding.etName.text.toString())
                dismiss()
            } else {
                toast("兑换码不能为空")
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // cbReVisible works as a clear button for the input field.
        binding.cbReVisible.setOnClickListener {
            binding.etName.setText("")
        }
    }


    /**
     * Clearing the field on dismiss means a reused instance opens again with an empty field.
     */
    override fun onDismiss() {
        super.onDismiss()
        binding.etName.setText("")
    }
}
