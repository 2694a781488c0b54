/*
 * Awaits the device-mode update for macAddress, passing the nullable modes through as given, and
 * stores the result in updateDeviceModeInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun AudioViewModel.updateDeviceModeRequest(macAddress: String, aiTransMode: Int?, aiGenMode: Int?) {
    updateDeviceModeInfo.value =
        UserRepository.updateDeviceMode(macAddress, aiTransMode, aiGenMode).await()
}
