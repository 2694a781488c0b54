/*
 * Renders each AdviceInfo as one text line: a fixed warning prefix followed by the item's words
 * value, joined by plain string concatenation.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.AdviceInfo

class SensitiveInfoAdapter: BaseQuickAdapter<AdviceInfo, BaseViewHolder>(R.layout.item_sensitive_info_ai_title) {
    override fun convert(holder: BaseViewHolder, item: AdviceInfo) {
        holder.setText(R.id.text,"您输入的内容存在敏感信息："+item.words)
    }
}
