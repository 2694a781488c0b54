/*
 * Checks a phone and SMS code through UserRepository, storing the awaited reply in checkPhoneInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 校验手机号
 */
suspend fun PersonalViewModel.checkPhone(
    phone: String,
    smsCode: String
) {
    checkPhoneInfo.value = UserRepository.checkPhone(phone, smsCode).await()
}
