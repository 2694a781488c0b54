/*
 * Copies documents into a space via the repository, suspending until the reply arrives.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SpaceViewModel.runCopyDocToSpace(companyId: String, docIds: String, groupNamespaceId: String) {
    // If await throws, the assignment is skipped and the field keeps its old value.
    copyDocToSpaceData.value = UserRepository.copyDocToSpace(companyId, docIds, groupNamespaceId).await()
}
