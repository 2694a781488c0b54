/*
 * Calls UserRepository.creatOrderNew with the caller's order details and stores the awaited
 * response in orderPayNewInfo, suspending until the repository result completes.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ItemRequestBean
import com.mb.xinhua.app.data.response.SelectCouponBean

suspend fun MemberViewModel.loadCreatOrderNew(
    buyNum: Int,
    itemRequest: List<ItemRequestBean>,
    orderType: Int,
    payChannel: Int,
    productSkuId: String,
    productSkuIds: java.util.ArrayList<String>,
    seatNum: Int,
    skuRequest: List<SelectCouponBean>
){
    // Arguments go by position, so the Int parameters must keep the repository's order or they are
    // silently swapped; if await throws, orderPayNewInfo keeps its old value.
    orderPayNewInfo.value = UserRepository.creatOrderNew(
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
