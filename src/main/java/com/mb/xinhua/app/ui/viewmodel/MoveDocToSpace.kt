package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * docIds goes through as a single string; the value updates after await.
 */
fun SpaceViewModel.moveDocToSpace(companyId: String, docIds: String, groupNamespaceId: String){
    launch {
        moveDocToSpaceData.value = UserRepository.moveDocToSpace(companyId, docIds, groupNamespaceId).await()
    }
}
