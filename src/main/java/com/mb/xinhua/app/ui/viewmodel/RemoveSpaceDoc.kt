/*
 * Removes the documents in docIds from the given space and exposes the repository result through
 * removeSpaceDocData.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun SpaceViewModel.removeSpaceDoc(companyId: String, docIds: String, groupNamespaceId: String){
    // viewModelScope cancels this work when the ViewModel is cleared, and the result is then never
    // written.
    viewModelScope.launch {
        removeSpaceDocData.value = UserRepository.removeSpaceDoc(companyId, docIds, groupNamespaceId).await()
    }
}
