package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

fun MemberViewModel.productNewDosageSkuListAll(type:Int) {
    launchFlow {
        // The result goes to productNewDosageInfo, which is separate from productDosageInfo
        // despite the similar name.
        productNewDosageInfo.value = UserRepository.productNewDosageSkuListAll(type).await()
    }
}
