/*
 * Awaits the repository's exitSpace result for the three strings and stores it in exitSpaceData;
 * if awaiting throws, the old value stays.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SpaceViewModel.exitSpace(companyId: String, groupNamespaceId: String, users: String) {
    exitSpaceData.value =
        UserRepository.exitSpace(companyId, groupNamespaceId, users).await()
}
