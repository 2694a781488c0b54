/*
 * Fetches one page of 20 collected materials matching key into materialData, then advances the
 * view model's shared pageIndex.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

class MyCollectMaterialFetch(private val viewModel: SearchViewModel,
                             private val key:String):suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {

        viewModel.materialData.value = UserRepository.myCollectMaterial(key,viewModel.pageIndex,20).await()
        // The increment follows the await, so if the call throws, pageIndex is not advanced.
        viewModel.pageIndex++
    }
}
