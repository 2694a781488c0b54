/*
 * Calls UserRepository.logout and stores the awaited reply in logoutData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 注销用户
 */
suspend fun PersonalViewModel.logout() {
    // If await throws, the assignment is skipped and logoutData keeps its old value.
    logoutData.value = UserRepository.logout().await()
}
