/*
 * Binds each GenerateResultActivity.ResultStringTimeBean to the same result row layout as the
 * history list, rendering result as HTML and showing time as given, with no date header.
 */
package com.mb.xinhua.app.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.ui.activity.GenerateResultActivity

class ResultStringTimeAdapter : BaseQuickAdapter<GenerateResultActivity.ResultStringTimeBean, BaseViewHolder>(R.layout.item_generate_result) {

    override fun convert(holder: BaseViewHolder, item: GenerateResultActivity.ResultStringTimeBean) {
        holder.setText(R.id.textViewContent, Html.fromHtml(item.result))
            .setText(R.id.textViewTime, item.time)
    }
}
