/*
 * Clears local assistant waiting first, then awaits a server abort for this session.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun XinHuaClawViewModel.abortGeneration() {
    clearAssistantWaiting()
    UserRepository.xinHuaClawAbort(sessionId).await()
}
