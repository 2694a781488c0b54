/*
 * Runs the material screen's network calls and hands their results to the UI through LiveData.
 * Each public method starts one rxHttpRequest block, awaits a UserRepository call inside
 * onRequest, and assigns the result to its own MutableLiveData, so observers of one field only see
 * that call's results. Each request also sets a requestCode endpoint string and a numeric
 * loadingType. Besides the LiveData fields, the only shared state is pageIndex, which drives
 * paging for famousQuotesSearch.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.data.response.PopConfigBean
import com.mb.xinhua.app.data.response.ShareGetBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class MaterialViewModel : BaseViewModel() {
    /**
     * Holds only the latest page returned by famousQuotesSearch; each call replaces the value
     * rather than appending, so any merging of pages is left to the observer.
     */
    val materialData = MutableLiveData<ApiPagerResponse<MaterialBean>>()
    val listByTagTypeData = MutableLiveData<ArrayList<FiltrateBean>>()
    val sucaiAllOneTag = MutableLiveData<ArrayList<FiltrateBean>>()
    val sucaiAllTag = MutableLiveData<ArrayList<FiltrateBean>>()
    val collectAddData = MutableLiveData<Any>()
    val materialQuatesData = MutableLiveData<Any>()
    val collectDeleteData = MutableLiveData<Any>()
    val popShareAwardData = MutableLiveData<ShareGetBean>()

    /**
     * Next page to request for famousQuotesSearch, starting at 1; it is reset on refresh and
     * advanced after each successful fetch.
     */
    private var pageIndex = 1

    val PopupConfigInfo = MutableLiveData<ArrayList<PopConfigBean>>()
    val popNewShareAwardData = MutableLiveData<ShareGetBean>()

    /**
     * popupConfigInfo 公共前置弹窗接口
     */
    fun getConfigDialogInfo(applicationScene: String) {
        rxHttpRequest {
            onRequest = {
                PopupConfigInfo.value =
                    UserRepository.getPopupConfig(applicationScene).await()
            }
            loadingType = 0
            requestCode = "popups/list"
        }
    }

    /**
     * popNewShareAward  新版分享接口
     */
    fun popNewShareAward() {
        rxHttpRequest {
            onRequest = {
                popNewShareAwardData.value =
                    UserRepository.popNewShareAward(0).await()
            }
            loadingType = 0
            requestCode = "pop/share/award/v2"
        }
    }


    fun famousQuotesSearch(
        key: String,
        tag: ArrayList<String>,
        isRefresh: Boolean,
        loadingXml: Boolean = false
    ) {
        // A refresh restarts paging, so a refresh call followed by a load-more requests pages 1
        // and then 2, each with 20 items.
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest {
            // pageIndex is increased only after await returns, so a request that throws leaves the
            // index unchanged and the same page is asked for again next time.
            onRequest = {
                materialData.value =
                    UserRepository.famousQuotesSearch(key, tag, pageIndex, 20).await()
                pageIndex++
            }
            // The caller's loadingXml flag picks loadingType 2 instead of 0.
            loadingType = if (loadingXml) 2 else 0
            requestCode = "smartWriting/famousQuotesSearch"
            this.refreshRequest = isRefresh
        }
    }

    /**
     * Calls the same endpoint as listByTagType with the fixed arguments 3, 2 and -1, but puts the
     * result in sucaiAllTag, so it does not overwrite listByTagTypeData.
     */
    fun requestSucaiAllTag() {
        rxHttpRequest {
            onRequest = {
                sucaiAllTag.value =
                    UserRepository.listByTagType(3, 2, -1).await()
            }
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }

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


    fun collectAdd(id: String, type: String, title: String) {
        rxHttpRequest {
            onRequest = {
                collectAddData.value =
                    UserRepository.collectAdd(id, type, title).await()
            }
            loadingType = 1
            requestCode = "user-favorites/create"
        }
    }

    fun materialQuates(id: String) {
        rxHttpRequest {
            onRequest = {
                materialQuatesData.value =
                    UserRepository.materialQuates(id).await()
            }
            loadingType = 1
            requestCode = "smartWriting/famousQuotesPay"
        }
    }

    /**
     * The single id is wrapped in a one-element list because the repository call takes a list of
     * ids.
     */
    fun collectDelete(id: String, type: String) {
        rxHttpRequest {
            onRequest = {
                collectDeleteData.value =
                    UserRepository.collectDelete(arrayListOf(id)).await()
            }
            loadingType = 1
            requestCode = "user-favorites/remove"
        }
    }

}
