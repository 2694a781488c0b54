/*
 * Renders the same ProductSkuListAllBean price cards as the dosage list, but inside
 * item_member_personage. The word count is prefixed only when mineType is not positive. The
 * selected state paints the card with a two-color background array rather than a border. As in the
 * dosage list, isFirst is set through setFirstData, picks the first-purchase price and triggers a
 * rebind of every row.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ProductSkuListAllBean
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.inVisible
import com.wc.bot.lib_base.ext.visible
import java.text.DecimalFormat

class MemberPersonageAdapter :
    BaseQuickAdapter<ProductSkuListAllBean, BaseViewHolder>(R.layout.item_member_personage) {
    var isFirst = false

    /**
     * Stores the flag and calls notifyDataSetChanged, since every row's displayed price depends on
     * it.
     */
    fun setFirstData(first: Boolean) {
        isFirst = first
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ProductSkuListAllBean) {
        val llAll = holder.getView<RLinearLayout>(R.id.llAll)
        val tvCorner = holder.getView<RTextView>(R.id.tvCorner)
        val tvDiscount = holder.getView<RTextView>(R.id.tvDiscount)
        val textWordCount = holder.getView<RTextView>(R.id.textWordCount)
        val price = holder.getView<TextView>(R.id.price)
        val name = holder.getView<TextView>(R.id.name)
        val tvSymbol = holder.getView<TextView>(R.id.tvSymbol)
        val tvOriginalPrice = holder.getView<TextView>(R.id.tvOriginalPrice)
        val llOriginalPrice = holder.getView<LinearLayout>(R.id.llOriginalPrice)
        val llTag1 = holder.getView<TextView>(R.id.llTag1)
        val llTag0 = holder.getView<LinearLayout>(R.id.llTag0)
        val llAll2 = holder.getView<RLinearLayout>(R.id.llAll2)
        // Customized items only toggle llAll, llAll2 and the corner badge. None of the price or
        // text fields are bound for them.
        if (item.isCustomization) {
            llAll.inVisible()
            llAll2.visible()
            tvCorner.inVisible()
        } else {
            if (item.tag == 1) {
                llTag1.visible()
                llTag0.gone()
            } else {
                llTag1.gone()
                llTag0.visible()
            }
            var helper = llAll.helper
            if (item.discount.isNullOrEmpty()) {
                tvDiscount.gone()
            } else {
                tvDiscount.visible()
                tvDiscount.text = item.discount
            }
            // A positive mineType shows wordCount unchanged. Zero or a negative value adds the
            // text prefix.
            if (item.mineType > 0) {
                textWordCount.text = item.wordCount
            } else {
                textWordCount.text = "妙笔工具 ${item.wordCount}"
            }
            holder.setText(R.id.name, item.name)
            //首学优惠金额（firstDiscountPrice）：firstDiscountId不为空时使用
            val showPrice = if (isFirst && item.firstDiscountId.isNotEmpty()) {
                // Used only when setFirstData(true) was called and firstDiscountId is non-empty.
                // formatFloat2 then prints it with at most two decimals, so 9.90 becomes "9.9".
                item.firstDiscountPrice
            } else {
                item.price
            }
            price.text = formatFloat2(showPrice)
            if (item.corner.isNullOrEmpty()) {
                tvCorner.inVisible()
            } else {
                tvCorner.text = item.corner
                tvCorner.visible()
            }
            // Shown only when originPrice is strictly above the regular price, whichever price is
            // displayed.
            if (item.originPrice <= item.price) {
                llOriginalPrice.gone()
            } else {
                llOriginalPrice.visible()
                tvOriginalPrice.text = "¥${formatFloat(item.originPrice, 2)}"
            }
            // Adding the strike-through flag with OR keeps other paint flags, so repeating it on
            // each bind changes nothing.
            tvOriginalPrice.paintFlags = tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The selected card takes a two-color array from setBackgroundColorNormalArray and
            // darker text colors, and its word-count chip gets its own background. The unselected
            // branch sets a single background color.
            if (item.selected) {
                helper.setBackgroundColorNormalArray(
                    intArrayOf(
                        Color.parseColor("#ffFFF2D5"),
                        Color.parseColor("#ffFBE7BA")
                    )
                )
                price.setTextColor(Color.parseColor("#5C3519"))
                tvSymbol.setTextColor(Color.parseColor("#5C3519"))
                llTag1.setTextColor(Color.parseColor("#5C3519"))
                name.setTextColor(Color.parseColor("#5C3519"))
                textWordCount.helper.setBackgroundColorNormal(Color.parseColor("#FFE2A7"))
                textWordCount.helper.setTextColorNormal(
                    Color.parseColor("#5C3519")
                )
            } else {
                helper.setBackgroundColorNormal(Color.parseColor("#ffF9F9F9"))
                price.setTextColor(Color.parseColor("#191919"))
                tvSymbol.setTextColor(Color.parseColor("#191919"))
                llTag1.setTextColor(Color.parseColor("#191919"))
                name.setTextColor(Color.parseColor("#333333"))
                textWordCount.helper.setBackgroundColorNormal(Color.parseColor("#FEF8ED"))
                textWordCount.helper.setTextColorNormal(
                    Color.parseColor("#8E684C")
                )
            }
        }

    }

    /**
     * Prints whole numbers with no decimals and other values with decimalPlaces digits: 30.0 gives
     * "30", and 29.5 with 2 gives "29.50".
     */
    private fun formatFloat(value: Float, decimalPlaces: Int): String {
        return if (value % 1 == 0.0f) {
            // If the value is a whole number, no decimal places are needed
            String.format("%.0f", value)
        } else {
            // If the value has a fractional part, format it with the specified number of decimal places
            String.format("%.${decimalPlaces}f", value)
        }
    }

    /**
     * DecimalFormat "#.##" keeps at most two decimals and drops trailing zeros, so 20.0 gives "20"
     * and 19.99 stays "19.99".
     */
    private fun formatFloat2(value: Float): String {
        val decimalFormat = DecimalFormat("#.##")
        return decimalFormat.format(value)
    }
}
