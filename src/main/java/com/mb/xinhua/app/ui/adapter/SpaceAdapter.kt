/*
 * Binds each SpaceBean to a row with its name, nickname, member count and document count; the
 * counts go through toString so setText gets text, not an Int it would treat as a string resource
 * id.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.SpaceBean

class SpaceAdapter : BaseQuickAdapter<SpaceBean, BaseViewHolder>(R.layout.item_space) {
    override fun convert(holder: BaseViewHolder, item: SpaceBean) {
        holder.setText(R.id.tvTitle,item.spaceName)
            .setText(R.id.tvPeopleNumb,item.spaceMembers.toString())
            .setText(R.id.tvDocNumb,item.spaceDocuments.toString())
            .setText(R.id.tvNickName,item.nickName)
    }
}
