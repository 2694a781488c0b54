/*
 * Streams a recording from the device over FTP into a local file and reports progress and outcome
 * as AudioDownMessage events through dispatchEvent. The progress callback writes each chunk to the
 * open stream, counts the bytes and sends throttled progress messages. The completion callback
 * closes the stream and then sends the final status.
 */
package wy.android.vm.vmailib.service

import android.util.Log

import java.io.File
import java.io.FileOutputStream

import wy.android.vm.vmailib.bean.AudioFile
import wy.android.vm.vmailib.message.AudioDownMessage

suspend fun AIMeetService.downLoadFile(filePath: String, it: AudioFile) {
    // 获取当前时间（以毫秒为单位）
    var lastThroughMsg = 0L
    var startTime = System.currentTimeMillis()
    var downloadedBytes: Long = 0
    var writeFailed = false
    val tarFile = File(filePath)
    val parentDir = tarFile.parentFile
    parentDir?.mkdirs()
    // Opened with append set to false, so any existing file at this path is truncated before the
    // first chunk arrives.
    var fileOutputStream = FileOutputStream(tarFile, false)
    var avgSpeed = 0.0
    var timeUsed : Double = 0.toDouble()
    //开始下载
    mFtpModel?.downloadFile(
        it.fileName,
        it.fileSize,
        { offSet, TotalSize, buffer ->
            try {
                fileOutputStream.write(buffer)
                downloadedBytes += buffer.size.toLong()
            } catch (e: Exception) {
                // A failed write marks the download as failed, and that chunk is not added to downloadedBytes.
                writeFailed = true
                e.printStackTrace()
            }
            //500ms发个消息出去吧
            if (System.currentTimeMillis() - lastThroughMsg > 500) {
                //更新
                timeUsed = ((System.currentTimeMillis() - startTime) / 1000.0) // ms 转换成 s
                // Speed stays 0.0 for the first half second. After that it is in megabytes per
                // second: for example, 5,242,880 bytes after 2.0 s gives 2.5.
                if (timeUsed > 0.5) {
                    avgSpeed = (downloadedBytes / (timeUsed * 1024 * 1024))
                }
                val message = AudioDownMessage(this)
                message.bytesRead = downloadedBytes
                message.totalSize = TotalSize
                message.fileName = it.fileName
                message.speed =avgSpeed
                message.status = AudioDownMessage.DOWNLOAD_STATUS_DOWNLOADING
                this.dispatchEvent(message)
                // Because lastThroughMsg starts at 0, the first chunk always sends a message.
                // Later chunks send one only after more than 500 ms since the last message.
                lastThroughMsg = System.currentTimeMillis()
            }
        },
        { success ->
            // 获取当前时间（以毫秒为单位）
            var endTime = System.currentTimeMillis()
            Log.e(TAG, "downLoadFile =$success time=${AIMeetService.getHumanReadableDuration(endTime - startTime)}")
            try {
                fileOutputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var message = AudioDownMessage(this)
            // A transfer that the callback reports as successful still ends as an error if any
            // chunk failed to write.
            message.status = if (success && !writeFailed) AudioDownMessage.DOWNLOAD_STATUS_SUCCESS else AudioDownMessage.DOWNLOAD_STATUS_ERROR
            message.fileName = it.fileName
            this.dispatchEvent(message)
            //表示录音数据下载完毕
            if(success && !writeFailed){
                // On success, a second OPTIMIZE_SUCCESS event follows, so listeners receive two
                // messages for one completed download.
                var message = AudioDownMessage(this)
                message.status = AudioDownMessage.OPTIMIZE_SUCCESS
                message.fileName = it.fileName
                this.dispatchEvent(message)
                Log.e(TAG,
                    "下载完成 =$success time=${AIMeetService.getHumanReadableDuration(System.currentTimeMillis() - startTime)}"
                )
            }
        }
    )

}
