/*
 * Exposes tag lists, tag trees and paged search results to the UI through LiveData. Each method
 * passes rxHttpRequest a block that awaits a UserRepository call and stores the result. Both
 * search methods share one page counter and one result LiveData, so whichever search ran last
 * overwrites the other's results.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.FiltrateBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class StudyViewModel : BaseViewModel() {

    /**
     * Written by both listByTagType and listByTagTypeNew, so observers cannot tell which call
     * filled it.
     */
    val listByTagTypeData = MutableLiveData<ArrayList<FiltrateBean>>()
    val treeByTagTypeData = MutableLiveData<ArrayList<FiltrateBean>>()
    val learningGardenSearch = MutableLiveData<ApiPagerResponse<ContentBean>>()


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
     * 获取标签列表
     */
    fun listByTagTypeNew(tagType: Int) {
        rxHttpRequest {
            onRequest = {
                listByTagTypeData.value =
                    UserRepository.listByTagTypeNew(tagType).await()
            }
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }

    /**
     * 获取标签树
     */
    fun treeByTagType(id: Int, tagType: Int) {
        rxHttpRequest {
            onRequest = {
                treeByTagTypeData.value =
                    UserRepository.treeByTagType(id, tagType).await()
            }
            loadingType = 2
            requestCode = "smartWriting/treeByTagType"
        }
    }

    //页码
    private var pageIndex = 1

    /**
     * 学习园地搜索
     */
    fun learningGardenSearch(
        tag: String, searchDoc: String? = "",
        isRefresh: Boolean, loadingXml: Boolean = false,
    ) {
        // A refresh restarts at page 1. Otherwise the search continues from the counter, which
        // advances only after await returns, so a failed load re-requests the same page.
        if (isRefresh) pageIndex = 1
        rxHttpRequest {
            // The single tag is wrapped in a one-element list, and page size is fixed at 20. For
            // example, after two successful loads, pageIndex is 3 and the next call fetches items
            // 41 to 60.
            onRequest = {
                val list = arrayListOf(tag)
                learningGardenSearch.value =
                    UserRepository.learningGardenSearch(
                        list,
                        searchDoc,
                        pageIndex,
                        20
                    ).await()
                pageIndex++
            }
            // Uses 2 when loadingXml is set and 0 otherwise; treeByTagType always uses 2.
            loadingType =
                if (loadingXml) 2 else 0
            requestCode = "smartWriting/learningGardenSearch"
            refreshRequest = isRefresh
        }
    }

    /**
     * 素材搜索
     */
    fun newMaterialSearch(
        tag: String, searchDoc: String = "", type: String = "", years: String = "",
        isRefresh: Boolean, loadingXml: Boolean = false,
    ) {
        // Shares pageIndex with learningGardenSearch, so switching between the two searches
        // without a refresh continues the other's page count.
        if (isRefresh) pageIndex = 1

        rxHttpRequest {
            onRequest = {
                learningGardenSearch.value =
                    UserRepository.newMaterialSearch(
                        tag,
                        searchDoc,
                        pageIndex,
                        20,
                        type, years
                    ).await()
                pageIndex++
            }
            loadingType =
                if (loadingXml) 2 else 0
            // Uses the same request code and LiveData as learningGardenSearch.
            requestCode = "smartWriting/learningGardenSearch"
            refreshRequest = isRefresh
        }
    }
}
