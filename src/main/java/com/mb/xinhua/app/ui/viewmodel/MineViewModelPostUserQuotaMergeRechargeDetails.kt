/*
 * Awaits UserRepository.userQuotaMergeRechargeDetails in viewModelScope; if the await throws,
 * userQuotaMergeRechargeDetailsInfo keeps its previous value.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun MineViewModel.userQuotaMergeRechargeDetails() {
    viewModelScope.launch {
        userQuotaMergeRechargeDetailsInfo.value = UserRepository.userQuotaMergeRechargeDetails().await()
    }
}
