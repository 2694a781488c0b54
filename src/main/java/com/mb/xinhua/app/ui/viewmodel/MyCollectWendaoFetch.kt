/*
 * Fetches one page of 20 collected wendao entries for key into wendaoData, then advances the
 * shared pageIndex.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

class MyCollectWendaoFetch(private val viewModel: SearchViewModel,

                           private val key: String):suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {

        viewModel.wendaoData.value = UserRepository.myCollectWendao(key,viewModel.pageIndex,20).await()
        // pageIndex is incremented only after the awaited result is assigned, so a thrown error
        // leaves it unchanged.
        viewModel.pageIndex++
    }
}
