/*
 * Configures an HttpRequestDsl for the material search, so that when the DSL runs its onRequest
 * block, the key, tag list, docType and fieldOrder reach loadMaterialSearch on the given
 * SearchViewModel.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.wc.bot.lib_base.ext.HttpRequestDsl

class MaterialSearchRequest(private val loadingXml: Boolean, private val isRefresh: Boolean, private val viewModel: SearchViewModel,
                            private val key: String,
                            private val tag: ArrayList<String>,
                            private val docType: Int?,
                            private val fieldOrder: Boolean):(HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.apply {
            // The filters are forwarded unchanged, and loadMaterialSearch runs the actual fetch.
            onRequest = { viewModel.loadMaterialSearch(key, tag, docType, fieldOrder) }
            // A true loadingXml selects loadingType 2 and false selects 0; isRefresh goes into
            // refreshRequest as passed.
            loadingType = if (loadingXml) 2 else 0
            requestCode = "smartWriting/materialSearch"
            refreshRequest = isRefresh
        }
    }
}
