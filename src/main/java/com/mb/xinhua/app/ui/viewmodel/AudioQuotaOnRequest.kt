/*
 * Suspending request body that fetches the current audio quota and publishes the result on the
 * view model's audioQuotaInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal class AudioQuotaOnRequest(private val viewModel: AudioViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.audioQuotaInfo.value = UserRepository.getAudioQuota().await()
    }
}
