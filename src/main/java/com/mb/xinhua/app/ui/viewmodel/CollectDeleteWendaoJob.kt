/*
 * Wraps one id in a list for collectDeleteWendao, passing type and dataType, and writes the
 * awaited result to collectDeleteData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SearchViewModel.collectDeleteWendaoJob(id: String, type: String, dataType: String) {
    collectDeleteData.value = UserRepository.collectDeleteWendao(arrayListOf(id), type, dataType).await()
}
