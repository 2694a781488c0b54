/*
 * Runs a bound Android service that drives a Bluetooth LE recorder through FastBle: it scans,
 * connects, authenticates, subscribes to two notify characteristics and writes framed commands.
 * Replies on the control characteristic drive request chains (FTP address, port, account and
 * password; hotspot SSID and password; firmware packets), each guarded by a timeout runnable on
 * the main handler that the matching reply cancels. The record characteristic carries recording
 * state changes and audio frames. Frames are decoded on a background HandlerThread, buffered as
 * PCM and passed to AudioProcessingManager while a WavRecorderModel writes the file. Every result
 * leaves through dispatchEvent, so onCreate must have created the event bus before any other call.
 */
package wy.android.vm.vmailib.service

import Audio.AudioProcessingManager
import android.app.Service
import android.bluetooth.BluetoothGatt
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import wy.android.vm.vmailib.bean.AudioFile
import wy.android.vm.vmailib.bean.BleState
import wy.android.vm.vmailib.bean.FtpInfo
import wy.android.vm.vmailib.bean.LiveMeetState
import wy.android.vm.vmailib.bean.RecorderBean
import wy.android.vm.vmailib.bean.UsageLogRequest
import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event
import wy.android.vm.vmailib.eventbus.EventBus
import wy.android.vm.vmailib.eventbus.EventListener
import wy.android.vm.vmailib.message.AudioFileDirMessage
import wy.android.vm.vmailib.message.BleConnectStatusMessage
import wy.android.vm.vmailib.message.DeviceRecordStatusMessage
import wy.android.vm.vmailib.message.ElectricMessage
import wy.android.vm.vmailib.message.FirmwareMessage
import wy.android.vm.vmailib.message.NewFileImportMessage
import wy.android.vm.vmailib.message.PilotLampMessage
import wy.android.vm.vmailib.message.PowerOffMessage
import wy.android.vm.vmailib.message.ScanMessage
import wy.android.vm.vmailib.message.StorageInfoMessage
import wy.android.vm.vmailib.model.FtpModel
import wy.android.vm.vmailib.model.OpusDecoderModel
import wy.android.vm.vmailib.model.WavRecorderModel
import wy.android.vm.vmailib.util.ChecksumCalculatorUtils
import wy.android.vm.vmailib.util.HexConverter
import wy.android.vm.vmailib.util.HexDataManager
import wy.android.vm.vmailib.util.Timer

/**
 * Clients reach this instance through the AIMeetServiceBinder that onBind returns; its fields are
 * read and written from FastBle callbacks, main-handler runnables and coroutines.
 */
class AIMeetService : Service() {
    private val job = Job()
    /**
     * Coroutines run on the main dispatcher unless a launch overrides it; once job is cancelled in
     * onTaskRemoved or onDestroy, later launches in this scope are cancelled before they run.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Set by readWifiInfo and invoked at most once per request: by the timeout runnable, by a
     * failed 0x87 reply or by the 0x0C password reply, each of which then clears it.
     */
    private var mReadWifiCallback:((ssid:String?,pwd:String?,success:Boolean)->Unit)?=null
    /**
     * Holds the SSID from the 0x0B reply until the 0x0C password reply delivers both values
     * together.
     */
    private var mSSID: String? = null
    /**
     * Receives FTP results: a timeout reports false with -1, a bad port reports -2, and
     * FtpModel.connect reports success or its error text.
     */
    internal var mFtpCallback:((state:Boolean,errorCode:Int,errorMsg:String)->Unit)?=null
    /**
     * Created on the first audio frame and reused for the service's lifetime.
     */
    private val mDecoderModel by lazy {
        OpusDecoderModel()
    }
    internal var mFtpModel: FtpModel? = null
    /**
     * Started, paused and reset by the recording state handlers below; each tick is passed to
     * updateMeetTime.
     */
    internal var mMeetTimer: Timer = Timer { time ->
        updateMeetTime(time)
    }
    /**
     * Every timeout and delayed connect step is posted here, so removeCallbacks with the same
     * Runnable instance cancels whichever step is pending.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var mDeviceInfo: RecorderBean? = null
    /**
     * Last state passed to updateMeetState; stopMeet and onMeetError set it back to Ready after
     * dispatching their own state.
     */
    private var meetState = LiveMeetState.None
    private var aiMeetServiceBinder: AIMeetServiceBinder? = null
    private var bleState = BleState.None
    /**
     * Set in onConnectSuccess and cleared by the disconnect methods; reConnectDevice only
     * reconnects while this still has the same MAC, so clearing it stops automatic reconnection.
     */
    internal var mCurBleDevice: BleDevice? = null
    /**
     * The FFF0 service is the control channel: commands are written to FFF1 and replies arrive as
     * notifications on FFF2.
     */
    val UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb"
    val UUID_FFF1 = "0000fff1-0000-1000-8000-00805f9b34fb"
    val UUID_FFF2= "0000fff2-0000-1000-8000-00805f9b34fb"
    /**
     * The FFE0 service carries recording traffic: sendRecordCMD writes to FFE1 and
     * recordNotifyCallback listens on FFE2.
     */
    val UUID_SERVICE_RECORD= "0000ffe0-0000-1000-8000-00805f9b34fb"
    val UUID_FFE1_RECORD= "0000ffe1-0000-1000-8000-00805f9b34fb"
    val UUID_FFE2_RECORD= "0000ffe2-0000-1000-8000-00805f9b34fb"
    internal val TAG = "AIMeetService"
    /**
     * Firmware image for the upgrade in progress; it is sent in 240-byte packets counted in
     * mUpgradeTotalPackets.
     */
    private var mUpgradeBytes: ByteArray? = null
    private var mUpgradeTotalPackets = 0
    internal var mAudioProcess:AudioProcessingManager?=null
    private var mWavRecorder:WavRecorderModel?=null
    /**
     * Non-null only between a recording start and its stop or error, so decoded PCM is dropped
     * while no recording is active.
     */
    private var mPcmBuffer: ByteArrayOutputStream?=null
    /**
     * PCM is passed to the MP3 encoder only when the buffer length is a nonzero multiple of this
     * size.
     */
    private val minBufferSize = 960
    /**
     * Reassembles the file list that arrives over several BLE notifications after command 0x13;
     * the expected count is read from the first two payload bytes.
     */
    private val bleAudioFilesBuffer = ByteArrayOutputStream()
    private var bleAudioFilesExpectedCount = 0
    private var bleAudioFilesFinalizeRunnable: Runnable? = null
    /**
     * Background looper used for Opus decoding and for final MP3 conversion, which keeps both off
     * the main thread and in arrival order.
     */
    private var handlerThread: HandlerThread? = null
    private var mThreadHandler: Handler? = null
    /**
     * Battery level taken from the 0x01 reply byte multiplied by ten, for example a byte of 8
     * gives 80.
     */
    private var electric = 0
    companion object {
        val BROADCAST_INTENT = "wy.android.vm.vmailib.service.aibroadcast"
        val ACTION_TYPE = "action_type"
        /**
         * Splits a duration into whole hours, minutes and seconds, appends only the nonzero parts
         * and appends seconds when nothing else was written, so 0 still yields a value. For
         * 3,725,000 ms: seconds = 3725 % 60 = 5, minutes = 62 % 60 = 2, hours = 1.
         */
        fun getHumanReadableDuration(millis: Long): String {
            // A negative duration throws IllegalArgumentException.
            require(millis >= 0) { "Duration cannot be negative" }

            val seconds = millis/1000 % 60
            val minutes = (millis/(1000L*60) % 60)
            val hours = (millis/(1000L*60*60))

            return buildString {
                if (hours > 0) append(hours).append("")
                if (minutes > 0) append(minutes).append("")
                if (seconds > 0 || isEmpty()) append(seconds).append("")
            }
        }

    }
    private lateinit var mEventBus: EventBus<VMPenEventType>
    /**
     * Creates the event bus and binder before anything can dispatch, reports Ready and registers
     * forceStopReceiver, which onDestroy unregisters.
     */
    override fun onCreate() {
        super.onCreate()
        mEventBus = EventBus()
        aiMeetServiceBinder = AIMeetServiceBinder(this)
        updateMeetState(LiveMeetState.Ready)

        val abis = Build.SUPPORTED_ABIS
        Log.d("CPU Architecture", "Supported ABIs: ${abis.joinToString()}")
        val architecture = System.getProperty("os.arch")
        println("Device Architecture: $architecture")
        Log.d("CPU Architecture", "Device Architecture: $architecture")
        // Package broadcasts carry a package: data URI, and an IntentFilter without a matching
        // data scheme would not match them.
        val filter = IntentFilter().apply {
            addAction("android.intent.action.PACKAGE_RESTARTED")
            addAction("com.huawei.android.intent.action.FORCE_STOP")
            addDataScheme("package")
        }
        registerReceiver(forceStopReceiver, filter)
    }

