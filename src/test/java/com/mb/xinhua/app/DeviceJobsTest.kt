/*
 * Exercises the app's recorderManager against a simulated pen and loopback servers: BLE scan and
 * connect, battery reading, FTP listing and download, live Opus packets written to MP3 by the
 * service, and the transcription socket. Pen events reach one listener that appends them to a
 * shared list, and the tests poll that list through settle. connectPen registers the listener for
 * every event type, so device tests call it before anything else. tearDown removes the listener
 * and stops any FTP server.
 */
package com.mb.xinhua.app

import Audio.AudioProcessingManager
import android.os.Handler
import android.os.Looper
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.message.SocketAudioMessage
import com.mb.xinhua.app.utils.BleRecorderMacParser
import com.mb.xinhua.app.utils.SocketUtils
import com.mb.xinhua.app.utils.TranscriptionWebSocketClient
import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin
import org.apache.ftpserver.FtpServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.Transcription
import wy.android.vm.vmailib.bean.AudioFile
import wy.android.vm.vmailib.bean.BleState
import wy.android.vm.vmailib.bean.LiveMeetState
import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event
import wy.android.vm.vmailib.eventbus.EventListener
import wy.android.vm.vmailib.message.AudioDownMessage
import wy.android.vm.vmailib.message.AudioFileDirMessage
import wy.android.vm.vmailib.message.BleConnectStatusMessage
import wy.android.vm.vmailib.message.DeviceRecordStatusMessage
import wy.android.vm.vmailib.message.ElectricMessage
import wy.android.vm.vmailib.message.ScanMessage
import wy.android.vm.vmailib.service.AIMeetService
import wy.android.vm.vmailib.service.recorderManager

