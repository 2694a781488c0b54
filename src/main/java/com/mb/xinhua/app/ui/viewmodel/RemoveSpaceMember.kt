/*
 * Removes the listed users from a space and publishes the awaited result to removeSpaceMemberData.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun SpaceViewModel.removeSpaceMember(companyId: String,groupNamespaceId: String,users: String){
    viewModelScope.launch {
        // Nothing here catches exceptions, so a failed call leaves the field unchanged.
        removeSpaceMemberData.value =UserRepository.removeSpaceMember(companyId,groupNamespaceId, users).await()

    }
}
