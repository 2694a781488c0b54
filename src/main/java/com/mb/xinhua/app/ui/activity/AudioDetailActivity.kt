/*
 * Shows the detail screen for one recorded audio file. It has a speaker transcript list, three
 * summary tabs built from the view model's detail data, and a MediaPlayer with play/pause,
 * 15-second skips and a once-per-second progress tick. Every emission of audioDetailInfo goes
 * through initObserver. The first emission sets up the header, the list and the player. Later
 * emissions, which come after returning from an editor and are flagged by needUpdate, only redraw
 * the current tab. Playback can start only after the player reports it is prepared (isPrepared),
 * and the player is released in onDestroy.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.data.response.AudioFileBean
import com.mb.xinhua.app.databinding.ActivityAudioDetailBinding
import com.mb.xinhua.app.ui.adapter.AudioSpeakeAdapter
import com.mb.xinhua.app.ui.viewmodel.AudioViewModel
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.visible

class AudioDetailActivity : BaseActivity<AudioViewModel, ActivityAudioDetailBinding>() {

    companion object {
        /**
         * Launches this screen with the id stored under the "taskId" extra, which initView, the
         * apply button and onResume all read back.
         */
        fun startAction(context: Context, taskId: String) {
            val intent = Intent(context, AudioDetailActivity::class.java)
            intent.putExtra("taskId", taskId)
            context.startActivity(intent)
        }
    }

    /**
     * Mirrors the play state the UI shows. Only togglePlayPause flips it and completion resets it
     * to false, and the button icon and onPause both depend on it.
     */
    var isPlaying: Boolean = false

    var mAdapter: AudioSpeakeAdapter = AudioSpeakeAdapter()
    /**
     * Index of the shown tab, 0 to 3, or -1 until initView's first selectTab call. The tab click
     * guards compare against it, so tapping the current tab does nothing.
     */
    var selectPosition = -1

    /**
     * A single player serves the activity's whole lifetime: setupAudioPlayer resets and reuses it,
     * and cleanAudioPlayer releases it.
     */
    var mediaPlayer: MediaPlayer = MediaPlayer()
    private val progressHandler = Handler(Looper.getMainLooper())

    /**
     * Reschedules itself every 1000 ms on the main looper whether or not audio is playing, until
     * stopProgressUpdate or cleanAudioPlayer removes it. While paused, a tick changes nothing on
     * screen.
     */
    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            if (mediaPlayer.isPlaying) {
                val currentPosition = mediaPlayer.currentPosition
                updateSeekBar()
                updateCurrentTime(currentPosition.toLong())
            }
            progressHandler.postDelayed(this, 1000)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, which is still passed to getAudioDetail below.
        val mAudioTaskId = intent.getStringExtra("taskId").orEmpty()
        logE("AudioDetailActivity open detail, taskId=$mAudioTaskId", "AudioDetailApi")
        // Sizes the spacer view to the status bar height, because onResume makes the status bar
        // transparent and the content would otherwise sit under it.
        mBind.viewToolbar.updateLayoutParams<LinearLayout.LayoutParams> {
            height = BarUtils.getStatusBarHeight()
        }
        mBind.imageBack.setOnClickListener {
            finish()
        }

        mBind.textApply.setOnClickListener {
            // Sends the audio web type, the task id and the current tab index as text. The apply
            // button is visible only on tabs 1 to 3, so the index sent is 1, 2 or 3.
            DocWebViewActivity.startAction(this, WebType.Audio.getType(), intent.getStringExtra("taskId").orEmpty(), selectPosition.toString())
        }

        mBind.recyclerSpeaker.layoutManager = LinearLayoutManager(this)
        mBind.recyclerSpeaker.adapter = mAdapter

        mBind.textTabOne.setOnClickListener {
            if (selectPosition == 0) return@setOnClickListener
            selectTab(0)
        }

        mBind.textTabTwo.setOnClickListener {
            if (selectPosition == 1) return@setOnClickListener
            selectTab(1)
        }
        mBind.textTabThree.setOnClickListener {
            if (selectPosition == 2) return@setOnClickListener
            selectTab(2)
        }
        mBind.textTabFour.setOnClickListener {
            if (selectPosition == 3) return@setOnClickListener
            selectTab(3)
        }

        mBind.imagePlay.setOnClickListener {
            togglePlayPause()
        }

        mBind.imageBack15.setOnClickListener {
            rewind(15000)
        }
        mBind.imageAdvance15.setOnClickListener {
            fastForward(15000)
        }

        // Tab 0 is selected before the detail request so the speaker list shows while data loads.
        // The other tabs read the view model's current value each time they are selected.
        selectTab(0)
        mViewModel.getAudioDetail(mAudioTaskId)
    }

    /**
     * Set when an editor is opened. onResume then reloads the detail, and the observer takes the
     * branch that only redraws the current tab and clears this flag.
     */
    var needUpdate: Boolean = false
    /**
     * 快进
     * @param milliseconds 快进的时间，单位为毫秒
     */
    private fun fastForward(milliseconds: Int) {
        // 获取当前播放位置
        val currentPosition = mediaPlayer.currentPosition
        // 计算新的播放位置
        val newPosition = (currentPosition + milliseconds).coerceAtMost(mediaPlayer.duration)

        // 设置新的播放位置
        mediaPlayer.seekTo(newPosition)
        // The UI is updated at once rather than waiting for the next one-second tick. Example: at
        // 100000 ms of a 110000 ms track, a 15000 ms skip gives 115000, which is capped to 110000.
        updateCurrentTime(newPosition.toLong())
        updateSeekBar()
    }

    /**
     * 快退
     * @param milliseconds 快退的时间，单位为毫秒
     */
    private fun rewind(milliseconds: Int) {
        // 获取当前播放位置
        val currentPosition = mediaPlayer.currentPosition
        // 计算新的播放位置
        val newPosition = (currentPosition - milliseconds).coerceAtLeast(0)

        // 设置新的播放位置
        mediaPlayer.seekTo(newPosition)
        // Example: at 9000 ms, 9000 − 15000 is negative, so coerceAtLeast moves the position to 0.
        updateCurrentTime(newPosition.toLong())
        updateSeekBar()
    }

    /**
     * Holds the duration from the detail's audioDuration until the prepared callback replaces it
     * with the player's own duration.
     */
    private var totalDuration: Long = 0
    /**
     * False from each reset until the prepared callback runs; togglePlayPause refuses to start
     * playback while it is false.
     */
    private var isPrepared = false
    /**
     * 初始化音频播放器
     */
    private fun setupAudioPlayer(audioPath: String) {
        try {
            // 重置播放器
            isPrepared = false
            // Returns the reused player to its idle state, which setDataSource needs before a new
            // source can be set.
            mediaPlayer.reset()
            // 设置音频文件路径
            mediaPlayer.setDataSource(audioPath)
            // 准备播放器
            mediaPlayer.prepareAsync()

            // 设置准备完成监听器，准备完成后更新 SeekBar 的最大值
            mediaPlayer.setOnPreparedListener { mp ->
                // SeekBar 以百分比显示进度
                mBind.seekBar.max = 100
                // The seek bar max of 100 matches updateSeekBar, which writes a percentage.
                isPrepared = true
                // 更新总时间显示
                totalDuration = mp.duration.toLong()
                updateTotalTime(totalDuration)
            }
            // Runs right away, before preparation finishes, so the total shown first comes from
            // the detail response; the prepared callback later overwrites it.
            updateTotalTime(totalDuration)
            updateCurrentTime(0)
            mBind.seekBar.progress = 0
            resetProgress()

            // 设置播放完成监听器，播放完成后重置按钮状态和进度
            mediaPlayer.setOnCompletionListener {
                // 更新播放按钮图标
                isPlaying = false
                // Only the flag, icon, seek bar and time are reset here. The progress runnable
                // stays scheduled, and its isPlaying check turns each tick into a no-op.
                updatePlayButtonIcon()
                mBind.seekBar.progress = 0
                // 更新当前时间显示为 0
                updateCurrentTime(0)
            }
        } catch (e: Exception) {
            // A failure in reset, setDataSource or prepareAsync is only printed. isPrepared stays
            // false, so the play button cannot start playback.
            e.printStackTrace()
        }
    }

    /**
     * 重置进度
     */
    private fun resetProgress() {
        updateCurrentTime(0)
    }

    /**
     * 更新总时长显示
     */
    private fun updateTotalTime(millis: Long) {
        // Example: 3725000 ms → 3725 s → 1 hour, (3725 % 3600) / 60 = 2 minutes, 3725 % 60 = 5
        // seconds → "01:02:05". Hours are not wrapped, so a total of 100 hours or more prints
        // three digits.
        val seconds = millis / 1000
        val hours = seconds / 60 / 60
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        mBind.textTimeAll.text = String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    /**
     * 切换播放/暂停状态
     */
    private fun togglePlayPause() {
        // Starting playback is blocked until the player is prepared, but pausing is still allowed
        // while playing.
        if (!isPlaying && !isPrepared) return
        if (isPlaying) {
            pauseAudio()
        } else {
            playAudio()
        }
        // The flag is flipped after the player call, and updatePlayButtonIcon reads it, so the
        // icon shows the new state.
        isPlaying = !isPlaying
        // 更新播放/暂停按钮图标
        updatePlayButtonIcon()
    }

    /**
     * 更新播放/暂停按钮的图标
     */
    private fun updatePlayButtonIcon() {
        mBind.imagePlay.setImageResource(
            if (isPlaying) R.mipmap.ic_audio_pause else R.mipmap.ic_audio_play
        )
    }

    /**
     * 更新当前时间显示
     */
    private fun updateCurrentTime(millis: Long) {
        // Uses the same hours:minutes:seconds arithmetic as updateTotalTime, applied to the
        // elapsed position.
        val seconds = millis / 1000
        val hours = seconds / 60 / 60
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        mBind.textTimeCurrent.text = String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    /**
     * 更新 SeekBar 进度
     */
    private fun updateSeekBar() {
        val currentPosition = mediaPlayer.currentPosition
        val duration = mediaPlayer.duration
        // Float division avoids integer truncation. Example: 30000 of 120000 ms gives 0.25 × 100 =
        // 25.
        val progress = (currentPosition.toFloat() / duration * 100).toInt()
        mBind.seekBar.progress = progress
    }

    /**
     * 暂停音频播放
     */
    private fun pauseAudio() {
        mediaPlayer.pause()
        stopProgressUpdate() // 停止进度更新
    }

    /**
     * 播放音频
     */
    private fun playAudio() {
        mediaPlayer.start()
        startProgressUpdate() // 启动进度更新
    }

    /**
     * 启动进度更新
     */
    private fun startProgressUpdate() {
        progressHandler.post(updateProgressRunnable)
    }

    /**
     * 停止进度更新
     */
    private fun stopProgressUpdate() {
        progressHandler.removeCallbacks(updateProgressRunnable)
    }

    /**
     * 销毁音频播放器
     */
    private fun cleanAudioPlayer() {
        // Pending ticks are removed before release, so no tick queries a released player.
        progressHandler.removeCallbacks(updateProgressRunnable)
        mediaPlayer.release()
    }

    /**
     * Titles of the four cards on tab 1. Each title's index is also the edit type that card passes
     * to startAudioEditActivity (0 to 3).
     */
    var titleList = listOf("会议信息", "会议目标", "全文摘要", "主要内容")

    /**
     * Redraws the chosen tab from mViewModel.audioDetailInfo's current value on each call. Tab 0
     * only shows the speaker adapter; tabs 1 to 3 clear linearHYJY and inflate view_audio_info
     * cards. Card titles open the editor with types 0–3 on tab 1, 4 on tab 2 and 5 on tab 3.
     * Missing fields fall back to "-" or a placeholder sentence.
     */
    private fun selectTab(position: Int) {
        selectPosition = position
        mBind.textTabOne.isSelected = position == 0
        mBind.textTabTwo.isSelected = position == 1
        mBind.textTabThree.isSelected = position == 2
        mBind.textTabFour.isSelected = position == 3
        mBind.viewTabOne.visibility = if (position == 0) View.VISIBLE else View.GONE
        mBind.viewTabTwo.visibility = if (position == 1) View.VISIBLE else View.GONE
        mBind.viewTabThree.visibility = if (position == 2) View.VISIBLE else View.GONE
        mBind.viewTabFour.visibility = if (position == 3) View.VISIBLE else View.GONE
        when (position) {
            0 -> {
                mBind.recyclerSpeaker.visible()
                mBind.scrollHYJY.gone()
                mBind.textApply.gone()
            }
            1 -> {
                mBind.recyclerSpeaker.gone()
                mBind.scrollHYJY.visible()
                mBind.textApply.visible()

                // Cleared first because tabs 1 to 3 share this container, and the observer calls
                // selectTab again after each edit reload.
                mBind.linearHYJY.removeAllViews()

                for ((index, title) in titleList.withIndex()) {
                    val view = LayoutInflater.from(this).inflate(R.layout.view_audio_info, mBind.linearHYJY, false)
                    val textTitle = view.findViewById<RTextView>(R.id.textTitle)
                    val textContent = view.findViewById<TextView>(R.id.textContent)
                    textTitle.text = title

                    textTitle.setOnClickListener {
                        startAudioEditActivity(index)
                    }
                    // The pieces are joined with <br>, so Html.fromHtml is needed to render them
                    // as line breaks.
                    textContent.text = Html.fromHtml(
                        when (index) {
                            0 -> {
                                "会议名称: ${mViewModel.audioDetailInfo.value?.summary?.summaryContent?.meetingInfoVo?.name.takeIf { !it.isNullOrEmpty() } ?: "-"}" +
                                        "<br>" +
                                        "会议时间: ${mViewModel.audioDetailInfo.value?.summary?.summaryContent?.meetingInfoVo?.time.takeIf { !it.isNullOrEmpty() } ?: "-"}" +
                                        "<br>" +
                                        "参会人员: ${mViewModel.audioDetailInfo.value?.summary?.summaryContent?.meetingInfoVo?.participant.takeIf { !it.isNullOrEmpty() } ?: "-"}"
                            }

                            1 -> {
                                // The list is kept whole if any entry is non-blank. Blank entries
                                // are then skipped in the loop, but the separator test still uses
                                // the original index. Example: ["a", "", "b"] gives "• a<br>" at
                                // index 0, nothing at index 1, then "• b", for "• a<br>• b".
                                val firstTarget = mViewModel.audioDetailInfo.value?.summary?.summaryContent?.meetingTarget?.takeIf { list ->
                                    list.any { it.isNotBlank() }
                                } ?: emptyList()

                                if (firstTarget.isNotEmpty()) {
                                    var content = ""
                                    firstTarget.forEachIndexed { index, it ->
                                        if (it.isBlank()) return@forEachIndexed

                                        content += "• $it"
                                        if (index < firstTarget.lastIndex) {
                                            content += "<br>"
                                        }
                                    }
                                    content
                                } else {
                                    "暂无会议目标"
                                }
                            }

                            2 -> {
                                "" + (mViewModel.audioDetailInfo.value?.summary?.summaryContent?.fullAbstract.takeIf { !it.isNullOrBlank() } ?: "暂无全文摘要")
                            }

                            3 -> {
                                "" + (mViewModel.audioDetailInfo.value?.summary?.summaryContent?.content.takeIf { !it.isNullOrBlank() } ?: "暂无主要内容")
                            }

                            else -> ""
                        }.trim()
                    )
                    mBind.linearHYJY.addView(view)
                }
            }

            2 -> {
                mBind.recyclerSpeaker.gone()
                mBind.scrollHYJY.visible()
                mBind.textApply.visible()

                mBind.linearHYJY.removeAllViews()
                val view = LayoutInflater.from(this).inflate(R.layout.view_audio_info, mBind.linearHYJY, false)
                val textTitle = view.findViewById<RTextView>(R.id.textTitle)
                val textContent = view.findViewById<TextView>(R.id.textContent)
                textTitle.text = "议程与讨论要点"

                textTitle.setOnClickListener {
                    startAudioEditActivity(4)
                }

                // Blank outline entries are filtered out before joining, so every bullet here has
                // text. An empty result shows the placeholder.
                val meetingAgendaItems = mViewModel.audioDetailInfo.value?.summary?.contentOutline?.filter {
                    it.isNotBlank()
                } ?: emptyList()

                val content = when {
                    meetingAgendaItems.isNotEmpty() -> {
                        var tempContent = ""
                        meetingAgendaItems.forEachIndexed { index, item ->
                            tempContent += "• $item"
                            if (index < meetingAgendaItems.lastIndex) {
                                tempContent += "<br>"
                            }
                        }
                        tempContent
                    }

                    else -> {
                        "暂无议程与讨论要点"
                    }
                }
                textContent.text = Html.fromHtml(content.trim())
                // 将视图添加到布局中
                mBind.linearHYJY.addView(view)
            }

            3 -> {
                mBind.recyclerSpeaker.gone()
                mBind.scrollHYJY.visible()
                mBind.textApply.visible()

                mBind.linearHYJY.removeAllViews()
                val view = LayoutInflater.from(this).inflate(R.layout.view_audio_info, mBind.linearHYJY, false)
                val textTitle = view.findViewById<RTextView>(R.id.textTitle)
                val textContent = view.findViewById<TextView>(R.id.textContent)
                textTitle.text = "待办事项"

                textTitle.setOnClickListener {
                    startAudioEditActivity(5)
                }

                // As with meeting targets, the whole list is kept when any entry is non-blank.
                // Here blank entries are not skipped, so each one still becomes a bullet with no
                // text.
                val todoItems = mViewModel.audioDetailInfo.value?.summary?.scheduleContent?.takeIf { list ->
                    list.any { it.isNotBlank() }
                } ?: emptyList()

                val content = when {
                    todoItems.isNotEmpty() -> {
                        var tempContent = ""
                        todoItems.forEachIndexed { index, item ->
                            tempContent += "• $item"
                            if (index < todoItems.lastIndex) {
                                tempContent += "<br>"
                            }
                        }
                        tempContent
                    }

                    else -> {
                        "暂无待办事项"
                    }
                }
                textContent.text = Html.fromHtml(content.trim())
                // 将视图添加到布局中
                mBind.linearHYJY.addView(view)
            }
        }
    }

    /**
     * The last detail delivered by the observer, or null until the first one arrives.
     */
    var mAudioDetailInfo: AudioFileBean? = null
    /**
     * Type selects the section to edit (0 to 5). Nothing is launched, and needUpdate is not set,
     * until the first detail has arrived.
     */
    fun startAudioEditActivity(type: Int) {
        mAudioDetailInfo?.summary?.let { summary ->
            needUpdate = true
            AudioInfoEditActivity.startAction(this, summary, type)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // On the first emission (needUpdate false), this fills the header, the transcript and the
        // player. An emission after returning from an editor only redraws the selected tab and
        // leaves the player and its position alone.
        mViewModel.audioDetailInfo.observe(this) { audioFileBean ->
            mAudioDetailInfo = audioFileBean
            if (needUpdate) {
                // Tab 0 shows only the adapter list, which this branch does not refresh, so only
                // tabs 1 to 3 are redrawn.
                if (selectPosition > 0) {
                    selectTab(selectPosition)
                }
                needUpdate = false
            } else {
                mBind.textFileName.text = audioFileBean.name
                mBind.textFileTime.text = audioFileBean.createTime

                mAdapter.setNewInstance(audioFileBean.transRecordList)

                // Seeds totalDuration so setupAudioPlayer can show a total before the player is
                // prepared.
                totalDuration = audioFileBean.audioDuration.toLong()
                // objectId is passed straight to MediaPlayer as its data source.
                setupAudioPlayer(audioFileBean.objectId)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // needUpdate is true only after an editor was opened, so only returning from one triggers
        // a reload here; initView has already made the first request.
        if (needUpdate) {
            mViewModel.getAudioDetail(intent.getStringExtra("taskId").orEmpty())
        }
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing goes through togglePlayPause so the player, the progress ticks, the flag and the
        // icon change together.
        if (isPlaying) togglePlayPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending ticks and releases the player, which cannot be used again after this.
        cleanAudioPlayer()
    }

    override fun showToolBar(): Boolean = false
}
