/*
 * Passes pageNo, pageSize and changeCount unchanged to UserRepository.getTaskList(), storing the
 * awaited result in taskListInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun MineViewModel.taskListRequest(pageNo:Int,pageSize:Int,changeCount:Int) {
    taskListInfo.value= UserRepository.getTaskList(pageNo,pageSize,changeCount).await()
}
