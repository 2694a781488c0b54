/*
 * Shows the audio recordings a Bluetooth-linked recorder reports and lets the user filter them by
 * upload state, delete them on the device and send them to the host server. The file list comes
 * from DeviceAudioFileCache into deviceFiles, sorted newest first. Each item is then flagged as
 * cached or uploaded, and renderList filters it into the adapter for the selected tab. Uploading a
 * file that is not yet in the local download cache takes several steps: the phone joins the device
 * hotspot, files are downloaded one by one over FTP as AudioDownMessage events arrive, the user
 * switches back to a network with internet access, and a coroutine uploads each cached file in
 * turn. The flags isDownloading and isUploading stop transfers from overlapping.
 * pendingActionFiles carries the user's selection across the trip to system Wi-Fi settings, so
 * onResume can start the upload afterwards.
 */
package com.mb.xinhua.app.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.base.BaseRepository
import com.mb.xinhua.app.cache.DeviceAudioFileCache
import com.mb.xinhua.app.databinding.ActivityAudioFileManageBinding
import com.mb.xinhua.app.ui.adapter.AudioFileManageAdapter
import com.mb.xinhua.app.ui.adapter.AudioFileManageItem
import com.mb.xinhua.app.ui.viewmodel.AudioViewModel
import com.mb.xinhua.app.utils.AudioBleSession
import com.mb.xinhua.app.widget.BottomAudioTransferProgressDialog
import com.mb.xinhua.app.widget.BottomAudioWifiGuideDialog
import com.wc.bot.lib_base.ext.toast

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import wy.android.vm.vmailib.bean.AudioFile
import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event
import wy.android.vm.vmailib.eventbus.EventListener
import wy.android.vm.vmailib.message.AudioDownMessage
import wy.android.vm.vmailib.message.AudioFileDirMessage
import wy.android.vm.vmailib.service.recorderManager

/**
 * All fields are read and written from main-thread callbacks. Listener and BLE callbacks hop onto
 * the UI thread with runOnUiThread before they touch any state.
 */
class AudioFileManageActivity : BaseActivity<AudioViewModel, ActivityAudioFileManageBinding>() {

    /**
     * ALL lists every device file, PENDING lists items whose uploaded flag is false, and UPLOADED
     * lists items whose flag is true.
     */
    enum class TabType { ALL, PENDING, UPLOADED }

    /**
     * Set by startServerUpload and cleared when its coroutine finishes, by cancelUpload and in
     * onDestroy. While it is true, refreshes, new uploads and the resume-time auto upload are all
     * refused.
     */
    var isUploading = false
        internal set
    /**
     * The listener for AudioFilesDirEvent during a refresh. It is kept so it can be unregistered,
     * and attaching a new one first removes the old, so at most one is registered from here.
     */
    private var refreshFilesListener: EventListener<VMPenEventType>? = null
    /**
     * Uses the main looper, so the timeout runnable runs on the UI thread, where the refresh state
     * is read and written.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * True from the moment a BLE list request is sent until the directory event arrives or the
     * timeout fires. While true, repeated pull-to-refresh gestures do not send another request.
     */
    private var isRefreshingFiles = false
    /**
     * Posted FILE_REFRESH_TIMEOUT_MS after each request. It checks the flag because the listener
     * may already have finished the refresh, and in that case no timeout toast should appear.
     */
    private val refreshTimeoutRunnable = Runnable {
        if (!isRefreshingFiles) {
            return@Runnable
        }
        logState("refresh timeout")
        finishFileRefresh(showTimeoutToast = true)
    }

    /**
     * Receives a fresh copy of the filtered list on every render, so later edits to deviceFiles do
     * not reach the adapter until renderList runs again.
     */
    private val adapter = AudioFileManageAdapter()

    /**
     * 使用集合存放设备文件
     */
    val deviceFiles = mutableListOf<AudioFileManageItem>()

    /**
     * 当前页面所在的标签页
     */
    var currentTab: TabType = TabType.ALL

    /**
     * Formats in UTC rather than the phone's zone. For example, a timestamp of 86,400,000 ms is
     * shown as 1970/01/02 00:00:00 wherever the phone is.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * 当前正在等待下载或等待上传的文件列表
     */
    private var pendingDownloadFiles = mutableListOf<AudioFileManageItem>()
    /**
     * The files the current upload request covers. It survives the Wi-Fi settings round trip, is
     * rebuilt by identifier whenever the list reloads, and is emptied on cancel or when an upload
     * run ends.
     */
    var pendingActionFiles: List<AudioFileManageItem> = emptyList()

    /**
     * 弹窗相关
     */
    private var transferProgressDialog: BottomAudioTransferProgressDialog? = null
    /**
     * Only one guide dialog is kept; showWifiGuideDialog dismisses any previous one before
     * creating the next.
     */
    private var wifiGuideDialog: BottomAudioWifiGuideDialog? = null
    /**
     * Blocking loader shown while the hotspot name is read over BLE; the BLE callback dismisses
     * it.
     */
    private var wifiLoadingPopup: BasePopupView? = null

    /**
     * Restored from DeviceAudioFileCache in initView, replaced after a successful BLE read, and
     * cleared in onDestroy when the activity is finishing. Raw values pass through
     * sanitizeWifiText before every comparison.
     */
    private var targetWifiSsid: String? = null
    private var targetWifiPwd: String? = null
    /**
     * Becomes true once the hotspot path has been entered: a cached SSID was found, a BLE read
     * succeeded, the phone was already on the hotspot, or a download run completed. onResume
     * starts an automatic upload only when this is true.
     */
    private var hasRequestedWifiInfo = false
    /**
     * Recomputed by comparing the current SSID with the sanitized target SSID in initView and
     * onResume, and set directly when a flow finds or is told the phone is on the hotspot.
     */
    private var isWifiHotspotConnected = false
    /**
     * Set just before system Wi-Fi settings open, and consumed by the next onResume.
     */
    private var shouldCloseWifiAfterSettings = false
    /**
     * True after a successful connectFtp callback. exitFtp is sent only while it is true, and the
     * flag is reset at the same moment, so the exit is not sent twice.
     */
    private var isFtpConnected = false

    /**
     * FTP下载相关
     */
    private var isDownloading = false
    /**
     * Index into pendingDownloadFiles. It advances after both success and failure, so one bad file
     * does not stall the queue.
     */
    private var currentDownloadIndex = 0
    /**
     * Used as the denominator of the "i/n" progress title; it is fixed when a download run starts.
     */
    private var totalDownloadCount = 0
    /**
     * Registered when FTP connects and removed when downloads finish, are cancelled, or the
     * activity is destroyed.
     */
    private var downloadListener: EventListener<VMPenEventType>? = null
    /**
     * Holds the upload coroutine so that cancelUpload and onDestroy can cancel it.
     */
    private var uploadJob: Job? = null
    /**
     * Once set, downloadNextFile ends the chain and handleDownloadEvent drops any events that are
     * still arriving.
     */
    private var downloadCancelled = false
    /**
     * True when exactly one file needed downloading. After such a run, the user is asked to switch
     * networks before uploading. A multi-file run instead exits FTP and starts uploading at once.
     */
    private var isSingleFileDownloadFlow = false

    /**
     *  当前正在下载的文件信息
     */
    private var currentDownloadingItem: AudioFileManageItem? = null
    /**
     * Read by cleanupCurrentIncompleteDownload. A value of 100 means the device reported the
     * transfer finished, so that file is kept even if the run is cancelled.
     */
    private var currentDownloadProgress = 0 // 当前文件下载进度(0-100)

    /**
     * 下载失败的文件列表
     */
    private val failedDownloadFiles = mutableListOf<AudioFileManageItem>()

    /**
     * 标记是否已经同步过上传状态，避免重复同步
     */
    var hasSyncedUploadedStatus = false

    /**
     * The identity hash in hex, so that log lines from different instances of this page can be
     * told apart.
     */
    private val pageId = Integer.toHexString(System.identityHashCode(this))

