/*
 * Quick-question list adapter: convert writes each string item into the row's text view, and the
 * base adapter inflates and recycles the item_ai_question rows.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R

/**
 * 小智AI 快捷提问, 每行一个问题文本
 */
class AiQuestionAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ai_question) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, item)
    }
}
