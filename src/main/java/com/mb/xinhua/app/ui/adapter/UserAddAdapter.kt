/*
 * Binds a table of quota usage records, where the row at position 0 is a grey column header and
 * later rows show each record in darker text. Every row holds a HorizontalScrollView, and all rows
 * share one horizontal offset, mScrollx. Binding and attaching a row both apply that offset. A
 * user scroll in any row stores the new offset and reports the row position and offset to the
 * OnScrollListener passed in, so the owner can move the other visible rows to match.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.widget.HorizontalScrollView
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.UseIncreaseBean
import com.wc.bot.lib_base.ext.dp2px

class UserAddAdapter(private val scrollListener: OnScrollListener) :
    BaseQuickAdapter<UseIncreaseBean, BaseViewHolder>(R.layout.item_use) {
    /**
     * Shared horizontal offset in pixels for every row. It starts at 0 and only the scroll
     * listener set in convert changes it.
     */
    var mScrollx = 0

    override fun convert(holder: BaseViewHolder, item: UseIncreaseBean) {
        val allLinear = holder.getView<LinearLayout>(R.id.linear)
        val layoutParams = allLinear.layoutParams

        // The user-name column is hidden on every row, header included, even though its text is
        // still set below.
        holder.setGone(R.id.tvUserName, true)

        // Position 0 is treated as the header whatever item sits there, so that item's data is
        // never shown.
        if (holder.bindingAdapterPosition == 0) {
            holder.setText(R.id.tvName, "功能名称")
            holder.setText(R.id.tvConsume, "配额值")
            holder.setText(R.id.tvSurplus, "剩余配额")
            holder.setText(R.id.tvType, "套餐类型")
            holder.setText(R.id.tvUserName, "使用人")
            holder.setText(R.id.tvTime, "时间")
            holder.setText(R.id.tvExplanation, "说明")

            holder.setTextColor(R.id.tvName, Color.parseColor("#999999"))
            holder.setTextColor(R.id.tvConsume, Color.parseColor("#999999"))
            holder.setTextColor(R.id.tvSurplus, Color.parseColor("#999999"))
            holder.setTextColor(R.id.tvType, Color.parseColor("#999999"))
            holder.setTextColor(R.id.tvUserName, Color.parseColor("#999999"))
            holder.setTextColor(R.id.tvTime, Color.parseColor("#999999"))
            holder.setTextColor(R.id.tvExplanation, Color.parseColor("#999999"))

            // The header height is fixed at 32dp. The else branch sets WRAP_CONTENT back, because
            // a recycled header view would otherwise keep the fixed height.
            layoutParams.height = 32F.dp2px()
            allLinear.layoutParams = layoutParams

        } else {
            // Colours are set on every bind, since a recycled header view would otherwise keep its
            // grey text.
            holder.setTextColor(R.id.tvName, Color.parseColor("#555555"))
            holder.setTextColor(R.id.tvConsume, Color.parseColor("#555555"))
            holder.setTextColor(R.id.tvSurplus, Color.parseColor("#555555"))
            holder.setTextColor(R.id.tvType, Color.parseColor("#555555"))
            holder.setTextColor(R.id.tvUserName, Color.parseColor("#555555"))
            holder.setTextColor(R.id.tvTime, Color.parseColor("#555555"))
            holder.setTextColor(R.id.tvExplanation, Color.parseColor("#555555"))

            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            allLinear.layoutParams = layoutParams

            val createTime1 = item.createTime
            val split = createTime1.split("T")
            // A createTime with exactly one T is shown as the part before T, a line break, then
            // the part after it. Any other shape, including one with no T, is shown as received.
            if (split.size == 2) {
                val createTime = split[0] + "\n" + split[1]
                holder.setText(R.id.tvTime, createTime)
            } else {
                holder.setText(R.id.tvTime, item.createTime)
            }

            holder.setText(R.id.tvName, item.name)
            // Group digits in threes with commas
            holder.setText(
                R.id.tvConsume,
                if ("免费" == item.quotaValue) "免费" else item.quotaValue.reversed().chunked(3).joinToString(",").reversed() + item.unit
            )
            holder.setText(R.id.tvSurplus, item.quotaValue + item.unit)
            holder.setText(R.id.tvExplanation, item.explanation)

            holder.setText(R.id.tvType, item.viewChargeType)
            holder.setText(R.id.tvUserName, item.name)
        }

        val scroll = holder.getView<HorizontalScrollView>(R.id.scroll)
        // Applying the shared offset on bind keeps a recycled row aligned with rows the user has
        // already scrolled.
        scroll.scrollTo(mScrollx, 0)
        scroll.setOnScrollChangeListener { _, scrollX, _, _, _ ->
            mScrollx = scrollX
            // adapterPosition is read when the scroll happens, so the reported position follows
            // the holder's current place rather than its place at bind time.
            scrollListener.onScrollChanged(holder.adapterPosition, scrollX)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val scroll = holder.getView<HorizontalScrollView>(R.id.scroll)
        // The offset is applied again on attach because it may have changed after this row was
        // bound but before it came on screen.
        scroll.scrollTo(mScrollx, 0)
    }


    /**
     * The owner implements this to learn which row scrolled and to what X offset.
     */
    interface OnScrollListener {
        fun onScrollChanged(position: Int, scrollX: Int)
    }
}