    /**
     * Writes one debug line holding the message plus a snapshot of the tab, list sizes and the
     * three transfer flags.
     */
    private fun logState(message: String) {
        Log.d(
            LOG_TAG,
            "[$pageId] $message currentTab=$currentTab dataSize=${deviceFiles.size} pendingAction=${pendingActionFiles.size} refreshing=$isRefreshingFiles downloading=$isDownloading uploading=$isUploading"
        )
    }

    /**
     * The order matters here. The list must be loaded before cached flags are marked and before
     * the upload-status sync, because the sync returns early when deviceFiles is empty.
     */
    override fun initView(savedInstanceState: Bundle?) {
        logState("initView start savedInstanceState=${savedInstanceState != null}")

        // 设置state bar高度
        val statusBarLp = mBind.viewToolbar.layoutParams as ConstraintLayout.LayoutParams
        // Gives the custom toolbar spacer the status bar's height, because showToolBar turns the
        // base toolbar off.
        statusBarLp.height = BarUtils.getStatusBarHeight()
        mBind.viewToolbar.layoutParams = statusBarLp

        // 点击事件
        mBind.imageBack.setOnClickListener { finish() }

        // 底部浮窗按钮
        mBind.textUploadAll.background = createRoundDrawable(TAB_SELECTED_BG, 24f)

        // 初始化RecyclerView
        mBind.recyclerViewFiles.layoutManager = LinearLayoutManager(this)
        mBind.recyclerViewFiles.adapter = adapter

        // Only pull-to-refresh is used. It asks the device for its file list over BLE and shows a
        // toast if the phone is disconnected.
        mBind.smartRefreshFiles.setEnableLoadMore(false)
        mBind.smartRefreshFiles.setOnRefreshListener {
            requestLatestFilesByBle(showToastWhenDisconnected = true)
        }

        // 恢复热点信息
        targetWifiSsid = DeviceAudioFileCache.getWifiSsid()
        targetWifiPwd = DeviceAudioFileCache.getWifiPwd()
        // If either SSID is missing, the comparison is false, because a non-blank current SSID
        // cannot equal a null target.
        val currentWifiSsid = getCurrentWifiSsid()
        // 判断当前是否已连接设备热点
        isWifiHotspotConnected = !currentWifiSsid.isNullOrBlank() &&
                currentWifiSsid == sanitizeWifiText(targetWifiSsid)

        loadCachedFiles()
        markAlreadyCachedFiles()
        updateEmptyState()
        bindTabClick()
        renderList(TabType.ALL)
        // Sends the server request only the first time it is called, or when a list refresh has
        // reset hasSyncedUploadedStatus.
        syncUploadedStatus()

        // 子条目点击
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id != R.id.imageMore) {
                return@setOnItemChildClickListener
            }
            val item = adapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            showFileActionSheet(item)
        }

        // 一键上传点击
        mBind.textUploadAll.setOnClickListener {
            // Passes every item not yet uploaded. startUploadFlow then splits them into files
            // already cached and files that still need downloading.
            startUploadFlow(getPendingUploadFiles(), isBatchUpload = true)
        }
        logState("initView end")
    }

    override fun initObserver() {

    }

    /**
     * Returns false because the layout supplies its own toolbar view, which initView sizes to the
     * status bar.
     */
    override fun showToolBar(): Boolean {
        return false
    }

    /**
     * 绑定标签栏点击事件
     */
    private fun bindTabClick() {
        // All three tabs go through onTabSelected, which just re-renders for the chosen tab.
        mBind.textTabAll.setOnClickListener {
            onTabSelected(TabType.ALL)
        }
        mBind.textTabPending.setOnClickListener {
            onTabSelected(TabType.PENDING)
        }
        mBind.textTabUploaded.setOnClickListener {
            onTabSelected(TabType.UPLOADED)
        }
    }

    /**
     * 标签页选中时处理
     */
    private fun onTabSelected(tab: TabType) {
        renderList(tab)
    }

    /**
     * Records the tab, restyles the tab bar and hands the adapter a copy of the matching items.
     * For ALL, newData is deviceFiles itself, so a deferred render copies whatever the list holds
     * when the posted block runs. The filtered tabs capture a snapshot when this method is called.
     */
    fun renderList(tab: TabType) {
        currentTab = tab
        updateTabStyle(tab)

        val newData = when (tab) {
            TabType.ALL -> deviceFiles
            TabType.PENDING -> deviceFiles.filter { !it.uploaded }
            TabType.UPLOADED -> deviceFiles.filter { it.uploaded }
        }
        logState("renderList targetTab=$tab renderSize=${newData.size}")
        val applyList = {
            try {
                // setNewInstance receives a new MutableList, so the adapter never holds
                // deviceFiles itself.
                adapter.setNewInstance(newData.toMutableList())
            } catch (e: Exception) {
                android.util.Log.e(
                    "AudioFileManageActivity",
                    "renderList error, tab=$tab size=${newData.size}",
                    e
                )
            }
        }

        // 列表正在计算布局时延后刷新
        if (mBind.recyclerViewFiles.isComputingLayout) {
            mBind.recyclerViewFiles.post { applyList() }
        } else {
            applyList()
        }
    }

    /**
     * 标签栏样式更新
     */
    private fun updateTabStyle(tab: TabType) {
        // Exactly one tab gets the selected colours, because only one of the three comparisons can
        // be true.
        updateSingleTab(
            mBind.textTabAll,
            tab == TabType.ALL
        )
        updateSingleTab(
            mBind.textTabPending,
            tab == TabType.PENDING
        )
        updateSingleTab(
            mBind.textTabUploaded,
            tab == TabType.UPLOADED
        )
    }

    /**
     * 更新单个标签项
     */
    private fun updateSingleTab(textView: TextView, selected: Boolean) {
        // The selected tab gets a blue background with white text; the others get a white
        // background with dark text. Both use a 14dp corner.
        textView.background = createRoundDrawable(
            colorHex = if (selected) TAB_SELECTED_BG else TAB_UNSELECTED_BG,
            radiusDp = 14f
        )
        textView.setTextColor(
            Color.parseColor(if (selected) TAB_SELECTED_TEXT else TAB_UNSELECTED_TEXT)
        )
    }

    /**
     * 生成一个圆角矩形
     */
    private fun createRoundDrawable(colorHex: String, radiusDp: Float): GradientDrawable {
        // Converts the radius from dp to pixels using the screen density. For example, 14dp at
        // density 3.0 becomes a 42px corner.
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radiusDp * resources.displayMetrics.density
            setColor(Color.parseColor(colorHex))
        }
    }

    /**
     * 更新空数据提示，如果没有数据就显示提示
     */
    private fun updateEmptyState() {
        // Looks at deviceFiles, not the current tab. If files exist but none match the selected
        // tab, the list is empty and no hint is shown.
        val hasData = deviceFiles.isNotEmpty()
        mBind.textEmpty.visibility = if (hasData) View.GONE else View.VISIBLE
        mBind.textEmpty.text = if (hasData) "" else "暂无文件，请先在设备页连接蓝牙获取文件列表"
    }

    /**
     * 同步文件上传状态
     */
    internal fun syncUploadedStatus(force: Boolean = false, showFailureToast: Boolean = false) {
        // With no files there are no identifiers to check, so no request is sent.
        if (deviceFiles.isEmpty()) {
            return
        }
        if (hasSyncedUploadedStatus && !force) {
            // 已同步过，不再发多余请求
            return
        }
        lifecycleScope.launch {
            try {
                // The request runs on the IO dispatcher. The returned flow is collected back on
                // lifecycleScope's main dispatcher, which is why deviceFiles can be edited
                // directly.
                val response = withContext(Dispatchers.IO) {
                    BaseRepository.hostServerRequestManager.getUpdatedAudioList()
                }
                // A result with null data is skipped, and the synced flag stays false, so the next
                // call asks again.
                response.collect { result ->
                    val uploadedSet = result.data ?: return@collect
                    // Items whose identifier is in the server's set become uploaded, and all
                    // others are set back to not uploaded. The server result therefore replaces
                    // any local uploaded flags.
                    val updated = deviceFiles.map { item ->
                        item.copy(uploaded = uploadedSet.contains(item.uploadIdentifier))
                    }
                    deviceFiles.clear()
                    deviceFiles.addAll(updated)
                    hasSyncedUploadedStatus = true
                    // The copies have fresh uploaded flags, so cached is recomputed: uploaded
                    // items always get cached=false.
                    markAlreadyCachedFiles()
                    renderList(currentTab)
                }
            } catch (e: Exception) {
                android.util.Log.e("AudioFileManageActivity", "syncUploadedStatus error", e)
                // Shows the failure toast only when the caller asked for it and there are still
                // files on screen.
                runOnUiThread {
                    if (showFailureToast && deviceFiles.isNotEmpty()) {
                        toast("已上传状态同步失败")
                    }
                }
            }
        }
    }

    /**
     * Rebuilds deviceFiles from the persistent cache, newest timestamp first. Without a cache, the
     * list is emptied.
     */
    private fun loadCachedFiles() {
        if (!DeviceAudioFileCache.hasFilesCache()) {
            logState("loadCachedFiles no cache")
            deviceFiles.clear()
            return
        }
        val fileList = DeviceAudioFileCache.getFiles()
        logState("loadCachedFiles cacheSize=${fileList.size}")
        // Saves the current uploaded flags by identifier before the list is cleared, so a reload
        // keeps server status. For example, if A was uploaded and the cache now holds A and B, A
        // stays uploaded and B starts as false.
        val uploadedState = deviceFiles.associateBy({ it.uploadIdentifier }, { it.uploaded })
        deviceFiles.clear()
        deviceFiles.addAll(
            fileList.sortedByDescending { it.timestamp }.map {
                // toManageItem always sets cached=false, so every caller must run
                // markAlreadyCachedFiles afterwards.
                toManageItem(it, uploadedState[it.uploadIdentifier] ?: false)
            }
        )
        logState("loadCachedFiles applied size=${deviceFiles.size}")
    }


    /**
     * Reloads from cache while keeping the user's pending selection. Pending entries are matched
     * to the reloaded items by identifier.
     */
    private fun reloadManagedFilesFromCache() {
        // 记住哪些是还未上传、还需要继续处理的文件，重新加载后不要丢。
        val pendingIdentifiers = pendingActionFiles.map { it.uploadIdentifier }.toSet()
        logState("reloadManagedFilesFromCache pendingIdentifiers=${pendingIdentifiers.size}")
        loadCachedFiles()
        // Entries the device no longer reports drop out of the pending list. The rest are replaced
        // with their freshly loaded items.
        pendingActionFiles = deviceFiles.filter { it.uploadIdentifier in pendingIdentifiers }
        markAlreadyCachedFiles()
        updateEmptyState()
        renderList(currentTab)
        logState("reloadManagedFilesFromCache end")
    }

    /**
     * Registers a one-shot listener for the device's directory reply. It handles only
     * AudioFileDirMessage and ignores any other event sent for that type.
     */
    private fun attachRefreshFilesListener() {
        removeRefreshFilesListener()
        logState("attachRefreshFilesListener")
        val listener = object : EventListener<VMPenEventType> {
            override fun performed(event: Event<VMPenEventType>) {
                val filesEvent = event as? AudioFileDirMessage ?: return
                // A null file list counts as empty, so the cache is overwritten with no files and
                // the page shows the empty hint.
                val audioFiles = filesEvent.audioFiles ?: emptyList()
                Log.d(
                    LOG_TAG,
                    "[$pageId] refresh listener received AudioFilesDirEvent files=${audioFiles.size} thread=${Thread.currentThread().name}"
                )
                // The thread name is logged because the reply can arrive off the main thread; all
                // handling is moved onto the UI thread.
                runOnUiThread {
                    try {
                        logState("refresh listener handle start files=${audioFiles.size}")
                        DeviceAudioFileCache.updateFiles(audioFiles)
                        // Resetting the flag makes the next syncUploadedStatus call, for example
                        // in onResume, ask the server again for the new list.
                        hasSyncedUploadedStatus = false
                        reloadManagedFilesFromCache()
                    } catch (e: Exception) {
                        android.util.Log.e("AudioFileManageActivity", "handle audio file dir event error", e)
                        toast("文件列表刷新异常，请重试")
                    } finally {
                        // The finally block ends the refresh even when handling throws. That stops
                        // the spinner, cancels the timeout and unregisters this listener.
                        finishFileRefresh(showTimeoutToast = false)
                    }
                }
            }
        }
        refreshFilesListener = listener
        recorderManager.addEventListener(VMPenEventType.AudioFilesDirEvent, listener)
    }

    /**
     * The checks run in a set order. Transfers in progress and a missing BLE link both stop the
     * spinner at once. An active refresh returns without stopping the spinner, because the pending
     * request will finish it.
     */
    private fun requestLatestFilesByBle(showToastWhenDisconnected: Boolean) {
        logState("requestLatestFilesByBle manualRefresh=$showToastWhenDisconnected bleConnected=${AudioBleSession.getSnapshot().isConnected}")
        if (isDownloading || isUploading) {
            if (showToastWhenDisconnected) {
                toast("正在传输中，请稍候")
            }
            mBind.smartRefreshFiles.finishRefresh()
            return
        }
        val snapshot = AudioBleSession.getSnapshot()
        if (!snapshot.isConnected) {
            if (showToastWhenDisconnected) {
                toast("蓝牙未连接，请先前往设备页连接录音笔")
            }
            mBind.smartRefreshFiles.finishRefresh()
            return
        }
        if (isRefreshingFiles) {
            return
        }
        isRefreshingFiles = true
        // The listener is attached before the request is sent, so a fast reply is not missed.
        attachRefreshFilesListener()
        // Removing the old callback first means only one timeout is pending and it counts from
        // this request.
        refreshHandler.removeCallbacks(refreshTimeoutRunnable)
        refreshHandler.postDelayed(refreshTimeoutRunnable, FILE_REFRESH_TIMEOUT_MS)
        logState("requestLatestFilesByBle call getAudioFilesByBle")
        recorderManager.getAudioFilesByBle()
    }

    /**
     * Safe to call more than once. After the first call, later calls only stop the spinner and
     * show no toast.
     */
    private fun finishFileRefresh(showTimeoutToast: Boolean) {
        logState("finishFileRefresh showTimeoutToast=$showTimeoutToast")
        if (!isRefreshingFiles) {
            mBind.smartRefreshFiles.finishRefresh()
            return
        }
        isRefreshingFiles = false
        refreshHandler.removeCallbacks(refreshTimeoutRunnable)
        removeRefreshFilesListener()
        mBind.smartRefreshFiles.finishRefresh()
        if (showTimeoutToast) {
            toast("刷新失败，请确认蓝牙连接后重试")
        }
    }

    /**
     * Unregisters the listener only if one is held, then drops the reference.
     */
    private fun removeRefreshFilesListener() {
        refreshFilesListener?.let {
            logState("removeRefreshFilesListener")
            recorderManager.removeEventListener(VMPenEventType.AudioFilesDirEvent, it)
        }
        refreshFilesListener = null
    }

    /**
     * A blank name is shown as a placeholder, but fileName keeps the raw value, because
     * downloading and deleting use it.
     */
    private fun toManageItem(file: AudioFile, uploaded: Boolean = false): AudioFileManageItem {
        val displayName = file.fileName.let {
            if (it.isNullOrBlank()) "未命名录音" else it
        }
        return AudioFileManageItem(
            name = displayName,
            duration = formatDuration(file.duration),
            createTime = formatTimestamp(file.timestamp),
            uploaded = uploaded,
            cached = false,
            uploadIdentifier = file.uploadIdentifier,
            fileSize = file.fileSize,
            fileName = file.fileName,
        )
    }

    /**
     * Hours are not capped at 24. For example, 3725 s gives 01:02:05 and 360000 s gives 100:00:00;
     * zero or negative values give 00:00:00.
     */
    private fun formatDuration(seconds: Int): String {
        if (seconds <= 0) return "00:00:00"
        val hour = seconds / 3600
        val minute = (seconds % 3600) / 60
        val second = seconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second)
    }

    /**
     * The value is treated as milliseconds since the epoch. Non-positive values and formatting
     * errors both show "--".
     */
    private fun formatTimestamp(timestamp: Long): String {
        if (timestamp <= 0L) return "--"
        return try {
            dateFormat.format(Date(timestamp))
        } catch (e: Exception) {
            "--"
        }
    }

    /**
     * Refuses to start while any transfer runs, and skips items already uploaded. Files that still
     * need downloading go through the hotspot and FTP path first; otherwise the upload starts
     * straight away.
     */
    private fun startUploadFlow(
        targetFiles: List<AudioFileManageItem>,
        isBatchUpload: Boolean = false
    ) {
        if (isUploading || isDownloading) {
            toast("正在传输中，请稍候")
            return
        }
        val uploadableFiles = targetFiles.filter { !it.uploaded }
        if (uploadableFiles.isEmpty()) {
            toast("暂无文件可上传")
            return
        }

        // 检查哪些文件没有缓存
        val alreadyCached = uploadableFiles.filter { isFileCached(it.uploadIdentifier) }
        val notCached = uploadableFiles.filter { !isFileCached(it.uploadIdentifier) }

        if (notCached.isNotEmpty()) {
            // 有文件需要下载：先下载再上传
            pendingActionFiles = notCached
            val currentWifi = getCurrentWifiSsid()
            val deviceWifi = sanitizeWifiText(targetWifiSsid)
            isSingleFileDownloadFlow = notCached.size == 1

            // If the phone is already on the device hotspot, the Wi-Fi guide is skipped and the
            // FTP download starts at once.
            if (!currentWifi.isNullOrBlank() && !deviceWifi.isNullOrBlank()
                && currentWifi == deviceWifi) {
                // 手机已连设备热点，直接开始FTP下载
                isWifiHotspotConnected = true
                startFtpDownloadFlow(notCached)
                return
            }

            // 未连热点：获取设备热点信息
            fetchDeviceWifiInfo()
        } else {
            // 全部已缓存：跳过下载和WiFi，直接上传
            pendingActionFiles = alreadyCached
            startServerUpload(alreadyCached)
        }
    }

    /**
     * Items that are already uploaded get only a delete option. Choices are matched by their label
     * text.
     */
    private fun showFileActionSheet(item: AudioFileManageItem) {
        val options = if (item.uploaded) arrayOf("删除") else arrayOf("删除", "上传")
        XPopup.Builder(this)
            .asBottomList("", options) { position, text ->
                when {
                    text == "删除" -> confirmDeleteFile(item)
                    // The upload choice sends this one item through startUploadFlow, which may
                    // still need the hotspot download first.
                    text == "上传" && position >= 0 -> startUploadFlow(listOf(item))
                }
            }.show()
    }

    /**
     * Asks for confirmation before deleting. Only the confirm button calls deleteDeviceFile;
     * cancel does nothing.
     */
    private fun confirmDeleteFile(item: AudioFileManageItem) {
        XPopup.Builder(this)
            .asConfirm("删除录音", "删除后将从录音卡中移除该文件，是否继续？", "取消", "删除", {
                deleteDeviceFile(item)
            }, {}, false)
            .show()
    }

    /**
     * For a blank fileName, the fallback runs toRecordIdOrNull on that same blank string, which
     * also gives null, so the toast is shown.
     */
    private fun deleteDeviceFile(item: AudioFileManageItem) {
        val deleteTarget = item.fileName.takeIf { it.isNotBlank() }
            ?: item.fileName.toRecordIdOrNull()
        if (deleteTarget == null) {
            toast("无法识别该文件，暂不支持删除")
            return
        }
        logState("deleteDeviceFile file=${item.fileName} uploadIdentifier=${item.uploadIdentifier} deleteTarget=$deleteTarget")
        // The local list, the cached file and the persistent cache are updated right after the
        // delete request is issued. No device reply is awaited here.
        recorderManager.removeFile(deleteTarget)
        removeLocalManagedFile(item)
        toast("删除成功")
    }

    /**
     * Removes every trace of the item on this side: the downloaded mp3 file, its entries in
     * deviceFiles and pendingActionFiles, and its entry in DeviceAudioFileCache.
     */
    private fun removeLocalManagedFile(item: AudioFileManageItem) {
        val cachedFile = getCachedFile(item.uploadIdentifier)
        if (cachedFile.exists() && !cachedFile.delete()) {
            android.util.Log.w("AudioFileManageActivity", "Delete local cache failed: ${cachedFile.absolutePath}")
        }
        deviceFiles.removeAll { it.uploadIdentifier == item.uploadIdentifier }
        pendingActionFiles = pendingActionFiles.filterNot {
            it.uploadIdentifier == item.uploadIdentifier
        }
        DeviceAudioFileCache.removeFile(item.uploadIdentifier, item.fileName)
        updateEmptyState()
        renderList(currentTab)
    }

    /**
     * Drops the extension, then accepts a hex-and-underscore name as is, or splits a plain hex
     * name longer than 12 characters after the twelfth. For example, "ABCDEF123456789A.mp3" gives
     * "ABCDEF123456_789A" and "12ab_34" stays the same. A name with any non-hex letter gives null.
     */
    private fun String.toRecordIdOrNull(): String? {
        val stripped = substringBeforeLast(".").trim()
        if (stripped.contains('_')) {
            return stripped.takeIf { it.matches(Regex("[0-9A-Fa-f_]+")) }
        }
        if (stripped.matches(Regex("[0-9A-Fa-f]+")) && stripped.length > 12) {
            return "${stripped.take(12)}_${stripped.drop(12)}"
        }
        return null
    }

    /**
     * Tries three ways to reach the hotspot. If the phone is already on it, downloading starts or
     * continues. If credentials are cached, the guide dialog opens. Otherwise the credentials are
     * read over BLE behind a blocking loader.
     */
    private fun fetchDeviceWifiInfo() {
        val cachedSsid = sanitizeWifiText(targetWifiSsid)
        val cachedPwd = sanitizeWifiText(targetWifiPwd)

        // 手机已连好设备热点：直接进入下一步
        val currentWifi = getCurrentWifiSsid()
        if (!currentWifi.isNullOrBlank() && !cachedSsid.isNullOrBlank() &&
            currentWifi == cachedSsid) {
            isWifiHotspotConnected = true
            hasRequestedWifiInfo = true
            // Only pending files that are not yet cached need downloading. If none remain, the
            // single-file flag is cleared and the user is sent straight to the network-switch
            // prompt.
            val needDownload = pendingActionFiles.filter { !isFileCached(it.uploadIdentifier) }
            if (needDownload.isEmpty()) {
                isSingleFileDownloadFlow = false
                promptSwitchToNormalNetwork()
            } else {
                startFtpDownloadFlow(needDownload)
            }
            return
        }

        // 有缓存热点信息：直接弹窗，无需BLE
        if (!cachedSsid.isNullOrBlank()) {
            hasRequestedWifiInfo = true
            showWifiGuideDialog(cachedSsid, cachedPwd)
            return
        }

        // 无缓存：走BLE读取
        showWifiLoading("正在读取设备热点...")
        // isSuccess is compared with true because the callback's flag may be null, and a null
        // counts as failure.
        recorderManager.readWifiInfo { wifiName, wifiPassword, isSuccess ->
            runOnUiThread {
                dismissWifiLoading()
                val sanitizedName = sanitizeWifiText(wifiName)
                val sanitizedPwd = sanitizeWifiText(wifiPassword)
                if (isSuccess == true && !sanitizedName.isNullOrBlank()) {
                    // After a successful read, the device's Wi-Fi is turned on and the sanitized
                    // credentials are stored in memory and in DeviceAudioFileCache, so later
                    // uploads skip the BLE read.
                    recorderManager.wifiOnOff(true)
                    hasRequestedWifiInfo = true
                    targetWifiSsid = sanitizedName
                    targetWifiPwd = sanitizedPwd
                    DeviceAudioFileCache.updateWifiInfo(sanitizedName, sanitizedPwd)
                    showWifiGuideDialog(sanitizedName, sanitizedPwd)
                } else {
                    // BLE读取失败，兜底检查是否已连设备热点
                    val fallbackSsid = getCurrentWifiSsid()
                    val fallbackTarget = sanitizeWifiText(targetWifiSsid)
                    if (!fallbackSsid.isNullOrBlank() && !fallbackTarget.isNullOrBlank() &&
                        fallbackSsid == fallbackTarget) {
                        isWifiHotspotConnected = true
                        hasRequestedWifiInfo = true
                        val needDownload = pendingActionFiles.filter { !isFileCached(it.uploadIdentifier) }
                        if (needDownload.isEmpty()) {
                            isSingleFileDownloadFlow = false
                            promptSwitchToNormalNetwork()
                        } else {
                            startFtpDownloadFlow(needDownload)
                        }
                        return@runOnUiThread
                    }
                    toast("读取设备热点失败，请重试")
                }
            }
        }
    }

    /**
     * Returns null when Wi-Fi is off. On Android 12 and later, it also returns null when the
     * active network is not Wi-Fi. A network without internet access still counts, because the
     * device hotspot may have none.
     */
    private fun getCurrentWifiSsid(): String? {
        val appWifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            ?: return null
        if (!appWifiManager.isWifiEnabled) {
            return null
        }
        // 通过WiFi信号获取，不要求网络有互联网能力
        val rawSsid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            @Suppress("DEPRECATION")
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return null
            val network = connectivityManager.activeNetwork ?: return null
            val capabilities = connectivityManager.getNetworkCapabilities(network)
                ?: return null
            if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return null
            }
            // Without location permission, the platform reports a placeholder SSID, which does not
            // match the target, so the hotspot appears not connected.
            @Suppress("DEPRECATION")
            val appCtxWifiInfo = appWifiManager.connectionInfo
            appCtxWifiInfo?.ssid
        } else {
            @Suppress("DEPRECATION")
            val appCtxWifiInfo = appWifiManager.connectionInfo
            appCtxWifiInfo?.ssid
        }
        return sanitizeWifiText(rawSsid)
    }

    /**
     * Turns the device's Wi-Fi on again, then shows a guide the user can leave only with the back
     * key. The SSID and password are bound after show() because that call creates the dialog's
     * views.
     */
    private fun showWifiGuideDialog(ssid: String, pwd: String?) {
        wifiGuideDialog?.dismiss()
        recorderManager.wifiOnOff(true)
        wifiGuideDialog = BottomAudioWifiGuideDialog(this).apply {
            connectClick = { handleConnectHotspot(ssid, pwd) }
            connectedClick = { onUserConfirmedConnected() }
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .isDestroyOnDismiss(true)
            .asCustom(wifiGuideDialog)
            .show()
        wifiGuideDialog?.bindWifiInfo(ssid, pwd)
    }

    /**
     * Taken at the user's word: the current SSID is not re-checked before downloading starts.
     */
    private fun onUserConfirmedConnected() {
        wifiGuideDialog?.dismiss()
        wifiGuideDialog = null
        isWifiHotspotConnected = true
        val needDownload = pendingActionFiles.filter { !isFileCached(it.uploadIdentifier) }
        if (needDownload.isEmpty()) {
            isSingleFileDownloadFlow = false
            promptSwitchToNormalNetwork()
        } else {
            startFtpDownloadFlow(needDownload)
        }
    }

    /**
     * Copies the credentials, tries a programmatic connection, shows a toast that depends on
     * whether that attempt was accepted, and then always opens system Wi-Fi settings.
     */
    private fun handleConnectHotspot(ssid: String, pwd: String?) {
        copyHotspotInfo(ssid, pwd)
        val autoConnected = tryAutoConnectWifi(ssid, pwd)
        val message = if (pwd.isNullOrBlank()) {
            "热点信息已复制：$ssid"
        } else {
            "热点信息已复制：$ssid（密码：$pwd）"
        }
        toast(
            if (autoConnected) {
                "$message，已尝试自动连接，如未成功请等待几秒后在设置页刷新确认"
            } else {
                "$message，请在设置页手动连接，如未显示请等待几秒后下拉刷新"
            }
        )
        openWifiSettings()
    }

    /**
     * Removes NUL characters, surrounding whitespace and then surrounding double quotes, and turns
     * a blank result into null. For example, a quoted name with a trailing NUL becomes the bare
     * name. Whitespace inside the quotes is kept.
     */
    private fun sanitizeWifiText(value: String?): String? {
        if (value == null) {
            return null
        }
        return value
            .replace("\u0000", "")
            .trim()
            .trim('"')
            .takeIf { it.isNotBlank() }
    }

    private fun copyHotspotInfo(ssid: String, pwd: String?) {
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // When a password exists, the clipboard holds only the password, ready to paste into
        // settings. Otherwise it holds a labelled SSID.
        val content = if (pwd.isNullOrBlank()) "热点：$ssid" else pwd
        clipboardManager.setPrimaryClip(ClipData.newPlainText("设备热点", content))
    }

    /**
     * On Android 10 and later, this adds a network suggestion and returns true when the platform
     * accepts it, not when the phone is connected. Older versions add a network configuration and
     * force a reconnect.
     */
    private fun tryAutoConnectWifi(ssid: String, pwd: String?): Boolean {
        val appWifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            ?: return false

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val suggestionBuilder = WifiNetworkSuggestion.Builder().apply {
                setSsid(ssid)
                // A suggestion without a passphrase describes an open network.
                if (!pwd.isNullOrBlank()) {
                    setWpa2Passphrase(pwd)
                }
            }
            val status = appWifiManager.addNetworkSuggestions(listOf(suggestionBuilder.build()))
            // 返回成功就行了，用户会在设置页选择网络连接
            status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS
        } else {
            @Suppress("DEPRECATION")
            run {
                val configuration = WifiConfiguration().apply {
                    // The legacy API expects the SSID and PSK wrapped in double quotes. KeyMgmt
                    // NONE is used when there is no password.
                    SSID = "\"$ssid\""
                    if (pwd.isNullOrBlank()) {
                        allowedKeyManagement.clear()
                        allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                    } else {
                        preSharedKey = "\"$pwd\""
                        allowedKeyManagement.clear()
                        allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                    }
                }

                val netId = appWifiManager.addNetwork(configuration)
                // addNetwork returns -1 when the configuration is rejected; return@run leaves only
                // the run block, with false.
                if (netId == -1) {
                    return@run false
                }

                // Disconnects first so that enableNetwork, with its second argument set to true,
                // makes this network the one the phone joins on reconnect.
                appWifiManager.disconnect()
                val enabled = appWifiManager.enableNetwork(netId, true)
                val reconnected = appWifiManager.reconnect()
                enabled && reconnected
            }
        }
    }

    /**
     * Back and outside touches are blocked, so the user waits for the BLE callback, which
     * dismisses the loader.
     */
    private fun showWifiLoading(message: String) {
        dismissWifiLoading()
        wifiLoadingPopup = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading(message)
        wifiLoadingPopup?.show()
    }

    private fun dismissWifiLoading() {
        wifiLoadingPopup?.dismiss()
        wifiLoadingPopup = null
    }

    /**
     * The flag is set before the activity launch, so the next onResume knows the user is back from
     * settings. If launching fails, the flag stays set.
     */
    private fun openWifiSettings() {
        shouldCloseWifiAfterSettings = true
        try {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } catch (e: Exception) {
            toast("无法打开WiFi设置，请手动连接设备热点")
        }
    }

    // ==================== 缓存管理 ====================

    companion object {
        private const val LOG_TAG = "AudioFileManageActivity"
        /**
         * A BLE file-list refresh that has had no reply after 10 seconds ends with a failure
         * toast.
         */
        private const val FILE_REFRESH_TIMEOUT_MS = 10000L
        private const val TAB_SELECTED_BG = "#2366FF"
        private const val TAB_UNSELECTED_BG = "#FFFFFF"
        private const val TAB_SELECTED_TEXT = "#FFFFFF"
        private const val TAB_UNSELECTED_TEXT = "#3D3D3D"
        private const val UPLOAD_BUTTON_BG = "#2366FF"
        /**
         * Subfolder of the app cache directory. The system may clear it, so cached state is
         * re-checked on disk each time and never stored.
         */
        private const val DOWNLOAD_CACHE_DIR = "audio_download_cache"

        /**
         * Starts this page with a plain Intent that carries no extras.
         */
        fun startAction(
            context: Context
        ) {
            val intent = Intent(context, AudioFileManageActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Gives the same Intent without starting it, so the caller can launch it.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AudioFileManageActivity::class.java)
        }
    }

    /**
     * Creates the folder on demand before each use; the result of mkdirs is not checked.
     */
    private fun getDownloadCacheDir(): File {
        val dir = File(cacheDir, DOWNLOAD_CACHE_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * The file name is the upload identifier plus ".mp3", so each identifier maps to exactly one
     * cache path.
     */
    fun getCachedFile(uploadIdentifier: String): File {
        return File(getDownloadCacheDir(), "$uploadIdentifier.mp3")
    }

    /**
     * Counts as cached only if the file exists, is non-empty, and is at least the expected size;
     * an unknown size of 0 accepts any non-empty file. As a side effect, an incomplete file is
     * deleted unless it is the one currently downloading. For example, if 2,000,000 bytes are
     * expected and 1,500,000 are on disk, the file is deleted and false is returned.
     */
    private fun isFileCached(uploadIdentifier: String): Boolean {
        if (uploadIdentifier.isBlank()) {
            return false
        }
        val file = getCachedFile(uploadIdentifier)
        if (!file.exists()) {
            return false
        }
        val fileSize = file.length()
        if (fileSize <= 0L) {
            return false
        }
        val expectedSize = findExpectedFileSize(uploadIdentifier)
        val completeFileExists = expectedSize <= 0L || fileSize >= expectedSize
        val isCurrentPartialDownload = isDownloading &&
            currentDownloadingItem?.uploadIdentifier == uploadIdentifier
        if (!completeFileExists && !isCurrentPartialDownload && !file.delete()) {
            android.util.Log.w("AudioFileManageActivity", "Delete incomplete cache failed: ${file.absolutePath}")
        }
        return completeFileExists
    }

    /**
     * Searches deviceFiles first, then the download queue, then the pending selection. It gives 0
     * when no entry matches, which isFileCached treats as an unknown size.
     */
    private fun findExpectedFileSize(uploadIdentifier: String): Long {
        return deviceFiles.firstOrNull { it.uploadIdentifier == uploadIdentifier }?.fileSize
            ?: pendingDownloadFiles.firstOrNull { it.uploadIdentifier == uploadIdentifier }?.fileSize
            ?: pendingActionFiles.firstOrNull { it.uploadIdentifier == uploadIdentifier }?.fileSize
            ?: 0L
    }

    /**
     * Replaces every item with a copy that carries a fresh cached flag. Uploaded items are always
     * set to cached=false without touching the disk.
     */
    fun markAlreadyCachedFiles() {
        val updated = deviceFiles.map { item ->
            if (item.uploaded) {
                item.copy(cached = false)
            } else {
                item.copy(cached = isFileCached(item.uploadIdentifier))
            }
        }
        deviceFiles.clear()
        deviceFiles.addAll(updated)
    }

    // ==================== FTP 下载流程 ====================

    private fun startFtpDownloadFlow(targetFiles: List<AudioFileManageItem>) {
        // Queues only files that are not uploaded and not cached, and resets all per-run counters.
        // If nothing needs downloading, it goes straight to the network-switch prompt.
        if (isDownloading) {
            toast("正在下载中")
            return
        }
        val toDownload = targetFiles.filter { !it.uploaded && !isFileCached(it.uploadIdentifier) }
        if (toDownload.isEmpty()) {
            toast("所有文件已缓存，准备上传")
            isSingleFileDownloadFlow = false
            promptSwitchToNormalNetwork()
            return
        }

        pendingDownloadFiles.clear()
        pendingDownloadFiles.addAll(toDownload)
        currentDownloadIndex = 0
        totalDownloadCount = toDownload.size
        currentDownloadingItem = null
        failedDownloadFiles.clear()
        isDownloading = true
        downloadCancelled = false

        // The progress dialog opens before the FTP connection is attempted, so it is already
        // showing when the first progress event arrives.
        showTransferProgressDialog("文件下载中", "取消下载")
        connectFtpAndStartDownload()
    }

    private fun connectFtpAndStartDownload() {
        // On success, the event listener is attached before the first download request, so no
        // progress event is lost. On failure, downloading stops and the dialog closes, but
        // pendingActionFiles is kept for another try.
        recorderManager.connectFtp { status, code, reason ->
            runOnUiThread {
                if (status == true) {
                    // 连接成功，直接开始下载
                    isFtpConnected = true
                    attachDownloadListener()
                    downloadNextFile()
                } else {
                    isFtpConnected = false
                    isDownloading = false
                    dismissTransferProgressDialog()
                    val errorMsg = if (reason.isNullOrBlank()) "code=$code" else reason
                    toast("FTP连接失败：$errorMsg")
                }
            }
        }
    }

    /**
     * Registering twice is avoided, because a second listener would handle every event twice.
     */
    private fun attachDownloadListener() {
        if (downloadListener != null) {
            return
        }
        val listener = object : EventListener<VMPenEventType> {
            override fun performed(event: Event<VMPenEventType>) {
                val downMessage = event as? AudioDownMessage ?: return
                runOnUiThread {
                    handleDownloadEvent(downMessage)
                }
            }
        }
        downloadListener = listener
        recorderManager.addEventListener(VMPenEventType.AudioFileDownEvent, listener)
    }

    private fun removeDownloadListener() {
        downloadListener?.let {
            recorderManager.removeEventListener(VMPenEventType.AudioFileDownEvent, it)
        }
        downloadListener = null
    }

    /**
     * Downloads one file per call. The next call is made from handleDownloadSuccess or
     * handleDownloadFailure, so the queue is worked through by device events rather than a loop.
     */
    private fun downloadNextFile() {
        if (downloadCancelled || currentDownloadIndex >= pendingDownloadFiles.size) {
            // 全部下载完成
            onAllDownloadsComplete()
            return
        }

        val item = pendingDownloadFiles[currentDownloadIndex]
        currentDownloadingItem = item
        currentDownloadProgress = 0

        // Any old file at the target path is deleted first, so old partial data cannot later pass
        // the size check in isFileCached.
        val cachedFile = getCachedFile(item.uploadIdentifier)
        if (cachedFile.exists() && !cachedFile.delete()) {
            android.util.Log.w("AudioFileManageActivity", "Delete stale cache failed: ${cachedFile.absolutePath}")
        }

        // A blank device name cannot be requested, so it is recorded as a failure, and the queue
        // moves on.
        if (item.fileName.isBlank()) {
            android.util.Log.e("AudioFileManageActivity", "Download skipped, fileName is blank: ${item.uploadIdentifier}")
            handleDownloadFailure(item)
            return
        }

        val audioFile = AudioFile().apply {
            fileName = item.fileName
            fileSize = item.fileSize
        }

        updateTransferProgress("文件下载中${currentDownloadIndex + 1}/$totalDownloadCount", 0, "0KB/S")
        recorderManager.downLocalFile(audioFile, getCachedFile(item.uploadIdentifier).absolutePath)
    }

    /**
     * Events that arrive after a cancel, or outside a download run, are dropped. Events that name
     * a different file are stale and ignored; an event with no name is taken to be for the current
     * file.
     */
    private fun handleDownloadEvent(message: AudioDownMessage) {
        if (!isDownloading || downloadCancelled) {
            return
        }
        val currentItem = currentDownloadingItem ?: return
        if (!message.fileName.isNullOrBlank() && message.fileName != currentItem.fileName) {
            android.util.Log.d(
                "AudioFileManageActivity",
                "Ignore stale download event: ${message.fileName}, current=${currentItem.fileName}"
            )
            return
        }
        when (message.status) {
            // Multiplying before dividing keeps the integer precision. For example, 512,000 bytes
            // read of 2,048,000 gives 25. A total size of zero shows 0.
            AudioDownMessage.DOWNLOAD_STATUS_DOWNLOADING -> {
                // 传输中
                val progress = if (message.totalSize > 0) {
                    (message.bytesRead * 100 / message.totalSize).toInt().coerceIn(0, 100)
                } else {
                    0
                }
                currentDownloadProgress = progress
                val speed = formatSpeed(message.speed)
                updateTransferProgress(
                    "文件下载中${currentDownloadIndex + 1}/$totalDownloadCount",
                    progress,
                    speed
                )
            }
            // This status, not DOWNLOAD_STATUS_SUCCESS, marks the file as finished and advances
            // the queue.
            AudioDownMessage.OPTIMIZE_SUCCESS -> {
                // 下载完成
                handleDownloadSuccess(currentItem)
            }
            // The bytes have arrived but the device is still processing, so the bar is held at 100
            // while the next status is awaited.
            AudioDownMessage.DOWNLOAD_STATUS_SUCCESS -> {
                // 处理中
                currentDownloadProgress = 100
                updateTransferProgress(
                    "文件下载中${currentDownloadIndex + 1}/$totalDownloadCount",
                    100,
                    "处理中"
                )
            }
            AudioDownMessage.DOWNLOAD_STATUS_ERROR, AudioDownMessage.OPTIMIZE_ERROR -> {
                // 下载失败
                android.util.Log.e("AudioFileManageActivity", "Download failed: ${currentItem.fileName}, status=${message.status}")
                handleDownloadFailure(currentItem)
            }
        }
    }

    /**
     * Clears the current item before markAlreadyCachedFiles runs, so the finished file is judged
     * only by its size.
     */
    private fun handleDownloadSuccess(item: AudioFileManageItem) {
        Log.d(
            "AudioFileManageActivity",
            "Download complete: ${item.fileName}"
        )
        currentDownloadingItem = null
        currentDownloadProgress = 0
        currentDownloadIndex++
        markAlreadyCachedFiles()
        renderList(currentTab)

        // 下载下一个文件
        downloadNextFile()
    }

    /**
     * Deletes any partial file and records the failure once per identifier, with one toast. The
     * queue still moves to the next file.
     */
    private fun handleDownloadFailure(item: AudioFileManageItem) {
        val cachedFile = getCachedFile(item.uploadIdentifier)
        if (cachedFile.exists() && !cachedFile.delete()) {
            android.util.Log.w("AudioFileManageActivity", "Delete failed cache file failed: ${cachedFile.absolutePath}")
        }
        if (failedDownloadFiles.none { it.uploadIdentifier == item.uploadIdentifier }) {
            failedDownloadFiles.add(item)
            toast("下载失败：${item.name}")
        }
        currentDownloadingItem = null
        currentDownloadProgress = 0
        currentDownloadIndex++
        markAlreadyCachedFiles()
        renderList(currentTab)
        downloadNextFile()
    }

    /**
     * Ends a download run. A cancelled run clears the pending work. A run with any failures stops
     * without uploading. If every pending file is now cached, the run leads to upload. Files that
     * are still missing start another download run.
     */
    private fun onAllDownloadsComplete() {
        if (downloadCancelled) {
            cleanupCurrentIncompleteDownload()
        }
        // isDownloading is cleared before any branch, so the restart below can pass the guard in
        // startFtpDownloadFlow.
        isDownloading = false
        currentDownloadingItem = null
        currentDownloadProgress = 0
        removeDownloadListener()
        dismissTransferProgressDialog()

        if (downloadCancelled) {
            pendingActionFiles = emptyList()
            pendingDownloadFiles.clear()
            toast("已取消下载")
            return
        }

        markAlreadyCachedFiles()
        renderList(currentTab)

        if (failedDownloadFiles.isNotEmpty()) {
            toast("${failedDownloadFiles.size}个文件下载失败，请重试")
            return
        }

        val stillNeedDownload = pendingActionFiles.filter { !isFileCached(it.uploadIdentifier) }
        if (stillNeedDownload.isEmpty()) {
            // 所有需要下载的文件已缓存，准备上传
            pendingActionFiles = deviceFiles.filter { !it.uploaded && isFileCached(it.uploadIdentifier) }
            hasRequestedWifiInfo = true
            if (isSingleFileDownloadFlow) {
                isSingleFileDownloadFlow = false
                promptSwitchToNormalNetwork()
            } else {
                // A multi-file run leaves FTP and uploads at once. This path does not check for
                // internet access before calling startServerUpload.
                if (isFtpConnected) {
                    recorderManager.exitFtp()
                    isFtpConnected = false
                }
                startServerUpload(pendingActionFiles)
            }
        } else {
            // 还有未下载的，继续下载
            pendingActionFiles = stillNeedDownload
            toast("继续下载剩余文件")
            startFtpDownloadFlow(pendingActionFiles)
        }
    }

    /**
     * Cancels right away on this side and removes any partial file. onAllDownloadsComplete is not
     * called, and FTP stays connected until the next exit point.
     */
    private fun cancelDownload() {
        downloadCancelled = true
        cleanupCurrentIncompleteDownload()
        isDownloading = false
        pendingActionFiles = emptyList()
        pendingDownloadFiles.clear()
        currentDownloadingItem = null
        currentDownloadProgress = 0
        removeDownloadListener()
        dismissTransferProgressDialog()
        markAlreadyCachedFiles()
        renderList(currentTab)
    }

    /**
     * A file at progress 100 has been fully sent by the device, so it is kept, and isFileCached
     * decides later whether it counts.
     */
    private fun cleanupCurrentIncompleteDownload() {
        val item = currentDownloadingItem ?: return
        if (currentDownloadProgress >= 100) {
            return
        }
        val cachedFile = getCachedFile(item.uploadIdentifier)
        if (cachedFile.exists() && !cachedFile.delete()) {
            android.util.Log.w(
                "AudioFileManageActivity",
                "Failed to delete cancelled download cache: ${cachedFile.absolutePath}"
            )
        }
    }

    // ==================== 网络切换 + 上传 ====================

    private fun promptSwitchToNormalNetwork() {
        // The cancel button ("去切网") opens Wi-Fi settings, and the confirm button starts the
        // upload. Back closes the prompt without doing either.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asConfirm(
                "文件下载完成",
                "请将手机网络切回正常WiFi或移动数据后，开始上传文件到服务器",
                "去切网",
                "已切换，开始上传",
                {
                    // 确认已切换网络，开始上传
                    startUploadAfterNetworkSwitched()
                },
                {
                    // 去切网
                    openWifiSettings()
                },
                false
            ).show()
    }

    /**
     * Requires a validated internet connection, which the device hotspot normally lacks. Every
     * pending file must also still be fully cached, and none may be marked uploaded.
     */
    private fun startUploadAfterNetworkSwitched() {
        if (isDownloading || isUploading) {
            toast("正在传输中，请稍候")
            return
        }
        if (pendingActionFiles.isEmpty()) {
            toast("没有需要上传的文件")
            return
        }
        if (!hasInternetAccess()) {
            toast("请先切换到正常WiFi或移动数据后再上传")
            return
        }

        // 检查所有文件是否已缓存
        if (!hasAllTargetFilesCached(pendingActionFiles)) {
            toast("文件缓存不完整，请重新下载")
            return
        }

        startServerUpload(pendingActionFiles)
    }

    /**
     * Reloads the list and re-checks upload status each time the page returns. An error in that
     * step is logged rather than crashing the page.
     */
    override fun onResume() {
        super.onResume()
        logState("onResume")
        try {
            reloadManagedFilesFromCache()
            syncUploadedStatus()
            val currentSsid = getCurrentWifiSsid()
            val targetSsid = sanitizeWifiText(targetWifiSsid)
            isWifiHotspotConnected = !currentSsid.isNullOrBlank() &&
                !targetSsid.isNullOrBlank() &&
                currentSsid == targetSsid
        } catch (e: Exception) {
            android.util.Log.e("AudioFileManageActivity", "onResume sync managed files error", e)
        }

        // Both branches apply the same upload conditions. The settings branch also clears the
        // return flag and the hotspot flag, since the user may have switched networks there.
        if (shouldCloseWifiAfterSettings) {
            shouldCloseWifiAfterSettings = false
            isWifiHotspotConnected = false

            // 从WiFi设置返回：如果有待上传文件且已有网络，直接上传
            if (hasRequestedWifiInfo && !isDownloading && !isUploading
                && pendingActionFiles.isNotEmpty()
                && hasInternetAccess()
                && hasAllTargetFilesCached(pendingActionFiles)
            ) {
                startServerUpload(pendingActionFiles)
            }
        } else {
            // 普通返回：如果有待上传文件且已有网络，直接上传
            if (hasRequestedWifiInfo && !isDownloading && !isUploading
                && pendingActionFiles.isNotEmpty()
                && hasInternetAccess()
                && hasAllTargetFilesCached(pendingActionFiles)
            ) {
                startServerUpload(pendingActionFiles)
            }
        }
    }

    override fun onPause() {
        logState("onPause")
        super.onPause()
    }

    /**
     * The items still to be uploaded, whether or not they are cached.
     */
    private fun getPendingUploadFiles(): List<AudioFileManageItem> {
        return deviceFiles.filter { !it.uploaded }
    }

    /**
     * An empty list returns false. An item already marked uploaded also makes the result false.
     */
    private fun hasAllTargetFilesCached(targetFiles: List<AudioFileManageItem>): Boolean {
        if (targetFiles.isEmpty()) {
            return false
        }
        return targetFiles.all { !it.uploaded && isFileCached(it.uploadIdentifier) }
    }

    /**
     * True only when there is at least one item not yet uploaded and every such item passes
     * isFileCached.
     */
    private fun hasAllPendingFilesCached(): Boolean {
        val pendingFiles = getPendingUploadFiles()
        if (pendingFiles.isEmpty()) {
            return false
        }
        return pendingFiles.all { isFileCached(it.uploadIdentifier) }
    }

    /**
     * Requires both INTERNET and VALIDATED, so a Wi-Fi network that cannot reach the internet,
     * such as a device hotspot, does not count.
     */
    private fun hasInternetAccess(): Boolean {
        val manager = getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val activeNetwork = manager.getActiveNetwork() ?: return false
        val capabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * Uploads one file after another in a single coroutine. A failed file is counted and skipped,
     * and a summary toast shows at the end.
     */
    private fun startServerUpload(
        targetFiles: List<AudioFileManageItem> = getPendingUploadFiles()
    ) {
        if (isUploading) {
            return
        }
        // Filters the list again, because files may have been uploaded or their cache removed
        // since the caller built it.
        val uploadableFiles = targetFiles.filter { !it.uploaded && isFileCached(it.uploadIdentifier) }
        if (uploadableFiles.isEmpty()) {
            toast("没有需要上传的文件")
            return
        }

        isUploading = true
        showTransferProgressDialog("文件上传中", "取消上传")

        // lifecycleScope runs the loop on the main thread. Only the network call moves to IO, and
        // progress callbacks are posted back to the UI thread.
        uploadJob = lifecycleScope.launch {
            // 逐个上传文件
            var failedCount = 0
            uploadableFiles.forEachIndexed { index, item ->
                val title = "文件上传中${index + 1}/${uploadableFiles.size}"
                updateTransferProgress(title, 0, "0KB/S")
                try {
                    withContext(Dispatchers.IO) {
                        BaseRepository.hostServerRequestManager.uploadAudioFile(
                            getCachedFile(item.uploadIdentifier),
                            item.uploadIdentifier
                        ) { progress, speedKBps ->
                            runOnUiThread {
                                updateTransferProgress(title, progress, formatSpeedKB(speedKBps))
                            }
                        }
                    }
                    // Updates only the in-memory item. The whole list is re-rendered once after
                    // the loop ends.
                    markFileUploaded(item.uploadIdentifier)
                } catch (e: CancellationException) {
                    // Rethrowing a cancellation stops the loop and skips the cleanup below, which
                    // is why cancelUpload does its own cleanup.
                    throw e
                } catch (e: Exception) {
                    failedCount++
                    android.util.Log.e("AudioFileManageActivity", "Upload failed: ${item.fileName}", e)
                }
            }
            isUploading = false
            uploadJob = null
            // The pending selection is cleared even when some files failed, so onResume will not
            // retry them automatically.
            pendingActionFiles = emptyList()
            dismissTransferProgressDialog()
            markAlreadyCachedFiles()
            renderList(currentTab)
            toast(if (failedCount == 0) "上传完成" else "${failedCount}个文件上传失败，请重试")
        }
    }

    /**
     * 标记某个文件为已上传状态
     * @param uploadIdentifier 上传标识
     */
    fun markFileUploaded(uploadIdentifier: String) {
        // Marks only the first item with that identifier. An unknown identifier is ignored, and
        // nothing is rendered here.
        val index = deviceFiles.indexOfFirst { it.uploadIdentifier == uploadIdentifier }
        if (index != -1) {
            deviceFiles[index] = deviceFiles[index].copy(uploaded = true, cached = false)
        }
    }

    /**
     * Cancels the coroutine, which stops before the next file. Files already marked uploaded stay
     * marked.
     */
    private fun cancelUpload() {
        uploadJob?.cancel()
        uploadJob = null
        isUploading = false
        pendingActionFiles = emptyList()
        dismissTransferProgressDialog()
        toast("已取消上传")
    }

    // ==================== 进度弹窗 ====================

    private fun showTransferProgressDialog(progressTitle: String, cancelTextValue: String) {
        dismissTransferProgressDialog()
        transferProgressDialog = BottomAudioTransferProgressDialog(this).apply {
            // Chooses download or upload cancellation from isDownloading at the moment of the tap,
            // so one dialog class serves both flows.
            cancelClick = {
                if (isDownloading) {
                    cancelDownload()
                } else {
                    cancelUpload()
                }
            }
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(transferProgressDialog)
            .show()
        // Called after show() because the dialog's views exist only once it is showing.
        transferProgressDialog?.setCancelText(cancelTextValue)
        transferProgressDialog?.updateProgress(progressTitle, 0, "0KB/S")
    }

    /**
     * Does nothing when no progress dialog is open, so late progress callbacks are harmless.
     */
    fun updateTransferProgress(progressTitle: String, progress: Int, speed: String) {
        transferProgressDialog?.updateProgress(progressTitle, progress, speed)
    }

    /**
     * Clears the reference before dismissing, so a second call does nothing.
     */
    fun dismissTransferProgressDialog() {
        val dialog = transferProgressDialog ?: return
        transferProgressDialog = null
        if (dialog.isShow) {
            dialog.dismiss()
        }
    }

    /**
     * Takes MB/s. For example, 2.34 gives "2.3MB/S" and 0.5 gives "512KB/S". The default locale
     * may use a comma as the decimal separator.
     */
    private fun formatSpeed(speedMB: Double): String {
        return if (speedMB >= 1.0) {
            String.format(Locale.getDefault(), "%.1fMB/S", speedMB)
        } else {
            String.format(Locale.getDefault(), "%.0fKB/S", speedMB * 1024)
        }
    }

    /**
     * Takes KB/s. For example, 2048 gives "2.0MB/S" and 300.4 gives "300KB/S".
     */
    fun formatSpeedKB(speedKB: Double): String {
        return if (speedKB >= 1024.0) {
            String.format(Locale.getDefault(), "%.1fMB/S", speedKB / 1024.0)
        } else {
            String.format(Locale.getDefault(), "%.0fKB/S", speedKB)
        }
    }

    /**
     * Only when the page is finishing does it turn off the device's Wi-Fi, leave FTP and erase the
     * cached hotspot credentials. A destroy caused by a configuration change keeps them.
     */
    override fun onDestroy() {
        logState("onDestroy isFinishing=$isFinishing")
        if (isFinishing) {
            recorderManager.wifiOnOff(false)
            if (isFtpConnected) {
                recorderManager.exitFtp()
                isFtpConnected = false
            }
            DeviceAudioFileCache.clearWifiInfo()
            targetWifiSsid = null
            targetWifiPwd = null
            isWifiHotspotConnected = false
        }
        super.onDestroy()
        // Clears the timeout, listeners, upload job and dialogs for every destroy. This stops
        // later callbacks from touching a dead page.
        refreshHandler.removeCallbacks(refreshTimeoutRunnable)
        removeRefreshFilesListener()
        removeDownloadListener()
        uploadJob?.cancel()
        uploadJob = null
        isDownloading = false
        isUploading = false
        wifiGuideDialog?.dismiss()
        wifiGuideDialog = null
        dismissWifiLoading()
        dismissTransferProgressDialog()
        if (isFtpConnected) {
            recorderManager.exitFtp()
            isFtpConnected = false
        }
    }
}
