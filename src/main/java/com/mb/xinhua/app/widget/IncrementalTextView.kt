/*
 * Text view that reveals added characters one at a time on the main thread when new text extends
 * what it shows, and otherwise replaces the text at once. setIncrementalText cancels any running
 * reveal and compares old and new text with findCommonPrefix. It then either starts
 * startAppendAnimation or sets the text directly, and both paths report progress through the same
 * optional callbacks.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.wc.bot.lib_base.ext.logE
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IncrementalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), CoroutineScope {

    private var currentAppendJob: Job? = null
    /**
     * SupervisorJob keeps one failed job from cancelling the scope, and Dispatchers.Main lets the
     * coroutine call setText directly.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    
    /**
     * 取消当前正在进行的增量文本任务
     */
    fun cancelIncrementalText() {
        currentAppendJob?.cancel()
        currentAppendJob = null
    }
    
    /**
     * 设置增量文本
     * 如果新文本是原文本加上增加的部分，则采用逐字显示效果
     * 否则直接设置为新文本
     * 
     * @param newText 新文本
     * @param onUpdate 文本更新回调
     * @param onTextIndexUpdate 文本索引更新回调，每次更新时报告当前索引位置（字符位置）和当前字符
     * @param onComplete 完成回调
     */
    fun setIncrementalText(
        newText: String,
        onUpdate: (() -> Unit)? = null,
        onTextIndexUpdate: ((Int, Char) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        // 取消当前正在进行的任务
        cancelIncrementalText()
        
        // 获取当前文本
        val currentText = text?.toString() ?: ""
        
        // 原文本与新文本的公共前缀长度
        val commonPrefix = findCommonPrefix(currentText, newText)
        
        // 原文本是新文本的前文且有新增内容时，逐字追加
        if (commonPrefix == currentText.length && newText.length > currentText.length) {
            // Example: shown "Hello", new "Hello world" gives prefix 5, equal to the shown length,
            // so " world" is revealed. A cancelled reveal leaves partial text, so the next call
            // continues from what is on screen.
            val appendText = newText.substring(commonPrefix)
            appendText.logE("IncrementalTextView：appendText")
            // 开始逐字追加动画
            startAppendAnimation(
                appendText = appendText,
                onUpdate = onUpdate,
                onTextIndexUpdate = onTextIndexUpdate,
                onComplete = onComplete
            )
        } else {
            // 否则直接设置新文本
            setText(newText)
            // Also reached when the new text equals the shown text. Example: shown "Hi", new "Ho"
            // gives prefix 1, not 2, so "Ho" is set at once and the index callback gets (2, 'o').
            onUpdate?.invoke()
            // Empty text has no last character, so the index callback is skipped.
            if (newText.isNotEmpty()) {
                onTextIndexUpdate?.invoke(newText.length, newText.last())
            }
            onComplete?.invoke()
        }
    }

    /**
     * 计算两个字符串公共前缀的长度
     */
    private fun findCommonPrefix(first: String, second: String): Int {
        val min = Math.min(first.length, second.length)
        for (i in 0 until min) {
            if (first[i] != second[i]) {
                return i
            }
        }
        return min
    }
    
    /**
     * 开始逐字追加动画
     */
    private fun startAppendAnimation(
        appendText: String,
        onUpdate: (() -> Unit)? = null,
        onTextIndexUpdate: ((Int, Char) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        // Each tick rebuilds the full text from this captured base, so text set elsewhere during
        // the reveal is overwritten on the next tick.
        val originalContent = text?.toString() ?: ""
        var index = 0
        currentAppendJob = launch {
            while (index < appendText.length) {
                // Each character waits one delay before showing, so appending 6 characters takes
                // about 96 ms.
                delay(16)
                
                // 更新文本，追加一个字
                setText(originalContent + appendText.substring(0, index + 1))
                
                // 执行回调
                onUpdate?.invoke()
                
                // 计算当前是完整文本的第几个字符位置（从1开始计数）
                onTextIndexUpdate?.invoke(originalContent.length + index + 1, appendText[index])
                index++
            }
            // Reached only on normal completion; a cancel during delay skips this and onComplete.
            currentAppendJob = null
            onComplete?.invoke()
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
