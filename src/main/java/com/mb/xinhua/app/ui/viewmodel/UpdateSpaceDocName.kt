package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * Unlike the other space calls, this one sends no companyId.
 */
fun SpaceViewModel.updateSpaceDocName(id: String, name: String) {
    launch {
        updateSpaceDocNameData.value =
            UserRepository.updateSpaceDocName(id, name).await()

    }
}
