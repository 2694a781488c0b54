/*
 * Awaits UserRepository.getInviteTask() and assigns the result to MineViewModel's inviteTaskInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun MineViewModel.inviteTaskRequest() {
    inviteTaskInfo.value = UserRepository.getInviteTask().await()
}
