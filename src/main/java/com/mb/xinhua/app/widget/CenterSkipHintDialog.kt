/*
 * Centered confirm/cancel popup in which each button first runs its assignable callback and then
 * dismisses. Both callbacks default to no-ops, so the caller must assign them before a tap to
 * react.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogQuitBinding

/**
 * 描述:跳过提示dialog
 */
class CenterSkipHintDialog(context: Context) :
    CenterPopupView(context) {

    private lateinit var binding: DialogQuitBinding
    /**
     * Invoked before dismiss, so the popup is still showing while it runs.
     */
    var confirmClick: () -> Unit = {}
    var tvCancel: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.dialog_skip_hint

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogQuitBinding.bind(popupImplView)
        binding.tvConfirm.setOnClickListener {
            confirmClick()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            tvCancel()
            dismiss()
        }
    }


}
