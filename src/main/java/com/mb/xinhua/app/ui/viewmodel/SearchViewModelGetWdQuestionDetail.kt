package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

private suspend fun SearchViewModel.loadWdQuestionDetail(id: String) {
    // Writes wdArticleDetailData too, so whichever detail load finishes last wins.
    wdArticleDetailData.value = UserRepository.getWdQuestionDetail(id).await()
}
