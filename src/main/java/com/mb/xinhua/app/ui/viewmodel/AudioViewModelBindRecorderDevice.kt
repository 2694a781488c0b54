package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.BoundDeviceBean

suspend fun AudioViewModel.bindRecorderDeviceRequest(mac: String) {
    // The response body is not used; success alone marks the device as bound.
    UserRepository.bindRecorderDevice(mac).await()
    // Built from the sent mac, not the reply; a failed await skips both writes.
    boundDeviceInfo.value = BoundDeviceBean(mac)
    bindDeviceInfo.value = mac
}
