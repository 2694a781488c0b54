/*
 * Suspends on one pause request with the current audio duration and stores the result in
 * pauseRecordInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 暂停录音(会话)
 */
suspend fun AudioViewModel.fetchPauseRecordInfo(taskId: String, audioDuration: Int){
    pauseRecordInfo.value = UserRepository.pauseRecord(taskId, audioDuration).await()
}
