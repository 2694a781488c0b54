package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.RecentlyLearnBean
import com.mb.xinhua.app.utils.CommonUtil

class RecentlyLearnAdapter : BaseQuickAdapter<RecentlyLearnBean, BaseViewHolder>(R.layout.item_recently_learn) {

    val storedDates = mutableListOf<String>()
    val storedIds = mutableListOf<String>()

    /**
     * Only the first item bound for each date keeps its time label; later items on that date hide
     * it.
     */
    override fun convert(holder: BaseViewHolder, item: RecentlyLearnBean) {
        holder.setText(R.id.textTitle, item.title.trim())
            .setText(R.id.textContent, item.content)
            .setText(R.id.textTime, CommonUtil.formatCreateTime(item.createTime))

        //是否在同一天
        val createTime = CommonUtil.formatCreateTime(item.createTime)
        // The id recorded for each date follows the current first item of that date in the data,
        // so rebinding the recorded item shows its time again.
        val firstId = data.firstOrNull { CommonUtil.formatCreateTime(it.createTime) == createTime }?.id ?: item.id
        val dateIndex = storedDates.indexOf(createTime)
        if (dateIndex >= 0) storedIds[dateIndex] = firstId
        if (storedDates.contains(createTime)) {
            //是否是同一项目
            if (storedIds.contains(item.id)) {
                //是
                holder.setVisible(R.id.textTime, true)
            } else {
                holder.setGone(R.id.textTime, true)
            }
        } else {
            //不是同一天 记录一下
            storedDates.add(createTime)
            // The id is stored so this same row keeps its label when it is bound again.
            storedIds.add(firstId)
            holder.setGone(R.id.textTime, item.id != firstId)
        }
    }
}
