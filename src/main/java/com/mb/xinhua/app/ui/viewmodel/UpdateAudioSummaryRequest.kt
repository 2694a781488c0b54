/*
 * Awaits sending the given summary to the repository, then stores the response in
 * updateSummaryInfo for observers.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.Summary

suspend fun AudioViewModel.updateAudioSummaryRequest(summary: Summary) {
    updateSummaryInfo.value = UserRepository.updateAudioSummary(summary).await()
}
