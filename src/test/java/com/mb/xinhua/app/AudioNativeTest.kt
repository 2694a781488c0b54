package com.mb.xinhua.app

import Audio.AudioProcessingManager
import android.app.Application
import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder
import java.io.File
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import wy.android.vm.vmailib.model.OpusDecoderModel

/** The pen's audio path: 16 kHz PCM to MP3 and back through the native library, and Opus packets to PCM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioNativeTest {

    private fun sine(samples: Int) = ShortArray(samples) { (8000 * sin(2 * PI * 440 * it / 16000)).toInt().toShort() }

    private fun ShortArray.toLittleEndian() = ByteArray(size * 2) { (this[it / 2].toInt() shr (8 * (it % 2))).toByte() }

    /** Periods of a signal: swings from above +2000 to below -2000 and back. */
    private fun periods(pcm: ByteArray): Int {
        var count = 0
        var high = false
        for (i in 0 until pcm.size / 2) {
            val s = (pcm[2 * i].toInt() and 0xff) or (pcm[2 * i + 1].toInt() shl 8)
            if (s > 2000 && !high) { high = true; count++ } else if (s < -2000) high = false
        }
        return count
    }

    @Test
    fun a16kWavBecomesAnMp3ThatDecodesBackToTheSameSound() {
        val app = RuntimeEnvironment.getApplication()
        val wav = sine(3 * 16000).toLittleEndian()
        val mp3 = File(app.filesDir, "pen.mp3")
        // as AIMeetService feeds the pen's decoded PCM, slice by slice
        AudioProcessingManager().apply {
            createAndInitState(app)
            wav.asList().chunked(1280).forEach { AudioProcessByte16kWavtoMp3(it.toByteArray()) }
            AudioProcessLastByte16kWavtoMp3(mp3.path)
        }
        // as AIMeetService.getRecordPcmData reads a recording back
        val back = AudioProcessingManager().run { createAndInitState(app); AudioTransFileMp3to16kByte(mp3.path) }
        assertTrue("decoded ${back.size} of ${wav.size} bytes", abs(back.size - wav.size) < wav.size / 10)
        val expected = 440 * back.size / 2 / 16000
        assertTrue("${periods(back)} periods, expected about $expected", abs(periods(back) - expected) <= expected / 50)

        // the library's own command line runs an MP3 through the denoise path into another
        val again = File(app.filesDir, "again.mp3")
        AudioProcessingManager.main(arrayOf(mp3.path, again.path))
        assertTrue(again.length() > 0)
    }

    @Test
    fun opusPacketsFromThePenDecodeToPcmAndAShortTailIsDropped() {
        // the pen's packets: 10 ms of 16 kHz mono at 32 kbit/s CBR, 40 bytes each
        val encoder = OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP).apply { setBitrate(32000); setUseVBR(false) }
        val pcm = sine(6 * 160)
        val packets = (0 until 6).flatMap { f ->
            val out = ByteArray(200)
            out.copyOf(encoder.encode(pcm, f * 160, 160, out, 0, out.size)).asList()
        }.toByteArray()
        assertEquals(240, packets.size)
        var decoded: ByteArray? = null
        OpusDecoderModel().decoderData(packets + ByteArray(20)) { decoded = it }
        assertEquals(6 * 160 * 2, decoded!!.size)
        assertTrue("a sine comes out, not silence", periods(decoded!!.copyOfRange(480, decoded!!.size)) >= 10)
    }
}
