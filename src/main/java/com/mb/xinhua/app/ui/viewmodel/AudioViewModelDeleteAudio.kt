/*
 * Deletes a task's audio through the repository and stores the reply in deleteAudioInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun AudioViewModel.deleteAudioRequest(taskId: String) {
    deleteAudioInfo.value = UserRepository.deleteAudio(taskId = taskId).await()
}
