/*
 * Binds WeChat using code and unionid, awaiting UserRepository's reply and storing it in
 * bindWechatSuccess.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 绑定微信接口
 */
suspend fun PersonalViewModel.bindWechat( code: String, unionid: String) {
    bindWechatSuccess.value = UserRepository.bindWechat(code,unionid).await()
}
