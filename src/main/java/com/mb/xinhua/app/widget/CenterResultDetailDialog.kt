/*
 * Shows an HTML string in a centered, scrollable popup. Both buttons copy the raw string with its
 * br tags turned into newlines. The first button then shows a toast; the second opens
 * MineDocActivity and dismisses.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.text.Html
import android.text.method.ScrollingMovementMethod
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogResultDetailBinding
import com.mb.xinhua.app.ui.activity.MineDocActivity
import com.wc.bot.lib_base.ext.toast

class CenterResultDetailDialog(context: Context, private var content: String) :
    CenterPopupView(context) {
    private lateinit var binding: DialogResultDetailBinding
    override fun getImplLayoutId(): Int = R.layout.dialog_result_detail

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogResultDetailBinding.bind(popupImplView)
        binding.textViewContent.text = Html.fromHtml(content)
        binding.textViewContent.movementMethod = ScrollingMovementMethod()
        binding.textViewCopy.setOnClickListener {
            // The regex matches <br>, <br/> and <br /> with any inner spaces. The copied text
            // keeps its line breaks, but all other tags stay in it as written.
            ClipboardUtils.copyText(
                content.replace("<br\\s*/?>".toRegex(), "\n")
            )
            toast("复制成功")
        }
        binding.textViewPaste.setOnClickListener {
            ClipboardUtils.copyText(
                content.replace("<br\\s*/?>".toRegex(), "\n")
            )
            MineDocActivity.startAction(context)
            dismiss()
        }
    }
}
