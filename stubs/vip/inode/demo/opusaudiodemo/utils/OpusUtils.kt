// Stand-in for the Opus decoder library (not served): no Opus decoder here; the BLE pen (a device) feeds it, and decode yields 0 samples.
package vip.inode.demo.opusaudiodemo.utils

import java.util.concurrent.atomic.AtomicLong

class OpusUtils private constructor() {

    private val nextHandle = AtomicLong(1)

    /** Returns a fresh decoder handle; sampleRate and channels are not used. */
    fun createDecoder(sampleRate: Int, channels: Int): Long = nextHandle.getAndIncrement()

    /** Decodes nothing: 0 samples written to [output]. */
    fun decode(handle: Long, input: ByteArray, output: ShortArray): Int = 0

    fun destroyDecoder(handle: Long) {
    }

    companion object {
        val instant: OpusUtils by lazy { OpusUtils() }
    }
}
