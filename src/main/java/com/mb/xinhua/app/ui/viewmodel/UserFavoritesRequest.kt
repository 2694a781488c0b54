/*
 * Sets up an HttpRequestDsl that fetches one page of 20 user favorites for key and businessType
 * and publishes it in the view model's templateData. The page number comes from the view model's
 * shared pageIndex, so any other code that reads or resets pageIndex depends on the order of these
 * requests.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl

internal class UserFavoritesRequest(
    private val loadingXml: Boolean,
    private val isRefresh: Boolean,
    private val viewModel: SearchViewModel,
    private val key: String,
    private val businessType: Int,
) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        // pageIndex is read when the call is built and is incremented only after await returns, so
        // a failure that throws leaves it on the same page.
        rxHttpRequest.onRequest = {
            viewModel.templateData.value =
                UserRepository.userFavorites(key, businessType, viewModel.pageIndex, 20).await()
            // advance to the next page once this one has been delivered
            viewModel.pageIndex++
        }
        rxHttpRequest.loadingType = if (loadingXml) 2 else 0
        rxHttpRequest.requestCode = "user-favorites/search"
        rxHttpRequest.refreshRequest = isRefresh
    }
}
