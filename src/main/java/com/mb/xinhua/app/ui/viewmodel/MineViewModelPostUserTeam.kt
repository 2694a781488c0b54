/*
 * Launches a viewModelScope coroutine that awaits UserRepository.userTeam and writes the result to
 * userTeamInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.launch

fun MineViewModel.userTeam() {
    viewModelScope.launch {
        userTeamInfo.value = UserRepository.userTeam().await()
    }
}
