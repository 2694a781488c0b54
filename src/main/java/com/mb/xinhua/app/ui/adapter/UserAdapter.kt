/*
 * Renders usage records as a table whose columns sit in a horizontal scroll view inside each row.
 * Position 0 is drawn as a header of fixed column labels, and later positions show record fields.
 * Every row shares one horizontal offset, mScrollx: each bind and each reattach scroll to it, and
 * each user scroll updates it and reports the row and offset to the host's OnScrollListener.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.UseDetailBean
import com.wc.bot.lib_base.ext.dp2px

class UserAdapter (private val scrollListener: OnScrollListener): BaseQuickAdapter<UseDetailBean, BaseViewHolder>(R.layout.item_use) {

    /**
     * Read once when the adapter is built. The user-name column is shown only when this equals 2,
     * so a null user hides it.
     */
    var type = UserInfoCache.user?.sysLoginType
    /**
     * Shared horizontal offset. The last row scrolled sets it, and every row is moved to it on
     * bind or attach.
     */
    var mScrollx = 0


    override fun convert(holder: BaseViewHolder, item: UseDetailBean) {
        val linear = holder.getView<LinearLayout>(R.id.linear)
        val layoutParams = linear.layoutParams


        // The first position is always rendered as the header, and its item's fields are not read.
        // The list must therefore begin with a placeholder entry.
        if (holder.bindingAdapterPosition == 0) {
            holder.setText(R.id.tvName, "功能名称")
                .setText(R.id.tvConsume, "配额值")
                .setText(R.id.tvSurplus, "剩余配额")
                .setText(R.id.tvType, "套餐类型")
                .setText(R.id.tvUserName, "使用人")
                .setText(R.id.tvTime, "时间")
                .setText(R.id.tvExplanation, "说明")
                .setGone(R.id.textNewYear,true)
                .setTextColor(R.id.tvName, Color.parseColor("#999999"))
                .setTextColor(R.id.tvConsume, Color.parseColor("#999999"))
                .setTextColor(R.id.tvSurplus, Color.parseColor("#999999"))
                .setTextColor(R.id.tvType, Color.parseColor("#999999"))
                .setTextColor(R.id.tvUserName, Color.parseColor("#999999"))
                .setTextColor(R.id.tvTime, Color.parseColor("#999999"))
                .setTextColor(R.id.tvExplanation, Color.parseColor("#999999"))
            // The same params object is changed and assigned back so the new height takes effect:
            // 32dp for the header, 48dp for records.
            layoutParams.height = dp2px(32F)
            linear.layoutParams = layoutParams
            // Keeps the header and the records aligned by hiding or showing the user-name column
            // under the same rule.
            if (type != 2) {
                holder.setGone(R.id.tvUserName, true)
            } else {
                holder.setVisible(R.id.tvUserName, true)
            }
        } else {
            layoutParams.height = dp2px(48F)
            linear.layoutParams = layoutParams
            holder.setTextColor(R.id.tvName, Color.parseColor("#555555"))
                .setTextColor(R.id.tvConsume, Color.parseColor("#555555"))
                .setTextColor(R.id.tvSurplus, Color.parseColor("#555555"))
                .setTextColor(R.id.tvType, Color.parseColor("#555555"))
                .setTextColor(R.id.tvUserName, Color.parseColor("#555555"))
                .setTextColor(R.id.tvTime, Color.parseColor("#555555"))
                .setTextColor(R.id.tvExplanation, Color.parseColor("#555555"))

            // A time with exactly one space, such as "d t", becomes two lines "d" and "t". With no
            // space or with several spaces, it is shown unchanged.
            val list: List<String> = item.createTime.split(" ")
            if (list.size == 2) {
                holder.setText(R.id.tvTime, list[0] + "\n" + list[1])
            } else {
                holder.setText(R.id.tvTime, item.createTime)
            }
            holder.setText(R.id.tvName, item.quotaTypeName)
            // An amount of 0 shows the unlimited label. Otherwise, thousands separators are added
            // by reversing, chunking into threes, joining and reversing again: 1234567 → "7654321"
            // → "765,432,1" → "1,234,567", then the unit is appended.
            holder.setText(
                R.id.tvConsume,
                if (item.amount == 0) "不限次" else item.amount.toString().reversed()
                    .chunked(3)
                    .joinToString(",")
                    .reversed() + item.unit)
            // remain gets no separators, and 0 means the unlimited label.
            holder.setText(R.id.tvSurplus, if (item.remain != 0) item.remain.toString() + item.unit else "不限次")
            holder.setText(R.id.tvType, item.skuName)
            holder.setText(R.id.tvUserName, item.userName)
            holder.setText(R.id.tvExplanation, "功能使用消耗")
            if (type != 2) {
                holder.setGone(R.id.tvUserName, true)
            } else {
                holder.setVisible(R.id.tvUserName, true)
            }
            // The activity tag is shown only when activeName is non-empty and the amount is not 0.
            if (item.activeName.isNullOrEmpty().not() && item.amount != 0) {
                holder.setText(R.id.textNewYear, item.activeName)
                holder.setVisible(R.id.textNewYear, true)

            } else {
                holder.setGone(R.id.textNewYear, true)
            }
        }

        val scrollView = holder.getView<HorizontalScrollView>(R.id.scroll)
        // Applies the shared offset before the listener is attached, so a recycled row opens at
        // the same column as the others.
        scrollView.scrollTo(mScrollx,0)

        // 设置滚动监听器
        scrollView.setOnScrollChangeListener { _, scrollX, _, _, _ ->
            mScrollx = scrollX
            // The listener replaces any earlier one on this view. The host gets the row position
            // and offset, so it can scroll other visible rows to match.
            scrollListener.onScrollChanged(holder.adapterPosition, scrollX)
        }

    }



    /**
     * A view reattached from RecyclerView's cache may not be rebound, so the shared offset is
     * applied again here to keep it in line with the other rows.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val scrollView = holder.getView<HorizontalScrollView>(R.id.scroll)
        scrollView.scrollTo(mScrollx,0)

    }

    /**
     * Implemented by the host, which receives the row position and horizontal offset of each user
     * scroll.
     */
    interface OnScrollListener {
        fun onScrollChanged(position: Int, scrollX: Int)
    }

}
