/*
 * Loads up to six entries from each of three collection lists, then publishes the lists and their
 * combined count to the view model.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import rxhttp.async

suspend fun SearchViewModel.loadMineCollect(scope: CoroutineScope) {
    // The three collection lists are requested concurrently
    val m1 = UserRepository.myCollectModelEssay("", pageSize = 6).async(scope)
    val m2 = UserRepository.myCollectMaterial("", pageSize = 6).async(scope)
    val m3 = UserRepository.myCollectStudy("", pageSize = 6).async(scope)
    modelEssayData.value = m1.await()
    materialData.value = m2.await()
    studyData.value = m3.await()
    // Runs only after all three awaits, summing the page sizes; for example, 6 + 4 + 0 gives 10.
    mineCollectSize.value =  modelEssayData.value!!.pageData.size + materialData.value!!.pageData.size + studyData.value!!.pageData.size
}
