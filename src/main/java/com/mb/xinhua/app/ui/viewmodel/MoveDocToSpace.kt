/*
 * Moves the documents named by docIds into the target space, and the awaited repository result
 * lands in moveDocToSpaceData for observers.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun SpaceViewModel.moveDocToSpace(companyId: String, docIds: String, groupNamespaceId: String){
    viewModelScope.launch {
        moveDocToSpaceData.value = UserRepository.moveDocToSpace(companyId, docIds, groupNamespaceId).await()
    }
}
