/*
 * Calls UserRepository.userQuotaByUserId without arguments in a viewModelScope coroutine and
 * stores the awaited result in userQuotaByUserIdInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun MineViewModel.userQuotaByUserId() {
    viewModelScope.launch {
        userQuotaByUserIdInfo.value = UserRepository.userQuotaByUserId().await()
    }
}
