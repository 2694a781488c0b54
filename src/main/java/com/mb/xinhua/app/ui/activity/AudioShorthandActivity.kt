/*
 * Runs the audio shorthand screen: a paged list of audio tasks, a banner, quota-aware entry points
 * for live recording and file upload, and a flow that scans for, connects to and binds a Bluetooth
 * recorder. User actions call AudioViewModel requests, and their LiveData results come back
 * through initObserver to update the list, the quota cache or the binding state. Uploads run as
 * coroutine jobs tracked in uploadTasks and mirrored in a second adapter. Bluetooth events reach
 * the page through listeners registered once on the shared recorderManager, are dropped while the
 * page is not resumed, and are mirrored into AudioBleSession. The row chosen for an action is kept
 * in selectPositon, which the later observers use to find the row to change.
 */
package com.mb.xinhua.app.ui.activity

import android.app.DownloadManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.ApiResponse
import com.mb.xinhua.app.data.response.Content
import com.mb.xinhua.app.databinding.ActivityAudioShorthandBinding
import com.mb.xinhua.app.ext.dismissWebLoadingExt
import com.mb.xinhua.app.ext.showWebLoadingExt
import com.mb.xinhua.app.ui.adapter.AudioFileAdapter
import com.mb.xinhua.app.ui.adapter.AudioFileUpdateAdapter
import com.mb.xinhua.app.ui.adapter.BannerAdapter
import com.mb.xinhua.app.ui.viewmodel.AudioViewModel
import com.mb.xinhua.app.ui.viewmodel.MineViewModel
import com.mb.xinhua.app.utils.AudioBleSession
import com.mb.xinhua.app.utils.BleRecorderMacParser
import com.mb.xinhua.app.utils.PermissionDescription
import com.mb.xinhua.app.utils.PermissionInterceptor
import com.mb.xinhua.app.utils.RouteUtil
import com.mb.xinhua.app.widget.AudioDocActionDialog
import com.mb.xinhua.app.widget.BottomAudioAddDeviceDialog
import com.mb.xinhua.app.widget.BottomAudioMyRightsDialog
import com.mb.xinhua.app.widget.BottomBleConnectedDialog
import com.mb.xinhua.app.widget.BottomBleScanningDialog
import com.mb.xinhua.app.widget.BottomSelectAudioDialog
import com.mb.xinhua.app.widget.CenterApplyPermissionDialog
import com.mb.xinhua.app.widget.CenterAudioSelectDialog
import com.mb.xinhua.app.widget.CenterAudioTimeTipsDialog
import com.mb.xinhua.app.widget.CenterBannerParticularsDialog
import com.mb.xinhua.app.widget.CenterQuotaLackDialog
import com.mb.xinhua.app.widget.CenterServiceDialog
import com.mb.xinhua.app.widget.CenterToolDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.zhpan.bannerview.BannerViewPager
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import wy.android.vm.vmailib.bean.BleState
import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event
import wy.android.vm.vmailib.eventbus.EventListener
import wy.android.vm.vmailib.message.BleConnectStatusMessage
import wy.android.vm.vmailib.message.ElectricMessage
import wy.android.vm.vmailib.message.FirmwareMessage
import wy.android.vm.vmailib.message.ScanMessage
import wy.android.vm.vmailib.service.recorderManager

class AudioShorthandActivity : BaseActivity<AudioViewModel, ActivityAudioShorthandBinding>() {
    private var totalDuration = 0L
    var mAdapter = AudioFileAdapter()
    var mUpdateAdapter = AudioFileUpdateAdapter()
    /**
     * Holds the name typed in the rename dialog until updateNameInfo reports success, when it is
     * written into the selected row.
     */
    var rename: String = ""
    /**
     * Last picker result; checkFileQuota uploads its first entry.
     */
    var selectFile = ArrayList<LocalMedia>()
    /**
     * Index into mAdapter.data of the row last acted on; the action, rename, delete and summary
     * paths read it again when their results arrive.
     */
    var selectPositon = 0
    var needRefresh = false

    /**
     * Uploads in progress, kept in step with mUpdateAdapter's rows by addTask and removeTask;
     * onDestroy cancels each task's job.
     */
    private val uploadTasks = ArrayList<UploadTask>()
    /**
     * Polling period for startAutoRefresh in milliseconds, 30 seconds.
     */
    private val refreshInterval = 30000L
    private var refreshJob: Job? = null

    private val mMineViewModel: MineViewModel by viewModels()

    var mBannerViewPager: BannerViewPager<Content>? = null
    private var mBannerDataList: MutableList<Content> = mutableListOf()
    var actionDailog: AudioDocActionDialog? = null
    var deleteDialog: ConfirmPopupView? = null
    var editDialog: InputConfirmPopupView? = null

    // 缓存变量：用于获取扣时后的次数变化
    private var currentAudioQuota = 0
    /**
     * Total amount from the last audioQuotaInfo result; together with currentAudioQuota it feeds
     * the rights dialog, and both stay 0 until the first result arrives.
     */
    private var currentAudioTotalQuota = 0
    /**
     * Set from boundDeviceInfo, where 2 is kept and any other value becomes 1.
     */
    private var currentAiGenMode = 1
    /**
     * Recorder MAC resolved for the current connection, from the scan-record map, the session or
     * the cached user; cleared on disconnect and on bind failure.
     */
    private var currentResolvedRecorderMac: String? = null
    /**
     * Recorder MAC of the last bind request; when the user already has a cached MAC it stops a
     * second bind for the same recorder. startScan, stopScan and bind errors clear it.
     */
    private var lastBindRecorderMac: String? = null
    /**
     * Device picked in the scanning dialog or rebuilt from the session on resume; when battery or
     * firmware readings are mirrored, non-null is taken as connected.
     */
    private var connectingDevice: BluetoothDevice? = null
    /**
     * True from tapping a device until the bind call ends or the connection fails or drops; while
     * true the scanning dialog stays up as a spinner and a bind error triggers a rescan.
     */
    private var waitingForBindResult = false
    /**
     * Copied from shouldShowConnectedDialogOnNextSuccess when a bind request goes out, so the
     * connected dialog waits for bind success instead of showing at connect time.
     */
    private var pendingDialogAfterBindSuccess = false
    /**
     * Set only when the user taps a device; the connected dialog then shows once, either at
     * connect success when no bind is sent or at bind success, and the flag clears. It also
     * suppresses the add-device guide.
     */
    private var shouldShowConnectedDialogOnNextSuccess = false
    /**
     * Readings gathered during this connection; they take priority over the session snapshot when
     * opening the device page and are cleared on disconnect.
     */
    private var connectingBatteryPercent: Int? = null
    private var connectingFirmwareVersion: String? = null
    private var connectingStorageText: String? = null
    private var connectingStorageProgress: Int? = null
    /**
     * Set in onResume and cleared in onPause; every Bluetooth listener checks it before and after
     * moving to the UI thread, so events arriving while the page is not resumed are dropped.
     */
    private var allowBleUiCallbacks = false
    /**
     * Makes disconnectBleBeforeExit run once, since the back button, onBackPressed and onDestroy
     * can each call it.
     */
    private var hasHandledExitBleCleanup = false

