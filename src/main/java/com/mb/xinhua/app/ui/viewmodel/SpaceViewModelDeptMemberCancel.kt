/*
 * Cancels a department member by id and stores the repository reply.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SpaceViewModel.runDeptMemberCancel(id: String) {
    deptMemberCancelData.value = UserRepository.deptMemberCancel(id).await()
}
