/*
 * Holds two LiveData results for the benefits screen: a dictionary list and the user's quota
 * balance. Each fetch method starts an rxHttpRequest whose onRequest awaits the repository call
 * and then assigns the result. Observers are therefore notified only when the call returns a
 * value. The two fetches share no state and may run in either order.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.DictBatchChildBean
import com.mb.xinhua.app.data.response.UserQuotaByUserIdBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

/**
 * 我的权益
 */
class EquitiesViewModel : BaseViewModel() {

    val dictDataListInfo = MutableLiveData<List<DictBatchChildBean>>()
    val userQuotaByUserIdInfo = MutableLiveData<UserQuotaByUserIdBean>()

    /**
     * 额度类型字典
     */
    fun dictDataList() {
        rxHttpRequest {
            onRequest = {
                dictDataListInfo.value = UserRepository.dictDataList().await()
            }
            loadingType = 0
            requestCode = "dictData/list"
        }
    }

    /**
     * 用户额度余额
     */
    fun userQuotaByUserId() {
        rxHttpRequest {
            onRequest = {
                userQuotaByUserIdInfo.value = UserRepository.userQuotaByUserId().await()
            }
            loadingType = 0
            requestCode = "user/quota/balance"
        }
    }
}
