/*
 * Fills productDosageInfo through productNewSkuListAll(1, 2), which is the same field
 * loadProductDosageList writes, so the later write wins.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MemberViewModel.loadProductNewDosageList() {
    coroutineScope {
        productDosageInfo.value = UserRepository.productNewSkuListAll(1, 2).await()
    }
}
