/*
 * Decodes a buffer of back-to-back Opus packets into 16-bit PCM bytes through the OpusUtils
 * wrapper. decoderData opens a 16 kHz mono decoder, passes it to decodeOpusData and destroys it
 * once that call returns, so the handle lives for one buffer only. decodeOpusData finds packet
 * boundaries by trial: at each offset it tries to decode 40 bytes, then 80, and keeps the first
 * attempt that yields samples. The decoded samples are flattened to little-endian bytes, handed to
 * the callback and also returned.
 */
package wy.android.vm.vmailib.model

import android.util.Log
import vip.inode.demo.opusaudiodemo.utils.OpusUtils

class OpusDecoderModel {

    companion object {
        private val TAG: String
            get() = OpusDecoderModel::class.java.simpleName
        const val BUFFER_LENGTH = 80
        /**
         * Output capacities in samples are 160 for a 40-byte packet and 320 for an 80-byte packet,
         * which is 10 ms and 20 ms of mono audio at 16 kHz.
         */
        private const val WB_FRAME_SIZE1                               = 2 * BUFFER_LENGTH
        private const val WB_FRAME_SIZE2                               = 4 * BUFFER_LENGTH

        const val DEFAULT_AUDIO_SAMPLE_RATE = 16000
        const val DEFAULT_OPUS_CHANNEL = 1

        private var decodeOpusFilePath: String? = null
        private var isCancel = false
    }

    val tntOpusUtils: OpusUtils by lazy { OpusUtils.instant }


    fun test() {
        OpusUtils.instant
    }

    fun  decoderData(byteArray: ByteArray, decoderCallback:(ByteArray) ->Unit) {
        // The callback runs synchronously inside decodeOpusData, so the decoder is destroyed only
        // after the consumer has received the PCM.
        val createDecoder = tntOpusUtils.createDecoder(DEFAULT_AUDIO_SAMPLE_RATE, DEFAULT_OPUS_CHANNEL)
        decodeOpusData(byteArray, tntOpusUtils, createDecoder) {
            decoderCallback(it)
        }
        tntOpusUtils.destroyDecoder(createDecoder)
    }

    /**
     * 解码 Opus 数据
     */
    fun decodeOpusData(
        opusData: ByteArray?,
        tntOpusUtils: OpusUtils,
        decoderHandler: Long,
        callback: (ByteArray) -> Unit
    ): ByteArray? {
        // Null or empty input returns null without ever invoking the callback.
        if (opusData == null || opusData.isEmpty()) {
            Log.e("OpusDecoder", "无效的 Opus 数据")
            return null
        }
        Log.e("OpusDecoder", "解码钱数据大小: " + opusData.size)
        val totalSize = opusData.size
        val frameLengths = intArrayOf(40, 80) // 支持的帧长度
        val frameSizes = intArrayOf(WB_FRAME_SIZE1, WB_FRAME_SIZE2) // 输出帧大小
        var offset = 0
        val outputPcmDataList = mutableListOf<Byte>()
        // 遍历数据，尝试解码每个数据块
        var i =0
        while (offset < totalSize) {
            var decoded = false
            val pcmBytes =  mutableListOf<Byte>()
            // The shorter length is tried first. For example, with 120 bytes where every 40-byte
            // slice decodes, the offsets go 0, 40, 80, 120 and the 80-byte length is never tried.
            // An attempt that would run past the end is skipped rather than truncated.
            for (j in frameLengths.indices) {
                val frameLen = frameLengths[j]
                val frameSize = frameSizes[j]
                Log.d("OpusDecoder", "totalSize=$i 当前帧偏移: $offset, 帧长度: $frameLen, 输出长度：$frameSize")
                if (offset + frameLen > totalSize) {
                    continue // 数据不足以支持当前帧长度
                }
                val frameData = opusData.copyOfRange(offset, offset + frameLen)

                val pcmData = ShortArray(frameSize)
                val validDataSize = decode(frameData, frameLen, frameSize, pcmData, tntOpusUtils, decoderHandler)
                if (validDataSize > 0) {
                    decoded = true
                    // Each sample is emitted low byte first, so 0x1234 becomes 0x34, 0x12.
                    for (k in 0 until validDataSize) {
                        val value = pcmData[k]
                        val inc01 = value.toInt() and 0xff
                        pcmBytes.add(inc01.toByte())
                        val inc02 = (value.toInt() shr 8) and 0xff
                        pcmBytes.add(inc02.toByte())
                    }
                    offset += frameLen
                    Log.d("OpusDecoder", "成功->offset=$offset")
                    outputPcmDataList.addAll(pcmBytes)

                    break
                }
            }
            // When neither length decodes, the remaining bytes are dropped and everything decoded
            // so far is still delivered.
            if (!decoded) {
                Log.e("OpusDecoder", "解码失败，剩余未处理数据大小: ${totalSize - offset}")
                break
            }
            i++

        }
        Log.e("OpusDecoder", "解码后数据大小: " + outputPcmDataList.size)
        callback(outputPcmDataList.toByteArray())
        return outputPcmDataList.toByteArray()
    }

    /**
     * 解码单帧数据
     */
    private fun decode(
        input: ByteArray,
        length: Int,
        frameSize: Int,
        output: ShortArray,
        utils: OpusUtils,
        decoderHandler: Long
    ): Int {
        // Returns the wrapper's sample count unchanged, so a zero or negative result fails the
        // caller's > 0 check and the next length is tried.
        val validOutputLen = utils.decode(decoderHandler, input, output)
        if (validOutputLen > 0) {
            // 复制有效数据
            val validOutput = ShortArray(validOutputLen)
            System.arraycopy(output, 0, validOutput, 0, validOutputLen)
            return validOutputLen
        } else {
            Log.e(TAG, "opusDecode error : $validOutputLen")
        }
        return validOutputLen
    }
}
