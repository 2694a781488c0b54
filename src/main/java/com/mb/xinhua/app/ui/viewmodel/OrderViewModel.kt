/*
 * Runs order and invoice repository calls inside rxHttpRequest blocks and puts each awaited result
 * into a MutableLiveData for observers. The paged loaders keep their own page counters. A counter
 * resets to 1 on refresh and advances only after a response has been stored, so the next
 * non-refresh call asks for the following page. The order list and the invoicing history both
 * publish to orderListData.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.OrderInvoiceRequest
import com.mb.xinhua.app.data.response.OrderListBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

//订单

class OrderViewModel : BaseViewModel() {

    val orderListData = MutableLiveData<ApiPagerResponse<OrderListBean>>()

    val orderItemListInfo = MutableLiveData<Any>()

    val orderInvoiceInfo = MutableLiveData<Any>()

    /**
     * Next page that orderInfo will request. For example, after a refresh loads page 1 the counter
     * becomes 2, so a later load-more asks for page 2 with 20 items.
     */
    var pageIndex = 1
    /**
     * invoicingHistory keeps its own counter, so paging through history leaves the order list
     * position unchanged.
     */
    var historyPageIndex = 1

    /**
     * 查询消费订单
     */
    fun orderInfo(isRefresh: Boolean, loadingXml: Boolean = false, invoiceStatus: Int = 0) {
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest {
            onRequest = {
                orderListData.value = UserRepository.orderInfo(pageIndex, 20, invoiceStatus).await()
                pageIndex++
            }
            // 2: loading layout, 0: no loading
            loadingType = if (loadingXml) 2 else 0
            requestCode = "order/list"
            refreshRequest = isRefresh
        }
    }

    /**
     * 发票开票历史
     */
    fun invoicingHistory(isRefresh: Boolean, loadingXml: Boolean = false) {
        if (isRefresh) {
            historyPageIndex = 1
        }
        rxHttpRequest {
            onRequest = {
                orderListData.value = UserRepository.invoicingHistory(historyPageIndex, 20).await()
                historyPageIndex++
            }
            // 2: loading layout, 0: no loading
            loadingType = if (loadingXml) 2 else 0
            requestCode = "order/invoice/history"
            refreshRequest = isRefresh
        }
    }


    fun orderItemList(orderId: String) {
        rxHttpRequest {
            onRequest = {
                orderItemListInfo.value = UserRepository.orderQuotaDetail(orderId).await()
            }
            loadingType = 0
            requestCode = "order/quota/detail" //查询消费订单明细
        }
    }

    /**
     * Sends every invoice request in a single repository call and stores the untyped response in
     * orderInvoiceInfo.
     */
    fun orderInvoice(requestList: List<OrderInvoiceRequest>) {
        rxHttpRequest {
            onRequest = {
                orderInvoiceInfo.value = UserRepository.orderInvoice(requestList).await()
            }
            loadingType = 0
            requestCode = "order/invoice" //订单开票
        }
    }

}
