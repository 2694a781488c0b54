/*
 * Sends a gender change through UserRepository.editUserInfo and publishes the awaited reply.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

class UpdateSexLambda(private val viewModel: PersonalViewModel, val id:String, val isGuide: Boolean, val gender: Int) {
    suspend fun update() {
        // If await throws, updateSexInfo keeps its earlier value.
        viewModel.updateSexInfo.value = UserRepository.editUserInfo(
            id,
            isGuide = isGuide,
            gender = gender
        ).await()
    }

}
