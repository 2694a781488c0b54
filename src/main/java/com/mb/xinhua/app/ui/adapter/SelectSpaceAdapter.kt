/*
 * Lists SpaceBean entries by name and shows the one whose spaceId equals the constructor's spaceId
 * in one color and the others in another; spaceId is a var, so a new value applies to rows as they
 * are rebound.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.SpaceBean
import com.wc.bot.lib_base.ext.getColorExt

class SelectSpaceAdapter (var spaceId:String) : BaseQuickAdapter<SpaceBean, BaseViewHolder>(R.layout.item_select_space) {

    override fun convert(holder: BaseViewHolder, item: SpaceBean) {
        holder.setText(R.id.textName, item.spaceName)
        if (item.spaceId ==spaceId){
            holder.getView<TextView>(R.id.textName).setTextColor(getColorExt(R.color.color_9DA3B1))
        }else{
            holder.getView<TextView>(R.id.textName).setTextColor(getColorExt(R.color.color_252A30))
        }
    }

}
