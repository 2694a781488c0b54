/*
 * Does the first two steps of the pause and end flow but stops after the quota deduction, so the
 * record is not ended.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 1 暂停录音(会话)
 * 2 扣减音频时长(deductionAmount 大于 0 时)
 */
suspend fun AudioViewModel.pauseRecordAndConsumeAudioQuota(
    taskId: String,
    audioDuration: Int,
    deductionAmount: Int,
) {
    pauseRecordInfo.value = UserRepository.pauseRecord(taskId, audioDuration).await()
    // The deduction starts only after the pause result is stored, and an exception from the pause
    // skips it.
    if (deductionAmount > 0) {
        reduceAudioQuotaInfo.value = UserRepository.consumeAudioQuota(taskId, deductionAmount).await()
    }
}
