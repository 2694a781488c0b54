/*
 * Awaits the learning garden detail for id into learningGardenDetailData; a failing await leaves
 * the value unchanged.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 *  @Description :学习园地-详情
 *
 */
internal suspend fun SearchViewModel.loadLearningGardenDetail(id: String) {
    learningGardenDetailData.value = UserRepository.getLearningGardenDetail(id).await()
}
