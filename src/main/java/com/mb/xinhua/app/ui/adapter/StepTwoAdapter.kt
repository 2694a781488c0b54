package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.SupplyInfos
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.visible

/**
 * 分步写作 第二步: 补充信息. Each row edits one SupplyInfos; the typed text is kept in
 * editTextContent, which StepWritingActivity reads. tvAIGenerate, tvUploadingDocuments and
 * ivLoading are child-click views registered by the activity.
 */
class StepTwoAdapter : BaseQuickAdapter<SupplyInfos, BaseViewHolder>(R.layout.item_step_two) {

    /**
     * 示例: true fills every row with its sample content (the activity then calls
     * notifyDataSetChanged), as the title and keywords are filled from the sample.
     */
    fun setExamples(examples: Boolean) {
        if (examples) {
            data.forEach {
                it.editTextContent = it.sampleContent
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SupplyInfos) {
        val edDescribe = holder.getView<EditText>(R.id.edDescribe)
        val tvAIGenerate = holder.getView<TextView>(R.id.tvAIGenerate)
        val ivLoading = holder.getView<ImageView>(R.id.ivLoading)
        val tvDescribeNum = holder.getView<TextView>(R.id.tvDescribeNum)
        val tvDescribeClear = holder.getView<View>(R.id.tvDescribeClear)

        holder.setText(R.id.tvTitle, item.name)
        edDescribe.hint = item.content

        // An AI reply (set by the activity) replaces the text once; it is cleared here so a later
        // rebind keeps what the user typed afterwards.
        if (!item.AIContent.isNullOrEmpty()) {
            item.editTextContent = item.AIContent
            item.AIContent = ""
        }

        // The recycled EditText still carries the watcher of the row it showed before.
        (edDescribe.tag as? TextWatcher)?.let { edDescribe.removeTextChangedListener(it) }
        edDescribe.setText(item.editTextContent)
        updateState(item, tvAIGenerate, tvDescribeNum, tvDescribeClear)
        edDescribe.tag = edDescribe.doAfterTextChanged {
            item.editTextContent = it?.toString() ?: ""
            updateState(item, tvAIGenerate, tvDescribeNum, tvDescribeClear)
        }

        tvDescribeClear.setOnClickListener {
            edDescribe.setText("")
        }

        if (item.isLoading) {
            // 生成中
            tvAIGenerate.isEnabled = false
            tvAIGenerate.alpha = 0.5F
            tvAIGenerate.text = "生成中..."
            ivLoading.visible()
            ivLoading.load(R.mipmap.ic_step_writing_loading)
            ivLoading.alpha = 0.5F
        } else {
            tvAIGenerate.isEnabled = true
            tvAIGenerate.alpha = 1F
            ivLoading.gone()
        }
    }

    /**
     * Counter "n/limitWords" turns red over the limit, the clear button shows only with text, and
     * after a first generation the button reads "换一换" (or "AI生成" again once emptied).
     */
    private fun updateState(
        item: SupplyInfos,
        tvAIGenerate: TextView,
        tvDescribeNum: TextView,
        tvDescribeClear: View
    ) {
        // Gson leaves editTextContent null when the server omits it.
        val length = item.editTextContent?.length ?: 0
        tvDescribeNum.text = "$length/${item.limitWords}"
        if (length > item.limitWords) {
            tvDescribeNum.setTextColor(Color.RED)
        } else {
            tvDescribeNum.setTextColor(Color.parseColor("#AFB5C2"))
        }
        if (length == 0) {
            tvDescribeClear.gone()
        } else {
            tvDescribeClear.visible()
        }
        if (!item.isLoading) {
            tvAIGenerate.text = if (item.loadingNum > 0 && length > 0) "换一换" else "AI生成"
        }
    }
}
