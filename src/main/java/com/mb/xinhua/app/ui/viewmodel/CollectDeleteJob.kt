/*
 * Wraps one id in a list for collectDelete and stores the awaited result in collectDeleteData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SearchViewModel.collectDeleteJob(id: String) {
    collectDeleteData.value = UserRepository.collectDelete(arrayListOf(id)).await()
}
