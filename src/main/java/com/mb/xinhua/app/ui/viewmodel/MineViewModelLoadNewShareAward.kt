/*
 * Suspends until the repository's share-award request, made with 0, returns, then stores the
 * result in popNewShareAwardData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun MineViewModel.loadNewShareAward() {
    popNewShareAwardData.value = UserRepository.popNewShareAward(0).await()
}
