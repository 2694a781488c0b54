/*
 * Loads the welcome message into bootstrapMessage, then prepares the chat session.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun XinHuaClawViewModel.bootstrapXinHuaClaw() {
    try {
        this.bootstrapMessage.postValue(UserRepository.xinHuaClawWelcomeConfig().await().welcomeMessage.orEmpty())
    } catch (_: Exception) {
        // Any failure posts an empty message, so session preparation still runs.
        bootstrapMessage.postValue("")
    }
    prepareSessionIfNeeded()
    return
}
