/*
 * Foreground service that captures 16 kHz mono 16-bit PCM from the microphone and posts each
 * chunk, with its peak amplitude, on EventBus as a SocketAudioMessage with what = 3. A read
 * failure posts what = 4 and stops the service. onCreate enters the foreground and builds the
 * AudioRecord, any start command without the "STOP" action begins capture, and "STOP" ends it. The
 * loop runs on an IO coroutine and is steered by the isRecording flag it shares with the caller;
 * stopRecording clears that flag and waits for the loop before releasing the recorder.
 */
package com.mb.xinhua.app.utils

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import com.mb.xinhua.app.data.message.SocketAudioMessage
import com.wc.bot.lib_base.ext.logE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class AudioRecorderService : Service() {
    /**
     * stopRecording cancels this scope, so within the same service instance a later launch here
     * will not run its body.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Left unset when RECORD_AUDIO is not granted; startRecording and stopRecording check
     * isInitialized before using it.
     */
    private lateinit var audioRecord: AudioRecord
    /**
     * Written on the caller's thread and read by the IO loop, so each write must be visible to the
     * loop's next check.
     */
    @Volatile
    private var isRecording = false
    private var recordJob: Job? = null

    companion object {
        private const val NOTIFICATION_ID = 1234
    }

    override fun onCreate() {
        super.onCreate()
        startForeground(NOTIFICATION_ID, createNotification())
        initAudioRecorder()
    }

    private fun initAudioRecorder() {

        val sampleRate = 16000
        val channelConfig = AudioFormat.CHANNEL_IN_MONO
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT
        val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)

        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Returning here leaves audioRecord unset, so every later startRecording call returns
            // early.
            return
        }
        // The recorder's internal buffer is twice the platform minimum for this format.
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            sampleRate,
            channelConfig,
            audioFormat,
            bufferSize * 2
        )
    }

    private fun createNotification(): Notification {
        // Notification channels exist only from API 26; older versions ignore the channel id, so
        // an empty one is passed.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        } else {
            ""
        }

        return NotificationCompat.Builder(this, channelId)
            .setContentTitle("音频录制中")
            .setSmallIcon(com.dp.dotview.R.drawable.abc_ic_voice_search_api_material)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        val channelId = "audio_recorder_channel"
        val channel = NotificationChannel(
            channelId,
            "Audio Recorder",
            NotificationManager.IMPORTANCE_LOW
        )
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
        return channelId
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any action other than "STOP", including the null intent sent when the system recreates a
        // START_STICKY service, starts recording.
        when (intent?.action) {
            "STOP" -> {
                stopRecording()
                stopSelf()
            }

            else -> {
                startRecording()
            }
        }
        return START_STICKY
    }

    fun startRecording() {
        logE("开始录音")
        // Repeated start commands do nothing while a capture is running.
        if (isRecording || !::audioRecord.isInitialized) return
        isRecording = true
        audioRecord.startRecording()

        recordJob = serviceScope.launch {
            // At 32,000 bytes per second (16,000 samples of 2 bytes each), a full 2048-byte read
            // holds 1024 samples, about 64 ms of audio.
            val buffer = ByteArray(2048)
            while (isRecording) {
                try {
                    val bytesRead = audioRecord.read(buffer, 0, buffer.size)
                    if (bytesRead > 0) {
                        // 发送 EventBus 数据
                        EventBus.getDefault().post(
                            SocketAudioMessage(
                                what = 3,
                                audioData = buffer.copyOf(bytesRead),
                                audioAmplitude = calculateAmplitude(buffer, bytesRead)
                            )
                        )
                    }
                } catch (e: Exception) {
                    Log.e("AudioRecorder", "Error recording audio", e)
                    EventBus.getDefault().post(
                        SocketAudioMessage(
                            what = 4
                        )
                    )
                    // stopSelf leads to onDestroy, which runs stopRecording and clears the flag
                    // that ends this loop.
                    stopSelf()
                }
            }
        }
    }

    fun stopRecording() {
        // The flag is cleared before stop and release so the loop stops issuing reads, and the
        // last read is awaited before the recorder is stopped and released.
        isRecording = false
        // Blocks the calling thread until the loop's current read returns, so the recorder is not
        // stopped or released mid-read.
        runBlocking { recordJob?.join() }
        // STOP and then onDestroy both call this method; release leaves the state
        // STATE_UNINITIALIZED, so the second call skips stop and release.
        if (::audioRecord.isInitialized && audioRecord.state != AudioRecord.STATE_UNINITIALIZED) {
            audioRecord.stop()
            audioRecord.release()
        }
        serviceScope.cancel()
    }

    /**
     * Reads little-endian 16-bit samples and returns the largest absolute value, from 0 to 32768;
     * an odd trailing byte is ignored. For bytes 0x00 0x80, the high byte is sign-extended, giving
     * -32768, so the result is 32768.
     */
    private fun calculateAmplitude(data: ByteArray, size: Int): Int {
        var maxAmplitude = 0
        var i = 0
        while (i + 1 < size) {
            val short = (data[i + 1].toInt() shl 8) or (data[i].toInt() and 0xFF)
            maxAmplitude = maxOf(maxAmplitude, abs(short.toShort().toInt()))
            i += 2
        }
        return maxAmplitude
    }

    /**
     * Started-only service; it does not accept binding.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        stopRecording()
    }
}
