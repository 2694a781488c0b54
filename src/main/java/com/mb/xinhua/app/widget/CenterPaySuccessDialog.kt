/*
 * Shows a payment-success popup with the purchased item, its validity period, an optional
 * gift-card line and a customer-service QR code. Views are bound once in initPopupContent, and
 * beforeShow then fills them from mOrderSuccessBean, so setOrderInfo has to be called before the
 * dialog is shown. The close and coupon buttons both call ivClose before dismissing, and a long
 * press on the QR code hands a snapshot of it to saveClick.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.OrderSuccessBean
import com.mb.xinhua.app.databinding.DialogMemberPaymentSuccessBinding
import com.mb.xinhua.app.ui.activity.CouponActivity
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class CenterPaySuccessDialog(context: Context) : CenterPopupView(context) {


    /**
     * Set in initPopupContent and read in beforeShow, so it must be bound before any show.
     */
    private lateinit var binding: DialogMemberPaymentSuccessBinding


    /**
     * Stays null unless setOrderInfo is called, in which case beforeShow leaves the text views
     * unchanged.
     */
    var mOrderSuccessBean:OrderSuccessBean? = null
    var saveClick: (Bitmap) -> Unit = {}
    var ivClose : () -> Unit = {}
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_member_payment_success
    }


    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogMemberPaymentSuccessBinding.bind(popupImplView)
        // The QR image URL is read from preferences and is only loaded when it is non-empty, so
        // the view keeps its layout image otherwise.
        SPUtils.getInstance().getString("weChatCustomerServiceQRCode").apply {
            if (!isNullOrEmpty()){
                binding.ivCode.load(this)
            }
        }
        binding.ivCode.setOnLongClickListener {
            // Captures whatever the view currently renders, and the toast appears whether or not
            // saveClick actually stores it.
            val bitmap = ImageUtils.view2Bitmap(binding.ivCode)
            saveClick(bitmap)
            toast("图片已保存到相册")
            true
        }

        binding.textCouponButton.setOnClickListener {
            CouponActivity.startAction(context)
            ivClose()
            dismiss()
        }

        binding.imageClose.setOnClickListener {
            ivClose()
            dismiss()
        }



    }

    override fun beforeShow() {
        super.beforeShow()

        // When giftCardQuantity is 0 the coupon row is hidden. For example, 2 with name "A"
        // renders "恭喜您获得 2张A 礼品卡…", and only the "2张A" span is colored.
        mOrderSuccessBean?.let {

            binding.textSukName.text = it.skuName
            binding.textSukTime.text = "有效期："+it.lifeSpan
                if (it.giftCardQuantity == 0){
                    binding.llCoupon.gone()
                }else{
                    binding.llCoupon.visible()
                    SpanUtils.with(binding.textCouponName)
                        .append("恭喜您获得 ")
                        .append("${it.giftCardQuantity}张${it.giftCardName}")
                        .setForegroundColor(Color.parseColor("#A5430F")) //设置前景色为橙色
                        .append(" 礼品卡，您可以将它赠送给好友哦~")
                        .create()
                }

        }

    }


    fun setOrderInfo(orderSuccessBean: OrderSuccessBean) {
        this.mOrderSuccessBean = orderSuccessBean
    }






}
