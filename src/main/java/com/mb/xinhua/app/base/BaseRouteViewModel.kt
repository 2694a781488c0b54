/*
 * Runs three network requests through rxHttpRequest and stores each awaited repository result in
 * its own LiveData for observers. Callers start a request, then read the result from the matching
 * field.
 */
package com.mb.xinhua.app.base

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ShareGetBean
import com.mb.xinhua.app.data.response.WechatPayBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

open class BaseRouteViewModel : BaseViewModel() {

    /**
     * Only popNewShareAward sets this, always requesting with argument 0.
     */
    val popNewShareAwardData = MutableLiveData<ShareGetBean>()
    val orderPayInfo = MutableLiveData<WechatPayBean>()
    /**
     * Typed Any, so observers get whatever queryOrder returns.
     */
    val paySuccessInfo = MutableLiveData<Any>()

    fun popNewShareAward() {
        rxHttpRequest {
            onRequest = {
                popNewShareAwardData.value = UserRepository.popNewShareAward(0).await()
            }
            loadingType = 0
            requestCode = "pop/share/award/v2"
        }
    }

    /**
     * 下单获取支付信息
     */
    fun orderPay(productSkuId: String, payChannel: Int) {
        rxHttpRequest {
            onRequest = {
                orderPayInfo.value =
                    UserRepository.orderPay(productSkuId, payChannel).await()
            }
            // The two order calls use loadingType 1; the share award uses 0.
            loadingType = 1
            requestCode = "team/createOrder"
        }
    }

    fun queryOrder(id: String) {
        rxHttpRequest {
            onRequest = {
                paySuccessInfo.value = UserRepository.queryOrder(id).await()
            }
            loadingType = 1
            requestCode = "team/orderQuery"
        }
    }
}
