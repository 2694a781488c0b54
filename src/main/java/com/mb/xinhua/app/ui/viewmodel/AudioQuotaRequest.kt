/*
 * Suspends on UserRepository.getAudioQuota() and stores the result in MineViewModel's
 * audioQuotaInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun MineViewModel.audioQuotaRequest() {
    audioQuotaInfo.value = UserRepository.getAudioQuota().await()
}
