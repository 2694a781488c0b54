/*
 * Prepares an HttpRequestDsl whose onRequest is a MyCollectStudyFetch, so the result is written to
 * studyData of the SearchViewModel.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.wc.bot.lib_base.ext.HttpRequestDsl

class MyCollectStudyRequest(private val loadingXml: Boolean, private val isRefresh: Boolean, private val viewModel: SearchViewModel,
                            private val key: String):(HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.apply {
            onRequest = MyCollectStudyFetch(viewModel, key)
            loadingType = if (loadingXml) 2 else 0
            // This is the same requestCode as the other collection searches; the fetch installed
            // above decides which list is filled.
            requestCode = "user-favorites/search"
            refreshRequest = isRefresh
        }
    }
}