    override fun showToolBar(): Boolean {
        return false
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult for the Bluetooth and location
         * request.
         */
        private const val REQUEST_BLE_PERMISSION_CODE = 1003

        fun startAction(context: Context) {
            val intent = Intent(context, AudioShorthandActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //适配状态栏
        val params = mBind.viewToolbar.layoutParams as ConstraintLayout.LayoutParams
        // Sizes the placeholder view to the status bar height so the content starts below the
        // transparent status bar.
        params.height = BarUtils.getStatusBarHeight()
        mBind.viewToolbar.layoutParams = params
        mBind.imageBack.setOnClickListener {
            // Disconnects before finishing so the recorder connection does not outlive the page.
            disconnectBleBeforeExit()
            finish()
        }
        mBannerViewPager = mBind.banner as BannerViewPager<Content>
        mBannerViewPager?.apply {
            adapter = BannerAdapter()
            setLifecycleRegistry(lifecycle)
            setIndicatorMargin(0, 0, 0, dp2px(4.0f))
            // Auto-scroll period in milliseconds.
            setInterval(5000)
            create()
        }
        getBannerData(5)
        mBannerViewPager?.setOnPageClickListener { _, i ->
            val content = mBannerViewPager?.data?.get(i)
            // skipType 1 routes inside the app, 3 opens a details dialog, and any other value
            // opens the web URL in a dialog when one is set.
            if (content?.skipType == 1) {
                content.skipUrl?.app?.let { RouteUtil.routeJump(it, this) }
            } else if (content?.skipType == 3) {
                //弹窗
                showBannerDialog(content)
            } else content?.skipUrl?.web?.let { url ->
                val dialog = CenterToolDialog(this@AudioShorthandActivity, url)
                XPopup.Builder(this@AudioShorthandActivity)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialog)
                    .show()
            }
        }

        mBind.recycler.apply {
            layoutManager = LinearLayoutManager(this@AudioShorthandActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        mBind.recyclerUpload.apply {
            layoutManager = LinearLayoutManager(this@AudioShorthandActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mUpdateAdapter
            mUpdateAdapter.addChildClickViewIds(R.id.textCancel)
            mUpdateAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.textCancel) {
                    val task = mUpdateAdapter.data[position]
                    // At 100 the file is already uploaded and being processed, so the job is no
                    // longer cancelled.
                    if (task.progress == 100) toast("上传完成处理中...")
                    else {
                        // Cancelling the job stops the upload; the coroutine's exception handling
                        // then reports a cancel and calls removeTask again, which finds nothing
                        // left in uploadTasks.
                        task.disposable?.cancel()
                        removeTask(task)
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (mAdapter.data[position].status) {
                1 -> {
                    startRealTime(mAdapter.data[position].taskId)
                }

                2 -> {
                    toast("转写中，请稍后")
                }

                else -> {
                    AudioDetailActivity.startAction(this, mAdapter.data[position].taskId)
                }
            }
        }
        mAdapter.addChildClickViewIds(R.id.imageMore, R.id.textStateError)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.imageMore -> {
                    // Stored so the action dialog and the later observer callbacks can find this
                    // row again.
                    selectPositon = position
                    showActionDialog()
                }

                R.id.textStateError -> {
                    selectPositon = position
                    // Requests the summary again for this row; summaryInfo then marks it status 3.
                    mViewModel.getSummary(mAdapter.data[position].taskId)
                }
            }
        }

        // Pull-to-refresh reloads from the first page; load-more requests the next page.
        mBind.smartRefresh.refresh {
            mViewModel.getAudioList(true)
        }.loadMore {
            mViewModel.getAudioList(false)
        }
        mBind.apply {
            linearRealTime.setOnClickListener {
                startRealTime()
            }
            linearUpload.setOnClickListener {
                // Does nothing until the first quota result has arrived, because the dialog is
                // built from the remaining amount.
                if (mViewModel.audioQuotaInfo.value == null) return@setOnClickListener
                val dialog = XPopup.Builder(this@AudioShorthandActivity)
                    .isDestroyOnDismiss(true)
                    .asCustom(
                        mViewModel.audioQuotaInfo.value?.let {
                            BottomSelectAudioDialog(
                                this@AudioShorthandActivity,
                                it.remain.toInt()
                            )
                        }
                    ) as BottomSelectAudioDialog
                dialog.apply {
                    confirmClick = {
                        checkAudioPermission()
                    }
                    aiCardClick = {
                        val intent = CommonWebviewActivity.createIntent(
                            this@AudioShorthandActivity,
                            AudioContants.BUY_AI_CARD,
                            login = true,
                            pageName = "会员权益及扫码页"
                        )
                        this@AudioShorthandActivity.startActivity(intent)
                    }
                }
                    .show()
            }
            linearMyRights.setOnClickListener {
                val dialog = XPopup.Builder(this@AudioShorthandActivity)
                    .isDestroyOnDismiss(true)
                    .asCustom(
                        BottomAudioMyRightsDialog(
                            this@AudioShorthandActivity,
                            currentAudioQuota.toLong(),
                            currentAudioTotalQuota.toLong()
                        ) // 传入缓存的额度
                    ) as BottomAudioMyRightsDialog
                dialog.apply {
                    buyTimeClick = {
                        MemberActivity.startAction(
                            this@AudioShorthandActivity,
                            MemberActivity.TYPE_AUDIO
                        )
                    }
                    upgradeClick = {

                    }
                }
                    .show()
            }
            linearMyDevice.setOnClickListener {
                handleMyDeviceClick()
            }
            linearKefu.setOnClickListener {
                contactCustomer()
            }
        }
        // Loads the first page of the list once the views are set up.
        onLoadRetry()
    }

    /**
     * Reads the row at selectPositon, so the list must hold a row at that index when quota runs
     * out; the dialog itself shows a fixed shortage message.
     */
    override fun quotaLackDialog(state: LoadStatusEntity) {
        val finished = mAdapter.data[selectPositon]
        val totalCount = finished.transRecordList?.sumOf { it?.fragmentContent?.length ?: 0 } ?: 0
        val totalQuota = max(1000, floor(totalCount * 0.18).toInt())
        XPopup.Builder(this@AudioShorthandActivity)
            .isDestroyOnDismiss(true)
            .asCustom(CenterQuotaLackDialog(this@AudioShorthandActivity, "您的配额不足\n充值会员或完成任务获得更多权益"))
            .show()
    }

    internal fun handleMyDeviceClick() {
        val user = UserInfoCache.getUser()
        val macAddress = user?.macAddress
        val normalizedMac = BleRecorderMacParser.normalize(macAddress) ?: ""
        logE("AudioShorthandActivity myDevice click macAddress=$normalizedMac")
        // A normalized MAC longer than one character counts as a bound device; a missing or
        // unparseable one becomes an empty string and leads to the add-device guide.
        if (normalizedMac.length > 1) {
            openMyDevicePage(normalizedMac)
            return
        }
        showAddDeviceGuide()
    }

    internal fun openMyDevicePage(macAddress: String? = null) {
        // With no argument, as from the connected dialog, the cached user's MAC is used.
        val targetMac = BleRecorderMacParser.normalize(macAddress ?: UserInfoCache.getUser()?.macAddress)
        if (targetMac.isNullOrBlank()) {
            showAddDeviceGuide()
            return
        }
        val session = AudioBleSession.getSnapshot()
        // Prefers the device picked on this page, otherwise rebuilds one from the session's
        // Bluetooth address; getRemoteDevice throws IllegalArgumentException for a malformed
        // address, which is treated as no device.
        val device = connectingDevice
            ?: session.bleAddress?.let {
                try {
                    BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(it)
                } catch (_: IllegalArgumentException) {
                    null
                }
            }
        // Connected only when a device object exists and either the session says so or this page
        // holds a picked device; the same value tells the device page that this page owns the
        // connection.
        val isConnected = device != null && (session.isConnected || connectingDevice != null)
        // Each value prefers what this page collected during the current connection and falls back
        // to the shared session snapshot; the MAC falls back last to the target MAC.
        AudioMyDeviceActivity.startAction(
            this,
            mac = currentResolvedRecorderMac ?: session.recorderMac ?: targetMac,
            bleAddress = device?.address,
            alreadyConnected = isConnected,
            parentManagesConnection = isConnected,
            deviceName = session.deviceName ?: device?.name,
            batteryPercent = connectingBatteryPercent ?: session.batteryPercent,
            firmwareVersion = connectingFirmwareVersion ?: session.firmwareVersion,
            storageText = connectingStorageText ?: session.storageText,
            storageProgress = connectingStorageProgress ?: session.storageProgress,
        )
    }

    private fun startAutoRefresh() {
        // Keeps a single polling loop, since onResume calls this every time.
        if (refreshJob?.isActive == true) return

        refreshJob = lifecycleScope.launch {
            // Runs until stopAutoRefresh cancels the job in onPause; lifecycleScope also ends it
            // when the page is destroyed.
            while (true) {
                delay(refreshInterval)
                // Refreshes only when resumed, near the top of the list and with a top row still
                // in progress, so a scrolled or settled list is not reloaded under the user.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && isAtTop10() && shouldAutoRefresh()) {
                    refreshData()
                }
            }
        }
    }

    private fun isAtTop10(): Boolean {
        val layoutManager = mBind.recycler.layoutManager as LinearLayoutManager
        // An empty list reports -1, which counts as being at the top.
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // Example: a last visible position of 10 returns true, 11 returns false.
        if (lastVisibleItem > 10) {
            return false
        } else {
            return true
        }
    }

    /**
     * 判断是否需要刷新列表
     * @return true 表示需要刷新，false 表示前10条无转写中或总结中
     */
    private fun shouldAutoRefresh(): Boolean {
        if (mAdapter.data.isNullOrEmpty()) return true  // 列表为空时直接刷新

        // Takes up to the first ten rows: with 4 rows lastIndex is 3 and subList(0, 4) takes all;
        // with 25 rows min(9, 24) + 1 gives subList(0, 10).
        val top10 = mAdapter.data.subList(0, min(9, mAdapter.data.lastIndex) + 1)

        // 只要前10条中有一条状态为转写中（2）或总结中（8且子状态为3），就需要刷新
        return top10.any {
            it.status == 2 || (it.status == 8 && it.taskStatus == 3)
        }
    }

    private fun stopAutoRefresh() {
        refreshJob?.cancel()
        // Clearing the reference lets the next startAutoRefresh launch a fresh loop.
        refreshJob = null
    }

    override fun getLoadingView(): SmartRefreshLayout {
        return mBind.smartRefresh
    }

    private fun showActionDialog() {
        val finished = mAdapter.data[selectPositon]
        val status = finished.status
        val taskStatus = finished.taskStatus
        // Status 8 with taskStatus 3 hides the generate action; shouldAutoRefresh treats the same
        // pair as still in progress.
        val isSummaryFail = status == 8 && taskStatus == 3
        actionDailog = XPopup.Builder(this@AudioShorthandActivity)
            .asCustom(AudioDocActionDialog(this@AudioShorthandActivity)) as AudioDocActionDialog
        actionDailog?.apply {
            // Edit and delete are always offered; transfer for status 6 or 7, generate for 5 or
            // for 8 without taskStatus 3, export for 3.
            showEdit = true
            showTransfer = status == 6 || status == 7
            showGenerate = status == 5 || (status == 8 && !isSummaryFail)
            showExport = status == 3
            showDelete = true
            editDocClick = {
                showEditDialog()
            }
            transferDocClick = transfer@{
                // Transfer needs both a title and a summary; the literal text "null" counts as
                // missing, like an empty value.
                if (finished.taskTitle.isNullOrEmpty() || finished.taskTitle == "null") {
                    toast("该纪要暂未生成标题，请生成纪要后使用该功能")
                    return@transfer
                }
                if (finished.taskSummary.isNullOrEmpty() || finished.taskSummary == "null") {
                    toast("该纪要暂未生成摘要，请生成纪要后使用该功能")
                    return@transfer
                }
                XPopup.Builder(this@AudioShorthandActivity).isDestroyOnDismiss(true)
                    .asCustom(
                        CenterAudioSelectDialog(
                            this@AudioShorthandActivity,
                            mAdapter.data[selectPositon].taskId
                        )
                    )
                    .show()
            }
            generateDocClick = {
                mViewModel.getSummary(finished.taskId)
            }
            deleteDocClick = {
                showDeleteDialog()
            }
            // Requests the export URLs; downloadUrlInfo then hands them to DownloadManager.
            exportDocClick = {
                mViewModel.getDownloadAudioUrl(
                    finished.taskId,
                    true,
                    true,
                    true,
                    true,
                    true,
                    "1",
                    "1"
                )
            }
            show()
        }
    }


    /**
     * With READ_EXTERNAL_STORAGE already granted the picker opens at once; otherwise an
     * explanation dialog is shown first and its confirm button opens the picker.
     */
    fun checkAudioPermission() {
        if (XXPermissions.isGrantedPermissions(
                this@AudioShorthandActivity,
                Permission.READ_EXTERNAL_STORAGE
            )
        ) {
            selectAudio()
        } else {
            val dialog =
                CenterApplyPermissionDialog(this@AudioShorthandActivity, 4)
            XPopup.Builder(this@AudioShorthandActivity)
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .apply {
                    dialog.confirmClick = {
                        selectAudio()
                    }
                }.show()
        }
    }

    private fun selectAudio() {
        // Opens the audio picker for a single file with duration limits of 60 * 60 * 3 = 10800
        // seconds, three hours.
        PictureSelector.create(this@AudioShorthandActivity)
            .openGallery(SelectMimeType.TYPE_AUDIO)
            .setSelectMaxFileSize(1024L * 100)
            .setSelectMaxDurationSecond(60 * 60 * 3)  //设置查询文件的最长时长
            .setFilterVideoMaxSecond(60 * 60 * 3)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null result clears the previous selection so checkFileQuota cannot read a
                    // stale entry.
                    if (result == null) {
                        selectFile.clear()
                        return
                    }
                    selectFile = result
                    totalDuration = result[0].duration
                    val filePath = result[0].path
                    val isValidFormat = isValidAudioFormat(filePath)
                    if (isValidFormat) {
                        checkFileQuota()
                    } else {
                        toast("支持的音频格式:mp3、wav、m4a、aac")
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun isValidAudioFormat(filePath: String): Boolean {
        val extension = if (filePath.startsWith("content://")) {
            // 对于 content:// URI，从显示名中取扩展名
            getFileNameFromContentUri(filePath)
        } else {
            val file = File(filePath)
            file.extension
        }.lowercase(Locale.ROOT)
        
        val validExtensions = listOf("mp3", "wav", "m4a", "aac")
        val isValid = validExtensions.contains(extension)
        
        logE("isValidAudioFormat: filePath=$filePath, extension=$extension, isValid=$isValid", "AudioShorthand")
        return isValid
    }

    /**
     * Returns the extension of the provider's display name, e.g. meeting.wav gives wav. No row, a
     * null cursor or any exception gives an empty string, which isValidAudioFormat rejects.
     */
    private fun getFileNameFromContentUri(uri: String): String {
        return try {
            val uriObj = Uri.parse(uri)
            val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
            
            contentResolver.query(uriObj, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                    File(cursor.getString(columnIndex)).extension
                } else {
                    ""
                }
            } ?: ""
        } catch (e: Exception) {
            logE("getFileNameFromContentUri error: ${e.message}", "AudioShorthand")
            ""
        }
    }

    private fun startUpload(filePath: String, fileName: String) {
        // The task is added before the coroutine starts so its row appears at once at 0%;
        // disposable holds the job so the cancel button and onDestroy can stop it.
        val task = UploadTask(filePath, fileName)
        logE("开始上传：name=$fileName, path=$filePath", "AudioShorthand")
        addTask(task)
        task.disposable = lifecycleScope.launch {
            try {
                // content:// 直接解析，其余按文件路径处理
                val uri = if (checkedAndroid_Q() && filePath.startsWith("content:")) {
                    Uri.parse(filePath)
                } else {
                    Uri.fromFile(File(filePath))
                }

                // content:// 需要先复制到缓存目录
                val fileToUpload = if (uri.scheme == "content") {
                    logE("复制 content:// 文件到缓存", "AudioShorthand")
                    withContext(Dispatchers.IO) { copyContentUriToCache(uri, fileName) }
                } else {
                    // File-scheme URIs always carry a path here, since they come from
                    // Uri.fromFile.
                    File(uri.path!!)
                }

                // 校验文件存在
                if (fileToUpload == null || !fileToUpload.exists()) {
                    toast("文件不存在或复制失败")
                    removeTask(task)
                    return@launch
                }
                logE("上传文件：${fileToUpload.absolutePath}, size=${fileToUpload.length()}", "AudioShorthand")

                // Multipart form upload of the file under the field name file, with 300-second
                // read and write timeouts and a 30-second connect timeout.
                RxHttp.postForm("audio/upload/file")
                    .addFile("file", fileToUpload)
                    .readTimeout(300_000)
                    .writeTimeout(300_000)
                    .connectTimeout(30_000)
                    .toFlow<ApiResponse<Any>>()
                    .onProgress { progressInfo ->
                        val p = progressInfo.progress
                        // Progress 0 is skipped; each step redraws only this task's row, found by
                        // its current index, and resets the section title.
                        if (p in 1..100) {
                            task.progress = p.toInt()
                            val index = mUpdateAdapter.data.indexOf(task)
                            if (index >= 0) {
                                mUpdateAdapter.notifyItemChanged(index)
                            }
                            updateUploadTitle()
                        }
                    }
                    .catch { cause ->
                        logE("上传异常：${cause.message}", "AudioShorthand")
                        // A cancel from the row's cancel button arrives as CancellationException
                        // and gets its own message.
                        if (cause is CancellationException) toast("取消上传成功")
                        else toast(cause.message?.toString() ?: "上传异常")
                        removeTask(task)
                    }
                    .collect {
                        logE("上传完成！", "AudioShorthand")
                        toast("上传成功，请在转写结束后查看列表")
                        // Setting 100 switches updateUploadTitle to the processing text and makes
                        // the row's cancel handler refuse during the one-second pause before the
                        // row is removed.
                        task.progress = 100
                        delay(1_000)
                        removeTask(task)
                        // Both calls reload the first page so the new task appears; refreshData
                        // also passes whether the list is empty.
                        lifecycleScope.launch {
                            mViewModel.getAudioList(true)
                            refreshData()
                        }
                    }

            } catch (e: Exception) {
                logE("上传外层 catch 异常：${e.message}", "AudioShorthand")
                e.printStackTrace()
                if (e is CancellationException) toast("取消上传成功")
                else toast(e.message?.toString() ?: "上传异常")
                removeTask(task)
            }
        }
    }

    /**
     * 专门处理 content:// URI → 复制到缓存目录 → 返回File
     */
    private fun copyContentUriToCache(uri: Uri, fileName: String): File? {
        // Returns null when copying throws; a provider that opens no stream leaves the file
        // uncreated, which the exists check in startUpload catches.
        return try {
            val cacheDir = File(cacheDir, "upload_cache").apply {
                if (!exists()) mkdirs()
            }
            
            // 生成唯一文件名避免冲突
            val uniqueFileName = "${System.currentTimeMillis()}_${fileName}"
            val cacheFile = File(cacheDir, uniqueFileName)
            
            contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(cacheFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            
            logE("文件复制成功：${cacheFile.absolutePath}, size=${cacheFile.length()}", "AudioShorthand")
            
            cacheFile
        } catch (e: Exception) {
            logE("复制 content:// 文件失败：${e.message}", "AudioShorthand")
            e.printStackTrace()
            null
        }
    }

    /**
     * Keeps uploadTasks and the upload adapter in step and shows the uploading section.
     */
    fun addTask(task: UploadTask) {
        uploadTasks.add(task)
        mUpdateAdapter.addData(task)
        mBind.linearUploading.visible()
        updateUploadTitle()
    }

    internal fun updateUploadTitle() {
        val titleUploading = mBind.linearUploading.findViewById<TextView>(R.id.titleText)
        // Shows the uploading text while any task is below 100 and the processing text once all
        // have reached 100.
        if (uploadTasks.any { it.progress < 100 }) {
            titleUploading.text = "上传中"
        } else {
            titleUploading.text = "上传完成处理中..."
        }
    }

    /**
     * ArrayList.remove ignores a task no longer listed; the uploading section hides once no task
     * remains.
     */
    fun removeTask(task: UploadTask) {
        uploadTasks.remove(task)
        mUpdateAdapter.remove(task)
        updateUploadTitle()
        if (uploadTasks.isEmpty()) {
            mBind.linearUploading.gone()
        }
    }


    /**
     * Android 10, API 29, and later.
     */
    private fun checkedAndroid_Q() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    private fun checkFileQuota() {
        // Uploads the first picked file by its real path and name; no quota is checked on this
        // path.
        startUpload(selectFile[0].realPath, selectFile[0].fileName)
    }

    private fun showDeleteDialog() {
        deleteDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asConfirm("删除", "确定要删除该文件？\n删除后30天内可在回收站内找回", "取消", "确定", {
                // Deletes the row at selectPositon; deleteAudioInfo removes it from the adapter on
                // success.
                mViewModel.deleteAudio(mAdapter.data[selectPositon].taskId)
            }, {}, false, R.layout.view_confim_popup)
        deleteDialog?.show()
    }

    private fun showEditDialog() {
        editDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asInputConfirm(
                "重命名", "",
                mAdapter.data[selectPositon].name,
                "点击输入", { text ->
                    if (text.isNullOrEmpty()) {
                        // An empty name is rejected here before any request is sent.
                        toast("请输入您要修改的名称")
                    } else {
                        rename = text
                        mViewModel.updateAudioName(rename, mAdapter.data[selectPositon].taskId)
                    }
                }, {}, R.layout.view_input_popup
            )
        editDialog?.show()
    }

    /**
     * An empty taskId starts a new recording; a row's taskId continues that task.
     */
    private fun startRealTime(taskId: String = "") {
        if (XXPermissions.isGrantedPermissions(
                this@AudioShorthandActivity,
                Permission.RECORD_AUDIO
            )
        ) {
            checkQuota(taskId)
        } else {
            XXPermissions.with(this@AudioShorthandActivity)
                .permission(Permission.RECORD_AUDIO)
                .interceptor(PermissionInterceptor())
                .description(PermissionDescription())
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        // Proceeds only when every requested permission was granted.
                        if (all) {
                            checkQuota(taskId)
                        }
                    }
                })
        }
    }

    fun checkQuota(taskId: String) {
        // Only new recordings check quota; continuing a task skips it. With no quota loaded yet,
        // the tap does nothing.
        if (taskId.isEmpty()) {
            val remain = mViewModel.audioQuotaInfo.value?.remain?.toInt() ?: return
            // Below 60 * 60 = 3600 remaining, the tip dialog offers buying, contacting support or
            // recording anyway; 3600 or more goes straight to recording.
            if (remain < 60 * 60) {
                showPopTimeTip(1, taskId)
                return
            }
        }
        needRefresh = true
        AudioRecordingActivity.startAction(this@AudioShorthandActivity, taskId)
    }

    /**
     * Only reached after checkQuota saw a loaded quota, so the non-null assertion on remain holds
     * there. Option 1 opens purchase, 2 customer service and 3 starts recording anyway.
     */
    fun showPopTimeTip(type: Int, taskId: String) {
        (XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                CenterAudioTimeTipsDialog(
                    this,
                    type,
                    mViewModel.audioQuotaInfo.value?.remain?.toInt()!!
                )
            ) as CenterAudioTimeTipsDialog)
            .apply {
                textClick = {
                    if (it == 1) {
                        gotoBuy()
                    } else if (it == 2) {
                        contactCustomer()
                    } else if (it == 3) {
                        needRefresh = true
                        AudioRecordingActivity.startAction(this@AudioShorthandActivity, taskId)
                    }
                }
            }
            .show()
    }

