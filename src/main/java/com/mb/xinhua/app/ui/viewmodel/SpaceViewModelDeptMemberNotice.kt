/*
 * Awaits the repository's deptMemberNotice result for companyId, then stores it as
 * deptMemberNoticeData's value.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SpaceViewModel.deptMemberNotice(companyId: String) {
    deptMemberNoticeData.value =
        UserRepository.deptMemberNotice(companyId).await()
}
