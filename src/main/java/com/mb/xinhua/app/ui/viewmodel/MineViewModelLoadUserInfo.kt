/*
 * Suspends until the repository's user info request returns, then stores the result in userInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun MineViewModel.loadUserInfo() {
    userInfo.value = UserRepository
        .getUserInfo()
        .await()
}
