/*
 * A centered popup that shows a QR code image and lets the user save it or close. isMessage swaps
 * the explanatory text for a message-subscription variant. Save renders ivCode to a Bitmap, passes
 * it to saveClick, shows a toast and dismisses. initCode loads the image URL, forcing setup first
 * if the content has not been bound yet.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogServiceBinding
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.toast

class CenterServiceDialog(context: Context, var isMessage: Boolean = false) : CenterPopupView(context) {

    private lateinit var binding: DialogServiceBinding

    var saveClick: (Bitmap) -> Unit = {}

    /**
     * Set at the end of initPopupContent so initCode knows whether binding already exists.
     */
    private var isInitialized = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_service
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogServiceBinding.bind(popupImplView)
        // Widens the close icon's touch area by 50 on each side.
        ClickUtils.expandClickArea(binding.ivClose, 50)
        if(isMessage){
            binding.tvContent.text = "保存二维码，微信扫一扫\n关注即可接收新华妙笔重要内容消息"
        }
        binding.tvSave.setOnClickListener {
            // The bitmap is taken from the view as drawn, so it captures whatever image has loaded
            // by the time of the tap.
            val bitmap = ImageUtils.view2Bitmap(binding.ivCode)
            saveClick(bitmap)
            toast("图片已保存到相册")
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        isInitialized = true
    }

    fun initCode(img:String){

        // Makes binding usable when initCode is called before the popup has been shown.
        if (!isInitialized) {
            initPopupContent()
        }
        binding.ivCode.load(img)
    }

}
