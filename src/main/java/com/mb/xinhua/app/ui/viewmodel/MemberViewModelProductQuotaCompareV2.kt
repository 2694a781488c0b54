/*
 * Suspends until productQuotaCompareV2(1, 1) returns, then stores its result in
 * productQuotaCompareV2Info.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun MemberViewModel.loadProductQuotaCompareV2() {
    productQuotaCompareV2Info.value = UserRepository.productQuotaCompareV2(1, 1).await()
}
