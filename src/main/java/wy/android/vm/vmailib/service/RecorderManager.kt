/*
 * Configures the FastBle library, starts and binds AIMeetService, and forwards each command call
 * to the bound service. The service reference stays null until onServiceConnected runs, and every
 * command uses a safe call, so calls made before binding are silently dropped. Events from the
 * service are relayed through this manager's own EventBus to listeners registered here. init must
 * be called first, because it sets the lateinit context and starts the binding.
 */
package wy.android.vm.vmailib.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.clj.fastble.BleManager
import java.io.FileNotFoundException
import wy.android.vm.vmailib.bean.AudioFile
import wy.android.vm.vmailib.bean.LiveMeetState
import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event
import wy.android.vm.vmailib.eventbus.EventBus
import wy.android.vm.vmailib.eventbus.EventListener

/**
 * Subclasses BroadcastReceiver itself, but its own onReceive does nothing.
 */
class RecorderManager:BroadcastReceiver() {

    private val TAG = this.javaClass.simpleName

    private lateinit var context: Context

    /**
     * Null before binding completes and again after onServiceDisconnected; every forwarding method
     * goes through ?. on this field.
     */
    private var aiMeetService: AIMeetService? = null

    private val serviceConnection = MyServiceConnection()

    /**
     * Checked in initService and set by registerReceiver(receiver), so that step runs once per
     * instance.
     */
    @Volatile
    private var receiverRegistered = false

    @Volatile
    private var bindedService = false

    /**
     * Action added to the filter in registerReceiver(receiver); because it is a var, it can be
     * changed before init.
     */
    var CALLBACK_TO_ACTIVITY = "RecorderManager.callbackToActivity"

    /**
     * Listeners live on this bus, not on the service, so they survive the service disconnecting
     * and reconnecting.
     */
    private val mEventBus = EventBus<VMPenEventType>()

    /**
     * This single listener is registered on the service for every event type and re-dispatches
     * each event on mEventBus.
     */
    private val mEventListener = EventListener<VMPenEventType> {
        dispatchEvent(it)
    }


    /**
     * Any method that reads context before this call throws UninitializedPropertyAccessException,
     * because context is lateinit.
     */
    fun init(app: Application) {
        this.context = app
        val bleManager = BleManager.getInstance()
        bleManager.init(app)
        // Reconnects up to 10 times 5000 ms apart, with a 10000 ms connect timeout and a 5000 ms
        // operation timeout.
        bleManager
            .enableLog(true)
            .setReConnectCount(10, 5000)
            .setConnectOverTime(10000)
            .setOperateTimeout(5000)
        // BLE writes are split into chunks of 247 bytes.
        bleManager.setSplitWriteNum(247)
        initService()
    }


    fun scanBle() {
        aiMeetService?.scanBle()
    }

    fun stopScan() {
        aiMeetService?.stopScan()
    }

    fun connectDevice(mac: String) {
        aiMeetService?.connectDevice(mac)
    }

    fun disconnect(mac: String) {

        aiMeetService?.disconnectDevice(mac)

    }


    fun disconnectCurrentDevice(){
        aiMeetService?.disconnectCurrentDevice()
    }

    fun connectMQTT() {
        aiMeetService?.connectMQTT()
    }

    /**
     * True only between onServiceConnected and onServiceDisconnected.
     */
    fun isServiceConnect(): Boolean {
        return aiMeetService != null
    }


    fun readElectric() {
        aiMeetService?.sendBleCMD(byteArrayOf(0x01))
    }

    fun readStorageInfo() {
        aiMeetService?.sendBleCMD(byteArrayOf(0x0F))
    }

    fun checkNewFile() {
        aiMeetService?.sendBleCMD(byteArrayOf())
    }

