/*
 * Builds an HttpRequestDsl setup that installs MyCollectModelEssayFetch as onRequest, which fills
 * modelEssayData of the given SearchViewModel.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.wc.bot.lib_base.ext.HttpRequestDsl

class MyCollectModelEssayRequest(private val loadingXml: Boolean, private val isRefresh: Boolean, private val viewModel: SearchViewModel,
                                 private val key: String):(HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.apply {
            onRequest = MyCollectModelEssayFetch(viewModel, key)
            // A true loadingXml selects loadingType 2 and false selects 0; isRefresh goes to
            // refreshRequest unchanged.
            loadingType = if (loadingXml) 2 else 0
            requestCode = "user-favorites/search"
            refreshRequest = isRefresh
        }
    }
}
