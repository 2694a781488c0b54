/*
 * Binds each SpaceDocBean to a file row: its name in textName, getWordNum() in textType and
 * getCreatTime() in textTime, with all formatting left to the bean.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.SpaceDocBean

class SpaceDocAdapter : BaseQuickAdapter<SpaceDocBean, BaseViewHolder>(R.layout.item_file) {
    override fun convert(holder: BaseViewHolder, item: SpaceDocBean) {
        holder.setText(R.id.textName,item.name)
            .setText(R.id.textType,item.getWordNum())
            .setText(R.id.textTime,item.getCreatTime())
    }
}
