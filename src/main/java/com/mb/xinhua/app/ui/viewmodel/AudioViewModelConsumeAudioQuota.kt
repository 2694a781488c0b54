/*
 * Deducts the given amount of audio quota for a task and stores the repository's reply in
 * reduceAudioQuotaInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun AudioViewModel.consumeAudioQuotaRequest(
    taskId: String,
    deductionAmount: Int,
) {
    reduceAudioQuotaInfo.value = UserRepository.consumeAudioQuota(
        taskId = taskId,
        deductionAmount = deductionAmount,
    ).await()
}
