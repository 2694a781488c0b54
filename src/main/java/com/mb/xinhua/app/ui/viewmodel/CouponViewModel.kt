/*
 * Fetches the user's coupons through rxHttpRequest and publishes the awaited result to
 * userCouponData, so observers see nothing until getUserCoupon runs and the request completes.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.UserCouponBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class CouponViewModel : BaseViewModel() {

    val userCouponData = MutableLiveData<UserCouponBean>()

    fun getUserCoupon() {
        rxHttpRequest {
            onRequest = {
                userCouponData.value = UserRepository.getUserCoupon().await()
            }
            loadingType = 0
            requestCode = "team/userCoupon"
        }
    }
}
