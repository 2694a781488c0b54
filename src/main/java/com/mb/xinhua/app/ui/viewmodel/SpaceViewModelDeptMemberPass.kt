/*
 * Awaits the repository's deptMemberPass result for companyId and id, then stores it in
 * deptMemberPassData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SpaceViewModel.deptMemberPass(companyId: String, id: String) {
    deptMemberPassData.value =
        UserRepository.deptMemberPass(companyId, id).await()
}
