package com.mb.xinhua.app.ui.activity

import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import rxhttp.wrapper.entity.Progress

// Records upload progress on the task and refreshes the upload list on the UI thread
class UploadProgressHandler(private val task: UploadTask, private val activity: AudioShorthandActivity) {
    suspend operator fun invoke(progress: Progress) {
        // Set before posting to the UI thread, which then reads it.
        task.progress = progress.progress
        logE("上传进度：${progress.progress}%", "AudioShorthand")
        activity.runOnUiThread {
            activity.mUpdateAdapter.updateProgress(task)
            activity.updateUploadTitle()
            // At 100 the bytes are sent, but server processing still follows.
            if (progress.progress == 100) {
                toast("上传完成，正在处理...")
            }
        }
    }
}
