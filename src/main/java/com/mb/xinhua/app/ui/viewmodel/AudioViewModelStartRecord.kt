/*
 * Suspends on the start request for one task and stores the result in startRecordInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 开始录音(会话)
 */
suspend fun AudioViewModel.fetchStartRecordInfo(taskId: String) {
    startRecordInfo.value = UserRepository.startRecord(taskId).await()
}
