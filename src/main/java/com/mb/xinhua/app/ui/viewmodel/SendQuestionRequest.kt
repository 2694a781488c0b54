/*
 * Sends a user question: ensures a session and an open SSE stream, checks quota, marks the view
 * model as waiting, sends the message, and schedules a history fallback when the send response
 * carries no answer.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.claw.XinHuaClawAttachment
import com.wc.bot.lib_base.net.LoadStatusEntity

internal suspend fun XinHuaClawViewModel.sendQuestionRequest(word: String, list: List<XinHuaClawAttachment>) {
    val success = prepareSessionIfNeeded(isStreamExpired())
    // check throws IllegalStateException when session setup fails, so nothing below runs.
    check(success) { "会话初始化失败" }
    if (!sseActive || isStreamExpired()) {
        openSseIfNeeded(true)
    }

    val quotaResp = UserRepository.xinHuaClawQuota(sessionId).await()
    // A failed quota check posts an error and returns before any send, so the waiting state is
    // never set.
    if (!quotaResp.passed) {
        loadingChange.showError.postValue(
            LoadStatusEntity("claw-chat/check/quota", Throwable(), 200, "额度不足", false, 0)
        )
        return
    }

    beginSendEvent.postValue(true)
    removeBootstrapEvent.postValue(true)
    markWaitingForAssistant()
    try {
        val sendResp = UserRepository.xinHuaClawSendMessage(sessionId, word.trim(), createIdempotencyKey(), list).await()
        val deliveredSynchronously = deliverAssistantAnswerFromSendResponse(sendResp)
        if (!deliveredSynchronously) {
            scheduleAssistantHistoryFallback()
        }
    } catch (err: Throwable) {
        clearAssistantWaiting()
        throw err
    }
}
