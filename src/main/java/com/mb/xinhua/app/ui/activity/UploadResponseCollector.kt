/*
 * Handles the server reply to one upload for AudioShorthandActivity. Every reply first refreshes
 * the audio quota. A non-200 code shows the message, or a fallback, and drops the task; a 200
 * shows success, reloads the audio list and then drops the task.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.data.response.ApiResponse
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import kotlinx.coroutines.flow.FlowCollector

class UploadResponseCollector(
    private val activity: AudioShorthandActivity,
    private val task: UploadTask
) : FlowCollector<ApiResponse<Any>> {
    override suspend fun emit(response: ApiResponse<Any>) {
        logE("上传响应：code=${response.code}, message=${response.message}, data=${response.data}", 
            "AudioShorthand")
        // The quota is refreshed before the code is checked, so this also runs for failed uploads.
        activity.mViewModel.getAudioQuota()
        
        if (response.code != 200) {
            // 上传失败，Toast并从列表移除
            toast(response.message ?: "上传失败")
            // The task leaves the pending list whatever the outcome.
            activity.removeTask(task)
            return
        }
        
        // 上传成功，提示并从待上传列表移除
        toast("上传成功")
        
        // 刷新录音列表
        activity.mViewModel.getAudioList(true)
        
        // 从待上传列表移除
        activity.removeTask(task)
    }
}
