/*
 * Renders CouponBean rows of item_member_coupon with the name, a reformatted expiration time and
 * the price. The coupon whose defaultIsChecked is 1 is marked with a highlighted border and a
 * selected icon.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.CouponBean
import com.ruffian.library.widget.RConstraintLayout
import java.text.SimpleDateFormat
import java.util.Locale

class MemberCouponAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_member_coupon) {

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        holder.setText(R.id.textName, item.name)
            .setText(R.id.textTime, "到期时间 " + convertDateFormat(item.expirationTime))
            .setText(R.id.textPrice, "${item.price}元")
        var helper = holder.getView<RConstraintLayout>(R.id.constraint).helper
        var imageSelect=holder.getView<ImageView>(R.id.imageSelect)
        // Both branches set the border color and the icon, so a recycled row always matches the
        // current item's flag.
        if (item.defaultIsChecked == 1) {
            helper.setBorderColorNormal(Color.parseColor("#FF7437"))
            imageSelect.setImageResource(R.mipmap.ic_coupon_item_select)
        }else{
            helper.setBorderColorNormal(Color.parseColor("#E4E4E4"))
            imageSelect.setImageResource(R.mipmap.ic_coupon_item_unselect)
        }
    }

    fun convertDateFormat(dateTimeString: String): String {
        // 定义原字符串的日期格式
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // 定义目标日期格式
        val outputFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
        // 解析原始字符串为Date对象
        val date = inputFormat.parse(dateTimeString) ?: return dateTimeString
        // Reformats a timestamp in yyyy-MM-dd HH:mm:ss form into the year, month and day pattern,
        // dropping the time of day. A null parse result returns the input unchanged. Both formats
        // use the device's default locale.
        return outputFormat.format(date)
    }
}
