/*
 * Resets history paging state, fetches the first page of session history oldest-first, and
 * publishes it as the initial UI state.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.claw.XinHuaClawDisplayMessage

internal suspend fun XinHuaClawViewModel.loadInitialHistoryMessages() {
    historyRequestFinished = false
    hasHistoryRecords = false
    historyCursor = ""
    historyHasMore = false
    processedHistoryIds.clear()
    // Throws instead of loading when no session can be prepared, leaving the flags above cleared.
    if (!prepareSessionIfNeeded()) {
        throw IllegalStateException("会话还没准备好，请稍候")
    }
    deferInitialHistoryLoad = false
    val resp = UserRepository.xinHuaClawHistory(sessionId).await()
    val items = ArrayList<XinHuaClawDisplayMessage>()
    resp.items
        .sortedBy { getMessageTimestampValue(it) }
        .forEach { message ->
            appendHistoryMessage(message, items)
        }
    val nextCursor = resp.nextCursor
    // An empty page or blank cursor ends paging, so historyHasMore becomes false.
    historyCursor = if (resp.items.isNotEmpty() && nextCursor.isNotBlank()) nextCursor
    else ""
    historyHasMore = historyCursor.isNotBlank()
    historyRequestFinished = true
    hasHistoryRecords = items.isNotEmpty()
    historyMessagesData.postValue(createHistoryUiState(items, isInitialLoad = true))
    // Only a non-empty history removes the bootstrap welcome.
    if (hasHistoryRecords) {
        removeBootstrapEvent.postValue(true)
    }
}
