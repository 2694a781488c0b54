/*
 * Sends phone and unionid to UserRepository.mergeUser, storing the awaited reply in mergeUserInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 合并用户
 */
suspend fun PersonalViewModel.mergeUser( phone: String, unionid: String) {
    mergeUserInfo.value = UserRepository.mergeUser(phone,unionid).await()
}
