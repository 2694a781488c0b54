/*
 * Fills in an HttpRequestDsl for the new-material list. NewMaterialSearchFetch, built from the
 * view model and the tag, search text, type and years filters, becomes the request step.
 * loadingXml selects loading type 2 or 0, and isRefresh sets the refresh flag.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.wc.bot.lib_base.ext.HttpRequestDsl

/**
 * Sets up the new-material list request; the fetch itself comes from NewMaterialSearchFetch.
 */
internal class NewMaterialSearchRequest(
    val loadingXml: Boolean,
    val isRefresh: Boolean,
    val viewModel: SearchViewModel,
    val tag: String,
    val searchDoc: String,
    val type: String,
    val years: String
) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        invoke@ rxHttpRequest.run {
            onRequest = NewMaterialSearchFetch(viewModel, tag, searchDoc, type, years)
            loadingType           = if (loadingXml) 2 else 0
            requestCode           = "new-material/list"
            refreshRequest = isRefresh
        }
    }
}
