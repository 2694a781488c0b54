/*
 * Awaits findCompanyInfo for id from the repository and stores the result in findCompanyInfoData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SpaceViewModel.findCompanyInfo(id: String) {
    findCompanyInfoData.value =
        UserRepository.findCompanyInfo(id).await()
}
