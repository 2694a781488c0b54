/*
 * Renames the space with the given id in the company and publishes the awaited repository result
 * to updateNameData.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun SpaceViewModel.updateNameSpace(companyId: String, name: String,id: String){
    viewModelScope.launch {
        updateNameData.value =UserRepository.updateNameSpace(companyId,name,id).await()

    }
}
