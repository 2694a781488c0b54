/*
 * Passes code to UserRepository.getWechatToken and stores the awaited reply in wechatAppId.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 获取微信 token
 */
suspend fun PersonalViewModel.getWeChatAppId(code: String) {
    wechatAppId.value = UserRepository.getWechatToken(code).await()
}
