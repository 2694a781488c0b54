/*
 * Fetches user info, event-page configuration, payment data, order status and a share-award popup
 * through UserRepository, publishing each result into its own LiveData. Every method wraps one
 * repository call in rxHttpRequest, awaits it inside onRequest and assigns the result; no call
 * order is enforced here.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ActivePageConfigBean
import com.mb.xinhua.app.data.response.ShareGetBean
import com.mb.xinhua.app.data.response.UserInfoBean
import com.mb.xinhua.app.data.response.WechatPayBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class EventsViewModel : BaseViewModel() {

    val userInfo = MutableLiveData<UserInfoBean>()
    val activePageConfigListData = MutableLiveData<ArrayList<ActivePageConfigBean>>()
    /**
     * Nullable, so observers must handle a null payment result.
     */
    val orderPayInfo = MutableLiveData<WechatPayBean?>()
    val paySuccessInfo = MutableLiveData<Any?>()
    val popNewShareAwardData = MutableLiveData<ShareGetBean?>()


    fun activePageConfigList() {
        rxHttpRequest {
            onRequest = {
                activePageConfigListData.value = UserRepository.activePageConfigList().await()
            }
            requestCode = "active-page-config/list"
            loadingType = 0
        }
    }

    fun orderPay(productSkuId: String,payChannel:Int) {
        rxHttpRequest {
            onRequest = {
                orderPayInfo.value = UserRepository.orderPay(productSkuId,payChannel).await()
            }
            requestCode = "team/createOrder"
            // orderPay and queryOrder use loadingType 1, while the other three methods use 0.
            loadingType = 1
        }
    }

    fun queryOrder(id: String) {
        rxHttpRequest {
            onRequest = {
                paySuccessInfo.value = UserRepository.queryOrder(id).await()
            }
            requestCode = "team/orderQuery"
            loadingType = 1
        }
    }

    fun popNewShareAward() {
        rxHttpRequest {
            onRequest = {
                popNewShareAwardData.value = UserRepository.popNewShareAward(0).await()
            }
            requestCode = "pop/share/award/v2"
            loadingType = 0
        }
    }

    fun requestUserInfo() {
        rxHttpRequest {
            onRequest = {
                userInfo.value = UserRepository.getUserInfo().await()
            }
            requestCode = "user/info"
            loadingType = 0
        }
    }
}
