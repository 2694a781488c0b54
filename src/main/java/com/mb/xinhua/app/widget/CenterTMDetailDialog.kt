/*
 * Centered notice popup whose message text comes from the layout and contains a URL. That URL is
 * turned into a recolored, tappable span that copies it to the clipboard. All setup happens in
 * initPopupContent: both close controls dismiss, then the span is placed over the URL's position.
 * Finally the TextView is given link handling so taps reach the span.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogTeamManagementDetailBinding
import com.wc.bot.lib_base.ext.toast

/**
 * 团队管理详情提示弹窗
 */
class CenterTMDetailDialog(context: Context) :
    CenterPopupView(context) {

    private lateinit var binding: DialogTeamManagementDetailBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_team_management_detail

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogTeamManagementDetailBinding.bind(popupImplView)
        binding.textConfirm.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The URL must appear verbatim in the layout's message text; otherwise indexOf returns -1
        // and setSpan rejects the negative start.
        val fullText = binding.tvMessage.text.toString()
        val spannableString = SpannableString(fullText)
        val urlString = "https://app.example"
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ClipboardUtils.copyText(urlString)
                toast("复制成功")
            }

            // Super is not called, so the default link color and underline are never applied; the
            // visible color comes from the ForegroundColorSpan below.
            override fun updateDrawState(ds: TextPaint) {
                //去掉下划线和长按背景
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false // 取消下划线
            }
        }
        val urlStartIndex = fullText.indexOf(urlString)
        val urlEndIndex = urlStartIndex + urlString.length
        spannableString.setSpan(
            clickableSpan,
            urlStartIndex,
            urlEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(getResources().getColor(R.color.color_3D70FF)),
            urlStartIndex,
            urlEndIndex,
            0
        )
        binding.tvMessage.text = spannableString
        // Removes the highlight the TextView draws behind a pressed link.
        binding.tvMessage.highlightColor = Color.TRANSPARENT;
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan, so
        // onClick would never run.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
    }


}
