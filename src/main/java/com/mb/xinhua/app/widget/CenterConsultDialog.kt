/*
 * Shows contact options: a customer service QR image whose URL is cached under an SPUtils key, a
 * phone row and close buttons. Tapping the QR area opens a separate CenterQRCodeDialog.
 * Long-pressing passes a bitmap of the QR view to saveClick. The phone row opens the dialer.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogConsultBinding
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.toast

/**
 * 咨询弹窗
 */
class CenterConsultDialog(context:Context):CenterPopupView(context){
    private lateinit var binding:DialogConsultBinding
    var saveClick:(Bitmap)->Unit ={}
    lateinit var mCenterQRCodeDialog:CenterQRCodeDialog

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_consult
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogConsultBinding.bind(popupImplView)
        val url = SPUtils.getInstance().getString("weChatCustomerServiceQRCode")
        if(url !=null && url.isNotEmpty()){
            binding.ivCode.load(url)
        }
        // asCustom returns the base popup type, so the cast is needed; this QR popup is built here
        // but shown only on tap.
        mCenterQRCodeDialog = XPopup.Builder(context).asCustom(CenterQRCodeDialog(context)) as CenterQRCodeDialog

        binding.textConfirm.setOnClickListener {
            dismiss()
        }

        binding.llCode.setOnClickListener {
            mCenterQRCodeDialog.show()
        }

        binding.llCode.setOnLongClickListener{
            saveClick(ImageUtils.view2Bitmap(binding.ivCode))
            toast("图片已保存到相册")
            // Returning true consumes the long press, so the click listener above does not also
            // fire.
            true
        }

        binding.llPhone.setOnClickListener {
            // ACTION_DIAL only fills in the number; the user still has to place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:4000000000")
            intent.data = data
            ActivityUtils.startActivity(intent)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
