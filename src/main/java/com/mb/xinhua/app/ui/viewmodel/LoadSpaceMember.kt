package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * If the await throws, spaceMemberData keeps its previous value.
 */
fun SpaceViewModel.getSpaceMember(companyId: String,groupNamespaceId: String){
    launch {
        spaceMemberData.value =UserRepository.getSpaceMember(companyId,groupNamespaceId).await()

    }
}
