/*
 * Loads the bound recorder device into boundDeviceInfo, the same field a successful bind
 * overwrites.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun AudioViewModel.checkBoundDeviceRequest() {
    boundDeviceInfo.value = UserRepository.getBoundDevice().await()
}
