/*
 * Forwards companyId and type unchanged to UserRepository.userTeamSwitching, awaits it in
 * viewModelScope, and stores the result in userTeamSwitchingInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun MineViewModel.userTeamSwitching(companyId: String, type: Int) {
    viewModelScope.launch {
        userTeamSwitchingInfo.value = UserRepository.userTeamSwitching(companyId, type).await()
    }
}
