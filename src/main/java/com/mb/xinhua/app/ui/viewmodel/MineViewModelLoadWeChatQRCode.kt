/*
 * Suspends until the repository's WeChat QR code request returns, then stores the result in
 * weChatQRCodeInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

internal suspend fun MineViewModel.loadWeChatQRCode() {
    weChatQRCodeInfo.value = UserRepository
        .getWeChatQRCode()
        .await()
}
