/*
 * Loads user info from UserRepository, waits for it, and publishes it through userInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.coroutineScope

suspend fun MemberViewModel.loadUserInfo() {
    coroutineScope {
        userInfo.value = UserRepository.getUserInfo().await()
    }
}
