/*
 * Fetches one page of 20 collected model essays for key into modelEssayData, then moves the shared
 * pageIndex forward.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

class MyCollectModelEssayFetch(private val viewModel: SearchViewModel,
                               private val key: String):suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {

        // With pageIndex 3, the values 3 and 20 go to myCollectModelEssay, and pageIndex becomes 4
        // once await returns; a thrown error skips the increment.
        viewModel.modelEssayData.value = UserRepository.myCollectModelEssay(key,viewModel.pageIndex,20).await()
        viewModel.pageIndex++
    }
}
