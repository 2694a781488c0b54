/*
 * Awaits the repository's favorite request for this id, then publishes its result through
 * articleFavoritesData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

// 收藏
suspend fun SearchViewModel.courseArticleFavorites(id: String) {
    articleFavoritesData.value = UserRepository.courseArticleFavorites(id).await()
}
