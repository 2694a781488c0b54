/*
 * Passes quotaType to UserRepository.userQuotaStatistics, waits for the reply and publishes it in
 * userQuotaStatisticsData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SearchViewModel.loadUserQuotaStatistics(quotaType: Int) {
        userQuotaStatisticsData.value = UserRepository.userQuotaStatistics(quotaType).await()
    }
