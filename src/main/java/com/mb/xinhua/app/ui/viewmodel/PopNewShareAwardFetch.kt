/*
 * Requests the share-award popup data for the given scene from UserRepository, waits for it, and
 * stores the result in popNewShareAwardData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

import kotlinx.coroutines.CoroutineScope

internal class PopNewShareAwardFetch(
    val viewModel: SearchViewModel,
    val scene: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.popNewShareAwardData.value = UserRepository.popNewShareAward(scene).await()
    }
}
