/*
 * Centered popup showing one image loaded from url; an optional route turns the image into a link
 * and decides whether the close button appears.
 */
package com.mb.xinhua.app.widget

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogOnlyImgBinding
import com.mb.xinhua.app.utils.RouteUtil
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.load

/**
 * 描述:提示框
 */
class CenterOnlyImageDialog(
    context: Context, var url: String,
    var route: String = ""
) : CenterPopupView(context) {

    private lateinit var binding: DialogOnlyImgBinding

    override fun getImplLayoutId() = R.layout.dialog_only_img

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogOnlyImgBinding.bind(popupImplView)
        binding.image.load(url)
        // With no route the close button is hidden and the image is the only way to dismiss, since
        // its tap always closes the popup.
        if (route.isEmpty()) {
            binding.imageClose.gone()
        }
        binding.image.setOnClickListener {
            if (route.isNotEmpty()) RouteUtil.routeJump(route, context)
            dismiss()
        }
        binding.imageClose.setOnClickListener {
            dismiss()
        }
    }

}
