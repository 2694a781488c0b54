/*
 * Waits for UserRepository.listByTagType called with the fixed arguments 2, 1 and 0, then
 * publishes the result in shiwuTag.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SearchViewModel.loadShiwuTag() {
        shiwuTag.value = UserRepository.listByTagType(2, 1, 0).await()
    }
