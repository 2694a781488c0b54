/*
 * Centered logout confirmation popup: the confirm button runs the caller's confirmClick and then
 * closes, while cancel only closes.
 */
package com.mb.xinhua.app.widget

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogLogoutBinding

/**
 * 描述:退出登录框
 */
class CenterLogoutDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogLogoutBinding
    /**
     * Defaults to a no-op, so assign it before showing the popup or confirm does nothing but
     * dismiss.
     */
    var confirmClick: () -> Unit = {}

    override fun getImplLayoutId() = R.layout.dialog_logout

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogLogoutBinding.bind(popupImplView)
        binding.tvConfirm.setOnClickListener {
            confirmClick.invoke()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
