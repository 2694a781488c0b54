/*
 * Pulls a recorder MAC out of raw BLE advertising data and brings MAC strings to one canonical
 * form. parse walks the record's length-type-data fields and formats the first six bytes of the
 * first manufacturer-specific field with enough payload; normalize makes separators and case
 * uniform so addresses from scans and from text compare equal.
 */
package com.mb.xinhua.app.utils

import java.util.Locale

object BleRecorderMacParser {
    /**
     * Matches only six uppercase hex pairs joined by colons, so input must be normalized first.
     */
    private val macRegex = "^[0-9A-F]{2}(:[0-9A-F]{2}){5}$".toRegex()

    fun parse(scanRecord: ByteArray?): String? {
        if (scanRecord == null || scanRecord.isEmpty()) return null

        var index = 0
        while (index < scanRecord.size) {
            val fieldLength = scanRecord[index].toInt() and 0xFF
            // A zero length byte marks the padding after the last field.
            if (fieldLength == 0) break
            val dataStart = index + 1
            val nextIndex = dataStart + fieldLength
            // A field that runs past the end of the array rejects the whole record.
            if (dataStart >= scanRecord.size || nextIndex > scanRecord.size) return null
            val fieldType = scanRecord[dataStart].toInt() and 0xFF
            // 0xFF is the manufacturer-specific data type. For the record 07 FF 11 22 33 44 55 66,
            // the length is 7 and the payload has 6 bytes, so the result is "11:22:33:44:55:66".
            if (fieldType == 0xFF) {
                val payloadStart = dataStart + 1
                if (nextIndex - payloadStart >= 6) {
                    return scanRecord
                        .copyOfRange(payloadStart, payloadStart + 6)
                        .toMacString()
                }
            }
            index = nextIndex
        }
        return null
    }

    fun normalize(mac: String?): String? {
        return mac
            ?.trim()
            ?.replace("-", ":")
            ?.uppercase()
            ?.takeIf { it.isNotBlank() }
    }

    /**
     * "aa-bb-cc-dd-ee-ff" is valid, because normalize turns it into "AA:BB:CC:DD:EE:FF" before
     * matching.
     */
    fun isValidMac(mac: String?): Boolean {
        val normalized = normalize(mac) ?: return false
        return normalized.matches(macRegex)
    }

    private fun ByteArray.toMacString(): String {
        return joinToString(":") { "%02X".format(Locale.ROOT, it.toInt() and 0xFF) }
    }
}
