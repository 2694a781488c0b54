/*
 * Awaits the order-pay request for the id and payChannel, storing the result in orderPayInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

// 创建订单
suspend fun SearchViewModel.createOrder(id: String, payChannel: Int) {
    orderPayInfo.value = UserRepository.orderPay(id, payChannel).await()

}
