package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

fun MemberViewModel.productDosageList() {
    launchFlow {
        // This shares productDosageInfo with productNewDosageList, so whichever response arrives
        // last overwrites the other.
        productDosageInfo.value = UserRepository.productSkuListAll(skuType = 1,showType = 2).await()
    }
}
