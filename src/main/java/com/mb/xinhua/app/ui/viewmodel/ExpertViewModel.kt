/*
 * Fetches an expert template list, adds or removes a favorite and requests a new share award, each
 * through rxHttpRequest. Each call stores its awaited repository result in its own MutableLiveData
 * for observers, and the calls share no other state.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ExpertInfoBean
import com.mb.xinhua.app.data.response.ShareGetBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class ExpertViewModel : BaseViewModel() {

    /**
     * Each successful list response replaces the whole list rather than merging into it.
     */
    val expertList = MutableLiveData<ArrayList<ExpertInfoBean>>()
    val collectAddData = MutableLiveData<Any>()
    val collectDeleteData = MutableLiveData<Any>()
    val popShareAwardData = MutableLiveData<ShareGetBean>()
    val popNewShareAwardData = MutableLiveData<ShareGetBean>()

    fun getExpertList(templateType: Int) {
        rxHttpRequest {
            onRequest = {
                expertList.value = UserRepository.getExpertList(
                    templateType
                ).await()
            }
            // Favorite add and remove set loadingType 1, while this list and the share award set
            // 0.
            loadingType = 0
            requestCode = "smartWriting/templateList"
        }
    }

    /**
     * 新增收藏
     */
    fun collectAdd(id: String, type: String, title: String) {
        rxHttpRequest {
            onRequest = {
                collectAddData.value = UserRepository.collectAdd(id, type, title).await()
            }
            loadingType = 1
            requestCode = "user-favorites/create"
        }
    }

    /**
     * 删除收藏
     */
    fun collectDelete(id: String, type: String) {
        rxHttpRequest {
            // Only the id is sent, wrapped as a one-element list, and type is not passed to the
            // repository.
            onRequest = {
                collectDeleteData.value = UserRepository.collectDelete(arrayListOf(id)).await()
            }
            loadingType = 1
            requestCode = "user-favorites/remove"
        }
    }

    /**
     * 新分享奖励
     */
    fun popNewShareAward() {
        rxHttpRequest {
            // The value is set only after await returns, so observers never see a partial result.
            onRequest = {
                popNewShareAwardData.value = UserRepository.popNewShareAward(0).await()
            }
            loadingType = 0
            requestCode = "pop/share/award/v2"
        }
    }

}
