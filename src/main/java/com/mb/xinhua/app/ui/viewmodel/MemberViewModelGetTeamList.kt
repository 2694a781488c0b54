/*
 * Fetches the team list for the given count string and stores it in teamListData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MemberViewModel.loadTeamList(count: String) {
    coroutineScope {
        teamListData.value = UserRepository.getTeamList(count).await()
    }
}
