/*
 * Passes companyId and id to the repository's onceMoreSedMessage call and stores its awaited
 * result in onceMoreSedMessageData.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun SpaceViewModel.onceMoreSedMessage(companyId: String, id: String){
    viewModelScope.launch {
        onceMoreSedMessageData.value = UserRepository.onceMoreSedMessage(companyId, id).await()
    }
}
