/*
 * Binds each QuotaInfo to an item_order_quota row, showing the name with its unit and either an
 * unlimited label or the remaining count with thousands separators.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.QuotaInfo

class OrderQuotaAdapter :
    BaseQuickAdapter<QuotaInfo, BaseViewHolder>(R.layout.item_order_quota) {
    override fun convert(holder: BaseViewHolder, item: QuotaInfo) {
        holder.setText(R.id.textName, item.name + "（${item.unit}）")
        // A negative amount means the unlimited label is shown in place of remain.
        if (item.amount < 0) {
            holder.setText(R.id.textToolInfo, "不限次")
        } else {
            // The digits are grouped in threes from the right. For example, 1234567 becomes
            // "7654321", then "765,432,1", then "1,234,567".
            val content = item.remain.toString().reversed().chunked(3).joinToString(",").reversed()
            holder.setText(R.id.textToolInfo, content)
        }
    }
}
