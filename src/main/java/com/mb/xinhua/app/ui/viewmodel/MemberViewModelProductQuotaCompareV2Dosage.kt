/*
 * Awaits productQuotaCompareV2 with arguments (1, 2) and stores the result in
 * productQuotaCompareV2DosageInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun MemberViewModel.loadProductQuotaCompareV2Dosage() {
    productQuotaCompareV2DosageInfo.value = UserRepository.productQuotaCompareV2(1, 2).await()
}
