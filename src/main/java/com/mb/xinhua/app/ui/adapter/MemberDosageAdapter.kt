/*
 * Renders ProductSkuListAllBean rows of item_member_dosage as price cards. Customized items only
 * swap in the llAll2 layout. Other items get the tag, discount, word count, name, price, corner
 * and struck-through original price, then a selected or unselected style. The adapter-wide isFirst
 * flag, set through setFirstData, decides whether an eligible first-purchase price replaces the
 * regular price, and changing it rebinds every row.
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
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.inVisible
import com.wc.bot.lib_base.ext.visible
import java.text.DecimalFormat

class MemberDosageAdapter :
    BaseQuickAdapter<ProductSkuListAllBean, BaseViewHolder>(R.layout.item_member_dosage) {
    var isFirst = false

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
        // A customized item hides the standard card and its corner badge and shows llAll2. None of
        // the price or text fields below are bound for it.
        if (item.isCustomization) {
            //自定义
            llAll.inVisible()
            llAll2.visible()
            tvCorner.inVisible()
        } else {
            llAll.visible()
            llAll2.gone()
            // A tag of 1 shows the llTag1 label. Any other value shows the llTag0 group instead.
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
            // Only type 2 gets the text prefix before the word count. Types 1, 10, 11 and every
            // other type show wordCount as it is.
            when (item.type) {
                1 -> {
                    textWordCount.text = item.wordCount
                }

                2 -> {
                    textWordCount.text = "妙笔工具 ${item.wordCount}"
                }

                10 -> {
                    textWordCount.text = item.wordCount
                }

                11 -> {
                    textWordCount.text = item.wordCount
                }

                else -> {
                    textWordCount.text = item.wordCount
                }
            }
            holder.setText(R.id.name, item.name)
            //首学优惠金额（firstDiscountPrice）：firstDiscountId不为空时使用
            val showPrice = if (isFirst && item.firstDiscountId.isNotEmpty()) {
                // Chosen only when setFirstData(true) was called and the item has a non-empty
                // firstDiscountId. Otherwise the regular price is shown.
                item.firstDiscountPrice
            } else {
                item.price
            }
            // formatFloat2 drops trailing zeros and keeps at most two decimals, so 20.0 shows as
            // "20" and 19.9 as "19.9".
            price.text = formatFloat2(showPrice)
            if (item.corner.isNullOrEmpty()) {
                tvCorner.inVisible()
            } else {
                tvCorner.text = item.corner
                tvCorner.visible()
            }
            // The original price is compared with the regular price, not with the first-purchase
            // price shown above. It appears only when it is strictly higher.
            if (item.originPrice <= item.price) {
                llOriginalPrice.gone()
            } else {
                llOriginalPrice.visible()
                tvOriginalPrice.text = "¥${formatFloat(item.originPrice, 2)}"
            }
            // OR-ing the flag keeps any existing paint flags and makes repeated binds harmless.
            tvOriginalPrice.paintFlags = tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Each branch sets every color and the border width, so recycled rows never keep a
            // previous item's selection style. The word-count chip gets the same colors in both
            // states.
            if (item.selected) {
                helper.setBackgroundColorNormal(
                    Color.parseColor("#FFFBF3")
                )
                price.setTextColor(Color.parseColor("#5C3519"))
                tvSymbol.setTextColor(Color.parseColor("#5C3519"))
                llTag1.setTextColor(Color.parseColor("#5C3519"))
                name.setTextColor(Color.parseColor("#5C3519"))
                textWordCount.helper.setBackgroundColorNormal(Color.parseColor("#FEF8ED"))
                textWordCount.helper.setTextColorNormal(
                    Color.parseColor("#8E684C")
                )
                helper.setBorderWidthNormal(1f.dp2px())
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
                helper.setBorderWidthNormal(0)
            }
        }

    }

    /**
     * Whole values print without decimals and others with decimalPlaces digits, so 30.0 gives "30"
     * while 29.5 with 2 gives "29.50". String.format uses the default locale.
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

    private fun formatFloat2(value: Float): String {
        val decimalFormat = DecimalFormat("#.##")
        return decimalFormat.format(value)
    }
}
