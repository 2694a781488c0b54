/*
 * Binds company members into item_company_member rows with a display name, an avatar and a check
 * icon chosen by the mark value.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.CompanyMemberBean
import com.wc.bot.lib_base.ext.load

class CompanyMemberAdapter : BaseQuickAdapter<CompanyMemberBean, BaseViewHolder>(R.layout.item_company_member) {

    override fun convert(holder: BaseViewHolder, item: CompanyMemberBean) {
        // An empty nickName falls back to the phone number.
        holder.setText(R.id.tvName, item.nickName.ifEmpty { item.phone })
        // An empty portrait URL shows the default head image directly; otherwise that image is
        // passed to load as its placeholder.
        if (item.portrait.isEmpty()){
            holder.setImageResource(R.id.ivHead,R.mipmap.img_space_member_head)
        }else{
            holder.getView<ImageView>(R.id.ivHead).load(item.portrait,R.mipmap.img_space_member_head)
        }

        // mark 0 shows unchecked, 1 shows checked, and any other value shows the unclickable icon.
        when (item.mark){
            0 -> holder.setImageResource(R.id.ivCheck,R.mipmap.ic_add_uncheck)
            1 -> holder.setImageResource(R.id.ivCheck,R.mipmap.ic_add_check)
            else -> holder.setImageResource(R.id.ivCheck,R.mipmap.ic_add_unclick)
        }
    }
}