    /**
     * Scans for up to 20 seconds and reports the start, each matching device and the finish as
     * ScanBleEvent messages told apart by their type string.
     */
    fun scanBle() {
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setScanTimeOut(20000)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                dispatchEvent(
                    ScanMessage(
                        this@AIMeetService,
                        VMPenEventType.ScanBleEvent,
                        "scan_type_start"
                    )
                )
            }

            override fun onScanning(bleDevice: BleDevice) {
                Log.e("DeviceViewModel", "onScanning ${bleDevice.name} ${bleDevice.mac}")
                // Devices without a name are dropped before any event is sent; the name check
                // decides which of the others are reported.
                if (bleDevice.name == null || !bleDevice.name.contains("")) return
                val scanMsg = ScanMessage(
                    this@AIMeetService,
                    VMPenEventType.ScanBleEvent,
                    "scan_type_scanning"
                )
                // Scan record, device and RSSI are copied onto the message so listeners can show
                // or connect to the device without asking FastBle again.
                scanMsg.mScanRecord = bleDevice.scanRecord
                scanMsg.mDevice = bleDevice.device
                scanMsg.mRssi = bleDevice.rssi
                dispatchEvent(
                    scanMsg
                )

            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                dispatchEvent(
                    ScanMessage(
                        this@AIMeetService,
                        VMPenEventType.ScanBleEvent,
                        "scan_type_finished"
                    )
                )
            }
        })
    }

    fun stopScan() {
        try {
            BleManager.getInstance().cancelScan()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Connects by MAC and reports Connecting, ConnectFailure, ConnectSuccess or DisConnected
     * through updateBleState; failures and unexpected disconnects go to reConnectDevice.
     */
    fun connectDevice(mac: String) {
        Log.d(TAG, "connect device $mac}")
        BleManager.getInstance().connect(mac, object : BleGattCallback() {
            override fun onStartConnect() {
                updateBleState(mac, BleState.Connecting)
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                // reConnectDevice retries only if mCurBleDevice already has this MAC, so a failed
                // first connection, made while mCurBleDevice was still null, is not retried.
                updateBleState(mac, BleState.ConnectFailure)
                reConnectDevice(mac)
            }

            override fun onConnectSuccess(
                bleDevice: BleDevice,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                Log.d(TAG, "onConnectSuccess $mac}")
                mCurBleDevice = bleDevice
                // Setup steps are staggered on the main handler: authentication at 50 ms, control
                // notifications at 200 ms, record notifications at 400 ms, and ConnectSuccess is
                // reported at 1000 ms, after both subscriptions have been requested.
                mHandler.postDelayed({
                    authDevice()
                }, 50)
                mHandler.postDelayed({
                    BleManager.getInstance().notify(
                        mCurBleDevice,
                        UUID_SERVICE,
                        UUID_FFF2,
                        bleNotifyCallback
                    )
                }, 200)
                mHandler.postDelayed({
                    BleManager.getInstance().notify(
                        mCurBleDevice,
                        UUID_SERVICE_RECORD,
                        UUID_FFE2_RECORD,
                        recordNotifyCallback
                    )
                }, 400)
                mHandler.postDelayed({
                    updateBleState(mac, BleState.ConnectSuccess)
                }, 1000)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                // A disconnect during an active or paused recording stops it with the recorder's
                // own id, so stopMeet closes the WAV file and queues the MP3 conversion.
                if (listOf(
                        LiveMeetState.Starting,
                        LiveMeetState.ReStarting,
                        LiveMeetState.Pause
                    ).contains(meetState)
                ) {
                    mWavRecorder?.mRecordId?.let {
                        stopMeet(it)
                    }
                }
                updateBleState(mac, BleState.DisConnected)
                // Reconnects only when the dropped device is still the current one;
                // disconnectDevice clears mCurBleDevice, so a callback that runs after an explicit
                // disconnect schedules nothing.
                if (mCurBleDevice != null && mCurBleDevice?.mac?.equals(device?.mac) == true) {
                    reConnectDevice(mac)
                }
            }
        })
    }
    /**
     * Disconnects the current device when a package restart or force-stop broadcast arrives.
     */
    private val forceStopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_PACKAGE_RESTARTED || intent.action == "com.huawei.android.intent.action.FORCE_STOP") {
                mCurBleDevice?.mac?.let { disconnectDevice(it) }
            }
        }
    }

    /**
     * Waits five seconds, then reconnects only if the current device still has this MAC, so a
     * disconnect in the meantime cancels the retry.
     */
    private fun reConnectDevice(mac: String) {
        mHandler.postDelayed({
            if (mCurBleDevice?.mac == mac) {
                connectDevice(mac)
            }
        }, 5000)
    }

    /**
     * Converts the file on the caller's thread with a fresh AudioProcessingManager that is
     * released before returning; any exception is printed and yields null.
     */
    fun getRecordPcmData(path: String): ByteArray? {
        return try {
            val audioProcessingManager = AudioProcessingManager()
            audioProcessingManager.createAndInitState(application)
            val byteArray = audioProcessingManager.AudioTransFileMp3to16kByte(path)
            audioProcessingManager.releaseState()
            audioProcessingManager.cleanTempFiles()
            byteArray
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * mkdir creates only the last directory level under filesDir.
     */
    fun getPenAiFolder(): File {
        val penAiFolder = File(application.filesDir, "")
        if (!penAiFolder.exists()) {
            penAiFolder.mkdir()
        }
        return penAiFolder
    }

    /**
     * Does nothing unless mac is the current device; otherwise it disconnects, removes both notify
     * callbacks and clears mCurBleDevice, which also stops reConnectDevice.
     */
    fun disconnectDevice(mac: String) {
        if (mCurBleDevice?.mac == mac) {
            BleManager.getInstance().disconnect(mCurBleDevice)
            BleManager.getInstance().removeNotifyCallback(mCurBleDevice, UUID_FFE2_RECORD)
            BleManager.getInstance().removeNotifyCallback(mCurBleDevice, UUID_FFF2)
            mCurBleDevice = null
        }
    }

    /**
     * Same teardown as disconnectDevice, applied to whichever device is current.
     */
    fun disconnectCurrentDevice() {
        val device = mCurBleDevice ?: return
        BleManager.getInstance().disconnect(device)
        BleManager.getInstance().removeNotifyCallback(device, UUID_FFE2_RECORD)
        BleManager.getInstance().removeNotifyCallback(device, UUID_FFF2)
        mCurBleDevice = null
    }

    fun getLiveMeetState(): LiveMeetState {
        return meetState
    }

    private fun sendMqtt(cmd: ByteArray) {
        val header = mutableMapOf<String, String>()
        header[""] = getMqttId()
        val body = mutableMapOf<String, String>()
    }

    /**
     * The formatted time is followed by a random four-digit number from 1000 to 9999.
     */
    private fun getMqttId(): String {
        val date = SimpleDateFormat("").format(Date())
        val code = ((1000..9999).random())
        return "$date$code"
    }

    /**
     * Frames cmd as 0x5A, a length byte of cmd.size + 2, then cmd, passes that through
     * calculateChecksum and writes the result to the record characteristic FFE1. For cmd 87 01 the
     * frame before the checksum step is 5A 04 87 01; toByte keeps only the low eight bits, so a
     * cmd of 254 bytes or more wraps the length byte.
     */
    fun sendRecordCMD(cmd: ByteArray) {
        val cmdList = mutableListOf<Byte>().apply {
            add(0x5A)
            add((cmd.size+2).toByte())
            addAll(cmd.toList())
        }
        val bytes = ChecksumCalculatorUtils.calculateChecksum(cmdList.toByteArray()).also {
            Log.e("sendBleCMD", "${HexConverter.bytesToHex(it)}")
        }
        val device = mCurBleDevice ?: return
        // When FastBle reports the link as connected but bleState says otherwise, ConnectSuccess
        // is reported before the write.
        if (device.mac != null && BleManager.getInstance()
                .isConnected(device.mac) && bleState != BleState.ConnectSuccess
        ) {
            updateBleState(device.mac, BleState.ConnectSuccess)
        }
        BleManager.getInstance().write(
            mCurBleDevice,
            UUID_SERVICE_RECORD,
            UUID_FFE1_RECORD,
            bytes,
            false,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {}
                override fun onWriteFailure(exception: BleException?) {}
            }
        )
    }

    /**
     * Builds command 0x92 followed by the record id decoded from hex; ids are made in
     * recordNotifyCallback as 12 hex characters, an underscore and 14 more, so removing the
     * underscore gives back 26 hex characters, which is 13 bytes.
     */
    fun removeFtpFile(recordId: String) {
        val cmdList = mutableListOf<Byte>().apply {
            add(0x92.toByte())
        }
        // Record ids contain a "_" separator that has to be removed before the hex conversion
        val filterName = recordId.replace("_","")
        cmdList.addAll(HexConverter.hexToBytes(filterName).toList())
        sendBleCMD(cmdList.toByteArray())
    }

    /**
     * Uses the same frame layout as sendRecordCMD but writes to FFF1 on the control service; with
     * no current device nothing is written, and write results are only logged.
     */
    fun sendBleCMD(cmd: ByteArray) {
        val cmdList = mutableListOf<Byte>().apply {
            add(0x5A)
            add((cmd.size+2).toByte())
            addAll(cmd.toList())
        }
        val bytes = ChecksumCalculatorUtils.calculateChecksum(cmdList.toByteArray()).also {
            val packetHex = HexConverter.bytesToHex(it)
            Log.e("sendBleCMD", "cmd=${HexConverter.bytesToHex(cmd)} packet=$packetHex currentDevice=${mCurBleDevice?.mac}")
        }
        val device = mCurBleDevice
        if (device == null) {
            Log.e("sendBleCMD", "skip write: current device is null")
            return
        }
        BleManager.getInstance().write(
            mCurBleDevice,
            UUID_SERVICE,
            UUID_FFF1,
            bytes,
            false,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    Log.d("sendBleCMD", "write success cmd=${HexConverter.bytesToHex(cmd)}")
                }

                override fun onWriteFailure(exception: BleException?) {
                    Log.e("sendBleCMD", "write failure cmd=${HexConverter.bytesToHex(cmd)} $exception")
                }
            }
        )
    }

    /**
     * Starts the hotspot read chain: 0x87 with 1, then after a positive 0x87 reply 0x0B for the
     * SSID, then after the 0x0B reply 0x0C for the password. The first step waits 7 seconds and
     * the later ones 2 seconds before readWifiRunnable reports failure.
     */
    fun readWifiInfo(onSuccess: ((ssid:String?, pwd:String?, success:Boolean) -> Unit)?) {
        mReadWifiCallback = onSuccess
        sendBleCMD(byteArrayOf(0x87.toByte(),1.toByte()))
        mHandler.postDelayed(readWifiRunnable, 7000)
    }

    private fun getWifiSSID() {
        sendBleCMD(byteArrayOf(0x0B.toByte()))
        mHandler.postDelayed(readWifiRunnable, 2000)
    }

    /**
     * One shared instance serves every step's timeout, so each reply cancels whichever step is
     * pending with a single removeCallbacks.
     */
    private val readWifiRunnable = Runnable {
        mReadWifiCallback?.invoke(null,null,false)
        mReadWifiCallback = null
    }

    private fun getWifiPwd() {
        sendBleCMD(byteArrayOf(0x0C.toByte()))
        mHandler.postDelayed(readWifiRunnable, 2000)
    }

    /**
     * Strips the listed characters and surrounding whitespace and returns null when only blanks
     * remain, so the callback gets null rather than an empty value.
     */
    private fun sanitizeHotspotText(value: String?): String? {
        return value
            ?.replace("", "")
            ?.trim()
            ?.trim(*charArrayOf())
            ?.takeIf { it.isNotBlank() }
    }

    /**
     * Filled step by step by the 0x03 to 0x06 replies and read by connect2Ftp.
     */
    var mFtpInfo: FtpInfo = FtpInfo()

    /**
     * Starts the FTP chain: 0x03 address, 0x04 port, 0x05 account, 0x06 password, each reply
     * requesting the next field, then a connect 500 ms after the password arrives.
     */
    fun connectFtp(ftpCallback:((state:Boolean, errorCode:Int, errorMsg:String)->Unit)?) {
        mFtpCallback = ftpCallback
        getFtpAddress()
    }

    private fun getFtpAddress() {
        sendBleCMD(byteArrayOf(0x03.toByte()))
        mHandler.postDelayed(getFtpRunnable, 2000)
    }

    /**
     * Reports failure with -1 but leaves mFtpCallback set, so a later reply or connect result
     * still reaches the same callback.
     */
    private val getFtpRunnable = Runnable {
        mFtpCallback?.invoke(false,-1,"")
    }

    private fun getFtpPort() {
        sendBleCMD(byteArrayOf(0x04.toByte()))
        mHandler.postDelayed(getFtpRunnable, 2000)
    }

    private fun getFtpAccount() {
        sendBleCMD(byteArrayOf(0x05.toByte()))
        mHandler.postDelayed(getFtpRunnable, 2000)
    }

    private fun getFtpPwd() {
        sendBleCMD(byteArrayOf(0x06.toByte()))
        mHandler.postDelayed(getFtpRunnable, 2000)
    }

    private val connectFtpRunnale = Runnable {
        Log.e(TAG, "connectFtpRunnale" )
        connect2Ftp()
    }

    /**
     * Reuses one FtpModel across connects; success reports true with 0 and an error reports false
     * with -1 and the error text.
     */
    private fun connect2Ftp() {
        Log.e(TAG, "connectFtpRunnale" )
        if (mFtpModel == null) {
            mFtpModel = FtpModel()
        }
        serviceScope.launch {
            Log.e(TAG, "${mFtpInfo.address}:${mFtpInfo.port} ${mFtpInfo.account}" )
            mFtpModel?.connect(mFtpInfo.address, mFtpInfo.port,mFtpInfo.account,mFtpInfo.pwd, {
                mFtpCallback?.invoke(true, 0, "")
            }, { error ->
                mFtpCallback?.invoke(false, -1, "$error")
            })
        }
    }

    /**
     * Lists files over FTP on the IO dispatcher; without an FtpModel the event still goes out with
     * a null file list.
     */
    fun getDeviceFiles() {
        serviceScope.launch(Dispatchers.IO) {
            val files = mFtpModel?.listFiles(null)?.toMutableList()
            val event = AudioFileDirMessage(this@AIMeetService)
            event.audioFiles = files?.toList()
            event.isResultAll = true
            dispatchEvent(event)
        }
    }

    /**
     * The reassembly buffer is reset first so fragments of an earlier listing are not mixed into
     * this one.
     */
    fun getDeviceFilesByBle() {
        Log.d(TAG, "getDeviceFilesByBle send cmd 0x13 currentDevice=${mCurBleDevice?.mac}")
        resetBleAudioFilesBuffer()
        sendBleCMD(byteArrayOf(0x13.toByte()))
    }

    private fun resetBleAudioFilesBuffer() {
        bleAudioFilesFinalizeRunnable?.let { finalizeRunnable ->
            mHandler.removeCallbacks(finalizeRunnable)
        }
        bleAudioFilesFinalizeRunnable = null
        bleAudioFilesBuffer.reset()
        bleAudioFilesExpectedCount = 0
    }

    /**
     * Each middle packet restarts a 300 ms timer; if no tail packet comes within 300 ms of the
     * last fragment, whatever is buffered is parsed and dispatched anyway.
     */
    private fun scheduleFinalizeBleAudioFiles() {
        bleAudioFilesFinalizeRunnable?.let { finalizeRunnable ->
            mHandler.removeCallbacks(finalizeRunnable)
        }
        val finalizeRunnable = Runnable {
            Log.d(TAG, "BLE audio files finalize by timeout totalPayload=${bleAudioFilesBuffer.size()}")
            if (bleAudioFilesBuffer.size() > 0) {
                dispatchBleAudioFiles(bleAudioFilesBuffer.toByteArray())
            }
            resetBleAudioFilesBuffer()
        }
        bleAudioFilesFinalizeRunnable = finalizeRunnable
        mHandler.postDelayed(finalizeRunnable, 300)
    }

    /**
     * data[3] marks the fragment type: 0x13 and 0x1D carry everything from index 4, while 0x2D is
     * the tail, whose last two bytes are dropped before the buffer is parsed and cleared. For a
     * 20-byte tail the payload is indices 4 to 17, 14 bytes.
     */
    private fun handleBleAudioFilesResponse(data: ByteArray) {
        // Packets shorter than six bytes are ignored and do not restart the finalize timer.
        if (data.size < 6) return
        val packetFlag = data[3].toInt() and 0xFF
        Log.d(TAG, "BLE audio files packet flag=${String.format("", packetFlag)} size=${data.size} hex=${HexConverter.bytesToHex(data)}")
        when (packetFlag) {
            0x13, 0x1D -> {
                val payload = data.sliceArray(4 until data.size)
                Log.d(TAG, "BLE audio files append mid payloadLength=${payload.size} currentBuffer=${bleAudioFilesBuffer.size()}")
                bleAudioFilesBuffer.write(payload)
                scheduleFinalizeBleAudioFiles()
            }

            0x2D -> {
                val payload = data.sliceArray(4 until data.size - 2)
                Log.d(TAG, "BLE audio files append tail payloadLength=${payload.size} currentBuffer=${bleAudioFilesBuffer.size()}")
                bleAudioFilesBuffer.write(payload)
                Log.d(TAG, "BLE audio files tail packet received totalPayload=${bleAudioFilesBuffer.size()}")
                dispatchBleAudioFiles(bleAudioFilesBuffer.toByteArray())
                resetBleAudioFilesBuffer()
            }

            else -> {
                Log.w(TAG, "Unknown ble audio files packet flag=$packetFlag hex=${HexConverter.bytesToHex(data)}")
            }
        }
    }

    private fun dispatchBleAudioFiles(payload: ByteArray) {
        Log.d(TAG, "Dispatch BLE audio files payloadLength=${payload.size}")
        val audioFiles = parseBleAudioFiles(payload)
        val event = AudioFileDirMessage(this)
        event.audioFiles = audioFiles
        event.isResultAll = true
        dispatchEvent(event)
    }

    /**
     * The payload holds a 2-byte big-endian count, then entries of a name length byte, the ASCII
     * name and 16 fixed bytes: format, one skipped byte, timestamp, size and duration as 4-byte
     * values, and a 2-byte extra value. With 5-byte names, two entries need 2 + 2 × 22 = 46 bytes.
     */
    private fun parseBleAudioFiles(payload: ByteArray): List<AudioFile> {
        if (payload.size < 2) return emptyList()
        bleAudioFilesExpectedCount = readUInt16BE(payload, 0)
        Log.d(TAG, "Parse BLE audio files expectedCount=$bleAudioFilesExpectedCount payloadLength=${payload.size}")
        var position = 2
        val result = mutableListOf<AudioFile>()
        repeat(bleAudioFilesExpectedCount) {
            // return@repeat ends only the current iteration, so a truncated payload yields fewer
            // files than the count, as the log at the end shows.
            if (position >= payload.size) return@repeat
            val nameLen = payload.getOrNull(position)?.toInt()?.and(0xFF) ?: return@repeat
            position++
            if (position + nameLen > payload.size) return@repeat
            val name = payload.sliceArray(position until position + nameLen).toString(Charsets.US_ASCII)
            position += nameLen
            if (position + 16 > payload.size) return@repeat
            val format = payload[position].toInt() and 0xFF
            // The format byte is followed by one skipped byte
            position += 2
            val timestamp = readUInt32BE(payload, position)
            position += 4
            val size = readUInt32BE(payload, position)
            position += 4
            val duration = readUInt32BE(payload, position)
            position += 4
            val extraValue = readUInt16BE(payload, position)
            position += 2
            Log.d(
                TAG,
                "BLE audio file parsed name=$name format=$format timestamp=$timestamp size=$size duration=$duration" + "" + extraValue
            )
            result += AudioFile().apply {
                this.fileName = name
                this.fileSize = size
                // The device timestamp is in seconds and AudioFile stores milliseconds.
                this.timestamp = timestamp * 1000L
                this.duration = duration.toInt()
            }
        }
        Log.d(TAG, "parseBleAudioFiles expected=$bleAudioFilesExpectedCount actual=${result.size}")
        return result
    }

    /**
     * Returns 0 when fewer than two bytes remain at offset; 01 2C reads as 300.
     */
    private fun readUInt16BE(bytes: ByteArray, offset: Int): Int {
        if (offset + 1 >= bytes.size) return 0
        return ((bytes[offset].toInt() and 0xFF) shl 8) or (bytes[offset + 1].toInt() and 0xFF)
    }

    /**
     * Returns a Long so values above Int.MAX_VALUE stay positive, and returns 0 when fewer than
     * four bytes remain; 00 00 01 00 reads as 256.
     */
    private fun readUInt32BE(bytes: ByteArray, offset: Int): Long {
        if (offset + 3 >= bytes.size) return 0L
        return ((bytes[offset].toLong() and 0xFF) shl 24) or
            ((bytes[offset + 1].toLong() and 0xFF) shl 16) or
            ((bytes[offset + 2].toLong() and 0xFF) shl 8) or
            (bytes[offset + 3].toLong() and 0xFF)
    }

    /**
     * Runs the two-argument downLoadFile(path, file) on the IO dispatcher; the arguments are
     * passed in the other order.
     */
    fun downLoadFile(file: AudioFile,path:String) {
        serviceScope.launch(Dispatchers.IO) {
            downLoadFile(path, file)
        }
    }

    /**
     * The FTP disconnect runs asynchronously, while 0x87 with 0 is written at once, so the command
     * can reach the device before the FTP session closes.
     */
    fun exitFtp() {
        serviceScope.launch(Dispatchers.IO) {
            try {
                mFtpModel?.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        sendBleCMD(byteArrayOf(0x87.toByte(),0))
    }

    /**
     * Sends 0x88, the version with its dots removed as text bytes, and the image length in four
     * little-endian bytes, then arms the 2-second timeout. A 1000-byte image gives ceil(1000 /
     * 240) = 5 packets and length bytes E8 03 00 00; a missing or empty file gives 0 packets and
     * length 0.
     */
    @Throws(FileNotFoundException::class)
    fun startUpgrade(filePath:String, version:String) {
        mUpgradeBytes = readFileToByteArray(filePath)
        mUpgradeTotalPackets = calculateTotalPackets(mUpgradeBytes ?: byteArrayOf())
        Log.e(TAG, "${mUpgradeBytes?.size}${mUpgradeTotalPackets} version${version}" )
        val startUpgrade = mutableListOf<Byte>()
        startUpgrade.add(0x88.toByte())
        startUpgrade.addAll(version.replace(".","").toByteArray().toList())
        val totalBytes = mUpgradeBytes?.size?:0
        startUpgrade.apply {
            add((totalBytes and 0xFF).toByte())           // 低字节
            add((totalBytes ushr 8 and 0xFF).toByte())    // 次低字节
            add((totalBytes ushr 16 and 0xFF).toByte())   // 次高字节
            add((totalBytes ushr 24 and 0xFF).toByte())   // 高字节
        }
        sendBleCMD(startUpgrade.toByteArray())
        mHandler.postDelayed(upgradeRunnable, 2000)
    }

    /**
     * Reports an upgrade error when the device has not answered the last upgrade command within 2
     * seconds; with no current device nothing is dispatched.
     */
    private val upgradeRunnable = Runnable {
        val mac = mCurBleDevice?.mac ?: return@Runnable
        val event = FirmwareMessage(this,mac,"firmware_type_upgrade_error")
        event.errorMsg = ""
        dispatchEvent(event)
    }



    /**
     * Sends 0x89, the packet index in two little-endian bytes and a 240-byte segment, so cmd is
     * 243 bytes and the length byte is 245. The timeout is rearmed for every packet, and progress
     * numbers are set only when an image is loaded.
     */
    private fun sendUpgrade(packet:Int) {
        val `package` = mutableListOf<Byte>()
        `package`.add(0x89.toByte())
        `package`.add((packet and 0xFF).toByte())
        `package`.add((packet shr 8 and 0xFF).toByte())
        val data = getUpgradeBytesSegment(packet)
        `package`.addAll(data.toList())
        sendBleCMD(`package`.toByteArray())
        mHandler.postDelayed(upgradeRunnable, 2000)
        val mac = mCurBleDevice?.mac ?: return
        val event = FirmwareMessage(this,mac,"firmware_type_upgrading")
        if((mUpgradeBytes?.size?:0) > 0) {
            event.curPacket = packet
            event.totalPacket = mUpgradeTotalPackets
            Log.e(TAG, "sendUpgrade,total："+mUpgradeTotalPackets + " packet="+packet+ " progress="+event.getProgress())
        }
        dispatchEvent(event)
    }

    /**
     * Rounds up, so 960 bytes give 4 packets and 961 bytes give 5.
     */
    private fun calculateTotalPackets(byteArray: ByteArray, packetSize: Int = 240): Int {
        val totalBytes = byteArray.size
        return ceil(totalBytes.toDouble() / packetSize).toInt()
    }

    /**
     * Always returns 240 bytes padded with zeros: for a 1000-byte image, packet 4 starts at 960
     * and copies 40 bytes; a packet past the end is all zeros.
     */
    private fun getUpgradeBytesSegment(position:Int):ByteArray {
        val startIndex = position * 240
        val data = ByteArray(240) { 0x00 }
        mUpgradeBytes?.let {
            if (startIndex < it.size) {
                val copySize = min(240, it.size - startIndex)
                System.arraycopy(it, startIndex, data, 0, copySize)
            }
        }
        return data
    }

    @Throws(FileNotFoundException::class)
    private fun readFileToByteArray(filePath: String): ByteArray? {
        val file = File(filePath)
        if (!file.exists()) {
            Log.e(TAG, "File doesn't exist!" )
            return null
        }
        val inputStream = FileInputStream(file)
        return try {
            if (inputStream.channel.size() == 0L) {
                Log.d(TAG, "The FileInputStream has no content!" )
                return null
            }
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            buffer
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
                return null
            }
        }
    }

    /**
     * Formats the current time, pads it to 14 characters with leading zeros and packs each digit
     * pair into one BCD byte, so 12345678901234 becomes 12 34 56 78 90 12 34. digitToInt throws on
     * any non-digit character. If generateAuthData returns null, no 0x91 command is sent.
     */
    private fun authDevice() {
        val calendar = Calendar.getInstance()
        val time = SimpleDateFormat("", Locale.getDefault()).format(calendar.time)
        val formatTime = time.padStart(14, '0')
        val bytes = ByteArray(7)
        for (i in 0 until 14 step 2) {
            val c1 = formatTime[i].digitToInt() and 0x0F
            val c2 = formatTime[i + 1].digitToInt() and 0x0F
            bytes[i / 2] = ((c1 shl 4) or c2).toByte()
        }
        val dataDm = HexDataManager().generateAuthData(formatTime)
        val cmdList = mutableListOf<Byte>()
        cmdList.add(0x91.toByte())
        cmdList.addAll(bytes.toList())
        dataDm?.let {
            cmdList.addAll(it.toList())
            sendBleCMD(cmdList.toByteArray())
        }
    }

    /**
     * Creates the background looper only when none is alive, so repeated calls reuse one thread
     * and keep queued tasks in order.
     */
    fun startThread() {
        if (handlerThread?.isAlive != true) {
            val handlerThread = HandlerThread("penThread").apply {
                Log.e(TAG, "startThread :penThread")
                start()
            }
            this.handlerThread = handlerThread
            mThreadHandler = Handler(this.handlerThread!!.looper)
        }
    }

    /**
     * With an empty cmd the frame is just 5A 02 before the checksum step.
     */
    private fun readUseLog() {
        sendBleCMD(byteArrayOf())
    }


    private fun updateMeetTime(time: Long) {
    }


    // 构建并发送录音启动通知
    private fun startMeet(recordID: String?) {
        Log.e(TAG, "startMeet-->recordId=$recordID" )
        resetTimer()
        startThread()
        if(recordID!=null&&mWavRecorder?.mRecordId!=recordID){
            if(mAudioProcess==null) {
                mAudioProcess = AudioProcessingManager()
                mAudioProcess?.createAndInitState(application)
            }
            mWavRecorder?.close()
            mWavRecorder = null
        }
        val filePath = recordID?.also {
            mWavRecorder = WavRecorderModel()
            mWavRecorder?.wavRecorder(recordID,application)
            mPcmBuffer = ByteArrayOutputStream()
            Log.e(TAG, "startMeet  filePath=${mWavRecorder?.filePath}" )
        }?.let { mWavRecorder?.filePath }
        updateMeetState(LiveMeetState.Starting,recordID,filePath)
        mMeetTimer.start()
    }

    // 构建并发送录音重启通知
    private fun reStartMeet(recordID: String?) {
        Log.e(TAG, "reStartMeet-->recordId=$recordID meetState=$meetState" )
        var filePath: String? = null
        if(meetState==LiveMeetState.Pause){
            mMeetTimer.start()
            if(mAudioProcess==null) {
                startThread()
                mAudioProcess = AudioProcessingManager()
                mAudioProcess?.createAndInitState(application)
            }
            if(mWavRecorder==null){
               recordID?.also {
                    mWavRecorder = WavRecorderModel()
                    mWavRecorder?.wavRecorder(recordID,application)
                    mPcmBuffer = ByteArrayOutputStream()
                }?.also {
                    filePath = mWavRecorder?.filePath
                }
            }
            updateMeetState(LiveMeetState.ReStarting,recordID,filePath)
        }else{
            startThread()
            if(recordID!=null&&mWavRecorder?.mRecordId!=recordID){
                if(mAudioProcess==null) {
                    mAudioProcess = AudioProcessingManager()
                    mAudioProcess?.createAndInitState(application)
                }
                mWavRecorder?.close()
                mWavRecorder = null
                Log.e(TAG, "reStartMeet  销毁" )

            }
            filePath = recordID?.also {
                mWavRecorder = WavRecorderModel()
                mWavRecorder?.wavRecorder(recordID,application)
                mPcmBuffer = ByteArrayOutputStream()
                Log.e(TAG, "reStartMeet   filePath=${mWavRecorder?.filePath}" )
            }?.let { mWavRecorder?.filePath }
            updateMeetState(LiveMeetState.Starting,recordID,filePath)

            resetTimer()
            mMeetTimer.start()
        }

    }

    // 构建并发送录音暂停通知
    private fun pauseMeet() {
        updateMeetState(LiveMeetState.Pause)
        mMeetTimer.pause()
    }

    // 停止录音
    private fun stopMeet(recordId: String? = null) {
        Log.e(TAG, "stopMeet-->recordId=$recordId mWavRecorder?.mRecordId=${mWavRecorder?.mRecordId}")
        recordId?.takeIf {
            mWavRecorder?.mRecordId==it
        }?.also {
            val filePath = mWavRecorder?.filePath
            mWavRecorder?.close()
            mWavRecorder = null
            val audioProcess = mAudioProcess
            mAudioProcess = null
            mThreadHandler?.post {
                Log.e(TAG, "stopMeet-->filePath=$filePath")
                audioProcess?.AudioProcessLastByte16kWavtoMp3(filePath?:return@post)
                audioProcess?.releaseState()
            }
        }
        mPcmBuffer?.reset()
        mPcmBuffer = null
        resetTimer()
        updateMeetTime(0)
        // Listeners receive Stop, while meetState then reads Ready without a further event.
        updateMeetState(LiveMeetState.Stop)
        meetState = LiveMeetState.Ready
    }

    private fun resetTimer() {
        mMeetTimer.reset()
    }

    /**
     * Tears down the same way as stopMeet but dispatches the state that caused the error; the
     * parameter shadows the field, so the field is set through this.
     */
    private fun onMeetError(recordId: String? = null,meetState:LiveMeetState) {
        Log.e(TAG, "onMeetError-->recordId=$recordId mWavRecorder?.mRecordId=${mWavRecorder?.mRecordId}")
        recordId?.takeIf {
            mWavRecorder?.mRecordId==it
        }?.also {
            val filePath = mWavRecorder?.filePath
            mWavRecorder?.close()
            mWavRecorder = null
            val audioProcess = mAudioProcess
            mAudioProcess = null
            mThreadHandler?.post {
                Log.e(TAG, "onMeetError-->filePath=$filePath")
                audioProcess?.AudioProcessLastByte16kWavtoMp3(filePath?:return@post)
                audioProcess?.releaseState()
            }
        }
        mPcmBuffer?.reset()
        mPcmBuffer = null
        resetTimer()
        updateMeetTime(0)
        updateMeetState(meetState)
        this.meetState = LiveMeetState.Ready
    }

    /**
     * Every state change is dispatched with the current device address and, when given, the record
     * id and file path.
     */
    private fun updateMeetState(state: LiveMeetState,recordID: String? =null,filePath:String?=null) {
        meetState = state
        val address = mCurBleDevice?.mac?:""
        val liveMeetEvent = DeviceRecordStatusMessage(this,VMPenEventType.PenRecordStateEvent,address,state,recordID,filePath)
        dispatchEvent(liveMeetEvent)
    }

    private fun updateBleState(mac: String, state: BleState) {
        bleState = state
        dispatchEvent(
            BleConnectStatusMessage(
                this,
                VMPenEventType.ConnectStatusEvent,mac,state
            )
        )
    }

    /**
     * byte1 supplies the low-order eight bits and byte2 the high-order ones, so 05 01 gives
     * 0x0105, which is 261.
     */
    fun bytesToIntLittleEndian(byte1: Byte, byte2: Byte): Int {
        val highByte = (byte1.toInt() and 0xFF)
        val lowByte = (byte2.toInt() and 0xFF)
        return highByte or (lowByte shl 8)
    }


    override fun onBind(intent: Intent): IBinder? {
        return aiMeetServiceBinder
    }

    /**
     * START_REDELIVER_INTENT asks the system to restart the service and redeliver the last intent
     * if the process is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_REDELIVER_INTENT
    }

    fun getEventType(type: String): Pair<String, String> {
        return ACTION_TYPE to type
    }

    /**
     * mEventBus is lateinit, so calling this before onCreate throws
     * UninitializedPropertyAccessException.
     */
    fun dispatchEvent(event: Event<VMPenEventType>) {
        mEventBus.dispatchEvent(event)

    }

    fun addEventListener(eventType: VMPenEventType, listener: EventListener<VMPenEventType>) {
        mEventBus.addEventListener(eventType, listener)
    }

    fun removeEventListeners() {
        mEventBus.removeEventListeners()
    }
    fun setTempRecordState(state: LiveMeetState) {
    }

    fun connectMQTT(){
    }
    /**
     * Disconnects, cancels the coroutine job, clears listeners and lets the background looper
     * finish its queued tasks before quitting.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        mCurBleDevice?.mac?.let {
            disconnectDevice(it)
        }
        job.cancel()
        resetTimer()
        mEventBus.removeEventListeners()
        handlerThread?.quitSafely()
    }

    /**
     * The receiver is unregistered last, after super.onDestroy.
     */
    override fun onDestroy() {
        job.cancel()
        resetTimer()
        mCurBleDevice?.mac?.let {
            disconnectDevice(it)
        }
        mEventBus.removeEventListeners()
        handlerThread?.quitSafely()
        super.onDestroy()
        unregisterReceiver(forceStopReceiver)

    }
    private val recordNotifyCallback = object : BleNotifyCallback() {
        override fun onNotifySuccess() {}
        override fun onNotifyFailure(exception: BleException?) {}
        // Two kinds of notification arrive here: 247-byte audio frames marked 0x90 at index 4, and
        // state reports with command 0x02 or 0x80 at index 2.
        override fun onCharacteristicChanged(data: ByteArray?) {
            // 检查数据不为null且长度至少5字节
            if (data == null || data.size < 5) return

            val hex = HexConverter.bytesToHex(data)
            Log.e("recordNotifyCallback", hex ?: "")

            // 提取关键数据
            val header = data[0]
            val commandFlag = data[1]

            // 解码数据处理逻辑
            if (data.size == 247 && data[4].toInt() and 0xFF == 0x90) {
                // Drops the five header bytes and the last two bytes, leaving indices 5 to 244,
                // which is 240 bytes of encoded audio.
                val trimmedData = data.sliceArray(5..data.lastIndex - 2)
                try {
                    // Decoding is posted to the background looper so it runs in frame order off
                    // the main thread.
                    if(mThreadHandler==null) startThread()
                        mThreadHandler?.post {
                            mDecoderModel.decoderData(trimmedData) { pcmData ->
                                val pcmBuffer = mPcmBuffer
                                if (pcmData != null && pcmBuffer != null) {
                                    pcmBuffer.write(pcmData)
                                    val bytes = pcmBuffer.toByteArray()
                                    // The buffer is flushed only when its length lands on a
                                    // multiple of 960: chunks of 640 give 640, 1280, then 1920,
                                    // which is flushed.
                                    if (bytes.isNotEmpty() && bytes.size % minBufferSize == 0) {
                                        mAudioProcess?.AudioProcessByte16kWavtoMp3(bytes)
                                        pcmBuffer.reset()
                                    }
                                }
                            }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                return
            }

            // 状态指令集处理
            val commandType = data[2].toInt() and 0xFF
            val meetState:LiveMeetState
            // 0x80 carries an extra parameter byte at index 4, which moves the record id from
            // index 4 to 5; the id is 13 bytes, so 0x02 packets need at least 17 bytes and 0x80
            // packets 18, or sliceArray throws.
            if (commandType == 0x02 || commandType == 0x80) {
                val state: Byte
                val parameter: Int?
                val dataOffset: Int

                if (commandType == 0x80) {
                    state = data[3]
                    parameter = data[4].toInt()
                    dataOffset = 5
                } else {
                    state = data[3]
                    parameter = null
                    dataOffset = 4
                }

                val bytesToHex = HexConverter.bytesToHex(data.sliceArray(dataOffset..dataOffset+12))?:return
                // The 26 hex characters are split as 12, an underscore and 14; removeFtpFile
                // undoes this split.
                val recordId = "${bytesToHex.take(12)}_${bytesToHex.drop(12)}"
                meetState = LiveMeetState.parseState(state.toInt(),parameter)
                Log.e("", "$commandFlag  state=$state parameter=${parameter?:-1} recordId=$recordId recordState=$meetState")
                // Starting, Pause, ReStarting and Stop have their own handlers; any other parsed
                // state goes to onMeetError with that state.
                when (meetState) {
                    LiveMeetState.Starting -> startMeet(recordId)
                    LiveMeetState.Pause -> pauseMeet()
                    LiveMeetState.ReStarting -> reStartMeet(recordId)
                    LiveMeetState.Stop -> stopMeet(recordId)
                    else -> onMeetError(recordId,meetState)
                }
            }
        }
    }

    private val bleNotifyCallback = object : BleNotifyCallback() {
        override fun onNotifySuccess() {}
        override fun onNotifyFailure(exception: BleException?) {}
        override fun onCharacteristicChanged(data: ByteArray?) {
            if (data == null || data.size < 5) return

            val hex = HexConverter.bytesToHex(data)
            Log.e("bleNotifyCallback", hex ?: "")

            val header = data[0]
            val payloadLength = data[1]
            // Packets with a 0xFF header carry the command byte one position later
            val commandType = (if ((header.toInt() and 0xFF) == 0xFF && data.size >= 4) data[3] else data[2]).toInt() and 0xFF
            // Each reply either dispatches an event or continues a request chain; data[1] is used
            // as the exclusive end of the payload that starts at index 3.
            when (commandType) {
                0x01 -> {
                    electric = (data[3].toInt() and 0xFF) * 10
                    dispatchEvent(ElectricMessage(this@AIMeetService, VMPenEventType.PenElectricEvent, electric))
                }

                // handleBleAudioFilesResponse reads its flag from index 3, so fragments only match
                // when the 0xFF header moved the command to that index; otherwise they are logged
                // as unknown.
                0x13, 0x1D, 0x2D -> handleBleAudioFilesResponse(data)

                0x85 -> {
                    dispatchEvent(PowerOffMessage(this@AIMeetService, data[3].toInt()))
                }

                0x0E, 0x95 -> {
                    val isOn = data[3].toInt() != 0
                    val parameter = if (commandType == 0x95) data[4].toInt() else null
                    dispatchEvent(PilotLampMessage(this@AIMeetService, isOn, parameter))
                }

                0x03 -> {
                    mHandler.removeCallbacks(getFtpRunnable)
                    // For data[1] = 0x10 the address is bytes 3 to 15; a data[1] past the packet
                    // end throws, and one at or above 0x80 is negative as a Byte and gives an
                    // empty slice.
                    val bytes = data.sliceArray(3 until payloadLength)
                    mFtpInfo.address = String(bytes, Charsets.UTF_8)
                    Log.e(TAG, "address=${mFtpInfo.address}")
                    getFtpPort()
                }

                0x04 -> {
                    mHandler.removeCallbacks(getFtpRunnable)
                    val bytes = data.sliceArray(3 until payloadLength)
                    try {
                        // A port that is not a number ends the chain with -2 and clears the
                        // callback, so the account and password are never requested.
                        mFtpInfo.port = String(bytes, Charsets.UTF_8).toInt()
                        Log.e(TAG, "port=${mFtpInfo.port}")
                        getFtpAccount()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mFtpCallback?.invoke(false, -2, "")
                        mFtpCallback = null
                    }
                }

                0x05 -> {
                    mHandler.removeCallbacks(getFtpRunnable)
                    val bytes = data.sliceArray(3 until payloadLength)
                    mFtpInfo.account = String(bytes, Charsets.UTF_8)
                    Log.e(TAG, "account=${mFtpInfo.account}")
                    getFtpPwd()
                }

                0x06 -> {
                    mHandler.removeCallbacks(getFtpRunnable)
                    // The password comes from ChecksumCalculatorUtils instead of the plain slice
                    // used for the other fields; the connect waits 500 ms on the main handler.
                    val pwd = ChecksumCalculatorUtils.hotspotPasswordGetReply(data)
                    mFtpInfo.pwd = pwd
                    Log.e(TAG, "" + "***")
                    mHandler.postDelayed(connectFtpRunnale, 500)
                }

                0x09 -> {
                    // Three version characters are joined with dots, so 123 becomes 1.2.3, the
                    // form whose dots startUpgrade removes.
                    val versionBytes = data.sliceArray(3..5)
                    val version = String(versionBytes, Charsets.UTF_8)
                    val mac = mCurBleDevice?.mac ?: return
                    val event = FirmwareMessage(this@AIMeetService, mac, "firmware_type_version")
                    event.version = version.map { "$it." }.joinToString("").dropLast(1)
                    dispatchEvent(event)
                }

                0x0A -> {
                    val usageLogs = mutableListOf<UsageLogRequest>()
                    // Nothing is parsed unless mDeviceInfo holds a device id.
                    val deviceId = mDeviceInfo?.deviceId ?: return
                    var index = 3
                    // Each entry: 6 BCD time bytes followed by a 2 byte value
                    while (index < payloadLength + 3 && data.size > index + 8) {
                        val timeEnd = index + 6
                        val timeBytes = data.sliceArray(index until timeEnd)
                        index = timeEnd + 2
                        val valueBytes = data.sliceArray(timeEnd until index)
                        val time = HexConverter.bytesToHex(timeBytes)
                        val value = readUInt16BE(valueBytes, 0)
                        usageLogs.add(UsageLogRequest(value, time, deviceId))
                    }
                    serviceScope.launch {
                    }
                }

                0x0B -> {
                    mHandler.removeCallbacks(readWifiRunnable)
                    val bytes = data.sliceArray(3 until payloadLength)
                    // The cleaned SSID is kept until the password reply and may be null when only
                    // blanks were sent.
                    mSSID = sanitizeHotspotText(String(bytes, Charsets.UTF_8))
                    getWifiPwd()
                }

                0x0C -> {
                    mHandler.removeCallbacks(readWifiRunnable)
                    val pwd = sanitizeHotspotText(ChecksumCalculatorUtils.hotspotPasswordGetReply(data))
                    mReadWifiCallback?.invoke(mSSID, pwd, true)
                    mReadWifiCallback = null
                }

                0x0D -> {
                    dispatchEvent(NewFileImportMessage(this@AIMeetService, data[3].toInt()))
                }

                // Needs at least two payload bytes: an enabled flag equal to 1 and a percentage
                // clamped to 0 through 100; shorter payloads are only logged.
                0x0F -> {
                    val bytes = data.sliceArray(3 until payloadLength)
                    if (bytes.size >= 2) {
                        val isEnabled = (bytes[0].toInt() and 0xFF) == 1
                        val percent = (bytes[1].toInt() and 0xFF).coerceIn(0, 100)
                        dispatchEvent(StorageInfoMessage(this@AIMeetService, isEnabled, percent))
                        return
                    }
                    Log.w(TAG, "storage info parse failed: ${HexConverter.bytesToHex(data)}")
                }

                0x87 -> {
                    // Replies with no pending readWifiInfo are ignored, which includes one
                    // answering exitFtp's 0x87 command while no hotspot read is in progress.
                    if (mReadWifiCallback == null) return
                    mHandler.removeCallbacks(readWifiRunnable)
                    // A value of 1 continues to the SSID request; any other value reports failure
                    // and clears the callback.
                    if (data[3] == 1.toByte()) {
                        getWifiSSID()
                        return
                    }
                    mReadWifiCallback?.invoke(null, null, false)
                    mReadWifiCallback = null
                }

                // The reply to the 0x88 start command gives the first packet index the device
                // wants.
                0x88 -> {
                    mHandler.removeCallbacks(upgradeRunnable)
                    val packet = bytesToIntLittleEndian(data[3], data[4])
                    sendUpgrade(packet)
                }

                0x89 -> {
                    mHandler.removeCallbacks(upgradeRunnable)
                    val packet = bytesToIntLittleEndian(data[3], data[4])
                    // After a data packet, an index of 0 marks completion; any other index is sent
                    // next, keeping the 2-second timeout armed.
                    if (packet == 0) {
                        val mac = mCurBleDevice?.mac ?: return
                        dispatchEvent(FirmwareMessage(this@AIMeetService, mac, "firmware_type_upgrade_success"))
                        return
                    }
                    sendUpgrade(packet)
                }
            }
        }
    }
}
