/*
 * Once the repository result for companyId arrives, writes it to companyMemberData, a field not
 * named after getCompanyMember.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SpaceViewModel.getCompanyMember(companyId: String) {
    companyMemberData.value =
        UserRepository.getCompanyMember(companyId).await()
}
