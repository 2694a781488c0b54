/*
 * Asks the user to confirm binding: the confirm button runs confirmClick and then dismisses, while
 * cancel only dismisses.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogBindRemindBinding

/**
 * 绑定提醒
 */
class CenterBindRemindDialog(context:Context):CenterPopupView(context){
    private lateinit var binding: DialogBindRemindBinding
    /**
     * The caller sets this before showing the popup; the default does nothing, so confirm then
     * only closes the popup.
     */
    var confirmClick: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_remind
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogBindRemindBinding.bind(popupImplView)

        binding.tvConfirm.setOnClickListener {
            confirmClick()
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
