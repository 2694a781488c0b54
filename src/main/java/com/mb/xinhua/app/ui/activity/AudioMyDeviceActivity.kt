/*
 * Runs the device page for a BLE recorder. It either connects on its own to the bound recorder,
 * matched by a MAC parsed from scan records, or lets the user pick one from a scan dialog. After a
 * connect it asks the view model to bind the recorder to the user if needed, reads battery,
 * firmware and storage, loads the device's audio file list into DeviceAudioFileCache, and copies
 * the state into AudioBleSession. Event listeners go on the shared recorderManager once, act only
 * while allowBleUiCallbacks is true (between onResume and onPause), and are removed in onDestroy.
 */
package com.mb.xinhua.app.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.DeviceAudioFileCache
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.BoundDeviceBean
import com.mb.xinhua.app.databinding.ActivityAudioMyDeviceBinding
import com.mb.xinhua.app.ui.viewmodel.AudioViewModel
import com.mb.xinhua.app.ui.viewmodel.MineViewModel
import com.mb.xinhua.app.utils.AudioBleSession
import com.mb.xinhua.app.utils.BleRecorderMacParser
import com.mb.xinhua.app.widget.BottomBleScanningDialog
import com.mb.xinhua.app.widget.CenterAudioUnbindDialog
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.net.LoadStatusEntity
import wy.android.vm.vmailib.bean.BleState
import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event
import wy.android.vm.vmailib.eventbus.EventListener
import wy.android.vm.vmailib.message.AudioFileDirMessage
import wy.android.vm.vmailib.message.BleConnectStatusMessage
import wy.android.vm.vmailib.message.ElectricMessage
import wy.android.vm.vmailib.message.FirmwareMessage
import wy.android.vm.vmailib.message.ScanMessage
import wy.android.vm.vmailib.message.StorageInfoMessage
import wy.android.vm.vmailib.service.recorderManager

/**
 * 我的设备
 */
class AudioMyDeviceActivity : BaseActivity<AudioViewModel, ActivityAudioMyDeviceBinding>() {

