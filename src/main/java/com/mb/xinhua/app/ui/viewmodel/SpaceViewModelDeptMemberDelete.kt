/*
 * Removes a department member by company and user id, storing the awaited reply.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SpaceViewModel.runDeptMemberDelete(companyId: String, userId: String) {
    deptMemberDeleteData.value = UserRepository.deptMemberDelete(companyId, userId).await()
}
