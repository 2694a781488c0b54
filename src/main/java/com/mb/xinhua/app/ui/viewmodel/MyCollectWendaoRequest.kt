/*
 * Configures an HttpRequestDsl that runs MyCollectWendaoFetch as its onRequest, which puts the
 * results in wendaoData of the SearchViewModel.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.wc.bot.lib_base.ext.HttpRequestDsl

class MyCollectWendaoRequest(private val loadingXml: Boolean, private val isRefresh: Boolean, private val viewModel: SearchViewModel,
                             private val key: String):(HttpRequestDsl) -> Unit {

    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.apply {
            onRequest = MyCollectWendaoFetch(viewModel, key)
            // loadingXml maps to loadingType 2 when true and 0 when false; refreshRequest takes
            // isRefresh as passed.
            loadingType = if (loadingXml) 2 else 0
            requestCode = "user-favorites/search"
            refreshRequest = isRefresh
        }
    }
}
