/*
 * Fetches user info through UserRepository and stores the awaited reply in userInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 获取用户信息
 */
suspend fun PersonalViewModel.getUserInfo() {
    userInfo.value = UserRepository.getUserInfo().await()
}
