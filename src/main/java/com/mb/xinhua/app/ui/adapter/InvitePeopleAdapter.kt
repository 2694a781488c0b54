/*
 * Lists users invited through a task, showing each one's avatar from portrait, user name and
 * creation time; the avatar call supplies the same default head mipmap in both extra image
 * arguments of load.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.InviteTaskUserBean
import com.wc.bot.lib_base.ext.load

class InvitePeopleAdapter : BaseQuickAdapter<InviteTaskUserBean, BaseViewHolder>(R.layout.item_task_invited_people) {


    override fun convert(holder: BaseViewHolder, item: InviteTaskUserBean) {
        holder.getView<ImageView>(R.id.imageAvatar).load(item.portrait, R.mipmap.ic_mine_head_login, R.mipmap.ic_mine_head_login)
        holder.setText(R.id.textName, item.userName)
            .setText(R.id.textTime, item.createTime)
    }
}
