/*
 * Calls UserRepository.userPerfectActivity in viewModelScope and assigns the awaited result to
 * userPerfectActivityData, unless the ViewModel is cleared first.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun MineViewModel.userPerfectActivity() {
    viewModelScope.launch {
        userPerfectActivityData.value = UserRepository.userPerfectActivity().await()
    }
}
