/*
 * Fetches the current SKU from UserRepository and stores the awaited result in currentSkuInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

//获取当前套餐
suspend fun MemberViewModel.loadCurrentSku(){
    currentSkuInfo.value = UserRepository.getCurrentSku().await()
}
