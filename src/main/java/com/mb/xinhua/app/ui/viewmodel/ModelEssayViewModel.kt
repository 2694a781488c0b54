/*
 * Loads paged essay search results and tag filter lists from UserRepository inside rxHttpRequest
 * blocks, publishing each result to its own LiveData. Search paging state lives in pageIndex,
 * which is shared across materialSearch calls. A refresh restarts at page 1, and each successful
 * load advances the page, so load-more calls continue from the last refresh.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.data.response.ModelEssayBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class ModelEssayViewModel : BaseViewModel() {
    val modelEssayData: MutableLiveData<ApiPagerResponse<ModelEssayBean>> = MutableLiveData()
    val listByTagTypeData: MutableLiveData<ArrayList<FiltrateBean>> = MutableLiveData()
    /**
     * Next page materialSearch will request, counted from 1.
     */
    var pageIndex = 1

    fun materialSearch(
        key: String,
        tag: String,
        isRefresh: Boolean,
        loadingXml: Boolean = false,
        docType: Int? = -1
    ) {
        // After pages 1 and 2 have loaded, pageIndex is 3; a refresh requests page 1 again and
        // leaves pageIndex at 2.
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest {
            // Requests 20 items for the single tag at pageIndex. The counter rises only after
            // await returns, so a failed request leaves the same page to be requested again.
            onRequest = {
                modelEssayData.value =
                    UserRepository.materialSearch(
                        key,
                        arrayListOf(tag),
                        pageIndex,
                        20,
                        docType
                    ).await()
                pageIndex++
            }
            loadingType = if (loadingXml) 2 else 0
            requestCode = "smartWriting/materialSearch"
            refreshRequest = isRefresh
        }
    }

    fun listByTagType(tagType: Int, level: Int, parentId: Int) {
        rxHttpRequest {
            // Each call replaces the whole filter list, and no paging applies.
            onRequest = {
                listByTagTypeData.value =
                    UserRepository.listByTagType(tagType, level, parentId).await()
            }
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }
}
