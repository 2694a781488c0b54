/*
 * Ensures a session, uploads the Uri's content, and posts the awaited result; session setup
 * failure throws IllegalStateException.
 */
package com.mb.xinhua.app.ui.viewmodel

import android.net.Uri

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun XinHuaClawViewModel.uploadAttachmentRequest(uri: Uri) {
    val success = prepareSessionIfNeeded()
    check(success) { "会话初始化失败" }
    uploadAttachmentData.postValue(UserRepository.xinHuaClawUpload(sessionId, uri).await())
}
