/*
 * Awaits listByTagType(3, 2, -1) and publishes the result in sucaiAllTag.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SearchViewModel.loadSucaiAllTag() {
    sucaiAllTag.value = UserRepository.listByTagType(3, 2, -1).await()
}
