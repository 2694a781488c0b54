/*
 * Sends docId and state to UserRepository.updateDocShare, waits for the reply and publishes it in
 * updateDocSharelData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SearchViewModel.loadDocShare(docId: String, state: Int) {
        updateDocSharelData.value = UserRepository.updateDocShare(docId, state).await()
    }
