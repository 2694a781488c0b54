/*
 * Holds a coupon's fields as a data class; only defaultIsChecked can be reassigned after creation.
 */
package com.mb.xinhua.app.data.response

data class CouponBean(
    val code: String,
    val expirationTime: String,
    val id: String,
    val name: String,
    val remark:String,
    val price: Double,
    val type: Int,
    val status:Int,
    val unit: String,
    val skuId: String,
    var defaultIsChecked: Int,
    val validPeriod:Int
)
