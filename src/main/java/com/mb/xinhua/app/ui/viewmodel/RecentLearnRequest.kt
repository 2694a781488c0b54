/*
 * Configures an HttpRequestDsl block whose request loads the next recent-learning page through
 * SearchViewModel.loadRecentLearn for the given businessType.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.wc.bot.lib_base.ext.HttpRequestDsl

class RecentLearnRequest(
    private val loadingXml: Boolean,
    private val isRefresh: Boolean,
    private val model: SearchViewModel,
    private val businessType: Int
) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.apply {
            // The lambda is only stored; each time the DSL runs it, the page counter advances.
            onRequest = {
                model.loadRecentLearn(businessType)
            }
            loadingType =
                if (loadingXml) 2
                else 0
            requestCode = "smartWriting/learning/recent/search"
            refreshRequest = isRefresh
        }
    }
}
