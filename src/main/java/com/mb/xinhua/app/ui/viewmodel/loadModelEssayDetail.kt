/*
 * Fetches one model essay's detail by id and publishes it to modelEssayDetailData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SearchViewModel.loadModelEssayDetail(id: String) {
    modelEssayDetailData.value = UserRepository.getModelEssayDetail(id).await()
}
