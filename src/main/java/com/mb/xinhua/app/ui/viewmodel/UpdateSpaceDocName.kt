/*
 * Renames a space document by id and, unlike the other calls, takes no company id.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun SpaceViewModel.updateSpaceDocName(id: String, name: String) {
    viewModelScope.launch {
        // The value is set after await returns, on viewModelScope's main dispatcher.
        updateSpaceDocNameData.value =
            UserRepository.updateSpaceDocName(id, name).await()

    }
}
