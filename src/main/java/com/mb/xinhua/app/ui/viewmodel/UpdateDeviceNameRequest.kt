/*
 * Awaits renaming the device at macAddress to deviceName and stores the result in
 * updateDeviceNameInfo.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

suspend fun AudioViewModel.updateDeviceNameRequest(macAddress: String, deviceName: String) {
    updateDeviceNameInfo.value =
        UserRepository.updateDeviceName(macAddress, deviceName).await()
}
