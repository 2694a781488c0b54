/*
 * Awaits the repository's delete request for this id, then stores the result in deleteData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

// 删除
suspend fun SearchViewModel.docDelete(id: String) {
    deleteData.value = UserRepository.docDelete(id).await()
}
