/*
 * Fetches the default coupon for one product SKU and stores it in defaultCouponData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun MemberViewModel.loadDefaultCoupon(productSkuId : String){
    defaultCouponData.value = UserRepository.getDefaultCoupon(productSkuId).await()
}
