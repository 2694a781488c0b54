/*
 * Awaits the rename request, passing name before id, then stores the result in renameData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

// 重命名
suspend fun SearchViewModel.docRename(name: String, id: String) {
    renameData.value = UserRepository.docRename(name, id).await()
}
