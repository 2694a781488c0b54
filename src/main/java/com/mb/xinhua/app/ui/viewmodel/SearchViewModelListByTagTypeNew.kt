/*
 * Fetches tags by type alone through listByTagTypeNew and stores them in listByTagTypeNewData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

//新接口
internal suspend fun SearchViewModel.loadListByTagTypeNew(tagType: Int) {
    listByTagTypeNewData.value = UserRepository.listByTagTypeNew(tagType).await()
}
