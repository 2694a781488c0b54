/*
 * A center dialog that loads an invitation image from path into imageCode. It lets the user save
 * the content area, as drawn on screen, to the photo album and reports the outcome with a toast.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogShareInvitationBinding
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.toast

class CenterInvitationCodeDialog(context: Context, val path: String) : CenterPopupView(context) {
    private lateinit var binding: DialogShareInvitationBinding
    override fun getImplLayoutId() = R.layout.dialog_share_invitation

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogShareInvitationBinding.bind(popupImplView)
        binding.imageCode.load(path)
        binding.imageClose.setOnClickListener {
            dismiss()
        }
        binding.imageSave.setOnClickListener {
            //保存图片
            val savedFile = ImageUtils.save2Album(
                ImageUtils.view2Bitmap(binding.constraintContent),
                Bitmap.CompressFormat.PNG
            )
            // A null result means saving failed. The dialog then stays open so the user can retry,
            // while a successful save dismisses it.
            if (savedFile == null) {
                toast("图片保存失败")
                return@setOnClickListener
            }
            toast("图片已保存到相册")
            dismiss()
        }
    }
}
