/*
 * Awaits the document detail lookup for this id, then stores the result in docDetailData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

// 文档详情
suspend fun SearchViewModel.docDetail(id: String) {
    docDetailData.value = UserRepository.docDetail(id).await()
}
