/*
 * Binds a phone through UserRepository, awaiting the reply and storing it in bindPhoneInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 绑定手机号
 */
suspend fun PersonalViewModel.bindPhone(
    phone: String,
    smsCode: String
) {
    bindPhoneInfo.value = UserRepository.bindPhone( phone, smsCode).await()
}
