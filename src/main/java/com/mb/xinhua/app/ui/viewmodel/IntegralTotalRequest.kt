/*
 * Awaits UserRepository.getIntegralTotal() and stores the result in MineViewModel's
 * integralTotalInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun MineViewModel.integralTotalRequest() {
    integralTotalInfo.value = UserRepository.getIntegralTotal().await()
}
