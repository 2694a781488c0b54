/*
 * Binds a chat-style list of WisdomMultiEntity items into user, answer, loading and placeholder
 * rows, and keeps the list at its newest content while answers stream in. The full convert picks a
 * binder by itemType. The payload convert patches only the answer text, the reasoning text or the
 * reasoning-state label of a row that is already bound. Both paths scroll the shared RecyclerView
 * to the bottom while shouldScrollToBottom is true. A scroll listener added at construction clears
 * that flag on an upward drag, and only setShouldScrollToBottom sets it again.
 */
package com.mb.xinhua.app.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.wd.WisdomMultiEntity
import com.mb.xinhua.app.widget.IncrementalTextView
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.getDrawableExt
import com.wc.bot.lib_base.ext.getScreenWidth
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.isGone
import com.wc.bot.lib_base.ext.isVisible
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.visible

class WisdomAnswerAdapter(private val recycler: RecyclerView) :
    BaseMultiItemQuickAdapter<WisdomMultiEntity, BaseViewHolder>(null) {
    /**
     * 自定义载荷类（用于增量更新）
     */
    object Payload {
        /**
         * Keys are matched with contains against each payload's toString, so one payload whose
         * text holds several keys runs every matching branch.
         */
        const val PAYLOAD_TEXT = "payload_text"
        const val PAYLOAD_REASONING_CONTENT = "payload_reasoning_content"
        const val PAYLOAD_REASONING_STATE = "payload_reasoning_state"
        /**
         * The payload convert has no branch for this key; fold state is applied only by
         * covertAnswer during a full bind.
         */
        const val PAYLOAD_IS_FOLD = "payload_is_fold" // 无需更新
    }

    /**
     * Last state reported by the listener; onScrolled reads it to tell a user drag apart from the
     * adapter's own scrollBy calls.
     */
    var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Starts true so new content is followed; it is cleared only by an upward drag.
     */
    private var shouldScrollToBottom = true

    // 外部控制滚动的方法
    fun setShouldScrollToBottom(scroll: Boolean) {
        shouldScrollToBottom = scroll
    }

    // 是否允许自动滚动到底部
    fun canAutoScroll(): Boolean {
        return shouldScrollToBottom
    }

    /**
     * Pixel sizes converted once here and reused by covertAnswer for padding and margin on every
     * bind.
     */
    var dp12 = 0
    var dp32 = 0
    var dp20 = 0

    init {
        //文本的padding值
        dp12 = dp2px(12f)
        dp32 = dp2px(32f)
        dp20 = dp2px(20f)
        // Each item's itemType must be one of these constants, each mapped to its own layout.
        addItemType(ITEM_TYPE_USER, R.layout.item_wisdow_user)
        addItemType(ITEM_TYPE_ANSWER, R.layout.item_wisdow_answer)
        addItemType(ITEM_TYPE_LOADING, R.layout.item_wisdow_loading)
        addItemType(ITEM_TYPE_NULL, R.layout.item_placeholder)
        // 监听RecyclerView的滚动状态
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 记录当前滚动状态
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 仅当用户手动滚动（SCROLL_STATE_DRAGGING 状态）时，向上滚动才禁用自动滚动
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING && dy < 0) {
                    if (shouldScrollToBottom) {
                        shouldScrollToBottom = false // 用户向上滚动，禁用自动滚动
                    }
                }
            }
        })
    }


    companion object {
        const val ITEM_TYPE_NULL = 0 //占位
        const val ITEM_TYPE_USER = 1    // 用户
        const val ITEM_TYPE_ANSWER = 2    // 回答
        const val ITEM_TYPE_LOADING = 3 // 加载中
    }

    /**
     * 处理局部更新的方法
     */
    override fun convert(
        holder: BaseViewHolder,
        item: WisdomMultiEntity,
        payloads: List<Any>
    ) {

        payloads.forEach { payload ->
            if (payload.toString().contains(Payload.PAYLOAD_TEXT)) {
                logE("答案")
                val result = item.bean?.result
                if (result != null) {
                    // The whole current result string is handed over on each update, not just the
                    // newly added part.
                    holder.getView<IncrementalTextView>(R.id.text).setIncrementalText(result)
                }
                // 滚动到底部（在文本更新后）
                if (shouldScrollToBottom) {
                    // The delay lets the new text lay out first, so canScrollVertically(1) sees
                    // the taller row. Int.MAX_VALUE asks for the largest downward scroll, which
                    // RecyclerView stops at the end of the content.
                    recycler.postDelayed({
                        if (recycler.canScrollVertically(1)) {
                            recycler.scrollBy(0, Int.MAX_VALUE)
                        }
                    }, 50)
                }
            }

            if (payload.toString().contains(Payload.PAYLOAD_REASONING_CONTENT)) {
                logE("思考" + item.bean?.reasoningContents)
                val reasoningContents = item.bean?.reasoningContents
                if (reasoningContents != null) {
                    holder.getView<IncrementalTextView>(R.id.textReasoningContent)
                        .setIncrementalText(reasoningContents)
                }
                // A full bind hides this block while the reasoning text is empty, so the first
                // reasoning update has to show it.
                val helper = holder.getView<ConstraintLayout>(R.id.constraintReasoning)
                if (helper.isGone()) {
                    helper.visible()
                }
                // 滚动到底部（在文本更新后）
                if (shouldScrollToBottom) {
                    recycler.postDelayed({
                        if (recycler.canScrollVertically(1)) { // 如果有滚动空间才滚动
                            recycler.scrollBy(0, Int.MAX_VALUE)
                        }
                    }, 50)
                }

            }

            if (payload.toString().contains(Payload.PAYLOAD_REASONING_STATE)) {
                // 获取 Bean 对象（空安全）
                val reasoningEnd = item.bean?.reasoningEnd ?: false  // 思考是否结束
                if (reasoningEnd) {
                    // For example, 2500 gives 2 seconds. 800 gives 0 and null stays null, and both
                    // are shown as 1, so the label never reads zero seconds.
                    val useTime = (item.bean?.reasoningTime?.div(1000)).let {
                        if (it == null || it == 0) 1 else it
                    }
                    holder.setText(R.id.textReasoningState, "已深度思考（用时${useTime}秒）")
                } else {
                    holder.setText(R.id.textReasoningState, "思考中...")
                }
            }
        }


    }

    /**
     * 全量更新方法
     */
    override fun convert(holder: BaseViewHolder, item: WisdomMultiEntity) {
        // ITEM_TYPE_NULL matches no branch, so the placeholder layout is shown exactly as
        // inflated.
        when (item.itemType) {
            ITEM_TYPE_ANSWER -> {
                covertAnswer(holder, item)
            }

            ITEM_TYPE_USER -> {
                covertUser(holder, item)
            }

            ITEM_TYPE_LOADING -> {
                covertLoading(holder, item)
            }
        }
    }

    private fun covertLoading(holder: BaseViewHolder, item: WisdomMultiEntity) {
        // The GIF request is tied to the adapter's context through Glide.
        Glide.with(context).asGif().load(R.mipmap.img_chat_loading)
            .into(holder.getView<ImageView>(R.id.image))
    }

    private fun covertAnswer(holder: BaseViewHolder, item: WisdomMultiEntity) {
        val textView = holder.getView<TextView>(R.id.text)
        val textReasoningContent = holder.getView<TextView>(R.id.textReasoningContent)
        val textReasoningState = holder.getView<RTextView>(R.id.textReasoningState)
        val parentConstraintLayout =
            holder.getView<ConstraintLayout>(R.id.parentConstraintLayout)
        val answerConstraintLayout = holder.getView<ConstraintLayout>(R.id.constraintContent)
        val reasoningConstraintLayout =
            holder.getView<ConstraintLayout>(R.id.constraintReasoning)

        //父布局的margin
        val marginLayoutParams = parentConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
        val helper = textReasoningState.helper

        textView.text = item.bean?.result
        // True only for a non-null, non-empty string, so empty reasoning hides the block the same
        // way null does.
        val isHavaReasoningContent =
            if (item.bean?.reasoningContents != null && item.bean?.reasoningContents?.isNotEmpty() == true) {
                true
            } else {
                false
            }
        if (isHavaReasoningContent) {
            //处理数据
            if (reasoningConstraintLayout.isGone()) {
                reasoningConstraintLayout.visible()
            }
            if (item.bean?.reasoningEnd == true) {
                val useTime = (item.bean?.reasoningTime?.div(1000)).let {
                    if (it == null || it == 0) 1 else it
                }
                holder.setText(R.id.textReasoningState, "已深度思考（用时${useTime}秒）")
            } else {
                holder.setText(R.id.textReasoningState, "思考中...")
            }
            // Folding hides only the reasoning text. The state label stays visible, and its right
            // icon shows ic_reasoning_down when folded and ic_reasoning_up when expanded.
            if (item.bean?.isFold == true) {
                if (!textReasoningContent.isGone()) {
                    textReasoningContent.gone()
                }
                helper.setIconNormalRight(getDrawableExt(R.mipmap.ic_reasoning_down))
            } else {
                if (!textReasoningContent.isVisible()) {
                    textReasoningContent.visible()
                }
                helper.setIconNormalRight(getDrawableExt(R.mipmap.ic_reasoning_up))
            }
            textReasoningContent.text = item.bean?.reasoningContents

        } else {
            reasoningConstraintLayout.gone()
        }
        //底部按钮数据 结束
        if (item.bean?.is_end == true) {
            answerConstraintLayout.setPadding(dp12, dp12, dp12, dp12)
            marginLayoutParams.bottomMargin = 0
            parentConstraintLayout.layoutParams = marginLayoutParams
            holder.setVisible(R.id.textApply, true)
                .setVisible(R.id.textCopy, true)
                .setVisible(R.id.textAgain, true)
        } else {
            // These checks skip setPadding and the layoutParams reassignment when the values are
            // already in place, which avoids extra layout passes on each streamed bind.
            if (answerConstraintLayout.paddingBottom != dp32) {
                answerConstraintLayout.setPadding(dp12, dp12, dp12, dp32)
            }
            if (marginLayoutParams.bottomMargin == 0) {
                marginLayoutParams.bottomMargin = dp20
                parentConstraintLayout.layoutParams = marginLayoutParams
            }
            holder.setGone(R.id.textApply, true)
                .setGone(R.id.textCopy, true)
                .setGone(R.id.textAgain, true)
        }

        // 处理滚动逻辑（在数据绑定完成后）
        if (shouldScrollToBottom) {
            // Unlike the payload path, this scroll has no delay and no canScrollVertically check;
            // post runs it after the current bind finishes.
            recycler.post {
                recycler.scrollBy(0, Int.MAX_VALUE)
            }
        }
    }

    private fun covertUser(holder: BaseViewHolder, item: WisdomMultiEntity) {
        // The width is capped at the screen width minus 40dp, so long user messages wrap within
        // that width.
        holder.setText(R.id.text, item.content)
        holder.getView<TextView>(R.id.text)
            .setMaxWidth(getScreenWidth() - dp2px(40f))
    }
}
