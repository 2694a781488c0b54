package com.mb.xinhua.app.ui.viewmodel

import kotlinx.coroutines.delay

internal suspend fun XinHuaClawViewModel.runAssistantHistoryFallback(initialDelayMs: Long) {
    delay(initialDelayMs)
    syncLatestAssistantFromHistory()
    if (waitingForAssistant) {
        // Still no answer: check the history once more after five minutes
        delay(300_000L)
        syncLatestAssistantFromHistory()
    }
    // Both history checks found no answer, so stop waiting and tell the UI it timed out.
    if (waitingForAssistant) {
        clearAssistantWaiting()
        assistantTimeoutEvent.postValue(true)
    }
}
