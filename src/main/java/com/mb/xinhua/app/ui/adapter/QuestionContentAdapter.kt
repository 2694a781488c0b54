/*
 * Related-question list adapter: for each RelatedQuestion, convert writes its text into the row's
 * text view, and the base adapter inflates the rows from item_question_content.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.wd.RelatedQuestion

/**
 * 问道 相关问题, 每行一个问题
 */
class QuestionContentAdapter :
    BaseQuickAdapter<RelatedQuestion, BaseViewHolder>(R.layout.item_question_content) {

    override fun convert(holder: BaseViewHolder, item: RelatedQuestion) {
        holder.setText(R.id.text, item.text)
    }
}
