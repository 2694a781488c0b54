/*
 * Deletes a space; if await throws, deleteSpaceData is not updated.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SpaceViewModel.runDeleteSpace(companyId: String, groupNamespaceId: String) {
    deleteSpaceData.value = UserRepository.deleteSpace(companyId, groupNamespaceId).await()
}
