/*
 * Binds each OrderListBean to an item_order row with pay time, type and SKU name, amount and
 * invoice status text. orderInvoiceStatus picks the status colour, decides whether textAgain is
 * shown and sets the status label's end margin through setViewMarginEnd.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.OrderListBean
import com.wc.bot.lib_base.ext.dp2px

/**
 * Bind code for each OrderListBean row.
 */
class OrderHistoryAdapter :
    BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.item_order) {

    override fun convert(holder: BaseViewHolder, item: OrderListBean) {
        holder.setText(R.id.textTime, item.payTime)
            .setText(R.id.textOrderDetailType, "${item.typeName}-${item.productSkuName}")
            .setText(R.id.textPayPrice, "¥ ${item.payAmount}")

        holder.setText(R.id.tvPayState, item.orderInvoiceStatusDesc)

        //开票状态
        val tvPayState = holder.getView<TextView>(R.id.tvPayState)
        // Only status 1 shows textAgain and widens the end margin to 30dp, leaving room beside it.
        // Statuses 2 and 3 and any other value hide it, use 10dp, and differ only in colour.
        when (item.orderInvoiceStatus) {
            1 -> {
                holder.setTextColor(
                    R.id.tvPayState,
                    Color.parseColor("#E74242")
                )
                holder.setVisible(R.id.textAgain, true)
                setViewMarginEnd(tvPayState, 30f)
            }

            2 -> {
                holder.setTextColor(
                    R.id.tvPayState,
                    Color.parseColor("#45CA10")
                )
                holder.setGone(R.id.textAgain, true)
                setViewMarginEnd(tvPayState, 10f)
            }

            3 -> {
                holder.setTextColor(
                    R.id.tvPayState,
                    Color.parseColor("#0256FF")
                )
                holder.setGone(R.id.textAgain, true)
                setViewMarginEnd(tvPayState, 10f)
            }

            else -> {
                holder.setTextColor(
                    R.id.tvPayState,
                    Color.parseColor("#333333")
                )
                holder.setGone(R.id.textAgain, true)
                setViewMarginEnd(tvPayState, 10f)
            }
        }
    }

    /**
     * The TextView's layoutParams must be MarginLayoutParams, or the cast throws. Assigning the
     * params back makes the view apply the new margin.
     */
    private fun setViewMarginEnd(view: TextView, marginEnd: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = dp2px(marginEnd)
        view.layoutParams = params
    }
}
