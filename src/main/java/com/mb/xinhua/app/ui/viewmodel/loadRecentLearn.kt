/*
 * Fetches the recent-learning page at pageIndexLearn, publishes it to recentlyLearnData, then
 * advances the counter.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SearchViewModel.loadRecentLearn(businessType: Int) {
    recentlyLearnData.value = UserRepository.getRecentLearn(businessType, pageIndexLearn).await()
    pageIndexLearn++
}
