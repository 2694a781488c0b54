/*
 * Creates a named space for a company and stores the awaited repository reply.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SpaceViewModel.runCreateSpace(companyId: String, name: String) {
    createSpaceData.value = UserRepository.createSpace(companyId, name).await()
}
