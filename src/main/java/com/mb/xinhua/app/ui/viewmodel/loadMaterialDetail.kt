/*
 * Fetches one material's detail by id and publishes it to materialBeanDetailData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SearchViewModel.loadMaterialDetail(id: String) {
    materialBeanDetailData.value = UserRepository.getMaterialDetail(id).await()
}