    /**
     * Exceptions from the service are printed and swallowed, so callers get no failure signal.
     */
    fun removeFile(recordId:String) {
        try {
            aiMeetService?.removeFtpFile(recordId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun readRecordState() {
        aiMeetService?.sendRecordCMD(byteArrayOf(2))
    }

    fun readWifiName() {
        aiMeetService?.sendBleCMD(byteArrayOf())
    }

    fun readWifiInfo(callback: ((hostName: String?, password: String?, recordFlag: Boolean?) -> Unit)?) {
        aiMeetService?.readWifiInfo(callback)
    }

    fun readFirmwareVer() {
        aiMeetService?.sendBleCMD(byteArrayOf(0x09))
    }

    @Throws(FileNotFoundException::class)
    fun upgrade(path: String, version: String) {
        aiMeetService?.startUpgrade(path, version)
    }

    fun readPilotLamp() {
        aiMeetService?.sendRecordCMD(byteArrayOf(14))
    }

    fun sendPilotLamp(onOff: Boolean) {
        aiMeetService?.sendRecordCMD(byteArrayOf())
    }


    fun sendPowerOff() {
        aiMeetService?.sendRecordCMD(byteArrayOf(0x85.toByte(), 0))

    }


    /**
     * The second byte depends on the service state: Pause sends (0x80, 3), and any other state
     * sends (0x80, 1).
     */
    fun startMeet() {
        if (aiMeetService?.getLiveMeetState() == LiveMeetState.Pause) {
            aiMeetService?.sendRecordCMD(byteArrayOf(0x80.toByte(), 3))
        } else {
            aiMeetService?.sendRecordCMD(byteArrayOf(0x80.toByte(), 1))
        }
    }


    /**
     * The local state is set to Pause before the command is sent, so an immediate startMeet
     * already sees Pause and sends 3.
     */
    fun pauseMeet() {
        aiMeetService?.setTempRecordState(LiveMeetState.Pause)
        aiMeetService?.sendRecordCMD(byteArrayOf(0x80.toByte(), 2))
    }


    /**
     * Sets Stop locally first, so a following startMeet takes the (0x80, 1) branch.
     */
    fun stopMeet() {
        aiMeetService?.setTempRecordState(LiveMeetState.Stop)
        aiMeetService?.sendRecordCMD(byteArrayOf(0x80.toByte(), 0))
    }


    fun powerOff() {
        aiMeetService?.sendBleCMD(byteArrayOf())
    }

    fun resetDevice() {
        aiMeetService?.sendBleCMD(byteArrayOf())
    }

    fun clearAllAudioFiles() {
        aiMeetService?.sendBleCMD(byteArrayOf())

    }

    /**
     * true sends (0x87, 1) and false sends (0x87, 0).
     */
    fun wifiOnOff(onOff: Boolean) {
        if (onOff) {
            aiMeetService?.sendBleCMD(byteArrayOf(0x87.toByte(), 1))
        } else {
            aiMeetService?.sendBleCMD(byteArrayOf(0x87.toByte(), 0))
        }
    }


    /**
     * With no bound service, the callback is invoked at once with (false, -100, ""), so the caller
     * still gets an answer before binding.
     */
    fun connectFtp(ftpCallback: ((Boolean?, Int?, String?) -> Unit)?) {
        if (aiMeetService == null) {
            ftpCallback?.invoke(false, -100, "")
        } else {
            aiMeetService?.connectFtp(ftpCallback)
        }
    }


    fun downLocalFile(audioFile: AudioFile, path: String) {
        aiMeetService?.downLoadFile(audioFile, path)
    }


    /**
     * As in connectFtp, an unbound service answers at once with (null, null, false).
     */
    fun startWifiFunc(onSuccess: ((host: String?, password: String?, recordFlag: Boolean?) -> Unit)?) {

        if (aiMeetService == null) {
            onSuccess?.invoke(null, null, false)
        } else {
            aiMeetService?.readWifiInfo(onSuccess)
        }
    }


    /**
     * Returns null both when unbound and when the service itself returns null.
     */
    fun getRecordPcmData(path: String): ByteArray? {
        return aiMeetService?.getRecordPcmData(path)
    }


    fun getAudioFiles() {
        aiMeetService?.getDeviceFiles()
    }


    fun getAudioFilesByBle() {
        Log.d(TAG, "getAudioFilesByBle called serviceConnected=${aiMeetService != null}")
        aiMeetService?.getDeviceFilesByBle()
    }



    fun exitFtp() {
        aiMeetService?.exitFtp()
    }


    /**
     * Android invokes these callbacks on the main thread.
     */
    private inner class MyServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            Log.e(TAG, "onServiceConnected")
            // A binder of any other type throws ClassCastException here.
            aiMeetService = (binder as AIMeetServiceBinder).service
            bindedService = true
            // ServiceCreateEvent is dispatched before the service listeners are attached, so it
            // comes from this manager rather than from the service.
            dispatchEvent(Event(this@RecorderManager, VMPenEventType.ServiceCreateEvent))
            // Forward every event type from the service to this manager's listeners
            VMPenEventType.values().forEach {
                aiMeetService?.addEventListener(it, mEventListener)
            }
        }

        /**
         * Clears the service-side listeners and drops the reference; with BIND_AUTO_CREATE a
         * restarted service triggers onServiceConnected again, which re-adds them.
         */
        override fun onServiceDisconnected(name: ComponentName) {
            aiMeetService?.removeEventListeners()
            aiMeetService = null
        }
    }


    /**
     * Logs the "message" extra of each intent it receives.
     */
    private inner class AIBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val data = intent.getStringExtra("message")
            val action = intent.action

            Log.d("MyBroadcastReceiver", "Received message: $data")
        }
    }

    /**
     * Works before binding, since the bus is local to this manager.
     */
    fun addEventListener(eventType: VMPenEventType, listener: EventListener<VMPenEventType>) {
        mEventBus.addEventListener(eventType, listener)
    }

    fun removeEventListener(listener: EventListener<VMPenEventType>) {
        mEventBus.removeEventListener(listener)
    }

    fun removeEventListener(eventType: VMPenEventType?, listener: EventListener<VMPenEventType>?) {
        mEventBus.removeEventListener(eventType, listener)
    }

    fun removeEventListeners() {
        mEventBus.removeEventListeners()
    }

    /**
     * Also called by mEventListener to relay service events.
     */
    fun dispatchEvent(event: Event<VMPenEventType>) {
        mEventBus.dispatchEvent(event)
    }

    override fun onReceive(context: Context, intent: Intent?) {

    }


    /**
     * Acts only while unbound; startService before bindService keeps the service running after an
     * unbind, until it is stopped.
     */
    private fun initService() {

        if (aiMeetService == null) {
            val intent = Intent(context, AIMeetService::class.java)
            context.startService(intent)
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            if (!receiverRegistered) {
                registerReceiver(this)
            }
        }
    }

    private fun registerReceiver(receiver: BroadcastReceiver) {
        val filter = IntentFilter().apply {
            addAction(CALLBACK_TO_ACTIVITY)
        }
        receiverRegistered = true
    }


    /**
     * Registers an AIBroadcastReceiver for AIMeetService.BROADCAST_INTENT on the stored context,
     * so init must have run first.
     */
    private fun registerReceiver() {
        val filter = IntentFilter(AIMeetService.BROADCAST_INTENT)
        val receiver = AIBroadcastReceiver()
        context.registerReceiver(receiver, filter)
    }


    fun testAudioMain(inputPath:String,outPath:String) {

    }

}
