/*
 * Sends id, portrait and isGuide to UserRepository.editUserInfo and stores the awaited reply in
 * editUserInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 修改用户信息
 */
suspend fun PersonalViewModel.editUserInfo(
    id: String, portrait: String, isGuide: Boolean,
) {
    editUserInfo.value =
        UserRepository.editUserInfo(
            id,
            portrait,
            isGuide = isGuide
        ).await()
}
