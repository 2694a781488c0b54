package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogHeadimgBinding

/**
 * 修改头像弹窗：拍照 / 从相册选择
 */
class BottomHeadImgDialog(context: Context) : BottomPopupView(context) {

    private lateinit var binding: DialogHeadimgBinding

    var photographClick: () -> Unit = {}
    var albumClick: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_headimg
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogHeadimgBinding.bind(popupImplView)
        // Each choice closes the sheet before its callback, so a permission dialog opened by the
        // callback is not covered by it.
        binding.textPhotograph.setOnClickListener {
            dismiss()
            photographClick.invoke()
        }
        binding.textAlbum.setOnClickListener {
            dismiss()
            albumClick.invoke()
        }
        binding.textCancel.setOnClickListener {
            dismiss()
        }
    }
}