    /**
     * 联系客服
     */
    private fun contactCustomer() {
        // The link is cached in SPUtils after the first lookup, so later taps open it without a
        // request.
        val url = SPUtils.getInstance().getString("WeChatCustomerService")
        if (url.isNullOrEmpty()) {
            // Removing earlier observers first keeps repeated taps from opening the link several
            // times when the result arrives.
            mMineViewModel.queryUpAppLinkData.removeObservers(this)
            mMineViewModel.queryUpAppLinkData.observe(this) {
                it.WeChatCustomerService?.let {
                    SPUtils.getInstance().put("WeChatCustomerService", it)
                    openCustomerServiceUrl(it)
                }
            }
            mMineViewModel.queryUpAppLink()
        } else {
            openCustomerServiceUrl(url)
        }
    }

    private fun openCustomerServiceUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(intent)
    }

    internal fun gotoBuy() {
        MemberActivity.startAction(this@AudioShorthandActivity, 2, dosageType = 10)
    }

    override fun onLoadRetry() {
        // Loads the first page with the second flag set, as refreshData does when the list is
        // empty.
        mViewModel.getAudioList(true, true)
    }

    fun refreshData() {
        // Passes whether the list is empty as the second flag, so an empty list reloads the same
        // way as the initial load.
        val isFirst = mAdapter.data.isEmpty()
        mViewModel.getAudioList(true, isFirst)
    }

    private fun getBannerData(type: Int) {
        lifecycleScope.launch {
            // Invokes the loader as a function inside lifecycleScope, so the work ends with the
            // page.
            BannerDataLoader(type, this@AudioShorthandActivity)()
        }
    }

    private fun showBannerDialog(content: Content?) {
        if (content == null) {
            return
        }
        val dialog = CenterBannerParticularsDialog(
            this,
            content
        )
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asCustom(dialog).show()
    }

    var centerServiceDialog: CenterServiceDialog? = null

    fun showLXKFDialog() {
        // 如果已经创建了dialog，直接显示
        if (centerServiceDialog != null) {
            centerServiceDialog?.show()
            return
        }
        
        centerServiceDialog = XPopup.Builder(this@AudioShorthandActivity)
            .asCustom(CenterServiceDialog(this@AudioShorthandActivity)) as CenterServiceDialog
        centerServiceDialog?.apply {
            saveClick = {

            }
            // 设置二维码图片URL
            initCode("https://oss.example/service_qrcode.jpg")
            show()
        }
    }

    private var scanningDialog: BottomBleScanningDialog? = null
    private var connectedDialog: BottomBleConnectedDialog? = null
    private var scanTimeoutRunnable: Runnable? = null
    private var scanCloseRunnable: Runnable? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var isScanning = false
    private val scannedDevices = mutableListOf<BluetoothDevice>()
    /**
     * Maps each scanned device's normalized Bluetooth address to the recorder MAC parsed from its
     * scan record; resolveRecorderMac reads it after connection.
     */
    private val recorderMacByBluetoothAddress = mutableMapOf<String, String>()
    /**
     * Set when the user closes the scan or taps a device; it silences the no-device toast.
     */
    private var isUserCancelScan = false
    /**
     * Limits the no-device toast to once per scan; startScan resets it.
     */
    private var hasShownNoDeviceToast = false
    /**
     * Guards the loading view so showBleConnectBindingLoading and its dismiss each take effect
     * once per connection attempt.
     */
    private var isBleConnectBindingLoading = false
    /**
     * Each listener type is registered on recorderManager at most once for the page's life.
     */
    private var scanListenerInited = false
    private var connectListenerInited = false
    private var electricListenerInited = false
    private var firmwareListenerInited = false

    private fun showAddDeviceGuide() {
        val bottomDialog = BottomAudioAddDeviceDialog(this)
        val dialog = bottomDialog.apply {
            addClick = {
                // 点击「添加设备」：检查蓝牙，然后开始扫描设备
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                    // A missing adapter or Bluetooth turned off shows a confirm that opens the
                    // system Bluetooth settings; the guide stays open.
                    XPopup.Builder(this@AudioShorthandActivity).asConfirm(
                        "蓝牙未开启", "搜索设备需要开启手机蓝牙，是否前往开启？",
                        {
                            try {
                                startActivity(Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS))
                            } catch (e: Exception) {
                                toast("请在系统设置中开启蓝牙")
                            }
                        }
                    ).show()
                } else {
                    // The guide closes before permissions are checked and scanning starts.
                    dismiss()
                    checkBlePermissionsAndScan()
                }
            }
            // Opens the preorder web page with the cached token appended as the freeToken query
            // parameter.
            detailClick = {
                // 点击「查看硬件预购详情」：跳转到预购详情 web 页面
                val uri = Uri.parse("https://h5.example/h5/preorder-card-detail")
                    .buildUpon()
                    .appendQueryParameter("freeToken", TokenCache.getToken())
                    .build()
                val urlStr = uri.toString()
                CommonWebviewActivity.startAction(this@AudioShorthandActivity, urlStr, true)
            }
        }

        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asCustom(dialog).show()
    }

    /**
     * 检查蓝牙和定位权限，没有则请求，有则开始扫描
     */
    private fun checkBlePermissionsAndScan() {
        val permissions = mutableListOf<String>()
        // Android 12 and later use the runtime scan and connect permissions; older versions use
        // the legacy Bluetooth pair. Location is requested on every version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            permissions.add(android.Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(android.Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            permissions.add(android.Manifest.permission.BLUETOOTH)
            permissions.add(android.Manifest.permission.BLUETOOTH_ADMIN)
        }
        permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
        permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION)

        val missing = permissions.filter {
            androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                it
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
        }
        // Only missing permissions are requested; the answer arrives in onRequestPermissionsResult
        // under REQUEST_BLE_PERMISSION_CODE.
        if (missing.isNotEmpty()) {
            androidx.core.app.ActivityCompat.requestPermissions(
                this,
                missing.toTypedArray(),
                REQUEST_BLE_PERMISSION_CODE
            )
        } else {
            startScan()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_BLE_PERMISSION_CODE) {
            // all on an empty array is true, so an empty result array also goes on to the
            // Bluetooth check.
            val allGranted = grantResults.all {
                it == android.content.pm.PackageManager.PERMISSION_GRANTED
            }
            if (allGranted) {
                // 权限通过后检查蓝牙
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                // Bluetooth may be off even with permissions granted, so it is checked again
                // before scanning.
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                    XPopup.Builder(this).asConfirm(
                        "蓝牙未开启", "搜索设备需要开启手机蓝牙，是否前往开启？",
                        {
                            try {
                                startActivity(Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS))
                            } catch (e: Exception) {
                                toast("请在系统设置中开启蓝牙")
                            }
                        }
                    ).show()
                } else {
                    startScan()
                }
            } else {
                toast("需要蓝牙和定位权限")
            }
        }
    }

    /**
     * 开始蓝牙扫描
     */
    private fun startScan() {
        // A second call while a scan runs does nothing.
        if (isScanning) return
        isUserCancelScan = false
        isScanning = true
        scannedDevices.clear()
        // Each scan starts from empty lists, so devices and MACs from earlier scans are not
        // reused.
        recorderMacByBluetoothAddress.clear()
        hasShownNoDeviceToast = false
        lastBindRecorderMac = null
        scanCloseRunnable?.let { mainHandler.removeCallbacks(it) }
        scanCloseRunnable = null

        showScanningDialog()
        scanningDialog?.setDevices(emptyList())
        // Registers the listeners on first use only; the inited flags make later calls do nothing.
        initScanEventListener()
        recorderManager.scanBle()

        // 设置扫描超时：30 秒后仍未搜索到设备则提示，再过 3 秒自动关闭搜索设备弹窗
        scanTimeoutRunnable = Runnable {
            // Ignored once the scan has stopped; when devices were found the scan keeps running
            // until the library reports it finished.
            if (!isScanning) return@Runnable
            if (scannedDevices.isEmpty()) {
                showNoDeviceFoundToast()
                scanCloseRunnable?.let { mainHandler.removeCallbacks(it) }
                // Timeline: with no device by 30 s the toast shows, and at 33 s the scan stops and
                // the dialog closes if still scanning with nothing found.
                scanCloseRunnable = Runnable {
                    if (isScanning && scannedDevices.isEmpty()) {
                        stopScan(userCancel = false)
                    }
                }.also { mainHandler.postDelayed(it, 3000L) }
            }
        }
        // Removes any earlier timeout before posting so only one is pending.
        mainHandler.removeCallbacks(scanTimeoutRunnable!!)
        mainHandler.postDelayed(scanTimeoutRunnable!!, 30 * 1000L)
    }

    /**
     * 停止蓝牙扫描
     */
    private fun stopScan(userCancel: Boolean = false, dismissDialog: Boolean = true) {
        // userCancel stays set afterwards and silences later no-device toasts until the next
        // startScan.
        isUserCancelScan = userCancel
        isScanning = false
        // Clearing it means the next successful connection sends a bind request whenever a
        // recorder MAC resolves.
        lastBindRecorderMac = null
        scanTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        scanTimeoutRunnable = null
        scanCloseRunnable?.let { mainHandler.removeCallbacks(it) }
        scanCloseRunnable = null
        recorderManager.stopScan()
        // Tapping a device passes false so the dialog stays up as the connection spinner.
        if (dismissDialog) {
            dismissScanningDialog()
        }
    }

    /** The listeners this page puts on the shared recorderManager; taken off at onDestroy. */
    private val penListeners = ArrayList<EventListener<VMPenEventType>>()

    private fun addPenListener(type: VMPenEventType, listener: EventListener<VMPenEventType>) {
        // Recorded so onDestroy can remove exactly the listeners this page added.
        penListeners.add(listener)
        recorderManager.addEventListener(type, listener)
    }

    private fun initScanEventListener() {
        if (!scanListenerInited) {
            scanListenerInited = true
            addPenListener(VMPenEventType.ScanBleEvent,
                object : EventListener<VMPenEventType> {
                    override fun performed(event: Event<VMPenEventType>) {
                        // Checked on the callback thread and again on the UI thread, since the
                        // page may pause between the two.
                        if (!allowBleUiCallbacks) return
                        if (event !is ScanMessage) return
                        runOnUiThread {
                            if (!allowBleUiCallbacks) return@runOnUiThread
                            when (event.scanType) {
                                "scan_type_scanning" -> {
                                    // 添加设备到列表
                                    event.mDevice?.let { device ->
                                        val recorderMac = BleRecorderMacParser.parse(event.mScanRecord)
                                        BleRecorderMacParser.normalize(device.address)?.let { normalizedBleMac ->
                                            if (recorderMac != null) {
                                                recorderMacByBluetoothAddress[normalizedBleMac] = recorderMac
                                            }
                                        }
                                        // Repeated advertisements from one address are ignored so
                                        // each device is listed once.
                                        if (scannedDevices.none { it.address == device.address }) {
                                            scannedDevices.add(device)
                                            scanningDialog?.setDevices(scannedDevices)
                                        }
                                    }
                                }

                                "scan_type_finished" -> {
                                    // 扫描结束：无设备提示，3 秒后关闭搜索设备弹窗
                                    if (!isUserCancelScan && scannedDevices.isEmpty()) {
                                        showNoDeviceFoundToast()
                                        scanCloseRunnable?.let { mainHandler.removeCallbacks(it) }
                                        scanCloseRunnable = Runnable {
                                            if (isScanning && scannedDevices.isEmpty()) {
                                                stopScan(userCancel = false)
                                            }
                                        }.also { mainHandler.postDelayed(it, 3000L) }
                                    } else {
                                        // With devices found or after a user cancel, scanning
                                        // stops; the dialog stays open only while a bind result is
                                        // awaited.
                                        stopScan(userCancel = false, dismissDialog = !waitingForBindResult)
                                    }
                                }
                            }
                        }
                    }
                })
        }

        if (!connectListenerInited) {
            connectListenerInited = true
            addPenListener(VMPenEventType.ConnectStatusEvent,
                object : EventListener<VMPenEventType> {
                    override fun performed(event: Event<VMPenEventType>) {
                        if (!allowBleUiCallbacks) return
                        if (event !is BleConnectStatusMessage) return
                        runOnUiThread {
                            if (!allowBleUiCallbacks) return@runOnUiThread
                            when (event.state) {
                                // Battery and firmware replies arrive later through the electric
                                // and firmware listeners, which fill the connecting fields and
                                // update the session.
                                BleState.ConnectSuccess -> {
                                    // 读取设备状态（电量、固件版本），结果通过 ElectricEvent / FirmwareUpgradeEvent 回调
                                    recorderManager.readElectric()
                                    recorderManager.readFirmwareVer()
                                    connectingStorageText = null
                                    connectingStorageProgress = null

                                    // Order: the MAC from this scan's map, then the one already
                                    // resolved, then the cached user's MAC.
                                    currentResolvedRecorderMac = resolveRecorderMac(event.mac)
                                        ?: currentResolvedRecorderMac
                                        ?: BleRecorderMacParser.normalize(UserInfoCache.getUser()?.macAddress)

                                    // Sends a bind request when a recorder MAC resolves and it is
                                    // not a repeat for an already bound user; true means the
                                    // connected dialog now waits for bindDeviceInfo.
                                    val bindRequestSent = bindRecorderDeviceIfNeeded(event.mac)
                                    syncBleSession(isConnected = true, recorderMac = currentResolvedRecorderMac)
                                    // With no bind sent, the connected dialog shows here once, and
                                    // only for a connection the user started from the scanning
                                    // dialog.
                                    if (!bindRequestSent && shouldShowConnectedDialogOnNextSuccess && connectedDialog?.isShow != true) {
                                        waitingForBindResult = false
                                        dismissScanningDialog()
                                        dismissBleConnectBindingLoading()
                                        shouldShowConnectedDialogOnNextSuccess = false
                                        showConnectedDialog()
                                    }
                                }

                                // Resets the connection flags, clears the shared session and scans
                                // again so the user can retry.
                                BleState.ConnectFailure -> {
                                    waitingForBindResult = false
                                    pendingDialogAfterBindSuccess = false
                                    shouldShowConnectedDialogOnNextSuccess = false
                                    dismissBleConnectBindingLoading()
                                    syncBleSession(false)
                                    toast("连接失败，请重试")
                                    startScan()
                                }

                                // Clears every per-connection value so neither the device page nor
                                // the session still reports this device.
                                BleState.DisConnected -> {
                                    waitingForBindResult = false
                                    pendingDialogAfterBindSuccess = false
                                    shouldShowConnectedDialogOnNextSuccess = false
                                    connectingDevice = null
                                    connectingBatteryPercent = null
                                    connectingFirmwareVersion = null
                                    connectingStorageText = null
                                    connectingStorageProgress = null
                                    currentResolvedRecorderMac = null
                                    dismissBleConnectBindingLoading()
                                    syncBleSession(false)
                                }

                                else -> {}
                            }
                        }
                    }
                })
        }

        if (!electricListenerInited) {
            electricListenerInited = true
            addPenListener(VMPenEventType.PenElectricEvent,
                object : EventListener<VMPenEventType> {
                    override fun performed(event: Event<VMPenEventType>) {
                        if (!allowBleUiCallbacks) return
                        if (event !is ElectricMessage) return
                        runOnUiThread {
                            if (!allowBleUiCallbacks) return@runOnUiThread
                            // connectingDevice != null stands for connected when the new reading
                            // is mirrored into the session.
                            connectingBatteryPercent = event.electric
                            syncBleSession(isConnected = connectingDevice != null)
                        }
                    }
                })
        }

        if (!firmwareListenerInited) {
            firmwareListenerInited = true
            addPenListener(VMPenEventType.FirmwareUpgradeEvent,
                object : EventListener<VMPenEventType> {
                    override fun performed(event: Event<VMPenEventType>) {
                        if (!allowBleUiCallbacks) return
                        if (event !is FirmwareMessage) return
                        runOnUiThread {
                            if (!allowBleUiCallbacks) return@runOnUiThread
                            // Only version replies are used; other firmware event types are
                            // ignored.
                            if (event.firmwareType == "firmware_type_version") {
                                connectingFirmwareVersion = event.version
                                syncBleSession(isConnected = connectingDevice != null)
                            }
                        }
                    }
                })
        }
    }

    private fun showNoDeviceFoundToast() {
        if (!isUserCancelScan && !hasShownNoDeviceToast) {   //用户主动关闭后不提示
            hasShownNoDeviceToast = true
            Toast.makeText(this, "未搜索到任何设备", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 显示搜索设备弹窗
     */
    private fun showScanningDialog() {
        // Keeps a single scanning dialog; a rescan after a connect failure reuses the one on
        // screen.
        if (scanningDialog?.isShow == true) return
        scanningDialog = BottomBleScanningDialog(this)
        scanningDialog?.cancelClick = {
            // 点击取消：关闭搜索设备弹窗，并停止扫描
            stopScan(userCancel = true)
        }

        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(scanningDialog)
            .show()

        // Tapping a device ends scanning but keeps the dialog as a spinner, marks that a connected
        // dialog and a bind result are expected, and starts the connection; ConnectStatusEvent
        // reports the outcome.
        scanningDialog?.connectClick = { device ->
            connectingDevice = device
            currentResolvedRecorderMac = null
            pendingDialogAfterBindSuccess = false
            shouldShowConnectedDialogOnNextSuccess = true  // 连接成功后显示连接成功弹窗
            waitingForBindResult = true
            // 点击连接：只关闭扫描等待，保留搜索设备页作为连接菊花，等待绑定调用结束后再切换。
            stopScan(userCancel = true, dismissDialog = false)
            showBleConnectBindingLoading()
            recorderManager.connectDevice(device.address)
        }
    }

    private fun dismissScanningDialog() {
        // The field is cleared before dismissing so the next showScanningDialog builds a fresh
        // dialog.
        scanningDialog?.let {
            scanningDialog = null
            if (it.isShow) it.dismiss()
        }
    }

    /**
     * 连接成功弹窗
     */
    private fun showConnectedDialog() {
        val dialog = BottomBleConnectedDialog(this)
        // Confirming opens the device page with the cached user's MAC, since no argument is
        // passed.
        dialog.okClick = {
            dialog.dismiss()
            openMyDevicePage()
        }
        connectedDialog = dialog
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(connectedDialog)
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Bluetooth callbacks are accepted again and the connection fields are refilled from the
        // shared session.
        allowBleUiCallbacks = true
        hydrateBleSession()

        immersionBar {
            transparentStatusBar()
            statusBarDarkFont(true)
        }
        // Quota, list and polling restart on every resume, so returning from another page shows
        // current data.
        mViewModel.getAudioQuota()
        refreshData()
        startAutoRefresh()
    }

    override fun onPause() {
        super.onPause()
        allowBleUiCallbacks = false
        stopAutoRefresh()
    }

    /**
     * 秒转成 00:00:00 格式
     * @param seconds 秒数
     * @return 格式化后的时间字符串
     */
    fun formatSeconds(seconds: Int): String {
        // Example: 3725 gives 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes and 3725 % 60 = 5
        // seconds, formatted 01:02:05; hours above 99 print more than two digits.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, secs)
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.summaryInfo.observe(this) {
            // Marks the row at selectPositon as status 3 right away, then reloads the list for the
            // server's state.
            mAdapter.data[selectPositon].status = 3
            mAdapter.notifyItemChanged(selectPositon)
            refreshData()
        }
        mViewModel.audioTransRecordDeductInfo.observe(this) {
            mViewModel.getAudioList(true)
        }

        // loadListSuccess fills or appends the page and ends the refresh or load-more state;
        // showSuccessUi runs only for a non-empty page.
        mViewModel.audioFileList.observe(this) {
            if (!it.isEmpty()) {
                showSuccessUi()
            }
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
        // Caches remain and amount for the rights dialog.
        mViewModel.audioQuotaInfo.observe(this) {
            // 缓存额度信息
            currentAudioQuota = it.remain.toInt()
            currentAudioTotalQuota = it.amount.toInt()
        }
        mViewModel.updateNameInfo.observe(this) {
            mAdapter.data[selectPositon].name = rename
            mAdapter.notifyItemChanged(selectPositon)
        }
        mViewModel.deleteAudioInfo.observe(this) {
            // Removes the row at selectPositon, the row chosen for deletion.
            mAdapter.removeAt(selectPositon)
        }
        mViewModel.downloadUrlInfo.observe(this) {
            // Null or empty URLs are dropped before downloading.
            val validUrls = it.filterNot { url -> url.isNullOrEmpty() }
            downloadMultipleFiles(validUrls)
            toast("导出中，请在通知栏查看")
        }

        mViewModel.bindDeviceInfo.observe(this) { macAddress ->
            logE("AudioShorthandActivity bind success macAddress=$macAddress")
            // Bind succeeded: the scanning spinner and loading view close, and the returned
            // recorder MAC is cached on the user and written into the session.
            waitingForBindResult = false
            dismissScanningDialog()
            dismissBleConnectBindingLoading()
            updateUserCacheMac(macAddress)
            syncBleSession(isConnected = connectingDevice != null, recorderMac = macAddress)
            // The connected dialog shows here only when bindRecorderDeviceIfNeeded deferred it and
            // it is not already on screen.
            if (pendingDialogAfterBindSuccess && shouldShowConnectedDialogOnNextSuccess && connectedDialog?.isShow != true) {
                pendingDialogAfterBindSuccess = false
                shouldShowConnectedDialogOnNextSuccess = false
                showConnectedDialog()
            }
        }

        // aiGenMode 2 is kept and any other value becomes 1.
        mViewModel.boundDeviceInfo.observe(this) { result ->
            // 从绑定信息设置 AI 卡状态
            currentAiGenMode = when (result.aiGenMode) {
                1 -> 1
                2 -> 2
                else -> 1
            }
            
            // 未绑定设备时显示添加设备引导
            val normalizedMac = BleRecorderMacParser.normalize(result.mac)
            // With no bound MAC the add-device guide shows, except during a connection started
            // from the scanning dialog.
            if (normalizedMac.isNullOrEmpty() || normalizedMac.length <= 1) {
                if (!shouldShowConnectedDialogOnNextSuccess) {
                    showAddDeviceGuide()
                }
            }
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Handles only a failed bind request while a bind is awaited: state resets, the connected
        // device is dropped and scanning restarts.
        if (loadStatus.requestCode == "miaoJiCard/bind" && waitingForBindResult) {
            waitingForBindResult = false
            lastBindRecorderMac = null
            pendingDialogAfterBindSuccess = false
            shouldShowConnectedDialogOnNextSuccess = false
            currentResolvedRecorderMac = null
            dismissBleConnectBindingLoading()
            connectingDevice?.address?.let { bleMac ->
                connectingDevice = null
                // Disconnects by the Bluetooth address so the recorder is not left connected
                // without a binding.
                recorderManager.disconnect(bleMac)
            } ?: run {
                connectingDevice = null
            }
            startScan()
        }
    }

    private fun showBleConnectBindingLoading() {
        if (isBleConnectBindingLoading) return
        isBleConnectBindingLoading = true
        showWebLoadingExt()
    }

    private fun dismissBleConnectBindingLoading() {
        if (!isBleConnectBindingLoading) return
        isBleConnectBindingLoading = false
        dismissWebLoadingExt()
    }

    private fun downloadMultipleFiles(urls: List<String>) {
        // Each URL becomes one DownloadManager job saved to the public Downloads folder, with a
        // notification shown on completion.
        urls.forEach { url ->
            // 解析URL获取文件信息（增强版）
            val (fileName, extension) = extractFileInfoFromUrlEnhanced(url)
            // 创建下载请求
            val request = DownloadManager.Request(Uri.parse(url)).setTitle("$fileName.$extension")
                .setDescription("File download in progress")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, "$fileName.$extension"
                )
            // 提交下载任务
            val downloadManager =
                getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
        }
    }

    /**
     * Splits the URL's last path segment into name and extension. Example: .../a%3Ab.MP3?x=1
     * decodes to a:b.MP3, giving a-b and mp3.
     */
    fun extractFileInfoFromUrlEnhanced(url: String): Pair<String, String> {
        // URL解码处理中文等特殊字符
        val decodedUrl = URLDecoder.decode(url, "UTF-8")
        // 提取最后一个路径段（文件名部分）
        val lastSegment = decodedUrl.substringAfterLast('/')
            .substringBefore('?')     // 去除可能的URL参数
            .substringBefore('#')     // 去除可能的锚点
        // 查找最后一个点号位置
        val lastDotIndex = lastSegment.lastIndexOf('.')
        // A dot at index 0, as in .env, or at the end, as in name., counts as no extension and
        // returns the whole segment.
        if (lastDotIndex <= 0 || lastDotIndex >= lastSegment.length - 1) {
            return Pair(lastSegment, "") // 无后缀的情况
        }
        // 分割文件名和后缀
        val fileNameRaw = lastSegment.substring(0, lastDotIndex)
        // Colons become dashes only in this branch; the fallback branches return the segment
        // unchanged.
        val fileName = fileNameRaw.replace(":", "-")
        val extension = lastSegment.substring(lastDotIndex + 1).lowercase()
        // 验证后缀是否合法（防止无效后缀）
        return if (extension.length > 5 || !extension.matches(Regex("[a-z0-9]+"))) {
            // Extensions over five characters or with anything besides lowercase letters and
            // digits count as part of the name, e.g. archive.backup12 returns the whole segment.
            Pair(lastSegment, "") // 可能是文件名的一部分
        } else {
            Pair(fileName, extension)
        }
    }

    /**
     * Cancels uploads, stops any scan and timeout, removes this page's recorderManager listeners,
     * and disconnects only when the page is finishing, so a configuration change keeps the
     * connection.
     */
    override fun onDestroy() {
        // 取消所有上传任务
        uploadTasks.forEach { task ->
            task.disposable?.cancel()
        }
        // 销毁时取消可能存在的扫描与超时
        if (isScanning) {
            stopScan(userCancel = true)
        }
        scanTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        scanTimeoutRunnable = null
        dismissBleConnectBindingLoading()
        penListeners.forEach { recorderManager.removeEventListener(it) }
        if (isFinishing) {
            disconnectBleBeforeExit()
        }
        super.onDestroy()
    }

    /**
     * Back navigation disconnects first; hasHandledExitBleCleanup keeps the later onDestroy call
     * from repeating it.
     */
    override fun onBackPressed() {
        disconnectBleBeforeExit()
        super.onBackPressed()
    }

    private fun disconnectBleBeforeExit() {
        if (hasHandledExitBleCleanup) return
        hasHandledExitBleCleanup = true
        if (isScanning) {
            stopScan(userCancel = true)
        }
        dismissBleConnectBindingLoading()
        // Clears the shared session before asking the library to drop the current device.
        syncBleSession(isConnected = false)
        recorderManager.disconnectCurrentDevice()
    }

    private fun bindRecorderDeviceIfNeeded(bleMac: String?): Boolean {
        // Without a recorder MAC from this page's scan map no bind is sent, as for a device
        // restored from the session.
        val recorderMac = resolveRecorderMac(bleMac) ?: return false
        currentResolvedRecorderMac = recorderMac
        val userRecorderMac = BleRecorderMacParser.normalize(UserInfoCache.getUser()?.macAddress)
        val alreadyBound = !userRecorderMac.isNullOrBlank()
        // Skips a repeat only when the user already has a cached MAC and this recorder was the
        // last bind; with no cached MAC the bind is always sent.
        if (alreadyBound && lastBindRecorderMac == recorderMac) return false
        lastBindRecorderMac = recorderMac
        // Defers the connected dialog to the bind success observer when the user started this
        // connection.
        pendingDialogAfterBindSuccess = shouldShowConnectedDialogOnNextSuccess
        mViewModel.bindRecorderDevice(recorderMac)
        return true
    }

    private fun resolveRecorderMac(bleMac: String?): String? {
        // Looks up the picked device's address first, then the address from the event; both are
        // normalized to match the map keys.
        BleRecorderMacParser.normalize(connectingDevice?.address)?.let { connectingBleMac ->
            recorderMacByBluetoothAddress[connectingBleMac]?.let { return it }
        }
        BleRecorderMacParser.normalize(bleMac)?.let { connectedBleMac ->
            recorderMacByBluetoothAddress[connectedBleMac]?.let { return it }
        }
        return null
    }

    private fun updateUserCacheMac(recorderMac: String?) {
        // Writes the cache only for a MAC that normalizes and differs from the stored one.
        val normalizedRecorderMac = BleRecorderMacParser.normalize(recorderMac) ?: return
        val user = UserInfoCache.getUser() ?: return
        if (user.macAddress == normalizedRecorderMac) return
        user.macAddress = normalizedRecorderMac
        UserInfoCache.setUserInfo(user)
    }

    private fun hydrateBleSession() {
        val snapshot = AudioBleSession.getSnapshot()
        // Only a connected session is copied; otherwise the page keeps its own values.
        if (!snapshot.isConnected) return
        // Snapshot values win; a null or malformed field keeps what the page already had.
        connectingDevice = snapshot.bleAddress?.let {
            try {
                BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(it)
            } catch (_: IllegalArgumentException) {
                null
            } ?: connectingDevice
        } ?: connectingDevice
        currentResolvedRecorderMac = snapshot.recorderMac ?: currentResolvedRecorderMac
        connectingBatteryPercent = snapshot.batteryPercent ?: connectingBatteryPercent
        connectingFirmwareVersion = snapshot.firmwareVersion ?: connectingFirmwareVersion
        connectingStorageText = snapshot.storageText ?: connectingStorageText
        connectingStorageProgress = snapshot.storageProgress ?: connectingStorageProgress
    }

    private fun syncBleSession(
        isConnected: Boolean,
        recorderMac: String? = currentResolvedRecorderMac,
    ) {
        // false clears the whole session; true writes every current per-connection value, with the
        // recorder MAC defaulting to the resolved one at call time.
        if (!isConnected) {
            AudioBleSession.clear()
            return
        }
        AudioBleSession.updateConnected(
            bleAddress = connectingDevice?.address,
            recorderMac = recorderMac,
            deviceName = connectingDevice?.name,
            batteryPercent = connectingBatteryPercent,
            firmwareVersion = connectingFirmwareVersion,
            storageText = connectingStorageText,
            storageProgress = connectingStorageProgress,
        )
    }
}
