/*
 * Carries an order's result details, such as gift card quantity and trade state.
 */
package com.mb.xinhua.app.data.response

/**
 * Only giftCardName is nullable, defaulting to empty.
 */
data class OrderSuccessBean(
    val giftCardName: String? = "",  //礼品卡名称
    val giftCardQuantity: Int,  // 礼品卡数量
    val lifeSpan: String, // 有限期
    val orderNumber: String,  // 订单号
    val skuName: String,
    val tradeState: String,  // 交易状态
    val transactionId: String,
)
