/*
 * Awaits the user's favorited courses and publishes them to favoritesCourseData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 *  @Description :我的收藏-课程
 *
 */
internal suspend fun SearchViewModel.loadFavoritesCourse(){
    favoritesCourseData.value = UserRepository.getFavoritesCourse().await()
}
