/*
 * Binds each DocumentInfo to a row with its name and a time text built as down, a space, then top.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.DocumentInfo

class RecentlyEditedAdapter : BaseQuickAdapter<DocumentInfo, BaseViewHolder>(R.layout.item_recently_edited) {

    override fun convert(holder: BaseViewHolder, item: DocumentInfo) {
        holder.setText(R.id.textName, item.name)
            .setText(R.id.textTime, item.down + " " + item.top)
    }
}
