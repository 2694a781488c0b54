/*
 * Sends a sysWork change through UserRepository.editUserInfo and publishes the awaited reply.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

class UpdateSysWorkLambda(private val viewModel: PersonalViewModel, val id:String, val isGuide: Boolean, val sysWork: String) {
    suspend fun update() {
        // If await throws, updateSysWorkInfo keeps its earlier value.
        viewModel.updateSysWorkInfo.value = UserRepository.editUserInfo(
            id,
            isGuide = isGuide,
            sysWork = sysWork
        ).await()
    }

}
