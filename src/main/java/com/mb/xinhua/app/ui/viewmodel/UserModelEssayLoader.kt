/*
 * Waits for UserRepository.userModelEssay and publishes its result in userModelEssayData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SearchViewModel.loadUserModelEssay() {
        userModelEssayData.value = UserRepository.userModelEssay().await()
    }
