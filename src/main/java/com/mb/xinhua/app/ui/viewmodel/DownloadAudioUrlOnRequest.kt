/*
 * Suspending request body that asks the repository for download links for one task and stores the
 * reply in downloadUrlInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal class DownloadAudioUrlOnRequest(
    private val viewModel: AudioViewModel,
    private val taskId: String,
    private val isAudio: Boolean,
    private val isContentOutline: Boolean,
    private val isMeetingMinutes: Boolean,
    private val isOriginal: Boolean,
    private val isToDoList: Boolean,
    private val meetingMinutesFormat: String,
    private val originalFormat: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The five Boolean flags and two format strings are forwarded unchanged, in constructor
        // order, and nothing is caught here, so a failed call leaves downloadUrlInfo as it was.
        viewModel.downloadUrlInfo.value = UserRepository.getDownloadAudioUrl(taskId, isAudio, isContentOutline, isMeetingMinutes, isOriginal, isToDoList, meetingMinutesFormat, originalFormat).await()
    }
}
