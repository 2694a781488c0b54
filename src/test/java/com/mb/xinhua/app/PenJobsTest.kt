package com.mb.xinhua.app

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.bluetooth.BluetoothAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mb.xinhua.app.ui.activity.AudioDetailActivity
import com.mb.xinhua.app.ui.activity.AudioFileManageActivity
import com.mb.xinhua.app.ui.activity.AudioMyDeviceActivity
import com.mb.xinhua.app.ui.activity.AudioShorthandActivity
import com.mb.xinhua.app.ui.viewmodel.AudioViewModel
import java.io.File
import java.net.URL
import org.apache.ftpserver.FtpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowToast
import wy.android.vm.vmailib.service.recorderManager

/** Pair the BLE recorder pen, sync its recordings over Wi-Fi/FTP and upload them. */
@RunWith(RobolectricTestRunner::class)
class PenJobsTest : WritingScreens() {

    @get:Rule
    val tmp = TemporaryFolder()
    private var ftp: FtpServer? = null

    @After
    fun stopFtp() {
        ftp?.stop()
    }

    private fun bluetooth(on: Boolean) = shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on)

    private fun <T : View> shown(a: Activity, id: Int): T? =
        a.window.decorView.findViewById<T>(id)?.takeIf { it.isShown }

    private fun <T : View> waitShown(a: Activity, id: Int): T {
        settle { shown<T>(a, id) != null }
        return shown(a, id)!!
    }

    private fun input(v: View): EditText? = when {
        !v.isShown -> null
        v is EditText -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { input(v.getChildAt(it)) }
        else -> null
    }

    private fun toast(text: String) = settle { ShadowToast.getTextOfLatestToast() == text }

    /** [seconds] of silent MP3: MPEG-1 Layer III frames of 48 kHz mono at 64 kbit/s, 24 ms (192 bytes) each. */
    private fun mp3(seconds: Int) = ByteArray(seconds * 1000 / 24 * 192) { intArrayOf(0xFF, 0xFB, 0x54, 0xC0).getOrElse(it % 192) { 0 }.toByte() }

    /** The pen's recordings (name to seconds): a folder served over FTP on loopback, as the pen's Wi-Fi side serves it. */
    private fun penHolds(vararg files: Pair<String, Int>) {
        val folder = tmp.newFolder("pen")
        files.forEach { (name, seconds) -> File(folder, name).writeBytes(mp3(seconds)) }
        ftp = penFtp(folder)
    }

    @Test
    fun j22_pairThePenSyncAndUploadItsRecordings() {
        penHolds("REC_20250301093000.mp3" to 3, "REC_20250302100000.mp3" to 63)
        signIn("13800000221")
        bluetooth(true)
        // the name the pen advertises, as the phone's Bluetooth reports it for its address
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:00:01")).setName("XH-Pen-Sim")
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // no pen bound: the add-device guide; adding scans and lists the pen; tapping it connects and binds
        val shorthandPage = Robolectric.buildActivity(AudioShorthandActivity::class.java).setup()
        val shorthand = shorthandPage.get()
        click(shorthand.findViewById<View>(R.id.linearMyDevice))
        click(waitShown<View>(shorthand, R.id.btnAdd))
        val devices = waitShown<RecyclerView>(shorthand, R.id.rvDevices)
        settle { rows(devices).any { it.contains("XH-Pen-Sim") } }
        click(devices.getChildAt(0).findViewById<View>(R.id.btnConnect))
        click(waitShown<View>(shorthand, R.id.btnOk))

        // the device page: connected, battery, firmware and the pen's file count
        val device = open(AudioMyDeviceActivity::class.java)
        assertEquals("已连接", device.findViewById<TextView>(R.id.textStatus).text.toString())
        settle { device.findViewById<TextView>(R.id.tvBatteryPercent).text.toString() == "80%" }
        settle { device.findViewById<TextView>(R.id.tvFirmwareVersion).text.toString() == "V1.2.3" }
        settle { device.findViewById<TextView>(R.id.textFileCount).text.toString() == "2" }

        // AI生成: 手动模式 is saved for the pen; the device page opened again shows it, and connects to read the storage
        click(device.findViewById<View>(R.id.linearAiGenerate))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        toast("保存成功")
        val again = Robolectric.buildActivity(AudioMyDeviceActivity::class.java).setup().get()
        settle { again.findViewById<TextView>(R.id.tvAiGenMode).text.toString() == "手动模式" }
        settle { again.findViewById<TextView>(R.id.textStorageSize).text.toString() == "已使用25%" }

        // file management: the pen's recordings; upload all turns on the pen's Wi-Fi, downloads over FTP, uploads
        click(device.findViewById<View>(R.id.linearFileManage))
        val files = open(AudioFileManageActivity::class.java)
        val list = files.findViewById<RecyclerView>(R.id.recyclerViewFiles)
        settle { rows(list).count { it.contains("REC_2025030") } == 2 }
        assertTrue(rows(list).any { it.contains("2025/03/01 09:30:00") }) // the time in the pen's file name
        click(files.findViewById<View>(R.id.textUploadAll))
        click(waitShown<View>(files, R.id.btnConnected))
        toast("上传完成")
        settle { rows(list).count { it.contains("已上传") } == 2 }

        // Mistake: nothing left to upload
        click(files.findViewById<View>(R.id.textUploadAll))
        assertEquals("暂无文件可上传", ShadowToast.getTextOfLatestToast())

        // the uploaded recordings are in the audio list with their lengths; the detail plays the pen's file
        val audios = Robolectric.buildActivity(AudioShorthandActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler)
        settle { rows(audios).count { it.contains("录音笔录音") } == 2 }
        val lengths = (0..1).map { audios.getChildAt(it).findViewById<TextView>(R.id.textAudioTime).text.toString() }
        assertEquals(listOf("00:00:03", "00:01:03"), lengths.sorted())
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(0, -1) } // the phone's player takes the address and is still preparing
        click(audios.getChildAt(0))
        val detail = open(AudioDetailActivity::class.java)
        settle { detail.findViewById<TextView>(R.id.textTimeAll).text.toString() == lengths[0] }
        assertArrayEquals(mp3(if (lengths[0] == "00:00:03") 3 else 63), URL(detail.mViewModel.audioDetailInfo.value!!.objectId).readBytes())

        // a page that closes takes its listeners off the pen's shared manager
        val bus = recorderManager.javaClass.getDeclaredField("mEventBus").apply { isAccessible = true }.get(recorderManager)
        val byType = bus.javaClass.getDeclaredField("listenerMap").apply { isAccessible = true }
        fun listeners() = (byType.get(bus) as Map<*, List<*>>).values.flatten()
        shorthandPage.destroy()
        assertTrue(listeners().none { it!!.javaClass.enclosingClass == AudioShorthandActivity::class.java })
        val open = listeners().size
        Robolectric.buildActivity(AudioMyDeviceActivity::class.java).setup().destroy()
        assertEquals(open, listeners().size)
    }

    // Mistakes: permissions refused and Bluetooth off when adding; with a bound pen not connected, file management and an empty name.
    @Test
    fun j22_penMistakes() {
        signIn("13800000222")
        bluetooth(true) // on, and the Bluetooth and location permissions refused
        val shorthand = Robolectric.buildActivity(AudioShorthandActivity::class.java).setup().get()
        click(shorthand.findViewById<View>(R.id.linearMyDevice))
        click(waitShown<View>(shorthand, R.id.btnAdd))
        val asked = shadowOf(shorthand).lastRequestedPermission
        shorthand.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("需要蓝牙和定位权限", ShadowToast.getTextOfLatestToast())
        settle { shown<View>(shorthand, R.id.btnAdd) == null }
        bluetooth(false)
        click(shorthand.findViewById<View>(R.id.linearMyDevice))
        click(waitShown<View>(shorthand, R.id.btnAdd))
        waitFor(shorthand, "蓝牙未开启")

        val vm = AudioViewModel()
        vm.bindRecorderDevice("A1:B2:C3:D4:E5:F6")
        settle { vm.bindDeviceInfo.value != null }
        signIn("13800000222")
        bluetooth(true) // on, but the Bluetooth permissions not granted: the page cannot connect
        click(shorthand.findViewById<View>(R.id.linearMyDevice))
        val device = open(AudioMyDeviceActivity::class.java)
        settle { device.findViewById<TextView>(R.id.textDeviceName).text.toString() == "新华妙记录音笔" }
        assertEquals("未连接", device.findViewById<TextView>(R.id.textStatus).text.toString())

        click(device.findViewById<View>(R.id.linearFileManage))
        assertEquals("请先连接设备", ShadowToast.getTextOfLatestToast())

        click(device.findViewById<View>(R.id.imageEditName))
        settle { input(device.window.decorView) != null }
        input(device.window.decorView)!!.setText(" ")
        click(device, "确定")
        assertEquals("请输入设备名称", ShadowToast.getTextOfLatestToast())
    }
}
