// Replacement of the Opus decoder library (not served): its calls handed on to the served pure-Java Opus decoder Concentus (io.github.jaredmdobson:concentus).
package vip.inode.demo.opusaudiodemo.utils

import io.github.jaredmdobson.concentus.OpusDecoder
import io.github.jaredmdobson.concentus.OpusException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class OpusUtils private constructor() {

    private val nextHandle = AtomicLong(1)
    private val decoders = ConcurrentHashMap<Long, OpusDecoder>()

    /** Returns a handle for a new decoder, or 0 when the rate or channel count is not one Opus takes. */
    fun createDecoder(sampleRate: Int, channels: Int): Long = try {
        val handle = nextHandle.getAndIncrement()
        decoders[handle] = OpusDecoder(sampleRate, channels)
        handle
    } catch (e: OpusException) {
        0L
    }

    /** Decodes one packet into [output] (its size is the frame size); the samples per channel written, or a negative error. */
    fun decode(handle: Long, input: ByteArray, output: ShortArray): Int {
        val decoder = decoders[handle] ?: return -1
        return try {
            decoder.decode(input, 0, input.size, output, 0, output.size, false)
        } catch (e: OpusException) {
            -1
        }
    }

    fun destroyDecoder(handle: Long) {
        decoders.remove(handle)
    }

    companion object {
        val instant: OpusUtils by lazy { OpusUtils() }
    }
}
