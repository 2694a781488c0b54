/*
 * Lists point changes, each row showing the change description, its creation time and the signed
 * amount.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.IntegralDetailBean

class IntegralDetailAdapter : BaseQuickAdapter<IntegralDetailBean, BaseViewHolder>(R.layout.item_integral_detail) {

    override fun convert(holder: BaseViewHolder, item: IntegralDetailBean) {
        holder.setText(R.id.textTaskName, item.changeDesc)
            .setText(R.id.textTaskTime, item.createTime)
            .setText(R.id.textTaskIntegral, if (item.points > 0) "+${item.points}" else "${item.points}")
    }

}
