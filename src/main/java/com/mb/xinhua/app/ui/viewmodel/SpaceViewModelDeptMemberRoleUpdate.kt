/*
 * Passes companyId, roleCode and userId unchanged to the repository, awaits the result and stores
 * it in deptMemberRoleUpdateData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SpaceViewModel.deptMemberRoleUpdate(companyId: String, roleCode: String, userId: String) {
    deptMemberRoleUpdateData.value =
        UserRepository.deptMemberRoleUpdate(companyId, roleCode, userId).await()
}
