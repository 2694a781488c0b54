package com.mb.xinhua.app.widget

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.wc.bot.lib_base.ext.load

/**
 * 客服二维码大图
 * dialog_qrcode 没有生成的 binding，视图按 id 查找。
 */
class CenterQRCodeDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_qrcode
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val ivCode = popupImplView.findViewById<ImageView>(R.id.ivCode)
        // Same source as the consult dialog's small code. A missing or empty value leaves ivCode
        // showing its layout image.
        val url = SPUtils.getInstance().getString("weChatCustomerServiceQRCode")
        if (!url.isNullOrEmpty()) {
            ivCode?.load(url)
        }
        // Tapping anywhere on the enlarged code closes it.
        popupImplView.setOnClickListener {
            dismiss()
        }
        ivCode?.setOnClickListener {
            dismiss()
        }
    }
}
