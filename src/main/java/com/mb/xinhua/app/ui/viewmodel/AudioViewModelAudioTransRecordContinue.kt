/*
 * Continues transcription of a recording task and stores the returned deduction info.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun AudioViewModel.audioTransRecordContinueRequest(taskId: String) {
    audioTransRecordDeductInfo.value = UserRepository.audioTransRecordContinue(taskId).await()
}
