/*
 * Waits for UserRepository.searchHotKey and publishes its result in searchHotKeyData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SearchViewModel.loadSearchHotKey() {
        searchHotKeyData.value = UserRepository.searchHotKey().await()
    }
