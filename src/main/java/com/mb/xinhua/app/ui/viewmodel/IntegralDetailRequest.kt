/*
 * Builds one paged request against points/queryPointDetails for MineViewModel. An instance is
 * handed to an HttpRequestDsl builder as a function. Its onRequest block fetches the page at
 * model.pageIndex, stores it in integralDetailInfo, then advances pageIndex.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.wc.bot.lib_base.ext.HttpRequestDsl

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 获取积分明细
 */
internal class IntegralDetailRequest(
    private val loadingXml: Boolean,
    private val isRefresh: Boolean,
    private val model: MineViewModel
) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.apply {
            // pageIndex is incremented only after await returns, so if the fetch throws, the index
            // stays on the same page.
            onRequest = {
                model.integralDetailInfo.value =
                    UserRepository.getIntegralDetail(model.pageIndex).await()
                model.pageIndex += 1
            }
            // 2 shows a loading view, 0 shows none
            loadingType = if (loadingXml) 2 else 0
            requestCode = "points/queryPointDetails"
            refreshRequest = isRefresh
        }
    }
}
