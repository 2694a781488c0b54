/*
 * Converts bytes to hex text in either case, with null giving an empty string, and parses hex text
 * that must yield exactly 13 bytes.
 */
package wy.android.vm.vmailib.util

import java.util.Locale

object HexConverter {
    private val HEX_ARRAY_UPPER = "0123456789ABCDEF".toCharArray()
    private val HEX_ARRAY_LOWER = "0123456789abcdef".toCharArray()

    fun bytesToHex(bytes: ByteArray?): String {
        return bytesToHex(bytes, true)
    }

    fun bytesToHex(bytes: ByteArray?, upperCase: Boolean): String {
        if (bytes == null) return ""
        val hexArray = if (upperCase) HEX_ARRAY_UPPER else HEX_ARRAY_LOWER
        val hexChars = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            val v = bytes[i].toInt() and 0xFF
            // Upper nibble then lower nibble, two characters per byte; 0xAB becomes "AB" or "ab".
            hexChars[i * 2] = hexArray[v ushr 4]
            hexChars[i * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }

    fun hexToBytes(hex: String): ByteArray {
        // 清洗非法字符并补零
        val cleaned = hex.replace("[^0-9a-fA-F]".toRegex(), "")
            .uppercase(Locale.ROOT)
            .let { if (it.length % 2 != 0) "0$it" else it }

        // After stripping non-hex characters and padding odd lengths with a leading zero, only 25
        // or 26 digits pass; others throw IllegalArgumentException.
        require(cleaned.length == 26) { "Invalid hex length for 13 bytes" }

        return cleaned.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }
}
