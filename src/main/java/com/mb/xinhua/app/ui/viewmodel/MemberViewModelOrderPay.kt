/*
 * Sends an order payment request for one SKU, pay channel and coupon selection, then stores the
 * answer in orderPayInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import kotlinx.coroutines.coroutineScope
import com.mb.xinhua.app.data.response.SelectCouponBean

suspend fun MemberViewModel.loadOrderPay(productSkuId: String,payChannel:Int,couponListBean:List<SelectCouponBean>) {
    coroutineScope {
        // If the await throws, the assignment is skipped, so orderPayInfo keeps its previous
        // value.
        orderPayInfo.value = UserRepository.orderPay(productSkuId,payChannel,couponListBean).await()
    }
}
