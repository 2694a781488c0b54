/*
 * Suspends on the room confirmation request and stores its result in limitedMeetInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun AudioViewModel.fetchLimitedMeetInfo() {
    limitedMeetInfo.value = UserRepository.confirmRoom().await()
}
