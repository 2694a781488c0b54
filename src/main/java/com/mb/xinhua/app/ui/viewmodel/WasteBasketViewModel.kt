/*
 * Backs the recycle-bin screen. It pages through recycled documents and sends delete and restore
 * requests for documents and audio, each through rxHttpRequest with its own requestCode. Results
 * are written to three LiveData fields. Document and audio deletions share deleteByIdData, and
 * both restores share docRestoreData. pageIndex holds the paging state between calls.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.DeleteDocBean
import com.mb.xinhua.app.data.response.DocBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class WasteBasketViewModel : BaseViewModel() {
    val listRecycleData = MutableLiveData<ApiPagerResponse<DocBean>>()
    val deleteByIdData = MutableLiveData<Any>()
    val docRestoreData = MutableLiveData<Any>()
    /**
     * Next 1-based page to request, always with a page size of 20.
     */
    private var pageIndex = 1

    /**
     * Passing isRefresh as true restarts at page 1. For example, a refresh loads page 1 and leaves
     * pageIndex at 2, and a later call with isRefresh false then loads page 2.
     */
    fun listRecycle(key: String, isRefresh: Boolean, loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest {
            onRequest {
                listRecycleData.value = UserRepository.listRecycle(key, pageIndex, 20).await()
                // advance the page only after a successful load
                pageIndex++
            }
            loadingType = if (loadingXml) 2 else 0
            requestCode = "document-info/list/recycle"
            refreshRequest = isRefresh
        }
    }

    fun deleteById(ids: ArrayList<DeleteDocBean>) {
        rxHttpRequest {
            onRequest {
                deleteByIdData.value = UserRepository.deleteById(ids).await()
            }
            loadingType = 0
            requestCode = "document-info/delete/recycle"
        }
    }

    fun restoreAudio(ids: ArrayList<String>) {
        rxHttpRequest {
            onRequest {
                docRestoreData.value = UserRepository.restoreAudio(ids).await()
            }
            loadingType = 0
            requestCode = "audio/restore/recycle"
        }
    }

    fun deleteAudioRecycle(ids: ArrayList<String>) {
        rxHttpRequest {
            onRequest {
                // The result goes into the same field that deleteById uses, so one observer
                // handles both kinds of deletion.
                deleteByIdData.value = UserRepository.deleteAudioRecycle(ids).await()
            }
            loadingType = 0
            requestCode = "audio/delete/recycle"
        }
    }

    fun docRestore(ids: ArrayList<DeleteDocBean>) {
        rxHttpRequest {
            onRequest {
                // The result goes into the same field that restoreAudio uses.
                docRestoreData.value = UserRepository.docRestore(ids).await()
            }
            loadingType = 0
            requestCode = "document-info/revert"
        }
    }
}