    /**
     * Intent extra keys written by startAction and read back in initView and applyBoundDeviceInfo.
     */
    companion object {
        private const val EXTRA_MAC = "extra_mac"
        private const val EXTRA_DEVICE_NAME = "extra_device_name"
        private const val EXTRA_BLE_ADDRESS = "extra_ble_address"
        private const val EXTRA_ALREADY_CONNECTED = "extra_already_connected"
        private const val EXTRA_PARENT_MANAGES_CONNECTION = "extra_parent_manages_connection"
        private const val EXTRA_BATTERY_PERCENT = "extra_battery_percent"
        private const val EXTRA_FIRMWARE_VERSION = "extra_firmware_version"
        private const val EXTRA_STORAGE_TEXT = "extra_storage_text"
        private const val EXTRA_STORAGE_PROGRESS = "extra_storage_progress"

        /**
         * STATUS_CONNECTED is shown in the status label and also compared with that label in
         * openFileManageWithWifiGuide, so the text doubles as the connected check.
         */
        private const val STATUS_CONNECTED = "已连接"
        private const val STATUS_DISCONNECTED = "未连接"
        private const val STATUS_CONNECTED_BG = "#E2F0CD"
        private const val STATUS_DISCONNECTED_BG = "#EAEAEA"
        private const val STATUS_CONNECTED_FG = "#70B603"
        private const val STATUS_DISCONNECTED_FG = "#999999"
        /**
         * Used by both connectByMac and checkPermissionsAndScan, so onRequestPermissionsResult
         * cannot tell which of them asked and always continues through connectByMac.
         */
        private const val REQUEST_PERMISSION_CODE = 1002

        private const val LATEST_FIRMWARE_VERSION = "1.0.0"
        private const val FIRMWARE_FILE_NAME = "xinhua_recorder_firmware.bin"
        private const val TAG = "AudioMyDeviceActivity"
        /**
         * Blank strings and null numbers are left out of the Intent, so initView can treat a
         * missing extra as not supplied; the two boolean flags are always written, defaulting to
         * false.
         */
        fun startAction(
            context: Context,
            mac: String? = null,
            bleAddress: String? = null,
            alreadyConnected: Boolean = false,
            parentManagesConnection: Boolean = false,
            deviceName: String? = null,
            batteryPercent: Int? = null,
            firmwareVersion: String? = null,
            storageText: String? = null,
            storageProgress: Int? = null,
        ) {
            val intent = Intent(context, AudioMyDeviceActivity::class.java)
            if (!mac.isNullOrBlank()) {
                intent.putExtra(EXTRA_MAC, mac)
            }
            if (!bleAddress.isNullOrBlank()) {
                intent.putExtra(EXTRA_BLE_ADDRESS, bleAddress)
            }
            intent.putExtra(EXTRA_ALREADY_CONNECTED, alreadyConnected)
            intent.putExtra(EXTRA_PARENT_MANAGES_CONNECTION, parentManagesConnection)
            if (!deviceName.isNullOrBlank()) {
                intent.putExtra(EXTRA_DEVICE_NAME, deviceName)
            }
            if (batteryPercent != null) {
                intent.putExtra(EXTRA_BATTERY_PERCENT, batteryPercent)
            }
            if (!firmwareVersion.isNullOrBlank()) {
                intent.putExtra(EXTRA_FIRMWARE_VERSION, firmwareVersion)
            }
            if (!storageText.isNullOrBlank()) {
                intent.putExtra(EXTRA_STORAGE_TEXT, storageText)
            }
            if (storageProgress != null) {
                intent.putExtra(EXTRA_STORAGE_PROGRESS, storageProgress)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Devices listed in the scan dialog, kept unique by address and cleared at the start of every
     * scan.
     */
    private val scannedDevices = mutableListOf<BluetoothDevice>()
    private var currentDeviceName: String? = null
    private var connectedDevice: BluetoothDevice? = null
    private var batteryPercent: Int? = null
    private var firmwareVersion: String? = null
    private var storageText: String? = null
    private var storageProgress: Int? = null
    private var isScanning = false
    private var isUserCancelScan = false
    /**
     * True only from startAutoConnectScan until stopScan; the scan callback uses it to choose
     * between connecting to a match and listing the device.
     */
    private var isAutoConnectingByBoundMac = false
    private var scanningDialog: BottomBleScanningDialog? = null
    private var isBleManagedByParent = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Maps a normalized BLE address to the recorder MAC parsed from that device's scan record.
     * resolveRecorderMac looks only here, so a device this page never saw in a scan resolves to
     * null and is not bound.
     */
    private val recorderMacByBluetoothAddress = mutableMapOf<String, String>()
    /**
     * The timeout runnable fires 30000 ms after a scan starts; the close runnable is a 3000 ms
     * follow-up that ends an empty manual scan after the no-device toast.
     */
    private var scanTimeoutRunnable: Runnable? = null
    private var scanCloseRunnable: Runnable? = null
    /**
     * Keeps the no-device toast to once per scan; reset by startScan and startAutoConnectScan.
     */
    private var hasShownNoDeviceToast = false
    /**
     * Set when an auto-connect scan sees the bound recorder, and cleared once the connect succeeds
     * or fails; together with connectedDevice these flags suppress the no-device toast.
     */
    private var hasMatchedAutoConnectDevice = false
    private var isAutoConnectConnecting = false
    /**
     * Each flag guards one listener registration, so repeated calls from initView, startScan and
     * startAutoConnectScan add each listener only once.
     */
    private var scanListenerInited = false
    private var connectListenerInited = false
    private var electricListenerInited = false
    private var firmwareListenerInited = false
    private var storageListenerInited = false
    private var audioFilesListenerInited = false
    /**
     * The user's choice in the unbind dialog, kept until the unbind request returns and read by
     * handleUnbindSuccess.
     */
    private var pendingClearDeviceFilesOnUnbind = false
    /**
     * Set by a tap on file management; the file-list reply handler opens AudioFileManageActivity
     * and clears it.
     */
    private var pendingOpenFileManage = false
    /**
     * Normalized recorder MAC the page connects to. startAutoConnectScan overwrites it with its
     * target, and finishUnbindCleanup sets it to null.
     */
    var boundRecorderMac: String? = null
    /**
     * Last recorder MAC sent for binding, or found already bound; it stops a second bind request
     * for the same recorder and is cleared on bind error or unbind.
     */
    private var lastBindRecorderMac: String? = null
    /**
     * True from a device pick in the scan dialog until the bind result or a bind error; while
     * true, a finished scan leaves the dialog open.
     */
    private var waitingForBindResult = false
    /**
     * Identity hash in hex, added to every log line so logs from two instances of this page can be
     * told apart.
     */
    private val pageId = Integer.toHexString(System.identityHashCode(this))
    /**
     * Only true between onResume and onPause. Listeners check it on the callback thread and again
     * on the UI thread, because it can change between the two.
     */
    private var allowBleUiCallbacks = false
    /**
     * isRequestingDeviceFiles marks a getAudioFilesByBle call still waiting for a reply.
     * pendingAudioFileListRequest marks a request that was held back, or whose reply was dropped,
     * while paused; onResume sends it again.
     */
    private var isRequestingDeviceFiles = false
    private var pendingAudioFileListRequest = false
    /**
     * Starts at 1 and is replaced by applyBoundDeviceInfo once the bound-device data arrives.
     */
    var currentAiGenMode: Int = 1 // 1-自动模式，2-手动模式
    private val mMineViewModel: MineViewModel by viewModels()

    override fun showToolBar() = false

    override fun initView(savedInstanceState: Bundle?) {
        logState("initView start savedInstanceState=${savedInstanceState != null}")
        // Sets the toolbar spacer to the status bar height, since the bar is made transparent in
        // onResume.
        val params = mBind.viewToolbar.layoutParams as ConstraintLayout.LayoutParams
        params.height = BarUtils.getStatusBarHeight()
        mBind.viewToolbar.layoutParams = params
        // Registers the BLE listeners before anything here can start a scan or a connect; their
        // events stay ignored until onResume sets allowBleUiCallbacks.
        initScanEventListener()
        // The Intent MAC comes before the cached user MAC. Each is normalized, nulls are dropped,
        // and the first non-blank value is kept; if neither gives one, it stays null and
        // connectByMac just shows disconnected.
        boundRecorderMac = sequenceOf(
            intent.getStringExtra(EXTRA_MAC),
            UserInfoCache.getUser()?.macAddress
        ).mapNotNull { BleRecorderMacParser.normalize(it) }.firstOrNull { !it.isNullOrBlank() }
        android.util.Log.d(TAG, "initView boundRecorderMac=$boundRecorderMac")
        // Shows the cached file count and a fallback name at once, before any server or device
        // reply.
        updateCachedFileCount()
        applyBoundDeviceInfo(null)

        mBind.imageBack.setOnClickListener { finish() }
        updateConnectionStateUI(false)
        initAudioFileListener()
        mBind.linearFileManage.setOnClickListener { openFileManageWithWifiGuide() }
        mBind.imageEditName.setOnClickListener { showRenameDialog() }
        mBind.linearAiGenerate.setOnClickListener {
            showModePickerDialog(
                title = "AI生成",
                currentMode = currentAiGenMode,
                onSelected = { newMode ->
                    if (newMode != currentAiGenMode) {
                        // A mode request is made only when the picked mode differs from the
                        // current one; choosing the current mode does nothing.
                        DeviceModeSetter(this)(newMode)
                    }
                }
            )
        }
        updateModeUI()
        mBind.linearService.setOnClickListener {
            // With a cached link, taps open it directly. Otherwise a single observer is added
            // (hasObservers guards it) and the link is fetched on each tap; the observer stores
            // and opens the link only while the cache is still empty, so one tap opens it at most
            // once.
            val customerServiceLink = SPUtils.getInstance().getString("WeChatCustomerService")
            if (customerServiceLink.isNullOrEmpty()) {
                if (!mMineViewModel.queryUpAppLinkData.hasObservers()) {
                    mMineViewModel.queryUpAppLinkData.observe(this) { result ->
                        val data = result.WeChatCustomerService ?: return@observe
                        if (!SPUtils.getInstance().getString("WeChatCustomerService").isNullOrEmpty()) return@observe
                        SPUtils.getInstance().put("WeChatCustomerService", data)
                        openCustomerServiceUrl(data)
                    }
                }
                mMineViewModel.queryUpAppLink()
            }else{
                openCustomerServiceUrl(customerServiceLink)
            }
        }
        mBind.linearGuide.setOnClickListener {
            // The current token is added as a query parameter so the web page gets it.
            val url = "https://app.example/h5/preorder-card-detail"
                .toUri()
                .buildUpon()
                .appendQueryParameter("freeToken", TokenCache.getToken())
                .build()
                .toString()
            CommonWebviewActivity.startAction(this, url, true)
        }
        mBind.textUnbind.setOnClickListener { showUnbindDialog() }

        // Fills in values passed by the opener so the page shows them before the device answers;
        // -1 stands for an absent number, and negative values are ignored.
        intent.getStringExtra(EXTRA_DEVICE_NAME)?.takeIf { it.isNotBlank() }?.let {
            mBind.textDeviceName.text = it
        }
        if (intent.hasExtra(EXTRA_BATTERY_PERCENT)) {
            val incomingBattery = intent.getIntExtra(EXTRA_BATTERY_PERCENT, -1)
            if (incomingBattery >= 0) {
                batteryPercent = incomingBattery
                updateBatteryUI()
            }
        }
        intent.getStringExtra(EXTRA_FIRMWARE_VERSION)?.takeIf { it.isNotBlank() }?.let {
            firmwareVersion = it
            updateFirmwareUI()
        }
        intent.getStringExtra(EXTRA_STORAGE_TEXT)?.takeIf { it.isNotBlank() }?.let {
            storageText = it
            updateStorageUI()
        }
        if (intent.hasExtra(EXTRA_STORAGE_PROGRESS)) {
            val incomingStorage = intent.getIntExtra(EXTRA_STORAGE_PROGRESS, -1)
            if (incomingStorage >= 0) {
                storageProgress = incomingStorage
                updateStorageUI()
            }
        }

        // The answer arrives through boundDeviceInfo and is applied by applyBoundDeviceInfo, which
        // sets the server name and AI mode.
        mViewModel.checkBoundDevice()

        // If the opener is already connected, the device is rebuilt from its address (an invalid
        // address gives null and is caught) and the page is marked connected. If the opener
        // manages the link, nothing starts here. Otherwise auto-connect is posted to run after
        // initView returns.
        val alreadyConnected = intent.getBooleanExtra(EXTRA_ALREADY_CONNECTED, false)
        isBleManagedByParent = intent.getBooleanExtra(EXTRA_PARENT_MANAGES_CONNECTION, false)
        if (alreadyConnected) {
            connectedDevice = intent.getStringExtra(EXTRA_BLE_ADDRESS)?.let { address ->
                try {
                    BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(address)
                } catch (_: IllegalArgumentException) {
                    null
                }
            }
            updateConnectedDeviceUI()
        } else if (!isBleManagedByParent) {
            mainHandler.post { startAutoConnectIfNeeded() }
        }
        logState("initView end")
    }

    /**
     * Normalizes the MAC; a blank result just shows disconnected. The permission set depends on
     * the platform level (31 and up uses the scan and connect permissions). If any permission is
     * missing it asks and returns, and the result handler then retries with boundRecorderMac, not
     * with this argument.
     */
    fun connectByMac(mac: String?) {
        val targetRecorderMac = BleRecorderMacParser.normalize(mac).orEmpty()
        android.util.Log.d(TAG, "connectByMac targetRecorderMac=$targetRecorderMac")
        if (targetRecorderMac.isBlank()) {
            updateConnectionStateUI(false)
            return
        }
        val permissions = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= 31) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            permissions.add(Manifest.permission.BLUETOOTH)
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN)
        }
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)

