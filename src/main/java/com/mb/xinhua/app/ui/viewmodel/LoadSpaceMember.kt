/*
 * Fetches the members of one space in a company and stores the awaited repository result in
 * spaceMemberData.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun SpaceViewModel.getSpaceMember(companyId: String,groupNamespaceId: String){
    viewModelScope.launch {
        spaceMemberData.value =UserRepository.getSpaceMember(companyId,groupNamespaceId).await()

    }
}
