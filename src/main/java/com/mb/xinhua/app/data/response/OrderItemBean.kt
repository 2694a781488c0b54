/*
 * Holds one order item as a mutable data class, so equals, hashCode and copy cover every property,
 * including the quotaInfoObj list.
 */
package com.mb.xinhua.app.data.response

/**
 * All properties are non-null without defaults, so each constructor call must supply every field.
 */
data class OrderItemBean(
    var id: String,
    var orderId: String,
    var productId: String,
    var skuId: String,
    var actualAmount: Int,
    var originPrice: Float,
    var actualPrice: Float,
    var validPeriod: Int,
    var status: Int,
    var createTime: String,
    var updateTime: String,
    var periodUnit: Int,
    var expireTime: String,
    var quotaInfo: String,
    var quotaInfoObj: List<QuotaInfoObj>,
    var skuName: String,
    var accountCount: Int
)
