/*
 * Binds each SpaceMemberBean to a member row with a name and an avatar.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.SpaceMemberBean
import com.wc.bot.lib_base.ext.load

class SpaceMemberAdapter : BaseQuickAdapter<SpaceMemberBean, BaseViewHolder>(R.layout.item_space_member) {
    override fun convert(holder: BaseViewHolder, item: SpaceMemberBean) {
        val nickName = item.nickName
        // An empty nickname falls back to the phone number.
        holder.setText(R.id.tvName,if (nickName.isEmpty()) item.phone else nickName)
        // An empty portrait sets the default head image directly; otherwise load receives the
        // portrait and the same default image.
        if (item.portrait.isEmpty()) holder.setImageResource(R.id.ivHead,R.mipmap.img_space_member_head)
        else holder.getView<ImageView>(R.id.ivHead).load(item.portrait,R.mipmap.img_space_member_head)
    }
}
