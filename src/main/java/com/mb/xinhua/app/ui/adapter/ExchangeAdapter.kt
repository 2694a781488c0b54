/*
 * Shows each exchange entry's name and type above a nested vertical list of its quota details,
 * drawn by its own OrderQuotaAdapter.
 */
package com.mb.xinhua.app.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ExchangeBean
import com.mb.xinhua.app.data.response.QuotaInfo

class ExchangeAdapter : BaseQuickAdapter<ExchangeBean, BaseViewHolder>(R.layout.item_exchange) {



    override fun convert(holder: BaseViewHolder, item: ExchangeBean) {
        holder.setText(R.id.textOrderType,item.name)
        holder.setText(R.id.tvReceiverInfo,item.typeName)
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler)
        // A new adapter and layout manager are attached on every bind, so the nested list shows
        // only this item's details.
        val adapter = OrderQuotaAdapter()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        val newArray = arrayListOf<QuotaInfo>()

        item.quotaTypeDetailVo.forEach {
            // Each detail becomes a QuotaInfo, with quota passed as both the second and the third
            // argument.
            newArray.add(QuotaInfo(it.name, it.quota, it.quota, it.quotaUnit))
        }

        adapter.setNewInstance(newArray)
    }
}
