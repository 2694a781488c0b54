/*
 * Asks the repository to add users to a space and stores its awaited reply.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SpaceViewModel.runAddSpaceMember(companyId: String, groupNamespaceId: String, users: String) {
    addSpaceMemberData.value = UserRepository.addSpaceMember(companyId, groupNamespaceId, users).await()
}
