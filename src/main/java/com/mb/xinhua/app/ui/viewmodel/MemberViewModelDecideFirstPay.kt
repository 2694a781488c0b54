/*
 * Asks UserRepository for the first-pay decision and stores it in decideFirstPayInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun MemberViewModel.loadDecideFirstPay(){
    decideFirstPayInfo.value = UserRepository.decideFirstPay().await()
}
