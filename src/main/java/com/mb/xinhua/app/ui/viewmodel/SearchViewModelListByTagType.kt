/*
 * Awaits tags filtered by type, level and parent id, storing them in listByTagTypeData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SearchViewModel.loadListByTagType(tagType: Int, level: Int, parentId: Int) {
    listByTagTypeData.value = UserRepository.listByTagType(tagType,level,parentId).await()
}
