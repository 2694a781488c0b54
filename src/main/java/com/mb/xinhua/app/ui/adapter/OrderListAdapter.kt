/*
 * Binds each OrderListBean to an item_order row with pay time, payment state, type and SKU name,
 * and amount. The batchSelected flag decides whether a checkbox or the vSelected view is shown.
 * Checking the box writes straight back into the bound item's selected field.
 */
package com.mb.xinhua.app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.OrderListBean
import com.ruffian.library.widget.RCheckBox
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class OrderListAdapter :
    BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.item_order) {

    /**
     * Changing this flag does not redraw rows by itself. The caller must notify the adapter
     * afterwards.
     */
    var batchSelected = false

    override fun convert(holder: BaseViewHolder, item: OrderListBean) {
        val vSelected = holder.getView<View>(R.id.vSelected)
        val cbSelected = holder.getView<RCheckBox>(R.id.cbSelected)
        // Detach the recycled listener so it does not update the previously bound item
        cbSelected.setOnCheckedChangeListener(null)
        cbSelected.isChecked = item.selected

        if (batchSelected) {
            vSelected.gone()
            cbSelected.visible()
        } else {
            vSelected.visible()
            cbSelected.gone()
        }
        // The listener captures this row's item, so later toggles mutate that model object.
        cbSelected.setOnCheckedChangeListener { _, isChecked ->
            item.selected = isChecked
        }

        // Only orderStatus 4 gets the completed label, and every other value is shown as unpaid.
        holder.setText(R.id.textTime, item.payTime)
            .setText(
                R.id.tvPayState,
                if (item.orderStatus == 4) {
                    "支付完成"
                } else {
                    "未支付"
                }
            )
            .setText(R.id.textOrderDetailType, "${item.typeName}-${item.productSkuName}")
            .setText(R.id.textPayPrice, "¥ ${item.payAmount}")
    }

    /**
     * Whole values print with no decimals and others keep decimalPlaces digits. For example, with
     * 2 places, 5.0 gives "5" and 5.25 gives "5.25".
     */
    fun Float.formatFloat(decimalPlaces: Int): String {
        return if (this % 1 == 0f) {
            // 没有小数，去掉.0
            String.format("%.0f", this)
        } else {
            // 根据 decimalPlaces 参数保留相应位数的小数
            String.format("%.${decimalPlaces}f", this)
        }
    }
}
