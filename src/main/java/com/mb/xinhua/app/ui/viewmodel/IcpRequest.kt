/*
 * Suspends until UserRepository.getICP() completes, then assigns the result to MineViewModel's
 * getICPData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 获取备案信息
 */
internal suspend fun MineViewModel.icpRequest() {
    getICPData.value = UserRepository.getICP().await()
}
