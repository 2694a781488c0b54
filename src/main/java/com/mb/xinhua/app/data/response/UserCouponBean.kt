/*
 * Holds three CouponBean lists: general, expired and used coupons.
 */
package com.mb.xinhua.app.data.response

data class UserCouponBean(
    val couponResponseList: List<CouponBean>,
    val expiredCouponResponseList: List<CouponBean>,
    val usedCouponResponseList: List<CouponBean>
)
