package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * Returns at once; spaceList is set only after the awaited call completes.
 */
fun SpaceViewModel.getSpaceList(companyId: String) {
    launch {
        spaceList.value = UserRepository.getSpaceList(companyId).await()
    }
}
