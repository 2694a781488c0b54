/*
 * Awaits UserRepository.getEventBanner() and assigns the result to MineViewModel's
 * eventBannerInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun MineViewModel.eventBannerRequest() {
    eventBannerInfo.value = UserRepository.getEventBanner().await()
}
