/*
 * Fetches the history page at historyCursor and prepends its messages to the shown list.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.claw.XinHuaClawDisplayMessage

internal suspend fun XinHuaClawViewModel.loadMoreHistoryMessages() {
    val cursor = this.historyCursor
    try {
        val resp = UserRepository.xinHuaClawHistory(sessionId, cursor).await()
        val items = ArrayList<XinHuaClawDisplayMessage>()
        resp.items
            .sortedBy { getMessageTimestampValue(it) }
            .asReversed()
            .forEach { message ->
                prependHistoryMessage(message, items)
            }
        val nextCursor = resp.nextCursor
        // A cursor equal to the one just used would refetch the same page, so paging stops
        // instead.
        historyCursor = if (resp.items.isNotEmpty() && nextCursor.isNotBlank() && nextCursor != cursor) {
            nextCursor
        } else {
            ""
        }
        historyHasMore = historyCursor.isNotBlank()
        historyRequestFinished = true
        historyMessagesData.postValue(createHistoryUiState(items, isInitialLoad = false))
    } catch (e: Throwable) {
        // Marks the request finished even on failure, then rethrows to the caller.
        historyRequestFinished = true
        throw e
    }
}
