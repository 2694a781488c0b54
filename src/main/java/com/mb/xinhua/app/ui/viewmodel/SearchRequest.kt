/*
 * Wraps SearchFetch as the request step of an HttpRequestDsl, so one call searches the
 * model-essay, material and document libraries for the key, using loading type 1 and the document
 * query code.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.wc.bot.lib_base.ext.HttpRequestDsl

/**
 * 请求范围：model范文库、知识库、文档库（会员）
 *
 * @property key 搜索关键字
 * @property viewModel ViewModel
 */
internal class SearchRequest(
    val key: String,
    val viewModel: SearchViewModel
) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        invoke@ rxHttpRequest.run {
            onRequest      = { SearchFetch(key, viewModel).invoke(this) }
            loadingType            = 1
            requestCode            = "document-info/query/document"
        }
    }
}
