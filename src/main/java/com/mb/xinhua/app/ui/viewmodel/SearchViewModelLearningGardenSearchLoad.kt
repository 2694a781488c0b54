/*
 * Fetches a 20-item page at pageIndex into studyData, advancing the counter for the next call.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun SearchViewModel.loadLearningGardenSearch(
    tag: ArrayList<String>,
    searchDoc: String?,
    fieldOrder: Boolean
) {
    studyData.value =
        UserRepository.learningGardenSearch(tag, searchDoc, pageIndex, 20, fieldOrder).await()
    // Runs only after await returns, so a request that throws leaves pageIndex on the same page.
    ++pageIndex
}
