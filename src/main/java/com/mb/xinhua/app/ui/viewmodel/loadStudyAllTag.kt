/*
 * Fetches the study tag list and publishes it to studyAllTag.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun SearchViewModel.loadStudyAllTag() {
    studyAllTag.value = UserRepository.listByTagType(9,1,-1).await()
}
