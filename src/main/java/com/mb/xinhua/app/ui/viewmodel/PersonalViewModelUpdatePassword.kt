/*
 * Awaits the password update for password and code; if await throws, updatePasswordData keeps its
 * old value.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend inline fun PersonalViewModel.updatePassword(password: String, code: String) {
    updatePasswordData.value = UserRepository.updatePassword(password, code).await()
}
