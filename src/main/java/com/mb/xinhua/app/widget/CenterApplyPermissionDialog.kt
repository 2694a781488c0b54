/*
 * Shows a centered permission-rationale dialog whose message is chosen by the integer type given
 * to the constructor. Confirm runs confirmClick and then dismisses, while Cancel only dismisses.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogApplyPermissionBinding

class CenterApplyPermissionDialog(context: Context, private val type: Int) : CenterPopupView(context) {

    private lateinit var binding: DialogApplyPermissionBinding
    var confirmClick: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_apply_permission
    }

    override fun initPopupContent() {
        super.initPopupContent()

        binding = DialogApplyPermissionBinding.bind(popupImplView)

        // Only types 1 to 4 set a message. Any other value leaves whatever text the layout
        // defines.
        when (type) {
            1 -> {
                binding.tvMessage.text = "请允许新华妙笔使用您的相册和相机权限，用于上传头像或互动图片"
            }

            2 -> {
                binding.tvMessage.text = "请允许新华妙笔使用您的相册和相机权限，用于上传反馈问题图片"
            }

            3 -> {
                binding.tvMessage.text = "请允许新华妙笔使用您的麦克风，用于新华妙笔录音"
            }

            4 -> {
                binding.tvMessage.text = "请允许新华妙笔使用您的音乐和音频权限，用于上传音频"
            }

        }
        // The callback runs before dismiss. A caller would typically start the actual permission
        // request here.
        binding.tvConfirm.setOnClickListener {
            confirmClick.invoke()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
