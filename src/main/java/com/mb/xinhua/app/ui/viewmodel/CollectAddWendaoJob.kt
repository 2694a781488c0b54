/*
 * Awaits collectAddWendao with an extra dataType and writes the result into collectAddData, the
 * same field collectAddJob fills.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SearchViewModel.collectAddWendaoJob(id: String, type: String, title: String, dataType: String) {
    collectAddData.value = UserRepository.collectAddWendao(id, type, title, dataType).await()
}
