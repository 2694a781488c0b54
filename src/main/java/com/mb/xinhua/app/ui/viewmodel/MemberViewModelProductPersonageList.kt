package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

fun MemberViewModel.productPersonageList() {
    launchFlow {
        // showType is omitted, so the repository's default for that parameter applies, unlike the
        // audio and dosage calls.
        productPersonageInfo.value = UserRepository.productSkuListAll(skuType = 1).await()
    }
}
