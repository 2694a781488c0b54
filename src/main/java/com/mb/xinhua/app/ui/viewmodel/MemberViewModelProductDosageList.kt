/*
 * Loads the full SKU list for product type 1 and package type 2 into productDosageInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MemberViewModel.loadProductDosageList() {
    coroutineScope {
        productDosageInfo.value = UserRepository.productSkuListAll(productType = 1,packageType = 2).await()
    }
}
