/*
 * Searches three libraries for one keyword and writes each result into SearchViewModel, then sets
 * searchSize. Document results and their count only apply when TokenCache holds a non-empty token.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.repository.UserRepository

import kotlinx.coroutines.CoroutineScope

import rxhttp.async

internal class SearchFetch(
    val key: String,
    val viewModel: SearchViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        //当前页面需要请求的文文库范文list
        val simDefault = UserRepository.getModelEssay(key, pageSize = 6).async(scope)
        // These two calls and the getModelEssay call above all start with async before any await,
        // so the three requests run in parallel.
        val simZh = UserRepository.getMaterial(key, pageSize = 6).async(scope)
        val simPre = UserRepository.getDoc(key, pageSize = 6).async(scope)

        //Model范文库
        viewModel.modelEssayData.value = simDefault.await()

        //知识库
        viewModel.materialData.value = simZh.await()

        //文档库
        if (!TokenCache.getToken().isNullOrEmpty()) {
            viewModel.docData.value = simPre.await()
        }

        //设置搜索总条数
        if (!TokenCache.getToken().isNullOrEmpty()) {
            // The total is the sum of the page sizes. For example, 6 essays, 4 materials and 2
            // documents give 12 with a token, and the same essays and materials give 10 without
            // one.
            viewModel.searchSize.value = viewModel.modelEssayData.value!!.pageData.size +
                    viewModel.materialData.value!!.pageData.size +
                    viewModel.docData.value?.pageData?.size!!
        } else {
            viewModel.searchSize.value = viewModel.modelEssayData.value!!.pageData.size +
                    viewModel.materialData.value!!.pageData.size
        }
    }
}
