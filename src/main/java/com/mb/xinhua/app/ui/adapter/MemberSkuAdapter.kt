/*
 * Binds each UserSkuBean to an item_member_sku row, showing its skuName in textName and its
 * lifeSpan after a fixed label in textTime.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.UserSkuBean

class MemberSkuAdapter :
    BaseQuickAdapter<UserSkuBean, BaseViewHolder>(R.layout.item_member_sku) {
    override fun convert(holder: BaseViewHolder, item: UserSkuBean) {
        holder.setText(R.id.textName, item.skuName)
            .setText(R.id.textTime, "到期时间 ${item.lifeSpan}")
    }
}
