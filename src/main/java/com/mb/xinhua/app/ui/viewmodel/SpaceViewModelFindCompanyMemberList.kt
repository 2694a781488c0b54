/*
 * Must run in a coroutine; awaits the member list for companyId and stores it in
 * findCompanyMemberListData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SpaceViewModel.findCompanyMemberList(companyId: String) {
    findCompanyMemberListData.value =
        UserRepository.findCompanyMemberList(companyId).await()
}
