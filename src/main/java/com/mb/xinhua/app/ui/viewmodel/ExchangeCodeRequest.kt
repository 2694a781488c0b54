/*
 * Sends the given exchange code through UserRepository.exchangeCode() and stores the awaited
 * response in exchangeCodeData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun MineViewModel.exchangeCodeRequest(exchangeCode:String) {
    exchangeCodeData.value = UserRepository.exchangeCode(exchangeCode).await()
}
