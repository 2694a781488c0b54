/*
 * Binds equity items with name, content text and an icon loaded from iconUrl, showing the remark
 * image only when mark has text.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.EquityBean
import com.wc.bot.lib_base.ext.load

class EquityAdapter : BaseQuickAdapter<EquityBean, BaseViewHolder>(R.layout.item_equity) {
    override fun convert(holder: BaseViewHolder, item: EquityBean) {
        holder.setText(R.id.textName, item.name)
            .setText(R.id.textNumb, item.content)
            .setGone(R.id.imageRemark, item.mark.isNullOrEmpty())
        holder.getView<ImageView>(R.id.image).load(item.iconUrl)
    }
}
