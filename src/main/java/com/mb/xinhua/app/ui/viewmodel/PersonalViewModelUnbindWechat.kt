/*
 * Awaits the WeChat unbind call and stores its result in unBindWechatSuccess.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend inline fun PersonalViewModel.unbindWechat() {
    unBindWechatSuccess.value = UserRepository.unBindWechat().await()
}
