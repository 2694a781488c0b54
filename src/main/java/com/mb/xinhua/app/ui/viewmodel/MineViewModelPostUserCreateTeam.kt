/*
 * Passes the name unchanged to UserRepository.userCreateTeam, awaits it in viewModelScope, and
 * stores the result in userCreateTeamInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun MineViewModel.userCreateTeam(name: String) {
    viewModelScope.launch {
        userCreateTeamInfo.value = UserRepository.userCreateTeam(name).await()
    }
}
