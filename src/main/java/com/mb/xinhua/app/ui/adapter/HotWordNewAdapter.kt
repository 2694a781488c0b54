/*
 * convert sets each HotWordBean's word into the text view of an item_hot_word_new row, while list
 * storage and view recycling come from BaseQuickAdapter.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.HotWordBean

/**
 * 问道 热词, 横向列表中每项显示一个热词
 */
class HotWordNewAdapter : BaseQuickAdapter<HotWordBean, BaseViewHolder>(R.layout.item_hot_word_new) {

    override fun convert(holder: BaseViewHolder, item: HotWordBean) {
        holder.setText(R.id.text, item.word)
    }
}
