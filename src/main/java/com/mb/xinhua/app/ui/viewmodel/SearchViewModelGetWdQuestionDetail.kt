/*
 * Loads question detail by id into wdArticleDetailData, the same holder the article-detail loader
 * fills.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SearchViewModel.loadWdQuestionDetail(id: String) {
    wdArticleDetailData.value = UserRepository.getWdQuestionDetail(id).await()
}
