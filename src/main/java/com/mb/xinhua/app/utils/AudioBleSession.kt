/*
 * Holds a single process-wide record of the BLE recorder's connection state as an immutable
 * AudioBleSessionSnapshot that is replaced whole, never edited in place. updateConnected stores
 * fresh readings and marks the session connected, clear puts back the all-null disconnected value,
 * and getSnapshot returns whichever snapshot was stored last.
 */
package com.mb.xinhua.app.utils

object AudioBleSession {
    private var snapshot: AudioBleSessionSnapshot = AudioBleSessionSnapshot(
        bleAddress = null,
        recorderMac = null,
        deviceName = null,
        batteryPercent = null,
        firmwareVersion = null,
        storageText = null,
        storageProgress = null,
        isConnected = false
    )

    fun getSnapshot(): AudioBleSessionSnapshot = snapshot

    fun updateConnected(
        bleAddress: String?,
        recorderMac: String?,
        deviceName: String?,
        batteryPercent: Int?,
        firmwareVersion: String?,
        storageText: String?,
        storageProgress: Int?
    ) {
        // Both addresses go through normalize, so "aa-bb-cc-dd-ee-ff" is stored as
        // "AA:BB:CC:DD:EE:FF" and a blank value as null. Every field is overwritten, so copy
        // carries nothing over from the previous snapshot.
        snapshot = snapshot.copy(
            bleAddress = BleRecorderMacParser.normalize(bleAddress),
            recorderMac = BleRecorderMacParser.normalize(recorderMac),
            deviceName = deviceName,
            batteryPercent = batteryPercent,
            firmwareVersion = firmwareVersion,
            storageText = storageText,
            storageProgress = storageProgress,
            isConnected = true
        )
    }

    /**
     * Builds the same disconnected value as the initial one, dropping all readings.
     */
    fun clear() {
        snapshot =
            AudioBleSessionSnapshot(
                bleAddress = null,
                recorderMac = null,
                deviceName = null,
                batteryPercent = null,
                firmwareVersion = null,
                storageText = null,
                storageProgress = null,
                isConnected = false
            )
    }
}
