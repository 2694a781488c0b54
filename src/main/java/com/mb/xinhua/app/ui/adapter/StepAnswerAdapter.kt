/*
 * Shows streamed answer text with a typewriter animation: when a row is rebound with text that
 * extends what it already shows, only the new suffix is typed, one character per main-thread
 * Handler tick. convert flushes any running animation through finishCurrent before
 * typeWriterEffect starts the next one. Each typed character scrolls the list to the bottom unless
 * a user drag has cleared shouldScrollToBottom.
 */
package com.mb.xinhua.app.ui.adapter

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.getScreenWidth
import com.wc.bot.lib_base.ext.logE

class StepAnswerAdapter(val recycler: RecyclerView) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_step_answer) {
    // 控制是否自动滚动
    var shouldScrollToBottom = true

    // 用于驱动打字机动画的Handler
    val handler = Handler(Looper.getMainLooper())

    // 用于存储当前正在运行的Runnable
    private var currentRunnable: Runnable? = null

    // 立即补全当前动画剩余文字
    private var finishCurrent: (() -> Unit)? = null

    // 打字机效果是否正在进行
    var isTyping = false

    init {
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    shouldScrollToBottom = false // 用户拖动时禁止自动滚动
                }

            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // 停止正在进行的动画
        if (isTyping) {
            currentRunnable?.let {
                handler.removeCallbacks(it)
            }
            finishCurrent?.invoke()
        }
        holder.getView<TextView>(R.id.text).run {

            // Both maxWidth and width are pinned to the screen width minus 40dp, so the row keeps
            // a fixed width while characters are appended.
            maxWidth = getScreenWidth() - dp2px(40f)
        }
        val textView = holder.getView<TextView>(R.id.text).apply {
            width = getScreenWidth() - dp2px(40f)
        }
        val oldTxt = textView.text.toString()
        val preText = oldTxt
        logE(preText, "当前文字为")
        // If the new item extends the shown text, only the rest is typed: with "Hel" shown and
        // item "Hello", only "lo" is typed. Otherwise the whole item is set at once without
        // animation.
        if (item.startsWith(preText)) {
            typeWriterEffect(textView, item.removePrefix(preText))
        } else {
            textView.text = item
        }
    }

    private fun typeWriterEffect(textView: TextView, text: String, delay: Long = 1L) {
        isTyping = true
        val textLength = text.length
        var index = 0

        val runnable = object : Runnable {
            override fun run() {
                // index advances by one per run, so a 5-character suffix takes 5 appends, each
                // rescheduled delay ms later, before the else branch ends typing.
                if (index <= textLength - 1) {
                    textView.append(text[index++].toString())
                    // 如果是用户没有手动滚动，就自动滚动到底部
                    if (shouldScrollToBottom) {
                        recycler.post {
                            recycler.scrollBy(0, Int.MAX_VALUE)
                        }
                    }
                    handler.postDelayed(this, delay)
                } else {
                    if (shouldScrollToBottom) {
                        recycler.post {
                            recycler.scrollBy(0, Int.MAX_VALUE)
                        }
                    }
                    isTyping = false
                }
            }
        }

        // 保存当前正在运行的动画Runnable
        currentRunnable = runnable
        finishCurrent = {
            if (index < textLength) textView.append(text.substring(index))
            index = textLength
        }
        handler.post(runnable)
    }
}
