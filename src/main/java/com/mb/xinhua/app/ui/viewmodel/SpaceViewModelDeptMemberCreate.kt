/*
 * Adds department members by phone numbers and stores the awaited repository reply.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SpaceViewModel.runDeptMemberCreate(companyId: String, phones: String) {
    deptMemberCreateData.value = UserRepository.deptMemberCreate(companyId, phones).await()
}
