/*
 * Binds each PackageInfoBean to an item_order_package_info row, showing its itemName and its
 * amount prefixed with a yuan sign.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.PackageInfoBean

class OrderPackageAdapter :
    BaseQuickAdapter<PackageInfoBean, BaseViewHolder>(R.layout.item_order_package_info) {
    override fun convert(holder: BaseViewHolder, item: PackageInfoBean) {
        holder.setText(R.id.textName, item.itemName)
            .setText(R.id.textPrice, "¥${item.amount}")
    }
}
