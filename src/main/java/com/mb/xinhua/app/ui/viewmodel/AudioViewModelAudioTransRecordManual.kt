/*
 * Requests manual transcription for a task and writes the result into the same deduction field
 * that the continue request uses.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun AudioViewModel.audioTransRecordManualRequest(taskId: String) {
    audioTransRecordDeductInfo.value = UserRepository.audioTransRecordManual(taskId).await()
}
