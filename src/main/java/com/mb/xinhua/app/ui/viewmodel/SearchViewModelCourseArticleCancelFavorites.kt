/*
 * Awaits the repository's cancel-favorite request for this id, then publishes its result through
 * cancelFavoritesData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

// 取消收藏
suspend fun SearchViewModel.courseArticleCancelFavorites(id: String) {
    cancelFavoritesData.value = UserRepository.courseArticleCancelFavorites(id).await()
}