/** The device and audio pieces: the pen over BLE, its files over FTP, the transcription socket. */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest : BackendTest() {

    /**
     * Holds the pen's served folder and the local copy of a download for the current test only.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Appends can come in while a test reads the list, and event() also reads it under its own
     * lock.
     */
    private val events: MutableList<Event<VMPenEventType>> = CopyOnWriteArrayList()
    private val listener = EventListener<VMPenEventType> { events.add(it) }
    /**
     * Set only by the FTP test, so tearDown stops a server only when one was started.
     */
    private var ftp: FtpServer? = null

    @After
    fun tearDown() {
        recorderManager.removeEventListener(listener)
        ftp?.stop()
    }

    /**
     * Returns the newest event of type T that matches, or null; lastOrNull means a later event of
     * the same kind wins over an earlier one.
     */
    private inline fun <reified T> event(crossinline match: (T) -> Boolean = { true }): T? =
        synchronized(events) { events.filterIsInstance<T>().lastOrNull { match(it) } }

    /** Scans with the app's RecorderManager, connects to the pen it finds and waits for the connection. */
    private fun connectPen(): ScanMessage {
        // Listeners are added only after the service is bound; registering for every
        // VMPenEventType lets any message reach events.
        settle { recorderManager.isServiceConnect() }
        VMPenEventType.values().forEach { recorderManager.addEventListener(it, listener) }
        recorderManager.scanBle()
        settle { event<ScanMessage> { it.scanType == ScanMessage.SCAN_TYPE_SCANNING } != null }
        // The scan is stopped before connecting, and the address comes from the first device seen
        // while scanning.
        val found = event<ScanMessage> { it.scanType == ScanMessage.SCAN_TYPE_SCANNING }!!
        recorderManager.stopScan()
        recorderManager.connectDevice(found.mDevice!!.address)
        settle { event<BleConnectStatusMessage> { it.state == BleState.ConnectSuccess } != null }
        return found
    }

    @Test
    fun penIsFoundConnectedAndReportsItsBattery() {
        val found = connectPen()
        // The scan record carries the pen's MAC, which the parser must recover exactly.
        assertEquals("A1:B2:C3:D4:E5:F6", BleRecorderMacParser.parse(found.mScanRecord))

        recorderManager.readElectric()
        settle { event<ElectricMessage>() != null }
        assertEquals(80, event<ElectricMessage>()!!.electric)
    }

    @Test
    fun penRecordingIsListedAndDownloadedOverFtp() {
        val folder = tmp.newFolder("pen")
        // A 251-byte repeating pattern does not line up with power-of-two block sizes, so a
        // dropped or repeated block changes the bytes.
        val recording = ByteArray(40_000) { (it % 251).toByte() }
        File(folder, "REC_20250301093000.mp3").writeBytes(recording)
        // penFtp sets the pen.* properties and starts the server, and must run before the pen
        // connects.
        ftp = penFtp(folder)
        connectPen()

        var connected: Boolean? = null
        // connected is set only when ok is true; on a failure it stays null and the settle below
        // times out after 20 s.
        recorderManager.connectFtp { ok, _, _ -> if (ok == true) connected = true }
        settle { connected == true }
        recorderManager.getAudioFiles()
        settle { event<AudioFileDirMessage>() != null }
        val listed: AudioFile = event<AudioFileDirMessage>()!!.audioFiles!!.single()
        assertEquals("REC_20250301093000.mp3", listed.fileName)
        assertEquals(40_000L, listed.fileSize)

        val local = File(tmp.root, "local.mp3")
        recorderManager.downLocalFile(listed, local.absolutePath)
        // The file is compared only after the download reports OPTIMIZE_SUCCESS.
        settle { event<AudioDownMessage> { it.status == AudioDownMessage.OPTIMIZE_SUCCESS } != null }
        assertArrayEquals(recording, local.readBytes())
    }

    /** The pen's live audio packets: [0x5A, 3 header bytes, 0x90, six 40-byte Opus frames (10 ms each), CRC], 247 bytes. */
    private fun livePackets(count: Int): List<ByteArray> {
        // At 32 kbit/s CBR, a 10 ms frame is 32000 × 0.01 / 8 = 40 bytes, which the check below
        // enforces.
        val encoder = OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP).apply { setBitrate(32000); setUseVBR(false) }
        // A 220 Hz tone whose amplitude swings between 0 and 6000 at 3 Hz, because (1 + sin) / 2
        // runs from 0 to 1.
        val voice = ShortArray(count * 6 * 160) { (6000 * sin(2 * PI * 220 * it / 16000) * (1 + sin(2 * PI * 3 * it / 16000)) / 2).toInt().toShort() }
        return (0 until count).map { p ->
            val packet = ByteArray(247).also { it[0] = 0x5A; it[4] = 0x90.toByte() }
            repeat(6) { f ->
                val out = ByteArray(200)
                check(encoder.encode(voice, (p * 6 + f) * 160, 160, out, 0, out.size) == 40)
                // Frame f lands at offset 5 + f × 40; for example, f = 5 fills bytes 205 to 244.
                out.copyInto(packet, 5 + f * 40, 0, 40)
            }
            packet
        }
    }

    @Test
    fun liveRecordingIsWrittenToAnMp3AsLongAsTheAudioFed() {
        connectPen()
        val service = recorderManager.javaClass.getDeclaredField("aiMeetService").apply { isAccessible = true }.get(recorderManager) as AIMeetService
        fun <T> field(name: String) = AIMeetService::class.java.getDeclaredField(name).apply { isAccessible = true }.get(service) as T
        fun states(state: LiveMeetState) = synchronized(events) { events.filterIsInstance<DeviceRecordStatusMessage>().filter { it.state == state } }
        // the service decodes and encodes on its own thread
        fun worker(task: () -> Unit) = field<Handler>("mThreadHandler").post(task)
        // Tasks on the service's handler run in order, so once this latch opens, all work posted
        // earlier has run; it fails after 20 s.
        fun workerThrough() = CountDownLatch(1).let { through -> worker(through::countDown); check(through.await(20, TimeUnit.SECONDS)) }
        // Waits for a Starting message whose path differs from the previous recording's path, then
        // returns that file.
        fun start(after: File?): File {
            recorderManager.startMeet()
            settle { states(LiveMeetState.Starting).lastOrNull()?.filePath.let { it != null && it != after?.path } }
            return File(states(LiveMeetState.Starting).last().filePath!!)
        }
        // as the pen's connection delivers them: on the record characteristic's notify callback, on the main thread
        val callbacks = BleManager::class.java.getDeclaredField("notifyCallbacks").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val record = (callbacks.get(BleManager.getInstance()) as Map<String, BleNotifyCallback>)[service.UUID_FFE2_RECORD]!!
        // 50 packets × 6 frames × 10 ms give 3 s of audio.
        fun feed() = livePackets(50).forEach { record.onCharacteristicChanged(it) }

        val first = start(null)
        feed()
        workerThrough()
        // the pen stops, and starts the next recording before the service's thread has finished the first
        val held = CountDownLatch(1)
        // Blocks the worker so the stop's work queues behind it; the second start then happens
        // before the first MP3 is finished, and countDown below releases it.
        worker { held.await() }
        recorderManager.stopMeet()
        settle { states(LiveMeetState.Stop).size == 1 }
        // Without this pause, the second path could equal the first and start(first) would never
        // settle.
        Thread.sleep(1000) // the pen names a recording by the second it starts
        val second = start(first)
        held.countDown()
        feed()
        workerThrough()
        recorderManager.stopMeet()
        settle { states(LiveMeetState.Stop).size == 2 }
        // the MP3 is complete once the service's thread has run the stop
        workerThrough()

        // 50 × 6 × 160 samples × 2 bytes = 96,000 bytes, which is 3 s of 16-bit audio at 16 kHz.
        val fed = 50 * 6 * 160 * 2
        for (mp3 in listOf(first, second)) {
            // The allowed gap is 2 × 1152 × 2 = 4,608 bytes.
            val back = AudioProcessingManager().run { createAndInitState(RuntimeEnvironment.getApplication()); AudioTransFileMp3to16kByte(mp3.path) }
            // within two MP3 frames (1152 samples each) of encoder delay
            assertTrue("decoded ${back.size} bytes for $fed fed", abs(back.size - fed) < 2 * 1152 * 2)
        }
    }

    /**
     * Collects every SocketAudioMessage posted on the default EventBus; the list accepts posts
     * from another thread while the test reads it.
     */
    class Transcripts {
        val texts: MutableList<SocketAudioMessage> = CopyOnWriteArrayList()

        @Subscribe
        fun on(message: SocketAudioMessage) {
            texts.add(message)
        }
    }

    @Test
    fun transcriptionClientGetsATranscriptOfTheFramesItSent() {
        val token = server.signIn("13800000021")
        TokenCache.setToken(token)
        val seen = Transcripts().also { EventBus.getDefault().register(it) }
        val client = TranscriptionWebSocketClient()
        // The token goes in as the Auth-Token entry, and "meeting-1" names the session.
        client.connect(SocketUtils.buildWebSocketUrl(mapOf("Auth-Token" to token), "meeting-1"))
        // No audio is sent until a type 1 message arrives; the transcript text itself comes in
        // type 0 messages.
        idleUntil { seen.texts.any { it.type == 1 } }

        // Three 2048-byte chunks make 6,144 bytes, the count the expected transcript reports.
        repeat(3) { client.sendAudioChunk(ByteArray(2048)) }
        idleUntil { seen.texts.any { it.type == 0 && it.message.contains("已收到3帧音频，共6144字节") } }
        client.disconnect()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointAtTranscription() {
            // Set in @BeforeClass so the transcription host is in place before any test in this
            // class starts.
            System.setProperty("trans.host", Transcription.url())
        }
    }
}
