package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * users is passed as one string; a thrown failure leaves removeSpaceMemberData unchanged.
 */
fun SpaceViewModel.removeSpaceMember(companyId: String,groupNamespaceId: String,users: String){
    launch {
        removeSpaceMemberData.value =UserRepository.removeSpaceMember(companyId,groupNamespaceId, users).await()

    }
}
