package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.ExchangeBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

/**
 * 兑换中心
 */
class ExchangeViewModel : BaseViewModel() {

    val pageExchangeInfo = MutableLiveData<ApiPagerResponse<ExchangeBean>>()
    val exchangeCodeData = MutableLiveData<Any>()

    //页码
    var pageIndex = 1

    /**
     * 兑换记录列表
     */
    fun pageExchange(isRefresh: Boolean, loadingXml: Boolean = false) {
        // A refresh restarts from page 1; load-more asks for the page after the last one received.
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest {
            // pageIndex advances only after a page arrives, so a failed load retries the same page.
            onRequest = {
                pageExchangeInfo.value = UserRepository.pageExchange(pageIndex, 20).await()
                pageIndex++
            }
            // 2: loading layout, 0: no loading
            loadingType = if (loadingXml) 2 else 0
            requestCode = "conversion-code/page/exchange"
            refreshRequest = isRefresh
        }
    }

    /**
     * 兑换码兑换
     */
    fun exchangeCode(exchangeCode: String) {
        rxHttpRequest {
            onRequest = {
                exchangeCodeData.value = UserRepository.exchangeCode(exchangeCode).await()
            }
            loadingType = 0
            requestCode = "conversion-code/exchange"
        }
    }
}
