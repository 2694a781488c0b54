/*
 * Center popup that only shows an animated loading image. initPopupContent binds
 * dialog_custom_loading and has Glide decode the resource as a GIF into imageLoading.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogCustomLoadingBinding

class CenterCustomLoadingDialog(context: Context) : CenterPopupView(context) {
    private lateinit var binding: DialogCustomLoadingBinding

    var confirmClick: (String) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_loading
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogCustomLoadingBinding.bind(popupImplView)
        // asGif makes Glide play the animation instead of showing a still frame.
        Glide.with(context).asGif().load(R.mipmap.ic_step_writing_loading2).into(binding.imageLoading)
    }
}
