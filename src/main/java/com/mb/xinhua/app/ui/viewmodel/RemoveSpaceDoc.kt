package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * Each call launches its own coroutine; whichever finishes last sets removeSpaceDocData.
 */
fun SpaceViewModel.removeSpaceDoc(companyId: String, docIds: String, groupNamespaceId: String){
    launch {
        removeSpaceDocData.value = UserRepository.removeSpaceDoc(companyId, docIds, groupNamespaceId).await()
    }
}
