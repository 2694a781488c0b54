/*
 * Awaits UserRepository.collectAdd and stores its result in collectAddData on the SearchViewModel.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SearchViewModel.collectAddJob(id: String, type: String, title: String) {
    collectAddData.value = UserRepository.collectAdd(id, type, title).await()
}
