/*
 * Passes type to UserRepository.getUploadSigna and stores the awaited reply in uploadSigna.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * 获取上传签名
 */
suspend fun PersonalViewModel.getUploadSigna(
    type: Int,
) {
    uploadSigna.value = UserRepository.getUploadSigna(type).await()
}
