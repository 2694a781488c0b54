/*
 * Groups the server calls that keep recorder audio files in sync: one lists the identifiers the
 * server already holds, the other uploads one local file and reports its progress. Both are RxHttp
 * flows against NetUrl paths. The upload fails by throwing, either before sending when the file is
 * gone or after the reply when its code is not NetUrl.SUCCESS_CODE.
 */
package com.mb.xinhua.app.base

import com.mb.xinhua.app.api.NetUrl
import com.mb.xinhua.app.data.response.ApiResponse
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import rxhttp.toFlow
import rxhttp.wrapper.coroutines.CallFlow
import rxhttp.wrapper.param.RxHttp

object BaseRepository {

    /**
     * 录音笔文件与服务端的同步请求
     */
    val hostServerRequestManager = HostServerRequestManager()

    class HostServerRequestManager {

        /**
         * 已上传到服务端的文件标识（fileMd5）列表，data 可能为 null
         */
        fun getUpdatedAudioList(): CallFlow<ApiResponse<List<String>?>> =
            RxHttp.postJson(NetUrl.AUDIO_FILE_MD5_LIST).toFlow()

        /**
         * 上传一个录音文件，返回即上传成功，失败时抛出异常
         * @param file 本地缓存的录音文件
         * @param uploadIdentifier 文件标识，作为 fileMd5 提交
         * @param onProgress 进度回调：百分比、速度（KB/s）
         */
        suspend fun uploadAudioFile(
            file: File,
            uploadIdentifier: String,
            onProgress: (progress: Int, speedKBps: Double) -> Unit
        ) {
            // Checked before the request is built, so a missing file fails at once with its path
            // rather than as a network error.
            if (!file.exists()) {
                throw FileNotFoundException(file.absolutePath)
            }
            // Start of the upload, used by onProgress to work out the elapsed time.
            val startUploadTime = System.currentTimeMillis()
            RxHttp.postForm(NetUrl.UPLOAD_AUDIO_FILE)
                .addQuery("fileMd5", uploadIdentifier)
                .addFile("file", file, file.name)
                .toFlow<ApiResponse<Any>>()
                .onProgress {
                    // Speed in KB/s, reported as 0 during the first half second. Bytes sent are
                    // estimated from the file length and the percent.
                    val elapsedSeconds = (System.currentTimeMillis() - startUploadTime) / 1000.0
                    // Example: a 2,048,000-byte file at 50% after 2 s gives 2048000 × 50 / 100 /
                    // (2 × 1024) = 500 KB/s.
                    val speedKBps = if (elapsedSeconds > 0.5) file.length() * it.progress / 100.0 / (elapsedSeconds * 1024) else 0.0
                    onProgress(it.progress, speedKBps)
                }
                .collect { response ->
                    if (response.code != NetUrl.SUCCESS_CODE) {
                        // Thrown inside collect, so it ends the flow and propagates out of
                        // uploadAudioFile to the caller's coroutine.
                        throw IOException("上传失败：${response.message}")
                    }
                }
        }
    }
}
