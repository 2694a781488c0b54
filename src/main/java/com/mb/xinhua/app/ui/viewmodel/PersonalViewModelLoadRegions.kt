/*
 * Awaits the region query and stores its result in regionsQueryInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend inline fun PersonalViewModel.loadRegions() {
    regionsQueryInfo.value = UserRepository.regionsQuery().await()
}
