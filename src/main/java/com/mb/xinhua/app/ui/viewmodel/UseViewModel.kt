/*
 * Loads paged usage-detail and usage-increase lists and a data dictionary into LiveData, each
 * through rxHttpRequest calling UserRepository. The two paged loaders keep separate page counters
 * that reset to 1 on refresh and advance after each fetched page of 20, so a later call without
 * refresh fetches the next page.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.DictBatchChildBean
import com.mb.xinhua.app.data.response.UseDetailBean
import com.mb.xinhua.app.data.response.UseIncreaseBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

/**
 * 用量 ViewModel
 */
class UseViewModel : BaseViewModel() {
    //用量明细
    val useDetailData = MutableLiveData<ApiPagerResponse<UseDetailBean>>()

    //用量增加明细
    val useIncreaseInfo = MutableLiveData<ApiPagerResponse<UseIncreaseBean>>()

    //数据字典
    val dictDataListInfo = MutableLiveData<List<DictBatchChildBean>>()

    //分页索引
    var pageIndex = 1

    //分页索引
    var pageIndex2 = 1

    /**
     * 查询用量明细
     */
    fun useDetail(isRefresh: Boolean, loadingXml: Boolean = false, quotaType: String) {
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest({
            // pageIndex advances only after the awaited result is assigned; for example, a refresh
            // loads page 1, and the next non-refresh call loads page 2.
            onRequest = {
                useDetailData.value =
                    UserRepository.useDetail(pageIndex, 20, quotaType).await()
                pageIndex++
            }
            // loadingXml true selects loading type 2, otherwise 0.
            loadingType = if (loadingXml) {
                2
            } else {
                0
            }
            requestCode = "consume/list"
            refreshRequest = isRefresh
        })
    }

    /**
     * 用量增加明细
     */
    fun useIncrease(isRefresh: Boolean, loadingXml: Boolean = false, quotaType: String) {
        if (isRefresh) {
            // pageIndex2 is independent of pageIndex, so paging one list never shifts the other.
            pageIndex2 = 1
        }
        rxHttpRequest({
            onRequest = {
                useIncreaseInfo.value =
                    UserRepository.useIncrease(pageIndex2, 20, quotaType).await()
                pageIndex2++
            }
            loadingType = if (loadingXml) {
                2
            } else {
                0
            }
            requestCode = "consume/quota/increase"
            refreshRequest = isRefresh
        })
    }

    /**
     * 数据字典
     */
    fun dictDataList() {
        rxHttpRequest({
            onRequest = {
                dictDataListInfo.value = UserRepository.dictDataList().await()
            }
            // Has no paging or refresh flag; each call replaces the whole dictionary list.
            loadingType = 0
            requestCode = "dictData/list"
        })
    }
}
