/*
 * Fetches one page of 20 collected study items for key into studyData, then advances the shared
 * pageIndex.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

class MyCollectStudyFetch(private val viewModel: SearchViewModel,
                          private val key: String):suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {

        viewModel.studyData.value = UserRepository.myCollectStudy(key,viewModel.pageIndex,20).await()
        // The other fetch classes here also advance this same viewModel.pageIndex, so on one
        // SearchViewModel they all step through one counter.
        viewModel.pageIndex++
    }
}
