/*
 * Awaits the clearing of recent-learn data for a business type and publishes the result in
 * clearRecentlyLearnData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SearchViewModel.clearRecentLearnJob(businessType: Int) {
    clearRecentlyLearnData.value = UserRepository.clearRecentLearn(businessType).await()
}
