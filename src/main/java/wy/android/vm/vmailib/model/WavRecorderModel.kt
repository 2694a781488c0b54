/*
 * Assigns a per-recording output file in the app-private pen-ai folder and appends raw PCM to an
 * output stream on a dedicated background thread. wavRecorder must run first to set the record id
 * and path. The header helpers describe a 44-byte little-endian PCM WAV header for 16 kHz mono
 * 16-bit audio: size fields are written as zero placeholders, then patched from the byte count
 * tallied in writePcmData.
 */
package wy.android.vm.vmailib.model

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile

class WavRecorderModel {

    private var fos: FileOutputStream?                                          = null
    private var dos: DataOutputStream?                                          = null

    var filePath: String? = null
        private set

    var mRecordId: String? = null
        private set

    private var wavFile: File?                                                  = null

    private val sampleRate = 16000
    private val channels = 1 // 单声道
    private val bitsPerSample = 16 // 16位音频
    private var audioDataSize = 0 // 音频数据大小（不包括 WAV 头部）

    /**
     * Each write and the close are posted to this one looper, so they run one at a time in call
     * order and audioDataSize is only changed on this thread.
     */
    private val handlerThread = HandlerThread("PCMWriteThread").apply { start() }
    private val handler = Handler(handlerThread.looper)

    fun wavRecorder(recordId: String, application: Application) {
        mRecordId = recordId

        val file = File(getPenAiFolder(application), "$recordId.mp3")
        wavFile = File(file.path)
        filePath = file.path
    }

    /**
     * DataOutputStream writes big-endian, so each numeric field is byte-reversed into the
     * little-endian order WAV uses. The byte rate is 16000*1*16/8 = 32000 and the block align is
     * 2.
     */
    private fun writeWavHeader(dos: DataOutputStream) {
        dos.writeBytes("RIFF")
        dos.writeInt(0) // 占位符，稍后更新
        dos.writeBytes("WAVE")

        dos.writeBytes("fmt ")
        dos.writeInt(Integer.reverseBytes(16)) // # 子块大小
        dos.writeShort(java.lang.Short.reverseBytes(1).toInt()) // 音频格式 (1 = PCM)
        dos.writeShort(java.lang.Short.reverseBytes(channels.toShort()).toInt()) // 声道数
        dos.writeInt(Integer.reverseBytes(sampleRate)) // 采样率
        dos.writeInt(Integer.reverseBytes(sampleRate * channels * bitsPerSample / 8)) // 字节率
        dos.writeShort(java.lang.Short.reverseBytes((channels * bitsPerSample / 8).toShort()).toInt()) // 块对齐
        dos.writeShort(java.lang.Short.reverseBytes(bitsPerSample.toShort()).toInt()) // 每采样点字位数

        dos.writeBytes("data")
        dos.writeInt(0) // 占位符，稍后更新
    }

    fun writePcmData(pcmData: ByteArray) {
        handler.post {
            try {

                dos?.write(pcmData)

                audioDataSize += pcmData.size // 更新已写入音频数据的大小
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun close() {
        handler.post {
            try {

                dos?.close()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // quitSafely still runs messages already queued, so the close posted above executes before
        // the thread stops. Later posts are not run.
        handlerThread.quitSafely()
    }

    private fun updateWavHeader() {
        try {
            RandomAccessFile(wavFile, "rw").use { raf ->
                val totalDataLen = audioDataSize + 36

                // 更新 RIFF Chunk Size
                raf.seek(4)
                // The RIFF size counts everything after its own 8 bytes: the data plus the other
                // 36 header bytes. For example, 32000 data bytes gives 32036.
                raf.writeInt(Integer.reverseBytes(totalDataLen))

                // 更新 Data Chunk Size
                raf.seek(40)
                // Offset 40 is the size field directly after the "data" tag in the 44-byte header.
                raf.writeInt(Integer.reverseBytes(audioDataSize))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getPenAiFolder(application: Application): File {
        val folder = File(application.filesDir, "pen-ai")
        // The folder is created on first use under filesDir.
        if (!folder.exists()) {
            folder.mkdir()
        }
        return folder
    }

}
