/*
 * Awaits the recorder unbind call and stores its result in unbindDeviceInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun AudioViewModel.unbindRecorderDeviceRequest() {
    unbindDeviceInfo.value = UserRepository.unbindRecorderDevice().await()
}
