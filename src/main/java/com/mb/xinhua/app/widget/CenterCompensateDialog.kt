/*
 * Shows a compensation notice with the activity period from mtime, a sentence with the bonus
 * amount mNumb highlighted, and an address line that is copied to the clipboard when tapped. Close
 * and submit both only dismiss. The text is built with SpanUtils, where each style call applies to
 * the segment appended just before it.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogCompensateBinding
import com.wc.bot.lib_base.ext.toast

/**
 * 补偿弹窗
 */
class CenterCompensateDialog(context: Context,var mtime:String,var mNumb:String): CenterPopupView(context){
    private lateinit var binding: DialogCompensateBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_compensate
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogCompensateBinding.bind(popupImplView)
        binding.imageClose.setOnClickListener {
            dismiss()
        }
        binding.textSubmit.setOnClickListener {
            dismiss()
        }
        binding.textTime.text = "活动时间：$mtime"
        // Two segments get their own colors, the fixed deadline phrase and mNumb; mNumb is shown
        // as given, with no formatting.
        SpanUtils.with(binding.textCompensate)
            .append("凡在")
            .append("5月8日前").setForegroundColor(Color.parseColor("#412E14"))
            .append("购买套餐的用户可享受配额赠送，恭喜您获得 ")
            .append(mNumb).setForegroundColor(Color.parseColor("#E85651"))
            .append(" 字。")
            .create()

        SpanUtils.with(binding.textAddress)
            .append("请使用电脑前往新华妙笔官网登录领取\n")
            .append("（https://portal.example）").setForegroundColor(Color.parseColor("#0077FF"))
            .setClickSpan(object : ClickableSpan() {
                // A transparent highlight keeps the text view from flashing a background when the
                // span is tapped.
                override fun onClick(widget: View) {
                    (widget as TextView).highlightColor =
                        Color.TRANSPARENT //设置点击后的颜色为透明
                    ClipboardUtils.copyText("https://portal.example")
                    toast("复制成功")
                }

                // Because super is not called, the default underline and link color are dropped,
                // and the span gets a light background tint instead.
                override fun updateDrawState(ds: TextPaint) {
                    ds.bgColor = Color.parseColor("#FDF2F2")
                    ds.isUnderlineText = false
                }
            }).create()

    }
}
