package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

fun MemberViewModel.productAudioList() {
    launchFlow {
        // This uses the same skuType as the dosage and personage lists and differs only by
        // showType 10.
        productAudioInfo.value = UserRepository.productSkuListAll(skuType = 1,showType = 10).await()
    }
}
