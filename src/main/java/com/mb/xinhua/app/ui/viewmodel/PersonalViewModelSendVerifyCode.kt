/*
 * Awaits sending a code to phone with type, storing the reply in sendMsg.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend inline fun PersonalViewModel.sendVerifyCode(phone: String, type: Int) {
    sendMsg.value = UserRepository.send(phone, type).await()
}
