/*
 * Binds documents into item_file_new rows with name, word-count text and updateTimeYmd, unlike
 * DocAdapter, which uses updateTime and parses the name as HTML.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.DocBean

class DocNewAdapter :
    BaseQuickAdapter<DocBean, BaseViewHolder>(R.layout.item_file_new) {

    override fun convert(holder: BaseViewHolder, item: DocBean) {
        holder.setText(R.id.textName, item.name)
            .setText(R.id.textType, item.wordNumText())
            .setText(R.id.textTime, item.updateTimeYmd)
    }

}
