/*
 * Frame byte helpers: a nibble-table CRC-16 over all but a frame's first byte, appended low byte
 * first; a per-byte XOR of a string's UTF-8 bytes returned as uppercase hex; and a decoder that
 * inverts a reply's payload into a UTF-8 string.
 */
package wy.android.vm.vmailib.util

object ChecksumCalculatorUtils {
    /**
     * Indexed by a 4-bit value; getCRC16 looks it up twice per byte.
     */
    private val CRC16FastTbl = intArrayOf(
        0x0000, 0xCC01, 0xD801, 0x1400, 0xF001, 0x3C00, 0x2800, 0xE401,
        0xA001, 0x6C00, 0x7800, 0xB401, 0x5000, 0x9C01, 0x8801, 0x4400
    )

    /**
     * Seeded with 0xFFFF, which empty input returns unchanged; the result stays within 0..0xFFFF.
     */
    fun getCRC16(data: ByteArray): Int {
        var usCRC16 = 0xFFFF

        for (b in data) {
            // Low nibble first, then the high nibble on the next line; both masks keep 4 bits, so
            // the sign extension of negative bytes never reaches the index.
            var temp = ((usCRC16 shr 4) xor CRC16FastTbl[(usCRC16 xor b.toInt()) and 0x0F]) and 0xFFFF
            temp = (temp shr 4) xor CRC16FastTbl[(temp and 0x0F) xor (b.toInt() shr 4 and 0x0F)]
            usCRC16 = temp and 0xFFFF
        }

        return usCRC16
    }

    /**
     * 加密类型、协议ID、加密数据（密文或明文） ， 计算加密数据的 CRC-16  即从协议ID到帧尾
     */
    fun calculateChecksum(data: ByteArray?): ByteArray? {
        if (data == null || data.isEmpty()) {
            return null
        }
        // 移除第一个字节，以避免影响 CRC 计算
        val startIndex = 1  // 从第二个字节开始计算
        // A 4-byte frame checksums bytes 1..3; a 1-byte frame checksums nothing and gets FF FF
        // appended.
        val endIndex = data.size - 1  // 参与计算的字节数
        val dataWithoutLength = ByteArray(endIndex)
        System.arraycopy(data, startIndex, dataWithoutLength, 0, endIndex)
        // 计算 CRC-16
        val crc16 = getCRC16(dataWithoutLength).toShort()  // 使用不包含长度字节的 data

        // 将 CRC-16 转换为两个字节
        val crcBytes = byteArrayOf(
            (crc16.toInt() and 0xFF).toByte(),       // 低字节
            ((crc16.toInt() shr 8) and 0xFF).toByte() // 高字节
        )

        // 组合原数据和新的2个字节
        val result = ByteArray(data.size + crcBytes.size)
        System.arraycopy(data, 0, result, 0, data.size)  // 将原数据复制到新的数组中
        System.arraycopy(crcBytes, 0, result, data.size, crcBytes.size)  // 将 CRC 字节添加到新数组的末尾

        return result
    }

    // 将字符串转换为16进制表示
    private fun stringToHex(input: String): String {
        return input.toByteArray(Charsets.UTF_8).joinToString("") {
            "%02X".format(it.toInt() and 0xFF)
        }
    }

    // 将16进制字符串转换为字节数组
    private fun hexToByteArray(hex: String): ByteArray {
        return hex.chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
    }

    // 对字节数组进行异或运算
    private fun xorByteArray(input: ByteArray, key: Byte): ByteArray {
        return input.map { it.toInt() xor key.toInt() }
            .map { it.toByte() }
            .toByteArray()
    }

    // 将字节数组转换为16进制字符串
    private fun byteArrayToHex(bytes: ByteArray): String {
        return bytes.joinToString("") { "%02X".format(it.toInt() and 0xFF) }
    }

    /**
     * 传入字符串， 异或
     */
    fun xorStringWithKey(input: String, key: Byte): String {
        // E.g. "A" with key 0x01: 0x41 xor 0x01 is returned as "40"; multi-byte characters are
        // XORed byte by byte.
        val hexString = stringToHex(input)
        val byteArray = hexToByteArray(hexString)
        val xoredArray = xorByteArray(byteArray, key)
        return byteArrayToHex(xoredArray)
    }

    fun hotspotPasswordGetReply(data:ByteArray): String {
        /**
         *  解析 长度1+协议ID1+密码长度1+串口密码+MAC地址+ 帧尾2
         * data[1]   协议id
         * data[2]   密码长度
         * data[3]后面就是 串口密码+MAC地址+
         */

        if (data.size < 5){
            return "" // 数据太短，无法进行解码
        }
        //协议id 即data[1]
        val protocolId = data[1]
        //密码长度
        val passwordLength = data[2].toInt()
        //剩余有用数据长度
        val remainingDataLength = data.size - 5
        //密码
        if (remainingDataLength <= 0) {
            // Only reached at exactly 5 bytes, where nothing lies between header and trailer.
            return ""
        }
        // Everything between the three header bytes and the two trailing bytes; a 10-byte reply
        // gives bytes 3..7, each then XORed with 0xFF.
        val passwordSlice = data.sliceArray(3 until remainingDataLength+3)
        var password =ByteArray(remainingDataLength){ (passwordSlice[it].toInt() xor 0xFF).toByte() }
        val result = String(password, Charsets.UTF_8)
        return result
    }

}
