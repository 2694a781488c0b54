/*
 * Awaits the repository's share request for this id, then stores the result in shareData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

// 分享
suspend fun SearchViewModel.docShare(id: String) {
    shareData.value = UserRepository.docShare(id).await()
}
