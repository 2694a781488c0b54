package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

fun MemberViewModel.getTeamList(count: String) {
    launchFlow {
        // count is forwarded unchanged as a String, and teamListData is overwritten once the call
        // returns.
        teamListData.value = UserRepository.getTeamList(count).await()
    }
}
