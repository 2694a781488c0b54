/*
 * Shows a centered popup with the image from bean.popupConfigVo.imageUrl. Tapping the image routes
 * to the Android target in redirectUrl through RouteUtil.routeJump and then closes the popup. The
 * close button only closes it.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.Content
import com.mb.xinhua.app.databinding.DialogShareOperationBinding
import com.mb.xinhua.app.utils.RouteUtil
import com.wc.bot.lib_base.ext.load

/**
 * 中间banner详情
 */
class CenterBannerParticularsDialog(context:Context,var bean:Content):CenterPopupView(context){
    private lateinit var binding: DialogShareOperationBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_operation
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogShareOperationBinding.bind(popupImplView)
        binding.image.load(bean.popupConfigVo.imageUrl)
        binding.image.setOnClickListener {
            val mAdvJumpData = bean.popupConfigVo.redirectUrl
            // A null or empty Android target skips routing, but dismiss below still runs, so any
            // tap on the image closes the popup.
            if (mAdvJumpData.android == null || mAdvJumpData.android.isEmpty()) {
            } else {
                RouteUtil.routeJump(mAdvJumpData.android, context)
            }
            dismiss()
        }
        binding.imageClose.setOnClickListener {
            dismiss()
        }
    }
}
