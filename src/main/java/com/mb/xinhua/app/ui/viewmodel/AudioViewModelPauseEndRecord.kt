/*
 * Runs pause, optional quota deduction, end and optional summary one after another, each awaited
 * before the next starts, then marks the flow as done; an exception at any step stops the rest.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 1 暂停录音(会话)
 * 2 扣减音频时长(deductionAmount 大于 0 时)
 * 3 结束录音(会话)
 * 4 根据 shouldGetSummary 决定是否生成智能总结(会话)
 */
suspend fun AudioViewModel.pauseEndRecordConsumeAudioQuotaAndStartSummary(
    taskId: String,
    audioDuration: Int,
    deductionAmount: Int,
    shouldGetSummary: Boolean
) {
    pauseRecordInfo.value = UserRepository.pauseRecord(taskId, audioDuration).await()
    // A zero or negative amount skips the deduction, so reduceAudioQuotaInfo keeps its earlier
    // value.
    if (deductionAmount > 0) {
        reduceAudioQuotaInfo.value = UserRepository.consumeAudioQuota(taskId, deductionAmount).await()
    }
    endRecordInfo.value = UserRepository.endRecord(taskId, audioDuration).await()
    if (shouldGetSummary) {
        startSummary(taskId)
    }
    // A new Any() on each run gives every finished flow a distinct value, and it is set only when
    // no earlier step threw.
    endRecordFlowInfo.value = Any()
}
