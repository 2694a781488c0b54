/*
 * Fetches one page of 20 results from newMaterialSearch, filtered by tag, searchDoc, type and
 * years, into learningGardenSearch, then advances the shared pageIndex.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

class NewMaterialSearchFetch(
    private val viewModel: SearchViewModel,
    private val tag: String,
    private val searchDoc: String,
    private val type: String,
    private val years: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {

        // Argument order matters here: pageIndex and the page size 20 sit between searchDoc and
        // type.
        viewModel.learningGardenSearch.value = UserRepository.newMaterialSearch(tag,searchDoc,viewModel.pageIndex,20,type,years).await()
        viewModel.pageIndex ++
    }
}
