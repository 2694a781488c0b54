/*
 * Centered popup that shows a link and lets the user copy it to the clipboard. The text shown is
 * the path passed in, or a fixed default when path is null or empty.
 */
package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogToolBinding
import com.wc.bot.lib_base.ext.toast

class CenterToolDialog(context: Context,var path:String? = null) : CenterPopupView(context) {
    private lateinit var binding: DialogToolBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tool
    }

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogToolBinding.bind(popupImplView)
        if (path.isNullOrEmpty()){
            binding.tvLink.text = "https://app.example"
        }else{
            binding.tvLink.text = path
        }

        binding.tvConfirm.setOnClickListener {
            // Copies whatever the link view currently shows, so the default text is copied when no
            // path was given. The popup closes before the toast appears.
            ClipboardUtils.copyText(binding.tvLink.text.toString())
            dismiss()
            toast("复制成功")
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
