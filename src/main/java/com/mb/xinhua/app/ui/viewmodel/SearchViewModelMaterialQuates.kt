/*
 * Awaits materialQuates for the given id and stores the result in materialQuatesData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SearchViewModel.loadMaterialQuates(id: String) {
    materialQuatesData.value = UserRepository.materialQuates(id).await()
}
