/*
 * Binds each invitation record row with the invited user's name, creation time and status, all
 * taken as ready-formatted strings from ReceiveRecordBean without further conversion.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ReceiveRecordBean

class InvitationRecordAdapter : BaseQuickAdapter<ReceiveRecordBean, BaseViewHolder>(R.layout.item_invitation_record) {

    override fun convert(holder: BaseViewHolder, item: ReceiveRecordBean) {
        holder.setText(R.id.textName, item.invitedUserName)
            .setText(R.id.textTime, item.createTimeStr)
            .setText(R.id.textStatus, item.statusStr)
    }

}
