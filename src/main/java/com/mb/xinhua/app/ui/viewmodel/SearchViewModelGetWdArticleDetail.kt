/*
 * Awaits the article detail for the given id and stores it in wdArticleDetailData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SearchViewModel.loadWdArticleDetail(id: String) {
    wdArticleDetailData.value = UserRepository.getWdArticleDetail(id).await()
}
