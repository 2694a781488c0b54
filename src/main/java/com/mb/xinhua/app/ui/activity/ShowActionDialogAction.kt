/*
 * Picks the view model call for a record by its status. Status 6 requests manual transcription,
 * while 7 and every other status continue it, and both calls are keyed by the record's taskId.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.data.response.AudioFileBean

// Resumes transcription of a record, manually when its status is 6
class ShowActionDialogAction(private val audioFile: AudioFileBean, private val activity: AudioShorthandActivity) : () -> Unit {
    override fun invoke() {
        when (audioFile.status) {
            6 -> activity.mViewModel.audioTransRecordManual(audioFile.taskId)
            7 -> activity.mViewModel.audioTransRecordContinue(audioFile.taskId)
            else -> activity.mViewModel.audioTransRecordContinue(audioFile.taskId)
        }
    }
}
