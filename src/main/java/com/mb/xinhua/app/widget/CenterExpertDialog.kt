/*
 * A center dialog whose message text comes from the layout. One embedded link in that text is
 * recolored and made tappable, and a tap copies the link to the clipboard and confirms with a
 * toast. The confirm text and the close icon dismiss the dialog.
 */
package com.mb.xinhua.app.widget

import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogExpertBinding
import com.wc.bot.lib_base.ext.toast

class CenterExpertDialog(context: Context) : CenterPopupView(context) {
    private lateinit var binding: DialogExpertBinding
    override fun getImplLayoutId() = R.layout.dialog_expert

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogExpertBinding.bind(popupImplView)
        val text = binding.tvMessage.text
        val msg = text.toString()
        val stringBuilder = SpannableString(text)
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_3D70FF))
        val str = "https://app.example"
        // Both span bounds come from the first place str appears in the layout message, so that
        // message must contain str exactly as written here.
        val start = msg.indexOf(str)
        val end = start + str.length
        stringBuilder.setSpan(colorSpan, start, end, 0)
        // Tapping the link copies it to the clipboard instead of opening it
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ClipboardUtils.copyText(str)
                toast("复制成功")
            }

            // Not calling super skips the default link color and underline, so the color comes
            // only from colorSpan, and bgColor 0 leaves the background unpainted.
            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = 0
                ds.isUnderlineText = false
            }
        }
        stringBuilder.setSpan(clickSpan, start, end, 0)
        binding.tvMessage.setText(stringBuilder)
        // A zero highlight color stops the pressed span from being painted with a highlight while
        // it is tapped.
        binding.tvMessage.setHighlightColor(0)
        // LinkMovementMethod sends touches on the text to clickSpan, and without it onClick is
        // never called.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvConfirm.setOnClickListener {
            this.dismiss()
        }
        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
    }
}
