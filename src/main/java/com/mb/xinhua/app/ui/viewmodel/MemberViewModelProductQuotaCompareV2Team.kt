/*
 * Awaits productQuotaCompareV2 with arguments (2, 1) and stores the result in
 * productQuotaCompareV2TeamInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun MemberViewModel.loadProductQuotaCompareV2Team() {
    productQuotaCompareV2TeamInfo.value = UserRepository.productQuotaCompareV2(2, 1).await()
}
