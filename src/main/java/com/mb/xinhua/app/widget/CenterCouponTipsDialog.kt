/*
 * Centered popup that shows the given coupon text and has a single close button.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogCouponInfoBinding

/**
 * 优惠券提示弹窗
 */
class CenterCouponTipsDialog(context: Context, var content: String) : CenterPopupView(context) {
    private lateinit var binding: DialogCouponInfoBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coupon_info
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogCouponInfoBinding.bind(popupImplView)
        // The text is set once when the content is initialized; closing is the popup's only
        // action.
        binding.textContent.text = content
        binding.textClose.setOnClickListener {
            dismiss()
        }
    }
}
