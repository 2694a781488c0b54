/*
 * Loads the quota comparison list from UserRepository, suspending until it arrives, then stores it
 * in the view model's quotaCompareListData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

import kotlinx.coroutines.CoroutineScope

internal class QuotaCompareListFetch(
    val viewModel: SearchViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.quotaCompareListData.value = UserRepository.quotaCompareList().await()
    }
}
