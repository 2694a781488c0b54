/*
 * Suspends until the reward lookup for the given task id returns, then stores the result in
 * taskRewardInfo, replacing any earlier value.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun MineViewModel.loadTaskReward(taskId: String) {
    taskRewardInfo.value = UserRepository
        .getTaskReward(taskId)
        .await()
}
