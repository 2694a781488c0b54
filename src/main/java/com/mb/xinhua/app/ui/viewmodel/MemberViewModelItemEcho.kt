/*
 * Fetches item echo data for one SKU id and stores it in itemEchoData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun MemberViewModel.loadItemEcho(skuId : String){
    itemEchoData.value = UserRepository.getItemEcho(skuId).await()
}
