/*
 * Immutable connection state of the BLE recorder that AudioBleSession swaps whole; clear leaves
 * every nullable field null.
 */
package com.mb.xinhua.app.utils

data class AudioBleSessionSnapshot(
    val bleAddress: String?,
    val recorderMac: String?,
    val deviceName: String?,
    val batteryPercent: Int?,
    val firmwareVersion: String?,
    val storageText: String?,
    val storageProgress: Int?,
    val isConnected: Boolean
)
