/*
 * Shows each valid package with its name, expiry text and a nested list of its quotas. On every
 * bind, a new quota adapter and layout manager are set on the row's inner RecyclerView, which is
 * then filled with QuotaInfo copies built from the package's quota entries.
 */
package com.mb.xinhua.app.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.QuotaInfo
import com.mb.xinhua.app.data.response.ValidPackageInfos

class EquitiesParticularsAdapter : BaseQuickAdapter<ValidPackageInfos, BaseViewHolder>(R.layout.item_equities_particulars) {
    override fun convert(holder: BaseViewHolder, item: ValidPackageInfos) {
        holder.setText(R.id.name,item.name)
        // "到期" is appended directly, so an expiresTime of "2030-01-01" reads "2030-01-01到期".
        holder.setText(R.id.expiresTime,item.expiresTime+"到期")
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler)
        // A recycled row gets a new adapter and layout manager on each bind, so no quota data
        // carries over from the item the row showed before.
        val orderQuotaAdapter = OrderQuotaAdapter()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = orderQuotaAdapter
        val listOf = mutableListOf<QuotaInfo>()
        // Each quota is rebuilt with name, amount, remain and unit, in that order; if quotaInfos
        // is empty, the inner list is set empty.
        for (info in item.quotaInfos) {
            listOf.add(QuotaInfo(info.name, info.amount, info.remain,info.unit))
        }
        orderQuotaAdapter.setNewInstance(listOf)

    }

    private fun formatRemainText(remain: Long): String {
        return when {
            remain == -1L -> "不限次"
            remain == 0L -> "-"
            else -> remain.toString().reversed().chunked(3).joinToString(",").reversed()
        }
    }
}
