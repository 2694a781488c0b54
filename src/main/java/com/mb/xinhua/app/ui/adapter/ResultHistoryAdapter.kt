/*
 * Binds each AiHistoryResultBean to a result row with HTML content and a time in which "T" is
 * replaced by a space, and shows a date header only on the item first bound for each date.
 */
package com.mb.xinhua.app.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.AiHistoryResultBean
import com.mb.xinhua.app.utils.CommonUtil

class ResultHistoryAdapter : BaseQuickAdapter<AiHistoryResultBean, BaseViewHolder>(R.layout.item_generate_result) {
    /**
     * storedDates and storedIds grow in step, one entry per first-seen date and the id that first
     * showed it; nothing in this adapter clears them, so headers follow bind order, not list
     * order.
     */
    val storedDates = mutableListOf<String>()
    val storedIds = mutableListOf<String>()

    override fun convert(holder: BaseViewHolder, item: AiHistoryResultBean) {
        holder.setText(R.id.textViewContent, Html.fromHtml(item.content))
            .setText(R.id.textViewTime, item.createTimeStr.replace("T", " "))

        val dateString = CommonUtil.getSubStringTime(item.createTimeStr)
        // A rebound item whose id was recorded keeps its header; any other item of a known date
        // hides it.
        if (storedDates.contains(dateString)) {
            if (storedIds.contains(item.id)) {
                holder.setText(R.id.textViewDate, CommonUtil.getRelativeDate(dateString))
                    .setVisible(R.id.textViewDate, true)
            } else {
                holder.setGone(R.id.textViewDate, true)
            }
        } else {//不是同一天
            storedDates.add(dateString)
            storedIds.add(item.id)
            item.showTime = true
            holder.setText(R.id.textViewDate, CommonUtil.getRelativeDate(dateString))
                .setVisible(R.id.textViewDate, true)
        }
    }
}
