/*
 * Searches materials by key, tags and optional doc type, one 20-item page at pageIndex, into
 * modelEssayData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SearchViewModel.loadMaterialSearch(
    key: String,
    tag: ArrayList<String>,
    docType: Int?,
    fieldOrder: Boolean
) {
    modelEssayData.value =
        UserRepository.materialSearch(key, tag, pageIndex, 20, docType, fieldOrder).await()
    // This is the same pageIndex counter that the learning-garden loader advances.
    ++pageIndex
}
