/*
 * Read-only coupon choice: an id, a name and a Double price, all required.
 */
package com.mb.xinhua.app.data.response

data class SelectCouponBean(
    val couponId: String,
    val couponName: String,
    val price:Double
)
