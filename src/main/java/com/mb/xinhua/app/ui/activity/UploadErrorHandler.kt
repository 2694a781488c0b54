/*
 * Handles an upload flow error by logging it and printing its stack trace. It then shows the error
 * message, or a fixed fallback text when the message is null, as a toast, and removes the task
 * from the activity.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.data.response.ApiResponse
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import kotlinx.coroutines.flow.FlowCollector

// Reports a failed upload and drops its task
class UploadErrorHandler(private val activity: AudioShorthandActivity, private val task: UploadTask) {
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<Any>>, e: Throwable) {
        logE("上传 catch 异常：${e.message}", "AudioShorthand")
        e.printStackTrace()
        toast(e.message ?: "上传失败")
        activity.removeTask(task)
    }
}
