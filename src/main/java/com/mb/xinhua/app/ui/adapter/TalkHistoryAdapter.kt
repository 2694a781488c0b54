/*
 * Lists chat history entries with HTML-rendered content and a relative date header. The header
 * shows only on the row that first introduced its date. Which dates and sessions own a header is
 * kept in two lists that persist across binds until clearData empties them.
 */
package com.mb.xinhua.app.ui.adapter

import android.text.Html

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.TalkHistoryBean
import com.mb.xinhua.app.utils.CommonUtil

class TalkHistoryAdapter : BaseQuickAdapter<TalkHistoryBean, BaseViewHolder>(R.layout.item_history) {
    /**
     * Holds the dates that already have a header, in the order they were first bound.
     */
    private val storedDates = mutableListOf<String>() // 存储已出现的日期
    /**
     * Holds the session ids of the rows that introduced each date. When such a row is rebound, it
     * keeps its header.
     */
    private val storedIds = mutableListOf<String>()
    fun getStoredDates() = storedDates

    fun getStoredIds() = storedIds

    fun clearData() {
        storedDates.clear()
        storedIds.clear()
    }

    override fun convert(holder: BaseViewHolder, item: TalkHistoryBean) {
        holder.setText(R.id.history_title,  Html.fromHtml(item.content))
        val mTime = CommonUtil.getSubStringTime(item.operationTime)
        // The header shows in two cases: the date is new, in which case it is recorded along with
        // this session, or this row's session is the one that introduced the date. Any other row
        // with an already known date has its header hidden.
        if (storedDates.contains(mTime)) {
            if (storedIds.contains(item.sessionId)) {
                holder.setText(R.id.history_date, CommonUtil.getRelativeDate(mTime))
                    .setVisible(R.id.history_date, true)
            } else {
                holder.setGone(R.id.history_date, true)
            }
        } else {
            storedDates.add(mTime)
            storedIds.add(item.sessionId)
            holder.setText(R.id.history_date, CommonUtil.getRelativeDate(mTime))
                .setVisible(R.id.history_date, true)

        }
    }
}
