/*
 * Holds the paged search results for model essays and materials, plus the tag list for the filter
 * dialog, each as LiveData that the page observes. Every method hands its work to rxHttpRequest:
 * onRequest awaits the repository call and writes the result into the matching LiveData, while
 * loadingType, requestCode and refreshRequest set how the request is shown. The two searches share
 * pageIndex, so a refresh resets it to 1 and each successful page moves it on by one. A later call
 * goes on from where the last success stopped.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.data.response.ModelEssayBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

/**
 * 资料 (范文、素材)
 */
class InformationViewModel : BaseViewModel() {

    val modelEssayData = MutableLiveData<ApiPagerResponse<ModelEssayBean>>()
    val materialData = MutableLiveData<ApiPagerResponse<MaterialBean>>()
    /**
     * Replaced as a whole on each successful listByTagType call.
     */
    val listByTagTypeData = MutableLiveData<ArrayList<FiltrateBean>>()

    /**
     * One page counter for both searches; a fragment shows either model essays or materials.
     */
    var pageIndex = 1

    /**
     * 获取标签列表
     */
    fun listByTagType(tagType: Int, level: Int, parentId: Int) {
        rxHttpRequest {
            onRequest = {
                listByTagTypeData.value =
                    UserRepository.listByTagType(tagType, level, parentId).await()
            }
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }

    /**
     * 范文搜索, tagType 作为 docType 传给接口 (-1 不过滤)
     */
    fun materialSearch(
        key: String,
        tag: ArrayList<String>,
        isRefresh: Boolean,
        loadingXml: Boolean = false,
        tagType: Int? = -1
    ) {
        // A refresh resets the page before the request is built, so onRequest reads the reset
        // value: with pageIndex at 4, a refresh fetches page 1 and leaves pageIndex at 2.
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest {
            // pageIndex advances only after a page arrives, so a failed load retries the same page.
            onRequest = {
                modelEssayData.value =
                    UserRepository.materialSearch(key, tag, pageIndex, 20, tagType).await()
                pageIndex++
            }
            loadingType = if (loadingXml) 2 else 0
            requestCode = "smartWriting/materialSearch"
            refreshRequest = isRefresh
        }
    }

    /**
     * 素材 (名言警句) 搜索
     */
    fun famousQuotesSearch(
        key: String,
        tag: ArrayList<String>,
        isRefresh: Boolean,
        loadingXml: Boolean = false
    ) {
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest {
            onRequest = {
                materialData.value =
                    UserRepository.famousQuotesSearch(key, tag, pageIndex, 20).await()
                pageIndex++
            }
            loadingType = if (loadingXml) 2 else 0
            requestCode = "smartWriting/famousQuotesSearch"
            refreshRequest = isRefresh
        }
    }
}
