/*
 * A bottom popup with two buttons; each button runs its lambda and then dismisses. Both lambdas
 * default to no-ops.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogAudioAddDeviceBinding

/**
 * 添加设备的底部引导弹窗。
 */
class BottomAudioAddDeviceDialog(context: Context) : BottomPopupView(context) {

    var addClick: () -> Unit = {}
    var detailClick: () -> Unit = {}

    private lateinit var binding: DialogAudioAddDeviceBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_audio_add_device

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogAudioAddDeviceBinding.bind(popupImplView)
        binding.btnAdd.setOnClickListener {
            addClick()
            // The popup closes only after the callback returns, and it closes even if no callback
            // was assigned.
            dismiss()
        }
        binding.btnDetail.setOnClickListener {
            detailClick()
            dismiss()
        }
    }
}
