/*
 * Suspends until the repository's task-rule request returns, then stores the result in
 * taskRuleInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun MineViewModel.loadTaskRule() {
    taskRuleInfo.value = UserRepository
        .getTaskRule()
        .await()
}
