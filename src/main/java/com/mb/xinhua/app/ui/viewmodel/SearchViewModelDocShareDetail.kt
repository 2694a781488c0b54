/*
 * Awaits the share detail lookup for docId, then stores the result in docShareDetailData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

// 分享详情
suspend fun SearchViewModel.docShareDetail(docId: String) {
    docShareDetailData.value = UserRepository.docShareDetail(docId).await()
}
