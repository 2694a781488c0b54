/*
 * Takes a loaded coupon list and stores it in the view model's defaultCouponData, so anything
 * observing that value receives it.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.data.response.CouponBean

private class CouponListCallback(
    private val activity: MemberActivity
) : Function1<ArrayList<CouponBean>, Unit> {
    override fun invoke(couponList: ArrayList<CouponBean>) {
        activity.mViewModel.defaultCouponData.value = couponList
    }
}