        val needRequest = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        if (needRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, needRequest.toTypedArray(), REQUEST_PERMISSION_CODE)
            return
        }
        startAutoConnectScan(targetRecorderMac)
    }

    fun openCustomerServiceUrl(url: String) {
        // 创建一个 Intent，指定动作为 ACTION_VIEW
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // 设置链接的数据
            data = url.toUri()
        }
        // 启动 Intent
        startActivity(intent)
    }


    /**
     * With Bluetooth off it shows disconnected and offers the Bluetooth settings instead of
     * scanning.
     */
    private fun startAutoConnectIfNeeded() {
        if (!isBluetoothEnabled()) {
            updateConnectionStateUI(false)
            showOpenBluetoothDialog()
            return
        }
        connectByMac(boundRecorderMac)
    }

    /**
     * Compares dotted versions number by number, padding the shorter one with zeros and dropping
     * non-numeric parts. For example, "1.2" and "1.10" give [1,2] and [1,10], so it returns 2-10 =
     * -8; "1.0" and "1" return 0.
     */
    private fun compareVersion(v1: String, v2: String): Int {
        val v1Parts = v1.split('.').mapNotNull { it.toIntOrNull() }
        val v2Parts = v2.split('.').mapNotNull { it.toIntOrNull() }
        val maxLength = maxOf(v1Parts.size, v2Parts.size)

        for (i in 0 until maxLength) {
            val v1Part = if (i in v1Parts.indices) v1Parts[i] else 0
            val v2Part = if (i in v2Parts.indices) v2Parts[i] else 0
            if (v1Part != v2Part) {
                return v1Part - v2Part
            }
        }
        return 0
    }

    /**
     * Manual scan path. It asks for the same permissions as connectByMac, but when they are
     * granted, the shared result handler goes on to connectByMac, not startScan.
     */
    private fun checkPermissionsAndScan() {
        if (!isBluetoothEnabled()) {
            showOpenBluetoothDialog()
            return
        }
        val permissions = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= 31) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            permissions.add(Manifest.permission.BLUETOOTH)
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN)
        }
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)

        val needRequest = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        if (needRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, needRequest.toTypedArray(), REQUEST_PERMISSION_CODE)
        } else {
            startScan()
        }
    }

    private fun isBluetoothEnabled(): Boolean {
        // A device with no Bluetooth adapter returns null here, which counts as disabled.
        return BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
    }

    private fun showOpenBluetoothDialog() {
        XPopup.Builder(this).asConfirm("蓝牙未开启", "搜索设备需要开启手机蓝牙，是否前往开启？") {
            try {
                // Opens the system Bluetooth settings; if no activity can handle it, a toast tells
                // the user to turn Bluetooth on by hand.
                startActivity(Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS))
            } catch (_: Exception) {
                toast("请在系统设置中开启蓝牙")
            }
        }.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Kotlin's all on an empty array is true, so an interrupted request with no results
            // goes through this branch; connectByMac then checks the permissions itself again.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                if (!boundRecorderMac.isNullOrBlank()) {
                    connectByMac(boundRecorderMac)
                } else {
                    updateConnectionStateUI(false)
                }
            } else {
                // Clears the auto-connect overlay, which startAutoConnectScan may never have shown
                // because connectByMac returned before scanning.
                dismissAutoConnectLoading()
                updateConnectionStateUI(false)
                toast("需要蓝牙和定位权限")
            }
        }
    }

    /**
     * Manual scan: resets the per-scan state and opens the picker dialog. If nothing is found
     * within 30000 ms, it shows the no-device toast and closes 3000 ms later if the list is still
     * empty (scan at t=0, toast at 30 s, close at 33 s). Once a device is listed, the timeout does
     * nothing and the scan runs until finished or cancelled.
     */
    private fun startScan() {
        if (isScanning) return
        isAutoConnectingByBoundMac = false
        isUserCancelScan = false
        isScanning = true
        scannedDevices.clear()
        recorderMacByBluetoothAddress.clear()
        hasShownNoDeviceToast = false
        hasMatchedAutoConnectDevice = false
        isAutoConnectConnecting = false
        scanCloseRunnable?.let { mainHandler.removeCallbacks(it) }
        scanCloseRunnable = null
        showScanningDialog()
        scanningDialog?.setDevices(emptyList())

        initScanEventListener()

        recorderManager.scanBle()

        scanTimeoutRunnable = Runnable {
            if (isScanning && scannedDevices.isEmpty()) {
                showNoDeviceFoundToast()
                scanCloseRunnable?.let { mainHandler.removeCallbacks(it) }
                scanCloseRunnable = Runnable {
                    if (isScanning && scannedDevices.isEmpty()) {
                        stopScan(userCancel = false)
                    }
                }
                mainHandler.postDelayed(scanCloseRunnable!!, 3000)
            }
        }
        mainHandler.removeCallbacks(scanTimeoutRunnable!!)
        mainHandler.postDelayed(scanTimeoutRunnable!!, 30000)
    }

    /**
     * Auto-connect scan with no dialog, only the loading overlay. After 30000 ms without a connect
     * it stops and shows disconnected. The toast appears only when no match, connect attempt or
     * connection exists. boundRecorderMac is set first because the scan callback compares against
     * it.
     */
    private fun startAutoConnectScan(targetRecorderMac: String) {
        if (isScanning) return
        showAutoConnectLoading()
        isAutoConnectingByBoundMac = true
        isUserCancelScan = false
        isScanning = true
        scannedDevices.clear()
        recorderMacByBluetoothAddress.clear()
        hasShownNoDeviceToast = false
        hasMatchedAutoConnectDevice = false
        isAutoConnectConnecting = false
        scanTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        scanTimeoutRunnable = Runnable {
            if (isScanning && isAutoConnectingByBoundMac) {
                if (!hasMatchedAutoConnectDevice && !isAutoConnectConnecting && connectedDevice == null) {
                    showNoDeviceFoundToast()
                }
                updateConnectionStateUI(false)
                stopScan(false)
            }
        }
        scanCloseRunnable?.let { mainHandler.removeCallbacks(it) }
        scanCloseRunnable = null

        boundRecorderMac = targetRecorderMac
        initScanEventListener()
        recorderManager.scanBle()

        mainHandler.postDelayed(scanTimeoutRunnable!!, 30000)
    }

    /**
     * Stops the scan and clears both timers. userCancel is stored so the no-device toast stays
     * hidden. dismissDialog=false keeps the picker open while a bind is pending. The loading
     * overlay is always hidden, so a caller that goes on to connect has to show it again.
     */
    private fun stopScan(userCancel: Boolean = false, dismissDialog: Boolean = true) {
        isUserCancelScan = userCancel
        isScanning = false
        isAutoConnectingByBoundMac = false
        scanTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        scanTimeoutRunnable = null
        scanCloseRunnable?.let { mainHandler.removeCallbacks(it) }
        scanCloseRunnable = null
        recorderManager.stopScan()
        if (dismissDialog) {
            dismissScanningDialog()
        }
        dismissAutoConnectLoading()
    }

    /** The listeners this page puts on the shared recorderManager; taken off at onDestroy. */
    private val penListeners = ArrayList<EventListener<VMPenEventType>>()

    /**
     * Every listener is kept here so onDestroy can remove it from the shared recorderManager.
     */
    private fun addPenListener(type: VMPenEventType, listener: EventListener<VMPenEventType>) {
        penListeners.add(listener)
        recorderManager.addEventListener(type, listener)
    }

    private fun initScanEventListener() {
        // The early return also skips the other registrations below, so all five are added
        // together on the first call.
        if (scanListenerInited) return
        scanListenerInited = true
        addPenListener(VMPenEventType.ScanBleEvent, object : EventListener<VMPenEventType> {
            override fun performed(event: Event<VMPenEventType>) {
                if (!allowBleUiCallbacks) return
                val msg = event as? ScanMessage ?: return
                runOnUiThread {
                    if (!allowBleUiCallbacks) return@runOnUiThread
                    when (msg.scanType) {
                        "scan_type_scanning" -> {
                            val device = msg.mDevice ?: return@runOnUiThread
                            // The recorder MAC comes from the advertising record, not from the BLE
                            // address. It is mapped to the normalized BLE address so binding can
                            // find it later.
                            val recorderMac = BleRecorderMacParser.parse(msg.mScanRecord)
                            recorderMac?.let { mac ->
                                BleRecorderMacParser.normalize(device.address)?.let {
                                    recorderMacByBluetoothAddress[it] = mac
                                }
                            }
                            // Exact equality with boundRecorderMac. On a match it connects right
                            // away: userCancel=true keeps stopScan from toasting, and the overlay
                            // is shown again because stopScan hides it.
                            if (isAutoConnectingByBoundMac && recorderMac == boundRecorderMac) {
                                android.util.Log.d(
                                    TAG,
                                    "autoConnect matched recorderMac=$recorderMac bleAddress=${device.address}"
                                )
                                hasMatchedAutoConnectDevice = true
                                isAutoConnectConnecting = true
                                connectedDevice = device
                                stopScan(userCancel = true)
                                showAutoConnectLoading()
                                recorderManager.connectDevice(device.address)
                                return@runOnUiThread
                            }
                            // Lists each BLE address once and pushes the whole list to the open
                            // dialog.
                            if (!scannedDevices.any { it.address == device.address }) {
                                scannedDevices.add(device)
                                scanningDialog?.setDevices(scannedDevices)
                            }
                        }
                        "scan_type_finished" -> {
                            // An auto scan that ends without result shows the toast if nothing
                            // matched and then disconnected. A manual scan that was cancelled or
                            // found devices just stops, keeping the dialog while a bind is
                            // pending. An empty manual scan toasts and closes 3000 ms later.
                            if (isAutoConnectingByBoundMac) {
                                if (!hasMatchedAutoConnectDevice && !isAutoConnectConnecting && connectedDevice == null) {
                                    showNoDeviceFoundToast()
                                }
                                updateConnectionStateUI(false)
                                stopScan(userCancel = false)
                            } else {
                                if (isUserCancelScan || scannedDevices.isNotEmpty()) {
                                    stopScan(userCancel = false, dismissDialog = !waitingForBindResult)
                                } else {
                                    showNoDeviceFoundToast()
                                    scanCloseRunnable?.let { mainHandler.removeCallbacks(it) }
                                    scanCloseRunnable = Runnable {
                                        if (isScanning && scannedDevices.isEmpty()) {
                                            stopScan(userCancel = false)
                                        }
                                    }
                                    mainHandler.postDelayed(scanCloseRunnable!!, 3000)
                                }
                            }
                        }
                    }
                }
            }
        })

        if (!connectListenerInited) {
            connectListenerInited = true
            addPenListener(VMPenEventType.ConnectStatusEvent, object : EventListener<VMPenEventType> {
                override fun performed(event: Event<VMPenEventType>) {
                    if (!allowBleUiCallbacks) return
                    val msg = event as? BleConnectStatusMessage ?: return
                    runOnUiThread {
                        if (!allowBleUiCallbacks) return@runOnUiThread
                        when (msg.state) {
                            BleState.ConnectSuccess -> {
                                android.util.Log.d(
                                    TAG,
                                    "ConnectSuccess mac=${msg.mac} allowBleUiCallbacks=$allowBleUiCallbacks connectedDeviceBefore=${connectedDevice?.address}"
                                )
                                isAutoConnectConnecting = false
                                // Keeps the device picked in the dialog or matched in the scan;
                                // otherwise it rebuilds the device from the reported MAC, and an
                                // invalid MAC leaves it null.
                                connectedDevice = connectedDevice ?: try {
                                    BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(msg.mac)
                                } catch (_: IllegalArgumentException) {
                                    null
                                }
                                // When no bind request goes out, nothing will close the picker
                                // later, so it closes here. When a request goes out, the dialog
                                // stays until bindDeviceInfo or onRequestError.
                                if (!bindRecorderDeviceIfNeeded(msg.mac)) {
                                    waitingForBindResult = false
                                    dismissScanningDialog()
                                }
                                syncBleSession(isConnected = true)
                                updateConnectedDeviceUI()
                                // The battery, firmware and storage replies come back through the
                                // listeners registered below.
                                queryConnectedDeviceInfo()
                            }
                            BleState.ConnectFailure -> {
                                logState("ConnectFailure mac=${msg.mac}")
                                isAutoConnectConnecting = false
                                // Clears the in-flight file request so the next connection can ask
                                // for files again.
                                isRequestingDeviceFiles = false
                                dismissAutoConnectLoading()
                                updateConnectionStateUI(false)
                            }
                            BleState.DisConnected -> {
                                logState("DisConnected mac=${msg.mac}")
                                isAutoConnectConnecting = false
                                dismissAutoConnectLoading()
                                connectedDevice = null
                                isRequestingDeviceFiles = false
                                syncBleSession(isConnected = false)
                                updateConnectionStateUI(false)
                            }
                            else -> Unit
                        }
                    }
                }
            })
        }

        if (!electricListenerInited) {
            electricListenerInited = true
            addPenListener(VMPenEventType.PenElectricEvent, object : EventListener<VMPenEventType> {
                override fun performed(event: Event<VMPenEventType>) {
                    if (!allowBleUiCallbacks) return
                    val msg = event as? ElectricMessage ?: return
                    runOnUiThread {
                        if (!allowBleUiCallbacks) return@runOnUiThread
                        // Battery replies also refresh AudioBleSession while connectedDevice is
                        // set.
                        batteryPercent = msg.electric
                        syncBleSession(isConnected = connectedDevice != null)
                        updateBatteryUI()
                    }
                }
            })
        }

        if (!firmwareListenerInited) {
            firmwareListenerInited = true
            addPenListener(VMPenEventType.FirmwareUpgradeEvent, object : EventListener<VMPenEventType> {
                override fun performed(event: Event<VMPenEventType>) {
                    if (!allowBleUiCallbacks) return
                    val msg = event as? FirmwareMessage ?: return
                    runOnUiThread {
                        if (!allowBleUiCallbacks) return@runOnUiThread
                        when (msg.firmwareType) {
                            "firmware_type_version" -> {
                                firmwareVersion = msg.version
                                syncBleSession(isConnected = connectedDevice != null)
                                updateFirmwareUI()
                            }
                            "firmware_type_upgrading" -> {
                                // The progress is a fraction, so 0.456 is shown as 45% after the
                                // Int conversion cuts off the rest.
                                toast("固件升级中：${(msg.getProgress() * 100).toInt()}%")
                            }
                            "firmware_type_upgrade_success" -> {
                                toast("固件升级成功")
                                // Asks for the version again after an upgrade; the
                                // firmware_type_version branch then updates the label.
                                recorderManager.readFirmwareVer()
                            }
                            "firmware_type_upgrade_error" -> {
                                toast(msg.errorMsg ?: "固件升级失败")
                            }
                        }
                    }
                }
            })
        }

        if (!storageListenerInited) {
            storageListenerInited = true
            addPenListener(VMPenEventType.StorageInfoEvent, object : EventListener<VMPenEventType> {
                override fun performed(event: Event<VMPenEventType>) {
                    if (!allowBleUiCallbacks) return
                    val msg = event as? StorageInfoMessage ?: return
                    runOnUiThread {
                        if (!allowBleUiCallbacks) return@runOnUiThread
                        if (msg.success) {
                            // The message percent is subtracted from 100 for both bar and text;
                            // for example, percent 30 gives progress 70 and a text of 70%. A
                            // failed read sets the bar to 0 with an error text.
                            storageProgress = 100 - msg.percent
                            storageText = "已使用${100 - msg.percent}%"
                        } else {
                            storageProgress = 0
                            storageText = "存储空间读取失败"
                        }
                        syncBleSession(isConnected = connectedDevice != null)
                        updateStorageUI()
                    }
                }
            })
        }

    }

    /**
     * Handles the device's audio file list. While paused, an outstanding request is turned into a
     * pending one so onResume asks again. Replies nobody asked for are ignored. On the UI thread
     * both checks run again, then the flag is cleared, the cache and count are updated, and a
     * waiting file-management tap is carried out.
     */
    private fun initAudioFileListener() {
        if (audioFilesListenerInited) return
        audioFilesListenerInited = true
        addPenListener(VMPenEventType.AudioFilesDirEvent, object : EventListener<VMPenEventType> {
            override fun performed(event: Event<VMPenEventType>) {
                if (!allowBleUiCallbacks) {
                    deferDroppedFileListReply()
                    return
                }
                if (!isRequestingDeviceFiles) {
                    logState("ignore unsolicited AudioFilesDirEvent")
                    return
                }
                val msg = event as? AudioFileDirMessage ?: return
                val files = msg.audioFiles ?: emptyList()
                logState("receive AudioFilesDirEvent files=${files.size} thread=${Thread.currentThread().name}")
                runOnUiThread {
                    if (!allowBleUiCallbacks) {
                        deferDroppedFileListReply()
                        return@runOnUiThread
                    }
                    if (!isRequestingDeviceFiles) return@runOnUiThread
                    isRequestingDeviceFiles = false
                    logState("handle AudioFilesDirEvent on UI files=${files.size}")
                    DeviceAudioFileCache.updateFiles(files)
                    updateCachedFileCount()
                    if (pendingOpenFileManage) {
                        logState("launch AudioFileManageActivity after file list ready")
                        pendingOpenFileManage = false
                        AudioFileManageActivity.startAction(this@AudioMyDeviceActivity)
                    }
                }
            }
        })
    }

    /**
     * Does nothing unless a request is outstanding, so one dropped reply causes at most one new
     * request.
     */
    private fun deferDroppedFileListReply() {
        if (!isRequestingDeviceFiles) return
        isRequestingDeviceFiles = false
        pendingAudioFileListRequest = true
    }

    /**
     * Name order: the server name, then the Bluetooth device name, then its address. It marks the
     * page connected and asks for the file list.
     */
    private fun updateConnectedDeviceUI() {
        logState("updateConnectedDeviceUI")
        connectedDevice?.let {
            mBind.textDeviceName.text = currentDeviceName?.takeIf { name -> name.isNotBlank() } ?: it.name ?: it.address
        }
        dismissAutoConnectLoading()
        updateConnectionStateUI(true)
        requestDeviceFileList("updateConnectedDeviceUI")
    }

    /**
     * Rebuilds the status pill (9 dp corners) and dot in green or grey, and hides the battery and
     * storage views while disconnected.
     */
    private fun updateConnectionStateUI(isConnected: Boolean) {
        val bgColor = Color.parseColor(if (isConnected) STATUS_CONNECTED_BG else STATUS_DISCONNECTED_BG)
        val textColor = Color.parseColor(if (isConnected) STATUS_CONNECTED_FG else STATUS_DISCONNECTED_FG)

        val bg = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dpToPx(9f)
            setColor(bgColor)
        }
        mBind.layoutStatus.background = bg

        val dot = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(textColor)
        }
        mBind.viewStatusDot.background = dot

        mBind.textStatus.text = if (isConnected) STATUS_CONNECTED else STATUS_DISCONNECTED
        mBind.textStatus.setTextColor(textColor)
        mBind.textBattery.visibility = if (isConnected) View.VISIBLE else View.GONE
        mBind.textStorageLabel.visibility = if (isConnected) View.VISIBLE else View.GONE
        mBind.textStorageSize.visibility = if (isConnected) View.VISIBLE else View.GONE
        mBind.progressStorage.visibility = if (isConnected) View.VISIBLE else View.GONE
    }

    /**
     * Multiplies by screen density; at density 3.0, 9 dp becomes 27 px.
     */
    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    private fun updateBatteryUI() {
        batteryPercent?.let {
            mBind.tvBatteryPercent.text = "${it}%"
        }
    }

    private fun updateStorageUI() {
        // Shows a loading text and an empty bar until storage data arrives.
        mBind.textStorageSize.text = storageText ?: "存储空间读取中..."
        mBind.progressStorage.progress = storageProgress ?: 0
    }

    private fun updateFirmwareUI() {
        firmwareVersion?.let {
            // Adds a V in front of the reported version, so "1.2.3" is shown as "V1.2.3".
            val localVersion = "V$it"
            mBind.tvFirmwareVersion.text = localVersion
        }
    }

    private fun queryConnectedDeviceInfo() {
        // With no connected device nothing is sent; each reply comes back through its own
        // listener.
        connectedDevice ?: return
        recorderManager.readElectric()
        recorderManager.readFirmwareVer()
        recorderManager.readStorageInfo()
    }

    private fun updateCachedFileCount() {
        // Without a cache the count shows 0, not an old value.
        if (DeviceAudioFileCache.hasFilesCache()) {
            updateFileCountUI(DeviceAudioFileCache.getFileCount())
        } else {
            mBind.textFileCount.text = "0"
        }
    }

    private fun updateFileCountUI(fileCount: Int) {
        mBind.textFileCount.text = fileCount.toString()
    }

    /**
     * Checks run in this order: with no device it returns without marking anything pending; with a
     * request in flight it skips; while paused it marks the request pending for onResume;
     * otherwise it marks the request in flight and sends it. The reply is handled in
     * initAudioFileListener.
     */
    private fun requestDeviceFileList(source: String) {
        logState("requestDeviceFileList source=$source")
        connectedDevice ?: run {
            logState("requestDeviceFileList skip: connectedDevice is null source=$source")
            return
        }
        if (isRequestingDeviceFiles) {
            logState("requestDeviceFileList skip: already requesting source=$source")
            return
        }
        if (!allowBleUiCallbacks) {
            logState("requestDeviceFileList defer: allowBleUiCallbacks=false source=$source")
            pendingAudioFileListRequest = true
            return
        }
        isRequestingDeviceFiles = true
        logState("requestDeviceFileList call getAudioFilesByBle source=$source")
        recorderManager.getAudioFilesByBle()
    }

    /**
     * True while an auto match, a connect attempt or a connection exists.
     */
    private fun hasPendingOrEstablishedConnection(): Boolean {
        return hasMatchedAutoConnectDevice || isAutoConnectConnecting || connectedDevice != null
    }

    private fun showNoDeviceFoundToast() {
        // At most one toast per scan, and none after a user cancel or while a connection is
        // pending or established.
        if (isUserCancelScan || hasShownNoDeviceToast) return
        if (hasPendingOrEstablishedConnection()) return
        hasShownNoDeviceToast = true
        Toast.makeText(this, "未搜索到任何设备", Toast.LENGTH_SHORT).show()
    }

    private fun showScanningDialog() {
        // An open dialog is reused. Outside taps and back presses cannot close it, so only its
        // cancel button or code ends the scan. Picking a device records it, marks the bind as
        // pending, stops the scan with the dialog kept open, and connects.
        if (scanningDialog?.isShow == true) return
        val dialog = BottomBleScanningDialog(this)
        scanningDialog = dialog
        dialog.cancelClick = {
            stopScan(userCancel = true)
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()

        dialog.connectClick = { device: BluetoothDevice ->
            connectedDevice = device
            waitingForBindResult = true
            stopScan(userCancel = true, dismissDialog = false)
            recorderManager.connectDevice(device.address)
        }
    }

    private fun dismissScanningDialog() {
        val dialog = scanningDialog ?: return
        // The field is cleared first, so calling this again does nothing.
        scanningDialog = null
        if (dialog.isShow) {
            dialog.dismiss()
        }
    }

    private fun showAutoConnectLoading() {
        mBind.layoutAutoConnecting.visibility = View.VISIBLE
    }

    private fun dismissAutoConnectLoading() {
        mBind.layoutAutoConnecting.visibility = View.GONE
    }

    /**
     * Returns true only when a bind request was sent. An unresolved MAC, a MAC the cached user
     * already has (remembered as last bound), or the MAC requested last time all return false.
     */
    private fun bindRecorderDeviceIfNeeded(bleMac: String?): Boolean {
        val recorderMac = resolveRecorderMac(bleMac) ?: return false
        val currentBoundMac = BleRecorderMacParser.normalize(UserInfoCache.getUser()?.macAddress)
        if (!currentBoundMac.isNullOrBlank() && currentBoundMac == BleRecorderMacParser.normalize(recorderMac)) {
            lastBindRecorderMac = recorderMac
            return false
        }
        if (lastBindRecorderMac == recorderMac) {
            return false
        }
        lastBindRecorderMac = recorderMac
        mViewModel.bindRecorderDevice(recorderMac)
        return true
    }

    /**
     * Looks up the recorder MAC by the connected device's address first, then by the address in
     * the connect message; both are normalized, and null means neither was seen in a scan.
     */
    private fun resolveRecorderMac(bleMac: String?): String? {
        val connectedBleAddress = BleRecorderMacParser.normalize(connectedDevice?.address)
        connectedBleAddress?.let { address ->
            recorderMacByBluetoothAddress[address]?.let { return it }
        }

        val normalizedBleMac = BleRecorderMacParser.normalize(bleMac)
        normalizedBleMac?.let { address ->
            recorderMacByBluetoothAddress[address]?.let { return it }
        }
        return null
    }

    private fun openFileManageWithWifiGuide() {
        // 先确认蓝牙已经连接
        val bleConnected = mBind.textStatus.text == STATUS_CONNECTED
        if (!bleConnected) {
            toast("请先连接设备")
            return
        }
        logState("openFileManageWithWifiGuide click")
        // The flag makes the file-list reply open the file manager; requestDeviceFileList may skip
        // or defer the request, and the flag stays set until a reply arrives.
        pendingOpenFileManage = true
        requestDeviceFileList("openFileManageWithWifiGuide")
    }

    private fun showUnbindDialog() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(CenterAudioUnbindDialog(this).apply {
                // The clear-files choice is saved before the request, since handleUnbindSuccess
                // reads it when unbindDeviceInfo emits.
                confirmClick = { clearDeviceFiles ->
                    pendingClearDeviceFilesOnUnbind = clearDeviceFiles
                    mViewModel.unbindRecorderDevice()
                }
            })
            .show()
    }

    private fun handleUnbindSuccess() {
        // If clearing was chosen, the clear command is sent and the disconnect and cleanup happen
        // 500 ms later instead of at once.
        if (pendingClearDeviceFilesOnUnbind) {
            recorderManager.clearAllAudioFiles()
            mainHandler.postDelayed({
                finishUnbindCleanup()
            }, 500)
            return
        }
        finishUnbindCleanup()
    }

    /**
     * Stops any scan, disconnects through both manager calls, clears the session and bind state,
     * and removes the MAC from the cached user, so this page has no MAC to auto-connect to the
     * next time it opens. Then it closes.
     */
    private fun finishUnbindCleanup() {
        if (isScanning) {
            stopScan(userCancel = true)
        }
        recorderManager.disconnectCurrentDevice()
        connectedDevice?.address?.let { recorderManager.disconnect(it) }
        connectedDevice = null
        syncBleSession(isConnected = false)
        boundRecorderMac = null
        lastBindRecorderMac = null
        pendingClearDeviceFilesOnUnbind = false
        waitingForBindResult = false
        updateConnectionStateUI(false)
        UserInfoCache.getUser()?.let {
            it.macAddress = null
            UserInfoCache.setUserInfo(it)
        }
        finish()
    }

    override fun initObserver() {
        // A bind result closes the picker, then stores the normalized MAC in the cached user if it
        // differs. A null MAC or no cached user stops after closing the dialog.
        mViewModel.bindDeviceInfo.observe(this) { mac ->
            android.util.Log.d(TAG, "bind success macAddress=$mac")
            waitingForBindResult = false
            dismissScanningDialog()
            val recorderMac = BleRecorderMacParser.normalize(mac) ?: return@observe
            val currentUser = UserInfoCache.getUser() ?: return@observe
            if (currentUser.macAddress != recorderMac) {
                currentUser.macAddress = recorderMac
                UserInfoCache.setUserInfo(currentUser)
            }
        }

        mViewModel.boundDeviceInfo.observe(this) { deviceInfo ->
            applyBoundDeviceInfo(deviceInfo)
        }
        mViewModel.updateDeviceNameInfo.observe(this){
            toast("修改成功")
        }
        mViewModel.updateDeviceModeInfo.observe(this){
            toast("保存成功")
        }
        mViewModel.unbindDeviceInfo.observe(this){
            handleUnbindSuccess()
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only bind failures from a device picked in the dialog get here. The page clears the last
        // bind so a retry can bind again, drops and disconnects the device, and starts a new
        // manual scan so the user can pick again.
        if (loadStatus.requestCode == "miaoJiCard/bind" && waitingForBindResult) {
            waitingForBindResult = false
            lastBindRecorderMac = null
            val currentDevice = connectedDevice
            connectedDevice = null
            updateConnectionStateUI(false)
            currentDevice?.address?.let { recorderManager.disconnect(it) }
            startScan()
        }
    }

    private fun applyBoundDeviceInfo(info: BoundDeviceBean?) {
        // Name order: the server name, then the opener's name, then a built-in default. A null
        // info, as in initView, uses the fallbacks and mode 1.
        val fallbackName = intent.getStringExtra(EXTRA_DEVICE_NAME)
            ?.takeIf { it.isNotBlank() }
            ?: "新华妙记AI录音卡"
        currentDeviceName = info?.deviceName
            ?.takeIf { it.isNotBlank() }
        mBind.textDeviceName.text = currentDeviceName ?: fallbackName

        // 更新生成模式（1=自动, 2=手动）
        currentAiGenMode = if (info?.aiGenMode == 2) 2 else 1
        updateModeUI()
    }

    private fun showRenameDialog() {
        // A blank name is rejected, and a rename needs boundRecorderMac. The trimmed name is shown
        // before the server answers; success is reported through updateDeviceNameInfo.
        val currentName = mBind.textDeviceName.text?.toString().orEmpty()
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asInputConfirm(
                "重命名",
                "",
                currentName,
                "请输入设备名称"
            ) { newName ->
                if (newName.isNullOrBlank()) {
                    toast("请输入设备名称")
                    return@asInputConfirm
                }
                val recorderMac = boundRecorderMac
                if (recorderMac.isNullOrBlank()) {
                    toast("设备未绑定")
                    return@asInputConfirm
                }
                val finalName = newName.trim()
                currentDeviceName = finalName
                mBind.textDeviceName.text = finalName
                mViewModel.updateDeviceName(recorderMac, finalName)
            }
            .show()
    }

    private fun showModePickerDialog(
        title: String,
        currentMode: Int, // 1=自动, 2=手动
        onSelected: (Int) -> Unit
    ) {
        val modes = arrayOf(
            "自动模式",
            "手动模式"
        )

        // Turns mode 1 or 2 into list index 0 or 1; values out of range are clamped, so 5 gives 1
        // and 0 gives 0. A pick is turned back by adding 1.
        val checkedItem = (currentMode - 1).coerceIn(0, modes.lastIndex)

        AlertDialog.Builder(this)
            .setTitle(title)
            .setSingleChoiceItems(modes, checkedItem) { dialog, which ->
                dialog.dismiss()
                // 转换为 1=自动 / 2=手动
                onSelected(which + 1)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    fun updateModeUI() {
        // Any value other than 1 is shown as manual.
        mBind.tvAiGenMode.text = if (currentAiGenMode == 1) "自动模式" else "手动模式"
    }

    override fun onResume() {
        super.onResume()
        // Turns callbacks on before the pending request is sent again, because
        // requestDeviceFileList defers while they are off.
        allowBleUiCallbacks = true
        logState("onResume")
        if (connectedDevice != null) {
            // Sends connection state to AudioBleSession again, since other pages may have changed
            // or cleared it.
            syncBleSession(isConnected = true)
        }
        if (pendingAudioFileListRequest) {
            pendingAudioFileListRequest = false
            requestDeviceFileList("onResume.pendingAudioFileListRequest")
        }
        updateCachedFileCount()

        ImmersionBar.with(this, false)
            .apply {
                transparentStatusBar() // 设置状态栏透明
                statusBarDarkFont(true) // 设置状态栏字体颜色为深色
                init()
            }
    }

    override fun onPause() {
        logState("onPause")
        super.onPause()
        // From here until onResume, BLE events are ignored and any file-list reply is deferred.
        allowBleUiCallbacks = false
    }

    override fun onDestroy() {
        logState("onDestroy start")
        allowBleUiCallbacks = false
        // Listeners are removed before teardown so the shared manager no longer calls into this
        // finished page.
        penListeners.forEach { recorderManager.removeEventListener(it) }
        super.onDestroy()
        if (isScanning) stopScan()
        scanTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        scanTimeoutRunnable = null
        dismissAutoConnectLoading()
        logState("onDestroy end")
    }

    private fun logState(message: String) {
        // Each line records the connection, the callback gate, the file-request flags and the
        // cached count along with the message.
        android.util.Log.d(
            TAG,
            "[$pageId] $message connected=${connectedDevice?.address} allowBleUiCallbacks=$allowBleUiCallbacks requestingFiles=$isRequestingDeviceFiles pendingRequest=$pendingAudioFileListRequest pendingOpenFileManage=$pendingOpenFileManage cachedCount=${DeviceAudioFileCache.getFileCount()}"
        )
    }

    private fun syncBleSession(isConnected: Boolean) {
        // On disconnect the session is cleared. On connect it takes the recorder MAC from the last
        // bind first, then from boundRecorderMac, and the name from the server name, then the
        // device name.
        if (!isConnected) {
            AudioBleSession.clear()
            return
        }
        AudioBleSession.updateConnected(
            bleAddress = connectedDevice?.address,
            recorderMac = lastBindRecorderMac ?: boundRecorderMac,
            deviceName = currentDeviceName?.takeIf { it.isNotBlank() } ?: connectedDevice?.name,
            batteryPercent = batteryPercent,
            firmwareVersion = firmwareVersion,
            storageText = storageText,
            storageProgress = storageProgress
        )
    }

}
