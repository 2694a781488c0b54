/*
 * Creates a document inside a space and stores the awaited repository reply.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SpaceViewModel.runCreateSpaceDoc(companyId: String, groupNamespaceId: String) {
    createSpaceDocData.value = UserRepository.createSpaceDoc(companyId, groupNamespaceId).await()
}
