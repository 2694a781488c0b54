/*
 * Awaits renaming the audio task taskId to newName and stores the result in updateNameInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun AudioViewModel.updateAudioNameRequest(newName: String, taskId: String) {
    updateNameInfo.value = UserRepository.updateAudioName(newName, taskId).await()
}
