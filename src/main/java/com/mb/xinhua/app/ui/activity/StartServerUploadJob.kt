/*
 * Uploads the given audio items to the server one at a time, in list order, and reports progress
 * through the activity's transfer dialog. Each item is looked up as a cached local file by its
 * upload identifier, and a missing file is skipped. When an upload succeeds, its cache file is
 * deleted and the item is marked uploaded. A failure only logs and shows a toast, so the loop goes
 * on to the next file. After the loop, the activity's upload state is reset and the uploaded
 * status is synced again.
 */
package com.mb.xinhua.app.ui.activity

import android.util.Log
import com.mb.xinhua.app.data.response.ApiResponse
import com.mb.xinhua.app.ui.adapter.AudioFileManageItem
import com.wc.bot.lib_base.ext.toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

class StartServerUploadJob(
    private val filesToUpload: List<AudioFileManageItem>,
    private val activity: AudioFileManageActivity,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        var i = 0
        val total = filesToUpload.size
        for (file in filesToUpload) {
            // The counter also advances for skipped files, so the label can jump, for example from
            // 1/3 straight to 3/3.
            i++
            val localFile = activity.getCachedFile(file.uploadIdentifier)
            if (!localFile.exists()) {
                Log.e("AudioFileManageActivity", "Upload skip, file not found: ${file.uploadIdentifier}")
                continue
            }
            try {
                activity.updateTransferProgress("文件上传中$i/$total", 0, "0KB/S")
                val startUploadTime = System.currentTimeMillis()
                withContext(Dispatchers.IO) {
                    RxHttp.postForm("audio/upload/file")
                        .addQuery("fileMd5", file.uploadIdentifier)
                        .addFile("file", localFile, file.fileName)
                        .toFlow<ApiResponse<Any>>()
                        .onProgress {
                            // Speed in KB/s, reported as 0 during the first half second
                            val elapsedSeconds = (System.currentTimeMillis() - startUploadTime) / 1000.0
                            // The sent byte count is estimated from the percentage. For example, a
                            // 2,048,000-byte file at 50% after 2 s gives 1,024,000 / 2,048 = 500
                            // KB/s.
                            val speedKbps = if (elapsedSeconds > 0.5) localFile.length() * it.progress / 100.0 / (elapsedSeconds * 1024) else 0.0
                            activity.runOnUiThread {
                                activity.updateTransferProgress("文件上传中$i/$total", it.progress, activity.formatSpeedKB(speedKbps))
                            }
                        }
                        .collect { response ->
                            if (response.code == 200) {
                                // Deleting the cache and marking the item uploaded are done in one
                                // UI-thread block. The list state then changes only after a
                                // success code of 200.
                                activity.runOnUiThread {
                                    if (!localFile.delete()) Log.w("AudioFileManageActivity", "Delete local cache failed: ${localFile.absolutePath}")
                                    activity.markFileUploaded(file.uploadIdentifier)
                                }
                                Log.d("AudioFileManageActivity", "Upload success: ${file.name}")
                            } else {
                                Log.e("AudioFileManageActivity", "Upload failed: ${file.name}, msg=${response.message}")
                                activity.runOnUiThread { toast("上传失败：${file.name}") }
                            }
                        }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the loop stops when the coroutine is cancelled,
                // instead of being reported as an upload error.
                if (e is CancellationException) throw e
                Log.e("AudioFileManageActivity", "Upload error: ${file.name}", e)
                activity.runOnUiThread { toast("上传异常：${file.name}") }
            }
        }
        // This runs even if every file was skipped or failed. It clears the uploading flag and
        // pending selection, and re-syncs with the failure toast enabled.
        activity.runOnUiThread {
            activity.isUploading = false
            activity.dismissTransferProgressDialog()
            activity.pendingActionFiles = emptyList()
            activity.syncUploadedStatus(showFailureToast = true)
            activity.markAlreadyCachedFiles()
            activity.renderList(activity.currentTab)
            toast("上传完成")
        }
    }
}
