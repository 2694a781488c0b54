/*
 * Launches a viewModelScope coroutine that awaits UserRepository.unRegister and stores the result
 * in unRegisterData.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun MineViewModel.unregister() {
    viewModelScope.launch {
        unRegisterData.value = UserRepository.unRegister().await()
    }
}
