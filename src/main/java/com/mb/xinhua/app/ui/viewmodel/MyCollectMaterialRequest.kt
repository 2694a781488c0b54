/*
 * Sets up an HttpRequestDsl whose onRequest runs MyCollectMaterialFetch, so the response lands in
 * materialData of the given SearchViewModel.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.wc.bot.lib_base.ext.HttpRequestDsl

class MyCollectMaterialRequest(private val loadingXml: Boolean, private val isRefresh: Boolean, private val viewModel: SearchViewModel,
                               private val key: String):(HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.apply {
            onRequest = MyCollectMaterialFetch(viewModel, key)
            loadingType = if (loadingXml) 2 else 0
            // The model-essay, study and wendao collection requests use this same requestCode;
            // only the installed fetch differs.
            requestCode = "user-favorites/search"
            refreshRequest = isRefresh
        }
    }
}
