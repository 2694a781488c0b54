/*
 * Configures an HttpRequestDsl to search famous quotes by key and tags, storing each 20-item page
 * in the view model's materialData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl

/**
 *  @Description :名言警句展示
 *
 */
internal class FamousQuotesSearchRequest(
        private val loadingXml: Boolean,
        private val isRefresh: Boolean,
        private val model: SearchViewModel,
        private val key: String,
        private val tag: ArrayList<String>,
        private val fieldOrder: Boolean,

) : Function1<HttpRequestDsl, Unit> {
    override fun invoke(request: HttpRequestDsl) {
        request.apply {
            // Reads pageIndex before incrementing it, so the next invocation fetches the following
            // page; if await throws, the index is left unchanged.
            onRequest = {
                model.materialData.value = UserRepository.famousQuotesSearch(key, tag, model.pageIndex, 20, fieldOrder).await()
                model.pageIndex++
            }
            // 请求的参数组
            loadingType = if (loadingXml) 2 else 0
            requestCode = "smartWriting/famousQuotesSearch"
            refreshRequest = isRefresh
        }
    }
}
