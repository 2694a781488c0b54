package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MemberViewModel.loadProductAudioList() {
    coroutineScope {
        // This uses the same productType as the dosage and personage lists and differs only by
        // packageType 10.
        productAudioInfo.value = UserRepository.productSkuListAll(productType = 1,packageType = 10).await()
    }
}
