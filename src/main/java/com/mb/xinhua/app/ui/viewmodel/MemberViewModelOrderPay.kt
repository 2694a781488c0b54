package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.SelectCouponBean

fun MemberViewModel.orderPay(productSkuId: String,payChannel:Int,couponListBean:List<SelectCouponBean>) {
    launchFlow {
        // couponListBean is forwarded exactly as given, even when empty, and orderPayInfo is set
        // after await.
        orderPayInfo.value = UserRepository.orderPay(productSkuId,payChannel,couponListBean).await()
    }
}
