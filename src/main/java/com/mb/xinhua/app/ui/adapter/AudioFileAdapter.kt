/*
 * Renders audio file cards from AudioFileBean. convert works out two flags from status and
 * taskStatus, and these decide which one of the state label, progress group, recording marker and
 * error views is shown. Duration text comes from formatTimeFromMilliseconds, and the label text
 * comes from getStatusText.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.AudioFileBean
import com.ruffian.library.widget.RTextView

class AudioFileAdapter : BaseQuickAdapter<AudioFileBean, BaseViewHolder>(R.layout.item_audio_file) {

    override fun convert(holder: BaseViewHolder, item: AudioFileBean) {
        val status = item.status
        val startAsrStatus = item.taskStatus
        // Only the pair status 8 and taskStatus 3 counts as generation being started.
        val isStartAsr = status == 8 && startAsrStatus == 3
        // By De Morgan this is status == 2 || isStartAsr, so the progress group shows for either
        // case.
        val isProgress = !(item.status != 2 && !isStartAsr)
        holder.setText(R.id.textTitle, item.name)
            .setText(R.id.textPreviewContent, item.summary?.summaryContent?.meetingInfoVo?.name?:"")
            .setText(R.id.textCreatTime, item.createTime)
        val duration = item.audioDuration
        // The duration must pass the numeric pattern before toInt is called; otherwise the time
        // view is removed.
        if (!duration.isNullOrEmpty() && RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", duration)) {
            // For example, "3725000" gives 3725 s and then "01:02:05".
            val format = formatTimeFromMilliseconds(duration.toInt())
            holder.setText(R.id.textAudioTime, format)
                .setVisible(R.id.textAudioTime, true)
        } else {
            holder.setGone(R.id.textAudioTime, true)
        }
        val textStateLabel = holder.getView<RTextView>(R.id.textStateLabel)
        textStateLabel.text = getStatusText(item.status)
        // Statuses 4 and 5 get one label colour and every other status gets the other.
        val textColor = if (item.status == 4 || item.status == 5) {
            Color.parseColor("#EA4F3D")
        } else {
            Color.parseColor("#666D7F")
        }
        textStateLabel.setTextColor(textColor)
        holder.setGone(R.id.linearStateProgress, !isProgress)
        // The progress group's text tells a started generation (isStartAsr) apart from plain
        // status 2.
        val text = if (isStartAsr) "生成中" else "转写中"
        holder.setText(R.id.textStateProgress, text)
        holder.setVisible(R.id.imageMore, true)
        holder.setGone(R.id.textStateRecording, item.status != 1)
        // The label hides when the row shows the recording marker (status 1) or the progress
        // group, so these state views don't overlap.
        holder.setGone(R.id.textStateLabel, item.status == 1 || isProgress)
        // Both error views appear only for status 5.
        holder.setGone(R.id.textStateError, item.status != 5)
        holder.setGone(R.id.textError, item.status != 5)
    }

    /**
     * Hours do not wrap at 24, and anything under 1000 ms prints "00:00:00".
     */
    fun formatTimeFromMilliseconds(milliseconds: Int): String {
        val totalSeconds = milliseconds / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Unknown codes give an empty label. Codes 6 and 7 share one text, and so do 5 and 8.
     */
    private fun getStatusText(state: Int): String {
        return when (state) {
            1 -> "已暂停"
            2 -> "转写中"
            3 -> "已完成"
            4 -> "总结失败"
            5 -> "重新生成"
            6 -> "重新转写"
            7 -> "重新转写"
            8 -> "重新生成"
            else -> ""
        }
    }
}
