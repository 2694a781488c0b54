/*
 * Lays out grid cards of ProductSkuListAllBean items. Each card gets a fixed width of half the
 * screen minus margins. The card shows either a customization panel or a priced card with tag,
 * discount, word count, corner badge, struck-through original price and selection colours. The
 * adapter-wide isFirst flag decides whether each card shows its first-discount price. setFirstData
 * changes that flag and rebinds every row. Two private Float formatters turn prices into display
 * strings.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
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

class MemberTeamAdapter :
    BaseQuickAdapter<ProductSkuListAllBean, BaseViewHolder>(R.layout.item_member_team) {

    /**
     * Shared across all rows, so it is read again by every convert call. Change it through
     * setFirstData so the visible rows redraw.
     */
    var isFirst = false

    /**
     * Stores the flag and calls notifyDataSetChanged, so every bound card recomputes its price
     * with the new value.
     */
    fun setFirstData(first: Boolean) {
        isFirst = first
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ProductSkuListAllBean) {
        val llAll = holder.getView<RLinearLayout>(R.id.llAll)
        // The width fits two cards side by side with 52dp of total horizontal spacing. For
        // example, on a 1080px screen at density 3, (1080 - 156) / 2 gives 462px per card.
        val width = (ScreenUtils.getScreenWidth() - dp2px(52f)) / 2

        val layoutParams = llAll.layoutParams
        layoutParams.width = width
        llAll.layoutParams = layoutParams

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

        // The customization branch only hides llAll and tvCorner and shows llAll2. None of the
        // price, tag or colour fields below are set for such items.
        if (item.isCustomization) {
            //定制版
            llAll.inVisible()
            llAll2.visible()
            tvCorner.inVisible()
        } else {
            // Only tag 1 shows llTag1. Every other value, including 0, shows llTag0, and exactly
            // one of the two is visible.
            when (item.tag) {
                1 -> {
                    llTag1.visible()
                    llTag0.gone()
                }

                else -> {
                    llTag1.gone()
                    llTag0.visible()
                }
            }

            // The same RLinearLayout helper is reused below to set the selected or unselected card
            // background.
            val helper = llAll.helper

            if (!item.discount.isNullOrEmpty()) {
                tvDiscount.visible()
                tvDiscount.text = item.discount
            } else {
                tvDiscount.gone()
            }
            // A positive mineType shows wordCount as it is. Zero or a negative value puts the
            // fixed tool prefix before it.
            if (item.mineType > 0) {
                textWordCount.text = item.wordCount
            } else {
                textWordCount.text = "妙笔工具 ${item.wordCount}"
            }
            holder.setText(R.id.name, item.name)
            // The first-discount price is used only when isFirst is true and the item has a
            // non-empty firstDiscountId. Otherwise the regular price is shown, and both paths go
            // through formatFloat2.
            price.text = (if (isFirst && item.firstDiscountId.isNotEmpty()) {
                item.firstDiscountPrice
            } else {
                item.price
            }).formatFloat2()

            if (!item.corner.isNullOrEmpty()) {
                tvCorner.text = item.corner
                tvCorner.visible()
            } else {
                tvCorner.inVisible()
            }

            // The original-price row is shown only when originPrice is strictly above price. For
            // example, originPrice 30 and price 30 hides it, while 39.5 and 30 shows "¥39.50/人".
            if (item.originPrice <= item.price) {
                llOriginalPrice.gone()
            } else {
                llOriginalPrice.visible()
                tvOriginalPrice.text = "¥${item.originPrice.formatFloat(2)}/人"
            }
            // The strike-through flag is OR-ed in on every bind. Repeating it changes nothing, and
            // the text stays struck through whether the row is visible or not.
            tvOriginalPrice.paintFlags = tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // Selected cards get a two-colour background array plus dark brown text and a matching
            // word-count badge. Unselected cards get a single grey background and neutral text
            // colours.
            if (item.selected) {
                helper.backgroundColorNormalArray = intArrayOf(
                    Color.parseColor("#ffFFF2D5"),
                    Color.parseColor("#ffFBE7BA")
                )
                price.setTextColor(
                    Color.parseColor("#5C3519")
                )
                tvSymbol.setTextColor(
                    Color.parseColor("#5C3519")
                )
                llTag1.setTextColor(
                    Color.parseColor("#5C3519")
                )
                name.setTextColor(
                    Color.parseColor("#5C3519")
                )
                textWordCount.helper.backgroundColorNormal = (Color.parseColor("#FFE2A7"))
                textWordCount.helper.textColorNormal = Color.parseColor("#5C3519")
            } else {
                helper.backgroundColorNormal = (Color.parseColor("#ffF9F9F9"))
                price.setTextColor(
                    Color.parseColor("#191919")
                )
                tvSymbol.setTextColor(
                    Color.parseColor("#191919")
                )
                llTag1.setTextColor(
                    Color.parseColor("#191919")
                )
                name.setTextColor(
                    Color.parseColor("#333333")
                )
                textWordCount.helper.backgroundColorNormal = (Color.parseColor("#FEF8ED"))
                textWordCount.helper.textColorNormal = Color.parseColor("#8E684C")
            }
        }
    }

    /**
     * Whole values drop the decimals and others keep decimalPlaces digits. For example, with 2
     * places, 99.0 gives "99" and 99.5 gives "99.50".
     */
    private fun Float.formatFloat(decimalPlaces: Int): String {
        return if (this % 1 == 0f) {
            String.format("%.0f", this)
        } else {
            String.format("%.${decimalPlaces}f", this)
        }
    }

    /**
     * A new DecimalFormat is built per call and keeps at most two decimals with no trailing zeros.
     * For example, 19.9 gives "19.9" and 20.0 gives "20".
     */
    private fun Float.formatFloat2(): String {
        val decimalFormat = DecimalFormat("#.##")
        return decimalFormat.format(this)
    }
}
