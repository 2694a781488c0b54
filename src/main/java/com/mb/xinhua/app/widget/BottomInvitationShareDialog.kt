/*
 * Bottom sheet with two invite share options. The caller sets the two callbacks before showing it.
 * Each option runs its callback and then closes the sheet, while the close icon only dismisses.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogInvitationShareBinding

/**
 * 邀请好友-分享方式弹窗：微信好友 / 分享海报
 */
class BottomInvitationShareDialog(context: Context) : BottomPopupView(context) {

    private lateinit var binding: DialogInvitationShareBinding

    /**
     * Invoked for the WeChat friend option; the default does nothing.
     */
    var shareWeChartClick: () -> Unit = {}
    var sharePosterClick: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_invitation_share
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogInvitationShareBinding.bind(popupImplView)
        binding.imageWeChat.setOnClickListener {
            shareWeChartClick.invoke()
            dismiss()
        }
        binding.imagePoster.setOnClickListener {
            sharePosterClick.invoke()
            dismiss()
        }
        binding.imageClose.setOnClickListener {
            dismiss()
        }
    }
}
