/*
 * Centered popup that offers to copy the address shown in tvAddress. Confirming copies that text
 * to the clipboard, shows a toast and dismisses, while cancel only dismisses.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogTaskGuideWebBinding
import com.wc.bot.lib_base.ext.toast

/**
 * 描述:任务指引中的网页跳转复制dialog
 */
class CenterTaskGuideWebDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogTaskGuideWebBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_task_guide_web

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogTaskGuideWebBinding.bind(popupImplView)
        binding.tvConfirm.setOnClickListener {
            // Reads the TextView at tap time, so whichever address was set before the tap is the
            // one copied.
            ClipboardUtils.copyText(binding.tvAddress.text.toString())
            toast("复制成功")
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }


}
