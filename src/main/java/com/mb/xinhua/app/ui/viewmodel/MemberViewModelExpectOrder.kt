/*
 * Calls UserRepository.expectOrder with the same eight arguments that loadCreatOrderNew takes, and
 * stores the awaited response in expectOrderInfo rather than orderPayNewInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ItemRequestBean
import com.mb.xinhua.app.data.response.SelectCouponBean

/**
 * Values are forwarded unchanged; this function adds no defaults or checks.
 */
suspend fun MemberViewModel.loadExpectOrder(
    buyNum: Int,
    itemRequest: List<ItemRequestBean>,
    orderType: Int,
    payChannel: Int,
    productSkuId: String,
    productSkuIds: java.util.ArrayList<String>,
    seatNum: Int,
    skuRequest: List<SelectCouponBean>
){
    // This suspends until the repository result completes; any failure propagates to the caller
    // and leaves expectOrderInfo unchanged.
    expectOrderInfo.value = UserRepository.expectOrder(
        buyNum,
        itemRequest,
        orderType,
        payChannel,
        productSkuId,
        productSkuIds,
        seatNum,
        skuRequest
    ).await()
}
