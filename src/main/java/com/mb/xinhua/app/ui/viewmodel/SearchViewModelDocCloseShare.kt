/*
 * Awaits the repository's close-share request for this id, then stores the result in
 * closeShareData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

// 关闭分享
suspend fun SearchViewModel.docCloseShare(id: String) {
    closeShareData.value = UserRepository.docCloseShare(id).await()
}
