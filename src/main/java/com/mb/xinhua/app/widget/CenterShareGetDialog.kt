/*
 * Centered popup that shows a membership-benefit amount and a validity period, with both numbers
 * colored orange-red. The layout is bound in initPopupContent, which wires both image buttons to
 * toast and dismiss. setMessage then formats and colors the two text lines. It runs initialization
 * first if the binding is not yet assigned.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogShareGetBinding
import com.wc.bot.lib_base.ext.toast

/**
 * 文件描述：分享领取会员权益dialog
 */
class CenterShareGetDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogShareGetBinding
    /**
     * Set at the end of initPopupContent, so setMessage can be called before the popup is shown,
     * while binding would otherwise be unassigned.
     */
    private var isInitialized = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_get
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogShareGetBinding.bind(popupImplView)
        binding.ivHead.setOnClickListener {
            toast("领取成功")
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            toast("领取成功")
            dismiss()
        }
        isInitialized = true
    }

    fun setMessage(num: Int, day: Int) {
        if (!isInitialized) {
            initPopupContent()
        }
        // 千分位
        val s = "${
            num.toString().reversed().chunked(3).joinToString(",")
                .reversed()
        } 字会员权益"
        val s2 = "（有效期 $day 天）"

        val spannableString = SpannableString(s)
        val spannableString2 = SpannableString(s2)
        // Repeats the grouping used in s: reversing, splitting into threes and reversing back
        // turns 1234567 into 1,234,567.
        val s3 = num.toString().reversed().chunked(3).joinToString(",").reversed()
        val s4 = "$day"
        val colorSpan = ForegroundColorSpan(Color.parseColor("#DB5427"))
        // s starts with s3, so the span runs from 0 to s3.length and colors only the grouped
        // number.
        spannableString.setSpan(
            colorSpan,
            s.indexOf(s3),
            s.indexOf(s3) + s3.length,
            0
        )
        // indexOf finds the first occurrence of the day digits, e.g. 7 in （有效期 7 天）, so only the
        // number is colored.
        spannableString2.setSpan(
            colorSpan,
            s2.indexOf(s4),
            s2.indexOf(s4) + s4.length,
            0
        )
        binding.tvNum.text = spannableString
        binding.tvDay.text = spannableString2
    }

}
