/*
 * Suspends until the summary for one task is ready, then stores it in summaryInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun AudioViewModel.fetchSummaryInfo(taskId: String) {
    summaryInfo.value = UserRepository.getSummary(taskId).await()
}
