package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.MessageBean

/**
 * 消息通知. ivDelete and tvGet are child-click views registered by MessageActivity.
 */
class MessageAdapter : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message) {

    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvMessage, item.content)
            .setText(R.id.tvTime, item.createTime)
        // 未读标记: readStatus 1 is read; MessageActivity sets it on tap and rebinds the row.
        holder.setVisible(R.id.ivLeft, item.readStatus != 1)
        // 兑换码: the code row and the receive button only show for messages carrying a code.
        if (item.conversionCode.isNullOrEmpty()) {
            holder.setGone(R.id.tvCode, true)
            holder.setGone(R.id.tvGet, true)
        } else {
            holder.setGone(R.id.tvCode, false)
            holder.setGone(R.id.tvGet, false)
            holder.setText(R.id.tvCode, item.conversionCode)
            // conversionCodeStatus 1 means the code has already been received.
            holder.setText(R.id.tvGet, if (item.conversionCodeStatus == 1) "已领取" else "领取")
        }
    }
}
