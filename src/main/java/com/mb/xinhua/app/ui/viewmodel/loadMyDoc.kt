/*
 * Fetches a 20-item document page at pageIndex, publishes it, then advances the page.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SearchViewModel.loadMyDoc(key: String, parentId: String) {
    docData.value =
        UserRepository.getDoc(key,pageIndex, 20, parentId).await()
    // If the await throws, this line is skipped, so the next call requests the same page again.
    pageIndex++
}
