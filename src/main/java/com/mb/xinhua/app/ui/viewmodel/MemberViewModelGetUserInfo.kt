package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

fun MemberViewModel.getUserInfo() {
    launchFlow {
        // userInfo is replaced whole by the awaited result, not merged with the previous value.
        userInfo.value = UserRepository.getUserInfo().await()
    }
}
