package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * Returns before the request finishes; observe onceMoreSedMessageData for the result.
 */
fun SpaceViewModel.onceMoreSedMessage(companyId: String, id: String){
    launch {
        onceMoreSedMessageData.value = UserRepository.onceMoreSedMessage(companyId, id).await()
    }
}
