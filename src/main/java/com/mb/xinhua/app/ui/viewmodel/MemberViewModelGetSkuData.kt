/*
 * Fetches SKU data from UserRepository, waits for the result, and stores it in skuData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MemberViewModel.loadSkuData() {
    coroutineScope {
        skuData.value = UserRepository.getSkuData().await()
    }
}
