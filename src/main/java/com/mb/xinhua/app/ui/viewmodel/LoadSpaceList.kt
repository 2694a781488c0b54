/*
 * Loads a company's space list in a coroutine and publishes the awaited repository result to
 * spaceList.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun SpaceViewModel.getSpaceList(companyId: String) {
    viewModelScope.launch {
        spaceList.value = UserRepository.getSpaceList(companyId).await()
    }
}
