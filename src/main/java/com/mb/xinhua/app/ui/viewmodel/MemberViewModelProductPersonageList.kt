package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MemberViewModel.loadProductPersonageList() {
    coroutineScope {
        // packageType is omitted, so the repository's default for that parameter applies, unlike the
        // audio and dosage calls.
        productPersonageInfo.value = UserRepository.productSkuListAll(productType = 1).await()
    }
}
