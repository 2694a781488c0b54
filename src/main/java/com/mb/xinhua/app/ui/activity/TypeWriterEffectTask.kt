/*
 * One step of a typewriter animation. Each run appends one character of text to the queue's text
 * view, updates the character count, scrolls to the bottom and reposts itself after queue.delay.
 * The shared index Ref carries progress between runs. When index reaches length, the task clears
 * isTyping and asks the queue for the next item. Texts containing the author marker are drawn grey
 * and post FlowMessage(true) when done.
 */
package com.mb.xinhua.app.ui.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import kotlin.jvm.internal.Ref
import com.mb.xinhua.app.data.message.FlowMessage
import org.greenrobot.eventbus.EventBus

class TypeWriterEffectTask(
    private val index: Ref.IntRef,
    private val length: Int,
    private val text: String,
    private val queue: StepWritingActivity.TypeWriterQueue
) : Runnable {
    override fun run() {
        if (index.element < length) {
            if (text.contains("作者：新华妙笔")) {
                val markedChar = SpannableString(text[index.element].toString())
                markedChar.setSpan(
                    ForegroundColorSpan(Color.parseColor("#AFB5C2")),
                    0,
                    markedChar.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                queue.textView.append(markedChar)
            } else {
                queue.textView.append(text[index.element].toString())
            }

            index.element++
            queue.tvFullTextNum.text = "共${queue.textView.text.length}字"
            queue.nestedScroll.post {
                queue.nestedScroll.fullScroll(View.FOCUS_DOWN)
            }
            // Reposting the same instance keeps index and text, so each run prints the next
            // character.
            StepWritingActivity.TypeWriterQueue.handler.postDelayed(this, queue.delay)
        } else {

            if (text.contains("作者：新华妙笔")) {
                EventBus.getDefault().post(FlowMessage(true))
            }

            queue.isTyping = false
            queue.executeNext()
        }
    }
}
