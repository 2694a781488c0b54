/*
 * Loads the dosage SKU list for the given type into productNewDosageInfo, which is separate from
 * productDosageInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MemberViewModel.loadProductNewDosageSkuListAll(type:Int) {
    coroutineScope {
        productNewDosageInfo.value = UserRepository.productNewDosageSkuListAll(type).await()
    }
}
