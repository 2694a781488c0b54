/*
 * Configures an HttpRequestDsl block whose request loads the next page of documents through
 * SearchViewModel.loadMyDoc, passing the search key and parent id.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.wc.bot.lib_base.ext.HttpRequestDsl

class MyDocRequest(
    private val loadingXml: Boolean,
    private val isRefresh: Boolean,
    private val model: SearchViewModel,
    private val key: String,
    private val parentId: String
) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.apply {
            // The lambda is only stored here; the DSL decides when it runs.
            onRequest = {
                model.loadMyDoc(key, parentId)
            }
            loadingType =
                if (loadingXml) 2
                else 0
            requestCode = "documentInfo/page"
            refreshRequest = isRefresh
        }
    }
}
