package com.mb.xinhua.app

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mb.xinhua.app.ui.activity.AudioDetailActivity
import com.mb.xinhua.app.ui.activity.AudioInfoEditActivity
import com.mb.xinhua.app.ui.activity.AudioRecordingActivity
import com.mb.xinhua.app.ui.activity.AudioShorthandActivity
import com.mb.xinhua.app.ui.activity.WasteBasketActivity
import com.mb.xinhua.app.ui.viewmodel.AudioViewModel
import com.mb.xinhua.app.utils.AudioRecorderService
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import standin.backend.Transcription

/** Meeting recording on the phone with live transcription. */
@RunWith(RobolectricTestRunner::class)
class AudioJobsTest : PopupScreens() {

    /** The microphone gives a 440 Hz tone (16 kHz, 16-bit mono) at the pace a microphone does. */
    private fun microphoneHearsATone() {
        var sample = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInBytes / 32L)
                for (i in 0 until sizeInBytes / 2) {
                    val v = (8000 * sin(2 * Math.PI * 440 * sample++ / 16000)).toInt()
                    audioData[offsetInBytes + 2 * i] = v.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (v shr 8).toByte()
                }
                return sizeInBytes
            }
        })
    }

    private fun recording(): AudioRecordingActivity {
        signIn("13800000121")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val shorthand = Robolectric.buildActivity(AudioShorthandActivity::class.java).setup().get()
        settle { shorthand.mViewModel.audioQuotaInfo.value != null }
        click(shorthand.findViewById<View>(R.id.linearRealTime))
        return open(AudioRecordingActivity::class.java)
    }

    @Test
    fun j21_recordAMeetingWithLiveTranscription() {
        microphoneHearsATone()
        val screen = recording()
        // the screen starts the recorder service once the transcription socket is open
        var started: Intent? = null
        settle { shadowOf(app).nextStartedService?.takeIf { it.component?.className == AudioRecorderService::class.java.name }?.also { started = it } != null }
        val service = Robolectric.buildService(AudioRecorderService::class.java, started).create().startCommand(0, 1)

        val speaker = screen.findViewById<RecyclerView>(R.id.recyclerSpeaker)
        settle { rows(speaker).any { it.contains("（转写替身输出）第1句") } }
        // the tally counts the seconds recorded (how many have passed by now depends on when the sentence arrived)
        settle { screen.findViewById<TextView>(R.id.textAudioTimeTally).text.toString().matches(Regex("● 00:(0[1-9]|[1-5]\\d)")) }

        click(screen.findViewById<View>(R.id.imageEnd))
        click(screen, "确定")
        settle { screen.isFinishing }
        service.destroy()

        // the ended recording is in the audio list
        val list = Robolectric.buildActivity(AudioShorthandActivity::class.java).setup().get()
        settle { rows(list).any { it.contains("录音 ") } }

        // its detail: the transcript, the summary built from it, and the summary's abstract edited
        click(list.findViewById<RecyclerView>(R.id.recycler).getChildAt(0))
        val detail = Robolectric.buildActivity(AudioDetailActivity::class.java, started(AudioDetailActivity::class.java)).setup()
        settle { rows(detail.get().findViewById<RecyclerView>(R.id.recyclerSpeaker)).any { it.contains("（转写替身输出）第1句") } }
        click(detail.get().findViewById<View>(R.id.textTabTwo))
        waitFor(detail.get(), "（纪要替身输出）")
        click(detail.get(), "全文摘要")
        val edit = open(AudioInfoEditActivity::class.java)
        edit.findViewById<EditText>(R.id.editContent).setText("下周上线")
        click(edit, "保存")
        settle { edit.isFinishing }
        detail.pause().resume()
        waitFor(detail.get(), "下周上线")
    }

    // Recordings: renamed (not to an empty name) and deleted from the list; the recycle bin lists
    // the recording and restores it to the list.
    @Test
    fun j21_aRecordingIsRenamedDeletedAndRestored() {
        signIn("13800000124")
        val vm = AudioViewModel()
        vm.createMeet()
        settle { vm.createMeetInfo.value != null }
        val list = Robolectric.buildActivity(AudioShorthandActivity::class.java).setup().get()
        fun action(name: String, id: Int) {
            click(row(list, name).findViewById(R.id.imageMore))
            click(view(list, id))
        }
        action(vm.createMeetInfo.value!!.name, R.id.textEdit)
        input(list, "")
        assertEquals("请输入您要修改的名称", toast())
        action(vm.createMeetInfo.value!!.name, R.id.textEdit)
        input(list, "周会录音")
        action("周会录音", R.id.textDelete)
        click(view(list, R.id.tv_confirm))
        settle { list.mAdapter.data.isEmpty() }

        WasteBasketActivity.startAction(list)
        val bin = open(WasteBasketActivity::class.java)
        click(row(bin, "周会录音"))
        click(bin.mBind.tvRestore)
        settle { toast() == "还原成功" }
        val again = Robolectric.buildActivity(AudioShorthandActivity::class.java).setup().get()
        row(again, "周会录音")
    }

    // Mistake: a second tap on play/end within 1.4 s is refused.
    @Test
    fun j21_tapsTooQuicklyAreRefused() {
        val screen = recording()
        settle { screen.findViewById<TextView>(R.id.textFileName).text.startsWith("录音 ") }
        click(screen.findViewById<View>(R.id.imagePlay))
        click(screen.findViewById<View>(R.id.imageEnd))
        assertEquals("操作过于频繁，请稍后", ShadowToast.getTextOfLatestToast())
    }

    /** A user who used [seconds] of transcription time taps 新建实时录音 on the recordings page. */
    private fun newRecordingAfterUsing(phone: String, seconds: Int): AudioShorthandActivity {
        signIn(phone)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val vm = AudioViewModel()
        vm.createMeet()
        settle { vm.createMeetInfo.value != null }
        vm.consumeAudioQuota(vm.createMeetInfo.value!!.taskId, seconds)
        settle { vm.reduceAudioQuotaInfo.value != null }
        val shorthand = Robolectric.buildActivity(AudioShorthandActivity::class.java).setup().get()
        settle { shorthand.mViewModel.audioQuotaInfo.value != null }
        click(shorthand.findViewById<View>(R.id.linearRealTime))
        return shorthand
    }

    // Mistake: a new recording with less than an hour of transcription left shows the time tip.
    @Test
    fun j21_lowQuotaShowsTheTimeTip() {
        val shorthand = newRecordingAfterUsing("13800000122", 4000)
        waitFor(shorthand, "当前剩余时长仅有53分钟，请及时购买")
    }

    // Mistake: with no transcription time left, continuing from the tip opens the recorder, which says so.
    @Test
    fun j21_noQuotaLeftRecordsWithoutTranscription() {
        val shorthand = newRecordingAfterUsing("13800000123", 7200)
        waitFor(shorthand, "当前剩余时长仅有0秒钟，请及时购买")
        click(shorthand.window.decorView.findViewById<View>(R.id.tvContinue))
        waitFor(open(AudioRecordingActivity::class.java), "您的转写时长已用尽")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointAtTranscription() {
            System.setProperty("trans.host", Transcription.url())
        }
    }
}
