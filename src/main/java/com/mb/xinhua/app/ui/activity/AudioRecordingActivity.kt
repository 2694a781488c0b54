/*
 * Runs a screen that records audio through a background service, streams the chunks to a
 * transcription WebSocket, and shows live transcript rows, a scrolling waveform, elapsed time and
 * remaining quota. Starting follows a fixed chain through the view model: quota lookup, meeting
 * creation, the limit call, the start-record call, then the socket connection and the service's
 * start event. The service reports back over EventBus with typed messages that carry status,
 * amplitude and audio chunks, or server transcript JSON. A one-second main-thread runnable counts
 * time and quota down and asks the server to deduct each finished 30-second segment. Pausing,
 * ending and quota exhaustion each deduct the partial segment, and shared boolean flags keep the
 * exhaustion dialog from reappearing until the server reports quota above zero again.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.message.SocketAudioMessage
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.BoundDeviceBean
import com.mb.xinhua.app.data.response.CreateMeetBean
import com.mb.xinhua.app.data.response.SocketMessageBean
import com.mb.xinhua.app.data.response.TransRecordBean
import com.mb.xinhua.app.databinding.ActivityAudioRecordingBinding
import com.mb.xinhua.app.ui.adapter.AudioSpeakeAdapter
import com.mb.xinhua.app.ui.viewmodel.AudioViewModel
import com.mb.xinhua.app.utils.AudioRecorderService
import com.mb.xinhua.app.utils.SignatureUtils
import com.mb.xinhua.app.utils.SocketUtils
import com.mb.xinhua.app.utils.TranscriptionWebSocketClient
import com.mb.xinhua.app.widget.CenterAudioTimeTipsHorizontalDialog
import com.mb.xinhua.app.widget.CenterQuotaLackDialog
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.net.LoadStatusEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.floor
import kotlin.math.min

class AudioRecordingActivity : BaseActivity<AudioViewModel, ActivityAudioRecordingBinding>() {

    /**
     * Set once the partial segment has been deducted on exhaustion, so handleQuotaExhausted skips
     * its own deduction; cleared only when a quota response is above zero.
     */
    private var hasConsumedQuotaWhenExhausted = false
    /**
     * Keeps the exhaustion dialog to one showing; it is reset, along with the other exhaustion
     * flags, when the server again returns quota above zero.
     */
    private var hasShownQuotaExhaustedDialog = false
    /**
     * True for a new recording (empty taskId), which makes the createMeetInfo and limitedMeetInfo
     * observers carry the start chain on without a tap.
     */
    private var shouldAutoStartRecording = false
    /**
     * Set by a successful start-record response and consumed by event type 1, so a service start
     * notice changes the screen only after the API agreed.
     */
    private var canStartRecordingAfterApiSuccess = false

    /**
     * Keeps the auto-start chain going for a meeting created after entering with zero quota;
     * cleared when the start-record call succeeds.
     */
    private var shouldAutoStartRecordingAfterQuotaZero = false

    /**
     * While true and no meeting exists, the play button creates a meeting instead of toggling;
     * startRecord clears it.
     */
    private var canManualStartAfterQuotaZero = false
    /**
     * Blocks both the per-second local countdown and the 30-second server deduction once quota has
     * run out.
     */
    private var isTranscriptionQuotaExhausted = false

    companion object {
        /**
         * An empty taskId opens a new recording that starts automatically; a non-empty one only
         * loads that recording's detail.
         */
        fun startAction(context: Context, taskId: String = "") {
            val intent = Intent(context, AudioRecordingActivity::class.java)
            logE(taskId, "startAction:")
            intent.putExtra("taskId", taskId)
            context.startActivity(intent)
        }
    }

    /**
     * 用于在页面销毁后继续执行暂停录音请求的协程作用域
     */
    private val destroyScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var mTranscriptionWebSocketClient: TranscriptionWebSocketClient? = null
    /**
     * Wall-clock millis when the current segment started; the span since then is added to
     * recordTime on pause, end and destroy.
     */
    var startTime = 0L
    /**
     * Recorded milliseconds across all segments, seeded from the detail's audioDuration and sent
     * as an Int with pause and end requests.
     */
    var recordTime = 0L
    var isRecording = false
    var roomInfo: CreateMeetBean? = null
    private var isScrolling = false
    var sentenceBegin = false
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    /**
     * Elapsed seconds shown in the tally; unlike userQuota it only grows.
     */
    private var totalTime = 0
    /**
     * Local per-second countdown of remaining quota, while userQuotaAll holds the server figure
     * that caps each deduction and is only replaced by server responses or exhaustion.
     */
    var userQuota = 0
    var userQuotaAll = 0
    var mAdapter: AudioSpeakeAdapter = AudioSpeakeAdapter()
    /**
     * Lets the endRecordFlowInfo observer close the screen only after an end was requested here.
     */
    var needEnd = false
    /**
     * Mirrors mAdapter.data row for row; audioMessageProcessing edits both at the same last index.
     */
    var speakerList = ArrayList<TransRecordBean>()

    /**
     * 1 unless the bound device reports 2; only currentAiGenMode is read afterwards, where 2
     * suppresses summary requests.
     */
    private var currentAiTransMode = 1

    private var currentAiGenMode = 1


    /**
     * Seconds left in the current 30-second billing segment; 30 minus this is the part already
     * recorded, and pauseRecord resets it to 30.
     */
    private var countDownTime = 30
    var taskId = ""

    var firstLowFiveMin = true
    override fun initView(savedInstanceState: Bundle?) {
        handler = Handler(Looper.getMainLooper())
        // Reschedules itself only while isRecording is true, so clearing that flag or removing the
        // callback ends the loop; each tick adds a second, takes one from the segment and, when
        // allowed, one from local quota.
        runnable = object : Runnable {
            override fun run() {
                if (isRecording) { // 检查定时器是否还在运行
                    totalTime++
                    countDownTime--
                    if (shouldConsumeAudioQuota()) {
                        consumeUserQuota()
                    }
                    mBind.textAudioTimeTally.text = "● ${secondFormatTime(totalTime)}"
                    // Example: after 30 ticks the countdown reaches 0 and the server is asked to
                    // deduct 30 seconds, or userQuotaAll if smaller, say 12; a fresh segment then
                    // starts.
                    if (countDownTime == 0) {
                        if (shouldConsumeAudioQuota()) {
                            mViewModel.consumeAudioQuota(
                                roomInfo?.taskId ?: "",
                                if (userQuotaAll > 30) 30 else userQuotaAll
                            )
                        }
                        countDownTime = 30
                    }
                    // Still posted if this tick paused on exhaustion; the next run then sees
                    // isRecording false and does nothing.
                    handler.postDelayed(this, 1000) // 每秒执行一次
                }
            }
        }

        // 动态设置视图高度为状态栏高度
        val params = mBind.viewToolbar.layoutParams as LinearLayout.LayoutParams
        // Makes the spacer view exactly as tall as the status bar, since the bar is made
        // transparent in onResume.
        params.height = BarUtils.getStatusBarHeight()
        mBind.viewToolbar.layoutParams = params

        initWave()
        mBind.imageBack.setOnClickListener {
            finish()
        }
        mBind.recyclerSpeaker.apply {
            layoutManager = LinearLayoutManager(
                this@AudioRecordingActivity,
                RecyclerView.VERTICAL,
                false
            )
            adapter = mAdapter
        }
        // Shares lastClickTime with the end button, so a tap on either blocks both for the
        // interval.
        mBind.imagePlay.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < minClickInterval) {
                toast("操作过于频繁，请稍后")
                return@setOnClickListener
            }
            lastClickTime = currentTime
            // 如果userQuota<=0且页面前置检测也是0，并且没有 taskId，就允许用户点击开始按钮后再创建会议。
            if (canManualStartAfterQuotaZero && roomInfo == null) {
                shouldAutoStartRecordingAfterQuotaZero = true
                mViewModel.createMeet()
                return@setOnClickListener
            }

            // Starting goes through the start-record API and only takes effect later; pausing
            // updates the screen at once and then informs the server.
            pauseRecording(!isRecording)
        }
        mBind.imageEnd.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < minClickInterval) {
                toast("操作过于频繁，请稍后")
                return@setOnClickListener
            }
            lastClickTime = currentTime
            showEndDialog()
        }
        EventBus.getDefault().register(this)
        mTranscriptionWebSocketClient = TranscriptionWebSocketClient()

        taskId = intent.getStringExtra("taskId") ?: ""
        // 记录进入页面时是否需要自动开始录音。
        // 普通新建录音传空 taskId，需要创建会议并开始；历史录音进入传入 taskId，只查看详情。
        shouldAutoStartRecording = taskId.isEmpty()
        if (taskId.isNotEmpty()) {
            mViewModel.getAudioDetail(taskId)
        }
        // The quota response decides whether a new recording creates its meeting or shows the
        // zero-quota dialog; the bound-device result sets the modes used for summaries.
        mViewModel.getAudioQuota()
        mViewModel.checkBoundDevice()
    }


    private var lastClickTime: Long = 0
    /**
     * Milliseconds that must pass between accepted taps on the play or end button.
     */
    private val minClickInterval: Long = 1400 // 防重复点击

    /**
     * Warns differently when no transcript rows exist; confirming calls endRecording, cancelling
     * does nothing.
     */
    fun showEndDialog() {
        XPopup.Builder(this@AudioRecordingActivity)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "温馨提示",
                if (mAdapter.data.isEmpty()) "本次录音未生成任何内容，结束后无法在本次录音后继续录制" else "确定结束录音，并进行内容生成吗？",
                "取消",
                "确定",
                {
                    endRecording()
                },
                {},
                false
            )
            .show()
    }


    /**
     * Sets needEnd so the end-flow response closes the screen. While recording it folds the
     * running segment into recordTime and sends pause, deduction and optional summary in one call;
     * when paused it sends the same end flow with a deduction of 0, since the pause already
     * billed.
     */
    fun endRecording() {
        needEnd = true
        if (isRecording) {
            recordTime += System.currentTimeMillis() - startTime
            // Read before pauseRecord, which resets countDownTime to 30 and would turn the amount
            // into 0; e.g. countDownTime 18 gives 12 seconds.
            val currentSegmentDeductionAmount = getCurrentSegmentDeductionAmount()
            pauseRecord()
            mViewModel.pauseEndRecordConsumeAudioQuotaAndStartSummary(
                roomInfo?.taskId ?: "",
                recordTime.toInt(),
                currentSegmentDeductionAmount,
                shouldGetSummary()
            )
        } else {
            mViewModel.endRecordConsumeAudioQuotaAndStartSummary(
                roomInfo?.taskId ?: "",
                recordTime.toInt(),
                0,
                shouldGetSummary()
            )
        }
    }

    private fun initWave() {
        mBind.recyclerView.reset()
    }

    private fun startScrolling() {
        isScrolling = true
        mBind.recyclerView.onRecordingResumed()
    }

    /** 暂停录制时停止滚动 */
    private fun pauseScrolling() {
        isScrolling = false
        mBind.recyclerView.onRecordingPaused()
    }

    /** 添加一个新柱子 */
    private fun appendWaveBar(amplitude: Int) {
        // Amplitudes arriving while paused are dropped, so the waveform only grows during
        // recording.
        if (!isScrolling) return
        mBind.recyclerView.appendAmplitude(amplitude)
    }

    /**
     * Called once per tick; a previous value above 0 means this tick crossed to zero (e.g. 1 to
     * 0), so the partial segment is due for deduction.
     */
    fun consumeUserQuota() {
        val previousQuota = userQuota
        userQuota--
        if (userQuota > 0) {
            mBind.textCountTime.text = secondFormatTime(userQuota, true)
        } else {
            handleQuotaExhausted(shouldConsumeFinalQuota = previousQuota > 0)
        }
    }

    /***
     * 配额耗尽时的统一处理：暂停录音、补扣当前片段配额并弹出提示
     */
    private fun handleQuotaExhausted(
        shouldConsumeFinalQuota: Boolean = false,
        isEntryPageQuotaZero: Boolean = false
    ) {
        // Computed before userQuotaAll is zeroed below, because the amount is capped by it.
        val countedQuotaAmount = if (shouldConsumeFinalQuota) getCurrentSegmentDeductionAmount() else 0
        isTranscriptionQuotaExhausted = true
        userQuota = 0
        userQuotaAll = 0
        mBind.textCountTime.text = secondFormatTime(0, true)
        // The zero-quota entry check never pauses; a live exhaustion pauses, and the pause request
        // carries the deduction.
        if (isRecording && !isEntryPageQuotaZero) {
            pauseRecordingWhenQuotaExhausted(countedQuotaAmount)
        }
        // Deducts separately only when no pause request carried it: the pause path has already set
        // hasConsumedQuotaWhenExhausted, and the entry check passes shouldConsumeFinalQuota as
        // false.
        if ((!isRecording || isEntryPageQuotaZero) && shouldConsumeFinalQuota && !hasConsumedQuotaWhenExhausted && countedQuotaAmount > 0) {
            hasConsumedQuotaWhenExhausted = true
            mViewModel.consumeAudioQuota(roomInfo?.taskId ?: "", countedQuotaAmount)
        }
        if (hasShownQuotaExhaustedDialog) return
        hasShownQuotaExhaustedDialog = true
        // For a new recording entered with zero quota, the play button becomes a create-meeting
        // trigger.
        if (isEntryPageQuotaZero && taskId.isEmpty()) {
            canManualStartAfterQuotaZero = true
        }
        XPopup.Builder(this@AudioRecordingActivity)
            .isDestroyOnDismiss(true)
            .asCustom(
                CenterAudioTimeTipsHorizontalDialog(
                    this@AudioRecordingActivity,
                    0
                )
            )
            .also {
                it as CenterAudioTimeTipsHorizontalDialog
                // Cancel leaves the screen; confirm creates the meeting and starts recording only
                // in the zero-quota entry case, and otherwise just closes the dialog.
                it.cancelClick = {
                    finish()
                }
                it.confirmClick = {
                    // 进入页面时配额为0且为新建录音，确认后创建会议并自动开始录音
                    if (isEntryPageQuotaZero && taskId.isEmpty() && roomInfo == null) {
                        shouldAutoStartRecordingAfterQuotaZero = true
                        mViewModel.createMeet()
                    }
                }
            }
            .show()
    }


    /**
     * 当前30秒计费片段内已录制的秒数，不超过剩余配额
     */
    private fun getCurrentSegmentDeductionAmount(): Int {
        // Example: countDownTime 18 gives 12 seconds, returned as 5 if userQuotaAll is 5;
        // coerceAtLeast keeps a countdown above 30 from yielding a negative amount.
        val elapsedSecondInSegment = (30 - countDownTime).coerceAtLeast(0)
        return min(userQuotaAll, elapsedSecondInSegment)
    }

    /**
     * 配额耗尽时先暂停录音，再补扣当前片段的配额
     */
    private fun pauseRecordingWhenQuotaExhausted(deductionAmount: Int) {
        // Without this guard a second exhaustion would add a stale span to recordTime and send
        // another pause.
        if (!isRecording) return
        pauseRecord()
        // pauseRecord leaves startTime and recordTime alone, so adding the span after it still
        // measures this segment.
        recordTime += System.currentTimeMillis() - startTime
        hasConsumedQuotaWhenExhausted = true
        mViewModel.pauseRecordConsumeAudioQuota(
            roomInfo?.taskId ?: "",
            recordTime.toInt(),
            deductionAmount
        )
    }

    /***
     * 调用微信联系客服
     */
    private fun contactCustomer() {
        val wechatCustomerService = SPUtils.getInstance().getString("WeChatCustomerService")
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(wechatCustomerService)
        }
        startActivity(intent)
    }

    private fun gotoBuy() {
        MemberActivity.startAction(this@AudioRecordingActivity, 2, dosageType = 10)
    }

    /**
     * A true argument only asks the server to start; the screen switches after the start response,
     * the socket connection and the service's type 1 event.
     */
    private fun pauseRecording(isOpen: Boolean) {
        if (isOpen) {
            mViewModel.startRecord(roomInfo?.taskId ?: "")
        } else {
            recordTime += System.currentTimeMillis() - startTime
            val currentSegmentDeductionAmount = getCurrentSegmentDeductionAmount()
            pauseRecord()
            mViewModel.pauseRecordConsumeAudioQuota(
                roomInfo?.taskId ?: "",
                recordTime.toInt(),
                currentSegmentDeductionAmount
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen awake only while visible; onPause clears the flag.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun onPause() {
        super.onPause()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }

    /**
     * A summary failure shows a quota dialog whose every dismissal closes the screen; a deduction
     * failure while recording is treated as exhaustion without a final deduction.
     */
    override fun quotaLackDialog(it: LoadStatusEntity) {
        if (it.requestCode == "audio/summary") {
            val contentCount = mAdapter.data.sumOf { it?.fragmentContent?.length ?: 0 }
            val amount = floor(contentCount * 0.18).toInt().coerceAtLeast(1000)
            XPopup.Builder(this@AudioRecordingActivity)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(object : XPopupCallback {
                    override fun onDismiss(popupView: BasePopupView) {
                        finish()
                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {

                    }

                    override fun beforeShow(popupView: BasePopupView?) {

                    }

                    override fun onBackPressed(popupView: BasePopupView?): Boolean {
                        return false
                    }

                    override fun onClickOutside(popupView: BasePopupView) {
                    }

                    override fun onCreated(popupView: BasePopupView?) {
                    }

                    override fun onDrag(
                        popupView: BasePopupView?,
                        value: Int,
                        percent: Float,
                        upOrLeft: Boolean
                    ) {
                    }

                    override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {
                    }

                    override fun onShow(popupView: BasePopupView) {
                    }
                })
                .asCustom(CenterQuotaLackDialog(this@AudioRecordingActivity, "您的配额不足\n充值会员或完成任务获得更多权益"))
                .show()
        } else if (it.requestCode == "consume/audio" && isRecording) {
            handleQuotaExhausted()
        }
    }

    /**
     * Example: 3725 seconds gives 01:02:05; 125 gives 02:05, or 00:02:05 when isHours forces the
     * hour field.
     */
    private fun secondFormatTime(seconds: Int, isHours: Boolean = false): String {
        val secs = seconds % 60
        val mins = (seconds / 60) % 60
        val hours = seconds / 3600
        return if (isHours) {
            "%02d:%02d:%02d".format(hours, mins, secs)
        } else {
            if (hours > 0) "%02d:%02d:%02d".format(hours, mins, secs) else "%02d:%02d".format(
                mins,
                secs
            )
        }
    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun initObserver() {
        super.initObserver()
        // 同步扣减后接口返回的剩余配额
        mViewModel.reduceAudioQuotaInfo.observe(this) {
            userQuotaAll = it
            userQuota = it
            if (it > 0) {
                isTranscriptionQuotaExhausted = false
                hasShownQuotaExhaustedDialog = false
                hasConsumedQuotaWhenExhausted = false
            }
            logE("配额同步：userQuota:$userQuota API 返回：it:$it")
        }
        // Local quota is overwritten only while idle so the running countdown does not jump; the
        // server figure always replaces userQuotaAll.
        mViewModel.audioQuotaInfo.observe(this) { bean ->
            userQuotaAll = bean.remain.toInt()
            if (!isRecording) {
                userQuota = bean.remain.toInt()
            }
            if (bean.remain.toInt() > 0) {
                isTranscriptionQuotaExhausted = false
                hasShownQuotaExhaustedDialog = false
                hasConsumedQuotaWhenExhausted = false
                // Only a new recording without a meeting starts the creation chain here;
                // historical recordings never do.
                if (taskId.isEmpty() && roomInfo == null) {
                    mViewModel.createMeet()
                }
            }
            mBind.textCountTime.text = secondFormatTime(userQuota, true)
            // With zero quota on entry, the dialog opens in entry mode and the play icon and tally
            // are reset to an idle state.
            if (bean.remain.toInt() == 0 && !hasShownQuotaExhaustedDialog) {
                handleQuotaExhausted(shouldConsumeFinalQuota = false, isEntryPageQuotaZero = true)
                mBind.imagePlay.setImageResource(R.mipmap.ic_audio_play)
                mBind.textAudioTimeTally.text = "● 00:00"
            }
        }
        mViewModel.boundDeviceInfo.observe(this) {
            applyBoundDeviceMode(it)
        }
        // Fills in the meeting used by every later taskId and socket call, and continues to the
        // limit check only when a start is pending.
        mViewModel.createMeetInfo.observe(this) {
            roomInfo = it
            mBind.textFileName.text = roomInfo?.name
            mBind.textFileTime.text = roomInfo?.createTime
            if (shouldAutoStartRecording || shouldAutoStartRecordingAfterQuotaZero) {
                mViewModel.limitedMeet()
            }
        }
        // The limit response's content is not read; it only lets a pending start reach the
        // start-record call.
        mViewModel.limitedMeetInfo.observe(this) {
            if (shouldAutoStartRecording || shouldAutoStartRecordingAfterQuotaZero) {
                mViewModel.startRecord(roomInfo?.taskId ?: "")
            }
        }
        mViewModel.startRecordInfo.observe(this) {
            // 只有本次用户主动开始或自动开始录音后的 API 成功回调，才允许业务恢复录音状态。
            canStartRecordingAfterApiSuccess = true
            shouldAutoStartRecordingAfterQuotaZero = false
            runOnUiThread {
                getSocketUrl()
            }

        }
        // After the server accepts a pause, a JSON pause message goes down the same socket that
        // carries audio.
        mViewModel.pauseRecordInfo.observe(this) {
            mTranscriptionWebSocketClient?.sendAudioChunk(
                Gson().toJson(
                    PauseInfo(
                        "pause"
                    )
                )
            )
        }
        mViewModel.summaryInfo.observe(this) {
        }
        mViewModel.endRecordFlowInfo.observe(this) {
            if (needEnd) {
                finish()
            }
        }
        // Rebuilds roomInfo from the saved recording and seeds the counters: audioDuration is
        // added to recordTime in milliseconds and divided by 1000 for the seconds tally, so
        // resumed recording continues both totals.
        mViewModel.audioDetailInfo.observe(this) {
            roomInfo = CreateMeetBean(
                it.companyId,
                it.meetingJoinUrl,
                it.createTime,
                it.name,
                it.taskId,
                it.thirdRequestId,
                it.thirdTaskId,it.transType,it.userId
            )
            mBind.textFileName.text = roomInfo?.name
            mBind.textFileTime.text = roomInfo?.createTime
            speakerList.addAll(it.transRecordList)

            mAdapter.setNewInstance(it.transRecordList)
            recordTime += it.audioDuration.toLong()

            totalTime += it.audioDuration.toInt() / 1000
            mBind.textAudioTimeTally.text = "● ${secondFormatTime(totalTime)}"
            isRecording = false
            mBind.imagePlay.setImageResource(R.mipmap.ic_audio_play)

        }

    }

    fun getSummary() {
        if (!shouldGetSummary()) return
        mViewModel.getSummary(roomInfo?.taskId ?: "")
    }

    /**
     * Anything other than 2, including a null bean, maps to mode 1.
     */
    private fun applyBoundDeviceMode(bean: BoundDeviceBean?) {
        currentAiTransMode = if (bean?.aiTransMode == 2) 2 else 1
        currentAiGenMode = if (bean?.aiGenMode == 2) 2 else 1
    }

    /**
     * 配额未耗尽时才继续扣减录音时长
     */
    private fun shouldConsumeAudioQuota(): Boolean {
        // All three conditions must hold, so a server remainder of 0 stops deductions even while
        // the local countdown is still positive.
        return !isTranscriptionQuotaExhausted && userQuota > 0 && userQuotaAll > 0
    }

    /**
     * 有剩余配额且AI生成模式不为2时才请求纪要
     */
    private fun shouldGetSummary(): Boolean {
        // Used by the end flows to decide whether the server should also generate a summary.
        return userQuotaAll > 0 && currentAiGenMode != 2
    }

    private fun isQuotaExhausted(): Boolean {
        return isTranscriptionQuotaExhausted || userQuota <= 0 || userQuotaAll <= 0
    }

    /**
     * 获取websocket连接地址
     */
    fun getSocketUrl() {

        // Signs the realtime path including meetingJoinUrl, with empty query and interceptor maps.
        val queryParams = emptyMap<String, String>()
        val apiPath = "/realtime-trans?meetingJoinUrl=${roomInfo?.meetingJoinUrl ?: ""}"
        val interceptorHeaders = emptyMap<String, String>()
        val signatureHeaders =
            SignatureUtils.generateSignature(queryParams, apiPath, interceptorHeaders)
        // Renames the signature fields into request headers, skipping any the signer did not
        // return, then adds the auth token.
        val requestHeaders = mutableMapOf<String, String>().apply {
            signatureHeaders["signature"]?.let {
                put("apiSign-sign", it)
            }
            signatureHeaders["appId"]?.let {
                put("apiSign-appId", it)
            }
            signatureHeaders["timestamp"]?.let {
                put("apiSign-timestamp", it)
            }
            signatureHeaders["nonce"]?.let {
                put("apiSign-nonce", it)
            }
            signatureHeaders["appTerminalType"]?.let {
                if (!this.containsKey("app-terminal-type")) {
                    put("app-terminal-type", it)
                }
            }
            put("Auth-Token", TokenCache.getToken().toString())

        }
        // The headers are built into the URL itself, which is why only the part before the query
        // is logged.
        val url = SocketUtils.buildWebSocketUrl(
            requestHeaders,
            roomInfo?.meetingJoinUrl ?: ""
        )
        // 只记录不含查询参数的地址，避免令牌和签名写入日志
        logE(url.substringBefore("?"), "WebSocket连接地址:")
        mTranscriptionWebSocketClient?.connect(url)
    }

    /***
     * 接收录音状态消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketAudioMessage) {
        // Type 0 carries server transcript JSON, 1 the service's start notice, 2 and 4 a stop that
        // pauses the screen without an API call, and 3 an amplitude plus audio chunk.
        when (event.type) {
            0 -> {
                audioMessageProcessing(event.message)
            }

            1 -> {
                // 后台 Service 通知开始录制后，仅在开始录音接口成功后才更新页面状态。
                if (canStartRecordingAfterApiSuccess && !isRecording) {
                    startRecord()
                    canStartRecordingAfterApiSuccess = false
                }
            }

            2 -> {
                pauseRecord()
            }

            3 -> {

                appendWaveBar(event.amplitude)
                // Each chunk goes straight to the socket; a null chunk is sent as an empty array.
                mTranscriptionWebSocketClient?.sendAudioChunk(
                    event.chunk ?: byteArrayOf()
                )
            }

            4 -> {
                pauseRecord()
            }
        }

    }

    private fun startTimer() {
        handler.postDelayed(runnable, 1000)
    }

    private fun stopTimer() {
        handler.removeCallbacks(runnable)
    }

    /**
     * SentenceBegin arms a flag; the next result change appends a placeholder row and later ones
     * rewrite the last row; SentenceEnd appends a full row if still armed, otherwise completes the
     * last row, then disarms.
     */
    fun audioMessageProcessing(message: String) {
        val gson = Gson()
        val socketMessage = gson.fromJson(
            message,
            SocketMessageBean::class.java
        )
        when (socketMessage.header.name) {
            "SentenceBegin" -> {
                sentenceBegin = true

            }

            "TranscriptionResultChanged" -> {
                if (sentenceBegin) {
                    val transRecordBean = TransRecordBean(
                        socketMessage.payload.result,
                        speaker = "说话人"
                    )
                    speakerList.add(transRecordBean)
                    sentenceBegin = false
                    mAdapter.addData(transRecordBean)
                } else {
                    // Relies on speakerList and the adapter data being the same length, so one
                    // index addresses the same sentence in both.
                    speakerList[speakerList.size - 1].fragmentContent =
                        socketMessage.payload.result
                    mAdapter.data[speakerList.size - 1].fragmentContent =
                        socketMessage.payload.result
                    mAdapter.notifyItemChanged(speakerList.size - 1)
                }
            }

            "SentenceEnd" -> {
                if (sentenceBegin) {

                    val transRecordBean =
                        TransRecordBean(
                            socketMessage.payload.result,
                            socketMessage.payload.sentence_id,
                            socketMessage.sentenceName,
                            socketMessage.payload.begin_time,
                            socketMessage.header.task_key
                        )
                    speakerList.add(transRecordBean)
                    mAdapter.addData(transRecordBean)
                } else {
                    speakerList[speakerList.size - 1].speaker = socketMessage.sentenceName
                    speakerList[speakerList.size - 1].fragmentContent =
                        socketMessage.payload.result
                    speakerList[speakerList.size - 1].start = socketMessage.payload.begin_time
                    speakerList[speakerList.size - 1].fragmentId = socketMessage.payload.sentence_id
                    speakerList[speakerList.size - 1].taskId = socketMessage.header.task_key

                    mAdapter.data[speakerList.size - 1].speaker = socketMessage.sentenceName
                    mAdapter.data[speakerList.size - 1].fragmentContent =
                        socketMessage.payload.result
                    mAdapter.data[speakerList.size - 1].start = socketMessage.payload.begin_time
                    mAdapter.data[speakerList.size - 1].fragmentId =
                        socketMessage.payload.sentence_id
                    mAdapter.data[speakerList.size - 1].taskId = socketMessage.header.task_key
                    mAdapter.notifyItemChanged(speakerList.size - 1)
                }
                sentenceBegin = false

            }


        }

    }

    /**
     * A live recording's pause request runs on destroyScope so it can finish after the screen is
     * gone, and failures are only logged; the local pause then stops the service and timer before
     * the socket and EventBus are released.
     */
    override fun onDestroy() {
        if (isRecording) {
            recordTime += System.currentTimeMillis() - startTime
            destroyScope.launch {
                runCatching {
                    UserRepository.pauseRecord(
                        roomInfo?.taskId ?: "",
                        recordTime.toInt()
                    ).await()
                }.onFailure { logE(it.toString(), "pauseRecord:") }
            }
            pauseRecord()
            pauseScrolling()
        }
        mTranscriptionWebSocketClient?.disconnect()
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    /**
     * Keeps a partly used segment's countdown and resets only an expired one; isRecording is set
     * after startTimer, which is fine because the first tick runs a second later on the main
     * thread.
     */
    fun startRecord() {
        startScrolling()
        startRecordingService()
        startTime = System.currentTimeMillis()
        if (countDownTime <= 0) {
            countDownTime = 30
        }
        startTimer()
        isRecording = true
        canManualStartAfterQuotaZero = false
        mBind.imagePlay.setImageResource(R.mipmap.ic_audio_pause)
    }

    /**
     * Local only, with no API call; resetting the countdown to 30 means callers must read the
     * partial segment before calling it.
     */
    fun pauseRecord() {
        pauseScrolling()
        stopRecordingService()
        stopTimer()
        isRecording = false
        countDownTime = 30
        mBind.imagePlay.setImageResource(R.mipmap.ic_audio_play)
    }

    fun startRecordingService() {
        val intent = Intent(this, AudioRecorderService::class.java)
        // Android O and later require a foreground service start for recording in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    fun stopRecordingService() {
        stopService(Intent(this, AudioRecorderService::class.java))
    }

}
