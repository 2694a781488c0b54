/*
 * Stores the awaited getSpaceDoc result in spaceDocBean; if awaiting throws, the assignment is
 * skipped.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SpaceViewModel.getSpaceDoc(companyId: String, groupNamespaceId: String, name: String) {
    spaceDocBean.value =
        UserRepository.getSpaceDoc(companyId, groupNamespaceId, name).await()
}
