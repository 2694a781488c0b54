/*
 * Creates a room through the repository and stores the result in createMeetInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun AudioViewModel.createMeetRequest() {
    createMeetInfo.value = UserRepository.createRoom().await()
}
