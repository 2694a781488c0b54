/*
 * Binds coupon cards in one of three looks chosen by the adapter-wide state: 0 for unused, 1 for
 * used and 2 for expired. setAdapterState sets that value for all rows, and convert reads it on
 * each bind together with the item's type, where 2 means a gift card and any other value a cash
 * coupon. The state picks the colours, the button and the expired stamp, while the type picks the
 * background, the unit text and the label. Prices go through getPrice and expiry times through
 * timeFormat before display.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.CouponBean
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class UserCouponAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_user_coupon) {
    /**
     * A value other than 0, 1 or 2 matches no branch in convert. Only the name is then set, and
     * every other view keeps whatever a recycled row held.
     */
    var state = 0 //0 未使用 1,已使用 2,已过期
    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        holder.setText(R.id.textName, item.name)
        val constraint = holder.getView<ConstraintLayout>(R.id.constraint)
        val textPrice = holder.getView<TextView>(R.id.textPrice)
        val textUnit = holder.getView<TextView>(R.id.textUnit)
        val textCouponType = holder.getView<TextView>(R.id.textCouponType)
        val textContent = holder.getView<TextView>(R.id.textContent)
        val textState = holder.getView<TextView>(R.id.textState)
        val textPhone = holder.getView<TextView>(R.id.textPhone)
        val textButton = holder.getView<RTextView>(R.id.textButton)
        val imageYGQ = holder.getView<ImageView>(R.id.imageYGQ)

        // The same time text gets an expiry suffix in states 0 and 2 and a usage suffix in state
        // 1.
        val time = timeFormat(item.expirationTime)
        when (state) {
            0 -> {
                textPrice.text = getPrice(item.price)
                textPrice.setTextColor(Color.parseColor("#FF5F00"))
                textUnit.setTextColor(Color.parseColor("#FF5F00"))
                textCouponType.setTextColor(Color.parseColor("#FF7437"))
                textContent.text = item.remark
                textState.text = time + "过期"
                // Only the unused state hides the phone view; the other two states leave it as the
                // layout or a recycled row set it.
                textPhone.gone()
                textButton.visible()
                imageYGQ.gone()
                // Gift cards show the item's own unit, while cash coupons always show yuan.
                if (item.type == 2) {
                    //礼品卡
                    constraint.setBackgroundResource(R.mipmap.img_coupon_lpk)
                    textUnit.text = item.unit
                    textCouponType.text = "礼品卡"
                    textContent.setTextColor(Color.parseColor("#FF5F00"))
                    // Only unused gift cards look at status. A status of 0 gives a filled button,
                    // and any other value gives a pale button with a different label.
                    when (item.status) {
                        0 -> {
                            textButton.text = "立即使用"
                            textButton.helper.setTextColorNormal(Color.parseColor("#FFFFFF"))
                            textButton.helper.setBackgroundColorNormal(Color.parseColor("#FF611E"))

                        }
                        else -> {
                            textButton.text = "待领取使用"
                            textButton.helper.setTextColorNormal(Color.parseColor("#FF5F00"))
                            textButton.helper.setBackgroundColorNormal(Color.parseColor("#FFEDE3"))

                        }
                    }
                } else {
                    //代金券
                    constraint.setBackgroundResource(R.mipmap.img_coupon_djq)
                    textUnit.text = "元"
                    textCouponType.text = "代金券"
                    textContent.setTextColor(Color.parseColor("#898989"))
                    // Unused cash coupons always get the filled button, whatever their status.
                    textButton.text = "立即使用"
                    textButton.helper.setTextColorNormal(Color.parseColor("#FFFFFF"))
                    textButton.helper.setBackgroundColorNormal(Color.parseColor("#FF611E"))
                }
            }
            // Used coupons of both types show a pale button labelled as used.
            1 -> {
                textPrice.text = getPrice(item.price)
                textPrice.setTextColor(Color.parseColor("#FF5F00"))
                textUnit.setTextColor(Color.parseColor("#FF5F00"))
                textCouponType.setTextColor(Color.parseColor("#FF7437"))
                textContent.text = item.remark
                textState.text = time + "使用"
                textButton.visible()
                textButton.setText("已使用")
                textButton.helper.setTextColorNormal(Color.parseColor("#FF5F00"))
                textButton.helper.setBackgroundColorNormal(Color.parseColor("#FFEDE3"))
                imageYGQ.gone()

                if (item.type == 2) {
                    //礼品卡
                    constraint.setBackgroundResource(R.mipmap.img_coupon_lpk)
                    textUnit.text = item.unit
                    textCouponType.text = "礼品卡"
                    textContent.setTextColor(Color.parseColor("#FF5F00"))
                } else {
                    //代金券
                    constraint.setBackgroundResource(R.mipmap.img_coupon_djq)
                    textUnit.text = "元"
                    textCouponType.text = "代金券"
                    textContent.setTextColor(Color.parseColor("#898989"))
                }
            }
            // Expired coupons turn every text grey, hide the button, show the expired stamp image
            // and use one background for both types.
            2 -> {
                textPrice.text = getPrice(item.price)
                textPrice.setTextColor(Color.parseColor("#898989"))
                textUnit.setTextColor(Color.parseColor("#898989"))
                textCouponType.setTextColor(Color.parseColor("#898989"))
                textContent.setTextColor(Color.parseColor("#898989"))
                textContent.text = item.remark
                textState.text = time + "过期"
                textButton.gone()
                imageYGQ.visible()

                constraint.setBackgroundResource(R.mipmap.img_coupon_ygq)
                if (item.type == 2) {
                    //礼品卡
                    textUnit.text = item.unit
                    textCouponType.text = "礼品卡"

                } else {
                    //代金券
                    textUnit.text = "元"
                    textCouponType.text = "代金券"
                }
            }
        }
    }

    /**
     * Returns its input unchanged, so the time text from the item is shown as is.
     */
    private fun timeFormat(time: String): String {
        return time
    }

    /**
     * Whole numbers lose their decimal part: 20.0 becomes 20 because 20.0 % 1 is 0.0, while 9.9
     * stays 9.9.
     */
    private fun getPrice(price: Double): String {
        var text = if (price % 1 == 0.0) {
            "${price.toInt()}"
        } else {
            "$price"
        }
        return text
    }

    /**
     * Only stores the value. Rows already on screen keep their old look until they are bound
     * again.
     */
    fun setAdapterState(mState: Int) {
        state = mState
    }
}
